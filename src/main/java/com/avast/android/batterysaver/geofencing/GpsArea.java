package com.avast.android.batterysaver.geofencing;

public class GpsArea {

	private double latitude;
	private double longitude;
	private float radius;

	private long latitudeE6;
	private long longitudeE6;
	private long radiusE6;

	private static final double MICRO_FACTOR = Math.pow(10, 6);

	public GpsArea(double latitude, double longitude, float radius) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;

		// Rounding to millionths makes comparison tolerant of tiny float differences: 50.0000004
		// and 50.0000001 both give 50000000.
		latitudeE6 = Math.round(this.latitude * MICRO_FACTOR);
		longitudeE6 = Math.round(this.longitude * MICRO_FACTOR);
		radiusE6 = Math.round(this.radius * MICRO_FACTOR);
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

	public boolean differsFrom(GpsArea oldArea) {
		// A missing old area always counts as different, so it gets registered.
		if (oldArea == null) {
			return true;
		}
		else if (
				this.latitudeE6 != oldArea.latitudeE6
						|| this.longitudeE6 != oldArea.longitudeE6
						|| this.radiusE6 != oldArea.radiusE6) {
			return true;
		}
		else {
			return false;
		}
	}
}
