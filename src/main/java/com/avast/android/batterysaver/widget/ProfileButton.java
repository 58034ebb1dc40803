package com.avast.android.batterysaver.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.profile.ProfileTriggerTypeHelper;
import com.avast.android.batterysaver.proto.BatterySaverProto;

/**
 * Shows a profile's notes and trigger label, or a settings entry when switched off; the content
 * depends on both profile and mode.
 */
public class ProfileButton extends LinearLayout {

    View mButtonContainer;
    TextView mTitle;
    TextView mSubtitle;
    TextView mModeView;

    private BatterySaverProto.Profile mProfile;
    private Mode mMode;

    private OnClickListener mClickListener;

    public enum Mode {
        AUTOMATIC, MANUAL, OFF
    }

    public ProfileButton(Context context) {
        this(context, null);
    }

    public ProfileButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureOrientation();
        initView();
    }

    private void configureOrientation() {
        setOrientation(VERTICAL);
    }

    /**
     * Clicks come from mButtonContainer, not the row itself, and are reported with the
     * ProfileButton as the source.
     */
    private void initView() {
        setClickable(true);
        setFocusable(true);
        inflate(getContext(), 0x7f0300b3, this);
        ButterKnife.inject(this);
        mButtonContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onClick(ProfileButton.this);
                }
            }
        });
    }

    /**
     * Stores the listener instead of attaching it, so only clicks on mButtonContainer reach it.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        mClickListener = l;
    }

    public void setProfile(BatterySaverProto.Profile profile) {
        mProfile = profile;
        updateViews();
    }

    public void setMode(Mode mode) {
        mMode = mode;
        updateViews();
    }

    /**
     * Nothing is shown until a mode is set. setProfile and setMode may come in either order, since
     * each one redraws.
     */
    private void updateViews() {
        if (mMode != null) {
            switch (mMode) {
                case AUTOMATIC:
                    mTitle.setText(getTitle());
                    String subtitleText = getSubtitle();
                    mSubtitle.setText(subtitleText);
                    // Hidden when the trigger label is empty, which includes having no profile.
                    mSubtitle.setVisibility(TextUtils.isEmpty(subtitleText) ? GONE : VISIBLE);
                    mModeView.setText(R.string.l_dashboard_profile_automatic_mode);
                    break;
                case MANUAL:
                    mTitle.setText(getTitle());
                    mSubtitle.setVisibility(GONE);
                    mModeView.setText(R.string.l_dashboard_profile_manual_mode);
                    break;
                case OFF:
                    // OFF ignores the profile and always shows the settings title.
                    mTitle.setText(R.string.l_dashboard_profile_settings);
                    mSubtitle.setVisibility(GONE);
                    mModeView.setText(R.string.l_dashboard_turned_off_hint);
                    break;
            }
        }
    }

    /**
     * The profile notes serve as the title; without a profile the settings label is used.
     */
    private String getTitle() {
        return mProfile != null ? mProfile.getNotes() : getResources().getString(R.string.l_dashboard_profile_settings);
    }

    private String getSubtitle() {
        return mProfile != null ? ProfileTriggerTypeHelper.getTriggerLabel(mProfile, getContext()) : "";
    }
}
