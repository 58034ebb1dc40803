package com.avast.android.batterysaver.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.receiver.event.BatteryPercentageChangedEvent;
import com.avast.android.batterysaver.receiver.event.PowerConnectedEvent;
import com.avast.android.batterysaver.receiver.event.PowerDisconnectedEvent;
import com.avast.android.batterysaver.widget.BatteryView3D;
import com.avast.android.batterysaver.widget.ClosingAppAnimView;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * Overlay that shows a closing-app animation with a battery view and a cancel button, and reports
 * events to an OnActionListener.
 */
public class ForceStopAnimationOverlay extends LinearLayout implements ClosingAppAnimView.AnimListener {

    View actionBarContainer;
    TextView actionBarTitle;
    BatteryView3D batteryView;
    ViewGroup animationHolder;
    TextView cancelButton;

    @Inject
    Bus mBus;

    private ClosingAppAnimView closingAnimView;
    private OnActionListener actionListener;

    public ForceStopAnimationOverlay(Context context) {
        this(context, null);
    }

    public ForceStopAnimationOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForceStopAnimationOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Must run first, so mBus is set before it is used at the end of the constructor.
        BatterySaverApplication.fromContext(context).getComponent().inject(this);

        setupAppearance();
        setupViews();
        mBus.b(this);
    }

    private void setupAppearance() {
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.toolbar_background_secondary));
    }

    private void setupViews() {
        inflate(getContext(), R.layout.view_force_stop_animation, this);
        ButterKnife.inject(this);

        // Runs once, on the first pre-draw, when widths are known. It centers the title in the
        // container. For example, container 400, title 100 and left 50 give margin 100.
        actionBarTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                actionBarTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.MarginLayoutParams marginParams =
                        ((ViewGroup.MarginLayoutParams) actionBarTitle.getLayoutParams());
                marginParams.leftMargin = (actionBarContainer.getWidth() - actionBarTitle.getWidth()) / 2
                        - actionBarTitle.getLeft();
                actionBarTitle.requestLayout();
                // Returning false cancels this draw pass, so the frame is drawn again after the
                // new margin is laid out.
                return false;
            }
        });

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onCancelClicked();
                }
            }
        });
    }

    public void startClosingAnimation(String appName) {
        // Keeps at most one ClosingAppAnimView in the holder. Each call starts over with a new
        // view.
        animationHolder.removeAllViews();

        closingAnimView = new ClosingAppAnimView(getContext());
        closingAnimView.setAnimListener(this);
        animationHolder.addView(closingAnimView);

        closingAnimView.showAppClosing(appName);
    }

    @Override
    public void onAppShown() {
        if (actionListener != null) {
            actionListener.onAnimationEnd();
        }
    }

    public void stopClosingAnimation() {
        // Does nothing if startClosingAnimation was never called.
        if (closingAnimView != null) {
            closingAnimView.playCloseAnimation();
        }
    }

    @Override
    public void onAppHidden() {
        if (actionListener != null) {
            actionListener.onAnimationAborted();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each run makes a new overlay, so a detached one is done with the bus.
        mBus.c(this);
    }

    public void setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Otto delivers posted events of the parameter type to these methods on a bus this object is
     * registered with.
     */
    @Subscribe
    public void onBatteryPercentageChanged(BatteryPercentageChangedEvent event) {
        if (batteryView != null) {
            batteryView.setBatteryLevel(event.getBatteryPercentage());
        }
    }

    @Subscribe
    public void onPowerConnected(PowerConnectedEvent event) {
        batteryView.setCharging(true);
    }

    @Subscribe
    public void onPowerDisconnected(PowerDisconnectedEvent event) {
        batteryView.setCharging(false);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape is reported. Changes to other orientations are not forwarded.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && actionListener != null) {
            actionListener.onLandscape();
        }
    }

    public interface OnActionListener {
        public void onCancelClicked();

        public void onAnimationEnd();

        void onAnimationAborted();

        void onLandscape();
    }
}
