package com.avast.android.batterysaver.promo.adfeed.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.promo.adfeed.FacebookFeedCard;
import com.avast.android.batterysaver.tracking.events.AdFeedFacebookAppEvent;
import com.avast.android.batterysaver.util.DisplayUtil;
import com.facebook.ads.NativeAd;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Large feed card showing a native ad's texts, icon and an optional media image scaled to the
 * screen width.
 */
public class FacebookCardViewBig extends BaseFeedCardView {

    ImageView image;
    TextView title;
    RoundedImageView mediaView;
    TextView content;
    ProgressBar progressBar;
    TextView sponsoredLabel;

    public FacebookCardViewBig(Context context) {
        super(context);
    }

    public FacebookCardViewBig(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FacebookCardViewBig(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public FacebookCardViewBig(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views must be bound before applyButtonAlpha touches actionButton.
        ButterKnife.a(this);

        applyButtonAlpha();
    }

    public void setData(final FacebookFeedCard card) {

        // A null card, or a card without an ad, leaves the view as it was.
        if (card != null) {

            final NativeAd ad = card.getNativeAd();
            if (ad != null) {
                // ad text content fill in

                actionButton.setText(ad.f());
                actionButton.setVisibility(VISIBLE);
                // Uses the card's button type, falling back to type 1 when it is unknown.
                setActionButtonColor(card);

                title.setText(ad.d());
                content.setText(ad.e());

                NativeAd.Image imge = ad.b();
                getThumbnailLoaderService().loadImage(imge.a(), image, null);

                loadMedia(card);

                // track clicks on the ad

                ad.setOnTouchListener(new OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Only ACTION_UP is tracked, so one tap is counted once rather than on
                        // every move event.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            getTracker().trackEvent(
                                    new AdFeedFacebookAppEvent(AdFeedFacebookAppEvent.Action.CLICKED, card.getUniqueId())
                            );
                        }

                        // Returning false lets the touch go on to the ad's own handling.
                        return false;
                    }

                });

                ad.j();
                ad.registerViewForInteraction(this);
            }
        }

    }

    private void loadMedia(FacebookFeedCard card) {

        final NativeAd ad = card.getNativeAd();
        // Media is hidden when the card turns it off or the ad has no media image.
        if (!card.isShowMedia() || ad.c() == null) {
            mediaView.setVisibility(GONE);
            return;
        } else {
            mediaView.setVisibility(VISIBLE);

            NativeAd.Image im = ad.c();
            int imWidth = im.b();
            int imHeight = im.c();

            Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);

            // 1. how much of the space we got
            int width = metrics.widthPixels;
            int height = metrics.heightPixels; // maximum height we can stretch (otherwise image occupies whole screen and card is not visible)

            // 2. determine what is the scale ratio
            double scale = (double) width / imWidth;

            // 3. determine what is the new height after fit
            double newHeight = imHeight * scale;
            // Width fills the screen and height keeps the aspect ratio, capped at a third of the
            // screen height using integer division. E.g. a 1080x1920 screen and a 1200x628 image
            // give scale 0.9 and height 565; a 600x800 image would reach 1440 and is capped at
            // 640.
            RelativeLayout.LayoutParams adjust = new RelativeLayout.LayoutParams(width, (int) Math.min(newHeight, height / 3));
            adjust.topMargin = DisplayUtil.dpToPx(getContext(),4);

            mediaView.setLayoutParams(adjust);

            // listener toggles the progress bar and the sponsored label with the loading state
            getThumbnailLoaderService().loadImage(ad.c().a(), mediaView, new ImageLoadingListener() {
                @Override
                public void a(String uri, View view) {
                    // Shows the spinner and hides the label while the image loads.
                    progressBar.setVisibility(VISIBLE);
                    sponsoredLabel.setVisibility(GONE);
                }

                @Override
                public void onLoadingFailed(String uri, View view, FailReason failReason) {
                    progressBar.setVisibility(GONE);
                    // On failure the media slot is removed rather than left empty.
                    mediaView.setVisibility(GONE);
                    sponsoredLabel.setVisibility(GONE);
                }

                @Override
                public void onLoadingComplete(String uri, View view, Bitmap br) {

                    progressBar.setVisibility(GONE);
                    mediaView.setVisibility(VISIBLE);
                    // The sponsored label appears only once the image is in place.
                    sponsoredLabel.setVisibility(VISIBLE);
                }

                @Override
                public void b(String uri, View view) {

                }
            });

            mediaView.setCornerRadius(getContext().getResources().getDimension(2131296362));
        }
    }

}
