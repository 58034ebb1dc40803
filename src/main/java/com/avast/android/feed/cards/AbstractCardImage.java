/*
 * Binds a card's text, title, action button, icon and media image into its view holder. Icon
 * decoration is applied only when the feed config asks for it. The ViewHolder looks up each view
 * once by the feed resource ids, and injectContent reuses them on every bind.
 */
package com.avast.android.feed.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.batterysaver.o.ViewHolderCallback;
import com.avast.android.feed.FeedResourceIds;
import com.avast.android.feed.cards.view.ViewDecorator;

/**
 * Base class for feed cards with an icon, an image, a title, a body text and an action button.
 */
public abstract class AbstractCardImage extends AbstractJsonCard {

    @Override
    public void injectContent(RecyclerView.ViewHolder vh) {
        // The cast holds only because getViewHolderClass returns this ViewHolder class.
        ViewHolder holder = (ViewHolder) vh;
        ViewDecorator.decorateBodyText(holder.bodyText, mText);
        holder.titleText.setText(mTitle);
        mViewDecorator.decorateButton(holder.actionButton, getStyleColor(), getAction());
        holder.actionButton.setOnClickListener(new CardActionClickListener(this));

        // The icon is loaded at its view's layout size; only the media image load gets the
        // holder's impression callback.
        fillDrawableResource(mIconRes, holder.appIcon, null, holder.appIcon.getLayoutParams().width, holder.appIcon.getLayoutParams().height, true);
        fillDrawableResource(mImageRes, holder.mediaImage, holder.mImpressionListener, 0, 0, false);
        if (mFeedConfig.shouldDecorateIcons()) {
            mViewDecorator.decorateIcon(holder.appIcon, this);
        }

    }

    @Override
    public Class<? extends RecyclerView.ViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView bodyText;
        TextView titleText;
        ImageView mediaImage;
        ImageView appIcon;
        Button actionButton;
        /**
         * Created once per holder and bound to that holder.
         */
        ViewHolderCallback mImpressionListener = new ImpressionCallback(this);

        public ViewHolder(View v) {
            super(v);
            bodyText = (TextView) v.findViewById(FeedResourceIds.txt_content);
            appIcon = (ImageView) v.findViewById(FeedResourceIds.img_app);
            mediaImage = (ImageView) v.findViewById(FeedResourceIds.media);
            titleText = (TextView) v.findViewById(FeedResourceIds.txt_title);
            actionButton = (Button) v.findViewById(FeedResourceIds.btn_action);
        }
    }
}
