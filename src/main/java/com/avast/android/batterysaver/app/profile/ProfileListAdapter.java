package com.avast.android.batterysaver.app.profile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.profile.BuiltInProfile;
import com.avast.android.batterysaver.profile.ProfileLoaderHelper;
import com.avast.android.batterysaver.profile.ProfileManager;
import com.avast.android.batterysaver.profile.ProfileTriggerTypeHelper;
import com.avast.android.batterysaver.profile.event.ActiveProfileChangedEvent;
import com.avast.android.batterysaver.proto.BatterySaverProto;
import com.avast.android.batterysaver.settings.event.SaverStateEnabledChangedEvent;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows one row per BuiltInProfile, in enum order. Rows animate between a snapshot taken before a
 * change and the state after it.
 */
public class ProfileListAdapter extends RecyclerView.Adapter implements ProfileListRowViewHolder.OnRowClickListener {

	@Inject ProfileManager mProfileManager;

	@Inject ProfileLoaderHelper mProfileLoaderHelper;

	@Inject ProfileListAnimationHelper mAnimationHelper;

	@Inject Bus mBus;

	private final Drawable checkedIcon;
	private final Drawable uncheckedIcon;

	private Context context;

	private LayoutInflater inflater;

	private List<BatterySaverProto.Profile> profiles;

	// flags to know what changed when refreshing items
	private String activeProfile;
	/**
	 * previousProfile and previousAutomatic are non-null only between takeSnapshot and
	 * resetSnapshot. A null previousAutomatic means there is no snapshot.
	 */
	private String previousProfile;
	private Boolean previousAutomatic;
	private boolean saverEnabled;
	private boolean snapshotPending;
	private boolean refreshPending;

