/*
 * Turns stored protobuf snapshots into ClusterableLocation points and can export them as CSV.
 * getLocations builds a fresh list on each call, optionally dropping snapshots by accuracy. It
 * keeps as the wifi name the SSID's text inside surrounding double quotes, or null. share writes
 * the CSV of all points to a file on external storage, then sends that file through an ACTION_SEND
 * intent.
 */
package com.avast.android.batterysaver.snapshot.cluster;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.proto.BatterySaverProto;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SnapshotTransform {

    private final List<BatterySaverProto.Snapshot> snapshots;
    private final Pattern wifiPattern;

    /**
     * unmodifiableList is a read-only view, so this class cannot change the list, though changes
     * made through the original list still show.
     */
    public SnapshotTransform(List<BatterySaverProto.Snapshot> snapshots) {
        // create immutable list
        this.snapshots = Collections.unmodifiableList(snapshots);
        // Matches only a whole string that starts and ends with a double quote: for "\"Net\""
        // group 1 is Net, and an unquoted SSID gives no match.
        this.wifiPattern = Pattern.compile("^\\\"(.*?)\\\"$"); // match text within "quotes" - group 1
    }

    public void share(Context context) {
        String csv = this.toCsv();

        File root = Environment.getExternalStorageDirectory();
        File file=null;
        // When external storage is not writable, file stays null and the method returns before
        // sending anything.
        if (root.canWrite()){
            File dir =new File(root.getAbsolutePath()+"/battery_saver");
            dir.mkdirs();
            file =new File(dir, "data.csv");
            FileOutputStream out = null;
            try{
                out = new FileOutputStream(file);
            } catch (FileNotFoundException e){
                Alfs.snapshot.error(e, "File " + file.toString() + " not found.");
            }
            if (out != null) {
                try{
                    out.write(csv.getBytes());
                } catch (IOException e){
                    Alfs.snapshot.error(e, "Cannot write to output stream.");
                }
                // Closing is attempted even when the write failed, so the stream is released
                // either way.
                try{
                    out.close();
                } catch (IOException e){
                    Alfs.snapshot.error(e, "Cannot close output stream.");
                }
            }
        }

        if (file == null) {
            return;
        }
        Uri uri = Uri.fromFile(file);
        Intent email = new Intent(Intent.ACTION_SEND);
        email.putExtra(Intent.EXTRA_SUBJECT, "Positions");
        email.putExtra(Intent.EXTRA_STREAM, uri);
        email.setType("text/html");
        // startActivity throws ActivityNotFoundException when no app handles the intent.
        context.startActivity(email);
    }

    private String toCsv() {
        StringBuilder sb = new StringBuilder();
        String delim = ", ";
        // Five columns separated by a comma and a space; a missing wifi name is written as null.
        sb.append("timestamp").append(delim).append("latitude").append(delim).append("longitude").append(delim);
        sb.append("accuracy").append(delim).append("connected wifi").append('\n');

        for (ClusterableLocation clusterable : getClusterableLocations()) {
            Position gps = clusterable.getLocation();
            sb.append(gps.getTimestamp()).append(delim).append(gps.getLatitude()).append(delim).append(gps.getLongitude()).append(delim);
            sb.append(gps.getAccuracy()).append(delim).append(clusterable.getConnectedWifi()).append("\n");
        }

        return sb.toString();
    }

    public List<ClusterableLocation> getClusterableLocations() {
        // -1 turns off the accuracy filter, so the export covers every snapshot.
        return getLocations(-1);
    }

    public List<ClusterableLocation> getLocations(int maxAge) {
        List<ClusterableLocation> positions = new ArrayList<>();

        // populate clusterable positions
        for (BatterySaverProto.Snapshot snapshot : snapshots) {
            // maxAge is compared with accuracy, not time: with maxAge 100, accuracy 80 and 100 are
            // kept and 150 is skipped.
            if (maxAge != -1 && snapshot.getAccuracy() > maxAge) {
                continue;
            }

            Position position = new Position(snapshot.getLatitude(), snapshot.getLongitude(),
                    snapshot.getAccuracy(), snapshot.getTimestamp());
            String bssid = null;
            if (snapshot.hasWifiNetwork()) {
                Matcher matcher = wifiPattern.matcher(snapshot.getWifiNetwork().getSsid());
                if (matcher.find()) {
                    bssid = matcher.group(1);
                }
            }

            positions.add(new ClusterableLocation(position, bssid));
        }
        return positions;
    }

}
