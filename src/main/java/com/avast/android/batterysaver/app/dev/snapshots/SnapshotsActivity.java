package com.avast.android.batterysaver.app.dev.snapshots;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.device.settings.SnapshotManager;
import com.avast.android.batterysaver.device.settings.SnapshotTakenEvent;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.snapshot.SnapshotScheduleService;
import com.avast.android.batterysaver.snapshot.cluster.ClusterActivity;
import com.avast.android.batterysaver.snapshot.cluster.SnapshotTransform;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Subscribe;

import javax.inject.Inject;

/**
 * Developer screen that starts or stops periodic snapshot scheduling, shares snapshot positions,
 * opens ClusterActivity and shows how many snapshots exist so far.
 */
public class SnapshotsActivity extends Activity {

    Button startSchedulingButton;

    TextView alreadyTakenTextView;

    Button sharePositionsButton;

    Button clusteringButton;

    @Inject
    EventBus mBus;

    @Inject
    SnapshotManager mSnapshotManager;

    @Inject
    Settings2 mSettings;

    /**
     * Mirrors whether a next snapshot time is stored. It is set from settings in setupViews and
     * afterwards only flipped by the button.
     */
    private boolean scheduling = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because setupViews reads mSettings and mSnapshotManager.
        BatterySaverApplication.fromContext(this)
                .getComponent()
                .inject(this);

        setContentView(R.layout.activity_snapshots);
        ButterKnife.bind(this);

        mBus.register(this);

        // Runs last because it needs both the injected fields and the view fields.
        setupViews();
    }

    private void setupViews() {
        // -1 is the stored value for "nothing scheduled". Any other value counts as scheduling.
        scheduling = mSettings.getNextSnapshotTime() != -1;
        if (scheduling) {
            startSchedulingButton.setText(R.string.l_snapshots_stop_scheduling_snapshots);
        } else {
            startSchedulingButton.setText(R.string.l_snapshots_start_scheduling_snapshots);
        }
        startSchedulingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Decides from the local flag, not from settings, so the label and the action
                // follow the last click on this screen.
                if (!scheduling) {
                    SnapshotScheduleService.start(SnapshotsActivity.this);
                    startSchedulingButton.setText(R.string.l_snapshots_stop_scheduling_snapshots);
                    scheduling = true;
                } else {
                    stopScheduling();
                    scheduling = false;
                    startSchedulingButton.setText(R.string.l_snapshots_start_scheduling_snapshots);
                }
            }
        });

        // The transform is built once, from the list returned at setup, not on each share click.
        final SnapshotTransform snapshotTransform = new SnapshotTransform(mSnapshotManager.getSnapshots());
        sharePositionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                snapshotTransform.share(SnapshotsActivity.this);
            }
        });

        clusteringButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                startActivity(new Intent(SnapshotsActivity.this, ClusterActivity.class));
            }
        });

        // Shows the count at start. Later updates come only through snapshotTaken.
        updateAlreadyTakenText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBus.unregister(this);
    }

    /**
     * Refreshes the count each time a SnapshotTakenEvent reaches this subscriber.
     */
    @Subscribe
    public void snapshotTaken(SnapshotTakenEvent event) {
        updateAlreadyTakenText();
    }

    private void updateAlreadyTakenText() {
        // Label, a space, then the list size. For example, three snapshots give the label followed
        // by " 3".
        alreadyTakenTextView.setText(getString(R.string.l_snapshots_already_taken) + " " + mSnapshotManager.getSnapshots().size());
    }

    private void stopScheduling() {
        SnapshotScheduleService.cancelSnapshot(this);
    }
}
