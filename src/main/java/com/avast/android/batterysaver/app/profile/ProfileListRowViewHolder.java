package com.avast.android.batterysaver.app.profile;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * View holder for RecyclerView exposing UI controls of a profile row.
 */
public class ProfileListRowViewHolder extends RecyclerView.ViewHolder {

    ViewGroup textContainer;

    TextView title;

    TextView subtitle;

    ImageView iconChecked;

    ImageView iconCheckedTmp;

    ImageView iconSettings;

    ViewGroup titleContainer;

    private OnRowClickListener rowClickListener;

    /**
     * ButterKnife binds the view fields first. The listeners below would otherwise be set on null
     * references.
     */
    public ProfileListRowViewHolder(final View itemView) {
        super(itemView);

        ButterKnife.inject(this, itemView);

        iconSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive while no listener is set are dropped.
                if (rowClickListener != null) {
                    rowClickListener.onIconClick(e(), itemView);
                }
            }
        });
        textContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rowClickListener != null) {
                    rowClickListener.onTextClick(e(), itemView);
                }
            }
        });
    }

    public void setRowClickListener(OnRowClickListener rowClickListener) {
        this.rowClickListener = rowClickListener;
    }

    public void setSubtitle(String note) {
        // A null or empty note hides the subtitle with GONE, so it takes no space. The old text is
        // kept.
        if (TextUtils.isEmpty(note)) {
            subtitle.setVisibility(View.GONE);
        } else {
            subtitle.setText(note);
            subtitle.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleLeftMargin(int margin) {
        // The cast requires titleContainer's parent to give it MarginLayoutParams, otherwise it
        // throws ClassCastException. Setting the params again makes the new margin take effect.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleContainer.getLayoutParams();
        params.leftMargin = margin;
        titleContainer.setLayoutParams(params);
    }

    // callback for clicks inside the recycler view
    interface OnRowClickListener {
        void onIconClick(int position, View itemView);

        void onTextClick(int position, View itemView);
    }

}
