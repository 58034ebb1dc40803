package com.avast.android.feed.cards.livead;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avast.android.batterysaver.core.StreamView;
import com.avast.android.batterysaver.core.StreamWebViewClient;
import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.feed.cards.AbstractJsonCard;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.events.ActivityPausedEvent;
import com.avast.android.feed.events.ActivityStartEvent;
import com.avast.android.feed.events.CardEventData;
import com.avast.android.feed.events.CardLiveAdLoadedEvent;
import com.avast.android.feed.view.AspectRatioFrameLayout;
import com.avast.android.feed.FeedResources;
import com.google.gson.annotations.SerializedName;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Card that streams a live ad into a MutableStream. The stream is sized by an aspect ratio from
 * JSON and tied to the card's action when one is set.
 */
public class CardLiveAd extends AbstractJsonCard {

    @SerializedName("remotiumUrl")
    protected String mRemotiumUrl;

    /**
     * The JSON key keeps the m prefix, unlike the other fields, so the feed must send
     * "mShowHeader".
     */
    @SerializedName("mShowHeader")
    protected boolean mShowHeader = false;

    @SerializedName("rating")
    protected float mRating = 0f;

    @SerializedName("percentageWidth")
    protected int mPercentageWidth = 100;

    /**
     * With the default ratio, Y is larger than X, so a card without ratio fields locks the stream
     * to portrait.
     */
    @SerializedName("ratioX")
    protected int mRatioX = 1_000_000;

    @SerializedName("ratioY")
    protected int mRatioY = 1_476_190;

    @SerializedName("mute")
    protected boolean mMute = false;

    /**
     * Transient so Gson skips it, and weak so the card never keeps a recycled holder alive.
     */
    private transient WeakReference<ViewHolder> viewHolderRef;

    /**
     * Set once the percentage width is applied, so later binds do not scale again from the already
     * reduced width; 80 percent of 800 px would give 640 px.
     */
    private boolean widthApplied = false;

    @Override
    public void injectContent(FeedItemViewHolder holderArg, boolean resolveVariables, Activity activity) {
        final ViewHolder viewHolder = (ViewHolder) holderArg;

        viewHolderRef = new WeakReference<>(viewHolder);

        StreamWebViewClient webClient = new StreamWebViewClient(viewHolder.vRemotiumStream);
        // Remote web contents debugging is switched on only for debuggable builds on SDK 19 or
        // newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (viewHolder.vRemotiumStream.getContext().getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            MutableStream.setWebContentsDebuggingEnabled(true);
        }
        viewHolder.vRemotiumStream.setStreamWebViewClient(webClient);
        viewHolder.vRemotiumStream.setShowHeader(mShowHeader);

        if (mShowHeader) {
            viewHolder.vHeader.setVisibility(View.GONE);
        } else {
            viewHolder.vHeader.setVisibility(View.VISIBLE);
        }

        viewHolder.vRemotiumEnvelope.setAspectRatioX(mRatioX);
        viewHolder.vRemotiumEnvelope.setAspectRatioY(mRatioY);

        // Both View.post calls run on the UI thread, so the overlay and mute changes happen there
        // whatever thread reports the load.
        viewHolder.vRemotiumStream.setStreamCallback(new StreamView.StreamCallback() {
            @Override
            public void onAdLoad(String urlString) {
                FeedLog.logDebugMessage("Live Ad Received: " + urlString);

                CardEventData cardEventData = com.avast.android.feed.events.CardEventData.newBuilder(CardLiveAd.this).liveAdType(urlString).build();

                mBus.post(new CardLiveAdLoadedEvent(cardEventData));

                //hide loading indicator
                viewHolder.vLoadingOverlay.post(new Runnable() {
                    @Override
                    public void run() {
                        viewHolder.vLoadingOverlay.setVisibility(View.GONE);
                    }
                });

                // Mute is applied only after the ad has loaded. setMuted also stores the flag that
                // renewMuteState reapplies later.
                viewHolder.vRemotiumStream.post(new Runnable() {

                    @Override
                    public void run() {
                        viewHolder.vRemotiumStream.setMuted(mMute);
                    }
                });
            }

            @Override
            public void onAdClick(String urlString) {
                if (hasAction()) {
                    callAction(mContext);
                }
            }
        });

        // Equal ratios fall into the portrait branch.
        if (mRatioX > mRatioY) {
            viewHolder.vRemotiumStream.lockOrientation("landscape");
        } else {
            viewHolder.vRemotiumStream.lockOrientation("portrait");
        }

