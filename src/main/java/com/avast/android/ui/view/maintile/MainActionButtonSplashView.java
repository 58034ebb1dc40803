package com.avast.android.ui.view.maintile;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.core.ResourceIds;
import android.view.ViewAnimationUtils;

import io.codetail.widget.RevealFrameLayout;

/**
 * Gradient overlay revealed as a circle from the button center; it reports completion after a
 * fixed delay, not when the animation ends.
 */
class MainActionButtonSplashView extends RevealFrameLayout {

    @BindView(ResourceIds.ViewIds.main_action_button_splash_content)
    View mSplashViewContent;
    private int revealCenterX;
    private int revealCenterY;
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (mSplashViewContent != null) {
                // Removed first so the reveal starts only once; returning false skips this frame,
                // so the content is not drawn before the reveal begins.
                mSplashViewContent.getViewTreeObserver().removeOnPreDrawListener(this);

                startReveal();
            }
            return false;
        }

        void startReveal() {
            // The platform's reveal came with Lollipop; below it the content shows at once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return;
            }
            // The larger side is the end radius; 400x600 content gives 600.
            int maxRadius = Math.max(mSplashViewContent.getWidth(), mSplashViewContent.getHeight());
            Animator reveal = ViewAnimationUtils.createCircularReveal(mSplashViewContent, revealCenterX, revealCenterY, 0, maxRadius);
            reveal.setInterpolator(new AccelerateDecelerateInterpolator());
            reveal.setDuration(300);
            reveal.start();
        }
    };
    private boolean showing;
    private boolean destroyed;
    private Handler handler;
    // -1 marks a color that has not been set yet
    private int startColor = -1;
    private int centerColor = -1;
    private int endColor = -1;

    public MainActionButtonSplashView(Context context) {
        this(context, null);
    }

    public MainActionButtonSplashView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainActionButtonSplashView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflateLayout(context);

        destroyed = false;
        showing = false;

        handler = new Handler();

        // Registered after binding, because the listener is attached to the bound content view.
        mSplashViewContent.getViewTreeObserver().addOnPreDrawListener(preDrawListener);

        setClickable(true);
    }

    private void inflateLayout(Context context) {
        inflate(context, ResourceIds.LayoutIds.ui_view_main_action_button_splash, this);
        ButterKnife.bind(this);
    }

    /**
     * Must be called before show, which rejects a splash whose colors are still -1.
     */
    void setColors(final int startColor, final int centerColor, final int endColor) {
        this.startColor = startColor;
        this.centerColor = centerColor;
        this.endColor = endColor;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            final GradientDrawable drawable = new GradientDrawable();
            drawable.setOrientation(GradientDrawable.Orientation.BL_TR);
            drawable.setColors(new int[]{startColor, centerColor, endColor});
            mSplashViewContent.setBackground(drawable);
        } else {
            final GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{startColor, centerColor, endColor});
            //noinspection deprecation
            mSplashViewContent.setBackgroundDrawable(drawable);
        }
    }

    void show(ViewGroup splashContainer, int revealCenterX, int revealCenterY, boolean hasRippleBehind, final SplashCallback callback) {
        // A destroyed splash cannot be shown again; a new instance is needed.
        if (destroyed) {
            throw new IllegalStateException("Splash already destroyed; have you called destroyView() before?");
        }
        if (!hasColors()) {
            throw new IllegalStateException("No colors for the splash; have you called initColors() before?");
        }

        splashContainer.addView(this);
        showing = true;

        this.revealCenterX = revealCenterX;
        this.revealCenterY = revealCenterY;

        final int delay;
        // Delay in milliseconds before the callback: 650 when a ripple is behind the splash, 400
        // otherwise.
        if (hasRippleBehind) {
            delay = 650;
        } else {
            delay = 400;
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // showing is cleared before the callback, so the callback already sees the splash
                // as finished.
                showing = false;
                callback.onFinished();
            }
        }, delay);
    }

    private boolean hasColors() {
        return startColor != -1 && centerColor != -1 && endColor != -1;
    }

    boolean isShowing() {
        return showing;
    }

    /**
     * Marks the view destroyed and detaches it from its parent; any later show throws.
     */
    void destroyView2() {
        destroyed = true;
        showing = false;
        handler = null;
        removeFromParent();
    }

    private void removeFromParent() {
        final ViewParent parent = getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    interface SplashCallback {

        void onFinished();
    }
}
