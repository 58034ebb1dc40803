package com.avast.android.feed.conditions;

import com.avast.android.batterysaver.core.BatteryInfo;
import com.avast.android.feed.conditions.operators.Operator;
import com.avast.android.feed.conditions.operators.OperatorLessThan;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.internal.device.di.ParamsComponentProvider;

import javax.inject.Inject;

/**
 * With an empty "value", the battery level is compared with the default 0 using less-than.
 */
public class BatteryLowerThanCondition extends AbstractCardCondition {

    private BatteryInfo batteryInfo;

    /**
     * transient makes Gson skip this field when reading or writing JSON, so it is set only by
     * injection.
     */
    @Inject
    transient ParamsComponentProvider mParamsComponentHolder;

    public BatteryLowerThanCondition() {
        FeedComponentHolder.getComponent().inject(this);
        // The BatteryInfo object is captured once, but getBatteryLevel is called again on every
        // evaluation.
        batteryInfo = mParamsComponentHolder.getParamsComponent().getChargingParams();
    }

    @Override
    protected Object getDeviceValue(String feedId) {
        return batteryInfo.getBatteryLevel();
    }

    @Override
    protected Object getDefaultValue() {
        return 0;
    }

    @Override
    public boolean isLate() {
        return true;
    }

    @Override
    public Operator getDefaultOperator() {
        return new OperatorLessThan();
    }
}
