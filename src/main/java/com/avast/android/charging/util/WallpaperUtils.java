package com.avast.android.charging.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.avast.android.charging.logging.Alfs;

public class WallpaperUtils {

    private WallpaperUtils() {
    }

    /**
     * Gets current wallpaper and scales it, keeping its aspect ratio.
     *
     * @param context Context
     * @return Wallpaper
     */
    public static Drawable getScaledWallpaper(Context context) {
        BitmapDrawable wallpaper = null;

        try {
            WallpaperManager manager = WallpaperManager.getInstance(context);
            // A wallpaper that is not a BitmapDrawable throws here. The catch below then returns
            // null.
            wallpaper = (BitmapDrawable) manager.getDrawable();

            if (wallpaper != null) {
                // The longest screen side in dp becomes the target length in pixels. For example,
                // a 1080x1920 screen at density 3 gives 640.
                int targetMaxDimension = Math.round(Math.max(DisplayUtils.getWidth(), DisplayUtils.getHeight()) /
                        DisplayUtils.getDensity());

                Bitmap sourceBitmap = wallpaper.getBitmap();
                Bitmap paintTargetBitmap;

                float aspectRatio = (float) sourceBitmap.getWidth() / (float) sourceBitmap.getHeight();
                int bitmapWidth = targetMaxDimension;
                int bitmapHeight = targetMaxDimension;
                // Scales so the longer side equals the target. For example, a 2000x1000 source
                // (ratio 2) becomes 640x320, and a ratio of 0.5 gives 320x640.
                if (aspectRatio > 1) {
                    bitmapHeight /= aspectRatio;
                } else {
                    bitmapWidth *= aspectRatio;
                }

                // The source bitmap is still referenced locally, so it can be scaled after the
                // manager drops its cached copy.
                WallpaperManager.getInstance(context).forgetLoadedWallpaper();

                paintTargetBitmap = Bitmap.createScaledBitmap(sourceBitmap, bitmapWidth, bitmapHeight, true);
                wallpaper = new BitmapDrawable(context.getResources(), paintTargetBitmap);
            }
        } catch (Exception | Error ex) {
            Alfs.UI.error(ex, "Cannot get wallpaper.");
        }

        return wallpaper;
    }


    /**
     * Gets current wallpaper and crops its center to fit to screen.
     *
     * @param context Context
     * @return Wallpaper
     */
    public static Drawable getCroppedWallpaper(Context context) {
        BitmapDrawable wallpaper = null;

        try {
            WallpaperManager manager = WallpaperManager.getInstance(context);
            wallpaper = (BitmapDrawable) manager.getDrawable();

            if (wallpaper != null) {
                int currentWidth = wallpaper.getBitmap().getWidth();
                int currentHeight = wallpaper.getBitmap().getHeight();

                // The crop is never larger than the wallpaper or the screen.
                int width = Math.min(currentWidth, DisplayUtils.getWidth());
                int height = Math.min(currentHeight, DisplayUtils.getHeight());

                // The offsets center the crop. For example, a 1440-wide wallpaper on a 1080-wide
                // screen gives x = 180.
                int x = Math.round((currentWidth - width) * 0.5f);
                int y = Math.round((currentHeight - height) * 0.5f);

                Bitmap paintTargetBitmap;

                paintTargetBitmap = Bitmap.createBitmap(wallpaper.getBitmap(), x, y, width, height);

                WallpaperManager.getInstance(context).forgetLoadedWallpaper();

                wallpaper = new BitmapDrawable(context.getResources(), paintTargetBitmap);
            }
        } catch (Exception | Error ex) {
            Alfs.UI.error(ex, "Cannot get wallpaper.");
        }

        return wallpaper;
    }
}
