package com.avast.android.batterysaver.ignored;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Row holder for an installed app that is not ignored. app holds the shown PackageEntry and is not
 * assigned in this class.
 */
public class NotIgnoredAppViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.row_not_ignored_app)
    LinearLayout rootView;

    @BindView(R.id.row_not_ignored_app_icon)
    ImageView icon;

    @BindView(R.id.row_not_ignored_app_label)
    TextView label;

    PackageEntry app;

    @SuppressFBWarnings(value = "UR_UNINIT_READ", justification = "Find bugs does not know ButterKnife.")
    public NotIgnoredAppViewHolder(View row) {
        super(row);
        // Assigns rootView, icon and label. All three stay null until this call runs.
        ButterKnife.bind(this, row);
    }
}
