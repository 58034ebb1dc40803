package com.avast.android.batterysaver.chargingscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.o.nz;

import javax.inject.Inject;

public class ChargingScreenReceiver extends BroadcastReceiver {

    @Inject
    com.avast.android.batterysaver.app.main.routing.a mActivityRouter;
    @Inject
    c mChargingScreenController;

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Injection has to run before the branch below, because both injected fields are filled
        // only by this call.
        BatterySaverApplication.a(context).d().a(this);

        if (mChargingScreenController.e()) {
            mChargingScreenController.a(true);
            mChargingScreenController.g();
        } else {
            // Routes 14 and 1 are requested only when nz.c returns false. Route 13 is requested
            // either way.
            if (!nz.c(context)) {
                mActivityRouter.a(context, 14, null);
                mActivityRouter.a(context, 1, null);
            }
            mActivityRouter.a(context, 13, null);
        }
    }
}
