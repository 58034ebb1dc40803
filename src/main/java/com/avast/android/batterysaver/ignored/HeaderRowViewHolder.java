package com.avast.android.batterysaver.ignored;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * ViewHolder for header row
 */
public final class HeaderRowViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.row_ignored_app_header)
    TextView header;

    @SuppressFBWarnings(value = "UR_UNINIT_READ", justification = "Find bugs does not know ButterKnife.")
    public HeaderRowViewHolder(View row) {
        super(row);
        // Assigns header from row. Before this call the field is null, which is why the FindBugs
        // warning is suppressed.
        ButterKnife.bind(this, row);
    }
}
