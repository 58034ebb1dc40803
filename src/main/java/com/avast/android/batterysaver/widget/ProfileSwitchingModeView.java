package com.avast.android.batterysaver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Two-option selector for manual or automatic switching; the selected option is shown activated
 * and disabled.
 */
public class ProfileSwitchingModeView extends FrameLayout {

    TextView mManualView;
    TextView mAutomaticView;

    public enum SwitchingMode {
        AUTOMATIC, MANUAL
    }

    /**
     * Starts as AUTOMATIC, but the views are updated from it only once setSwitchingMode runs.
     */
    private SwitchingMode mSwitchingMode = SwitchingMode.AUTOMATIC;

    private OnModeChangedListener mModeChangedListener;

    public interface OnModeChangedListener {
        void onManualSelected();

        void onAutomaticSelected();
    }

    public ProfileSwitchingModeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public ProfileSwitchingModeView(Context context) {
        this(context, null);
    }

    public ProfileSwitchingModeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        inflate(getContext(), 0x7f0300b5, this);
        ButterKnife.bind(this);

        mManualView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set manual mode only if not already manual
                if (getSwitchingMode() != SwitchingMode.MANUAL) {
                    setSwitchingMode(SwitchingMode.MANUAL);
                    // The listener fires only when a click actually changes the mode.
                    if (mModeChangedListener != null) {
                        mModeChangedListener.onManualSelected();
                    }
                }
            }
        });

        mAutomaticView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set automatic mode only if not already automatic
                if (getSwitchingMode() != SwitchingMode.AUTOMATIC) {
                    setSwitchingMode(SwitchingMode.AUTOMATIC);
                    if (mModeChangedListener != null) {
                        mModeChangedListener.onAutomaticSelected();
                    }
                }
            }
        });
    }

    public void setOnModeChangedListener(OnModeChangedListener listener) {
        mModeChangedListener = listener;
    }

    /**
     * Does not call the listener. A null mode leaves both options unactivated, and enabled unless the
     * widget is disabled.
     */
    public void setSwitchingMode(SwitchingMode mode) {
        mSwitchingMode = mode;

        boolean manualSelected = mode == SwitchingMode.MANUAL;
        mManualView.setActivated(manualSelected);
        mManualView.setEnabled(isEnabled() && !manualSelected);

        boolean automaticSelected = mode == SwitchingMode.AUTOMATIC;
        mAutomaticView.setActivated(automaticSelected);
        mAutomaticView.setEnabled(isEnabled() && !automaticSelected);
    }

    public SwitchingMode getSwitchingMode() {
        return mSwitchingMode;
    }

    /**
     * Enabling reapplies the mode so the selected option stays disabled; disabling turns off both
     * options but keeps the mode.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            setSwitchingMode(mSwitchingMode);
        } else {
            mManualView.setEnabled(false);
            mAutomaticView.setEnabled(false);
        }
    }
}
