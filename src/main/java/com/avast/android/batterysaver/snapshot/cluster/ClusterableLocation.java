/*
 * Adapts a Position for Commons Math clustering: getPoint returns the latitude and longitude pair
 * built once in the constructor, with the connected wifi name carried alongside.
 */
package com.avast.android.batterysaver.snapshot.cluster;

import org.apache.commons.math3.ml.clustering.Clusterable;

/**
 * Clusterable location with underlying {@link Position}.
 */
public class ClusterableLocation implements Clusterable {
    private Position location;
    private double[] coordinates;
    private String connectedWifi;

    public ClusterableLocation(Position location, String connectedWifi) {
        this.location = location;
        this.coordinates = new double[]{location.getLatitude(), location.getLongitude()};
        this.connectedWifi = connectedWifi;
    }

    public Position getLocation() {
        return location;
    }

    public String getConnectedWifi() {
        return connectedWifi;
    }

    @Override
    public double[] getPoint() {
        // Returns the stored array itself, so changing its elements changes the point's
        // coordinates.
        return coordinates;
    }

}
