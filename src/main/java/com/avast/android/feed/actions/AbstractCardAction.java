package com.avast.android.feed.actions;

import com.avast.android.batterysaver.core.StyleColor;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.cards.LoadResource;
import com.avast.android.feed.cards.variables.OnCollectCardVariableListener;
import com.avast.android.feed.internal.ResourceResolver;
import com.google.gson.annotations.SerializedName;

public abstract class AbstractCardAction implements CardAction {

    protected transient String mLabel;

    protected transient boolean mIsLoaded;

    protected transient StyleColor mStyleColor;

    @LoadResource(field = "mLabel")
    @SerializedName("label")
    protected String mLabelRes;

    @SerializedName("color")
    @LoadResource(field = "mStyleColor")
    protected String mColor;


    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public boolean load(ResourceResolver resourceResolver, Card card, OnCollectCardVariableListener onCollectCardVariableListener) {
        // The resolver's result is stored so isLoaded reports the last load attempt; before any
        // load it is false.
        mIsLoaded = resourceResolver.load(this, card, onCollectCardVariableListener);
        return mIsLoaded;
    }

    @Override
    public boolean isLoaded() {
        return mIsLoaded;
    }

    @Override
    public StyleColor getColor() {
        return mStyleColor;
    }
}
