package com.avast.android.batterysaver.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Bubble with an optional arrow above or below it. Children declared in XML are moved into
 * contentLayout once inflation finishes.
 */
public class BubbleLayout extends LinearLayout {
    public enum ArrowOrientation {
        UP(0), DOWN(1), NONE(2);

        int value;

        ArrowOrientation(int value) {
            this.value = value;
        }

        /**
         * Maps the integer form of the arrow attribute to a constant. Any value other than 0, 1 or
         * 2 throws IllegalArgumentException.
         */
        public static ArrowOrientation fromValue(int value) {
            switch (value) {
                case 0:
                    return UP;
                case 1:
                    return DOWN;
                case 2:
                    return NONE;
            }
            throw new IllegalArgumentException();
        }
    }

    View triangleUp;
    View triangleDown;
    FrameLayout contentLayout;

    private Set<View> initialChildren = new HashSet<>();

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The bubble's own views must be added before recordInitialChildren, so that they are
        // recorded and later left in place.
        inflate(context, R.layout.layout_bubble_content, this);
        ButterKnife.bind(this);

        recordInitialChildren();

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BubbleLayout, 0, 0);
        // -1 means the attribute is absent, and the arrow visibility from the inflated layout is
        // kept.
        int arrowPosition = -1;
        try {
            arrowPosition = a.getInt(R.styleable.BubbleLayout_lb_arrowOrientation, -1);
        } finally {
            a.recycle();
        }

        if (arrowPosition != -1) {
            setArrowOrientation(ArrowOrientation.fromValue(arrowPosition));
        }

        configureLayout();
    }

    private void recordInitialChildren() {
        for (int i = 0, count = getChildCount(); i < count; i++) {
            initialChildren.add(getChildAt(i));
        }
    }

    private void configureLayout() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(VERTICAL);
    }

    /**
     * INVISIBLE keeps each arrow's space in the layout, so the bubble's size does not change with
     * the orientation.
     */
    public void setArrowOrientation(ArrowOrientation orientation) {
        switch (orientation) {
            case UP:
                triangleUp.setVisibility(View.VISIBLE);
                triangleDown.setVisibility(View.INVISIBLE);
                break;
            case DOWN:
                triangleUp.setVisibility(View.INVISIBLE);
                triangleDown.setVisibility(View.VISIBLE);
                break;
            case NONE:
                triangleUp.setVisibility(View.INVISIBLE);
                triangleDown.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // move original children to inner content layout
        for (int i = getChildCount() - 1; i >= 0; i--) {
            // Walking backwards keeps i valid after removeView shifts the later children down.
            View view = getChildAt(i);
            // Any child not recorded in the constructor was declared by the XML using this layout.
            if (!initialChildren.contains(view)) {
                removeView(view);
                contentLayout.addView(view);
            }
        }
    }

    /**
     * Only this one-argument overload is redirected. Other addView overloads still add to the
     * bubble itself.
     */
    @Override
    public void addView(View child) {
        contentLayout.addView(child);
    }
}
