package com.avast.android.batterysaver.snapshot.cluster;

import org.apache.commons.math3.ml.clustering.Clusterable;

/**
 * Clusterable location with underlying {@link GpsLocation}.
 */
public class ClusterableLocation implements Clusterable {
    private GpsLocation location;
    private double[] coordinates;
    private String connectedWifi;

    public ClusterableLocation(GpsLocation location, String connectedWifi) {
        this.location = location;
        this.coordinates = new double[]{location.getLatitude(), location.getLongitude()};
        this.connectedWifi = connectedWifi;
    }

    public GpsLocation getLocation() {
        return location;
    }

    public String getConnectedWifi() {
        return connectedWifi;
    }

    @Override
    public double[] getPoint() {
        return coordinates;
    }

}
