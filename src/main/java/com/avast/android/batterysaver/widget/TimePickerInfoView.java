/*
 * Shows a label and a time value side by side in a horizontal row with one shared text color. The
 * constructor reads the label and color from XML attributes, sets up the row and inflates both
 * text views. The setters then update the stored value and the matching view together, so they
 * rely on the inflation done in the constructor.
 */
package com.avast.android.batterysaver.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avast.android.batterysaver.R;

/**
 * View with text label and time value.
 */
public class TimePickerInfoView extends LinearLayout {
    private String text;
    private TextView textView;
    private String time;
    private TextView timeView;
    private int textColor;

    public TimePickerInfoView(Context context) {
        this(context, null);
    }

    public TimePickerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The label attribute may hold a string resource or a literal: a resource id wins, then
        // the literal, then an empty string, so the label is never null at construction.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimePickerInfoView, 0, 0);
        int resId = a.getResourceId(R.styleable.TimePickerInfoView_text, 0);
        if (resId != 0) {
            text = context.getString(resId);
        } else {
            text = a.getString(R.styleable.TimePickerInfoView_text);
            if (text == null) {
                text = "";
            }
        }

        time = "";

        // Falls back to white when the attribute is missing.
        textColor = a.getColor(R.styleable.TimePickerInfoView_textColor,
                getContext().getResources().getColor(android.R.color.white));

        // Recycling after the last read returns the TypedArray; it must not be read afterwards.
        a.recycle();

        setupLayout();
        inflateViews();
    }

    private void setupLayout() {
        setOrientation(HORIZONTAL);

        Resources res = getContext().getResources();
        setMinimumHeight(res.getDimensionPixelSize(R.dimen.timepickerview_min_height));
        setGravity(Gravity.CENTER_VERTICAL);

        int axisPadding = res.getDimensionPixelSize(R.dimen.timepickerview_padding_axis);
        setPadding(axisPadding, 0, axisPadding, 0);
    }

    /**
     * Must run after the fields are read so the new views receive the initial label, the empty
     * time and the color.
     */
    private void inflateViews() {
        inflate(getContext(), R.layout.view_time_picker_info, this);

        textView = (TextView) findViewById(R.id.picker_info);
        textView.setText(text);

        timeView = (TextView) findViewById(R.id.picker_value);
        timeView.setText(time);

        textView.setTextColor(textColor);
        timeView.setTextColor(textColor);
    }

    /**
     * Set the label text of the {@link TimePickerInfoView}.
     */
    public void setText(String text) {
        this.text = text;
        textView.setText(this.text);
    }

    public String getText() {
        return text;
    }

    /**
     * Set the time value of the {@link TimePickerInfoView}.
     */
    public void setTime(String time) {
        this.time = time;
        timeView.setText(this.time);
    }

    public String getTime() {
        return time;
    }

    /**
     * Set color of the texts in {@link TimePickerInfoView}.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textView.setTextColor(this.textColor);
        timeView.setTextColor(this.textColor);
    }

    public int getTextColor() {
        return textColor;
    }
}
