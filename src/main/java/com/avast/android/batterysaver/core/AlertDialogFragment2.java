package com.avast.android.batterysaver.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

/**
 * Alert dialog in which each button appears only if its text is non-empty.
 */
public class AlertDialogFragment2 extends BaseDialogFragment3 {
	private OnValueChangedListener positiveTarget;
	private OnProgressChangedListener negativeTarget;
	private View customView;

	public static Builder builder(Context context, FragmentManager manager) {
		return new Builder(context, manager, AlertDialogFragment2.class);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		int style = getStyle();
		// getInt returns 0 when no style was stored, so 0 means use UI_Dialog.
		if (style == 0)
			style = ResourceIds.StyleIds.UI_Dialog;

		AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), style);

		if (!TextUtils.isEmpty(getTitle()))
			builder.setTitle(getTitle());

		if (!TextUtils.isEmpty(getMessage()))
			builder.setMessage(getMessage());

		if (!TextUtils.isEmpty(getPositiveButtonText()))
			builder.setPositiveButton(getPositiveButtonText(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					// A direct target replaces the listener lookup; either way the dialog is then
					// dismissed.
					if (positiveTarget != null) {
						positiveTarget.onValueChanged(requestCode);
						dismiss();
					} else {
						for (OnValueChangedListener listener : getPositiveListeners())
							listener.onValueChanged(requestCode);
						dismiss();
					}
				}
			});

		if (!TextUtils.isEmpty(getNegativeButtonText()))
			builder.setNegativeButton(getNegativeButtonText(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					if (negativeTarget != null) {
						negativeTarget.onProgressChanged(requestCode);
						dismiss();
					} else {
						for (OnProgressChangedListener listener : getNegativeListeners())
							listener.onProgressChanged(requestCode);
						dismiss();
					}

				}
			});

		if (!TextUtils.isEmpty(getNeutralButtonText()))
			builder.setNeutralButton(getNeutralButtonText(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The neutral button has no direct target and always goes through the listener
					// lookup.
					for (OnStateChangedListener listener : getNeutralListeners())
						listener.onStateChanged(requestCode);
					dismiss();
				}
			});

		if (customView != null) {
			builder.setView(customView);
		}

		final AlertDialog dialog = builder.create();
		// -2 is DialogInterface.BUTTON_NEGATIVE; only that button is recolored. The buttons exist
		// once the dialog is shown.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface shown) {
				dialog.getButton(-2).setTextColor(ColorResources.getColor(getContext(), ResourceIds.ColorIds.ui_dark));
			}
		});
		return dialog;

	}

	@Override
	public void applyBuilder(DialogBuilderBase<?> dialogBuilder) {
		// The builder must be this class's Builder, or the cast throws ClassCastException.
		Builder builder = (Builder) dialogBuilder;
		customView = builder.getCustomView();
		positiveTarget = builder.getPositiveTarget();
		negativeTarget = builder.getNegativeTarget();
	}

	protected CharSequence getNeutralButtonText() {
		return getArguments().getCharSequence("neutral_button");
	}

	protected int getStyle() {
		return getArguments().getInt("style");
	}

	protected List<OnStateChangedListener> getNeutralListeners() {
		return getListeners(OnStateChangedListener.class);
	}

	public static class Builder extends DialogBuilderBase<Builder> {

		private CharSequence message;
		private int style;
		private OnValueChangedListener positiveTarget;
		private OnProgressChangedListener negativeTarget;
		private View customView;

		public Builder(Context context, FragmentManager manager, Class clazz) {
			super(context, manager, clazz);

		}

		protected Builder self() {
			return this;
		}

		@Override
		protected Builder getThis() {
			return self();
		}

		public Builder setMessageRes(int messageRes) {
			// Resolved to text immediately with the builder's context.
			message = context.getString(messageRes);
			return this;
		}

		public Builder setStyle(int style) {
			this.style = style;
			return this;
		}

		@Override
		protected Bundle prepareArguments() {
			// An unset style is stored as 0, which onCreateDialog replaces with UI_Dialog.
			Bundle args = new Bundle();
			args.putCharSequence("neutral_button", message);
			args.putInt("style", style);
			return args;
		}

		OnValueChangedListener getPositiveTarget() {
			return positiveTarget;
		}

		OnProgressChangedListener getNegativeTarget() {
			return negativeTarget;
		}

		View getCustomView() {
			return customView;
		}
	}
}
