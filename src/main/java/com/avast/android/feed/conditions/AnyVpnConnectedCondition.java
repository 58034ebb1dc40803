package com.avast.android.feed.conditions;

import com.avast.android.batterysaver.core.VpnInfo;
import com.avast.android.feed.conditions.operators.Operator;
import com.avast.android.feed.conditions.operators.OperatorEquals;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.internal.device.di.ParamsComponentProvider;

import javax.inject.Inject;

/**
 * With an empty "value", equals compares the device value with false, so the condition matches
 * only when no VPN is connected.
 */
public class AnyVpnConnectedCondition extends AbstractCardCondition {

    @Inject
    ParamsComponentProvider mParamsComponentHolder;

    VpnInfo vpnInfo;

    /**
     * The component is used without a null check here, although the base constructor tolerates its
     * absence. vpnInfo is captured once, at construction.
     */
    public AnyVpnConnectedCondition() {
        FeedComponentHolder.getComponent().inject(this);
        vpnInfo = mParamsComponentHolder.getParamsComponent().getNetworkParams();
    }

    @Override
    protected Object getDeviceValue(String feedId) {
        return vpnInfo.isAnyVpnConnected();
    }

    @Override
    protected Object getDefaultValue() {
        return Boolean.FALSE;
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
