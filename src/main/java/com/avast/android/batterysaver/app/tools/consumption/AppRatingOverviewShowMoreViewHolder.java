package com.avast.android.batterysaver.app.tools.consumption;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class AppRatingOverviewShowMoreViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.row_show_more)
    TextView mRoot;

    /**
     * ButterKnife sets mRoot in bind, which FindBugs doesn't detect.
     */
    @SuppressFBWarnings(value = "UR_UNINIT_READ", justification = "Find bugs does not know ButterKnife.")
    public AppRatingOverviewShowMoreViewHolder(View row) {
        super(row);

        ButterKnife.bind(this, row);
    }
}
