/*
 * Clusters stored snapshot locations and shows the result on a Google Map, with two seek bars that
 * set the DBSCAN radius eps and the minimum neighbor count. onCreate injects dependencies, binds
 * the views and requests the map asynchronously. The first clustering run starts once the map is
 * ready, and later runs start each time the user releases either seek bar. Each run's listener
 * writes a text summary, redraws every cluster with home and work markers, and recenters the
 * camera.
 */
package com.avast.android.batterysaver.snapshot.cluster;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.math3.ml.clustering.Cluster;

public class ClusterActivity extends Activity {

    /**
     * Null until onMapReady assigns it; runClustering's result handling and both drawing methods
     * read it.
     */
    private GoogleMap map;
    Button toggleButton;
    TextView logTextView;
    SeekBar epsSeekBar;
    SeekBar minNeighborsSeekBar;
    TextView epsTextView;
    TextView minNeighborsTextView;
    FrameLayout frameLayout;
    /**
     * The Lazy wrapper defers building the processor to the first get() in runClustering, and
     * later get() calls return that same instance.
     */
    @Inject
    Lazy<ClusterLocationProcessor> mClusterLocationProcessor;

    /**
     * Radius in the units of the clustered points, which are latitude and longitude in degrees;
     * the seek bar mapping keeps it between 0 and 0.01.
     */
    private double eps;
    private int minNeighbors;
    /**
     * Number of seek bar steps spanning eps from 0 to 0.01, so one step is 0.0000005.
     */
    private int progressScale;

    // 0 = map in front, 1 = image view in front
    private int visibleLayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must precede every use of mClusterLocationProcessor, and setContentView must
        // precede bind so the views exist when they are looked up.
        BatterySaverApplication.fromContext(this).getComponent().inject(this);

        setContentView(R.layout.activity_cluster);

