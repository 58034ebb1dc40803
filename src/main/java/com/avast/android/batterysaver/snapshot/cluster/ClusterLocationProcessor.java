/*
 * Groups stored snapshot locations with DBSCAN off the calling thread and picks the likeliest home
 * and work clusters. clusterLocations reads the snapshots into a SnapshotTransform on the calling
 * thread, then starts a new thread running ClusterLocationTask. The task clusters the points and
 * scores each cluster by how close its timestamps' hours lie to the HOME or WORK hour under a
 * normal curve. It assigns each cluster to the better type, ranks each group, and posts the
 * cluster list plus the top of each group back through the Handler.
 */
package com.avast.android.batterysaver.snapshot.cluster;

import android.os.Handler;

import com.avast.android.batterysaver.device.settings.SnapshotManager;
import com.avast.android.batterysaver.logging.Alfs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.math3.distribution.NormalDistribution;
import org.apache.commons.math3.exception.MaxCountExceededException;
import org.apache.commons.math3.ml.clustering.Cluster;
import org.apache.commons.math3.ml.clustering.DBSCANClusterer;

public class ClusterLocationProcessor {

    /**
     * new Handler() binds to the Looper of the thread running the constructor and throws if that
     * thread has none; results are delivered on that thread.
     */
    private final Handler handler;
    private final SnapshotManager snapshotManager;

    @Inject
    public ClusterLocationProcessor(SnapshotManager snapshotManager) {
        this.snapshotManager = snapshotManager;
        this.handler = new Handler();
    }

    public void clusterLocations(ClusteringOptions options, ClusterLocationTaskListener listener) {
        // The snapshot list is read here, on the caller's thread; the worker thread only sees this
        // transform.
        SnapshotTransform transform = new SnapshotTransform(snapshotManager.getSnapshots());
        new Thread(new ClusterLocationTask(handler, transform, options, listener)).start();
    }

    public static interface ClusterLocationTaskListener {
        public void onClustersReady(List<Cluster<ClusterableLocation>> clusters, RichCluster workCluster, RichCluster homeCluster);
    }

    public static class ClusteringOptions {
        private final int minNeighbors;
        private final double eps;
        /**
         * Passed to SnapshotTransform.getLocations, which compares it against each snapshot's
         * accuracy; -1 there disables the filter.
         */
        private final int maxAge;

        public ClusteringOptions(int minNeighbors, double eps, int maxAge) {
            this.minNeighbors = minNeighbors;
            this.eps = eps;
            this.maxAge = maxAge;
        }

        public double getEps() {
            return eps;
        }

        public int getMinNeighbors() {
            return minNeighbors;
        }

        public int getMaxAge() {
            return maxAge;
        }
    }

    /**
     * Async task for clustering positions.
     */
    private static class ClusterLocationTask implements Runnable {

        /**
         * Mean 0 and standard deviation 6, measured in hours of distance from a type's target
         * hour; every task shares it.
         */
        private static final NormalDistribution distribution = new NormalDistribution(0, 6);

        private SnapshotTransform transform;
        private ClusterLocationTaskListener taskListener;
        private Handler handler;
        private ClusteringOptions options;
        /**
         * Orders clusters by point count times weight, highest first: 10 points at weight 0.5
         * (score 5) come before 4 points at weight 1.0 (score 4).
         */
        private final Comparator<RichCluster> comparator = new Comparator<RichCluster>() {

            @Override
            public int compare(RichCluster o1, RichCluster o2) {
                return compareByScore(o1, o2);
            }

            public int compareByScore(RichCluster o1, RichCluster o2) {
                return o1.getCluster().getPoints().size() * o1.getWeight() >= o2.getCluster().getPoints().size() * o2.getWeight() ? -1 : 1;
            }
        };

        private ClusterLocationTask(Handler handler, SnapshotTransform transform, ClusteringOptions options, ClusterLocationTaskListener taskListener) {
            this.handler = handler;
            this.transform = transform;
            this.taskListener = taskListener;
            this.options = options;
        }

