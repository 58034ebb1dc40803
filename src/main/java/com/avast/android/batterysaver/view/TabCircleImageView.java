package com.avast.android.batterysaver.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.avast.android.batterysaver.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * One tab circle: inactive, active and emergency backgrounds stacked under an icon and a progress
 * gauge. position is set by TabCircleImagePageIndicator, where 2 marks the current page.
 */
public class TabCircleImageView extends FrameLayout {
    private ValueAnimator flashAnimator;
    private int position;
    private boolean stopRequested;
    private boolean emergency;

    @BindView(R.id.img_background_inactive)
    ImageView vImgBackgroundInactive;

    @BindView(R.id.img_background_active)
    ImageView vImgBackgroundActive;

    @BindView(R.id.img_background_emergency)
    ImageView vImgBackgroundEmergency;

    @BindView(R.id.img_icon)
    ImageView vImgIcon;

    @BindView(R.id.progress_tab)
    ProgressGaugeView vProgress;

    public TabCircleImageView(Context context) {
        super(context);
    }

    public TabCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TabCircleImageView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views must be bound before setupAnimator touches them.
        ButterKnife.bind(this);

        setupAnimator();
    }

    private void setupAnimator() {
        configureLayers();

        // scale from the left edge
        setPivotX(0f);

        flashAnimator = ValueAnimator.ofFloat(0f, 1f);
        flashAnimator.setDuration(800);
        flashAnimator.setInterpolator(new AccelerateInterpolator());
        flashAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Fades the gauge in over 800ms, accelerating.
                float value = valueAnimator.getAnimatedFraction();
                vProgress.setAlpha(value);
            }
        });
        flashAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopRequested) {
                    vProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                vProgress.setVisibility(View.VISIBLE);
            }
        });
    }

    private void configureLayers() {
        // Render the layered images on hardware layers
        vImgBackgroundActive.setLayerType(LAYER_TYPE_HARDWARE, null);
        vImgBackgroundInactive.setLayerType(LAYER_TYPE_HARDWARE, null);
        vImgBackgroundEmergency.setLayerType(LAYER_TYPE_HARDWARE, null);
        vImgIcon.setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    public void setScale(float scale) {
        // Scales both axes together. Only X is checked, so the two must stay equal.
        if (getScaleX() != scale) {
            setScaleX(scale);
            setScaleY(scale);
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void showProgress() {
        vProgress.setVisibility(View.VISIBLE);
    }

    public void startFlash() {
        // A running flash is not restarted unless a stop was requested; otherwise it starts again
        // from the beginning.
        if (flashAnimator.isRunning() && !stopRequested) {
            return;
        }

        flashAnimator.cancel();
        flashAnimator.start();
        stopRequested = false;
    }

    public void setProgress(int progress) {
        vProgress.setProgress(progress);
    }

    // value from 0 to 1, determines the degree to which the active state is visible
    public void setActive(float value) {
        // Maps 0..0.2 onto 0..1. For example, value 0.1 gives the active or emergency layer alpha
        // 0.5 and the inactive layer alpha 0.5. Above 0.2 the circle is fully inactive.
        float fraction = value / TabCircleImagePageIndicator.ACTIVE_CUTOFF;

        if (value > TabCircleImagePageIndicator.ACTIVE_CUTOFF) {
            resetToInactive();
            return;
        }

        // At exactly 0 only the active layer, or the emergency layer in emergency state, is shown,
        // fully opaque.
        if (value == 0f) {
            if (!emergency) {
                vImgBackgroundActive.setVisibility(VISIBLE);
                vImgBackgroundInactive.setVisibility(INVISIBLE);
                vImgBackgroundEmergency.setVisibility(INVISIBLE);
                vImgBackgroundActive.setAlpha(1f);
            } else {
                vImgBackgroundActive.setVisibility(INVISIBLE);
                vImgBackgroundInactive.setVisibility(INVISIBLE);
                vImgBackgroundEmergency.setVisibility(VISIBLE);
                vImgBackgroundEmergency.setAlpha(1f);
            }
        } else {
            // While fading, the inactive layer shows beneath, and only the layer matching the
            // emergency state fades out over it.
            if (!emergency) {
                if (vImgBackgroundActive.getVisibility() == INVISIBLE) {
                    vImgBackgroundActive.setVisibility(VISIBLE);
                }
                if (vImgBackgroundEmergency.getVisibility() == VISIBLE) {
                    vImgBackgroundEmergency.setVisibility(INVISIBLE);
                }
            } else {
                if (vImgBackgroundEmergency.getVisibility() == INVISIBLE) {
                    vImgBackgroundEmergency.setVisibility(VISIBLE);
                }
                if (vImgBackgroundActive.getVisibility() == VISIBLE) {
                    vImgBackgroundActive.setVisibility(INVISIBLE);
                }
            }
            if (vImgBackgroundInactive.getVisibility() == INVISIBLE) {
                vImgBackgroundInactive.setVisibility(VISIBLE);
            }
            // Values are compared first so each scroll frame skips setAlpha calls that change
            // nothing.
            if (Float.compare(vImgBackgroundActive.getAlpha(), 1f - fraction) != 0) {
                vImgBackgroundActive.setAlpha(1f - fraction);
            }
            if (Float.compare(vImgBackgroundEmergency.getAlpha(), 1f - fraction) != 0) {
                vImgBackgroundEmergency.setAlpha(1f - fraction);
            }
            if (Float.compare(vImgBackgroundInactive.getAlpha(), fraction) != 0) {
                vImgBackgroundInactive.setAlpha(fraction);
            }
        }
    }

    /**
     * Leaves only the inactive layer visible, fully opaque.
     */
    public void resetToInactive() {
        if (vImgBackgroundInactive.getAlpha() != 1f) {
            vImgBackgroundInactive.setAlpha(1f);
        }
        if (vImgBackgroundActive.getVisibility() == VISIBLE) {
            vImgBackgroundActive.setVisibility(INVISIBLE);
        }
        if (vImgBackgroundInactive.getVisibility() == INVISIBLE) {
            vImgBackgroundInactive.setVisibility(VISIBLE);
        }
        if (vImgBackgroundEmergency.getVisibility() == VISIBLE) {
            vImgBackgroundEmergency.setVisibility(INVISIBLE);
        }
    }

    /**
     * Takes effect on the next setActive call.
     */
    public void setEmergency(boolean emergencyState) {
        this.emergency = emergencyState;
    }

    /**
     * Expects the icon's tag to be null or an Integer resource id.
     */
    public void setImageResource(int resId) {
        // the tag holds the current icon resource, so the same icon is not set again
        if (vImgIcon.getTag() != null && ((int) vImgIcon.getTag()) == resId) {
            return;
        }

        vImgIcon.setImageResource(resId);
        vImgIcon.setTag(resId);
    }
}
