package com.avast.android.batterysaver.core;

/**
 * Receives the dialog's request code when its positive button is clicked.
 */
public interface PositiveButtonListener {

    void onPositiveClick(int code);
}
