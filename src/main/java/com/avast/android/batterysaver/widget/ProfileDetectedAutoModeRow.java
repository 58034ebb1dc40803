package com.avast.android.batterysaver.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Row wrapping a toggle; a click anywhere on it flips the toggle and reports the new state.
 */
public class ProfileDetectedAutoModeRow extends RelativeLayout {

    CompoundButton mToggle;
    TextView mSubtitle;

    private OnCheckedChangeListener mCheckedChangeListener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean checked);
    }

    public ProfileDetectedAutoModeRow(Context context) {
        this(context, null);
    }

    public ProfileDetectedAutoModeRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The click listener from setupAttributes reads mToggle, which exists only after
     * inflateLayout; clicks cannot arrive before construction ends.
     */
    public ProfileDetectedAutoModeRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupAttributes();
        inflateLayout();
    }

    private void setupAttributes() {
        Resources res = getContext().getResources();
        setMinimumHeight(res.getDimensionPixelSize(0x7f09009b));

        setGravity(Gravity.CENTER_VERTICAL);

        int paddingHorizontal = res.getDimensionPixelSize(0x7f09010a);
        int paddingVertical = res.getDimensionPixelSize(0x7f09010b);
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

        setClickable(true);
        setFocusable(true);
        // Calling setOnClickListener from outside replaces this listener, and with it the
        // toggling.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the view
                setChecked(!isChecked());
                // Reports the state after the flip.
                if (mCheckedChangeListener != null) {
                    mCheckedChangeListener.onCheckedChanged(isChecked());
                }
            }
        });
    }

    private void inflateLayout() {
        inflate(getContext(), 0x7f030099, this);
        // The row is both the target and the source of the binding.
        ButterKnife.bind(this, this);
    }

    /**
     * Does not notify the OnCheckedChangeListener; only clicks do.
     */
    public void setChecked(boolean checked) {
        mToggle.setChecked(checked);
    }

    public boolean isChecked() {
        return mToggle.isChecked();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mCheckedChangeListener = listener;
    }

    /**
     * Takes a string resource id, not text.
     */
    public void setSubtitle(int resId) {
        mSubtitle.setText(resId);
    }
}
