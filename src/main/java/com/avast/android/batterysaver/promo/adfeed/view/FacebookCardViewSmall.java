package com.avast.android.batterysaver.promo.adfeed.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.promo.adfeed.FacebookFeedCard;
import com.avast.android.batterysaver.tracking.events.AdFeedFacebookAppEvent;
import com.facebook.ads.NativeAd;

/**
 * Small ad card filled from a FacebookFeedCard. The child views are bound by the injector in
 * onFinishInflate and stay null before that.
 */
public class FacebookCardViewSmall extends BaseFeedCardView {

    ImageView thumbnail;
    TextView title;
    TextView content;


    public FacebookCardViewSmall(Context context) {
        super(context);
    }


    public FacebookCardViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public FacebookCardViewSmall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FacebookCardViewSmall(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
        applyButtonAlpha();
    }

    /**
     * A null card, or a card whose getNativeAd() is null, leaves the view exactly as it was.
     */
    public void setData(final FacebookFeedCard card) {
        if (card == null) {
            return;
        }
        final NativeAd ad = card.getNativeAd();
        if (ad == null) {
            return;
        }

        actionButton.setText(ad.f());
        actionButton.setVisibility(VISIBLE);

        setActionButtonColor(card);

        title.setText(ad.d());
        String contentText = ad.e() + " " + "\u2022" + " " + getContext().getString(R.string.ad_feed_adv_sponsored);
        content.setText(contentText);
        // Posted so it runs after layout. Before layout, getLayout() can be null, and
        // ellipsizeWithSuffix then returns without changing the text.
        content.post(new Runnable() {
            @Override
            public void run() {
                ellipsizeWithSuffix(content, " " + "\u2022" + " " + getContext().getString(R.string.ad_feed_adv_sponsored), 2);
            }
        });

        NativeAd.Image image = ad.b();

        getThumbnailLoaderService().loadImage(image.a(), thumbnail, null);
        ad.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tracking fires only on ACTION_UP, so a tap is counted once rather than once per
                // touch event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    getTracker().trackEvent(new AdFeedFacebookAppEvent(AdFeedFacebookAppEvent.Action.CLICKED, card.getUniqueId()));
                }
                // Returning false leaves the event unconsumed, so the interaction registered below
                // still receives it.
                return false;
            }
        });

        ad.j();

        // Registers this view for interaction with the ad.
        ad.registerViewForInteraction(this);
    }

    /**
     * Shortens the text so it ends in "…" plus the suffix. It runs only when line maxLines - 1 is
     * ellipsized; with maxLines 2, that is line index 1. maxLines must be at least 1.
     */
    private void ellipsizeWithSuffix(TextView textView, String sufixText, int maxLines) {
        if (textView.getLayout() == null || textView.getLayout().getEllipsisCount(maxLines - 1) == 0) {
            // no ellipsize needed
            return;
        }

        int firstLineStart = textView.getLayout().getLineStart(0);
        int lastLineEnd = textView.getLayout().getLineEnd(textView.getLineCount() - 1);
        String lastLine = textView.getText().toString().substring(firstLineStart, lastLineEnd);

        int firstLineWidth = measureTextWidth(lastLine, textView.getTextSize());

        String ellipsizeText = "\u2026" + sufixText;

        int lastLineWidthWithSufix = measureTextWidth(lastLine + ellipsizeText, textView.getTextSize());

        // Removes one trailing character per pass and trims whitespace. It stops once the text
        // plus "…" and the suffix is no wider than the text measured before trimming.
        while (lastLineWidthWithSufix > firstLineWidth) {
            lastLine = lastLine.substring(0, lastLine.length() - 1).trim();
            lastLineWidthWithSufix = measureTextWidth(lastLine + ellipsizeText, textView.getTextSize());
        }
        textView.setText(lastLine + ellipsizeText);
    }

    /**
     * Glyph-bounds width at the given size. It uses a new Paint with only the text size set, so
     * nothing else from the TextView's paint is applied.
     */
    private int measureTextWidth(String textToMeasure, float textSize) {
        Rect lastLineBounds = new Rect();
        Paint textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.getTextBounds(textToMeasure, 0, textToMeasure.length(), lastLineBounds);
        return (int) Math.ceil(lastLineBounds.width());
    }
}
