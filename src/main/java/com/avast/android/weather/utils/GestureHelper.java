package com.avast.android.weather.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Lets a tap on a horizontal forecast strip act as a click on its card, while a drag still
 * scrolls the strip.
 */
public final class GestureHelper {

    private GestureHelper() {
    }

    public interface ClickCallback {
        void onClick();
    }

    public static void makeHorizontalScrollViewClickable(Context context, HorizontalScrollView scrollView,
                                                         final ClickCallback callback) {
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                callback.onClick();
                return true;
            }
        });
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The scroll view keeps handling the event, so dragging still scrolls it.
                detector.onTouchEvent(event);
                return false;
            }
        });
    }
}
