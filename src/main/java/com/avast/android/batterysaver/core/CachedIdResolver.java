package com.avast.android.batterysaver.core;

import javax.inject.Inject;

public class CachedIdResolver implements IdResolver {

    private int cachedId = -1;

    @Inject
    public CachedIdResolver() {
    }

    @Override
    public int resolve(String guid) {
        // -1 means not yet computed; after that the first guid's bucket is returned for any guid.
        if (cachedId == -1) {
            cachedId = FeedDeviceUtils.getBucket(guid);
        }

        return cachedId;
    }
}
