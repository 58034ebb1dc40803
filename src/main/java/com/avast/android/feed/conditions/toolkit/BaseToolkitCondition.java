package com.avast.android.feed.conditions.toolkit;

import com.avast.android.feed.CardData;
import com.avast.android.feed.conditions.AbstractCardCondition;
import com.avast.android.feed.conditions.operators.Operator;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;

import javax.inject.Inject;

public abstract class BaseToolkitCondition extends AbstractCardCondition {

    @Inject
    CardData mToolkitValuesProvider;

    /**
     * Injection runs in the constructor, so the component must already exist.
     * mToolkitValuesProvider is set before any subclass reads it.
     */
    public BaseToolkitCondition() {
        FeedComponentHolder.getComponent().inject(this);
    }

    @Override
    protected Operator getDefaultOperator() {
        // The operator comes from the inherited mOperatorAsString.
        return Operator.of(mOperatorAsString);
    }

    @Override
    protected Object getDefaultValue() {
        // No fallback value. A missing device value stays null.
        return null;
    }

}
