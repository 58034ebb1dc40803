package com.avast.android.batterysaver.view;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two-line text block whose top padding is derived from the space left over by its texts.
 */
public class ChartTextView extends LinearLayout {

    TextView titleView;

    TextView subtitleView;
    private String title;
    private String subtitle;
    private boolean textChanged;

    protected ChartTextView() {
        super(null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only height changes alter the leftover space, so width-only changes skip recomputing.
        if (h != oldh) {
            updatePadding();
        }
    }

    private void updatePadding() {
        // top padding is a fifth of the height left over by the two texts
        final int topPadding = (getHeight() - titleView.getHeight() - subtitleView.getHeight()) / 5;
        setPadding(getPaddingLeft(), topPadding, getPaddingRight(), 0);
    }

    public void setTitle(String title) {
        this.title = title;
        if (title == null) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        }
        textChanged = true;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        if (subtitle == null) {
            subtitleView.setVisibility(GONE);
        } else {
            subtitleView.setVisibility(VISIBLE);
            subtitleView.setText(subtitle);
        }
        textChanged = true;
    }

    public void setTranslateX(float translate) {
        setTranslationX(translate);
    }
}