	private OnProfileItemClickListener itemClickListener;
	private OnItemsAnimationListener animationListener;

	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createRow(parent, viewType);
	}

	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindRow((ProfileListRowViewHolder) holder, position);
	}

	public ProfileListAdapter(Context context, ProfileActivityComponent profileActivityComponent) {
		// The application context is kept for strings and resources, while the inflater uses the
		// passed context and its theme.
		this.context = context.getApplicationContext();
		// Injection must happen before mAnimationHelper and mBus are used below.
		profileActivityComponent.inject(this);
		this.inflater = LayoutInflater.from(context);
		profiles = new ArrayList<BatterySaverProto.Profile>();

		mAnimationHelper.setCallback(new ProfileListAnimationHelper.ProfileListAnimationCallback() {
			@Override public void onAnimationStarted() {
				if (animationListener != null) {
					animationListener.onAnimationStart();
				}
			}

			@Override public void onAnimationFinished() {
				if (animationListener != null) {
					animationListener.onAnimationEnd();
				}

				// animation is over - reset snapshot variables (final state)
				resetSnapshot();
				if (refreshPending) {
					refreshPending = false;
					refreshItems();
				}
			}
		});

		// resources
		checkedIcon = context.getResources().getDrawable(R.drawable.ic_check_white_24dp);
		uncheckedIcon = context.getResources().getDrawable(R.drawable.ic_check_circle_white_24dp);

		mBus.b(this); // register here
	}

	@Override public int getItemCount() {
		return profiles.size();
	}

	public ProfileListRowViewHolder createRow(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.cardview_profile_list_row, parent, false);

		ProfileListRowViewHolder holder = new ProfileListRowViewHolder(view);
		holder.setOnRowClickListener(this);

		return holder;
	}

	public void bindRow(ProfileListRowViewHolder holder, int position) {
		boolean current;
		BatterySaverProto.Profile profile = profiles.get(position);

		String profileId = profile.getName();
		boolean automatic = mProfileManager.isAutomaticSwitchingEnabled();
		// A null or empty active id marks no row as current.
		current = !TextUtils.isEmpty(activeProfile) && profileId.equals(activeProfile);
		boolean checked = saverEnabled && current;
		boolean previous = !TextUtils.isEmpty(previousProfile) && profileId.equals(previousProfile);
		boolean isDefaultProfile = profileId.equals(BuiltInProfile.DEFAULT.getId());

		// populate views with data from profile object
		holder.title.setText(profile.getNotes());

		// sub-title
		if (isDefaultProfile) {
			// don't show sub-title for "Default" profile
			holder.setSubtitle((String) null);
		} else if (profile.getActive() && profile.getHidden()) {
			holder.setSubtitle(ProfileTriggerTypeHelper.getTriggerLabel(profile, context));
		} else {
			holder.setSubtitle(context.getString(R.string.l_profile_list_tap_to_edit_profile));
		}

		// can it respond to click?
		holder.textContainer.setClickable(saverEnabled && !automatic && !current);

		// is icon check mark visible?
		boolean visible = shouldShowCheck(automatic, checked);

		// indicate if profile is active
		holder.iconChecked.setImageDrawable(checked ? checkedIcon : uncheckedIcon);
		holder.iconChecked.setAlpha(1f);
		holder.iconChecked.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

		// but hide tmp icon
		holder.iconCheckedTmp.setVisibility(View.INVISIBLE);
		holder.iconCheckedTmp.setScaleX(1f);
		holder.iconCheckedTmp.setScaleY(1f);

		// adjust title left margin to be aligned with text if needed
		holder.setTitleLeftMargin(visible ? context.getResources().getDimensionPixelSize(R.dimen.profile_list_icon_size)
			: 0);

		// properly reset subtitles
		holder.subtitle.setAlpha(1f);
		// hide subtitle if state is manual or default profile is set
		holder.subtitle.setVisibility(automatic && !isDefaultProfile ? View.VISIBLE : View.GONE);

		// Without a snapshot the row binds without animation. Clearing the snapshot here also
		// stops animation for every row bound after this one.
		if (canAnimateChanges()) {
			// animate what changed
			boolean autoDiff = previousAutomatic != automatic;
			boolean profileDiff = !activeProfile.equals(previousProfile);

			// A mode change animates the whole row. A profile change alone animates only the check
			// mark.
			if (autoDiff && profileDiff || autoDiff) {
				mAnimationHelper.animateRow(holder, automatic, checked, isDefaultProfile, profileDiff, previous);
			} else {
				mAnimationHelper.animateCheck(holder, checked, previous);
			}
		} else {
			// nothing to animate - cleanup snapshot
			resetSnapshot();
		}
	}

	/**
	 * Saver on with automatic mode: only the checked row shows the mark. Saver on with manual
	 * mode: every row shows it. Saver off: every row in manual mode, none in automatic.
	 */
	private boolean shouldShowCheck(boolean automatic, boolean checked) {
		boolean returnValue;
		// should show check mark?
		if (saverEnabled) {
			// BS turned on
			if (automatic) {
				// automatic mode - only for the checked profile
				returnValue = checked;
			} else {
				// manual mode
				returnValue = true;
			}
		} else {
			// BS turned off
			returnValue = !automatic;
		}
		return returnValue;
	}

	private boolean canAnimateChanges() {
		// have snapshot of the data & at least android 4.1
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && previousProfile != null
			&& previousAutomatic != null && snapshotPending;
	}

	private void resetSnapshot() {
		snapshotPending = false;
		previousProfile = null;
		previousAutomatic = null;
	}

	@Override public void onIconClick(int position, View anchorView) {
		if (itemClickListener != null) {
			itemClickListener.onProfileClick(profiles.get(position).getName(), anchorView);
		}
	}

	@Override public void onTextClick(int position, View anchorView) {
		// Taps are ignored while rows animate.
		if (itemClickListener != null && !isAnimating()) {
			itemClickListener.onProfileLongClick(profiles.get(position).getName(), anchorView);
		}
	}

	@Subscribe public void onActiveProfileChanged(ActiveProfileChangedEvent event) {
		refreshItems();
	}

	@Subscribe public void onSaverStateEnabledChange(SaverStateEnabledChangedEvent event) {
		saverEnabled = event.getSaverEnabled();
		refreshItems();
	}

	void refreshItems() {
		// While rows animate, the refresh is deferred. Repeated requests collapse into the single
		// refresh run when the animation finishes.
		if (isAnimating()) {
			refreshPending = true;
		} else {
			activeProfile = mProfileManager.getActiveProfileId();
			loadProfiles();
			c();
		}
	}

	/**
	 * Must be called before the profile or mode changes. It records the state that the animation
	 * starts from.
	 */
	void takeSnapshot() {
		snapshotPending = true;
		previousProfile = activeProfile;
		previousAutomatic = mProfileManager.isAutomaticSwitchingEnabled();
	}

	boolean isAnimating() {
		return mAnimationHelper.isAnimating();
	}

	private void loadProfiles() {
		// The list is cleared first, so repeated refreshes never duplicate rows. Missing profiles
		// are created from DEFAULT.
		profiles.clear();

		for (BuiltInProfile profileType : BuiltInProfile.values()) {
			BatterySaverProto.Profile profile = mProfileLoaderHelper.loadOrCreateProfile(profileType.getId(),
				BuiltInProfile.DEFAULT);
			profiles.add(profile);
		}
	}

	void setItemClickListener(OnProfileItemClickListener listener) {
		itemClickListener = listener;
	}

	void setAnimationListener(OnItemsAnimationListener animationListener) {
		this.animationListener = animationListener;
	}

	interface OnItemsAnimationListener {
		void onAnimationStart();

		void onAnimationEnd();
	}

	interface OnProfileItemClickListener {
		void onProfileClick(String profileName, View anchorView);

		void onProfileLongClick(String profileName, View anchorView);
	}
}
