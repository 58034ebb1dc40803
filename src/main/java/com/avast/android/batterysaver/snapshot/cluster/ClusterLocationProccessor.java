/*
 * Groups stored location snapshots into DBSCAN clusters on a background thread and picks the
 * likeliest home and work cluster. startClustering reads the snapshots and runs
 * ClusterLocationTask on a new thread. The task clusters the positions, scores each point by how
 * near its hour of day is to the HOME and WORK peak hours, labels each cluster by the sign of its
 * mean score and sorts each group. The result is posted through the shared Handler, so the
 * listener runs on that handler's looper, not on the worker thread.
 */
package com.avast.android.batterysaver.snapshot.cluster;

import android.os.Handler;

import com.avast.android.batterysaver.device.settings.SnapshotManager;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.math3.distribution.NormalDistribution;
import org.apache.commons.math3.exception.MaxCountExceededException;
import org.apache.commons.math3.ml.clustering.Cluster;
import org.apache.commons.math3.ml.clustering.DBSCANClusterer;

public class ClusterLocationProccessor {

    /**
     * The no-argument Handler binds to the looper of the thread that first initialises this class,
     * so callbacks are delivered there and that thread must have a looper.
     */
    private static final Handler handler = new Handler();

    public static void startClustering(SnapshotManager snapshotManager, ClusterOption option, ClusterLocationTaskListener listener) {
        // Snapshots are read on the caller's thread, before the worker thread starts.
        SnapshotTransform transform = new SnapshotTransform(snapshotManager.getSnapshots());
        new Thread(new ClusterLocationTask(handler, transform, option, listener)).start();
    }

    public interface ClusterLocationTaskListener {
        /**
         * workCluster and homeCluster are the top-ranked cluster of each kind, or null when no
         * cluster got that label.
         */
        void onClustersReady(List<Cluster<PositionWrapper>> clusters, RichCluster workCluster, RichCluster homeCluster);
    }

    public static class ClusterOption {
        final int windowSize;
        private final double epsilon;
        private final int minPoints;

        public ClusterOption(int minPoints, double epsilon, int windowSize) {
            this.minPoints = minPoints;
            this.epsilon = epsilon;
            this.windowSize = windowSize;
        }

        public double getEpsilon() {
            return epsilon;
        }

        public int getMinPoints() {
            return minPoints;
        }
    }

    public static class RichCluster {

        final Cluster cluster;

        private final LatLng center;

        private final Location location;
        /**
         * Position of this cluster in the list passed to onClustersReady, so a caller can match it
         * back.
         */
        private final int index;

        /**
         * Absolute value of the mean home-minus-work score of the points; the label already
         * carries the sign.
         */
        private double weight;

        public RichCluster(Cluster cluster, Location location, int index) {
            this.cluster = cluster;
            this.location = location;
            this.center = computeCenter(cluster);
            this.index = index;
        }

        public double getWeight() {
            return weight;
        }

        private void setWeight(double weight) {
            this.weight = weight;
        }

        public LatLng getCenter() {
            return center;
        }

        public Location getLocation() {
            return location;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Plain arithmetic mean of the points' latitudes and longitudes.
         */
        private LatLng computeCenter(Cluster cluster) {
            List<PositionWrapper> wrappers = cluster.getPoints();
            double lat = 0;
            double lng = 0;

            for (PositionWrapper wrapper : wrappers) {
                Position position = wrapper.getPosition();

                lat += position.getLatitude();
                lng += position.getLongitude();
            }

            lat = lat / wrappers.size();
            lng = lng / wrappers.size();

            return new LatLng(lat, lng);
        }
    }

    public enum Location {
        /**
         * Peak hours are hours of day (0 to 23) at which a position counts fully toward that
         * location.
         */
        HOME(2, "Home"), WORK(14, "Office");
        int peakHour;
        private String label;

