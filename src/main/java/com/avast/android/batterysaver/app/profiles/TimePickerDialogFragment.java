package com.avast.android.batterysaver.app.profiles;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Time picker dialog whose times are minutes since midnight, both on input and on the reported
 * result.
 */
public class TimePickerDialogFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    public enum TimeBoundary {
        FROM,
        TO
    }

    public interface TimeSelectionListener {

        void onTimePicked(int time, TimeBoundary selection);
    }

    /**
     * time is minutes since midnight, for example 510 for 08:30. The target fragment is stored so
     * the pick can be reported back to it.
     */
    public static void showPicker(int time, TimeBoundary selected, Fragment target, FragmentActivity dFragmentManager) {
        TimePickerDialogFragment pickerFragment = new TimePickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt("time", time);
        args.putSerializable("state", selected);
        pickerFragment.setArguments(args);
        pickerFragment.setTargetFragment(target, 0);
        pickerFragment.show(dFragmentManager.getSupportFragmentManager(), "TimePickerDialogFragment");
    }

    /**
     * Stays FROM when the arguments carry no state.
     */
    private TimeBoundary state = TimeBoundary.FROM;

    /**
     * -1 marks an hour or minute not given in the arguments.
     */
    private int hour = -1;
    private int minute = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("state")) {
                state = (TimeBoundary) args.getSerializable("state");
            }
            if (args.containsKey("time")) {
                int time = args.getInt("time");
                // Splits minutes since midnight, for example 510 / 60 = 8 hours and 510 % 60 = 30
                // minutes.
                hour = time / 60;
                minute = time % 60;
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new TimePickerDialog(getActivity(), this, hour, minute,
                DateFormat.is24HourFormat(getActivity()));
    }

    /**
     * Prefers the target fragment, then the activity. With neither implementing the listener, the
     * pick is dropped.
     */
    private TimeSelectionListener getTimeSelectionListener() {
        return getTargetFragment() instanceof TimeSelectionListener ?
                (TimeSelectionListener) getTargetFragment() :
                getActivity() instanceof TimeSelectionListener ?
                        (TimeSelectionListener) getActivity() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Calendar calendar = Calendar.getInstance();
        if (hour == -1) {
            hour = calendar.get(Calendar.HOUR_OF_DAY);
        }
        // Fills only values still unset with the current local time.
        if (minute == -1) {
            minute = calendar.get(Calendar.MINUTE);
        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        TimeSelectionListener listener = getTimeSelectionListener();
        if (listener != null) {
            // Encodes back to minutes since midnight, for example 8 * 60 + 30 = 510.
            listener.onTimePicked(hourOfDay * 60 + minute, state);
        }
    }
}
