package com.avast.android.batterysaver.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Clicks on either time field report both stored minute values, so the listener always sees the
 * whole range.
 */
public class ProfileTimeSelectRow extends LinearLayout {

    EditText fromTimeView;

    EditText toTimeView;

    private int toMinutes;

    private int fromMinutes;

    public interface OnTimeClickedListener {

        void onFromTimeClicked(int fromMinutes, int toMinutes);

        void onToTimeClicked(int fromMinutes, int toMinutes);
    }

    private OnTimeClickedListener listener;

    public ProfileTimeSelectRow(final Context context) {
        this(context, null);
    }

    public ProfileTimeSelectRow(final Context context, final AttributeSet attr) {
        this(context, attr, 0);
    }

    public ProfileTimeSelectRow(final Context context, final AttributeSet attr, final int defaultStyle) {
        super(context, attr, defaultStyle);

        setupLayout();
        bindViews();
    }

    private void setupLayout() {
        Resources r = getContext().getResources();

        setGravity(Gravity.CENTER_VERTICAL);

        // fetch dimensions we need
        int pHorizontal = r.getDimensionPixelSize(R.dimen.content_horizontal_padding_half);
        int pVertical = r.getDimensionPixelSize(R.dimen.content_vertical_padding_half);

        setPadding(pHorizontal, pVertical, pHorizontal, pVertical);
        setClickable(true);
        setFocusable(true);
    }

    private void bindViews() {
        inflate(getContext(), R.layout.view_profile_time_select, this);
        // Injection has to follow the inflate above, because the two EditText fields are looked up
        // among the children it just added.
        ButterKnife.bind(this, this);

        fromTimeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Clicks that happen before a listener is set are ignored.
                if (listener != null) {
                    listener.onFromTimeClicked(fromMinutes, toMinutes);
                }
            }
        });

        toTimeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (listener != null) {
                    listener.onToTimeClicked(fromMinutes, toMinutes);
                }
            }
        });
    }

    public void setOnTimeClickedListener(OnTimeClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the times.
     *
     * @param fromMinutes minutes from 00:00
     * @param toMinutes   minutes from 00:00
     */
    public void setTimes(final int fromMinutes, final int toMinutes) {
        // These stored values are what the click callbacks report; until setTimes is called, both
        // are 0.
        this.fromMinutes = fromMinutes;
        this.toMinutes = toMinutes;

        DateFormat format = SimpleDateFormat.getTimeInstance(DateFormat.SHORT);

        // Only hour and minute are replaced; the date and seconds stay from now, and the SHORT
        // format hides them. For example, 450 gives 7:30. Values of 1440 or more roll into the
        // next day on a lenient calendar.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, fromMinutes / 60);
        cal.set(Calendar.MINUTE, fromMinutes % 60);

        Calendar cal2 = Calendar.getInstance();
        cal2.set(Calendar.HOUR_OF_DAY, toMinutes / 60);
        cal2.set(Calendar.MINUTE, toMinutes % 60);

        fromTimeView.setText(format.format(cal.getTime()));
        toTimeView.setText(format.format(cal2.getTime()));
    }
}
