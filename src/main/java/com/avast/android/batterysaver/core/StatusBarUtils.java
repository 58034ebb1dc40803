package com.avast.android.batterysaver.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lets a window draw under a translucent status bar, and moves views out from under the bar.
 */
public final class StatusBarUtils {

    private static final int LAYOUT_UNDER_STATUS_BAR =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    private StatusBarUtils() {
    }

    /**
     * From Lollipop on: the content is laid out under a transparent status bar.
     */
    public static void setTranslucentStatus(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | LAYOUT_UNDER_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
    }

    public static boolean isTranslucentStatus(Window window) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
    }

    /**
     * KitKat's way: the system draws a translucent status bar over the content.
     */
    public static void setTranslucentStatusKitKat(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static boolean isTranslucentStatusKitKat(Window window) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    /**
     * From Lollipop on: paints the status bar with the colour resource.
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
        }
    }

    /**
     * The status bar's height in pixels, 0 if the system names none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Adds the status bar's height to the view's top padding, and to its height when that is
     * fixed, so its content moves below the bar.
     */
    public static void addStatusBarPadding(View view) {
        int height = getStatusBarHeight(view.getContext());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(),
                view.getPaddingBottom());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += height;
            view.setLayoutParams(params);
        }
    }

    /**
     * Adds the status bar's height to the view's top margin.
     */
    public static void addStatusBarMargin(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin += getStatusBarHeight(view.getContext());
            view.setLayoutParams(params);
        }
    }
}
