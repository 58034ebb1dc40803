/*
 * Singleton registry mapping a view class to its ChilliViewHandler.
 */
package com.avast.android.chilli.layout;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChilliViewHandlerFactory {

    private Map handlers = new HashMap();

    @Inject
    public ChilliViewHandlerFactory() {

    }

    public void registerHandler(Class viewClass, ChilliViewHandler handler) {

        // First registration wins: a later handler for an already registered class is silently
        // ignored.
        if (!handlers.containsKey(viewClass)) {
            handlers.put(viewClass, handler);
        }

    }

}
