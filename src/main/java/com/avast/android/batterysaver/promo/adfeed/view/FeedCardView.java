package com.avast.android.batterysaver.promo.adfeed.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.promo.adfeed.BaseFeedCard;
import com.avast.android.batterysaver.promo.adfeed.FeedCard;
import com.avast.android.batterysaver.tracking.events.AdFeedPromoAppEvent;

/**
 * Promo card filled from a FeedCard. The same view can be filled again with another card.
 */
public class FeedCardView extends BaseFeedCardView implements BaseFeedCardView.ISettableView<BaseFeedCard> {

    View card;
    ImageView appImage;
    TextView titleText;
    TextView contentText;

    public FeedCardView(Context context) {
        super(context);
    }

    public FeedCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FeedCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
        applyButtonAlpha();
    }

    @Override
    public void setData(final BaseFeedCard card) {
        if (card == null) {
            return;
        }
        // Any BaseFeedCard that is not a FeedCard throws ClassCastException here.
        final FeedCard feedCard = (FeedCard) card;

        // Falls back to getTitle() when getTitleText() is null or empty.
        if (TextUtils.isEmpty(feedCard.getTitleText())) {
            titleText.setText(feedCard.getTitle());
        } else {
            titleText.setText(feedCard.getTitleText());
        }

        // With an argument, the content resource is used as a format string. Without one, the
        // resource text is shown as is.
        if (!TextUtils.isEmpty(feedCard.getContentArgument())) {
            contentText.setText(getContext().getString(feedCard.getContentResId(), feedCard.getContentArgument()));
        } else {
            contentText.setText(feedCard.getContentResId());
        }

        //showing action button is optional
        if (feedCard.getButtonTextResId() == 0) {
            actionButton.setVisibility(GONE);
        } else {
            actionButton.setVisibility(VISIBLE);
            actionButton.setText(feedCard.getButtonTextResId());

            setActionButtonColor(card);


            // When the action is disabled, any listener left from an earlier setData is cleared.
            if (feedCard.isActionEnabled()) {
                actionButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The activity is started before tracking. If startActivity throws, for
                        // example ActivityNotFoundException, no event is tracked.
                        getContext().startActivity(card.getIntent());
                        getTracker().trackEvent(new AdFeedPromoAppEvent(feedCard.getTrackingLabel(), card.getUniqueId()));
                    }
                });
            } else {
                actionButton.setOnClickListener(null);
            }
        }


        appImage.setImageResource(feedCard.getIconResId());
        Drawable circleDrawable = getContext().getResources().getDrawable(R.drawable.shape_oval);
        if (circleDrawable != null) {
            // Card type 0 is tinted with the titleResIds entry under key 2. Other types use their
            // own entry, or an untinted circle if none exists.
            if (feedCard.getCardType() != 0) {
                if (BaseFeedCard.titleResIds.get(feedCard.getCardType()) != null) {
                    circleDrawable.setColorFilter(getContext().getResources().getColor(BaseFeedCard.titleResIds.get(feedCard.getCardType())), PorterDuff.Mode.SRC_ATOP);
                }
                appImage.setBackgroundDrawable(circleDrawable);
            } else {
                circleDrawable.setColorFilter(getContext().getResources().getColor(BaseFeedCard.titleResIds.get(2)), PorterDuff.Mode.SRC_ATOP);
                appImage.setBackgroundDrawable(circleDrawable);
            }
        }
    }

}
