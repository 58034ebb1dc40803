package com.avast.android.batterysaver.core;

/**
 * Receives the dialog's request code when its neutral button is clicked.
 */
public interface NeutralButtonListener {

    void onNeutralClick(int code);
}
