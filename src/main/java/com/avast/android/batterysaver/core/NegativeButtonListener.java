package com.avast.android.batterysaver.core;

/**
 * Receives the dialog's request code when its negative button is clicked.
 */
public interface NegativeButtonListener {

    void onNegativeClick(int code);
}
