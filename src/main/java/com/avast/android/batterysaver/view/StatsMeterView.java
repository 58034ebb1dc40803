package com.avast.android.batterysaver.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.DeviceStorageManager;
import com.avast.android.batterysaver.core.FileSizeFormatter;

import java.util.Locale;

/**
 * Storage card that flips around the Y axis between a used-percentage face and a free-space face.
 */
public class StatsMeterView extends FrameLayout {

    /**
     * Main layout inside this. Shows used amout of internal storage in percent.
     */
    @BindView(R.id.stats_meter_layout_flip_used_storage)
    LinearLayout mMainLayoutFlip;

    /**
     * Secondary layout after flipping. Shows free available internal storage.
     */
    @BindView(R.id.stats_meter_layout_flip_free_storage)
    LinearLayout mSecondaryLayoutFlip;

    /**
     * TextView showing the storage percentage on the main layout.
     */
    @BindView(R.id.stats_meter_used_storage)
    TextView mUsedStorage;

    /**
     * % unit TextView on the main layout.
     */
    @BindView(R.id.stats_meter_used_storage_unit)
    TextView mUsedStorageUnit;

    /**
     * TextView showing free space in Secondary Layout.
     */
    @BindView(R.id.stats_meter_free_space)
    TextView mFreeSpace;

    /**
     * TextView for unit showing free space in Secondary Layout.
     */
    @BindView(R.id.stats_meter_free_space_unit)
    TextView mFreeSpaceUnit;

    /**
     * Current flip state, 1 when flipped to the secondary layout.
     */
    private byte flipMode = 0;

    private ValueAnimator flipAnimator;

    private DeviceStorageManager storageStats;

    public StatsMeterView(Context context) {
        super(context);
    }

    public StatsMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatsMeterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StatsMeterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is inflated into this frame after XML inflation, so binding and animator
        // setup must follow it.
        inflater.inflate(R.layout.view_stats_meter, this, true);
        ButterKnife.bind(this);
        initFlipAnimator();
    }

    private void initFlipAnimator() {

        storageStats = new DeviceStorageManager(getContext());

        // Flip mode starts at 0, so the main face is visible and the secondary is invisible.
        setStateFlipped(flipMode);

        flipAnimator = ValueAnimator.ofFloat(0, 1);
        flipAnimator.setDuration(400);
        flipAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateFlip(animation.getAnimatedFraction());
            }
        });
    }

    /**
     * Rotates the layouts according to the flip progress and swaps them at the half.
     */
    private void updateFlip(float flipProgress) {
        // The first half turns the main face 0 to 90 degrees, and the second half turns the
        // secondary face from -90 back to 0. At 0.5 both are edge-on, so the swap is hidden; at
        // 0.75 the rotation is -45.
        if (flipProgress <= 0.5f) {
            mMainLayoutFlip.setRotationY(180 * flipProgress);
            if (isFlipped()) {
                // Running in reverse and crossing back below 0.5 swaps the faces back.
                setStateFlipped((byte) 0);
            }
        } else {
            mSecondaryLayoutFlip.setRotationY(-180 * (1 - flipProgress));
            if (!isFlipped()) {
                setStateFlipped((byte) 1);
            }
        }
    }

    @SuppressLint("SupportAnnotationUsage")
    private void setStateFlipped(byte flipMode) {
        this.flipMode = flipMode;
        mMainLayoutFlip.setVisibility(isFlipped() ? View.INVISIBLE : View.VISIBLE);
        mSecondaryLayoutFlip.setVisibility(isFlipped() ? View.VISIBLE : View.INVISIBLE);
    }

    private boolean isFlipped() {
        return flipMode == 1;
    }

    /**
     * Starts flip animation.
     */
    public void flip() {
        flipAnimator.start();
    }

    /**
     * Reverses flip animation
     */
    public void unflip() {
        // Plays the fraction from 1 back to 0 over the same 400 ms.
        flipAnimator.reverse();
    }

    /**
     * Updates text inside TextViews showing percet of used storage on main layout and available free
     * space on secondary.
     */
    public void updateStorageText() {

        mUsedStorage.setText(String.format(Locale.getDefault(), "%d", storageStats.getUsedPercent()));
        mUsedStorageUnit.setText("%");

        long availableBytes = storageStats.getAvailableBytes();
        // Unit and number come from the same byte count, so they always match.
        String unit = FileSizeFormatter.getUnit(availableBytes);
        String number = FileSizeFormatter.formatNumber(availableBytes);
        mFreeSpace.setText(number);
        mFreeSpaceUnit.setText(unit);
    }

    /**
     * Returns 0 for the main face and 1 for the flipped face.
     */
    public byte getFlipMode() {
        return flipMode;
    }
}
