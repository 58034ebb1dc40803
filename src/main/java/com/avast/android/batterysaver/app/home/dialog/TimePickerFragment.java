package com.avast.android.batterysaver.app.home.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.tracking.events.TimePickerClosedTrackedEvent;
import com.avast.android.batterysaver.widget.DashboardDialogTabView;
import com.avast.android.batterysaver.widget.StyledTimePicker;
import com.avast.android.batterysaver.widget.dialog.DashboardDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Dialog that edits a from/to time range on one shared picker. The two tabs choose which end the
 * picker is editing, and the result is reported as minutes of the day.
 */
public class TimePickerFragment extends DashboardDialog {

    StyledTimePicker timePicker;

    DashboardDialogTabView tabFrom;

    DashboardDialogTabView tabTo;

    Button buttonCancel;

    Button buttonConfirm;

    TextView timePickerTitle;

    public interface OnDialogClosedListener {

        void onConfirmed(int startMinutes, int endMinutes, int requestCode);

        void onCancelled(int requestCode);
    }

    /**
     * -1 means the value was not given in the arguments. onViewCreated replaces each field still
     * at -1 with the current time.
     */
    private int fromHour = -1;
    private int fromMinute = -1;
    private int toHour = -1;
    private int toMinute = -1;

    private int requestCode;

    public enum State {
        FROM, TO
    }

    /**
     * Which end of the range the picker edits. It is FROM unless the "state" argument overrides
     * it.
     */
    private State state = State.FROM;

    private String title;

    @Override
    protected String getTypeName() {
        return "time";
    }

    @Override
    protected View createContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // time picker dialog layout
        return inflater.inflate(2130903124, container, false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("request_code")) {
                requestCode = args.getInt("request_code");
            }

            if (args.containsKey("title")) {
                title = args.getString("title");
            }

            if (args.containsKey("state")) {
                state = (State) args.getSerializable("state");
            }

            // times are passed as minutes of the day
            if (args.containsKey("time_from")) {
                // Example: 510 gives hour 8 and minute 30.
                int timeFrom = args.getInt("time_from");
                fromHour = timeFrom / 60;
                fromMinute = timeFrom % 60;
            }

            if (args.containsKey("time_to")) {
                int timeTo = args.getInt("time_to");
                toHour = timeTo / 60;
                toMinute = timeTo % 60;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.a(this, view);

        if (title != null) {
            // show the custom title if there is one
            timePickerTitle.setVisibility(View.VISIBLE);
            timePickerTitle.setText(title);
        }
        else {
            timePickerTitle.setVisibility(View.GONE);
        }

        Calendar calendar = Calendar.getInstance();

        // Defaults are applied per field, so a range given only "time_from" shows the current time
        // as its end.
        if (fromHour == -1) {
            fromHour = calendar.get(Calendar.HOUR_OF_DAY);
        }

        if (fromMinute == -1) {
            fromMinute = calendar.get(Calendar.MINUTE);
        }

        if (toHour == -1) {
            toHour = calendar.get(Calendar.HOUR_OF_DAY);
        }

        if (toMinute == -1) {
            toMinute = calendar.get(Calendar.MINUTE);
        }

        // Both tab labels are filled before the picker is loaded with the values of the active
        // end.
        highlightTab(state);
        setTabTime(tabFrom, fromHour, fromMinute);
        setTabTime(tabTo, toHour, toMinute);
        updatePickerValues(state);

        // set the click listeners
        tabFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the tab that is already active is ignored, so the picker is not
                // reloaded with the same values.
                if (state != State.FROM) {
                    state = State.FROM;
                    switchState(state);
                }
            }
        });

        tabTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state != State.TO) {
                    state = State.TO;
                    switchState(state);
                }
            }
        });

        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel();
            }
        });

        timePicker.setOnTimeChangedListener(new StyledTimePicker.OnTimeChangedListener() {
            @Override
            public void onHourChanged(int hour) {
                // The picker is shared, so each change goes only to the end named by the current
                // state. The other end keeps its value.
                switch (state) {
                    case FROM:
                        fromHour = hour;
                        setTabTime(tabFrom, fromHour, fromMinute);
                        break;
                    case TO:
                        toHour = hour;
                        setTabTime(tabTo, toHour, toMinute);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onMinuteChanged(int minute) {
                switch (state) {
                    case FROM:
                        fromMinute = minute;
                        setTabTime(tabFrom, fromHour, fromMinute);
                        break;
                    case TO:
                        toMinute = minute;
                        setTabTime(tabTo, toHour, toMinute);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void updatePickerValues(State state) {
        switch (state) {
            case FROM:
                setPickerTime(fromHour, fromMinute);
                break;
            case TO:
                setPickerTime(toHour, toMinute);
                break;
            default:
                break;
        }
    }

    private void setPickerTime(int hour, int minute) {
        timePicker.setTime(hour, minute);
    }

    private void switchState(State state) {
        // first highlight the tab of the chosen state
        highlightTab(state);

        // then show its time in the picker
        updatePickerValues(state);
    }

    private void setTabTime(DashboardDialogTabView tabView, int hour, int minute) {
        // Uses the default locale's short time style, so the same time can read as 8:30 AM or
        // 08:30. Only hour and minute are set; the rest of the Calendar keeps the current date.
        DateFormat dateFormat = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        tabView.setValueText(dateFormat.format(calendar.getTime()));
    }

    private void highlightTab(State state) {
        switch (state) {
            case FROM:
                tabFrom.setActive(true);
                tabTo.setActive(false);
                break;
            case TO:
                tabFrom.setActive(false);
                tabTo.setActive(true);
                break;
            default:
                break;
        }
    }

    private void onConfirm() {
        OnDialogClosedListener listener = getListener();
        if (listener != null) {
            // Example: 8:30 to 17:15 is reported as 510 and 1035. The end is not required to be
            // after the start.
            listener.onConfirmed(fromHour * 60 + fromMinute, toHour * 60 + toMinute, requestCode);
        }

        // The close is tracked even when no listener was found.
        getTracker().trackEvent(new TimePickerClosedTrackedEvent(true));
    }

    private void onCancel() {
        OnDialogClosedListener listener = getListener();
        if (listener != null) {
            listener.onCancelled(requestCode);
        }

        getTracker().trackEvent(new TimePickerClosedTrackedEvent(false));
    }

    /**
     * The target fragment takes precedence over the host activity. Returns null when neither
     * implements OnDialogClosedListener; confirm and cancel then only track the event.
     */
    private OnDialogClosedListener getListener() {
        if (getTargetFragment() instanceof OnDialogClosedListener) {
            return (OnDialogClosedListener) getTargetFragment();
        } else {
            Activity activity = getActivity();
            if (activity instanceof OnDialogClosedListener) {
                return (OnDialogClosedListener) activity;
            }
        }

        return null;
    }

    @Override
    protected void onDismiss() {
        // Any other dismissal is reported to the listener as a cancellation and tracked as a close
        // without confirmation.
        onCancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.a(this);
    }
}
