package com.avast.android.batterysaver.app.tools.consumption;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.scanner.rating.AppRating;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class AppRatingOverviewRowViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.row_app_rating_force_stop)
    TextView mStop;

    @BindView(R.id.row_app_rating_app_icon)
    ImageView icon;

    @BindView(R.id.row_app_rating_app_label)
    TextView label;

    @BindView(R.id.row_app_rating_percentage)
    TextView percentage;

    private final Context mContext;

    AppRating rating;

    /**
     * The view fields are set by ButterKnife.bind, which FindBugs can't see, so it would otherwise
     * flag reads of fields it thinks are uninitialised.
     */
    @SuppressFBWarnings(value = "UR_UNINIT_READ", justification = "Find bugs does not know ButterKnife.")
    public AppRatingOverviewRowViewHolder(View row) {
        super(row);

        ButterKnife.bind(this, row);

        mContext = row.getContext();
    }

    public void setWarning(boolean isWarning) {
        int appearance;
        if (isWarning) {
            appearance = R.style.TextAppearance_AppRating_Row_Subtitle_Warning;
        } else {
            appearance = R.style.TextAppearance_AppRating_Row_Subtitle;
        }

        // setTextAppearance(int) exists only from API 23. Older versions need the Context
        // overload, which is why mContext is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            percentage.setTextAppearance(appearance);
        } else {
            percentage.setTextAppearance(mContext, appearance);
        }
    }
}
