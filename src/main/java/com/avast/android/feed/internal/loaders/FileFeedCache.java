package com.avast.android.feed.internal.loaders;

import android.content.Context;
import android.text.TextUtils;

import okio.BufferedSource;
import okio.BufferedSink;
import okio.ByteString;
import com.avast.android.batterysaver.core.FeedLog;
import okio.Okio;
import okhttp3.internal.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

/**
 * Local cache for storing JSONs in file system
 */
public class FileFeedCache {

    private Context context;

    @Inject
    public FileFeedCache(Context context) {
        this.context = context;
    }

    /**
     * Reads feed
     *
     * @param tagUrl Uri of the feed
     * @return feed in JSON format
     */
    public String readCachedFeed(final String tagUrl) throws IOException {
        BufferedSource buffer = null;
        try {
            final InputStream is = openStream(tagUrl);
            buffer = Okio.buffer(Okio.source(is));

            // The whole file is read into memory and decoded as UTF-8.
            return buffer.readByteString().utf8();
        } finally {
            Util.closeQuietly(buffer);
        }
    }

    private InputStream openStream(String tagUrl) throws IOException {
        final String assetsPrefix = "assets://";
        final String filePrefix = "file://";
        final String schemaSeparator = "://";

        // check input
        if (TextUtils.isEmpty(tagUrl) || !tagUrl.contains(schemaSeparator)) {
            throw new IOException("Missing file schema");
        }

        final String schema = tagUrl.substring(0, tagUrl.indexOf(schemaSeparator)) + schemaSeparator;
        if (TextUtils.isEmpty(schema)) {
            throw new IOException("Invalid file schema");
        }

        final InputStream is;
        switch (schema) {
            case assetsPrefix:
                final String assetPath = tagUrl.substring(assetsPrefix.length());
                is = context.getAssets().open(assetPath);
                break;
            case filePrefix:
                final String filePath = tagUrl.substring(filePrefix.length());
                is = new FileInputStream(new File(context.getFilesDir(), filePath));
                break;
            default:
                throw new IOException("Unsupported schema: " + tagUrl);
        }
        return is;
    }

    /**
     * Writes feed into cache
     *
     * @param cachedJson raw json
     * @param tagUrl url of the feed used as a key
     */
    public void writeCachedFeed(final String cachedJson, final String tagUrl) {

        BufferedSink sink = null;
        try {
            // tagUrl is used directly as a file name under the files directory.
            sink = Okio.buffer(Okio.sink(new File(context.getFilesDir(), tagUrl)))
                .write(ByteString.encodeUtf8(cachedJson));
        } catch (IOException e) {
            // Write failures are only logged, so callers are not told that the cache was not
            // updated.
            FeedLog.sdkLogger.error(e, "Failed to save model to cache");
        } finally {
            Util.closeQuietly(sink);
        }
    }

}
