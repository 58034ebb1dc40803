package com.avast.android.batterysaver.connectivity;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.AlertDialogFragment;
import com.avast.android.batterysaver.core.BaseDialogFragment2;

public class NoConnectionDialog extends AlertDialogFragment {

    /**
     * The tag does not prevent duplicates: calling show twice adds two dialogs.
     */
    public static void show(FragmentManager fm) {
        NoConnectionDialog dialog = new NoConnectionDialog();
        dialog.show(fm, "no_connection_dialog");
    }

    @Override
    protected BaseDialogFragment2.Builder configureDialog(BaseDialogFragment2.Builder builder) {
        builder.setTitle(R.string.no_internet_connection_dialog_title).setMessage(R.string.no_internet_connection_dialog_message)
                .setPositiveButton(R.string.no_internet_connection_dialog_settings, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the main system settings screen rather than a network page, then
                        // dismisses the dialog.
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
        return builder;
    }
}