        if (hasAction()) {
            mViewDecorator.decorateButton(viewHolder.vActionButton, getStyleColor(), getAction(), resolveVariables);

            // Header and button share one listener. The stream is told about the install click
            // before the action runs.
            View.OnClickListener onActionClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.vRemotiumStream.onInstallClicked();
                    callAction(v.getContext());
                }
            };

            viewHolder.vHeader.setOnClickListener(onActionClickListener);
            viewHolder.vActionButton.setOnClickListener(onActionClickListener);
        }

        viewHolder.vTitle.setText(mTitle);

        mViewDecorator.fillDrawableResource(
                mContext,
                mIconRes,
                viewHolder.vIcon,
                null,
                null,
                viewHolder.vIcon.getLayoutParams().width,
                viewHolder.vIcon.getLayoutParams().height,
                true,
                resolveVariables,
                mAnalyticsId);

        // Posted so getWidth() is read on the UI thread after the pending layout, instead of the 0
        // a view reports before its first layout. For example, 80 percent of a 1000 px envelope
        // gives 800 px.
        if (mPercentageWidth != 100 && !widthApplied) {
            viewHolder.vRemotiumEnvelope.post(new Runnable() {
                @Override
                public void run() {
                    double width = mPercentageWidth / 100f * viewHolder.vRemotiumEnvelope.getWidth();
                    viewHolder.vRemotiumEnvelope.getLayoutParams().width = (int) width;
                    widthApplied = true;
                }
            });
        }

        // Loading comes last, so the client, callback and orientation lock are already in place
        // when the stream starts.
        viewHolder.vRemotiumStream.loadUrl(mRemotiumUrl);
    }

    @Override
    public Class<? extends ViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }

    @Override
    public void onDetermineLayout() {
        // A layout set elsewhere is kept; only 0 falls back to the live ad layout.
        if (mLayout == 0) {
            mLayout = FeedResources.layout.feed_item_card_live_ad;
        }
    }

    @Override
    public void destroy() {
        // Does nothing if no holder was ever bound or the holder has been collected.
        if (viewHolderRef != null) {
            ViewHolder holder = viewHolderRef.get();
            if (holder != null) {
                holder.onDestroy();
            }
        }
    }

    /**
     * Registers itself on the EventBus when constructed. onDestroy has to run to unregister it and
     * to destroy the stream.
     */
    public static class ViewHolder extends FeedItemViewHolder {
        MutableStream vRemotiumStream;
        ImageView vIcon;
        Button vActionButton;
        AspectRatioFrameLayout vRemotiumEnvelope;
        LinearLayout vLoadingOverlay;
        LinearLayout vHeader;

        /**
         * True between onEnterView and onExitView. Activity pause and start events reach the
         * stream only while this is set.
         */
        private boolean mEntered = false;

        private EventBus mEventBus;

        public ViewHolder(View itemView, EventBus eventBus) {
            super(itemView);
            vRemotiumStream = (MutableStream) itemView.findViewById(FeedResources.id.remotium_stream);
            vIcon = (ImageView) itemView.findViewById(FeedResources.id.img_app);
            vTitle = (TextView) itemView.findViewById(FeedResources.id.txt_title);
            vActionButton = (Button) itemView.findViewById(FeedResources.id.btn_action);
            vRemotiumEnvelope = (AspectRatioFrameLayout) itemView.findViewById(FeedResources.id.remotium_stream_envelope);
            vLoadingOverlay = (LinearLayout) itemView.findViewById(FeedResources.id.loading_overlay);
            vHeader = (LinearLayout) itemView.findViewById(FeedResources.id.live_ad_header);

            mEventBus = eventBus;

            mEventBus.register(this);
        }

        @Override
        public boolean isDecorated() {
            return true;
        }

        public void onEnterView() {
            vRemotiumStream.onEnterView();
            mEntered = true;
        }

        @Override
        public void onExitView() {
            vRemotiumStream.onExitView();
            mEntered = false;
        }

        @Subscribe
        public void onActivityPauseEvent(ActivityPausedEvent activityPausedEvent) {
            if (mEntered) {
                vRemotiumStream.onExitView();
            }
        }

        @Subscribe
        public void onActivityStartEvent(ActivityStartEvent activityStartEvent) {
            if (mEntered) {
                vRemotiumStream.onEnterView();
            }

            // Mute is reapplied on every activity start, whether the card is in view or not.
            vRemotiumStream.renewMuteState();
        }

        public void onDestroy() {
            if (vRemotiumStream != null) {
                vRemotiumStream.onExitView();
                vRemotiumStream.destroy();
            }

            if (mEventBus != null) {
                mEventBus.unregister(this);
            }
            // Nulled so a repeated onDestroy does not unregister a second time.
            mEventBus = null;
        }
    }
}
