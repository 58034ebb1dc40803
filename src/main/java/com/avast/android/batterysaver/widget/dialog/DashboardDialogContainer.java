package com.avast.android.batterysaver.widget.dialog;

public interface DashboardDialogContainer {

    /**
     * detachCurrent detaches the shown dialog for later reattaching instead of removing it.
     */
    void showDialog(DashboardDialog dialog, String tag, boolean detachCurrent);

    void hideDialog(String tag);
}
