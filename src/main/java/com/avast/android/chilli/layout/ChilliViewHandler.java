/*
 * Empty marker interface for the values ChilliViewHandlerFactory stores.
 */
package com.avast.android.chilli.layout;

public interface ChilliViewHandler {
}
