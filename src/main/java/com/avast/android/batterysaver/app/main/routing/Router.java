package com.avast.android.batterysaver.app.main.routing;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Maps integer destination ids to screens. Arguments may be null, and each implementation decides
 * what unknown ids do.
 */
public interface Router {

    /**
     * @param destinationId Destination identifier
     * @param args Arguments passed down to requested activity
     */
    void route(Context context, int destinationId, Bundle args);

    /**
     * Creates fragment for given destination.
     *
     * @param destinationId Destination identifier
     * @param args Arguments passed down to requested fragment
     * @return Fragment for given destination
     */
    Fragment createFragment(int destinationId, Bundle args);
}
