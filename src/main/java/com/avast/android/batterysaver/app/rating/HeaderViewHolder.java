package com.avast.android.batterysaver.app.rating;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Row holder for a header title; titleView is bound from itemView when the holder is constructed.
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;

    public HeaderViewHolder(View itemView) {
        super(itemView);

        ButterKnife.inject(this, itemView);
    }
}
