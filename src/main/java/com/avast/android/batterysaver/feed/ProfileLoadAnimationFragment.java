/*
 * Shows a loading screen while a profile is being switched to. The screen has a header with the
 * profile's name, the profile's tinted icon, a background in the profile's color and a rotating,
 * shuffled sub-label; it also starts a feed load. The screen ends in one of two ways: the first
 * native-ad-loaded callback, or a 3-second timer. Either way, replaceWithProfileFeed switches the
 * active profile and puts ProfileFeedFragment in this fragment's place. Both runnables share one
 * Handler and are cancelled on back press and on ad load; the sub-label runnable is also cancelled
 * when the view is destroyed. The profile comes from the "profile_id" argument, so arguments must
 * be set before the view is created.
 */
package com.avast.android.batterysaver.feed;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.common.SpanHelper;
import com.avast.android.batterysaver.core.ColorResources;
import com.avast.android.batterysaver.core.ProfileProtos.Profile;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.profile.ProfileType;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.view.IndeterminateProgressView;
import com.avast.android.feed.Feed;
import com.avast.android.feed.OnFeedStatusChangedListener;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

public class ProfileLoadAnimationFragment extends BaseFragment implements OnFeedStatusChangedListener {

    TextView mHeader;

    TextView mSubLabel;

    IndeterminateProgressView mProgressView;

    private Unbinder unbinder;

    String[] subLabels;
    ArrayList<Integer> subLabelOrder;
    int subLabelIndex;

    @Inject
    ActiveProfileManager mProfileManager;

    @Inject
    Feed mFeed;

    @Inject
    ProfileRepository mProfileLoaderHelper;

    @Inject
    Settings2 mSettings;

    @Inject
    FeedParamsBuilder mFeedParamsBuilder;

    /**
     * Both runnables are posted to this one instance, so removeCallbacks on it is what cancels
     * them.
     */
    Handler handler = new Handler();

    @Override
    protected void injectDependencies() {
        // Fills the @Inject fields from the application component; onViewCreated, the feed
        // callbacks and the profile switch all read them.
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the flag on the hosting activity's window, so it affects the whole activity and not
        // just this fragment.
        setTranslucentStatusBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile_loading, container, false);
        // The unbinder is kept so onDestroyView can null the bound view fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected String getScreenName() {
        return "profile_feed_loading";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removing the runnable before unbind stops it from writing to mSubLabel after the field
        // has been set to null.
        handler.removeCallbacks(subLabelRunnable);

        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String profileName = getProfileName();
        ProfileType profileType = ProfileType.fromName(profileName);
        // The header shows the stored profile's display name, while the icon and background are
        // looked up by the raw "profile_id" string.
        Profile profile = mProfileLoaderHelper.getOrCreateProfile(profileName, profileType);

        mHeader.setText(formatHeader(R.string.profile_switch_header, profile.getName()));

        mProgressView.setImageResource(ProfileFeedFragment.profileIconResources.get(profileName));
        mProgressView.setColorFilter(ColorResources.getColor(getContext(), R.color.switch_profile_icon_color), PorterDuff.Mode.SRC_IN);

        startSubLabelRotation();
        view.setBackgroundResource(ProfileFeedFragment.profileColorResources.get(getProfileName()));

        // Registers this fragment as a feed listener, so onNativeAdsLoaded can end the wait before
        // the timer fires.
        loadFeed();

