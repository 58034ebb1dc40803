package com.avast.android.batterysaver.core;

import com.avast.android.feed.CustomParameters;
import com.avast.android.feed.CustomParametersProvider;
import com.avast.android.feed.FeedConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the custom parameters of each feed: those given to Feed.load, else those the
 * application's {@link CustomParametersProvider} returns for the feed.
 */
public class CustomParametersHolder {

    // Transient: conditions parsed from the feed JSON hold this holder, and Gson must not walk
    // into the application's config.
    private final transient FeedConfig feedConfig;

    private final transient Map<String, CustomParameters> loadParameters = new HashMap<>();

    private final transient Map<String, CustomParameters> providedParameters = new HashMap<>();

    public CustomParametersHolder(FeedConfig feedConfig) {
        this.feedConfig = feedConfig;
    }

    public synchronized void setCustomParameters(String feedId, CustomParameters parameters) {
        loadParameters.put(feedId, parameters);
    }

    /**
     * Asks the application's provider again for the parameters of the feeds seen so far.
     */
    public synchronized void refresh() {
        providedParameters.clear();
    }

    /**
     * @return the value of the key for the feed, or null when there is none
     */
    public synchronized Object getValue(String feedId, String key) {
        if (feedId == null || key == null) {
            return null;
        }
        CustomParameters parameters = loadParameters.get(feedId);
        if (parameters == null) {
            parameters = getProvidedParameters(feedId);
        }
        return parameters != null ? parameters.getValue(key) : null;
    }

    private CustomParameters getProvidedParameters(String feedId) {
        if (!providedParameters.containsKey(feedId)) {
            CustomParametersProvider provider = feedConfig.getCustomParametersProvider();
            providedParameters.put(feedId, provider != null ? provider.getParameters(feedId) : null);
        }
        return providedParameters.get(feedId);
    }
}
