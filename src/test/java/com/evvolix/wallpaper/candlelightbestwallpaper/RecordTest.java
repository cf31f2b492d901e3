/*
 * Tests how a launch picks between the versioned record on the server and the record kept in the
 * "design" preferences. Setup launches once to write the local record, then empties the server
 * node. Each case serves a record and keeps a local one, each tagged with its own ad string,
 * relaunches, and checks which tag was processed.
 */
package com.evvolix.wallpaper.candlelightbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    private ConfigRecord local;

    @Before
    public void firstLaunchWritesTheLocalRecord() {
        Run.launch();
        // Removes the server node, so each test starts with an empty server.
        Run.server().setValue(null);
        local = Run.localRecord();
    }

    @Test
    public void anEmptyServerGetsAFreshRecordOfTheSettingsVersion() {
        Run.playServices();
        Run.launch();

        // A one-element array lets the listener hand back its result; the in-memory database
        // answers inside the call, so served[0] is set before the asserts.
        VersionedRecord[] served = new VersionedRecord[1];
        Run.server().addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                served[0] = snapshot.getValue(VersionedRecord.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        assertEquals(Run.version(), served[0].botswana);
        assertEquals(local.filthy, served[0].kaanan.filthy);
        assertEquals(local.soman, served[0].kaanan.soman);
    }

    /** Which record is processed for each server version, with the local record current or older. */
    @Test
    public void theServerVersionDecidesWhichRecordIsUsed() {
        Run.playServices();
        long v = Run.version();
        // Equal versions keep the local record.
        assertUses("local", v, v);
        // A server version above the local one (v+1 against v) makes the server record the one
        // used.
        assertUses("server", v + 1, v);
        // Here the local record at the settings version wins over 999, but at v-1 the server's 999
        // is used.
        assertUses("local", 999, v);
        assertUses("server", 999, v - 1);
    }

    @Test
    public void withoutPlayServicesOrOfflineTheLocalRecordIsUsedWhenRecentEnough() {
        long v = Run.version();
        assertUses("local", v + 1, v);
        // Without Play services, a local record below the settings version means neither record is
        // processed.
        assertUses("none", v + 1, v - 1);
        // A null active network takes the device offline, so installing Play services still gives
        // the same outcomes.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Run.playServices();
        assertUses("local", v + 1, v);
        assertUses("none", v + 1, v - 1);
    }

    /**
     * Serves a record and keeps a local one, each with its own ad string, both turning the debug
     * toasts on when processed; then launches and tells which of them was processed.
     */
    private void assertUses(String expected, long serverVersion, long localVersion) {
        String debug = Run.design().getString("mask", "");
        ConfigRecord served = Run.localRecord();
        // Both records get the "mask" string so that processing either one sets "pointers".
        served.soman = debug;
        served.ironing41 = "server";
        Run.serve(serverVersion, served);
        local.soman = debug;
        local.ironing41 = "local";
        Run.keepLocal(local, localVersion);

        Run.launch();

        // If "pointers" stays false, neither record was processed.
        String used = Run.design().getBoolean("pointers", false) ? Run.localRecord().ironing41 : "none";
        assertEquals(serverVersion + "/" + localVersion, expected, used);
    }
}
