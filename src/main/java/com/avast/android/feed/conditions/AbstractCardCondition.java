package com.avast.android.feed.conditions;

import android.text.TextUtils;

import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.feed.ValueLookup;
import com.avast.android.feed.conditions.operators.Operator;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.google.gson.annotations.SerializedName;

import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Base for conditions read from JSON "value" and "op" fields that compare a device value with a
 * configured value through an operator.
 */
public abstract class AbstractCardCondition implements CardCondition {

    /**
     * Pattern of a condition value that refers to a remote config variable.
     */
    private static Pattern remoteConfigPattern = Pattern.compile("^!\\{[a-zA-Z0-9-_]+\\}$");


    @Inject
    protected ValueLookup mValuesProvider;

    @SerializedName("value")
    protected String mValueAsString;

    @SerializedName("op")
    protected String mOperatorAsString;


    /**
     * Injection is skipped when no component exists, leaving mValuesProvider unset. A
     * remote-config value then fails inside evaluate and is logged as false.
     */
    public AbstractCardCondition() {
        if (FeedComponentHolder.getComponent() != null) {
            FeedComponentHolder.getComponent().inject(this);
        }
    }

    @Override
    public boolean evaluate(String feedId) {
        boolean result = false;

        try {
            // A value such as "!{promo_limit}" is looked up. An empty "!{}" or a name with other
            // characters does not match and is compared locally as plain text.
            if (isValueFromRemoteConfig()) {
                Operator operator = getOperator();
                if (operator != null) {
                    Object deviceValue = getDeviceValue(feedId);
                    // The raw "!{...}" string goes through FeedbackUtils before the lookup. A null
                    // operator leaves the result false.
                    result = operator.eval(deviceValue, mValuesProvider.lookup(FeedbackUtils.extractNegatedVariable(mValueAsString)));
                }
            } else {
                result = evaluateLocal(feedId);
            }
        } catch (Throwable e) {
            FeedLog.logDebugException(e, "Can't evaluate condition \"" + mOperatorAsString + mValueAsString + "\". Defaulting to false.");
        }

        return result;
    }

    /**
     * With no configured value, the subclass default is compared through eval. Otherwise the raw
     * string is passed to evalUnknownType.
     */
    private boolean evaluateLocal(String feedId) {
        Operator operator = getOperator();
        if (operator == null) {
            return false;
        }

        // If the value has not been provided, let's use our default value
        if (TextUtils.isEmpty(mValueAsString)) {
            return operator.eval(getDeviceValue(feedId), getDefaultValue());
        } else {
            return operator.evalUnknownType(getDeviceValue(feedId), mValueAsString);
        }
    }

    /**
     * Checks whether this condition's value refers to a remote config variable.
     *
     * @return true if remote config variable is present
     */
    protected boolean isValueFromRemoteConfig() {
        // a value of the form !{name} means that the value should be read from the remote config
        return !(TextUtils.isEmpty(mValueAsString)) && remoteConfigPattern.matcher(mValueAsString).matches();
    }

    protected abstract Object getDeviceValue(String feedId);

    protected abstract Object getDefaultValue();

    protected abstract Operator getDefaultOperator();

    /**
     * An empty or missing "op" falls back to the subclass default; otherwise Operator.of parses
     * it.
     */
    protected Operator getOperator() {
        return TextUtils.isEmpty(mOperatorAsString) ? getDefaultOperator() : Operator.of(mOperatorAsString);
    }

}