        Location(int peakHour, String label) {
            this.peakHour = peakHour;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    private static class ClusterLocationTask implements Runnable {

        /**
         * A standard deviation of six hours spreads the weight across the day around each peak.
         */
        private static final NormalDistribution distribution = new NormalDistribution(0, 6);
        /**
         * One Calendar, in the default time zone, is reused for every timestamp conversion.
         */
        private static final Calendar calendar = Calendar.getInstance();
        final Comparator<RichCluster> clusterComparator = new Comparator<RichCluster>() {

            @Override
            public int compare(RichCluster cluster1, RichCluster cluster2) {
                return compareClusterWeights(cluster1, cluster2);
            }

            public int compareClusterWeights(RichCluster cluster1, RichCluster cluster2) {
                // Orders clusters by point count times weight, largest first, so index 0 is the
                // strongest candidate.
                return (cluster1.cluster.getPoints().size() * cluster1.getWeight()) >= (cluster2.cluster.getPoints().size() * cluster2.getWeight()) ? -1 : 1;
            }
        };
        private Handler handler;
        private SnapshotTransform transform;
        private ClusterOption option;
        ClusterLocationTaskListener listener;

        ClusterLocationTask(Handler handler, SnapshotTransform transform, ClusterOption option, ClusterLocationTaskListener listener) {
            this.handler = handler;
            this.transform = transform;
            this.listener = listener;
            this.option = option;
        }

        @Override
        public void run() {
            final List<Cluster<PositionWrapper>> clusters = clusterPositions(option);

            final List<RichCluster> homeClusters = new ArrayList<RichCluster>();
            final List<RichCluster> workClusters = new ArrayList<RichCluster>();

            int i = 0;
            for (Cluster<PositionWrapper> cluster : clusters) {
                double sumWeight = 0;

                for (PositionWrapper positionWrapper : cluster.getPoints()) {
                    final Position position = positionWrapper.getPosition();

                    long timestamp = position.getTimestamp();

                    // Each point gets both scores; their difference is positive when the hour is
                    // nearer the HOME peak than the WORK peak.
                    double homeWeight = computeLocationWeight(Location.HOME, timestamp);
                    double workWeight = computeLocationWeight(Location.WORK, timestamp);

                    sumWeight += homeWeight - workWeight;

                    position.setWeight(homeWeight - workWeight);
                }

                // Example: a point at 23:00 scores about 0.62 for HOME and 0.13 for WORK, adding
                // 0.49 toward a HOME label.
                sumWeight = sumWeight / cluster.getPoints().size();

                // A mean of exactly zero falls through to the WORK branch.
                if (sumWeight > 0) {
                    RichCluster c = new RichCluster(cluster, Location.HOME, i);
                    c.setWeight(Math.abs(sumWeight));

                    homeClusters.add(c);
                } else {
                    RichCluster c = new RichCluster(cluster, Location.WORK, i);
                    c.setWeight(Math.abs(sumWeight));

                    workClusters.add(c);
                }

                i++;
            }

            Collections.sort(homeClusters, clusterComparator);
            Collections.sort(workClusters, clusterComparator);

            // The lists are built before posting and are not changed by this thread afterwards.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        RichCluster homeCluster = homeClusters.size() > 0 ? homeClusters.get(0) : null;
                        RichCluster workCluster = workClusters.size() > 0 ? workClusters.get(0) : null;

                        listener.onClustersReady(clusters, workCluster, homeCluster);
                    }
                }
            });
        }

        private List<Cluster<PositionWrapper>> clusterPositions(ClusterOption option) {
            // DBSCAN uses its default Euclidean measure on latitude and longitude, so epsilon is
            // in degrees; noise points are in no returned cluster.
            DBSCANClusterer<PositionWrapper> clusterer = new DBSCANClusterer<PositionWrapper>(option.getEpsilon(), option.getMinPoints());

            List<PositionWrapper> points = PositionWrapper.wrap(transform.getPositions(option.windowSize));

            return clusterer.cluster(points);
        }

        private double computeLocationWeight(Location location, long timestamp) {
            double weight = 0;

            calendar.setTimeInMillis(timestamp);

            // Circular hour distance: at 23:00 against HOME's peak 2, the absolute difference is
            // 21 and min(21, 3) gives 3, so the result always lies in 0 to 12.
            int skewedHours = (Math.abs(calendar.get(Calendar.HOUR_OF_DAY) - location.peakHour)) % 24;

            int hour = Math.min(skewedHours, 24 - skewedHours);

            try {
                // For distance 3 the cumulative probability is about 0.69; distance 0 gives 0.5
                // and weight 1.0, distance 12 gives weight about 0.05. A MaxCountExceededException
                // yields weight 0.
                weight = toWeight(distribution.cumulativeProbability(hour));
            } catch (MaxCountExceededException e) {
                weight = 0;
            }

            return weight;
        }

        // -> [0.0, 1.0]
        private double toWeight(double cumulativePrecent) {
            // Doubling the upper tail maps the cumulative probability of 0.5 at distance zero to
            // exactly 1.
            return 2 * (1 - cumulativePrecent);
        }
    }
}
