package com.avast.android.feed.conditions;

import com.avast.android.batterysaver.core.CustomParametersHolder;
import com.avast.android.feed.conditions.operators.Operator;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.google.gson.annotations.SerializedName;

import javax.inject.Inject;

/**
 * Condition whose device value is read from the custom parameters holder.
 */
public class CustomCondition extends AbstractCardCondition {

    /**
     * "type" names the custom parameter that is looked up per offer.
     */
    @SerializedName("type")
    protected String mParameter;

    @Inject
    protected CustomParametersHolder mCustomParametersHolder;

    /**
     * The base constructor already injected mValuesProvider. This call fills
     * mCustomParametersHolder, and both are skipped when no component exists.
     */
    public CustomCondition() {
        if (FeedComponentHolder.getComponent() != null) {
            FeedComponentHolder.getComponent().inject(this);
        }
    }

    @Override
    protected Object getDeviceValue(String feedId) {
        return mCustomParametersHolder.getValue(feedId, mParameter);
    }

    @Override
    protected Object getDefaultValue() {
        // The null default is used only when "value" is empty.
        return null;
    }

    @Override
    protected Operator getDefaultOperator() {
        // getOperator asks for the default only when mOperatorAsString is empty, so Operator.of
        // here always receives that empty or null string.
        return Operator.of(mOperatorAsString);
    }

    @Override
    public boolean isLate() {
        return false;
    }
}