        @Override
        public void run() {
            // cluster the positions
            final List<Cluster<ClusterableLocation>> clusters = clusterPositions(options);

            // find home/work cluster
            final List<RichCluster> homeClusters = new ArrayList<>();
            final List<RichCluster> workClusters = new ArrayList<>();
            // Counts each cluster's position in the clusters list, stored in RichCluster for
            // matching markers to clusters.
            int clusterIdx = 0;
            for (Cluster<ClusterableLocation> cluster : clusters) {
                double homeWeight = 0;
                double workWeight = 0;
                Map<String, Integer> wifiCounts = new HashMap<>();

                for (ClusterableLocation clusterable : cluster.getPoints()) {
                    // determine, if this is more likely "home" or "work" cluster..
                    long timestamp = clusterable.getLocation().getTimestamp();
                    homeWeight += hourProbability(RichCluster.LocationType.HOME, timestamp);
                    workWeight += hourProbability(RichCluster.LocationType.WORK, timestamp);

                    // count connected wifi
                    String bssid = clusterable.getConnectedWifi();
                    // Points without a parsed wifi name are skipped here but still count in the
                    // averages below.
                    if (bssid != null) {
                        if (wifiCounts.containsKey(bssid)) {
                            wifiCounts.put(bssid, wifiCounts.get(bssid) + 1);
                        } else {
                            wifiCounts.put(bssid, 1);
                        }
                    }
                }

                // find most connected wifi
                int wifiCount = 0;
                // Strict > keeps the first of equally frequent names in HashMap iteration order,
                // which is unspecified; wifiName stays null when no point had a name.
                String wifiName = null;
                for (Map.Entry<String, Integer> entry : wifiCounts.entrySet()) {
                    if (entry.getValue() > wifiCount) {
                        wifiName = entry.getKey();
                        wifiCount = entry.getValue();
                    }
                }

                // compute average probability
                homeWeight = homeWeight / cluster.getPoints().size();
                // Each point contributes 0 to 1, so both averages stay in that range; points at
                // 02:00 and 08:00 give a home average of (1.0 + 0.317) / 2 ≈ 0.66.
                workWeight = workWeight / cluster.getPoints().size();

                // Ties go to HOME, and each cluster lands in exactly one of the two lists.
                if (homeWeight >= workWeight) {
                    homeClusters.add(new RichCluster(cluster, RichCluster.LocationType.HOME, clusterIdx, homeWeight, wifiName));
                } else {
                    workClusters.add(new RichCluster(cluster, RichCluster.LocationType.WORK, clusterIdx, workWeight, wifiName));
                }

                clusterIdx++;
            }

            // sort home / work clusters by their weight
            Collections.sort(homeClusters, comparator);
            // After sorting, index 0 of each list holds the highest score.
            Collections.sort(workClusters, comparator);

            // notify handler
            handler.post(new Runnable() {
                // Runs on the Handler's thread, so the listener never runs on the worker thread; a
                // null listener drops the results.
                @Override
                public void run() {
                    if (taskListener != null) {
                        RichCluster homeCluster = !homeClusters.isEmpty() ? homeClusters.get(0) : null;
                        RichCluster workCluster = !workClusters.isEmpty() ? workClusters.get(0) : null;

                        taskListener.onClustersReady(clusters, workCluster, homeCluster);
                    }
                }
            });
        }

        private List<Cluster<ClusterableLocation>> clusterPositions(ClusteringOptions options) {
            List<ClusterableLocation> clusterablePositions = transform.getLocations(options.getMaxAge());
            // DBSCANClusterer leaves noise points out of every cluster and uses Euclidean distance
            // by default on the latitude/longitude pairs, so eps is in degrees.
            DBSCANClusterer<ClusterableLocation> dbscanClusterer = new DBSCANClusterer<ClusterableLocation>(options.getEps(), options.getMinNeighbors());
            return dbscanClusterer.cluster(clusterablePositions);
        }

        private double hourProbability(RichCluster.LocationType type, long timestamp) {
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timestamp);

            double probability;
            // Uses the default time zone's hour of day, with the timestamp taken as milliseconds.
            int diff = calendar.get(Calendar.HOUR_OF_DAY) - type.getHour();
            diff = Math.abs(diff % 24);
            // Hours are 0 to 23 and target hours 2 or 14, so diff starts within -14..21 and ends
            // as the circular distance 0..12; hour 23 against HOME gives 21, then min(21, 3) = 3.
            diff = Math.min(diff, 24 - diff);
            try {
                // At 3 hours the CDF is about 0.691, giving weight 0.617; at 12 hours it is about
                // 0.977, giving 0.046.
                probability = distribution.cumulativeProbability(diff);
                probability = weightFromProbability(probability);
            } catch (MaxCountExceededException e) {
                Alfs.snapshot.error(e, "Can't get probability.");
                probability = 0;
            }

            return probability;
        }

        // maps the distribution's value to a weight, 1.0 at the mean
        private double weightFromProbability(double probability) {
            // Since diff is never negative, the result is the chance that a normal value lies at
            // least diff hours from the mean on either side.
            return 2 * (1 - probability);
        }

    }

}
