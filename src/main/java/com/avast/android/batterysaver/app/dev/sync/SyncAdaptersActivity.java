package com.avast.android.batterysaver.app.dev.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.PeriodicSync;
import android.content.SyncAdapterType;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Developer screen listing one row per sync adapter type and matching account, with switches for
 * global auto-sync and for each row's syncable and auto-sync state.
 */
public class SyncAdaptersActivity extends Activity {

    CheckBox masterSyncCheckBox;

    RecyclerView adapterList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dev_activity_sync_adapters);
        ButterKnife.bind(this);

        ContentResolver contentResolver = getContentResolver();
        // The box is ticked before its listener is attached, so this initial setChecked does not
        // write the value back.
        boolean masterSyncOn = ContentResolver.getMasterSyncAutomatically();
        masterSyncCheckBox.setChecked(masterSyncOn);
        masterSyncCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecking) {
                ContentResolver contentResolver = getContentResolver();
                // Turns automatic sync on or off for all accounts and providers at once, not just
                // the rows shown here.
                contentResolver.setMasterSyncAutomatically(isChecking);
            }
        });

        loadSyncAdapters();
    }

    /**
     * Builds the rows once, when the activity is created. An adapter type with no accounts of its
     * type produces no row, so the list can be empty.
     */
    private void loadSyncAdapters() {
        List<SyncAdapterInfo> infoList = new ArrayList<>();

        AccountManager accountManager = AccountManager.get(this);
        SyncAdapterType[] types = getContentResolver().getSyncAdapterTypes();
        for (SyncAdapterType type : types) {
            // Returns null when no provider matches the authority. bind() then falls back to
            // showing the authority as the label.
            ProviderInfo providerInfo = getPackageManager().resolveContentProvider(type.authority, 0);
            Account[] accountsByType = accountManager.getAccountsByType(type.accountType);
            for (Account account : accountsByType) {
                infoList.add(new SyncAdapterInfo(type, ContentResolver.getPeriodicSyncs(account, type.authority), providerInfo, account));
            }
        }

        // Orders rows by account type, then authority, ignoring case. Collections.sort is stable,
        // so several accounts sharing both keys keep the order AccountManager returned them in.
        Collections.sort(infoList, new Comparator<SyncAdapterInfo>() {
            @Override
            public int compare(SyncAdapterInfo info1, SyncAdapterInfo info2) {
                int comparison = info1.adapterType.accountType.compareToIgnoreCase(info2.adapterType.accountType);
                if (comparison == 0) {
                    comparison = info1.adapterType.authority.compareToIgnoreCase(info2.adapterType.authority);
                }
                return comparison;
            }
        });

        adapterList.setLayoutManager(new LinearLayoutManager(this));
        adapterList.addItemDecoration(new DividerItemDecoration(this, 1));
        adapterList.setAdapter(new SyncAdapterListAdapter(this, infoList));
    }

    /**
     * Holds its own copy of the rows, so later changes to the caller's list are not seen.
     */
    private static class SyncAdapterListAdapter extends RecyclerView.Adapter<SyncAdapterViewHolder> {

        LayoutInflater inflater;

        List<SyncAdapterInfo> items;

        public SyncAdapterListAdapter(Context context, List<SyncAdapterInfo> items) {
            inflater = LayoutInflater.from(context);
            this.items = new ArrayList<>(items);
        }

        @Override
        public SyncAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new SyncAdapterViewHolder(inflater.inflate(R.layout.activity_dev_sync_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(SyncAdapterViewHolder syncAdapterViewHolder, int i) {
            syncAdapterViewHolder.bind(items.get(i));
        }

        /**
         * Ids equal positions, so an id belongs to a position, not to a row.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Snapshot of one adapter type for one account. The periodic-sync list is copied here.
     */
    private static class SyncAdapterInfo {

        SyncAdapterType adapterType;

        List<PeriodicSync> periodicSyncs;

        ProviderInfo providerInfo;

        Account account;

        public SyncAdapterInfo(SyncAdapterType syncAdapterType, List<PeriodicSync> periodicSyncs, ProviderInfo providerInfo, Account account) {
            adapterType = syncAdapterType;
            this.periodicSyncs = new ArrayList<>(periodicSyncs);
            this.providerInfo = providerInfo;
            this.account = account;
        }
    }

    /**
     * Holders are reused for different rows, so bind() must overwrite every view, including the
     * icon and the listeners.
     */
    static class SyncAdapterViewHolder extends RecyclerView.ViewHolder {

        View rootView;

        TextView providerLabel;

        TextView packageNameLabel;

        TextView authorityLabel;

        TextView accountTypeLabel;

        TextView accountLabel;

        CheckBox userVisibleCheck;

        CheckBox syncableCheck;

        CheckBox autoSyncCheck;

        TextView periodicSyncsLabel;

        // set while the check boxes are filled in, so their listeners do not write back
        boolean updatingBinding = false;

        SyncAdapterViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }

        void bind(final SyncAdapterInfo info) {
            Context context = rootView.getContext();
            if (info.providerInfo != null) {
                PackageManager packageManager = context.getPackageManager();
                providerLabel.setText(info.providerInfo.loadLabel(packageManager));

                Drawable icon = info.providerInfo.loadIcon(packageManager);
                // setCompoundDrawables draws nothing without bounds. Here the icon is shown at
                // half its intrinsic size, e.g. 96x96 becomes 48x48.
                icon.setBounds(0, 0, icon.getIntrinsicWidth() / 2, icon.getIntrinsicHeight() / 2);
                providerLabel.setCompoundDrawables(icon, null, null, null);

                packageNameLabel.setText(context.getString(R.string.l_sync_adapters_item_package, info.providerInfo.packageName));
            } else {
                providerLabel.setText(info.adapterType.authority);
                // Clears an icon left over from the row this holder showed before.
                providerLabel.setCompoundDrawables(null, null, null, null);
                packageNameLabel.setText(context.getString(R.string.l_sync_adapters_item_package, ""));
            }

            accountTypeLabel.setText(context.getString(R.string.l_sync_adapters_item_account_type, info.adapterType.accountType));
            accountLabel.setText(context.getString(R.string.l_sync_adapters_item_account, info.account.name));
            authorityLabel.setText(context.getString(R.string.l_sync_adapters_item_authority, info.adapterType.authority));
            userVisibleCheck.setChecked(info.adapterType.isUserVisible());

            // The listeners still attached from the previous bind point at the previous row's
            // account. Without this flag, the setChecked calls below would write this row's values
            // onto that account.
            updatingBinding = true;
            // getIsSyncable returns a positive value, 0, or a negative value for unknown. Only
            // exactly 1 ticks the box.
            syncableCheck.setChecked(ContentResolver.getIsSyncable(info.account, info.adapterType.authority) == 1);
            autoSyncCheck.setChecked(ContentResolver.getSyncAutomatically(info.account, info.adapterType.authority));
            updatingBinding = false;

            // Listeners are replaced on every bind so they act on the row now shown.
            syncableCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!updatingBinding) {
                        ContentResolver.setIsSyncable(info.account, info.adapterType.authority, isChecked ? 1 : 0);
                    }
                }
            });

            autoSyncCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!updatingBinding) {
                        ContentResolver.setSyncAutomatically(info.account, info.adapterType.authority, isChecked);
                    }
                }
            });

            if (info.periodicSyncs.size() > 0) {
                periodicSyncsLabel.setVisibility(View.VISIBLE);

                StringBuilder builder = new StringBuilder();
                for (PeriodicSync periodicSync : info.periodicSyncs) {
                    long seconds = periodicSync.period;
                    // Period in seconds as hours, minutes and seconds, e.g. 3725 gives 1h2m5s.
                    builder.append(String.format("%dh%dm%ds", seconds / 3600, ((seconds % 3600) / 60), (seconds % 60)));
                    builder.append(", ");
                }
                // Removes the trailing ", " added after the last entry.
                if (builder.length() >= 2) {
                    builder.delete(builder.length() - 2, builder.length());
                }
                periodicSyncsLabel.setText(context.getString(R.string.l_sync_adapters_item_periodic_sync, builder.toString()));
            } else {
                // With no periodic syncs the label takes no space at all.
                periodicSyncsLabel.setVisibility(View.GONE);
            }

        }
    }
}
