package com.avast.android.batterysaver.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.NotificationCompat;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.main.MainActivity;
import com.avast.android.batterysaver.core.ColorResources;
import com.avast.android.batterysaver.core.ResourcesUtils;
import com.avast.android.batterysaver.service.notification.NotificationActionReceiver;
import com.avast.android.batterysaver.settings.DevSettings;
import com.avast.android.batterysaver.util.DeviceUtil;
import com.avast.android.notification.TrackedNotification;
import com.avast.android.notification.safeguard.SafeGuardInfo;

import javax.inject.Inject;

/**
 * Shared setup for notification factories: default styling, intents back into the app, and round
 * icon bitmaps. Field injection runs in the constructor, so subclasses can use mDevSettings as
 * soon as super() returns.
 */
public abstract class BaseNotificationFactory {

    /**
     * Pixel sizes are computed once, when the class loads. For example, at a density of 2, 40dp
     * gives 80 px and 6dp gives 12 px.
     */
    private static final int ICON_SIZE = DeviceUtil.dpToPx(40.0F);
    private static final int ICON_CENTER = ICON_SIZE / 2;
    private static final int ICON_PADDING = DeviceUtil.dpToPx(6.0F);
    /**
     * With 80 px and 12 px this is 68, so the icon covers 12..68 and leaves 12 px on every side.
     */
    private static final int ICON_CONTENT_END = ICON_SIZE - ICON_PADDING;

    @Inject
    DevSettings mDevSettings;

    protected Context mContext;

    public BaseNotificationFactory(Context context) {
        mContext = context;
        BatterySaverApplication.fromContext(context).getComponent().inject(this);
    }

    protected TrackedNotification.Builder createNotification(int id, String tag) {
        TrackedNotification.Builder builder = new TrackedNotification.Builder(id, tag);
        return applyDefaults(builder);
    }

    protected TrackedNotification.Builder createNotification(int id, String tag, SafeGuardInfo safeGuardInfo) {
        TrackedNotification.Builder builder = new TrackedNotification.Builder(id, tag, safeGuardInfo);
        return applyDefaults(builder);
    }

    /**
     * Both createNotification overloads pass through here. The color and wear-background steps are
     * protected calls, so a subclass override changes every notification it builds.
     */
    private TrackedNotification.Builder applyDefaults(TrackedNotification.Builder builder) {
        builder.setWhen(0L);
        builder.setShowWhen(false);
        builder.setLocalOnly(true);
        builder.setActionAutoCancel(true);
        builder.setRemoteViewAutoCancel(true);

        applyDefaultColor(builder);
        setWearBackground(builder);

        return builder;
    }

    protected void setPriority(TrackedNotification.Builder builder, int priority) {
        // Below API 16 the priority is dropped without any error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setPriority(priority);
        }
    }

    protected void applyDefaultColor(TrackedNotification.Builder builder) {
        setColorFromResource(builder, R.color.orange_normal);
    }

    protected void setColorFromResource(TrackedNotification.Builder builder, int resId) {
        builder.setColor(ResourcesUtils.getColorCompat(mContext.getResources(), resId));
    }

    protected void setWearBackground(TrackedNotification.Builder builder) {
        // setup wear background
        Bitmap background = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.bg_wear);
        // If the resource cannot be decoded, no style is set.
        if (background != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(background));
        }
    }

    protected PendingIntent createActivityIntent(int requestCode) {
        final Intent intent = new Intent(mContext, MainActivity.class);
        intent.setAction("avast.batterysaver.intent.action.ACTION_SCROLL_TO_APPS");
        // If MainActivity is already in the task, the activities above it are finished instead of
        // stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT reuses any live PendingIntent with the same requestCode and replaces
        // its extras. Callers need distinct codes to keep intents apart.
        return PendingIntent.getActivity(mContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    protected PendingIntent createBroadcastIntent(int requestCode) {
        // This intent has no action or extras, so the requestCode is the only thing that tells
        // these PendingIntents apart.
        final Intent intent = new Intent(mContext, NotificationActionReceiver.class);

        return PendingIntent.getBroadcast(mContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    protected int getResourceInteger(int resourceId) {
        return mContext.getResources().getInteger(resourceId);
    }

    protected boolean isDeveloperModeEnabled() {
        return mDevSettings.isCustomNotifForced();
    }

    private Canvas createCircleCanvas(final int backgroundColorResId, Bitmap bmp) {
        final Paint circlePaint = new Paint();

        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(ColorResources.getColor(mContext, backgroundColorResId));

        final Canvas canvas = new Canvas(bmp);
        // Clears the whole bitmap to transparent first, so only the circle shows.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // The radius is half the bitmap size, so the circle touches all four edges.
        canvas.drawCircle(ICON_CENTER, ICON_CENTER, ICON_CENTER, circlePaint);

        return canvas;
    }

    protected Bitmap createIconBitmap(final int backgroundColorResId, final int iconResId) {
        // ARGB_8888 keeps the alpha channel, so the corners outside the circle stay transparent.
        final Bitmap bmp = Bitmap.createBitmap(ICON_SIZE, ICON_SIZE, Bitmap.Config.ARGB_8888);

        final Canvas canvas = createCircleCanvas(backgroundColorResId, bmp);
        final VectorDrawableCompat drawable = VectorDrawableCompat.create(mContext.getResources(), iconResId,
                mContext.getTheme());
        drawable.setBounds(ICON_PADDING, ICON_PADDING, ICON_CONTENT_END, ICON_CONTENT_END);
        // The icon is drawn after the circle, so it sits on top of the background.
        drawable.draw(canvas);

        return bmp;
    }

    public static class NotificationHolder {
        private int priority;
        private TrackedNotification notification;
        private boolean problem;

        public NotificationHolder(TrackedNotification notification, int priority, boolean problem) {
            this(notification, priority);
            this.problem = problem;
        }

        /**
         * With this constructor, problem stays false.
         */
        public NotificationHolder(TrackedNotification notification, int priority) {
            this.notification = notification;
            this.priority = priority;
        }

        public TrackedNotification getNotification() {
            return notification;
        }

        public int getPriority() {
            return priority;
        }

        public boolean isProblem() {
            return problem;
        }
    }
}
