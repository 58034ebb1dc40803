package com.avast.android.feed.cards.view.admobwrap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.avast.android.feed.cards.view.customfont.CustomFontButton;

/**
 * Button with the custom-font behaviour of its parent that also reports finger lifts to an
 * optional listener.
 */
public class AdMobButton extends CustomFontButton implements AdMobView {

    private OnTouchUpListener touchUpListener;

    public AdMobButton(Context context) {
        super(context);
    }

    public AdMobButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdMobButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener runs before the normal click handling in super, so it sees the lift
        // whatever super returns. A null listener leaves touches unchanged.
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
