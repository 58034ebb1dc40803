package com.avast.android.feed.conditions;

import com.avast.android.batterysaver.core.PackagesProvider;
import com.avast.android.feed.conditions.operators.Operator;
import com.avast.android.feed.conditions.operators.OperatorEquals;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.internal.device.di.ParamsComponentProvider;

import javax.inject.Inject;

/**
 * Compares the configured value with the packages installed on the device.
 */
public class InstalledPackages extends AbstractCardCondition {

    /**
     * transient keeps these fields out of Java serialization and Gson, so they are never read from
     * card configuration.
     */
    @Inject
    transient ParamsComponentProvider mParamsComponentHolder;

    transient PackagesProvider packagesProvider;

    /**
     * Injection runs only if a component exists; without one packagesProvider stays null.
     */
    public InstalledPackages() {
        if (FeedComponentHolder.getComponent() != null) {
            FeedComponentHolder.getComponent().inject(this);
            packagesProvider = mParamsComponentHolder.getParamsComponent().getStatusParams();
        }
    }

    @Override
    protected Object getDeviceValue(String feedId) {
        // The feedId is ignored; the whole result of getPackages(null) is compared with the
        // configured value.
        return packagesProvider.getPackages(null);
    }

    @Override
    protected Object getDefaultValue() {
        return false;
    }

    @Override
    protected Operator getDefaultOperator() {
        return new OperatorEquals();
    }

    @Override
    public boolean isLate() {
        return false;
    }
}