        ButterKnife.bind(this);

        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        // The callback arrives later, so the seek bar setup below runs before the map exists;
        // clustering is first started from inside the callback.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                LatLng cvut = new LatLng(50.0596696, 14.4656239);
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(cvut, 12.0F));
                runClustering();
            }
        });

        // init UI
        eps = 0.005d;
        minNeighbors = 4;
        progressScale = (int) Math.round(20000.0);
        epsSeekBar.setMax(progressScale);
        // With eps 0.005 this gives round(0.005 / 0.01 × 20000) = 10000, the middle of the bar.
        epsSeekBar.setProgress(epsToProgress(eps));
        minNeighborsSeekBar.setProgress(minNeighbors);
        updateLabels();

        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLayer();
            }
        });

        epsSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Moving the thumb only updates eps and the labels; clustering waits for
                // onStopTrackingTouch, so dragging does not start a run for every step.
                eps = progressToEps(seekBar.getProgress());
                updateLabels();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // not used
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                runClustering();
            }
        });

        minNeighborsSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                minNeighbors = seekBar.getProgress();
                updateLabels();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // not used
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                runClustering();
            }
        });

        // run clustering
    }

    // 0.01 is the maximal eps, reached at full progress
    private int epsToProgress(double eps) {
        return (int) Math.round(eps / 0.01 * progressScale);
    }

    private double progressToEps(int progress) {
        // The cast makes the division floating point; progress 1 gives 1 / 20000 × 0.01 =
        // 0.0000005, and full progress gives 0.01.
        return (double) progress / progressScale * 0.01;
    }

    private void updateLabels() {
        epsTextView.setText(String.format("%.6f", eps));
        minNeighborsTextView.setText(String.valueOf(minNeighbors));
    }

    private void toggleLayer() {
        View frontView;

        // bring front display
        frontView = visibleLayer == 0 ? findViewById(R.id.map) : findViewById(R.id.imageView);
        // The view is chosen from the old value before it flips, so from state 0 the map comes
        // forward and the state becomes 1.
        visibleLayer = visibleLayer == 0 ? 1 : 0;
        frameLayout.bringChildToFront(frontView);
    }

    private void runClustering() {

        // The third argument reaches SnapshotTransform.getLocations, which drops snapshots whose
        // accuracy is above 100.
        ClusterLocationProcessor.ClusteringOptions options = new ClusterLocationProcessor.ClusteringOptions(minNeighbors, eps, 100);

        // Clustering runs on a separate thread, and the listener is invoked through the
        // processor's Handler. That Handler is bound to the thread that first called get(), here
        // the UI thread, so the listener can update views.
        mClusterLocationProcessor.get().clusterLocations(options, new ClusterLocationProcessor.ClusterLocationTaskListener() {
            @Override
            public void onClustersReady(List<Cluster<ClusterableLocation>> clusters, RichCluster workCluster, RichCluster homeCluster) {

                showSummary(clusters);
                drawClusters(clusters, workCluster, homeCluster);

                // center the map on home, or on work if there is no home
                LatLng center = null;
                if (homeCluster != null) {
                    center = homeCluster.getCenter();
                } else if (workCluster != null) {
                    center = workCluster.getCenter();
                }
                if (center != null) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 14.0F));
                }
            }

        });
    }

    /**
     * A cluster's position in this list matches the index stored in RichCluster, which is how the
     * home and work markers find their cluster.
     */
    private void drawClusters(List<Cluster<ClusterableLocation>> clusters, RichCluster workCluster, RichCluster homeCluster) {
        // cleanup old display
        map.clear();

        // draw clustered positions
        String colors[] = getResources().getStringArray(R.array.cluster_colors);
        int clusterIdx = 0;
        for (Cluster<ClusterableLocation> cluster : clusters) {
            // Colors repeat by index: with four colors in the array, cluster 5 gets colors[1].
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            int color = Color.parseColor(colors[clusterIdx % colors.length]);
            for (ClusterableLocation clusterable : cluster.getPoints()) {
                Position position = clusterable.getLocation();

                map.addCircle(new CircleOptions()
                        .center(new LatLng(position.getLatitude(), position.getLongitude()))
                        .radius(position.getAccuracy())
                        .fillColor(color));
            }

            // draw cluster marker
            if (workCluster != null && clusterIdx == workCluster.getIndex()) {
                drawClusterMarker(workCluster, color);
            } else if (homeCluster != null && clusterIdx == homeCluster.getIndex()) {
                drawClusterMarker(homeCluster, color);
            }
            clusterIdx++;
        }
    }

    private void drawClusterMarker(RichCluster cluster, int color) {
        LatLng center = cluster.getCenter();
        map.addCircle(new CircleOptions()
                .center(center)
                .radius(200.0)
                .strokeColor(color)
                .fillColor(color));

        MarkerOptions markerOptions = new MarkerOptions();
        // A HOME cluster at index 3 with weight 0.874 gets the title "Home, cluster 3" and a
        // snippet starting "Probability 87%"; the int cast truncates, and a null wifi name prints
        // as null.
        markerOptions.position(center).title(cluster.getLocationType().getLabel() + ", cluster " + cluster.getIndex()).
                snippet(String.format("Probability %s%%, wifi '%s'", (int) (cluster.getWeight() * 100), cluster.getWifiName()));

        map.addMarker(markerOptions).showInfoWindow();
    }

    private void showSummary(List<Cluster<ClusterableLocation>> clusters) {
        int count = 0;
        StringBuilder sb = new StringBuilder();

        for (Cluster<ClusterableLocation> cluster : clusters) {
            count += cluster.getPoints().size();
        }

        sb.append("------------- SUMMARY --------------\n");
        sb.append(String.format("Found %d cluster(s), over %d position(s)\n", clusters.size(), count));
        sb.append(String.format("Params >> eps: %f, min neighbors: %d\n", eps, minNeighbors));

        sb.append("------------- DETAILS -------------\n");
        int idx = 0;
        for (Cluster<ClusterableLocation> cluster : clusters) {
            sb.append(String.format("Cluster %d, points: %d\n", idx++, cluster.getPoints().size()));

            for (ClusterableLocation clusterable : cluster.getPoints()) {
                sb.append(clusterable.getLocation().describe(this));
                sb.append(" ").append(clusterable.getConnectedWifi());
                sb.append('\n');
            }
            sb.append("----------------------------------\n");
        }

        logTextView.setText(sb.toString());
    }
}
