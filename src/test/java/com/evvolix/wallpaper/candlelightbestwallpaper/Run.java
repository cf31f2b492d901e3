package com.evvolix.wallpaper.candlelightbestwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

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

    /** Installs Play services on the device. */
    static void playServices() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
    }

    static DatabaseReference server() {
        return FirebaseDatabase.getInstance().getReference(design().getString("nishesh", "") + design().getString("automobile", ""));
    }

    static long version() {
        return Long.parseLong(design().getString("rice", ""));
    }

    /** The local record that a first launch writes. */
    static ConfigRecord localRecord() {
        return new Gson().fromJson(design().getString("backpacks", ""), ConfigRecord.class);
    }

    /** Keeps the record as the local one, of the given version. */
    static void keepLocal(ConfigRecord record, long version) {
        design().edit().putString("backpacks", new Gson().toJson(record)).putLong("gaurav", version).apply();
    }

    /** Whether an ad stand-in logged the display of the given ad id. */
    static boolean shown(String tag, String id) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals("show " + id));
    }

    /** Puts a record of the given version on the server. */
    static void serve(long version, ConfigRecord record) {
        VersionedRecord served = new VersionedRecord();
        served.botswana = version;
        served.kaanan = record;
        server().setValue(served);
    }

    /** An AdOptions string that lets its placement show an ad after the given countdown. */
    static String showing(String network, String id, long countdown) {
        return "100," + countdown + ",100,0,1,100," + design().getString(network, "") + "," + id;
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
