package com.avast.android.charging.weather;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.WindowManager;

import com.avast.android.batterysaver.core.StatusBarUtils;
import com.avast.android.charging.ChargingActivity;
import com.avast.android.charging.R;
import com.avast.android.charging.internal.dagger.ComponentHolder;
import com.avast.android.charging.logging.Alfs;
import com.avast.android.charging.util.DisplayUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class WeatherFeedActivity extends AppCompatActivity {

    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_TEMPERATURE_AND_PLACE = "temperature_and_place";
    public static final String KEY_ICON_RESOURCE = "icon_resource";

    private WeatherFeedFragment mFragment;

    /**
     * The extras stored under these keys become the fragment's arguments in onCreate.
     */
    public static Intent prepareIntent(Activity context, String description,
                                       String temperatureAndPlaceDescription, int iconRes){
        Intent intent = new Intent(context, WeatherFeedActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString(KEY_DESCRIPTION, description);
        bundle.putString(KEY_TEMPERATURE_AND_PLACE, temperatureAndPlaceDescription);
        bundle.putInt(KEY_ICON_RESOURCE, iconRes);
        intent.putExtras(bundle);

        return intent;
    }

    /**
     * The fragment is created together with the activity, so the startActivity overrides always
     * have a target, even before onCreate.
     */
    public WeatherFeedActivity() {
        mFragment = new WeatherFeedFragment();
    }

    @Override
    public void startActivity(Intent intent) {
        // Every start is forwarded to the fragment, and super is never called, so this activity
        // never starts another one directly.
        Alfs.WEATHER.debug("[WeatherFeedActivity] startActivity: intent = " + intent);
        mFragment.onStartActivity(intent, null);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        Alfs.WEATHER.debug("[WeatherFeedActivity] startActivity: intent = " + intent + ", options = " + options);
        mFragment.onStartActivity(intent, options);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarColor(this, R.color.darker_grey_blue);
        // These flags let the feed show over the lock screen and dismiss the keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        // Phones are locked to portrait, while tablets keep the default orientation.
        if (!DisplayUtils.isTablet(this)) {
            //Set portrait orientation
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        ComponentHolder.getLibraryComponent().inject(this);
        setContentView(R.layout.activity_weather_feed);

        Intent intent = getIntent();
        // If the intent has no extras, the fragment gets null arguments.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            mFragment.setArguments(extras);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.fragment_container) instanceof WeatherFeedFragment) {
            mFragment = (WeatherFeedFragment) fragmentManager.findFragmentById(R.id.fragment_container);
        } else {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, mFragment);
            fragmentTransaction.commit();
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed(){
        // Back builds a task stack with ChargingActivity instead of the default handling, because
        // super.onBackPressed is never called.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(WeatherFeedActivity.class);
        stackBuilder.addNextIntent(new Intent(this, ChargingActivity.class));
        stackBuilder.startActivities();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up button behaves exactly like Back.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
