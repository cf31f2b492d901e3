package com.evvolix.wallpaper.candlelightbestwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** Starts the app's screens as the system does and waits for their background work. */
final class Run {

    private Run() {
    }

    static SharedPreferences design() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("design", Context.MODE_PRIVATE);
    }

    static ActivityController<anomaly> launch() {
        ActivityController<anomaly> controller = Robolectric.buildActivity(anomaly.class).setup();
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, as AsyncTask work runs on its own thread. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
