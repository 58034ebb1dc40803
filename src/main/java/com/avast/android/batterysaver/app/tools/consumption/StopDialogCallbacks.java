package com.avast.android.batterysaver.app.tools.consumption;

import com.avast.android.batterysaver.core.NegativeButtonListener;
import com.avast.android.batterysaver.core.NeutralButtonListener;
import com.avast.android.batterysaver.core.PositiveButtonListener;

/**
 * The three buttons of the stop-confirmation dialog, which reaches its target fragment through
 * these listener types.
 */
public interface StopDialogCallbacks extends PositiveButtonListener, NegativeButtonListener, NeutralButtonListener {
}
