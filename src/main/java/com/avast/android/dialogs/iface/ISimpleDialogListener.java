package com.avast.android.dialogs.iface;

/**
 * Implemented by the activity or target fragment of a SimpleDialogFragment to hear which button
 * was pressed; the request code tells the dialogs of one host apart.
 */
public interface ISimpleDialogListener {

    void onPositiveButtonClicked(int requestCode);

    void onNegativeButtonClicked(int requestCode);

    void onNeutralButtonClicked(int requestCode);
}
