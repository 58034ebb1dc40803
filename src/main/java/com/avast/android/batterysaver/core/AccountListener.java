package com.avast.android.batterysaver.core;

/**
 * Base of the listeners that AccountConnector notifies; each kind implements the sub-interface of
 * the events it wants.
 */
public interface AccountListener {
}
