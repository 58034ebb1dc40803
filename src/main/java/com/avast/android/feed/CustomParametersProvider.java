package com.avast.android.feed;

/**
 * <p>Callback interface for Feed SDK to fetch custom parameters.</p>
 */
public interface CustomParametersProvider {

    /**
     * Returns custom parameters for a feed
     * @param feedId the id of feed to return the parameters for
     * @return custom parameters for provided feedId
     */
    CustomParameters getParameters(String feedId);
}
