package com.avast.android.batterysaver.app.help;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.app.subscription.PurchaseActivity;
import com.avast.android.batterysaver.base.BaseToolbarFragment;
import com.avast.android.batterysaver.core.ConnectivityState;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.HelpFaqBrowserEvent;
import com.avast.android.batterysaver.core.IntentUtils;
import com.avast.android.batterysaver.core.NetworkUtils;
import com.avast.android.batterysaver.core.PositiveButtonListener;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.util.ViewAnimations;
import com.avast.android.batterysaver.view.PremiumRow;
import com.avast.android.subscription.premium.PremiumService;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Help screen. It shows a header with the premium row, an expandable list of topics loaded from an
 * RSS feed, and a footer with forum and feedback buttons. When there is no connection it shows an
 * offline layout instead.
 */
public class HelpFragment extends BaseToolbarFragment implements HelpTopicsAdapter.OnTopicLinkListener, PositiveButtonListener {

    @Inject
    Router mActivityRouter;

    @Inject
    Context mContext;

    @Inject
    EventBus mBus;

    @Inject
    PremiumService mPremiumService;

    @BindView(R.id.settings_help_topics)
    ExpandableListView mExpandableListView;

    @BindView(R.id.settings_help_progress)
    FrameLayout mLoadingProgress;

    @BindView(R.id.settings_help_offline)
    LinearLayout mOfflineLayout;

    @BindView(R.id.settings_help_offline_connect)
    Button mConnectButton;

    @Inject
    Tracker mTracker;

    private Unbinder unbinder;

    private View footerView;
    private TopicsLoadTask topicsLoadTask;
    private Button feedbackButton;
    private View headerView;
    private PremiumRow premiumRow;

    /**
     * True while the offline layout is shown; both the onStart check and connectivity events start
     * loading only while this is set.
     */
    private boolean offlinePending;

