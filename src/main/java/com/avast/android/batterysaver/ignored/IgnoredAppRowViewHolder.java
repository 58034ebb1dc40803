/*
 * Holds the views of one ignored-app row, bound from the item view in the constructor, and the row
 * it currently displays.
 */
package com.avast.android.batterysaver.ignored;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class IgnoredAppRowViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.row_ignored_app_remove)
    TextView remove;

    @Bind(R.id.row_ignored_app_icon)
    ImageView icon;

    @Bind(R.id.row_ignored_app_label)
    TextView label;

    /**
     * Never assigned in this class; the code that fills the holder with data must set it.
     */
    IgnoredAppRow row;

    /**
     * The warning is suppressed because static analysis sees the fields read uninitialised, while
     * ButterKnife.bind fills them in the constructor.
     */
    @SuppressFBWarnings(value = "UR_UNINIT_READ", justification = "Find bugs does not know ButterKnife.")
    public IgnoredAppRowViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
