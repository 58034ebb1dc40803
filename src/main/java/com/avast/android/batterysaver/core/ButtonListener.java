package com.avast.android.batterysaver.core;

/**
 * A single type for a listener that handles all three dialog buttons.
 */
public interface ButtonListener extends PositiveButtonListener, NegativeButtonListener, NeutralButtonListener {

}
