/*
 * Covers the main gallery screen: what a launch writes to the preferences, previewing a selection,
 * setting it as wallpaper, saving the raw file to Downloads, sharing a PNG through FileProvider,
 * and the permission round trip. Native graphics mode lets pixels from the screen and the
 * WallpaperManager shadow be compared with resources decoded here. The private helpers map a
 * gallery position through R.array.game and the "cadillac" resource type to a resource id, then
 * decode it or read its raw bytes.
 */
package com.evvolix.wallpaper.candlelightbestwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    /**
     * Action of the intent Android starts to ask for runtime permissions; the shadow records it as
     * a started activity.
     */
    private static final String ASKED = "android.content.pm.action.REQUEST_PERMISSIONS";

    private final SharedPreferences prefs = Run.design();

    /** FileProvider keeps the paths of the first data folder it saw; each test has its own. */
    @Before
    public void forgetFileProviderPaths() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a static map, so it outlives each Robolectric application unless cleared here.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void startLoadsSettingsResetsCountersAndShowsGallery() {
        // Counters seeded before launch: "frontline" 4 must come back as 0 and "yaduvir" 2 must
        // come back as 3.
        prefs.edit().putLong("frontline", 4).putLong("yaduvir", 2).apply();

        anomaly activity = Run.launch().get();

        assertTrue(Run.version() > 0);
        assertNotEquals("", prefs.getString("nishesh", ""));
        assertEquals(0, prefs.getLong("frontline", -1));
        assertEquals(3, prefs.getLong("yaduvir", 0));
        // "gaurav" must equal Run.version(), and the local record must carry the "madhup" text
        // parsed as a long in filthy and the "wheeled" text in soman.
        assertEquals(Run.version(), prefs.getLong("gaurav", 0));
        ConfigRecord record = Run.localRecord();
        assertEquals(Long.parseLong(prefs.getString("madhup", "")), record.filthy);
        assertEquals(prefs.getString("wheeled", ""), record.soman);
        Gallery gallery = activity.findViewById(R.id.creation);
        // One gallery item per entry of R.array.kareem.
        assertEquals(activity.getResources().getStringArray(R.array.kareem).length, gallery.getAdapter().getCount());
    }

    @Test
    public void selectingAnItemPreviewsItsFullSizeImage() throws Exception {
        anomaly activity = Run.launch().get();
        ImageView preview = activity.findViewById(R.id.microscopy);
        ((Gallery) activity.findViewById(R.id.creation)).setSelection(1);

        int expected = wallpaper(1).getPixel(0, 0);
        // Polled with Run.await, so the preview may arrive after setSelection returns; comparing
        // pixel (0,0) with the decoded resource ties it to position 1.
        Run.await(() -> preview.getDrawable() != null
                && ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0) == expected);
    }

    @Test
    public void setMakesTheSelectedImageTheWallpaperAndOpensTheRateScreen() throws Exception {
        anomaly activity = Run.launch().get();
        ((Gallery) activity.findViewById(R.id.creation)).setSelection(2);
        // Idling runs queued main-thread work before the grill click.
        Run.idle();

        activity.findViewById(R.id.grill).performClick();

        // The shadow keeps the system-flag bitmap; its corner pixel must match resource 2, and
        // "frontline" and "humidity" each reach 1.
        Bitmap set = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(wallpaper(2).getPixel(0, 0), set.getPixel(0, 0));
        assertEquals(1, prefs.getLong("frontline", 0));
        assertEquals(1, prefs.getLong("humidity", 0));
        assertRateScreenSays(activity, prefs.getString("headphones", null));
    }

    @Test
    public void saveCopiesTheRawImageToDownloadsAndOpensTheRateScreen() throws Exception {
        // Granting before launch lets the save run at once instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        anomaly activity = Run.launch().get();

        activity.findViewById(R.id.holden).performClick();
        // a second save replaces the copy
        activity.findViewById(R.id.holden).performClick();

        String name = activity.getResources().getStringArray(R.array.game)[0];
        // The expected file name joins four preference strings around the first R.array.game name,
        // and "recurrent" sits between the Downloads path and that name.
        String fileName = prefs.getString("deepak", "") + prefs.getString("teaspoon", "") + name
                + prefs.getString("webs", "") + prefs.getString("logan", "");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + prefs.getString("recurrent", "") + fileName);
        // Byte equality with the raw resource means the file is a copy, not a re-encoded bitmap;
        // "fareed" counts both clicks.
        assertArrayEquals(rawBytes(0), Files.readAllBytes(saved.toPath()));
        assertEquals(2, prefs.getLong("fareed", 0));
        assertRateScreenSays(activity, prefs.getString("veera", "") + fileName);
    }

    @Test
    public void shareSendsThePngThroughTheFileProvider() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        anomaly activity = Run.launch().get();

        activity.findViewById(R.id.ashes).performClick();

        // The PNG lands in the "heavier" folder under the cache directory, and its first four
        // bytes must be the PNG signature.
        File png = new File(new File(activity.getCacheDir(), prefs.getString("heavier", "")),
                prefs.getString("powerpc", "") + prefs.getString("webs", "") + prefs.getString("beef", ""));
        assertEquals("\u0089PNG", new String(Files.readAllBytes(png.toPath()), 0, 4, "ISO-8859-1"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND whose stream is a content URI with the package name as
        // authority, typed image/png and carrying the read grant.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content", uri.getScheme());
        assertEquals(activity.getPackageName(), uri.getAuthority());
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void withoutPermissionEachButtonAsksAndTheGrantRunsItsOwnJob() {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Share asks, and after the grant it opens the chooser while Downloads stays empty, so the
        // grant ran share's job rather than save's.
        ShadowActivity share = askThenGrant(R.id.ashes);
        assertEquals(Intent.ACTION_CHOOSER, share.getNextStartedActivity().getAction());
        assertFalse(downloads.exists() && downloads.list().length > 0);

        // Denying resets the permission so the save button has to ask again; its grant writes one
        // file and opens the rate screen.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity save = askThenGrant(R.id.holden);
        assertEquals(1, downloads.list().length);
        assertEquals(adapter.class.getName(), save.getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Fresh launch per call; the first requested permission must be storage write and the started
     * intent must carry ASKED before the grant.
     */
    private static ShadowActivity askThenGrant(int button) {
        anomaly activity = Run.launch().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(button).performClick();
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        assertEquals(ASKED, shadow.getNextStartedActivity().getAction());
        grant(activity, asked);
        return shadow;
    }

    /**
     * Grants in the shadow first, then delivers the recorded request code with every result
     * PERMISSION_GRANTED, as the system would after the user agrees.
     */
    private static void grant(Activity activity, ShadowActivity.PermissionsRequest asked) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    /**
     * Takes the next started activity off the shadow's queue, so two checks need two starts; the
     * message is read from R.id.shrihari on the built rate screen.
     */
    private void assertRateScreenSays(Activity activity, String message) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(adapter.class.getName(), next.getComponent().getClassName());
        ActivityController<adapter> rate = Robolectric.buildActivity(adapter.class, next).setup();
        assertEquals(message, ((TextView) rate.get().findViewById(R.id.shrihari)).getText().toString());
    }

    private int resourceId(int position) {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // getIdentifier returns 0 when no resource matches the name and type.
        return res.getIdentifier(res.getStringArray(R.array.game)[position], prefs.getString("cadillac", ""),
                RuntimeEnvironment.getApplication().getPackageName());
    }

    private Bitmap wallpaper(int position) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), resourceId(position));
    }

    private byte[] rawBytes(int position) throws IOException {
        // The bytes are read unaltered and the stream closes through try-with-resources.
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(resourceId(position))) {
            return in.readAllBytes();
        }
    }
}
