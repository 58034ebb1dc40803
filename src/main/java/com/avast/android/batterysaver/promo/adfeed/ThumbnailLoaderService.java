package com.avast.android.batterysaver.promo.adfeed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.avast.android.batterysaver.logging.Alfs;
import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ThumbnailLoaderService {

    /**
     * Static, so every construction re-initializes the one shared loader.
     */
    private static ImageLoader imageLoader;
    private final LRULimitedMemoryCache memoryCache;
    private DisplayImageOptions displayOptions;

    @Inject
    public ThumbnailLoaderService(Context context) {

        // Use image loader options that apply to all requests
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .b(true)
                .c(false)
                .a(true)
                .extraForDownloader(new Bundle())
                .bitmapConfig(Bitmap.Config.RGB_565) // 2 bytes per pixel
                .imageScaleType(ImageScaleType.EXACTLY)

                .a();

        // 20 % of the heap not yet allocated, max. 1MB
        int size = (int) ((Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory()) * 0.2f);

        // 1048576 bytes is 1 MiB. E.g. max 64 MiB, total 40 MiB: 24 MiB * 0.2 is about 4.8 MiB,
        // capped to 1 MiB. At 2 bytes per pixel that holds about 52 thumbnails of 100x100.
        size = size > 1048576 ? 1048576 : size;

        Alfs.adFeed.debug("ThumbnailLoaderService init, memory cache size: " + size);
        memoryCache = new LRULimitedMemoryCache(size);

        // Create global configuration and initialize ImageLoader with configuration
        File cacheDir = new File(context.getFilesDir(), "cache");
        cacheDir.mkdirs();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(options)
                .a(1)
                .memoryCache(memoryCache)

                // 24 hours cache TTL
                .a(new LimitedAgeDiskCache(cacheDir, 60 * 60 * 24))
                .a();

        imageLoader = ImageLoader.a();
        imageLoader.init(config);

        // These options differ from the defaults only in the argument to c, and both loadImage
        // methods use them.
        initDisplayOptions();
    }

    public void loadImage(String url, ImageView view, ImageLoadingListener imageLoadingListener) {
        imageLoader.displayImage(url, view, displayOptions, imageLoadingListener);
    }

    public void loadImage(String url, ImageLoadingListener imageLoadingListener) {
        imageLoader.loadImage(url, displayOptions, imageLoadingListener);
    }

    public void clearMemoryCache() {
        memoryCache.b();
    }

    // Display options used for loading the thumbnails
    private void initDisplayOptions() {
        // Built once per instance; later calls keep the existing options.
        if (displayOptions == null) {
            displayOptions = new DisplayImageOptions.Builder()
                    .b(true)
                    .c(true)
                    .a(true)
                    .extraForDownloader(new Bundle())
                    .bitmapConfig(Bitmap.Config.RGB_565) // 2 bytes per pixel
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .a();
        }
    }
}
