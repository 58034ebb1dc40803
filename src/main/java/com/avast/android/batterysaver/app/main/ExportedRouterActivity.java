package com.avast.android.batterysaver.app.main;

import android.content.Intent;
import android.os.Bundle;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.chargingscreen.ChargingScreenManager;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Handles actions of intents started from outside the app: routes to the matching screen
 * or enables the charging booster, then finishes.
 */
public class ExportedRouterActivity extends BaseActivity {

    /**
     * The target screen is chosen by number through the router; no arguments are passed.
     */
    @Inject
    Router mActivityRouter;

    @Inject
    Lazy<ChargingScreenManager> mChargingScreenController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals("avast.android.batterysaver.SHOW_CHARGING_BOOSTER_SETTINGS")) {
                    mActivityRouter.route(this, 13, null);
                }
                else if (action.equals("avast.android.batterysaver.ENABLE_CHARGING_BOOSTER")) {
                    // The origin is "notification" only when the extra equals it exactly. A
                    // missing, null or other value counts as "card".
                    String origin = (intent.hasExtra("action.origin")
                                    && "notification".equals(intent.getStringExtra("action.origin")))
                            ? "notification"
                            : "card";
                    mChargingScreenController.get().showChargingScreen(origin);
                }
            }
        }
        // Every path finishes here, including a null intent and a null or unknown action, so this
        // activity never stays on screen.
        finish();
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
