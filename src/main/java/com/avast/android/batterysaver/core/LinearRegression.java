package com.avast.android.batterysaver.core;

import org.apache.commons.math3.stat.regression.SimpleRegression;

/**
 * Least-squares line through the added points (y = slope * x + intercept).
 */
public class LinearRegression {

    private final SimpleRegression regression = new SimpleRegression();

    public void addData(double x, double y) {
        regression.addData(x, y);
    }

    /**
     * A line needs two points with different x.
     */
    public boolean isComputable() {
        return !Double.isNaN(regression.getSlope());
    }

    public double getSlope() {
        return regression.getSlope();
    }
}
