package com.avast.android.batterysaver.app.about;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.dev.DevHomeActivity;
import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.util.PackageUtil;
import com.mikepenz.aboutlibraries.Libs;
import com.squareup.otto.Bus;

import java.util.List;

import javax.inject.Inject;

/**
 * About screen. Tapping the version label ten times toggles the developer screen, and the
 * open-source button lists the bundled libraries.
 */
public class AboutActivity extends BaseActivity {


	TextView aboutVersion;

	Button openSourceButton;

	@Inject
	Settings mSettings;

	@Inject
	Bus mBus;

	@Inject
	PackageUtil mPackageUtil;

	/**
	 * Never reset, so the toast fires only on the fifth tap and the toggle only on the tenth, at
	 * most once per activity instance.
	 */
	private int clickCount = 0;

	@Override
	protected String getScreenName() {
		return "about";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903066);
		// Binding must follow setContentView, otherwise the view lookups find nothing.
		ButterKnife.a(this);

		ActionBar actionBar = getSupportActionBar();
		actionBar.b(true);
		actionBar.c(true);

		// version label + developer options
		aboutVersion.setText(mPackageUtil.getVersionName(getPackageName()));

		// When this resource is false, only the fifth-tap toast ever appears.
		final boolean developerOptionsAllowed = getResources().getBoolean(2131427341);
		aboutVersion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickCount++;

				if (clickCount == 5) {
					Toast.makeText(AboutActivity.this, R.string.l_developer_options_almost, Toast.LENGTH_SHORT).show();
				} else if (developerOptionsAllowed && clickCount == 10) {
					boolean enabled = !mSettings.isDeveloperOptionsEnabled();
					mSettings.setDeveloperOptionsEnabled(enabled);

					// The component is switched before the HOME packages are killed, so they
					// restart with the new state already in place.
					setDeveloperOptionsEnabled(enabled);
					killLauncherProcesses();


					if (!enabled) {
						mSettings.setPermanentNotificationEnabled(false);
					}

					Toast.makeText(AboutActivity.this, enabled ? R.string.l_developer_options_enabled
							: R.string.l_developer_options_disabled, Toast.LENGTH_SHORT).show();

					// Posted last, after settings and component state are updated, so subscribers
					// see the final state.
					mBus.a(new DeveloperOptionsVisibilityChangedEvent(enabled));
				}
			}
		});

		// open-source libraries button
		openSourceButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showOpenSourceLibraries();
			}
		});
	}

	@Override
	protected void injectDependencies() {
		BatterySaverApplication.from(this).getComponent().inject(this);
	}

	private void showOpenSourceLibraries() {
		new Libs.Builder().withFields(R.string.class.getFields())
			.a(false)
			.b(getResources().getStringArray(2131558401))
			.c(true)
			.d(true)
			.b(false)
			.a(getString(R.string.l_about_opensource))
			.a(2131362173)
			.b(this);
	}

	private void setDeveloperOptionsEnabled(boolean enabled) {
		// enable or disable the developer activity
		ComponentName component = new ComponentName(this, DevHomeActivity.class);
		int state;
		if (enabled) {
			state = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
		} else {
			state = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
		}

		// DONT_KILL_APP keeps the system from killing this app's own process when the component
		// state changes.
		getPackageManager().setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
	}

	/**
	 * Kills the background processes of every package that resolves the HOME intent. The call
	 * affects only processes not in the foreground and needs the KILL_BACKGROUND_PROCESSES
	 * permission.
	 */
	private void killLauncherProcesses() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		List<ResolveInfo> launcherActivities = getPackageManager().queryIntentActivities(intent, 0);

		for (ResolveInfo resolveInfo : launcherActivities) {
			ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
			am.killBackgroundProcesses(resolveInfo.activityInfo.packageName);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The action bar's up button just closes this screen.
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
