/*
 * Tests the rate screen (adapter) and the more-apps screen (fabrics): which texts they show, which
 * intent each button starts under the counters in the preferences, and when they finish. Setup
 * launches the app once and reads the store package from "achalendra"; installStoreApp then lets
 * store links resolve to an app instead of the web. Expected values are read from the preferences
 * rather than written as literals.
 */
package com.evvolix.wallpaper.candlelightbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RateTest {

    private final SharedPreferences prefs = Run.design();
    private String store;

    @Before
    public void launchTheApp() {
        Run.launch();
        store = prefs.getString("achalendra", "");
    }

    /**
     * Registers an activity in the store package whose VIEW filter matches the scheme of the
     * "marty" link, so buttons can target it by component.
     */
    private void installStoreApp() {
        ComponentName main = new ComponentName(store, store + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme(android.net.Uri.parse(prefs.getString("marty", "")).getScheme());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the next started activity, or null if the click started none.
     */
    private static Intent clicked(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstShowingAsksForARatingAndRateOpensThisAppsStorePage() {
        adapter rate = Robolectric.buildActivity(adapter.class).setup().get();
        // With "helpless" unset the first showing asks for a rating and keeps sion visible.
        assertEquals(prefs.getString("shut", ""), text(rate, R.id.womens));
        assertEquals(prefs.getString("templates", ""), text(rate, R.id.permalink));
        assertEquals(prefs.getString("leave", ""), ((Button) rate.findViewById(R.id.wildcats)).getText().toString());
        assertEquals(View.VISIBLE, rate.findViewById(R.id.sion).getVisibility());
        // No store app yet, so Rate opens "actual" plus the package name as a web link and sets
        // "helpless" to 1.
        Intent web = clicked(rate, R.id.wildcats);
        assertEquals(prefs.getString("actual", "") + rate.getPackageName(), web.getDataString());
        assertEquals(1, prefs.getLong("helpless", 0));

        // Resetting "helpless" to 0 repeats the first showing, now with the store app present.
        prefs.edit().putLong("helpless", 0).apply();
        installStoreApp();
        rate = Robolectric.buildActivity(adapter.class).setup().get();
        Intent storeApp = clicked(rate, R.id.wildcats);
        assertEquals(store, storeApp.getComponent().getPackageName());
        // The link switches to the "marty" prefix and names the store package.
        assertEquals(prefs.getString("marty", "") + rate.getPackageName(), storeApp.getDataString());

        rate.findViewById(R.id.malaya).performClick();
        assertTrue(rate.isFinishing());
    }

    @Test
    public void onceRatedRateOpensTheLinkOrTheMoreAppsScreenByTheCounters() {
        // Once rated the screen shows "vineet", hides sion, and Rate opens "sudama" plus
        // "adoption" with the flags parsed from "solved", setting "realms" to the "adopting"
        // value.
        prefs.edit().putLong("helpless", 1).apply();
        adapter rate = Robolectric.buildActivity(adapter.class).setup().get();
        assertEquals(prefs.getString("vineet", ""), text(rate, R.id.womens));
        assertEquals(View.GONE, rate.findViewById(R.id.sion).getVisibility());
        Intent link = clicked(rate, R.id.wildcats);
        assertEquals(prefs.getString("sudama", "") + prefs.getString("adoption", ""), link.getDataString());
        assertEquals(Integer.parseInt(prefs.getString("solved", "")), link.getFlags());
        assertEquals(prefs.getString("adopting", ""), prefs.getString("realms", ""));

        // With "frontline" at 1 the same button opens fabrics instead.
        prefs.edit().putLong("frontline", 1).apply();
        rate = Robolectric.buildActivity(adapter.class).setup().get();
        assertEquals(fabrics.class.getName(), clicked(rate, R.id.wildcats).getComponent().getClassName());
    }

    @Test
    public void secondButtonShowsThePreloadedAdElseCloses() {
        adapter rate = Robolectric.buildActivity(adapter.class).setup().get();
        // Without a preloaded ad the cuff button closes the screen.
        rate.findViewById(R.id.cuff).performClick();
        assertTrue(rate.isFinishing());

        ConfigRecord record = Run.localRecord();
        // An AdMob preload in ironing32, stored without a new launch, makes cuff show it and leave
        // the screen open.
        record.ironing32 = Run.showing("dial", "rate-unit", 0);
        Run.keepLocal(record, prefs.getLong("gaurav", 0));
        rate = Robolectric.buildActivity(adapter.class).setup().get();
        rate.findViewById(R.id.cuff).performClick();
        assertTrue(Run.shown("AdMob", "rate-unit"));
        assertFalse(rate.isFinishing());
    }

    @Test
    public void onReturnTheScreenStaysOrClosesAsRealmsSays() {
        ActivityController<adapter> rate = Robolectric.buildActivity(adapter.class).setup();
        // The "milano" and "bulldog" values keep the screen open on resume; only "adopting", the
        // value a rated Rate click leaves in "realms", closes it.
        for (String route : new String[] {"milano", "bulldog"}) {
            prefs.edit().putString("realms", prefs.getString(route, "")).apply();
            rate.pause().resume();
            assertFalse(route, rate.get().isFinishing());
        }
        prefs.edit().putString("realms", prefs.getString("adopting", "")).apply();
        rate.pause().resume();
        assertTrue(rate.get().isFinishing());
    }

    @Test
    public void moreAppsShowsItsRowsAndOpensThem() {
        fabrics more = Robolectric.buildActivity(fabrics.class).setup().get();
        assertEquals(prefs.getString("despite", ""), text(more, R.id.asian));
        // Eight title views paired by index with their preference keys, so both arrays must keep
        // the same length and order.
        int[] titles = {R.id.nitin, R.id.filename, R.id.confirmed, R.id.serial, R.id.happy, R.id.abhra, R.id.suren, R.id.remedy};
        String[] keys = {"chirag", "enya", "licensees", "into", "pertinent", "numerous", "mclaren", "adjustment"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(prefs.getString(keys[i], ""), text(more, titles[i]));
        }
        // solicitors opens the web link built from "actual" and "cashiers"; once the store app
        // exists squirt targets it with "marty" plus "proven".
        assertEquals(prefs.getString("actual", "") + prefs.getString("cashiers", ""),
                clicked(more, R.id.solicitors).getDataString());
        installStoreApp();
        Intent storeApp = clicked(more, R.id.squirt);
        assertEquals(store, storeApp.getComponent().getPackageName());
        assertEquals(prefs.getString("marty", "") + prefs.getString("proven", ""), storeApp.getDataString());

        // The share menu item sends the text "actual" plus the package name with the type from
        // "noticed"; resigned then closes the screen.
        shadowOf(more).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(prefs.getString("noticed", ""), share.getType());
        assertEquals(prefs.getString("actual", "") + more.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        more.findViewById(R.id.resigned).performClick();
        assertTrue(more.isFinishing());
    }
}
