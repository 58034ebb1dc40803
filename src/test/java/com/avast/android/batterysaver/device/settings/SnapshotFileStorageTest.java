/*
 * Snapshots from a fixture are saved through SnapshotFileStorage into a per-test temporary folder
 * and loaded back. The test then looks them up by id and turns them into clusterable locations
 * with SnapshotTransform. A second test writes a short unreadable snapshots.bin itself and expects
 * loading to throw the storage exception and remove the file.
 */
package com.avast.android.batterysaver.device.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.avast.android.batterysaver.proto.BatterySaverProto;
import com.avast.android.batterysaver.snapshot.cluster.ClusterableLocation;
import com.avast.android.batterysaver.snapshot.cluster.SnapshotTransform;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The learning snapshots are appended to one file as delimited protobuf records and read back in order; the
 * locations the clustering works on come from them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SnapshotFileStorageTest {

    /**
     * Gives each test a fresh directory that is deleted afterwards, so the two tests never share
     * snapshots.bin.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Only id, latitude and SSID vary; brightness is never set. The read test relies on that when
     * it checks hasBrightness is false.
     */
    private static BatterySaverProto.Snapshot snapshot(String id, double latitude, String ssid) {
        return BatterySaverProto.Snapshot.newBuilder().setId(id).setTimestamp(1000L).setLatitude(latitude)
                .setLongitude(14.4).setAccuracy(30).setGpsEnabled(true).setScreenTimeout(30).setWifiEnabled(true)
                .setWifiNetwork(BatterySaverProto.WifiNetwork.newBuilder().setSsid(ssid).setBssid("").build()).build();
    }

    @Test
    public void snapshotsAreReadBackInOrderAndGiveTheirLocations() throws Exception {
        SnapshotFileStorage storage = new SnapshotFileStorage(folder.getRoot());
        // The SSID is wrapped in double quotes, and the location built from it reports office
        // without them. The empty SSID of the second snapshot gives null.
        storage.saveSnapshot(snapshot("a", 50.1, "\"office\""));
        storage.saveSnapshot(snapshot("b", 50.2, ""));

        List<BatterySaverProto.Snapshot> snapshots = storage.loadSnapshots();
        assertEquals(2, snapshots.size());
        BatterySaverProto.Snapshot first = snapshots.get(0);
        assertEquals("a", first.getId());
        assertEquals(50.1, first.getLatitude(), 0);
        assertTrue(first.getGpsEnabled());
        assertEquals(30, first.getScreenTimeout());
        assertFalse(first.hasBrightness());
        // findSnapshot searches the list it is given by id. An id that is not in the list returns
        // null.
        assertEquals("b", storage.findSnapshot("b", snapshots).getId());
        assertNull(storage.findSnapshot("c", snapshots));

        List<ClusterableLocation> locations = new SnapshotTransform(snapshots).getClusterableLocations();
        assertEquals("office", locations.get(0).getConnectedWifi());
        assertNull(locations.get(1).getConnectedWifi());
        // Index 0 of the point holds the latitude, 50.2 for the second snapshot.
        assertEquals(50.2, locations.get(1).getPoint()[0], 0);
    }

    @Test
    public void corruptedFileIsDeletedAndReported() throws Exception {
        File file = new File(folder.getRoot(), "snapshots.bin");
        FileOutputStream out = new FileOutputStream(file);
        // A few bytes that do not form a complete record.
        out.write(new byte[]{5, 10, 1});
        out.close();

        try {
            new SnapshotFileStorage(folder.getRoot()).loadSnapshots();
            fail();
        } catch (SnapshotStorage.SnapshotStorageException expected) {
            assertFalse(file.exists());
        }
    }
}
