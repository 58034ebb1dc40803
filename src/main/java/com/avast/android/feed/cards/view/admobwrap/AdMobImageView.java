package com.avast.android.feed.cards.view.admobwrap;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * AppCompat image view that forwards finger lifts to an optional listener.
 */
public class AdMobImageView extends AppCompatImageView implements AdMobView {

    private OnTouchUpListener touchUpListener;

    public AdMobImageView(Context context) {
        super(context);
    }

    public AdMobImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdMobImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The callback runs before super.onTouchEvent and does not alter its result. With no
        // listener set, touches behave exactly as in the parent.
        if (event.getAction() == MotionEvent.ACTION_UP && touchUpListener != null) {
            touchUpListener.onTouchUp();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnTouchUpListener(OnTouchUpListener touchUpListener) {
        this.touchUpListener = touchUpListener;
    }
}
