/*
 * Holds a DBSCAN cluster together with values fixed at construction: its home or work type, its
 * index in the clusterer's result list, its averaged hour weight, its most common wifi name and
 * its center.
 */
package com.avast.android.batterysaver.snapshot.cluster;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import org.apache.commons.math3.ml.clustering.Cluster;

/**
 * Cluster, which contains additional computed attributes.
 */
public class RichCluster {
    private final Cluster<ClusterableLocation> cluster;
    private final LocationType locationType;
    private final LatLng center;
    private final int index;
    private final double weight;
    private final String wifiName;

    public RichCluster(Cluster<ClusterableLocation> cluster, LocationType locationType, int index, double weight, String wifiName) {
        this.cluster = cluster;
        this.locationType = locationType;
        // Computed once from the member points; an empty cluster would give NaN coordinates from
        // 0.0 / 0.
        this.center = computeCenter(cluster);
        this.index = index;
        this.weight = weight;
        this.wifiName = wifiName;
    }

    public Cluster<ClusterableLocation> getCluster() {
        return cluster;
    }

    public double getWeight() {
        return weight;
    }

    public LatLng getCenter() {
        return center;
    }

    public LocationType getLocationType() {
        return locationType;
    }

    public int getIndex() {
        return index;
    }

    public String getWifiName() {
        return wifiName;
    }

    /**
     * A plain mean that ignores accuracy: points (50.0, 14.0) and (50.2, 14.4) give a center of
     * (50.1, 14.2).
     */
    private static LatLng computeCenter(Cluster<ClusterableLocation> cluster) {
        List<ClusterableLocation> points = cluster.getPoints();
        double latSum = 0;
        double lonSum = 0;
        for (ClusterableLocation point : points) {
            Position location = point.getLocation();
            latSum += location.getLatitude();
            lonSum += location.getLongitude();
        }

        return new LatLng(latSum / points.size(), lonSum / points.size());
    }

    /**
     * hour is the local hour of day at which that type's weight peaks at 1.0; label starts the
     * marker title.
     */
    public static enum LocationType {
        HOME(2, "Home"),
        WORK(14, "Office");

        private int hour;
        private String label;

        LocationType(int hour, String label) {
            this.hour = hour;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public int getHour() {
            return hour;
        }
    }
}
