package com.avast.android.batterysaver.core;

import android.app.Dialog;
import android.os.Bundle;

/**
 * Ancestor for dialogs enabling custom dialog styling.
 */
public abstract class ThemedDialogFragment extends AlertDialogFragment {

	/**
	 * Returns new {@link android.app.Dialog} with selected theme.
	 * @return new instance of {@link android.app.Dialog}
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		int theme = getTheme();
		// A theme of 0 means no resource, so this fails fast instead of building an unstyled
		// dialog.
		if (theme == 0) {
			throw new IllegalStateException("You must provide theme from the getTheme() method!");
		}

		final Dialog dialog = new Dialog(getActivity(), theme);
		Bundle args = getArguments();
		// Without arguments the dialog keeps its default touch-outside behaviour.
		if (args != null) {
			dialog.setCanceledOnTouchOutside(args.getBoolean("cancelable_oto"));
		}
		// Registers this fragment so that its show callback runs.
		dialog.setOnShowListener(this);
		return dialog;
	}

	/**
	 * Enables theme selection
	 */
	@Override
	public abstract int getTheme();
}
