package com.avast.android.batterysaver.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Row whose visible controls depend on the trigger: a from/to time pair, a battery level slider,
 * or nothing.
 */
public class ProfileAutoModeRow extends RelativeLayout {

	public enum TriggerType {
		TIME,
		BATTERY_LEVEL,
		NONE
	}

	public interface OnTimeClickedListener {
		void onTimeFromClicked(int currentTime);

		void onTimeToClicked(int currentTime);
	}

	public interface OnBatteryLevelChangedListener {
		void onBatteryLevelChanged(int newBatteryLevel);
	}

	@BindView(R.id.profile_auto_mode_row_subtitle) TextView mProfileAutoModeRowSubtitle;
	@BindView(R.id.profile_auto_mode_battery_level) SeekBar mProfileAutoModeBatteryLevel;
	@BindView(R.id.profile_auto_mode_battery_level_value) TextView mProfileAutoModeBatteryLevelValue;
	@BindView(R.id.profile_auto_mode_time_from) EditText mProfileAutoModeTimeFrom;
	@BindView(R.id.profile_auto_mode_time_to) EditText mProfileAutoModeTimeTo;
	@BindView(R.id.profile_auto_mode_time_container) LinearLayout mProfileAutoModeTimeContainer;

	private Context context;

	private OnTimeClickedListener timeListener;

	private OnBatteryLevelChangedListener batteryListener;

	private TriggerType trigger;

	private int batteryLevel;
	private int timeFrom;
	private int timeTo;

	public ProfileAutoModeRow(Context context) {
		this(context, null);
	}

	public ProfileAutoModeRow(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProfileAutoModeRow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupLayout();
		setupListeners();
	}

	private void setupLayout() {
		Resources res = getContext().getResources();
		int minHeight = res.getDimensionPixelSize(R.dimen.content_height);
		setMinimumHeight(minHeight);
		setGravity(Gravity.CENTER_VERTICAL);
		int horizontalPadding = res.getDimensionPixelSize(R.dimen.margin_horizontal_large);
		int verticalPadding = res.getDimensionPixelSize(R.dimen.margin_vertical);
		setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0);
		setClickable(true);
		setFocusable(true);
	}

	private void setupListeners() {
		context = getContext();
		inflate(context, R.layout.row_profile_auto_mode, this);
		ButterKnife.bind(this, this);

		// Needs the bound views, so it must follow bind. The row starts with every control hidden.
		setProfileTrigger(TriggerType.NONE);

		mProfileAutoModeTimeFrom.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the stored minutes, which are 0 if setTimeRange was never called.
				if (timeListener != null) {
					timeListener.onTimeFromClicked(timeFrom);
				}
			}
		});
		mProfileAutoModeTimeTo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (timeListener != null) {
					timeListener.onTimeToClicked(timeTo);
				}
			}
		});

		// fromUser is not checked, so a programmatic setBatteryLevel that changes the progress
		// also reaches the listener. Setting the same progress again inside this callback does not
		// fire it a second time.
		mProfileAutoModeBatteryLevel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				setBatteryLevel(progress);
				if (batteryListener != null) {
					batteryListener.onBatteryLevelChanged(batteryLevel);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// ignore
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// ignore
			}
		});
	}

	public void setOnTimeClickedListener(OnTimeClickedListener listener) {
		this.timeListener = listener;
	}

	public void setOnBatteryLevelChangedListener(OnBatteryLevelChangedListener listener) {
		this.batteryListener = listener;
	}

	/**
	 * A null trigger throws NullPointerException in the switch.
	 */
	public void setProfileTrigger(TriggerType trigger) {
		this.trigger = trigger;
		switch (this.trigger) {
			case TIME:
				mProfileAutoModeTimeContainer.setVisibility(View.VISIBLE);
				mProfileAutoModeBatteryLevel.setVisibility(View.GONE);
				mProfileAutoModeBatteryLevelValue.setVisibility(View.GONE);
				mProfileAutoModeRowSubtitle.setVisibility(View.VISIBLE);
				mProfileAutoModeRowSubtitle.setText(R.string.profile_auto_mode_subtitle_time);
				break;
			case BATTERY_LEVEL:
				mProfileAutoModeTimeContainer.setVisibility(View.GONE);
				mProfileAutoModeBatteryLevel.setVisibility(View.VISIBLE);
				mProfileAutoModeBatteryLevelValue.setVisibility(View.VISIBLE);
				mProfileAutoModeRowSubtitle.setVisibility(View.VISIBLE);
				mProfileAutoModeRowSubtitle.setText(R.string.profile_auto_mode_subtitle_battery);
				break;
			case NONE:
			default:
				mProfileAutoModeTimeContainer.setVisibility(View.GONE);
				mProfileAutoModeBatteryLevel.setVisibility(View.GONE);
				mProfileAutoModeBatteryLevelValue.setVisibility(View.GONE);
				mProfileAutoModeRowSubtitle.setVisibility(View.GONE);
				setVerticalGravity(Gravity.CENTER_VERTICAL);
				break;
		}
	}

	/**
	 * Times are minutes after midnight, so 570 becomes 9:30 (570 / 60 = 9, 570 % 60 = 30). Only
	 * the hour and minute are set on today's calendar, and the SHORT format shows them in the
	 * device locale.
	 */
	public void setTimeRange(int timeFrom, int timeTo) {
		this.timeFrom = timeFrom;
		this.timeTo = timeTo;
		DateFormat dateFormat = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT);

		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, timeFrom / 60);
		c.set(Calendar.MINUTE, timeFrom % 60);
		Calendar c2 = Calendar.getInstance();
		c2.set(Calendar.HOUR_OF_DAY, timeTo / 60);
		c2.set(Calendar.MINUTE, timeTo % 60);

		mProfileAutoModeTimeFrom.setText(dateFormat.format(c.getTime()));
		mProfileAutoModeTimeTo.setText(dateFormat.format(c2.getTime()));
	}

	/**
	 * The parameter shadows the field, so the new start is paired with the stored end.
	 */
	public void setTimeFrom(int timeFrom) {
		setTimeRange(timeFrom, timeTo);
	}

	/**
	 * Here the stored start is paired with the new end.
	 */
	public void setTimeTo(int timeTo) {
		setTimeRange(timeFrom, timeTo);
	}

	/**
	 * Updates the slider, which may call the change listener, and the label, so 40 shows as "40%".
	 */
	public void setBatteryLevel(int batteryLevel) {
		this.batteryLevel = batteryLevel;
		mProfileAutoModeBatteryLevel.setProgress(batteryLevel);
		mProfileAutoModeBatteryLevelValue.setText(batteryLevel + "%");
	}
}
