package com.avast.android.batterysaver.ignored;

/**
 * Common superclass for all possible rows in the ignored apps list.
 */
public abstract class Row {

}
