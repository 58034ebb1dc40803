package com.avast.android.batterysaver.feed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ResourcesUtils;
import com.avast.android.batterysaver.core.VersionUtils;
import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.feed.cards.FeedItemViewHolder;

/**
 Feed card showing a single button that notifies a listener and hides itself when clicked.
 */
public class RedirectButtonCard extends AbstractCustomCard {

    private ButtonClickListener listener;
    private Resources resources;

    public RedirectButtonCard(Resources resources) {
        // The card id, the holder class and the layout belong together. injectContent relies on
        // the layout being wrapped in ButtonCardViewHolder.
        super("feed_redirect_button", ButtonCardViewHolder.class, R.layout.feed_button_card);
        this.resources = resources;
    }

    /**
     * Left empty because the layout is fixed in the constructor.
     */
    @Override
    public void onDetermineLayout() {

    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void injectContent(FeedItemViewHolder itemViewHolder, boolean resolveVariables, Activity activity) {
        // Any other holder type is rejected before the cast below.
        if (!(itemViewHolder instanceof ButtonCardViewHolder)) {
            throw new IllegalArgumentException("Supplied ViewHolder has to be of type FeedRedirectButtonCard.ButtonCardViewHolder");
        }

        final ButtonCardViewHolder buttonCardHolder = (ButtonCardViewHolder) itemViewHolder;

        buttonCardHolder.mText.setText(R.string.done);
        // The listener is read at click time, so setListener still takes effect after the content
        // is bound.
        buttonCardHolder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener a click does nothing and the card stays visible.
                if (listener != null) {
                    listener.onButtonClick();
                    buttonCardHolder.mContainer.setVisibility(View.GONE);
                }
            }
        });

        // The cast requires the drawable resource to be a GradientDrawable. Any other type throws
        // ClassCastException.
        GradientDrawable drawable = (GradientDrawable) ResourcesUtils.getDrawableCompat(resources, R.drawable.feed_button_card_background);
        drawable.setColor(ResourcesUtils.getColorCompat(resources, R.color.bg_redirect_button_card));

        // View.setBackground exists only from API 16. Below that, the container keeps its
        // background from the layout and the tinted drawable is not used.
        if (VersionUtils.isAtLeastJellyBean()) {
            buttonCardHolder.mContainer.setBackground(drawable);
        }
    }

    public void setListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    public static class ButtonCardViewHolder extends FeedItemViewHolder {

        /**
         * Package-private so that injectContent can reach the views directly.
         */
        ViewGroup mContainer;
        TextView mText;

        public ButtonCardViewHolder(View view) {
            super(view);
            // If either id is missing from the layout, findViewById returns null and injectContent
            // fails.
            mContainer = (ViewGroup) view.findViewById(R.id.buttonCardContainer);
            mText = (TextView) view.findViewById(R.id.buttonCardText);
        }
    }

    public interface ButtonClickListener {
        void onButtonClick();
    }
}