        // switch to the profile feed after 3 seconds at the latest
        handler.postDelayed(switchRunnable, 3000);
    }

    @Override
    public boolean handlesBackPress() {
        // stop everything related to the loading animation

        handler.removeCallbacks(switchRunnable);
        handler.removeCallbacks(subLabelRunnable);
        mFeed.removeOnFeedStatusChangeListener(this);
        return false;
    }

    private void startSubLabelRotation() {
        subLabels = getResources().getStringArray(R.array.profile_switch_loading_sub_labels);

        // Shuffling the indices 0..n-1 gives a random order with no repeats within a cycle; for
        // example, 3 labels might give the order [2, 0, 1].
        subLabelOrder = new ArrayList<Integer>(subLabels.length);
        for (int i = 0; i < subLabels.length; i++) {
            subLabelOrder.add(i);
        }
        Collections.shuffle(subLabelOrder);

        subLabelIndex = 0;

        // The array needs at least one entry, because index 0 is read right away.
        mSubLabel.setText(subLabels[subLabelOrder.get(subLabelIndex)]);
        // The first change comes after 500 ms; after that the runnable reposts itself every 3000
        // ms.
        handler.postDelayed(subLabelRunnable, 500);
    }

    @SuppressLint("InlinedApi")
    private void setTranslucentStatusBar() {
       // The flag is applied only on Lollipop and later; the SuppressLint covers the API level of
       // the constant.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private String getProfileName() {
        return getArguments().getString("profile_id");
    }

    private Spanned formatHeader(int header, String string) {
        String sText = getString(header, string);
        // Highlights the inserted profile name inside the formatted header text.
        return SpanHelper.highlight(getResources(), sText, string);
    }

    private void loadFeed() {
        mFeed.addOnFeedStatusChangeListener(this);
        // The tag names the load task, and the request parameters are built from the current
        // settings and context.
        mFeed.load(getFeedTaskTag(), mFeedParamsBuilder.buildParams(mSettings, getContext()));
    }

    private String getFeedTaskTag() {
        return "feed-abs-task";
    }

    //----------- Callbacks

    @Override
    public void onLoadFinished(String feedId, boolean isFallback) {
        // no op
    }

    @Override
    public void onLoadFailed(String key) {
        // no op
    }

    @Override
    public void onParseFinished(String key) {
        // no op
    }

    @Override
    public void onQueryMediatorFailed(String key, String mediator) {
    }

    @Override
    public void onNativeAdsCacheRefreshed() {
    }

    @Override
    public void onNativeAdsLoaded(String key) {
        // switch to the profile feed when an ad is loaded
        mFeed.removeOnFeedStatusChangeListener(this);

        // cancel callbacks
        handler.removeCallbacks(switchRunnable);
        handler.removeCallbacks(subLabelRunnable);

        replaceWithProfileFeed(true);
    }

    //----------- Runnables

    final Runnable subLabelRunnable = new Runnable() {
        @Override
        public void run() {
            subLabelIndex++;
            // Wraps to the start of the same shuffled order; with 4 labels, the index goes 3 then
            // 0.
            if (subLabelIndex == subLabels.length) {
                subLabelIndex = 0;
            }

            mSubLabel.setText(subLabels[subLabelOrder.get(subLabelIndex)]);

            handler.postDelayed(this, 3000);
        }
    };

    private final Runnable switchRunnable = new Runnable() {
        @Override
        public void run() {
            // Fallback path, taken when no ad has loaded within 3 seconds of the view being
            // created.
            replaceWithProfileFeed(false);
        }
    };

    private void replaceWithProfileFeed(boolean adLoaded) {
        // If the fragment is no longer attached, the switch is skipped, because getFragmentManager
        // and the profile switch assume the fragment is attached.
        if (isAdded()) {
            // The active profile is switched before the feed fragment is shown.
            mProfileManager.switchProfileManually(mProfileLoaderHelper.getOrCreateProfile(getProfileName(), ProfileType.fromName(getProfileName())));

            ProfileFeedFragment fragment = new ProfileFeedFragment();
            fragment.setArguments(ProfileFeedFragment.createArguments(getProfileName()));
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.single_pane_content, fragment);
            // commitAllowingStateLoss lets the replace run from a delayed callback even after the
            // activity's state has been saved; in that case the transaction is not kept if the
            // state is restored.
            transaction.commitAllowingStateLoss();
        }
    }
}
