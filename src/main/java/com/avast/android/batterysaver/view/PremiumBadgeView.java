package com.avast.android.batterysaver.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.main.MainPagerAdapter;
import com.avast.android.batterysaver.app.subscription.PurchaseActivity;
import com.avast.android.batterysaver.core.EventBuilder;
import com.avast.android.batterysaver.core.FacebookTracker;
import com.avast.android.batterysaver.core.LoggingWriter;
import com.avast.android.batterysaver.core.PremiumPromoClickEvent;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.core.TrackerEventType;
import com.avast.android.subscription.premium.PremiumService;
import com.avast.android.subscription.premium.model.PromoConfig;

import javax.inject.Inject;

/**
 * Badge shown on the page given by MainPagerAdapter.getSelectedPosition. It fades and slides away
 * as the pager scrolls off that page, and stays hidden while the user is premium.
 */
public class PremiumBadgeView extends FrameLayout
        implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private ViewPager viewPager;

    @BindView(R.id.premium_badge_icon)
    ImageView vIconView;

    @BindView(R.id.premium_badge_subtitle)
    TextView vSubtitleView;

    @Inject
    PremiumService mPremiumService;

    @Inject
    Tracker mTracker;

    @Inject
    FacebookTracker mFacebookTracker;

    @Inject
    LoggingWriter mConversionFunnelTracker;

    private boolean animating;
    private int currentPosition;

    /**
     * Until this is true, page callbacks leave visibility alone. It is set when premium hides the
     * badge, when updateBadge runs off the badge page, after the intro animation ends, and when
     * the badge is shown without animation.
     */
    private boolean needsUpdate;

    public PremiumBadgeView(Context context) {
        this(context, null, 0);
    }

    public PremiumBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PremiumBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public PremiumBadgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public void onClick(View v) {
        PurchaseActivity.launch(getContext(), "PURCHASE_HOMESCREEN_UPGRADE_BADGE");

        // The purchase screen always opens. The click is tracked only when the promo config is
        // valid.
        PromoConfig config = mPremiumService.getPromoConfig();
        if (config.isValid()) {
            String discountTier = String.valueOf(config.getDiscountTier());
            EventBuilder eventBuilder = new EventBuilder()
                    .setDiscountTier(discountTier)
                    .setCampaign(config.getCampaign());
            mTracker.trackEvent(new PremiumPromoClickEvent(eventBuilder), new TrackerEventType[]{mFacebookTracker});
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Checked on every scroll so a premium user never sees the badge reappear.
        if (mPremiumService.isPremium()) {
            needsUpdate = true;
            hide();
            return;
        }
        updatePosition(position, positionOffset);
        float offset = positionOffset;
        if (animating || !needsUpdate) {
            return;
        }
        float positionInTransit = offset;
        // Scrolling from currentPosition toward the page on its left reports the left page with a
        // rising offset. Example: current 2, position 1, offset 0.8 gives 0.2 still in transit.
        if (currentPosition != position && offset > 0.0f) {
            positionInTransit = 1.0f - offset;
        }
        if (currentPosition != MainPagerAdapter.getSelectedPosition(getContext())
                || positionInTransit > 0.5d) {
            setVisibility(View.INVISIBLE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Folds the offset around the midpoint, e.g. 0.7 becomes 0.3. applyTransition hides the
        // badge above 0.2.
        if (offset > 0.5f) {
            offset = 1.0f - offset;
        }
        applyTransition(offset);
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        // While the intro animation runs, page callbacks do not interfere with it.
        if (animating || !needsUpdate) {
            return;
        }
        if (currentPosition != MainPagerAdapter.getSelectedPosition(getContext())) {
            setVisibility(View.INVISIBLE);
            return;
        }
        setVisibility(View.VISIBLE);
        // 0 means full icon scale, full alpha and no shift.
        applyTransition(0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void init() {
        // Injection comes first because later steps and callbacks use the injected services. The
        // badge starts hidden until updateBadge shows it.
        BatterySaverApplication.fromContext(getContext()).getComponent().inject(this);

        setBadgeBackgroundDrawable(R.drawable.bg_premium_badge);

        setClickable(true);
        setOnClickListener(this);
        View view = inflate(getContext(), R.layout.view_premium_badge, this);
        ButterKnife.bind(this, view);

        hide();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
    }

    public void showSubtitle(String subtitle) {
        vSubtitleView.setText(subtitle);
        vSubtitleView.setVisibility(View.VISIBLE);
    }

    public void hideSubtitle() {
        vSubtitleView.setVisibility(View.GONE);
    }

    public void setPromoIcon(int resId) {
        vIconView.setImageResource(resId);
    }

    public void updateBadge(boolean animate) {
        // setViewPager must have been called first. Off the badge page, it only marks needsUpdate
        // so that later page callbacks handle visibility.
        if (viewPager.getCurrentItem() == MainPagerAdapter.getSelectedPosition(getContext())) {
            if (mPremiumService.isPremium()) {
                needsUpdate = true;
                hide();
            } else {
                animateIn(animate);
            }
        } else {
            needsUpdate = true;
        }
    }

    public void animateIn(boolean animate) {
        // An already visible badge is not animated again.
        if (getVisibility() == View.VISIBLE) {
            return;
        }

        if (animate) {
            // Runs the offset from 0.2 (fully transparent, shifted one width right) to 0 (in
            // place) after a 500 ms delay.
            ValueAnimator animator = ValueAnimator.ofFloat(0.2f, 0f);
            animator.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
            animator.setStartDelay(500);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float offset = (Float) animation.getAnimatedValue();
                    applyTransition(offset);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animating = false;
                    // From here on, page callbacks drive the badge.
                    needsUpdate = true;
                }
            });
            animator.start();
        } else {
            setVisibility(View.VISIBLE);
            // Without the intro animation, page callbacks drive the badge at once.
            needsUpdate = true;
        }
    }

    public void hide() {
        setVisibility(View.INVISIBLE);
    }

    private void updatePosition(int position, float positionOffset) {
        // A diff of 0 or 1 is a scroll between currentPosition and its left neighbour, so
        // currentPosition is kept until the offset settles at 0. Example: current 3, position 2,
        // offset 0.4 keeps 3. Larger or negative jumps resync at once.
        int diff = currentPosition - position;
        if (diff > 1 || diff < 0) {
            currentPosition = position;
        } else if (positionOffset == 0.0f) {
            currentPosition = position;
        }
    }

    /**
     * The icon shrinks over offsets 0 to 0.05 (0.025 gives scale 0.5). The badge fades and slides
     * over 0 to 0.2 (0.1 gives alpha 0.5, shifted half its width).
     */
    private void applyTransition(float offset) {
        if (offset > 0.05f) {
            vIconView.setVisibility(INVISIBLE);
        } else {
            float iconProgress = offset / 0.05f;
            vIconView.setScaleX(1f - iconProgress);
            vIconView.setScaleY(1f - iconProgress);
            vIconView.setVisibility(VISIBLE);
        }
        if (offset > 0.2f) {
            setVisibility(INVISIBLE);
        } else {
            float badgeProgress = offset / 0.2f;
            setAlpha(1f - badgeProgress);
            setTranslationX(badgeProgress * getWidth());
            setVisibility(VISIBLE);
        }
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    private void setBadgeBackgroundDrawable(int drawableId) {
        Drawable d = getResources().getDrawable(drawableId);
        // setBackground exists from API 16. Older versions use the deprecated setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(d);
        } else {
            setBackgroundDrawable(d);
        }
    }
}
