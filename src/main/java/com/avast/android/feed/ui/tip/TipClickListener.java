package com.avast.android.feed.ui.tip;

import android.view.View;

/**
 * Click listener for tip view.
 **/
class TipClickListener implements View.OnClickListener {
    TipController controller;

    @Override
    public void onClick(View v) {
        // The host is notified only if it implements the interface. The tip is then hidden at
        // once, with no animation.
        if (controller.hostView instanceof TipController.OnTipClickListener) {
            ((TipController.OnTipClickListener) controller.hostView).onTipClicked();
        }
        controller.hideTip();
    }
}
