package com.avast.android.batterysaver.app.dev;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.dev.battery.BatteryInfoActivity;
import com.avast.android.batterysaver.app.dev.forcestop.DevForceStopActivity;
import com.avast.android.batterysaver.app.dev.profiles.ProfilesActivity;
import com.avast.android.batterysaver.app.dev.scanner.AppScannerActivity;
import com.avast.android.batterysaver.app.dev.snapshots.SnapshotsActivity;
import com.avast.android.batterysaver.app.dev.switches.SwitchesActivity;
import com.avast.android.batterysaver.app.dev.sync.SyncAdaptersActivity;
import com.avast.android.batterysaver.app.dev.traffic.NetworkTrafficScannerActivity;
import com.avast.android.batterysaver.app.dev.traffic.TrafficCheckActivity;
import com.avast.android.batterysaver.app.settings.SettingsDeveloperActivity;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.profile.BuiltInProfile;
import com.avast.android.batterysaver.core.ActiveProfileChangedEvent;
import com.avast.android.batterysaver.core.ProfileChangedEvent;
import com.avast.android.batterysaver.core.ProfileProtos;
import com.avast.android.batterysaver.core.ProfilesFeatureStateChangedEvent;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileStorage;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsManager;
import com.avast.android.batterysaver.settings.DevSettings;
import com.avast.android.batterysaver.settings.event.SaverStateEnabledChangedEvent;
import com.avast.android.batterysaver.util.LocationProvider2;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Subscribe;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Developer screen: shows the bus event log, a live logcat view, the active profile and a saver
 * on/off checkbox. Its options menu stays hidden until isSnapshotEnabled() is true.
 */
public class DevHomeActivity extends Activity {

	TextView activeProfileView;

	ListView busEventsList;

	ListView logcatList;

	CheckBox batterySaverStateCheckbox;

	@Inject
	EventBus mBus;

	@Inject
	@Named("bus_log_file")
	File mLogFile;

	@Inject
	DrainingAppsManager mDrainingAppsManager;

	@Inject
	ActiveProfileManager mProfileManager;

	@Inject
	ProfileStorage mProfileStorage;

	@Inject
	DevSettings mSettings;

	@Inject
	LocationProvider2 mLocationUtil;

	private List<String> logcatLines;

	private ArrayAdapter<String> logcatAdapter;

	private List<String> busEventLines;

	private ArrayAdapter<String> busEventAdapter;

	private ReadLogcatTask logcatTask;

	/**
	 * True only while onSaverStateChanged sets the checkbox, so that programmatic change is not
	 * treated as a user toggle.
	 */
	private boolean ignoreCheckChanges;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection runs before setContentView so every field is ready when setupViews and the bus
		// callbacks use it.
		BatterySaverApplication.fromContext(this).getComponent().inject(this);

		setContentView(R.layout.dev_activity_home);
		ButterKnife.bind(this);

		mBus.register(this);

		setupViews();

