/*
 * Callback run when the card's action button is clicked.
 */
package com.avast.android.batterysaver.widget;

public interface ProfileCardActivateView$OnTurnOnAutoModeClickListener {
    public void onTurnOnAutoModeClick();
}
