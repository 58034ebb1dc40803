package com.avast.android.feed.cards.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.avast.android.batterysaver.core.StyleColor;
import com.avast.android.batterysaver.core.DensityUtils;
import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedbackUtils;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.FeedResources;
import com.avast.android.feed.actions.CardAction;
import com.avast.android.feed.cards.AbstractJsonCard;
import com.avast.android.feed.cards.variables.CardVariablesProvider;
import com.avast.android.feed.internal.ResourceUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import javax.inject.Inject;

/**
 * Provide common view functionality for Card's ViewHolder's. Like filling TextView with resolved string in case
 * of CxT variables involved. Visibility considerations etc.
 */
public final class ViewDecorator {

    /**
     * Read once at construction and used for every CxT variable resolution and creative lookup.
     */
    private final CardVariablesProvider variablesProvider;
    private final Context context;

    @Inject
    public ViewDecorator(Context context, FeedConfig feedConfig) {
        this.context = context;
        this.variablesProvider = feedConfig.getCardVariablesProvider();
    }

    /**
     * Decorate given {@link ImageView} with drawable background.
     *
     * @param rippleContainer {@link ImageView} that we want to decorate
     * @param card            {@link AbstractJsonCard} which is background color taken from
     */
    public void decorateIcon(ImageView rippleContainer, AbstractJsonCard card) {
        // The shared icon background is tinted with the card's style colour. SRC_ATOP keeps the
        // drawable's shape and replaces its colour. A null drawable leaves the view as it was.
        Drawable d = context.getResources().getDrawable(FeedResources.drawable.feed_bg_icon);
        if (d != null) {
            d.setColorFilter(card.getStyleColor().getColor(), PorterDuff.Mode.SRC_ATOP);
            // setBackground exists only from API 16, so earlier releases need the deprecated
            // setter.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                //noinspection deprecation
                rippleContainer.setBackgroundDrawable(d);
            } else {
                rippleContainer.setBackground(d);
            }
        }
    }

    /**
     * Decorate given {@link Button} with drawable background.
     *
     * @param button            Button that we want to decorate
     * @param defaultColor      Default color if {@link CardAction} is not provided
     * @param cardAction        {@link CardAction} providing color and label, may be null
     * @param resolveCxtString  whether CxT variables in the label should be resolved
     */
    public void decorateButton(final Button button, StyleColor defaultColor, CardAction cardAction, boolean
            resolveCxtString) {
        // The value passed is 2dp in pixels. At a density of 2.0 that is 4px.
        ViewCompat.setElevation(button, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                context.getResources().getDisplayMetrics()));
        Resources resources = context.getResources();
        // The action's colour wins only when both the action and its colour exist; otherwise
        // defaultColor must not be null.
        if (cardAction != null && cardAction.getColor() != null) {
            button.setBackgroundDrawable(cardAction.getColor().getBackgroundDrawable(resources));
        } else {
            button.setBackgroundDrawable(defaultColor.getBackgroundDrawable(resources));
        }
        // A missing action or empty label falls back to the stock button string.
        if (cardAction != null && !TextUtils.isEmpty(cardAction.getLabel())) {
            String label = cardAction.getLabel();
            button.setText(resolveCxtString ? FeedbackUtils.resolveVariables(label, this.variablesProvider) : label);
        } else {
            button.setText(FeedResources.string.feed_promo_admob_card_button);
        }
    }

    /**
     * Decorate given {@link TextView} with given text.
     *
     * @param textView {@link TextView} that should be decorated
     * @param text     {@link String} that should be set to given {@link TextView}
     * @param resolveVariables flag to resolve CxT variables
     */
    public void decorateText(TextView textView, String text, boolean resolveVariables) {
        // The view is hidden at each stage that yields no text: empty input, a resource reference
        // with id 0 or an empty string value, or an empty result after variable resolution.
        // VISIBLE is set only together with text, so a reused view that was hidden before shows
        // again.
        String stringToDecorate;
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            // References are looked up as "string" resources. Variables are resolved in the
            // looked-up value, not in the reference itself.
            if (ResourceUtils.isResourceRef(text)) {
                final int resId = ResourceUtils.getResourceId(context, text,
                    "string");
                if (resId != 0) {
                    stringToDecorate = context.getString(resId);
                } else {
                    stringToDecorate = null;
                }
            } else {
                stringToDecorate = text;
            }

            if (TextUtils.isEmpty(stringToDecorate)) {
                textView.setVisibility(View.GONE);
            } else {
                if (resolveVariables) {
                    stringToDecorate = FeedbackUtils.resolveVariables(stringToDecorate, variablesProvider);
                }
                if (TextUtils.isEmpty(stringToDecorate)) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setText(stringToDecorate);
                    textView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Returns true only when text names a variable and the provider has a creative for it.
     * Otherwise the ImageView is left untouched.
     */
    public boolean provideCreative(ImageView imageView, String text) {
        final String extractedVariableName = FeedbackUtils.extractVariable(text);
        if (!TextUtils.isEmpty(extractedVariableName)) {
            final Drawable creative = variablesProvider.getCreative(extractedVariableName);
            if (creative != null) {
                imageView.setImageDrawable(creative);
                return true;
            }
        }
        return false;
    }

    /**
     * Decorate given {@link TextView} with given text
     * rendered as HTML.
     *
     * @param textView {@link TextView} that should be decorated
     * @param text     {@link String} that should be set to given {@link TextView}
     * @param resolveVariables flag to resolve CxT variables
     */
    public void decorateHtmlBodyText(TextView textView, String text, boolean resolveVariables) {
        // A null result becomes an empty string so fromHtml always gets a value. Markup that
        // renders to nothing hides the view as well.
        if (resolveVariables) {
            text = FeedbackUtils.resolveVariables(text, variablesProvider);
        }

        if (text == null) {
            text = "";
        }

        Spanned descriptionText = Html.fromHtml(text);

        if (TextUtils.isEmpty(descriptionText)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(descriptionText);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adjust given {@link ImageView} view size and scale type according to it's size.
     */
    public static void adjustImageSize(ImageView imageView) {
        // The view must already hold a drawable. Taller-than-wide images are centred inside; wide
        // or square ones are stretched to fill.
        int intrinsicWidth = imageView.getDrawable().getIntrinsicWidth();
        int intrinsicHeight = imageView.getDrawable().getIntrinsicHeight();

        if (intrinsicHeight > intrinsicWidth) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        Rect rect = DensityUtils.getScreenRect(imageView.getContext());
        int preferredWidth = rect.width();
        // Width is the full screen width, and height keeps the aspect ratio, capped at a third of
        // the screen height. On a 1080x1920 screen a 500x250 image gets 540 (cap 640), while a
        // 500x2000 image gets 640 instead of 4320.
        int scaledHeight = (int) (intrinsicHeight * ((double) rect.width() / intrinsicWidth));
        int maxHeight = rect.height() / 3;
        int preferredHeight = Math.min(scaledHeight, maxHeight);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(preferredWidth, preferredHeight);
        // New params replace the old ones, so any earlier margins are dropped and only a 4dp top
        // margin remains.
        params.topMargin = DensityUtils.dpToPx(imageView.getContext(), 4);
        imageView.setLayoutParams(params);
    }

    /**
     * Fill {@link ImageView} with {@link Drawable} that has same proportions as parent view has. For every
     * view is created placeholder of the same size so we don't have to wait to receive Drawable via http.
     *
     * @param parentView     parent view that is root of ImageView
     * @param target         {@link ImageView} to be filled
     * @param drawableRes    drawable that should be on given targer
     * @param originalWidth  desired image width
     * @param originalHeight desired image height
     * @param keepRatio      unused
     */
    public static void fillDrawable(View parentView, final ImageView target, final String drawableRes,
        final int originalWidth, final int originalHeight, final boolean keepRatio, final ViewDecorator viewDecorator) {
        // Nothing happens when either view is missing or the parent's observer is no longer alive.
        if (parentView == null || target == null) {
            return;
        }

        ViewTreeObserver vto = parentView.getViewTreeObserver();
        if (!vto.isAlive()) {
            return;
        }
        // Sizing waits for a layout pass, because the parent's measured width is still 0 before
        // it.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final View view = parentView;
                // The listener removes itself on the first call so sizing runs once. The removal
                // method was renamed in API 16.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    //noinspection deprecation
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                int width = view.getMeasuredWidth();
                // Height keeps the original ratio at the measured width. For example, 600x300 at
                // width 1080 gives 540.
                int height = Math.round(originalHeight * ((float) width / originalWidth));

                // Existing params are copied into LinearLayout params. Weight 0 stops the parent
                // from sharing extra space with this view, so the computed height stays fixed.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(view.getLayoutParams());
                layoutParams.width = width;
                layoutParams.height = height;
                layoutParams.weight = 0;
                view.setLayoutParams(layoutParams);

                // An empty drawableRes shows only the placeholder, at the computed size.
                if (TextUtils.isEmpty(drawableRes)) {
                    loadPlaceholder(target, width, height);
                } else {
                    fillDrawable(target, drawableRes, width, height);
                }
            }
        });
    }

    /**
     * Fill {@link ImageView} with {@link Drawable} that has same proportions as parent view has. For every
     * view is created placeholder of the same size so we don't have to wait to receive Drawable via http.
     *
     * @param target      {@link ImageView} to be filled
     * @param drawableRes drawable that should be on given target
     * @param width       width which should be used for placeholder
     * @param height      height which should be used for placeholder
     */
    public static void fillDrawable(ImageView target, String drawableRes, int width, int height) {
        // HTTP URLs and resolvable drawable references are loaded with the placeholder shown
        // meanwhile. Anything else, including a reference with no matching drawable, shows only
        // the placeholder at width by height.
        Context context = target.getContext();

        if (ResourceUtils.isHttpUrl(drawableRes)) {
            Picasso.with(context)
                .load(drawableRes)
                .placeholder(FeedResources.drawable.ic_feed_placeholder)
                .resize(width, height)
                .centerCrop()
                .into(target);
        } else if (ResourceUtils.isResourceRef(drawableRes)) {
            final int resId =
                    ResourceUtils.getResourceId(context, drawableRes, "drawable");
            if (resId == 0) {
                loadPlaceholder(target, width, height);
            } else {
                Picasso.with(target.getContext())
                .load(resId)
                    .placeholder(FeedResources.drawable.ic_feed_placeholder)
                    .resize(width, height)
                    .centerCrop()
                    .into(target);
            }
        } else {
            loadPlaceholder(target, width, height);
        }
    }

    /**
     * Loads the placeholder drawable itself into target at width by height.
     */
    private static void loadPlaceholder(ImageView target, int width, int height) {
        Picasso.with(target.getContext())
                .load(FeedResources.drawable.ic_feed_placeholder)
            .placeholder(FeedResources.drawable.ic_feed_placeholder)
            .resize(width, height)
            .onlyScaleDown()
            .centerCrop()
            .into(target);
    }

    /**
     * Same as the overload below, with no transformation.
     */
    public void fillDrawableResource(Context context, String resourceUrl, final ImageView target, final Callback callback,
                                     final int preferredWidth, final int preferredHeight, final boolean showPlaceholderOnNull,
                                     final boolean tryProvideCreative, String forLogging) {

        fillDrawableResource(context, resourceUrl, target, callback, null,  preferredWidth, preferredHeight,
                showPlaceholderOnNull, tryProvideCreative, forLogging);
    }

    public void fillDrawableResource(Context context, String resourceUrl, final ImageView target, final Callback callback,
            Transformation transformation, final int preferredWidth,
            final int preferredHeight, final boolean showPlaceholderOnNull, final boolean tryProvideCreative, String forLogging) {

        // An empty URL loads the placeholder only when showPlaceholderOnNull is set, and never
        // tries a creative. The debug line is logged either way.
        if (TextUtils.isEmpty(resourceUrl)) {
            if (showPlaceholderOnNull) {
                loadImage(context, ResourceUtils.getResourceName(context, FeedResources.drawable.ic_feed_placeholder), target, callback, transformation,
                        preferredWidth, preferredHeight, false);
            }
            FeedLog.sdkLogger.debug("Can't fill null image on: " + forLogging);
        } else {
            loadImage(context, resourceUrl, target, callback, transformation, preferredWidth, preferredHeight, tryProvideCreative);
        }
    }

    private void loadImage(Context context, String resourceUrl, final ImageView target, final Callback callback,
            Transformation transformation, final int preferredWidth,
            final int preferredHeight, final boolean tryProvideCreative) {
        // A creative from the variables provider takes precedence over the URL. The callback is
        // invoked directly because no image request runs.
        if (tryProvideCreative && provideCreative(target, resourceUrl)) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else if (ResourceUtils.isResourceRef(resourceUrl)) {
            final int resId = ResourceUtils.getResourceId(context, resourceUrl, "drawable");

            // A reference with no drawable id is loaded as an asset URI instead. Resizing applies
            // only when both preferred sizes are positive.
            if (resId == 0) {
                RequestCreator builder = Picasso.with(context).load(ResourceUtils.toAssetUri(resourceUrl))
                        .noFade();

                if (preferredWidth > 0 && preferredHeight > 0) {
                    builder.resize(preferredWidth, preferredHeight).onlyScaleDown().centerCrop();
                }
                builder.into(target, callback);
            } else {
                // A found drawable is set synchronously and the callback is never invoked on this
                // path. A non-bitmap is rebuilt with ag.a from the resource id, and a null result
                // leaves the view unchanged.
                Drawable drawable = ContextCompat.getDrawable(context, resId);
                if (drawable instanceof BitmapDrawable) {
                    target.setImageDrawable(drawable);
                } else {
                    // Not a bitmap, fall back to loading it as a vector drawable
                    VectorDrawableCompat base =
                            VectorDrawableCompat.create(context.getResources(), resId, null);
                    if (base != null) {
                        target.setImageDrawable(base);
                    }
                }
            }
        } else if (ResourceUtils.isHttpUrl(resourceUrl)) {
            // A URL that is neither a creative, a resource reference nor HTTP is ignored, and the
            // callback is not invoked.
            RequestCreator builder = Picasso.with(context).load(resourceUrl)
                    .placeholder(FeedResources.drawable.ic_feed_placeholder).noFade();

            // The size and the transformation apply only when both preferred sizes are positive;
            // otherwise the transformation is dropped.
            if (preferredWidth > 0 && preferredHeight > 0) {
                builder.resize(preferredWidth, preferredHeight);
                if (transformation != null) {
                    builder.transform(transformation).centerInside();
                } else {
                    builder.centerCrop();
                }
            }
            builder.tag(resourceUrl).into(target, callback);
        }
    }
}