    /**
     * Index of the group last expanded. It starts at 0, so the first expansion collapses group 0,
     * which does nothing if group 0 is closed.
     */
    private int expandedGroup;
    private HelpTopicsAdapter topicsAdapter;

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity())
                .getComponent()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The retained instance keeps topicsAdapter and topicsLoadTask across configuration
        // changes, so a recreated view reuses the loaded topics instead of fetching again.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_help, container, false);
    }

    @SuppressLint("InflateParams")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bindings are recreated for every new view; onDestroyView releases them.
        unbinder = ButterKnife.bind(this, view);
        LayoutInflater lif = getLayoutInflater();
        headerView = lif.inflate(R.layout.fragment_settings_help_header, null, false);
        footerView = lif.inflate(R.layout.fragment_settings_help_footer, null, false);
        premiumRow = headerView.findViewById(R.id.help_premium);
        feedbackButton = footerView.findViewById(R.id.settings_help_footer_feedback_button);

        // The header is added before any setAdapter call below, because older ListView versions
        // reject addHeaderView once an adapter is set.
        mExpandableListView.addHeaderView(headerView);
        // An adapter means topics were already loaded into this retained instance, so the list is
        // rebuilt without a new fetch.
        if (topicsAdapter != null) {
            setupList();
            mExpandableListView.setAdapter(topicsAdapter);
        } else if (NetworkUtils.isConnected(mContext)) {
            startLoading();
        } else {
            showOffline();
        }
    }

    /**
     * Hides the offline layout, shows the progress and starts the feed download. The download
     * starts at most once per fragment instance, because the task is never cleared.
     */
    private void startLoading() {
        offlinePending = false;
        mOfflineLayout.setVisibility(View.GONE);
        mLoadingProgress.setVisibility(View.VISIBLE);
        ViewAnimations.fadeIn(mLoadingProgress);

        setupList();

        if (topicsLoadTask == null) {
            topicsLoadTask = new TopicsLoadTask(this);
            topicsLoadTask.execute();
        }
    }

    /**
     * Shows the offline layout and marks loading as pending. The button only opens the system
     * Wi-Fi settings; loading resumes through onStart or a connectivity event.
     */
    private void showOffline() {
        offlinePending = true;
        mOfflineLayout.setVisibility(View.VISIBLE);
        mConnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
    }

    @SuppressLint("InflateParams")
    private void setupList() {
        mExpandableListView.setGroupIndicator(null);
        mExpandableListView.addFooterView(footerView);
        bindListeners();
    }

    private void bindListeners() {
        Button forumShare = footerView.findViewById(R.id.settings_help_footer_share_thoughts_button);
        forumShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.openUrl(mContext, "https://forum.example/index.php?board=68.0");
            }
        });

        // Premium users are routed on; everyone else goes to the purchase screen with the
        // "PURCHASE_HELP" source tag.
        premiumRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPremiumService.isPremium()) {
                    mActivityRouter.route(getActivity(), 5, null);
                } else {
                    PurchaseActivity.launch(getActivity(), "PURCHASE_HELP");
                }
            }
        });

        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.route(getActivity(), 16, HelpWebViewActivity.createTitledArguments(
                        getString(R.string.help_free_feedback_button),
                        "https://docs.google.com/forms/d/e/1FAIpQLScyBRo-GlyEgwOEHeBWQbzlTVrTAcZCdGeza9_ltjLYc73Wyg/viewform"));
            }
        });

        // Only one group is kept expanded at a time
        mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // For example, with group 0 open, expanding group 2 collapses 0 and records 2;
                // re-expanding the recorded group collapses nothing.
                if (groupPosition != expandedGroup) {
                    mExpandableListView.collapseGroup(expandedGroup);
                }
                expandedGroup = groupPosition;
            }
        });
    }

    @Override
    protected String getTitle() {
        return getString(R.string.help_title);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Connectivity events are missed while stopped because the bus is unregistered in onStop,
        // so the connection is checked again here.
        if (offlinePending && NetworkUtils.isConnected(getActivity())) {
            startLoading();
        }

        mBus.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-read on every resume so the row reflects premium status after returning from the
        // purchase screen.
        premiumRow.setActionVisibility(!mPremiumService.isPremium());
    }

    @Override
    public void onStop() {
        super.onStop();

        mBus.unregister(this);
    }

    @Subscribe
    public void onConnectivityChanged(ConnectivityState state) {
        // Reacts only while the offline layout is shown; once loading has started, further
        // connectivity changes are ignored.
        if (offlinePending && (state.isWifiActive() || state.isMobileActive())) {
            startLoading();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @Override
    protected String getScreenName() {
        return "help";
    }

    @Override
    public void onLinkSelected(String url) {
        // Opens the topic link in the in-app help web view and records a read-more event.
        mActivityRouter.route(getActivity(), 8, HelpWebViewActivity.createArguments(url));

        mTracker.trackEvent(new HelpFaqBrowserEvent(HelpFaqBrowserEvent.HelpLink.READ_MORE));
    }

    @Override
    public void onPositiveClick(int requestCode) {
        switch (requestCode) {
            case 13:
                Toast.makeText(getContext(), "Coming soon...", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Non-static, so it holds the fragment. With the retained instance, the result still reaches
     * the same fragment after a configuration change.
     */
    @SuppressLint("StaticFieldLeak")
    private class TopicsLoadTask extends AsyncTask<Void, Void, List<HelpTopic>> {

        private final HelpTopicsAdapter.OnTopicLinkListener listener;

        TopicsLoadTask(HelpTopicsAdapter.OnTopicLinkListener listener) {
            this.listener = listener;
        }

        @Override
        protected List<HelpTopic> doInBackground(Void... params) {
            // The topic language comes from the device locale's language code, for example "de"
            // for a German locale.
            // the system property "help.server.url" points the request at another server (the build's tests: this machine)
            String url = String.format(System.getProperty("help.server.url", "https://ipm-provider.example/")
                    + "?action=2&p_elm=202&p_pro=30&p_lng=%s&p_vep=2&p_scr=rss.xml", Locale.getDefault().getLanguage());

            RssFeedParser parser = new RssFeedParser(url);
            // The result is never null: a failed fetch returns an empty or partial list.
            return parser.fetchEntries();
        }

        @Override
        protected void onPostExecute(List<HelpTopic> topics) {
            showTopics(topics);
        }

        protected void showTopics(List<HelpTopic> topics) {
            // The fragment may have been detached while the topics were loading
            if (isAdded()) {
                ViewAnimations.fadeOut(mLoadingProgress, ViewAnimations.FinalState.GONE);
                topicsAdapter = new HelpTopicsAdapter(getActivity(), topics, listener);
                mExpandableListView.setAdapter(topicsAdapter);
            }
        }
    }
}
