package com.avast.android.batterysaver.geofencing;

/**
 * Circular area. Comparisons use values rounded to millionths, so tiny floating-point noise is not
 * seen as a change.
 */
public class GeofenceArea {

    private static final double SCALE = Math.pow(10, 6);

    private double latitude;

    private long latitudeMicro;

    private double longitude;

    private long longitudeMicro;

    private float radius;

    private long radiusMicro;

    public GeofenceArea(double latitude, double longitude, float radius) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;

        // e.g. latitude 48.1234564 gives 48123456 and 48.1234566 gives 48123457; a radius of 100.5
        // gives 100500000.
        latitudeMicro = Math.round(this.latitude * SCALE);
        longitudeMicro = Math.round(this.longitude * SCALE);
        radiusMicro = Math.round(this.radius * SCALE);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    /**
     * A null previous area always counts as different.
     */
    public boolean isDifferentFrom(GeofenceArea lastMonitoredGeofence) {
        return lastMonitoredGeofence == null
                || latitudeMicro != lastMonitoredGeofence.latitudeMicro
                || longitudeMicro != lastMonitoredGeofence.longitudeMicro
                || radiusMicro != lastMonitoredGeofence.radiusMicro;
    }
}
