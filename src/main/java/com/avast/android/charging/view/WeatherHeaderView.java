package com.avast.android.charging.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.charging.R;

/**
 * Header that inflates its own layout into itself. Its three views are bound by ButterKnife.
 */
public class WeatherHeaderView extends LinearLayout {

    @BindView(R.id.weather_status)
    ImageView mIcon;

    @BindView(R.id.weather_headline)
    TextView mTitle;

    @BindView(R.id.weather_subtitle)
    TextView mSubtitle;

    public WeatherHeaderView(Context context) {
        this(context, null);
    }

    public WeatherHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createViews(context);
    }

    private void createViews(Context context) {
        // Inflating must come before binding, because binding looks the views up among the
        // inflated children.
        inflate(context, R.layout.view_weather_header, this);
        ButterKnife.bind(this);
    }

    public void setIcon(int iconRes) {
        if (mIcon != null) {
            mIcon.setImageResource(iconRes);
        }
    }

    public void setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    public void setSubtitle(String subtitle) {
        if (mSubtitle != null) {
            mSubtitle.setText(subtitle);
        }
    }

    public void setTitleVisibility(int visibility) {
        mTitle.setVisibility(visibility);
    }

    public int getTitlePositionY() {
        // Pixel offset, e.g. a title at y 40 plus a grid_2 of 16 gives 56. The cast drops the
        // fraction.
        return (int) (mTitle.getY() + getContext().getResources().getDimension(R.dimen.grid_2));
    }
}
