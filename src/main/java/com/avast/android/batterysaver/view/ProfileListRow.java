package com.avast.android.batterysaver.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

/**
 * One row in the profile list: title, optional subtitle, icon, and a stored profile id.
 */
public class ProfileListRow extends RelativeLayout {

    @BindView(R.id.profile_list_row_title)
    TextView mTitle;
    @BindView(R.id.profile_list_row_subtitle)
    TextView mSubtitle;
    @BindView(R.id.profile_list_row_icon)
    ImageView mIcon;

    private String profileId;

    public ProfileListRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyRowStyle(context);
        initViews(context);
    }

    private void applyRowStyle(Context context) {
        Resources r = context.getResources();
        // Row margins are applied as padding, so the clickable background covers the whole row.
        setMinimumHeight(r.getDimensionPixelSize(R.dimen.row_height));
        int marginHorizontal = r.getDimensionPixelSize(R.dimen.row_margin_horizontal);
        int marginVertical = r.getDimensionPixelSize(R.dimen.row_margin_vertical);
        setPadding(marginHorizontal, marginVertical, marginHorizontal, marginVertical);
        setClickable(true);
        setFocusable(true);
        setBackgroundResource(R.drawable.bg_profile_list_row);
    }

    private void initViews(Context context) {
        setClickable(true);
        setFocusable(true);

        // Binding must follow inflate, because views are looked up among the inflated children.
        inflate(context, R.layout.view_profile_list_row, this);
        ButterKnife.bind(this);
    }

    public void setTitleText(String text) {
        mTitle.setText(text);
    }

    public void setSubtitleText(String text) {
        mSubtitle.setText(text);
        // A null or empty subtitle hides the view, so the title is not followed by a blank line.
        mSubtitle.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setIconDrawable(Drawable drawable) {
        // A null drawable leaves the previous icon in place.
        if (drawable != null) {

            mIcon.setImageDrawable(drawable);
        }
    }

    /**
     * Only stored for callers; the row never displays it.
     */
    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getProfileId() {
        return profileId;
    }

}
