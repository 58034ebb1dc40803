package com.avast.android.batterysaver.ignored;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.view.NoAnimationSwitchCompat;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Row holder for one app entry in the ignored list: the ignore switch, icon and label. mAppRow is
 * never assigned in this class.
 */
public class AppRowViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.row_ignored_app_switch)
    NoAnimationSwitchCompat ignoreSwitch;

    @BindView(R.id.row_ignored_app_icon)
    ImageView icon;

    @BindView(R.id.row_ignored_app_label)
    TextView label;

    AppRow mAppRow;

    @SuppressFBWarnings(value = "UR_UNINIT_READ", justification = "Find bugs does not know ButterKnife.")
    public AppRowViewHolder(View row) {
        super(row);
        // Fills the three bound fields from row. They are null until this call runs, which is why
        // the FindBugs warning is suppressed.
        ButterKnife.bind(this, row);
    }
}
