package com.avast.android.batterysaver.core;

/**
 * Holds parameters that are read once and kept until they are marked invalid.
 */
public interface ParamsHolder {

    void setValid(boolean valid);
}
