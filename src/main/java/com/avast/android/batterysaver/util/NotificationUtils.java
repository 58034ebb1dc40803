package com.avast.android.batterysaver.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.NotificationCompat;

import javax.inject.Inject;

public class NotificationUtils {

    private Context context;

    @Inject public NotificationUtils(Context context) {
        this.context = context;
    }

    /**
     * Applies the accent color from a color resource to the notification.
     */
    public void setColor(NotificationCompat.Builder builder) {
        builder.setColor(context.getResources().getColor(2131623976));
    }

    /**
     * Only a BitmapDrawable can supply the wearable background; other drawable types are skipped
     * without error.
     */
    public void setWearableIcon(NotificationCompat.Builder builder) {
        Drawable drawable = context.getResources().getDrawable(2130837658);
        if (drawable instanceof BitmapDrawable) {
            Bitmap largeIconBitmap = ((BitmapDrawable)drawable).getBitmap();
            builder.extend(new NotificationCompat.WearableExtender().setBackground(largeIconBitmap));
        }
    }
}
