package com.avast.android.batterysaver.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.util.AddressFormatter;

/**
 * Two-choice row, Wi-Fi or GPS location. selectWifi and selectGps keep its radio buttons mutually
 * exclusive, and clicks are reported through OnLocationClickedListener.
 */
public class LocationProfileAutoModeRow extends LinearLayout {

	public interface OnLocationClickedListener {
		void onWifiLocationClicked(String wifiName);

		void onWifiSelected(String wifiName);

		void onGpsLocationClicked(Double latitude, Double longitude);

		void onGpsSelected(Double latitude, Double longitude);

		void onUpgradeClicked();
	}

	@BindView(R.id.profile_auto_mode_row_radio_wifi) RadioButton mRadioWifi;
	@BindView(R.id.profile_auto_mode_location_wifi) EditText mLocationWifi;
	@BindView(R.id.profile_auto_mode_row_container_wifi) RelativeLayout mContainerWifi;
	@BindView(R.id.profile_auto_mode_row_radio_gps) RadioButton mRadioGps;
	@BindView(R.id.profile_auto_mode_row_title_gps) TextView mTitleGps;
	@BindView(R.id.profile_auto_mode_location_gps) EditText mLocationGps;
	@BindView(R.id.profile_auto_mode_row_container_gps) RelativeLayout mContainerGps;
	@BindView(R.id.profile_auto_mode_premium_action) View mUpgrade;

	private Context context;

	private OnLocationClickedListener listener;

	private String wifiLocation;
	private Double gpsLatitude;
	private Double gpsLongitude;
	private boolean premiumUpgrade;

	public LocationProfileAutoModeRow(Context context) {
		this(context, null);
	}

	public LocationProfileAutoModeRow(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * setupLayout runs first. setupListeners must inflate and bind before any view field is
	 * touched.
	 */
	public LocationProfileAutoModeRow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupLayout();
		setupListeners();
	}

	private void setupLayout() {
		int minHeight = getContext().getResources().getDimensionPixelSize(R.dimen.content_height);
		setMinimumHeight(minHeight);
		setOrientation(LinearLayout.VERTICAL);
	}

	private void setupListeners() {
		context = getContext();
		inflate(context, R.layout.row_location_profile_auto_mode, this);
		// This row is both the binding target and the view tree searched for the ids.
		ButterKnife.bind(this, this);

		mContainerWifi.setClickable(true);
		mContainerWifi.setFocusable(true);
		mContainerGps.setClickable(true);
		mContainerGps.setFocusable(true);

		mLocationWifi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onWifiLocationClicked(wifiLocation);
				}
			}
		});
		mContainerWifi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				selectWifi();

				if (listener != null) {
					listener.onWifiSelected(wifiLocation);
				}
			}
		});

		mLocationGps.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onGpsLocationClicked(gpsLatitude, gpsLongitude);
				}
			}
		});
		// While the premium upgrade is shown, a tap on the GPS container only reports
		// onUpgradeClicked and the radio state does not change.
		mContainerGps.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (premiumUpgrade) {
					if (listener != null) {
						listener.onUpgradeClicked();
					}
				} else {
					selectGps();

					if (listener != null) {
						listener.onGpsSelected(gpsLatitude, gpsLongitude);
					}
				}
			}
		});
	}

	public void setOnLocationClickedListener(OnLocationClickedListener listener) {
		this.listener = listener;
	}

	/**
	 * A null name shows the "not set" text, and the listeners then receive null.
	 */
	public void setWifiLocation(String wifiLocation) {
		this.wifiLocation = wifiLocation;

		if (wifiLocation == null) {
			this.wifiLocation = null;
			mLocationWifi.setText(context.getString(R.string.profile_location_wifi_not_set));
		} else {
			mLocationWifi.setText(wifiLocation);
		}
	}

	/**
	 * A non-empty name is shown as it is. Otherwise both coordinates are needed to show the
	 * formatted pair, and if either is missing both are cleared to null.
	 */
	public void setGpsLocation(Double latitude, Double longitude, String locationName) {
		this.gpsLatitude = latitude;
		this.gpsLongitude = longitude;

		if (!TextUtils.isEmpty(locationName)) {
			mLocationGps.setText(locationName);
		} else if (gpsLatitude != null && gpsLongitude != null) {
			mLocationGps.setText(AddressFormatter.formatCoordinates(latitude.doubleValue(), longitude.doubleValue()));
		} else {
			this.gpsLatitude = null;
			this.gpsLongitude = null;
			mLocationGps.setText(context.getString(R.string.profile_location_not_set));
		}
	}

	/**
	 * The selected container is made non-clickable, so tapping the option already chosen does not
	 * report it again.
	 */
	public void selectWifi() {
		mRadioWifi.setChecked(true);
		mContainerWifi.setClickable(false);
		mRadioGps.setChecked(false);
		mContainerGps.setClickable(true);
	}

	public void selectGps() {
		mRadioWifi.setChecked(false);
		mContainerWifi.setClickable(true);
		mRadioGps.setChecked(true);
		mContainerGps.setClickable(false);
	}

	public void setShowPremiumUpgrade(boolean showPremiumUpgrade) {
		this.premiumUpgrade = showPremiumUpgrade;
		mRadioGps.setEnabled(!showPremiumUpgrade);
		mTitleGps.setEnabled(!showPremiumUpgrade);
		mLocationGps.setVisibility(showPremiumUpgrade ? View.GONE : View.VISIBLE);
		mUpgrade.setVisibility(showPremiumUpgrade ? View.VISIBLE : View.GONE);
	}

}
