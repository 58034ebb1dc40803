package com.avast.android.feed.conditions;

import com.avast.android.batterysaver.core.WifiProvider;
import com.avast.android.feed.conditions.operators.Operator;
import com.avast.android.feed.conditions.operators.OperatorEquals;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.internal.device.di.ParamsComponentProvider;

import javax.inject.Inject;

/**
 * Checks whether current connected connection is wifi
 */
public class WifiConnectedCondition extends AbstractCardCondition {
    @Inject
    ParamsComponentProvider mParamsComponentHolder;
    WifiProvider wifiProvider;

    public WifiConnectedCondition() {
        // Injects unconditionally, so a component must exist before construction.
        FeedComponentHolder.getComponent().inject(this);
        wifiProvider = mParamsComponentHolder.getParamsComponent().getNetworkParams();
    }

    @Override
    protected Object getDeviceValue(String feedId) {
        // Read on each evaluation, so the result follows the connection state at that moment.
        return wifiProvider.isConnected();
    }

    @Override
    protected Object getDefaultValue() {
        // By default the card requires a connected wifi.
        return true;
    }

    @Override
    protected Operator getDefaultOperator() {
        return new OperatorEquals();
    }

    @Override
    public boolean isLate() {
        return true;
    }
}
