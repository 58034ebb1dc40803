/*
 * Handles a broadcast by first injecting its dependencies, then choosing between two paths. If the
 * charging screen manager reports it can be active, charging is enabled and the screen is shown.
 * Otherwise the router is asked for a fixed set of numbered routes.
 */
package com.avast.android.batterysaver.chargingscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.util.DeviceUtil;

import javax.inject.Inject;

public class ChargingScreenReceiver extends BroadcastReceiver {

    @Inject
    Router mActivityRouter;
    @Inject
    ChargingScreenManager mChargingScreenController;

    @Override
    public void onReceive(final Context context, Intent intent) {
        // This must run before anything else, because both injected fields stay unset until this
        // call fills them.
        BatterySaverApplication.fromContext(context).getComponent().inject(this);

        // canBeActive alone selects the path, so the screen path and the routing path never both
        // run for one broadcast.
        if (mChargingScreenController.canBeActive()) {
            mChargingScreenController.setChargingEnabled(true);
            mChargingScreenController.showIfActive();
        } else {
            // Routes 14 and 1 are requested only when DeviceUtil.isLargeTablet returns false. Route 13 is requested
            // either way.
            if (!DeviceUtil.isLargeTablet(context)) {
                mActivityRouter.route(context, 14, null);
                mActivityRouter.route(context, 1, null);
            }
            mActivityRouter.route(context, 13, null);
        }
    }
}
