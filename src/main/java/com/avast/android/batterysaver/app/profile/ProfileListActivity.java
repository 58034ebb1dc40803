package com.avast.android.batterysaver.app.profile;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.burger.event.UiEventType;
import com.avast.android.batterysaver.profile.BuiltInProfile;
import com.avast.android.batterysaver.profile.ProfileLoaderHelper;
import com.avast.android.batterysaver.profile.ProfileManager;
import com.avast.android.batterysaver.proto.BatterySaverProto;
import com.avast.android.batterysaver.settings.SaverStateHelper;
import com.avast.android.batterysaver.settings.event.SaverStateEnabledChangedEvent;
import com.avast.android.batterysaver.tracking.events.AutomaticModeClickedTrackedEvent;
import com.avast.android.batterysaver.tracking.events.ProfileEditOpenTrackedEvent;
import com.avast.android.batterysaver.tracking.events.ProfileManuallyChangedTrackedEvent;
import com.avast.android.batterysaver.tutorial.Tutorial;
import com.avast.android.batterysaver.util.Dim;
import com.avast.android.batterysaver.util.GooglePlayServiceUtil;
import com.avast.android.batterysaver.view.BubbleLayout;
import com.avast.android.batterysaver.widget.DimView;
import com.avast.android.batterysaver.widget.ProfileSwitchingModeView;
import com.avast.android.batterysaver.widget.decorator.DividerItemDecoration;
import com.avast.android.dagger.HasComponent;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * Lists the built-in profiles and offers a manual/automatic switching toggle and a row that turns
 * the saver back on. It owns the ProfileActivityComponent that the adapter uses for its own
 * injection.
 */
