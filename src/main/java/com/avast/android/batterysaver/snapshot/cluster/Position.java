/*
 * Holds one recorded location fix (coordinates, accuracy and time) plus a weight that the
 * clustering task sets as that point's home score minus its work score. describe renders these as
 * text, with the time shown in the device's format by DateUtils.
 */
package com.avast.android.batterysaver.snapshot.cluster;

import android.content.Context;
import android.text.format.DateUtils;

public class Position {
    private long timestamp;
    private double latitude;
    private double longitude;
    private double accuracy;

    /**
     * Stays zero until the clustering task scores this position.
     */
    private double weight;

    public Position(double latitude, double longitude, double accuracy, long timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;

        this.timestamp = timestamp;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
    public String describe(Context context) {

        String date = DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_SHOW_TIME);

        return String.format("%f %f %s %.2f", latitude, longitude, date, weight);
    }
}
