/*
 * Adapts Position to commons-math's Clusterable, so DBSCANClusterer can group positions by
 * latitude and longitude. wrap converts a list in order, and getPosition leads cluster results
 * back to the original fixes.
 */
package com.avast.android.batterysaver.snapshot.cluster;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.ml.clustering.Clusterable;

public class PositionWrapper implements Clusterable {

    private Position position;
    private double[] point;

    public PositionWrapper(Position position) {
        this.position = position;
        // The coordinate array is built once, and getPoint returns this same array on each call.
        this.point = new double[]{position.getLatitude(), position.getLongitude()};

    }

    public static List<PositionWrapper> wrap(List<Position> positions) {
        List<PositionWrapper> targets = new ArrayList<PositionWrapper>(positions.size());

        for (Position position : positions) {
            targets.add(new PositionWrapper(position));
        }

        return targets;
    }

    public Position getPosition() {
        return position;
    }

    // Clusterable
    @Override
    public double[] getPoint() {
        return point;
    }
}
