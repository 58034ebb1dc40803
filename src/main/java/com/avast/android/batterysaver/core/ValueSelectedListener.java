package com.avast.android.batterysaver.core;

/**
 * Callback that receives the chosen value as an int.
 */
public interface ValueSelectedListener {

    void onValueSelected(int value);
}
