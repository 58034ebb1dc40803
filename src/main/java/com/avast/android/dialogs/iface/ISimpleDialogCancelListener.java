package com.avast.android.dialogs.iface;

/**
 * Implemented by the activity or target fragment of a dialog to hear that the dialog was
 * cancelled (back key or a touch outside) rather than answered.
 */
public interface ISimpleDialogCancelListener {

    void onCancelled(int requestCode);
}
