package com.avast.android.batterysaver.core;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Subclasses take their settings via applyBuilder; callbacks reach the target fragment and the
 * host activity.
 */
public abstract class BaseDialogFragment3 extends AppCompatDialogFragment {
	protected int requestCode;

	@Override
	public void setupDialog(Dialog dialog, int style) {
		super.setupDialog(dialog, style);
		Bundle args = getArguments();
		if (args != null) {
			// A missing key reads as false, so outside taps then do not cancel.
			dialog.setCanceledOnTouchOutside(args.getBoolean("cancelable_oto"));
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A target fragment's request code wins over the "request_code" argument, which defaults
		// to 0.
		if (getTargetFragment() != null)
			requestCode = getTargetRequestCode();
		else {
			Bundle args = getArguments();
			if (args != null)
				requestCode = args.getInt("request_code", 0);
		}
	}

	@Override
	public void onDestroyView() {
		// Clearing the dismiss message stops a retained dialog from being dismissed when its view
		// is torn down on rotation.
		if (getDialog() != null && getRetainInstance()) {
			getDialog().setDismissMessage(null);
		}
		super.onDestroyView();
	}

	public void show(FragmentManager manager, String tag) {
		FragmentTransaction ft = manager.beginTransaction();
		ft.add(this, tag);
		ft.commitAllowingStateLoss();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		for (OnIndexChangedListener listener : getCancelListeners())
			listener.onIndexChanged(requestCode);
	}

	public abstract void applyBuilder(DialogBuilderBase<?> builder);

	/**
	 * getArguments() must be non-null here, unlike in setupDialog.
	 */
	protected CharSequence getMessage() {
		return getArguments().getCharSequence("message");
	}

	protected CharSequence getTitle() {
		return getArguments().getCharSequence("title");
	}

	protected CharSequence getPositiveButtonText() {
		return getArguments().getCharSequence("positive_button");
	}

	protected CharSequence getNegativeButtonText() {
		return getArguments().getCharSequence("negative_button");
	}

	protected List<OnIndexChangedListener> getCancelListeners() {
		return getListeners(OnIndexChangedListener.class);
	}

	protected List<OnValueChangedListener> getPositiveListeners() {
		return getListeners(OnValueChangedListener.class);
	}

	protected List<OnProgressChangedListener> getNegativeListeners() {
		return getListeners(OnProgressChangedListener.class);
	}

	@SuppressWarnings("unchecked")
	protected <T> List<T> getListeners(Class<T> listenerClass) {
		Fragment targetFragment = getTargetFragment();
		List<T> listeners = new ArrayList<T>(2);
		if (targetFragment != null && listenerClass.isAssignableFrom(targetFragment.getClass()))
			listeners.add((T) targetFragment);
		if (getActivity() != null && listenerClass.isAssignableFrom(getActivity().getClass()))
			listeners.add((T) getActivity());
		return Collections.unmodifiableList(listeners);
	}

}
