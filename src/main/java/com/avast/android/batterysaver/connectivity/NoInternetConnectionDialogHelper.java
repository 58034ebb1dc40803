package com.avast.android.batterysaver.connectivity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.avast.android.batterysaver.R;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;

/**
 * A helper class for showing internet connection option dialog.
 */
public class NoInternetConnectionDialogHelper {

    /**
     * Shows internet connection option dialog.
     * @param context application context
     * @param fragmentManager fragment manager
     */
    public static void showNoInternetDialog(
            Context context, FragmentManager fragmentManager) {
        // All four strings are resolved through the given context before the chain runs. The cast
        // to CharSequence makes the compiler pick the CharSequence overload for the subtitle.
        SimpleDialogFragment.createBuilder(context, fragmentManager)
                .setTitle(context.getString(R.string.l_no_internet_dialog_title))
                .setMessage((CharSequence) context.getString(R.string.l_no_internet_dialog_subtitle))
                .setPositiveButtonText(context.getString(R.string.l_no_internet_dialog_settings))
                .setNegativeButtonText(context.getString(R.string.l_cancel)).show();
    }

    /**
     * Shows internet connection option dialog with callback to given fragment.
     * @param context application context
     * @param fragment fragment for callback
     * @param fragmentManager fragment manager
     */
    public static void showNoInternetDialogForFragment(Context context,
            android.support.v4.app.Fragment fragment,
            FragmentManager fragmentManager) {
        // This chain is the same as in showNoInternetDialog, except that the fragment and request
        // code 0 are also passed in before the final call.
        SimpleDialogFragment.createBuilder(context, fragmentManager)
                .setTitle(context.getString(R.string.l_no_internet_dialog_title))
                .setMessage((CharSequence) context.getString(R.string.l_no_internet_dialog_subtitle))
                .setPositiveButtonText(context.getString(R.string.l_no_internet_dialog_settings))
                .setNegativeButtonText(context.getString(R.string.l_cancel))
                .setTargetFragment(fragment, 0).show();
    }
}
