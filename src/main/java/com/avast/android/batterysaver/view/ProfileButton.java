package com.avast.android.batterysaver.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.Styleables;
import com.avast.android.batterysaver.core.ActiveProfileChangedEvent;
import com.avast.android.batterysaver.core.ColorResources;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.OpenProfileSettingsEvent;
import com.avast.android.batterysaver.core.ProfileProtos.Profile;
import com.avast.android.batterysaver.core.StartProfileTapEvent;
import com.avast.android.batterysaver.core.StopProfileTapEvent;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.profile.ProfileTriggerUtils;
import com.avast.android.batterysaver.profile.ProfileType;
import com.avast.android.batterysaver.util.ViewAnimations;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Card-style button for one built-in profile. It is collapsed or expanded, and it listens on the
 * event bus only while attached to a window.
 */
public class ProfileButton extends FrameLayout {

    @BindView(R.id.profile_button_container)
    RelativeLayout mContainer;
    @BindView(R.id.profile_button_icon)
    ImageView mIcon;
    @BindView(R.id.profile_button_title)
    TextView mTitle;
    @BindView(R.id.profile_button_status)
    TextView mStatus;
    @BindView(R.id.profile_button_trigger)
    TextView mTrigger;
    @BindView(R.id.profile_button_delimiter)
    View mDelimiter;
    @BindView(R.id.profile_button_actions_container)
    View mActionsContainer;
    @BindView(R.id.profile_button_start)
    TextView mStart;
    @BindView(R.id.profile_button_settings)
    TextView mSettings;

    @Inject
    ActiveProfileManager mProfileManager;

    @Inject
    ProfileRepository mProfileLoaderHelper;

    @Inject
    EventBus mBus;

    @Inject
    Tracker mTracker;

    private Context context;

    private Profile profile;

    private ProfileButtonListener listener;

    private boolean expanded = false;

    private int collapsedHeight;
    private int expandedHeight;

    private int collapsedIconWidth;
    private int expandedIconWidth;
    private int collapsedIconHeight;
    private int expandedIconHeight;

    private ColorStateList startButtonColor;
    private ColorStateList stopButtonColor;
    private int disabledColor;

    private final ExpandAnimation expandAnimation = new ExpandAnimation();

    private final CollapseAnimation collapseAnimation = new CollapseAnimation();

    private String profileId;
    private int iconResId;
    private int inactiveBackgroundResId;
    private int activeBackgroundResId;
    private int activeStatusColor;

    private int activeDelimiterMargin;

    public ProfileButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // Injection must come first, because readAttributes uses mProfileLoaderHelper to load the
        // profile.
        BatterySaverApplication.fromContext(context).getComponent().inject(this);

        // Order matters. readAttributes sets profile and iconResId, which initViews needs.
        // captureIconSizes reads mIcon, which exists only after initViews inflates and binds the
        // views.
        readAttributes(context, attrs, defStyleAttr);
        makeClickable();
        initViews(context);
        captureIconSizes();

