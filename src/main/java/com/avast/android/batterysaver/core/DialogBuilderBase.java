package com.avast.android.batterysaver.core;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Shows a {@link BaseDialogFragment3} of the given class: the subclass adds its own arguments in
 * prepareArguments, this base adds the title ("title"), the description ("message") and the
 * request code, then hands itself to the fragment's applyBuilder.
 */
public abstract class DialogBuilderBase<T extends DialogBuilderBase<T>> {
	protected final Context context;
	private final FragmentManager fragmentManager;
	private final Class<? extends BaseDialogFragment3> dialogClass;
	private CharSequence title;
	private CharSequence description;
	private Fragment targetFragment;
	private int requestCode;

	@SuppressWarnings("unchecked")
	protected DialogBuilderBase(Context context, FragmentManager fragmentManager, Class clazz) {
		this.context = context;
		this.fragmentManager = fragmentManager;
		this.dialogClass = clazz;
	}

	protected abstract T getThis();

	protected abstract Bundle prepareArguments();

	public T setTitleRes(int titleRes) {
		title = context.getString(titleRes);
		return getThis();
	}

	public T setDescriptionRes(int descriptionRes) {
		description = context.getString(descriptionRes);
		return getThis();
	}

	/**
	 * The fragment's buttons and cancel are reported to the target with this request code.
	 */
	public T setTarget(Fragment fragment, int requestCode) {
		targetFragment = fragment;
		this.requestCode = requestCode;
		return getThis();
	}

	public BaseDialogFragment3 show() {
		Bundle args = prepareArguments();
		args.putCharSequence("title", title);
		args.putCharSequence("message", description);
		args.putInt("request_code", requestCode);
		BaseDialogFragment3 fragment = (BaseDialogFragment3) Fragment.instantiate(context, dialogClass.getName(), args);
		if (targetFragment != null) {
			fragment.setTargetFragment(targetFragment, requestCode);
		}
		fragment.applyBuilder(this);
		fragment.show(fragmentManager, dialogClass.getSimpleName());
		return fragment;
	}
}