		// The overlay covers the screen until the code is entered. onPrepareOptionsMenu applies
		// the same check to the menu.
		if (!mSettings.isDevMenuUnlocked()) {
			showKonamiOverlay();
		}
	}

	private void setupViews() {
		batterySaverStateCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (!ignoreCheckChanges) { // skip changes made by onSaverStateChanged()
					// Without the guard, every received ProfilesFeatureStateChangedEvent would be
					// saved and posted again.
					if (isChecked) {
						mProfileManager.enable();
					} else {
						mProfileManager.disable();
					}
					mBus.post(new SaverStateEnabledChangedEvent(isChecked));
				}
			}
		});

		// bus log
		loadLogFile();

		updateActiveProfileLabel(mProfileManager.getActiveProfileName());

		// logcat
		logcatLines = new LinkedList<String>();
		// ArrayAdapter works on the passed list itself, so direct edits of logcatLines and the
		// adapter's clear/add calls change the same LinkedList.
		logcatAdapter = new ColoredLogArrayAdapter(this, R.layout.dev_log_item, logcatLines);
		logcatList.setAdapter(logcatAdapter);
	}

	private void showKonamiOverlay() {
		final RainbowView overlayView = new RainbowView(this);

		// add overlay to root view
		final ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
		// Added to the decor view so it covers the whole window, including the action bar.
		decorView.addView(overlayView);

		// unlock the menu and remove the overlay once konami code is entered
		new KonamiHelper(overlayView, new KonamiHelper.KonamiListener() {
			@Override
			public void onKonamiCode(final View view) {
				mSettings.setDevMenuUnlocked(true);
				// Makes onPrepareOptionsMenu run again so the menu reflects the changed setting.
				invalidateOptionsMenu();

				// hide the overlay
				view.animate().alpha(0).setDuration(500).setInterpolator(new AccelerateInterpolator())
					.setListener(new Animator.AnimatorListener() {

						@Override
						public void onAnimationStart(Animator animation) {

						}

						@Override
						public void onAnimationEnd(Animator animation) {
							// Removed only once the 500 ms fade ends, so the overlay does not
							// vanish abruptly.
							decorView.removeView(view);
						}

						@Override
						public void onAnimationCancel(Animator animation) {

						}

						@Override
						public void onAnimationRepeat(Animator animation) {

						}
					});
			}
		});
	}

	private void loadLogFile() {
		// add previous messages to the list view
		busEventLines = new LinkedList<String>();
		// The list grows at both ends: live events are prepended and file lines are appended after
		// them.
		busEventAdapter = new ArrayAdapter<String>(this, R.layout.dev_log_item, busEventLines);
		busEventsList.setAdapter(busEventAdapter);

		new ReadLogTask().execute(mLogFile);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Logcat is read only while the activity is visible. onStop cancels the task.
		startLogcatReading();
	}

	@Override
	protected void onStop() {
		super.onStop();
		stopLogcatReading();
	}

	private void startLogcatReading() {
		// The guard keeps a repeated onStart from starting a second reader.
		if (logcatTask == null) {
			logcatTask = new ReadLogcatTask();
			logcatTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	private void stopLogcatReading() {
		if (logcatTask != null) {
			// The reader loop notices cancellation only after its next readLine returns.
			logcatTask.cancel(true);
		}
		logcatTask = null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mBus.unregister(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.dev_home, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Returning false hides the menu until isSnapshotEnabled() is true.
		return mSettings.isDevMenuUnlocked() && super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.dev_menu_sync_adapters:
				openSyncAdapters();
				return true;
			case R.id.dev_menu_switches:
				openSwitches();
				return true;
			case R.id.dev_menu_profiles:
				openProfiles();
				return true;
			case R.id.dev_menu_bookmark_profile:
				saveHomeProfile();
				return true;
			case R.id.dev_menu_scan:
				runDrainingAppsScan();
				return true;
			case R.id.dev_menu_traffic_check:
				openTrafficCheck();
				return true;
			case R.id.dev_menu_app_scanner:
				openAppScanner();
				return true;
			case R.id.dev_menu_traffic_scanner:
				openNetworkTrafficScanner();
				return true;
			case R.id.dev_menu_battery_info:
				openBatteryInfo();
				return true;
			case R.id.dev_menu_snapshots:
				openSnapshots();
				return true;
			case R.id.dev_menu_wifi_networks:
				openWifiNetworks();
				return true;
			case R.id.dev_menu_dev_settings:
				openDevSettings();
				return true;
			case R.id.dev_menu_force_stop:
				openForceStop();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Subscribe
	public void onAnything(Object o) {
		addBusEventLine(formatLogLine(o.toString(), System.currentTimeMillis()));
	}

	private void addBusEventLine(String line) {
		// Newest first: each event goes to the top of the list.
		busEventLines.add(0, line);
		busEventAdapter.notifyDataSetChanged();
	}

	/**
	 * @param lineBody log line without timestamp.
	 * @param timestamp time of the line in milliseconds.
	 */
	private String formatLogLine(String lineBody, long timestamp) {
		// A new formatter is made per call because SimpleDateFormat is not thread-safe, and this
		// method runs on both the UI thread and ReadLogTask's background thread. The output uses
		// the local time zone and has no year, and month and day are unpadded.
		String timestampDate = new SimpleDateFormat("M-d HH:mm:ss.SSS").format(new Date(timestamp));
		return timestampDate + ": " + lineBody;
	}

	@Subscribe
	public void onSaverStateChanged(ProfilesFeatureStateChangedEvent event) {
		// setChecked fires the listener synchronously, so the flag must be set before the call and
		// cleared after it.
		ignoreCheckChanges = true;
		batterySaverStateCheckbox.setChecked(event.isFeatureEnabled());
		ignoreCheckChanges = false;
	}

	@Subscribe
	public void onActiveProfileChanged(ActiveProfileChangedEvent event) {
		updateActiveProfileLabel(event.getProfile().getName());
	}

	private void updateActiveProfileLabel(String profileName) {
		// The manual label is used unless automatic switching is on. With automatic switching on,
		// the temporary label is used while a temporary profile exists.
		int stringResId = R.string.l_active_profile_manual;
		if (mProfileManager.isEnabled()) {
			stringResId = mProfileManager.getTemporaryProfile() == null ? R.string.l_active_profile
				: R.string.l_active_profile_temporary;
		}

		activeProfileView.setText(getString(stringResId, profileName));
	}

	private void openSwitches() {
		startActivity(new Intent(this, SwitchesActivity.class));
	}

	private void openSyncAdapters() {
		startActivity(new Intent(this, SyncAdaptersActivity.class));
	}

	private void openBatteryInfo() {
		startActivity(new Intent(this, BatteryInfoActivity.class));
	}

	private void openProfiles() {
		startActivity(new Intent(this, ProfilesActivity.class));
	}

	private void openAppScanner() {
		startActivity(new Intent(this, AppScannerActivity.class));
	}

	private void openNetworkTrafficScanner() {
		startActivity(new Intent(this, NetworkTrafficScannerActivity.class));
	}

	private void openSnapshots() {
		startActivity(new Intent(this, SnapshotsActivity.class));
	}

	private void openTrafficCheck() {
		startActivity(new Intent(this, TrafficCheckActivity.class));
	}

	private void openDevSettings() {
		SettingsDeveloperActivity.start(this);
	}

	private void openWifiNetworks() {
		startActivity(new Intent(this, WifiNetworksActivity.class));
	}

	private void openForceStop() {
		startActivity(new Intent(this, DevForceStopActivity.class));
	}

	private void saveHomeProfile() {
		ProfileProtos.Profile profile;

		// load fields from existing profile
		try {
			// The copy below keeps every field of the loaded profile except the ones overridden
			// here. If loading fails, nothing is saved.
			profile = mProfileStorage.loadProfile(BuiltInProfile.HOME.getId());
		} catch (ProfileStorage.ProfileStorageException e) {
			Alfs.ui.error(e, "Cannot load \"home\" profile.");
			return;
		}

		ProfileProtos.Profile.ProfileBuilder profileBuilder = ProfileProtos.Profile.newBuilder(profile);

		// reset fields
		profileBuilder.setAutoActivate(false);
		profileBuilder.setEnabled(false);

		// Without a last known location, the activation triggers stay as loaded.
		Location location = mLocationUtil.getLastLocation();
		if (location != null) {
			ProfileProtos.Profile.Trigger.TriggerBuilder activationTriggersBuilder = profileBuilder.getTrigger().toBuilder();
			activationTriggersBuilder.setLatitude(location.getLatitude());
			activationTriggersBuilder.setLongitude(location.getLongitude());
			activationTriggersBuilder.setRadius(200);

			profileBuilder.setTrigger(activationTriggersBuilder);
		}

		saveProfile(profileBuilder);
	}

	private void runDrainingAppsScan() {
		mDrainingAppsManager.refreshDrainingApps(false);
	}

	private void saveProfile(ProfileProtos.Profile.ProfileBuilder builder) {
		ProfileProtos.Profile profile = builder.build();
		try {
			mProfileStorage.saveProfile(profile);
			// The change event is posted only when saving succeeded.
			mBus.post(new ProfileChangedEvent(profile));
		} catch (ProfileStorage.ProfileStorageException e) {
			Alfs.ui.error(e, "Cannot save \"" + builder.getDisplayName() + " (" + builder.getName() + ")\" profile.");
		}
	}

	/**
	 * Reads the bus log file off the UI thread and hands the formatted lines to onPostExecute on
	 * the UI thread.
	 */
	private class ReadLogTask extends AsyncTask<File, Object, List<String>> {

		@Override
		protected List<String> doInBackground(File... params) {
			return parseLogFile(params);
		}

		@Override
		protected void onPostExecute(List<String> strings) {
			onLinesLoaded(strings);
		}

		protected List<String> parseLogFile(File... params) {
			List<String> lines = readFileLines(params[0]);

			List<String> resultLines = new ArrayList<String>(lines.size());

			// parse file (each line starts with timestamp followed by message separated by space)
			for (int i = lines.size() - 1; i >= 0; i--) {
				String line = lines.get(i);
				int spaceIndex = line.indexOf(' ');
				// Each line must be "<millis> <body>". A line with no space or a non-numeric
				// prefix throws here and ends the task. For "1400000000000 Foo{}", the body keeps
				// its leading space, so the result reads "<time>:  Foo{}".
				long timestamp = Long.parseLong(line.substring(0, spaceIndex));
				String lineBody = line.substring(spaceIndex);

				resultLines.add(formatLogLine(lineBody, timestamp));
			}

			return resultLines;
		}

		private List<String> readFileLines(File logFile) {
			List<String> lines = new ArrayList<String>();

			BufferedReader reader;
			try {
				// A missing or unreadable file is logged at info level and yields the lines read
				// so far, possibly none.
				reader = new BufferedReader(new FileReader(logFile));
				String line;
				while ((line = reader.readLine()) != null) {
					lines.add(line);
				}
			} catch (IOException e) {
				Alfs.ui.info(e, "Can't read log file.");
			}

			return lines;
		}

		protected void onLinesLoaded(List<String> lines) {
			// Appended after any events that onAnything prepended while the file was loading, so
			// live events stay on top.
			busEventLines.addAll(lines);
			busEventAdapter.notifyDataSetChanged();
		}
	}

	private class ColoredLogArrayAdapter extends ArrayAdapter<String> {

		/**
		 * Assert and error share one colour.
		 */
		private final int colorAssert = Color.parseColor("#FF6B68"); 
		private final int colorDebug = Color.parseColor("#00CDFF"); 
		private final int colorError = Color.parseColor("#FF6B68"); 
		private final int colorInfo = Color.parseColor("#00FF4F"); 
		private final int colorVerbose = Color.parseColor("#FFFFFF"); 
		private final int colorWarning = Color.parseColor("#FFFD02"); 
		private final int colorDefault = Color.parseColor("#bebebe"); // light gray

		public ColoredLogArrayAdapter(Context context, int resource, List<String> objects) {
			super(context, resource, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView textView;
			// Only new rows come from super.getView. Recycled rows are reused and recoloured,
			// since their old colour would otherwise remain.
			if (convertView == null) {
				textView = (TextView) super.getView(position, convertView, parent);
			} else {
				textView = (TextView) convertView;
			}

			String line = getItem(position);
			textView.setText(line);
			textView.setTextColor(colorForLevel(line));

			return textView;
		}

		private int colorForLevel(String line) {
			// Matches the "logcat -v time" layout, where the level letter follows the timestamp's
			// last digit and a space. In "MM-DD hh:mm:ss.mmm W/Tag(123): text" the group is W.
			// Other lines, such as "Reading started.", get the default colour.
			Matcher matcher = Pattern.compile("^.+?\\d\\s(A|D|E|I|V|W)/").matcher(line);
			if (matcher.find()) {
				switch (matcher.group(1)) {
					case "V":
						return colorVerbose;
					case "D":
						return colorDebug;
					case "I":
						return colorInfo;
					case "W":
						return colorWarning;
					case "E":
						return colorError;
					case "A":
						return colorAssert;
					default:
						return colorDefault;
				}
			} else {
				return colorDefault;
			}
		}
	}

	private class ReadLogcatTask extends AsyncTask<Void, Object, Void> {

		/**
		 * Filled by the background reader and drained by flushRunnable on the UI thread. Every
		 * access is synchronized on the list itself.
		 */
		private List<String> pendingLines = new LinkedList<String>();

		/**
		 * Created with the task on the UI thread (from onStart), so posted runnables run on the
		 * main looper.
		 */
		private Handler handler = new Handler();

		private Runnable flushRunnable = new Runnable() {
			@Override
			public void run() {
				// Drops any other queued copy so only one flush chain stays active.
				handler.removeCallbacks(this);

				List<String> flushLines;
				synchronized (pendingLines) {
					// Copied and cleared under the lock so the UI update below runs without
					// holding it.
					flushLines = new ArrayList<String>(pendingLines);
					pendingLines.clear();
				}

				// reverse
				Collections.reverse(flushLines);

				// Lines are read oldest first. Reversing them and inserting at index 0 keeps the
				// newest on top.
				logcatLines.addAll(0, flushLines);
				logcatAdapter.notifyDataSetChanged();

				// Reschedules every 500 ms until the task is cancelled.
				if (!isCancelled()) {
					handler.postDelayed(this, 500);
				}
			}
		};

		@Override
		protected Void doInBackground(Void... params) {
			return readLogcat(params);
		}

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before each start and drops lines from the previous visible
			// period.
			logcatAdapter.clear();
			logcatAdapter.add("Reading started.");
		}

		protected Void readLogcat(Void... params) {
			Process process = null;
			try {
				// "-v time" produces the layout that colorForLevel parses.
				process = Runtime.getRuntime().exec("logcat -v time");
			} catch (IOException e) {
				Alfs.ui.warning(e, "Reading logcat failed.");
				// The list's adapter changes on the UI thread only (a ListView fails on a change from here).
				handler.post(new Runnable() {
					@Override
					public void run() {
						logcatAdapter.add("Reading logcat failed.");
					}
				});
			}

			if (process != null) {
				// flush logcat lines in intervals on UI thread
				handler.postDelayed(flushRunnable, 500);

				// Blocks until the stream ends or cancellation is seen after a line.
				try {
					readLines(process.getInputStream());
				} finally {
					process.destroy();
				}
			}
			return null;
		}

		private void readLines(InputStream processOut) {
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(processOut));
				String line;

				while ((line = reader.readLine()) != null && !isCancelled()) {
					synchronized (pendingLines) {
						pendingLines.add(line);
					}
				}
			} catch (IOException e) {
				Alfs.ui.warning(e, "Can't read lines from input stream.");
			}

		}
	}
}