        // The active profile's button starts expanded; the default profile's button is expanded
        // when no profile or the disabled profile is active.
        String activeProfileName = mProfileManager.getActiveProfileName();
        boolean isSmart = (activeProfileName != null && !activeProfileName.equals(ProfileType.DISABLED.getName())) || !profile.getName().equals(ProfileType.DEFAULT.getName());
        if (isSmart) {
            if (activeProfileName != null && activeProfileName.equals(profile.getName())) {
                expand(false);
            }
        } else {
            expand(false);
        }
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);

        // The cast requires the delimiter's parent to give it margin layout params; otherwise this
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams delimiterParams = (ViewGroup.MarginLayoutParams) mDelimiter.getLayoutParams();
        if (activated) {
            // A resource id of 0 means the attribute was not set, so the background is left
            // unchanged.
            if (activeBackgroundResId != 0) {
                mContainer.setBackgroundResource(activeBackgroundResId);
            }
            mStatus.setText(getContext().getString(R.string.profile_active).toLowerCase(Locale.getDefault()));
            mStatus.setVisibility(VISIBLE);
            mStatus.setTextColor(activeStatusColor);

            // While active, the delimiter is inset by grid_1 on each side. setLayoutParams below
            // is needed to apply the new margins.
            delimiterParams.leftMargin = activeDelimiterMargin;
            delimiterParams.rightMargin = activeDelimiterMargin;
        } else {
            if (activeBackgroundResId != 0) {
                mContainer.setBackgroundResource(inactiveBackgroundResId);
            }
            mStatus.setVisibility(GONE);

            delimiterParams.leftMargin = 0;
            delimiterParams.rightMargin = 0;
        }
        mDelimiter.setLayoutParams(delimiterParams);
    }

    public ProfileButton(Context context) {
        this(context, null);
    }

    public ProfileButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.profileButtonStyle);
    }

    /**
     * The indices 0 to 6 must match the attribute order in
     * Styleables.StyleableResources.ProfileButton. They are: 0 icon, 1 profile id, 2 collapsed
     * height, 3 expanded height, 4 inactive background, 5 active background, 6 active status
     * color.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray attributeArray = context.obtainStyledAttributes(attrs,
                Styleables.StyleableResources.ProfileButton,
                defStyleAttr,
                0);

        // profile id given either as a string resource or as a literal string
        int profileIdResId = attributeArray.getResourceId(1, 0);
        if (profileIdResId != 0) {
            profileId = context.getString(profileIdResId);
        } else {
            profileId = attributeArray.getString(1);
        }

        if (profileId != null) {
            ProfileType profileType = ProfileType.fromName(profileId);
            // An id that names no ProfileType fails construction.
            if (profileType == null) {
                throw new IllegalStateException("Existing profile id must be set.");
            }
            profile = mProfileLoaderHelper.getBuiltInProfile(profileType);
        }

        // When the attribute is absent, the heights fall back to the dimension resources.
        collapsedHeight = attributeArray.getDimensionPixelSize(2, context.getResources().getDimensionPixelSize(R.dimen.profile_button_height));

        expandedHeight = attributeArray.getDimensionPixelSize(3, context.getResources().getDimensionPixelSize(R.dimen.profile_button_expanded_height));

        setContentDescription(profile.getDisplayName());

        iconResId = attributeArray.getResourceId(0, 0);

        inactiveBackgroundResId = attributeArray.getResourceId(4, 0);
        activeBackgroundResId = attributeArray.getResourceId(5, 0);
        activeStatusColor = ColorResources.getColor(context, attributeArray.getResourceId(6, 0));

        startButtonColor = ColorResources.getColorStateList(context, R.color.text_profile_button_action_orange);
        stopButtonColor = ColorResources.getColorStateList(context, R.color.text_profile_button_action);
        disabledColor = ColorResources.getColor(context, R.color.grey_xdark_normal);

        activeDelimiterMargin = getResources().getDimensionPixelSize(R.dimen.grid_1);

        // Recycle only after the last read; the array must not be touched afterwards.
        attributeArray.recycle();
    }

    private void makeClickable() {
        setClickable(true);
        setFocusable(true);
    }

    private void initViews(Context context) {
        setClickable(true);
        setFocusable(true);

        inflate(context, R.layout.view_profile_button, this);
        // Binding must follow inflate, because views are looked up by id among the inflated
        // children.
        ButterKnife.bind(this);

        // With no icon attribute, the icon is hidden rather than left empty.
        if (iconResId != 0) {
            mIcon.setImageResource(iconResId);
        } else {
            mIcon.setVisibility(GONE);
        }
        // tint the icon with the active status color
        mIcon.setColorFilter(activeStatusColor, PorterDuff.Mode.SRC_IN);

        // These parts show only when expanded; expand() reveals them.
        mTrigger.setVisibility(GONE);

        mDelimiter.setVisibility(GONE);

        mActionsContainer.setVisibility(GONE);

        setOnClickListener(clickListener);

        mSettings.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a settings tap does nothing and nothing is tracked.
                if (listener != null) {
                    listener.onSettingsClicked(profile.getName());
                    mTracker.trackEvent(new OpenProfileSettingsEvent(getProfileLabel(profile.getName())));
                }
            }
        });

        refresh();
    }

    /**
     * Expects fixed pixel sizes in the layout. The expanded size is 1.33 times the collapsed size,
     * truncated: 48 px becomes (int) 63.84 = 63 px.
     */
    private void captureIconSizes() {
        collapsedIconWidth = mIcon.getLayoutParams().width;
        expandedIconWidth = (int) (collapsedIconWidth * 1.33f);

        collapsedIconHeight = mIcon.getLayoutParams().height;
        expandedIconHeight = (int) (collapsedIconHeight * 1.33f);
    }

    public void setListener(ProfileButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Expanding removes the toggle listener and clickability, so tapping an expanded button does
     * not collapse it. The listener is told before any animation starts.
     */
    public void expand(boolean animate) {
        setOnClickListener(null);
        setClickable(false);
        expanded = true;

        if (listener != null) {
            listener.onExpandStateChanged(this, animate);
        }

        // Running fades and the size animation are cancelled so an earlier transition cannot
        // overwrite this one.
        mTrigger.animate().cancel();
        mDelimiter.animate().cancel();
        mActionsContainer.animate().cancel();
        expandAnimation.cancel();
        expandAnimation.reset();
        mContainer.clearAnimation();

        if (animate) {
            ViewAnimations.fadeInIfHidden(mTrigger);
            ViewAnimations.fadeInIfHidden(mDelimiter);
            ViewAnimations.fadeInIfHidden(mActionsContainer);
            mContainer.startAnimation(expandAnimation);

        } else {
            // Without animation, everything jumps straight to the final expanded state.
            mTrigger.setAlpha(1.0f);
            mTrigger.setVisibility(VISIBLE);
            mDelimiter.setAlpha(1.0f);
            mDelimiter.setVisibility(VISIBLE);
            mActionsContainer.setAlpha(1.0f);
            mActionsContainer.setVisibility(VISIBLE);
            applyExpandProgress(1.0f);
        }
    }

    /**
     * setOnClickListener also makes the view clickable again. Unlike expand, no listener is
     * notified.
     */
    public void collapse(boolean animate) {
        setOnClickListener(clickListener);
        expanded = false;

        // Expanded-only parts disappear at once, without a fade.
        mTrigger.setVisibility(GONE);
        mDelimiter.setVisibility(GONE);
        mActionsContainer.setVisibility(GONE);

        expandAnimation.cancel();
        expandAnimation.reset();
        mContainer.clearAnimation();

        if (animate) {
            mContainer.startAnimation(collapseAnimation);
        } else {
            applyCollapseProgress(1.0f);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setEnabled(boolean enabled) {
        boolean wasEnabled = isEnabled();
        super.setEnabled(enabled);

        if (wasEnabled != enabled) {
            // The icon is dimmed to 40% only when the enabled state actually changes.
            mIcon.setAlpha(enabled ? 1f : 0.4f);
        }
    }

    /**
     * The first matching rule wins. The checks run in this order: neither auto-activate nor notify,
     * then the default profile without a trigger, then home or work with no usable trigger, then
     * the trigger description.
     */
    private String buildStatusText(Profile profile) {
        if (!profile.isAutoActivate() && !profile.isNotify()) {
            return context.getString(R.string.profile_not_enabled);
        } else if (!profile.hasTrigger() && profile.getName().equals(ProfileType.DEFAULT.getName())) {
            return context.getString(R.string.profile_when_no_other_is_set);
        } else if (ProfileTriggerUtils.isHomeOrWork(this.profile) && (!profile.hasTrigger() || ProfileTriggerUtils.getActiveTrigger(this.profile) == Profile.TriggerType.NONE)) {
            return context.getString(R.string.profile_configure_wifi_gps);
        } else {
            return ProfileTriggerUtils.getTriggerDescription(profile, getContext());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registration is tied to attachment, so a detached button gets no events. register and
        // unregister must stay paired.
        mBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        mBus.unregister(this);
    }

    @Subscribe
    public void onActiveProfileChanged(ActiveProfileChangedEvent event) {
        refresh();
    }

    /**
     * Reloads the profile from the repository on each call, so changes made elsewhere show up.
     */
    public void refresh() {
        profile = mProfileLoaderHelper.getBuiltInProfile(ProfileType.fromName(profileId));
        mTitle.setText(profile.getDisplayName() + " ");
        // This runs before the branch below, which may make mStatus visible again after
        // setActivated hid it.
        setActivated(mProfileManager.getActiveProfileName() != null && mProfileManager.getActiveProfileName().equals(profile.getName()));

        mTrigger.setText(buildStatusText(profile));

        // For the active profile the action stops it; otherwise the action starts it.
        if (mProfileManager.getActiveProfileName() != null && mProfileManager.getActiveProfileName().equals(profile.getName())) {
            mStart.setText(context.getString(R.string.profile_stop));
            mStart.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProfileManager.onProfileDeleted(profile.getName());
                    // Refreshes at once so the label switches to start right after stopping.
                    refresh();
                    mTracker.trackEvent(new StopProfileTapEvent(getProfileLabel(profile.getName())));
                }
            });
            mStart.setTextColor(stopButtonColor);
        } else {
            mStart.setText(context.getString(R.string.profile_start));
            mStart.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProfileManager.switchProfileManually(profile);
                    mTracker.trackEvent(new StartProfileTapEvent(getProfileLabel(profile.getName())));
                }
            });
            // When the profile is disabled, the status shows the disabled text in grey instead.
            if (profile.isEnabled()) {
                mStart.setTextColor(startButtonColor);
            } else {
                mStatus.setText(getContext().getString(R.string.profile_disabled).toLowerCase(Locale.getDefault()));
                mStatus.setVisibility(VISIBLE);
                mStatus.setTextColor(disabledColor);
            }
        }

        mStart.setEnabled(profile.isEnabled());
    }

    /**
     * Toggle used only while the button is collapsed; expand() removes it.
     */
    private View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (expanded) {
                collapse(true);
            } else {
                expand(true);
            }
        }
    };

    /**
     * Interpolates linearly from collapsed to expanded. For example, heights 100 and 160 at
     * progress 0.5 give 130. Title text goes from 16 to 24 sp and status text from 14 to 18 sp.
     */
    private void applyExpandProgress(float progress) {
        //icon
        mIcon.getLayoutParams().width = (int) (collapsedIconWidth + (expandedIconWidth - collapsedIconWidth) * progress);
        mIcon.getLayoutParams().height = (int) (collapsedIconHeight + (expandedIconHeight - collapsedIconHeight) * progress);

        //texts
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16 + 8 * progress);
        mStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 + 4 * progress);
        // The title and status heights follow the icon height.
        int baseline = mIcon.getLayoutParams().height;
        mTitle.getLayoutParams().height = baseline;
        mStatus.getLayoutParams().height = baseline;

        //container
        mContainer.getLayoutParams().height = (int) (collapsedHeight + (expandedHeight - collapsedHeight) * progress);
        // The layout params were changed in place, so a layout pass must be requested.
        mContainer.requestLayout();
    }

    /**
     * Mirrors applyExpandProgress: progress 1 gives the collapsed values. The sizes 24 to 16 sp
     * and 18 to 14 sp must stay in step with it.
     */
    private void applyCollapseProgress(float progress) {
        //icon
        mIcon.getLayoutParams().width = (int) (expandedIconWidth + (collapsedIconWidth - expandedIconWidth) * progress);
        mIcon.getLayoutParams().height = (int) (expandedIconHeight + (collapsedIconHeight - expandedIconHeight) * progress);

        //texts
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24 + -8 * progress);
        mStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18 + -4 * progress);
        int baseline = mIcon.getLayoutParams().height;
        mTitle.getLayoutParams().height = baseline;
        mStatus.getLayoutParams().height = baseline;

        //container
        mContainer.getLayoutParams().height = (int) (expandedHeight + (collapsedHeight - expandedHeight) * progress);
        mContainer.requestLayout();
    }

    public interface ProfileButtonListener {
        public void onSettingsClicked(String profileName);

        public void onExpandStateChanged(ProfileButton button, boolean animate);
    }

    /**
     * Runs for 200 ms. Each frame passes the interpolated time, from 0 to 1, to the outer view's
     * progress method.
     */
    public class ExpandAnimation extends Animation {

        public ExpandAnimation() {
            initDuration();
        }

        private void initDuration() {
            setDuration(200);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            applyExpandProgress(interpolatedTime);
        }
    }

    /**
     * Counterpart of ExpandAnimation, shrinking over 200 ms.
     */
    public class CollapseAnimation extends Animation {

        public CollapseAnimation() {
            initDuration();
        }

        private void initDuration() {
            setDuration(200);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            applyCollapseProgress(interpolatedTime);
        }
    }

    // label of the profile used in tracked events
    private String getProfileLabel(String profileId) {
        // The profileId must not be null. Names not listed here give "unknown".
        if (profileId.equals(ProfileType.DEFAULT.getName())) {
            return "smart";
        } else if (profileId.equals(ProfileType.SUPER_SAVING.getName())) {
            return "emergency";
        } else if (profileId.equals(ProfileType.NIGHT.getName())) {
            return "night";
        } else if (profileId.equals(ProfileType.WORK.getName())) {
            return "work";
        } else if (profileId.equals(ProfileType.HOME.getName())) {
            return "home";
        }

        return "unknown";
    }

}
