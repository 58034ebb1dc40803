package com.avast.android.feed.cards.view.admobwrap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.avast.android.feed.cards.view.customfont.CustomFontTextView;

/**
 * Custom-font text view that forwards finger lifts to an optional listener.
 */
public class AdMobTextView extends CustomFontTextView implements AdMobView {

    private OnTouchUpListener touchUpListener;

    public AdMobTextView(Context context) {
        super(context);
    }

    public AdMobTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdMobTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener is notified only for ACTION_UP and before super sees the event. The return
        // value still comes from super, so click handling is unchanged.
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
