/*
 * Draws up to four running apps as a cluster of overlapping round icons of falling size, plus a
 * badge showing a count, and animates removals. The constructor reads base sizes from drawables
 * and a dimension, inflates and binds the children, then lays them out at scale 1. onSizeChanged
 * rescales the cluster to fit the view height and lays it out again. setRunningApps sets
 * visibility from the list length and loads icons into mApp1 through mApp4 in that order.
 */
package com.avast.android.batterysaver.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.util.AppIconLoader;
import com.avast.android.batterysaver.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class RunningAppsView extends RelativeLayout {
    /**
     * Intrinsic width of the running-app circle drawable, or 0 when it cannot be loaded, which
     * makes every icon zero-sized.
     */
    private final int iconSize;
    /**
     * Height of the whole cluster at scale 1, used as the divisor in onSizeChanged. For example,
     * iconSize 100 gives 144, so a view 72 px tall gets scale 0.5.
     */
    private final int overlapSize;
    private final int countBadgeSize;
    private final float countTextSize;

    @Bind(R.id.app_4)
    ImageView mApp4;

    @Bind(R.id.app_3)
    ImageView mApp3;

    @Bind(R.id.app_2)
    ImageView mApp2;

    @Bind(R.id.app_1)
    ImageView mApp1;

    @Bind(R.id.app_count)
    TextView mAppCount;

    /**
     * Index order 0 to 3 maps to mApp1 through mApp4; loadIcons and animateAppRemoval select views
     * by this position.
     */
    private ArrayList<ImageView> appViews;

    /**
     * Only read by initViews; setRunningApps takes its own count parameter and never updates this
     * field.
     */
    int shownAppCount = 0;

    @Inject
    AppIconLoader mAppIconLoader;
    /**
     * Set by onSizeChanged and applied to every size in relayoutApps; stays 1 until a real size is
     * known.
     */
    private float scale = 1;
    /**
     * Multiplies the 500 ms removal animation; changed through setAnimationDurationFactor.
     */
    float animationDurationFactor = 1;

    public RunningAppsView(Context context) {
        this(context, null);
    }

    public RunningAppsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RunningAppsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Injection is skipped in edit mode, so mAppIconLoader stays null there.
        if (!isInEditMode()) {
            BatterySaverApplication.fromContext(context).getComponent().inject(this);
        }

        Drawable drawable = ResourceUtils.getDrawable(getResources(), R.drawable.running_app_circle);
        iconSize = drawable != null ? drawable.getIntrinsicWidth() : 0;
        overlapSize = Math.round(iconSize * 1.44f);

        Drawable circleDrawable = ResourceUtils.getDrawable(getResources(), R.drawable.running_apps_count_circle);
        countBadgeSize = circleDrawable != null ? circleDrawable.getIntrinsicWidth() : 0;
        countTextSize = getResources().getDimension(R.dimen.apps_screen_app_count_size);

        // The size fields must be set before initViews, because relayoutApps reads them.
        disableChildClipping();
        initViews();
    }

    private void disableChildClipping() {
        // Icons sit at negative margins and later grow threefold, so children have to be allowed
        // to draw outside this view's bounds.
        setClipChildren(false);
    }

    private void initViews() {
        inflate(getContext(), R.layout.widget_running_apps, this);
        ButterKnife.bind(this,this);

        appViews = new ArrayList<>(4);
        appViews.add(mApp1);
        appViews.add(mApp2);
        appViews.add(mApp3);
        appViews.add(mApp4);

        relayoutApps();
        // Starts empty: an empty list hides the badge and all four icons, and the badge text
        // becomes 0.
        setRunningApps(Collections.<String>emptyList(), shownAppCount, true);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Ignores zero sizes and unchanged dimensions, and lays out again only when the scale
        // really changes. A change in width alone keeps the same scale, so it needs no new layout.
        if ((w != oldw || h != oldh) && w > 0 && h > 0) {
            // icons are scaled so that the whole group fits the view height
            float oldScale = scale;
            scale = ((float) h) / overlapSize;
            if (Float.compare(scale, oldScale) != 0) {
                relayoutApps();
            }
        }
    }

    /**
     * Each icon gets a fixed fraction of iconSize times scale (1, 0.81, 0.64, 0.53), with margins
     * and 24% padding taken from its own width, so the cluster keeps its shape at any scale. For
     * example, iconSize 100 at scale 1 makes mApp1 100 px wide with top margin -60 and padding 24.
     */
    private void relayoutApps() {
        ViewGroup.MarginLayoutParams params;

        params = (ViewGroup.MarginLayoutParams) mApp1.getLayoutParams();
        params.width = Math.round(iconSize * scale);
        params.height = params.width;
        params.topMargin = Math.round(params.width * -0.6f);
        mApp1.setLayoutParams(params);
        int padding = Math.round(params.width * 0.24f);
        mApp1.setPadding(padding, padding, padding, padding);

        params = (ViewGroup.MarginLayoutParams) mApp2.getLayoutParams();
        params.width = Math.round(iconSize * 0.81f * scale);
        params.height = params.width;
        params.topMargin = Math.round(params.width * -0.84f);
        params.leftMargin = Math.round(params.width * -0.67f);
        mApp2.setLayoutParams(params);
        padding = Math.round(params.width * 0.24f);
        mApp2.setPadding(padding, padding, padding, padding);

        params = (ViewGroup.MarginLayoutParams) mApp3.getLayoutParams();
        params.width = Math.round(iconSize * 0.64f * scale);
        params.height = params.width;
        params.topMargin = Math.round(params.width * -0.85f);
        params.rightMargin = Math.round(params.width * -0.82f);
        mApp3.setLayoutParams(params);
        padding = Math.round(params.width * 0.24f);
        mApp3.setPadding(padding, padding, padding, padding);

        params = (ViewGroup.MarginLayoutParams) mApp4.getLayoutParams();
        params.width = Math.round(iconSize * 0.53f * scale);
        params.height = params.width;
        params.topMargin = Math.round(params.width * -0.46f);
        params.leftMargin = Math.round(params.width * -1.39f);
        mApp4.setLayoutParams(params);
        padding = Math.round(params.width * 0.24f);
        mApp4.setPadding(padding, padding, padding, padding);

        params = (ViewGroup.MarginLayoutParams) mAppCount.getLayoutParams();
        params.width = Math.round(countBadgeSize * scale);
        params.height = params.width;
        params.leftMargin = Math.round(params.width * -0.55f);
        mAppCount.setLayoutParams(params);

        // getDimension already returns pixels, so the scaled value is applied in px units.
        mAppCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.round(countTextSize * scale));
    }


    /**
     * packageNames may hold at most four entries, since loadIcons indexes appViews by position.
     * shownAppCount is only the badge text and may differ from the list size.
     */
    public void setRunningApps(List<String> packageNames, int shownAppCount, boolean animate) {
        updateVisibility(packageNames.size());
        mAppCount.setText(String.valueOf(shownAppCount));

        loadIcons(packageNames, animate);
    }

    private void updateVisibility(int appCount) {
        // Badge and first icon appear together once there is at least one app. With two apps, the
        // badge, mApp1 and mApp2 show and the other two turn INVISIBLE, which keeps their layout
        // space.
        int visibility = appCount >= 1 ? VISIBLE : INVISIBLE;
        mAppCount.setVisibility(visibility);
        mApp1.setVisibility(visibility);

        mApp2.setVisibility(appCount >= 2 ? VISIBLE : INVISIBLE);
        mApp3.setVisibility(appCount >= 3 ? VISIBLE : INVISIBLE);

        mApp4.setVisibility(appCount >= 4 ? VISIBLE : INVISIBLE);
    }

    private void loadIcons(List<String> packageNames, boolean animate) {
        int appCount = packageNames.size();
        for (int i = 0; i < appCount; i++) {
            final ImageView imageView = appViews.get(i);
            final String packageName = packageNames.get(i);
            // When loadIcon returns false, the view falls back to a white placeholder, faded in if
            // animating and set directly if not.
            if (!mAppIconLoader.loadIcon(packageName, new MultiIconLoadCallback(this, animate, imageView))) {
                if (animate) {
                    setIconWithTransition(imageView, null); // clear current icon
                } else {
                    imageView.setImageDrawable(new ColorDrawable(Color.WHITE));
                }
            }
        }
    }

    private void setIconWithTransition(ImageView imageView, Drawable drawable) {
        Object oldTag = imageView.getTag();
        // The tag holds the drawable last faded to, or null for the placeholder. Asking again for
        // the same target returns early, so the same fade does not restart.
        if ((oldTag == null && drawable == null) || (oldTag != null && drawable != null && oldTag.equals(drawable))) {
            return;
        }
        // A missing old or new image is replaced with white, so the TransitionDrawable always gets
        // two layers.
        Drawable oldDrawable = imageView.getDrawable();
        if (oldDrawable == null) {
            oldDrawable = new ColorDrawable(Color.WHITE);
        }
        Drawable newDrawable = drawable;
        if (newDrawable == null) {
            newDrawable = new ColorDrawable(Color.WHITE);
        }
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{oldDrawable, newDrawable});
        // Without cross-fade, the first layer would stay opaque under the incoming one.
        transitionDrawable.setCrossFadeEnabled(true);
        imageView.setImageDrawable(transitionDrawable);
        imageView.setTag(drawable);
        transitionDrawable.startTransition(100);
    }

    public void fadeOutCount() {
        // Only the alpha is animated; the view itself is passed to FadeOutListener.
        mAppCount.animate().alpha(0).setListener(new FadeOutListener(this));
    }

    public void animateAppRemoval(int positionToFading, String packageName, AppRemovalCallback callback) {
        ImageView imageView = appViews.get(positionToFading);
        // smaller icons grow more so that all of them end at the same size
        float multiplier;
        // Smaller icons get a bigger multiplier, so all reach the same final size. For example,
        // position 2 uses 1/0.64, about 1.56, and times 3 gives about 4.69. At 0.64 of full size,
        // that ends at 3 times mApp1.
        switch (positionToFading) {
            case 1:
                multiplier = 1 / 0.81f;
                break;
            case 2:
                multiplier = 1 / 0.64f;
                break;
            case 3:
                multiplier = 1 / 0.53f;
                break;
            default:
                multiplier = 1;

        }

        // The duration is 500 ms times animationDurationFactor; for example, factor 0.5 gives 250
        // ms.
        imageView.animate()
                .scaleY(multiplier * 3)
                .scaleX(multiplier * 3)
                .alpha(0)
                .setDuration((long) (animationDurationFactor * 500))
                .setListener(new RemovalAnimationListener(this, packageName, imageView, callback, positionToFading));
    }

    /**
     * bringToFront moves a child to the end of the draw order, so the last call ends on top. For a
     * given position, the other three icons are raised and the faded one is left beneath them. For
     * example, position 1 raises mApp1, mApp4 and mApp3, so mApp3 ends topmost. Positions other
     * than 0 to 3 change nothing.
     */
    final void stackAppViews(int positionToFading) {
        switch (positionToFading) {
            case 0:
                mApp4.bringToFront();
                mApp3.bringToFront();
                mApp2.bringToFront();

                break;
            case 1:
                mApp1.bringToFront();
                mApp4.bringToFront();
                mApp3.bringToFront();
                break;
            case 2:
                mApp2.bringToFront();
                mApp1.bringToFront();
                mApp4.bringToFront();
                break;
            case 3:
                mApp3.bringToFront();
                mApp2.bringToFront();
                mApp1.bringToFront();
                break;
        }
    }


    /**
     * Resets the view to white at once, then asks the loader. If loadIcon returns false, the
     * placeholder call may return early when the tag is already null.
     */
    private void setIconFromPackage(ImageView imageView, String packageName) {
        imageView.setImageDrawable(new ColorDrawable(Color.WHITE));
        if (!mAppIconLoader.loadIcon(packageName, new SingleIconLoadCallback(this, imageView))) {
            setIconWithTransition(imageView, null); // clear current icon
        }
    }

    public void setAnimationDurationFactor(float factor) {
        animationDurationFactor = factor;
    }


}
