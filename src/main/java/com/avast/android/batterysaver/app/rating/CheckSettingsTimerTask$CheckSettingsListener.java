/*
 * Callbacks CheckSettingsTimerTask fires once settings opens and once checking ends.
 */
package com.avast.android.batterysaver.app.rating;

public interface CheckSettingsTimerTask$CheckSettingsListener {

        public void onSettingsOpened();

        public void onCheckFinished();

    }
