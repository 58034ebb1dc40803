package com.avast.android.batterysaver.app.dev.scanner;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.LoaderManager;
import android.content.AsyncTaskLoader;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverComponent;
import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.db.NotifyingDao;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumption;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionEvaluator;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionEvaluatorException;
import com.avast.android.batterysaver.scanner.consumption.PowerProfile;
import com.avast.android.batterysaver.scanner.consumption.PowerProfileLoader;
import com.avast.android.batterysaver.scanner.db.PowerConsumptionScannerDbCleaningService;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;
import com.avast.android.dagger.HasComponent;
import com.avast.android.batterysaver.core.EventBus;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Developer screen that shows per-app power consumption over the last seven days. It can reload,
 * clean or delete the measurement data, and it can show the device power profile and save it to a
 * file.
 */
public class AppScannerActivity extends Activity
        implements LoaderManager.LoaderCallbacks<List<PowerConsumption>>, HasComponent {

    /**
     * Holds this activity itself and is set at the start of onCreate.
     */
    Context context;

    @Inject
    EventBus mBus;

    @Inject
    PowerConsumptionEvaluator mPowerConsumptionEvaluator;

    @Inject
    CpuMeasurementDao mCpuMeasurementDao;

    @Inject
    RadioMeasurementDao mRadioMeasurementDao;

    @Inject
    PowerProfileParser mPowerProfileParser;

    @Inject
    PowerProfileLoader mPowerProfileLoader;

    TextView resultText;

    Button reloadButton;

    Button cleanButton;

    Button deleteButton;

    private AppScannerActivityComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        // The application component has to exist first, because build() throws
        // IllegalStateException without it.
        BatterySaverComponent appComponent = BatterySaverApplication.fromContext(this).getComponent();
        component = DaggerAppScannerActivityComponent.builder()
                .setAppComponent(appComponent)
                .build();
        // Fills the @Inject fields. They stay null until this line, so nothing before it may use
        // mBus, the DAOs, the evaluator or the parser.
        component.inject(this);

        setContentView(R.layout.o_dev_scanner_activity);

        mBus.register(this);
        ButterKnife.bind(this);

        // The result text and the three button fields must already be assigned here, or setting
        // the listeners throws NullPointerException.
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadStatistics();
            }
        });

        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cleanStatistics();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteStatistics();
            }
        });

        // Loader id 1 is shared with reloadStatistics. initLoader reuses an existing loader and
        // its cached result, while restartLoader discards them.
        getLoaderManager().initLoader(1, null, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBus.unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.o_cpu_scanner_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_power_profile) {
            showPowerProfile();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * On success the dialog shows the parsed profile values plus the profile name. On a parse
     * failure it shows the exception message and stack trace. Either text can be saved.
     */
    private void showPowerProfile() {
        boolean success = false;
        String text;

        try {
            PowerProfile profile = mPowerProfileLoader.load();
            // A null profile is reported in the text but still counts as success, so it is saved
            // with the .xml suffix.
            if (profile == null) {
                text = "";
                text += "Could not parse power profile!\n\n";
            } else {
                text = "";
                text += "CPU active:   " + profile.getCpuActive() + "\n";
                text += "M. data active: " + profile.getRadioActive() + "\n";
                text += "Wifi active:   " + profile.getWifiActive() + "\n";
                text += "\n\n";
            }
            // Appended in both branches. If it throws PowerProfileParsingException, the catch
            // below replaces the whole text.
            text += mPowerProfileParser.readPowerProfile();
            success = true;
        } catch (PowerProfileParsingException | com.avast.android.batterysaver.scanner.consumption.PowerProfileParsingException e) {
            Alfs.ui.error(e, "Can't get power profile.");

            final StringWriter stringWriter = new StringWriter();
            e.printStackTrace(new PrintWriter(stringWriter));

            // Example: the message "bad tag" gives "bad tag", a blank line, then the full trace.
            text = e.getMessage() + "\n\n" + stringWriter.getBuffer().toString();
        }

        // Copied into finals so the anonymous click listener can capture them.
        final boolean saveable = success;
        final String saveableText = text;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.l_cpu_scanner_menu_power_profile);
        builder.setMessage(text);

        builder.setPositiveButton(R.string.l_power_profile_save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                savePowerProfile(saveable, saveableText);
            }
        });

        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    /**
     * Writes the text to the external storage root, and the name encodes the device. Example:
     * manufacturer "Acme", brand "acme", model "X 1" and device "x1" give
     * power_profile-Acme-acme-X_1-x1.xml.
     */
    private void savePowerProfile(boolean success, String text) {
        String modelId = Build.MANUFACTURER + '-'
                + Build.BRAND + '-'
                + Build.MODEL + '-'
                + Build.DEVICE;

        String fileName;
        if (success) {
            fileName = "power_profile-" + modelId + ".xml";
        } else {
            fileName = "power_profile-" + modelId + ".exception";
        }
        // Only spaces are replaced; every other character is kept as it is.
        fileName = fileName.replaceAll(" ", "_");

        File file = new File(Environment.getExternalStorageDirectory(), fileName);

        try {
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.write(text);
            fileWriter.flush();
            fileWriter.close();

            // The toast appears only when the whole write finished. An IOException is only logged
            // and shows no toast.
            Toast.makeText(this, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Alfs.ui.error(e, "Writing failed.");
        }
    }

    private void reloadStatistics() {
        // Drops the current loader and starts a new one under the same id, so the seven-day window
        // is measured again from now.
        getLoaderManager().restartLoader(1, null, this);
    }

    private void cleanStatistics() {
        Intent intent = new Intent(this, PowerConsumptionScannerDbCleaningService.class);
        // The cleaning runs in the service, and this returns at once.
        startService(intent);
    }

    /**
     * Deletes every CPU and radio measurement on the calling thread. If the CPU delete throws, the
     * radio delete is skipped.
     */
    private void deleteStatistics() {
        try {
            mCpuMeasurementDao.deleteBuilder().delete();
            mRadioMeasurementDao.deleteBuilder().delete();
        } catch (SQLException e) {
            Toast.makeText(this, "Can't delete data.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Loader<List<PowerConsumption>> onCreateLoader(int i, Bundle bundle) {
        // The LoaderManager calls this for id 1 from both initLoader and restartLoader.
        return new ConsumptionLoader(this, mPowerConsumptionEvaluator, mCpuMeasurementDao, mRadioMeasurementDao);
    }

    @Override
    public void onLoadFinished(Loader<List<PowerConsumption>> listLoader, List<PowerConsumption> sums) {
        showConsumption(listLoader, sums);
    }

    /**
     * Renders HTML with one line per app. The total has two decimals and is bold when above zero,
     * followed by six parts with one decimal each. Example: total 3.456 and cpu 0.04 give "3.46
     * (0.0; ...". Locale.US keeps the dot as the decimal separator.
     */
    public void showConsumption(Loader<List<PowerConsumption>> listLoader, List<PowerConsumption> sums) {
        StringBuilder builder = new StringBuilder();

        // The column order here must match the order of the appends below.
        builder.append("<b>Consumption [mWh] (cpu; cpu-fg; mobile; mobile-fg; wifi; wifi-fg):</b><br/>");

        for (PowerConsumption consumption : sums) {
            Alfs.ui.debug(consumption.toString());

            float total = consumption.getTotalConsumption();
            if(total > 0) {
                builder.append("<b>");
            }
            builder
                    .append(consumption.getAppInfo().getPackageName()).append(": ")
                    .append(String.format(Locale.US, "%.2f", total));
            if(total > 0) {
                builder.append("</b>");
            }

            builder
                    .append(" (")
                    .append(String.format(Locale.US, "%.1f", consumption.getCpuConsumption())).append("; ")
                    .append(String.format(Locale.US, "%.1f", consumption.getCpuForegroundConsumption())).append("; ")
                    .append(String.format(Locale.US, "%.1f", consumption.getMobileConsumption())).append("; ")
                    .append(String.format(Locale.US, "%.1f", consumption.getMobileForegroundConsumption())).append("; ")
                    .append(String.format(Locale.US, "%.1f", consumption.getWifiConsumption())).append("; ")
                    .append(String.format(Locale.US, "%.1f", consumption.getWifiForegroundConsumption())).append(")<br/>");
        }

        // An evaluator failure also ends up here, because loadConsumptions returns an empty list
        // in that case.
        if (sums.isEmpty()) {
            builder.append("<br/>No measurements found, please reload later.");
        }

        resultText.setText(Html.fromHtml(builder.toString()));
    }

    @Override
    public void onLoaderReset(Loader<List<PowerConsumption>> listLoader) {
        resultText.setText("Loader reset.");
    }

    public AppScannerActivityComponent getActivityComponent() {
        return component;
    }

    @Override
    public Object getComponent() {
        return getActivityComponent();
    }

    /**
     * Loader that evaluates consumption off the main thread and caches the last result. It reloads
     * when the CPU or radio DAO reports an insert, update or delete.
     */
    public static class ConsumptionLoader extends AsyncTaskLoader<List<PowerConsumption>> {

        private final PowerConsumptionEvaluator evaluator;
        private final CpuMeasurementDao cpuDao;
        private final RadioMeasurementDao radioDao;

        private List<PowerConsumption> cachedData;
        private NotifyingDao.Listener observer;

        public ConsumptionLoader(
                Context context,
                PowerConsumptionEvaluator powerConsumptionEvaluator,
                CpuMeasurementDao cpuMeasurementDao,
                RadioMeasurementDao radioMeasurementDao
        ) {
            super(context);
            evaluator = powerConsumptionEvaluator;
            cpuDao = cpuMeasurementDao;
            radioDao = radioMeasurementDao;
        }

        @Override
        public List<PowerConsumption> loadInBackground() {
            return loadConsumptions();
        }

        /**
         * On evaluator failure it returns an empty immutable list and leaves cachedData unchanged.
         */
        public List<PowerConsumption> loadConsumptions() {
            try {
                // Evaluates the consumption of the last seven days.
                long from = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7L);
                cachedData = evaluator.evaluate(from);
            } catch (PowerConsumptionEvaluatorException e) {
                Alfs.ui.error(e, "Can't evaluate power consumption.");
                return Collections.emptyList();
            }
            return cachedData;
        }

        @Override
        public void deliverResult(List<PowerConsumption> data) {
            // Every result passes through the cache, so onStartLoading can deliver it again.
            cacheAndDeliver(data);
        }

        public void cacheAndDeliver(List<PowerConsumption> data) {
            cachedData = data;

            // A stopped loader keeps the data without delivering it, and it is delivered on the
            // next start.
            if (isStarted()) {
                super.deliverResult(data);
            }
        }

        @Override
        protected void onStartLoading() {

            // Delivers the cached result at once, so the screen fills before any reload.
            if (cachedData != null) {
                cacheAndDeliver(cachedData);
            }

            // The observer is registered once and kept until onReset. Stopping leaves it in place,
            // so changes made while stopped are still recorded.
            if (observer == null) {
                observer = new NotifyingDao.Listener() {
                    @Override
                    public void onCreated(int count) {
                        // While started this forces a reload. While stopped it only sets the flag
                        // that takeContentChanged reads below.
                        onContentChanged();
                    }

                    @Override
                    public void onUpdated(int count) {
                        onContentChanged();
                    }

                    @Override
                    public void onDeleted(int count) {
                        onContentChanged();
                    }
                };

                cpuDao.addListener(observer);
                radioDao.addListener(observer);
            }

            // Loads when the data changed while stopped, or when nothing is cached yet.
            if (takeContentChanged() || cachedData == null) {
                forceLoad();
            }
        }

        @Override
        protected void onStopLoading() {
            // Cancels a running load, but keeps the cached data and the observer.
            cancelLoad();
        }

        @Override
        protected void onReset() {
            super.onReset();
            onStopLoading();

            // An empty cache makes the next start load again.
            cachedData = null;

            // Unregistering from both DAOs means they no longer call back into this loader.
            if (observer != null) {
                cpuDao.removeListener(observer);
                radioDao.removeListener(observer);
                observer = null;
            }
        }
    }
}
