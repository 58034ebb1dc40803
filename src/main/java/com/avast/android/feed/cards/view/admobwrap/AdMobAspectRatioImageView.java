package com.avast.android.feed.cards.view.admobwrap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.avast.android.feed.view.AspectRatioImageView;

/**
 * Image view that keeps the aspect-ratio behaviour of its parent and also reports each finger lift
 * to an optional listener.
 */
public class AdMobAspectRatioImageView extends AspectRatioImageView implements AdMobView {

    private OnTouchUpListener touchUpListener;

    public AdMobAspectRatioImageView(Context context) {
        super(context);
    }

    public AdMobAspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdMobAspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener runs before super sees the event. It fires only for ACTION_UP, and the
        // return value still comes from super.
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