public class ProfileListActivity extends BaseActivity implements ProfileListAdapter.OnProfileItemClickListener,
	HasComponent<ProfileActivityComponent> {

	/**
	 * These view fields are set by ProfileListActivity$$ViewInjector and stay null until the views
	 * are bound in onCreate.
	 */
	ProfileSwitchingModeView switchingModeView;

	TextView saverOffRow;

	RecyclerView recyclerView;

	private ProfileListAdapter adapter;

	@Inject ProfileManager mProfileManager;

	@Inject Bus mBus;

	@Inject ProfileLoaderHelper mProfileLoaderHelper;

	@Inject SaverStateHelper mSaverStateHelper;

	@Inject Tutorial mTutorial;

	private ProfileActivityComponent activityComponent;

	@Override
	public ProfileActivityComponent getComponent() {
		// Returns null until injectDependencies has run.
		return getActivityComponent();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_profile_list);

		ButterKnife.a(this);

		// setup actionbar
		ActionBar actionBar = getSupportActionBar();
		actionBar.b(true);
		actionBar.c(true);

		// The order matters. setUpViews needs activityComponent, because the adapter constructor
		// injects itself through it, and refreshList needs the adapter that setUpViews creates.
		setUpViews();
		refreshList();
		setUpTutorial();

		// Registered last so events arrive only after the views and the adapter exist. The
		// matching unregister is in onDestroy.
		mBus.b(this); // register activity to bus events
	}

	@Override
	protected void injectDependencies() {
		// Each activity instance gets a fresh component built on top of the application component.
		activityComponent = DaggerProfileActivityComponent.builder().applicationComponent(
			BatterySaverApplication.from(this).getApplicationComponent()).build();
		activityComponent.inject(this);
	}

	private void setUpViews() {
		adapter = new ProfileListAdapter(this, activityComponent);

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
		recyclerView.setAdapter(adapter);
		adapter.setItemClickListener(this);

		// init switching manual/automatic mode
		switchingModeView.setSwitchingMode(mProfileManager.isAutomaticSwitchingEnabled()
			? ProfileSwitchingModeView.SwitchingMode.AUTOMATIC : ProfileSwitchingModeView.SwitchingMode.MANUAL);
		switchingModeView.setOnModeChangedListener(new ProfileSwitchingModeView.OnModeChangedListener() {
			@Override
			public void onManualSelected() {
				// manual mode selected
				recyclerView.c();

				// The snapshot has to be taken before the mode or profile changes. The adapter
				// compares the old state with the new one to animate the difference, and
				// refreshList then rebinds the rows.
				snapshotAdapter();
				// Manual mode keeps whichever profile is active. When no id is active, the default
				// profile is used.
				BatterySaverProto.Profile activeProfile = findProfile(mProfileManager.getActiveProfileId());
				mProfileManager.applyProfile(activeProfile, false, null);
				refreshList();

				getTracker().trackEvent(new AutomaticModeClickedTrackedEvent(false));

				// BURGER
				getBurgerTracker().addEvent(UiEventType.MANUAL_MODE_ACTIVATED.toArray());
			}

			@Override
			public void onAutomaticSelected() {
				// automatic mode selected
				recyclerView.c();

				// Same order as the manual case: snapshot, then the change, then refresh.
				snapshotAdapter();
				mProfileManager.enableAutomaticSwitching();
				refreshList();

				getTracker().trackEvent(new AutomaticModeClickedTrackedEvent(true));
			}
		});

		// init battery saver off
		saverOffRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The saver is enabled only when the availability check passes. Otherwise the
				// click does nothing here.
				if (GooglePlayServiceUtil.checkAvailability(ProfileListActivity.this)) {
					mSaverStateHelper.setSaverStateEnabled(true);
					refreshList();
				}
			}
		});

		// The mode toggle stays disabled while rows animate, so a new snapshot cannot replace the
		// one the running animation uses.
		adapter.setAnimationListener(new ProfileListAdapter.OnItemsAnimationListener() {
			@Override
			public void onAnimationStart() {
				// disable mode switching view during animation
				switchingModeView.setEnabled(false);
			}

			@Override
			public void onAnimationEnd() {
				switchingModeView.setEnabled(true);
			}
		});
	}

	private void snapshotAdapter() {
		adapter.takeSnapshot();
	}

	private void refreshList() {
		adapter.refreshItems();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Refreshing on every resume shows changes made while this screen was hidden.
		refreshList();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnValue;
		switch (item.getItemId()) {
			case android.R.id.home: {
				// we need to handle up navigation ourselves
				finish();
				returnValue = true;
				break;
			}
			default:
				returnValue = super.onOptionsItemSelected(item);
		}
		return returnValue;
	}

	@Override
	protected String getScreenName() {
		return "profile_list";
	}

	@Subscribe
	public void onSaverStateEnabledChange(SaverStateEnabledChangedEvent event) {
		// Only the saver-off row is toggled here. The adapter handles its own copy of this event.
		if (event.getSaverEnabled()) {
			// enabled
			saverOffRow.setVisibility(View.GONE);
		} else {
			// disabled
			saverOffRow.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onProfileClick(String profileName, View anchorView) {
		ProfileActivity.start(this, profileName, ProfileFragment.InvokedFrom.ANY);

		getTracker().trackEvent(new ProfileEditOpenTrackedEvent(profileName));

		// BURGER
		if (profileName.equals(BuiltInProfile.DEFAULT.getId())) {
			getBurgerTracker().addEvent(UiEventType.DEFAULT_PROFILE_OPENED.toArray());
		}

		dismissTutorial();
	}

	/**
	 * The adapter calls this for a text tap, and only when no animation is running. It applies the
	 * tapped profile and offers the tutorial anchored on that row.
	 */
	@Override
	public void onProfileLongClick(String profileName, View anchorView) {
		recyclerView.c();

		snapshotAdapter();

		mProfileManager.applyProfile(findProfile(profileName), false, null);
		showTutorial(profileName, anchorView);
		refreshList();

		getTracker().trackEvent(new ProfileManuallyChangedTrackedEvent(profileName));
	}

	private void setUpTutorial() {
		mTutorial.setName("profile_list");
		mTutorial.addStep("approve_profile");
	}

	private void showTutorial(String profileName, final View contentView) {

		// find active profile for details
		final BatterySaverProto.Profile activeProfile = findProfile(profileName);
		// The profile notes serve as its display label in the tutorial texts.
		final String profileLabel = activeProfile.getNotes();

		final Dim dim = new Dim(ProfileListActivity.this);

		mTutorial.setListener(new Tutorial.TutorialListener() {
			@Override
			public void onStepChanged(Tutorial tutorial, String step) {
				if ("approve_profile".equals(step)) {
					BubbleLayout tutorialLayout = (BubbleLayout) getLayoutInflater().inflate(
						R.layout.layout_tutorial_approve_profile, null);
					// update texts
					TextView message1View = (TextView) tutorialLayout.findViewById(R.id.message1);
					message1View.setText(getString(R.string.l_profile_tutorial_activated_manually, profileLabel));
					TextView message2View = (TextView) tutorialLayout.findViewById(R.id.message2);
					message2View
						.setText(getString(R.string.l_profile_tutorial_configure_profile, profileLabel, profileLabel));
					// register listener on action button
					View action = tutorialLayout.findViewById(R.id.action);
					action.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dismissTutorial();
						}
					});
					// set layout params to match parent
					tutorialLayout
						.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

					// set specific alignment
					tutorialLayout.setGravity(Gravity.RIGHT);

					dim.setHighlightedView(contentView);
					dim.setBubbleView(tutorialLayout);

					// position arrow
					int[] coords = new int[2];
					contentView.getLocationOnScreen(coords);
					Rect rect = new Rect();
					contentView.getWindowVisibleDisplayFrame(rect);
					// These are the space above and below the view inside the visible frame.
					// Example: frame top 50, frame height 1000, view on screen at y 650 with
					// height 100. Then viewYTop = 600 and viewYBottom = 1000 - 600 - 100 = 300, so
					// the bubble goes above the view with its arrow pointing down.
					int viewYTop = coords[1] - rect.top;
					int viewYBottom = rect.height() - viewYTop - contentView.getHeight();

					boolean topArrow = viewYTop > viewYBottom;
					tutorialLayout
						.setArrowOrientation(topArrow ? BubbleLayout.ArrowOrientation.DOWN : BubbleLayout.ArrowOrientation.UP);

					dim.setPosition(topArrow ? DimView.Position.TOP : DimView.Position.BOTTOM);
					dim.setStyle(DimView.Style.FILL);
					// Touches on the highlighted row are passed on to it, so the row still reacts
					// under the dim layer.
					dim.setOnHighlightedViewTouchListener(new DimView.OnHighlightedViewTouchListener() {
						@Override
						public void onHighlightedViewTouch(MotionEvent event) {
							contentView.dispatchTouchEvent(event);
						}
					});
					dim.show();
				}
			}

			@Override
			public void onTutorialFinished(Tutorial tutorial) {
				dim.dismiss();
			}
		});

		// The tutorial starts only once: it must not be running or finished, and the profile must
		// not be hidden.
		if (!mTutorial.isStarted() && !mTutorial.isFinished() && !activeProfile.getHidden()) {
			mTutorial.start();
		}
	}

	private void dismissTutorial() {
		// Does nothing when the tutorial is not running.
		if (mTutorial.isStarted()) {
			mTutorial.completeStep();
		}
	}

	private BatterySaverProto.Profile findProfile(String profileName) {
		// A null name falls back to the default profile. DEFAULT is also passed as the template
		// when the profile has to be created.
		if (profileName == null) {
			profileName = BuiltInProfile.DEFAULT.getId();
		}

		return mProfileLoaderHelper.loadOrCreateProfile(profileName, BuiltInProfile.DEFAULT);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Must match the register call in onCreate.
		mBus.c(this); // unregister activity from bus events
	}

	@Override
	public void onBackPressed() {
		// if tutorial is shown, hide it instead of finishing activity
		if (mTutorial.isStarted()) {
			dismissTutorial();
		} else {
			super.onBackPressed();
		}
	}

	public ProfileActivityComponent getActivityComponent() {
		return activityComponent;
	}
}
