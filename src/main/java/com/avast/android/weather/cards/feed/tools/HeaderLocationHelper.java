package com.avast.android.weather.cards.feed.tools;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.batterysaver.core.ColorResources;
import com.avast.android.weather.R;
import com.avast.android.weather.location.ILocationCallback;

/**
 * A helper class used by all of the weather cards to provide functionality for proper setup of the header view used on those cards.
 */
public class HeaderLocationHelper {

    private Context mContext;

    public HeaderLocationHelper(Context context) {
        mContext = context;
    }

    /**
     * For the two IP-based methods the given title is replaced by a prompt and the arrow is
     * hidden. Otherwise the title is shown, and the arrow is made visible only when asked.
     */
    public void setupHeader(TextView titleText, ImageView arrowView, String title,
                            ILocationCallback.LocationMethod locationMethod, boolean showArrowImage) {
        if (locationMethod == ILocationCallback.LocationMethod.IP_LIBRARY) {
            showLocationIcon(titleText);
            titleText.setText(mContext.getString(R.string.weather_use_precise_location));
            arrowView.setVisibility(View.GONE);
        } else if (locationMethod == ILocationCallback.LocationMethod.IP_LIBRARY_NO_GPS) {
            showLocationIcon(titleText);
            titleText.setText(mContext.getString(R.string.weather_enable_gps));
            arrowView.setVisibility(View.GONE);
        } else {
            hideLocationIcon(titleText);
            titleText.setText(title);
            // When showArrowImage is false, the arrow's visibility is left unchanged.
            if (showArrowImage) {
                arrowView.setImageResource(R.drawable.ic_arrow_forward_gray_24px);
                arrowView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideLocationIcon(TextView titleText) {
        titleText.setTextColor(ColorResources.getColor(mContext, R.color.ui_grey));
        // Zero ids clear all compound drawables, which removes a location icon set by an earlier
        // call on the same view.
        titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    private void showLocationIcon(TextView titleText) {
        titleText.setTextColor(ColorResources.getColor(mContext, R.color.blue_cool));
        // The icon goes in the left drawable slot. The other slots are cleared.
        titleText.setCompoundDrawablesWithIntrinsicBounds(ColorResources.getDrawable(mContext, R.drawable.ic_my_location), null, null, null);
    }
}
