/*
 * Drives the ad paths end to end under Robolectric: each test edits a ConfigRecord taken from Run,
 * serves or stores it, opens a screen and asks Run.shown which network showed which unit. Setup
 * launches once, turns Play Services on and copies the local record, so every test starts from the
 * record left by a first launch. Expected texts and keys are read from the preferences rather than
 * written as literals.
 */
package com.evvolix.wallpaper.candlelightbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final SharedPreferences prefs = Run.design();
    private ConfigRecord record;

    @Before
    public void serverWithPlayServices() {
        Run.launch();
        Run.playServices();
        record = Run.localRecord();
    }

    /**
     * The load string goes in ironing21 and the preload in ironing22; the version passed is one
     * above the "gaurav" value, so it is newer than what the last launch stored there.
     */
    private ActivityController<anomaly> launchWith(String load, String preload) {
        record.ironing21 = load;
        record.ironing22 = preload;
        Run.serve(prefs.getLong("gaurav", 0) + 1, record);
        return Run.launch();
    }

    @Test
    public void admobLoadedAdShowsAfterTheCountdownReturns() {
        // With a 1500 ms countdown the AdMob load does not show directly: the activity first
        // starts damaged for a result.
        anomaly activity = launchWith(Run.showing("dial", "load-unit", 1500), "").get();
        ShadowActivity.IntentForResult countdown = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(damaged.class.getName(), countdown.intent.getComponent().getClassName());
        assertFalse(Run.shown("AdMob", "load-unit"));

        // Built from the same intent, the countdown shows the "skis" text on black and, after 1500
        // ms of main-looper time, finishes with RESULT_OK and an extra named by "sutejas".
        ActivityController<damaged> screen = Robolectric.buildActivity(damaged.class, countdown.intent).setup();
        ViewGroup content = screen.get().findViewById(android.R.id.content);
        TextView message = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(prefs.getString("skis", ""), message.getText().toString());
        assertEquals(Color.BLACK, ((ColorDrawable) screen.get().getWindow().getDecorView().getBackground()).getColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(screen.get().isFinishing());
        ShadowActivity done = shadowOf(screen.get());
        assertEquals(Activity.RESULT_OK, done.getResultCode());
        assertTrue(done.getResultIntent().hasExtra(prefs.getString("sutejas", "")));

        // Only once the result is delivered back does the ad show, "realms" take the "semi" value
        // and the "tamas" and "cast" counters reach one.
        shadowOf(activity).receiveResult(countdown.intent, done.getResultCode(), done.getResultIntent());
        assertTrue(Run.shown("AdMob", "load-unit"));
        assertEquals(prefs.getString("semi", ""), prefs.getString("realms", ""));
        assertEquals(1, AdController.requestCount(activity, prefs.getString("tamas", "")));
        assertEquals(1, AdController.requestCount(activity, prefs.getString("cast", "")));
    }

    @Test
    public void facebookAndUnityLoadedAdsShowFromTheirCallbacks() {
        // With countdown 0 Facebook and UnityAds show straight away; the Unity string
        // "game#load-placement" is shown as placement "load-placement".
        launchWith(Run.showing("regions", "load-placement", 0), "");
        assertTrue(Run.shown("Facebook", "load-placement"));
        launchWith(Run.showing("preserves", "game#load-placement", 0), "");
        assertTrue(Run.shown("UnityAds", "load-placement"));
    }

    @Test
    public void preloadedAdShowsOnceTheGalleryHasScrolledFarEnoughAndIsReleasedOnLeaving() {
        ActivityController<anomaly> controller = launchWith("", Run.showing("dial", "gallery-unit", 0));
        anomaly activity = controller.get();
        assertTrue(AdController.isPreloaded(activity));
        Gallery gallery = activity.findViewById(R.id.creation);
        // Item views are fetched at most glide + 6 times, stopping as soon as the preload shows,
        // so the test fails if scrolling that far never triggers it.
        long enough = Run.localRecord().glide + 6;
        for (int i = 0; i < enough && !Run.shown("AdMob", "gallery-unit"); i++) {
            gallery.getAdapter().getView(0, null, gallery);
        }
        assertTrue(Run.shown("AdMob", "gallery-unit"));
        // Showing consumes the preload; a pause and resume makes it preloaded again, and destroy
        // leaves AdController.admobAd null.
        assertEquals(1, AdController.requestCount(activity, prefs.getString("beside", "")));
        assertFalse(AdController.isPreloaded(activity));
        controller.pause().resume();
        assertTrue(AdController.isPreloaded(activity));

        controller.destroy();
        assertNull(AdController.admobAd);
    }

    @Test
    public void rateAndMoreAppsScreensShowTheirOwnLoadedAds() {
        record.ironing31 = Run.showing("dial", "rate-load", 0);
        record.ironing41 = Run.showing("regions", "more-load", 0);
        // keepLocal stores the edited record under the current version, so these screens read
        // ironing31 and ironing41 without a new launch.
        Run.keepLocal(record, prefs.getLong("gaurav", 0));
        Robolectric.buildActivity(adapter.class).setup();
        assertTrue(Run.shown("AdMob", "rate-load"));
        Robolectric.buildActivity(fabrics.class).setup();
        assertTrue(Run.shown("Facebook", "more-load"));
    }

    /** With pace 2 and interval 3, resumes 3, 6, 9 may show, while the launch's limit allows it. */
    @Test
    public void isDuePacesShowsByResumeCountAndLimit() {
        anomaly activity = Run.launch().get();
        prefs.edit().putLong("limousinesx", 5).apply();
        StringBuilder answers = new StringBuilder();
        for (int resume = 1; resume <= 8; resume++) {
            // Each call advances the resume count for "x", so identical arguments give different
            // answers.
            answers.append(AdController.isDue(activity, "x", 2L, 3L, 6L) ? 'T' : 'F');
        }
        assertEquals("FFTFFTFF", answers.toString());
        prefs.edit().putLong("limousinesx", 6).apply();
        // Call nine would be due by the pace, so the false comes from "limousinesx" reaching the
        // limit 6.
        assertFalse(AdController.isDue(activity, "x", 2L, 3L, 6L));
    }

    @Test
    public void adErrorsAreToastedOnlyWhenTheRecordTurnsPointersOn() {
        anomaly activity = launchWith("", "").get();
        AdController.setNetwork(prefs.getString("dial", ""));
        // An empty first argument to loadAndShow leads to an ad error, as the toast in the second
        // half shows; with the default soman no toast appears.
        AdController.loadAndShow("", activity, 0L, "x");
        Run.idle();
        assertEquals(0, ShadowToast.shownToastCount());

        // Setting soman to the "mask" value and relaunching turns the error toast on; its text
        // must end with the "delay" value.
        record.soman = prefs.getString("mask", "");
        activity = launchWith("", "").get();
        AdController.setNetwork(prefs.getString("dial", ""));
        AdController.loadAndShow("", activity, 0L, "x");
        Run.idle();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(prefs.getString("delay", "")));
    }

    @Test
    public void countdownWithoutADurationNeverFinishesByItself() {
        // With only an empty "fgets" extra there is no duration, so a full minute of looper time
        // leaves the countdown open.
        Intent intent = new Intent().putExtra("fgets", "");
        ActivityController<damaged> screen = Robolectric.buildActivity(damaged.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(screen.get().isFinishing());
    }
}
