/*
 * Defines the base for the library's dialogs: subclasses fill in a Builder in build, and
 * onCreateDialog turns it into an AppCompat AlertDialog. onCreateDialog also reads the request
 * code and the outside-touch flag from the arguments, then registers the fragment as the dialog's
 * show listener. Only once the dialog is shown does onShow put the Builder's click listeners on
 * the real buttons. mRequestCode and mBuilder are the state shared between these steps: both are
 * set in onCreateDialog, mBuilder is read in onShow, and mRequestCode is passed to every listener
 * callback, cancellation included.
 */
package com.avast.android.dialogs.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.avast.android.dialogs.iface.ISimpleDialogCancelListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the library's dialogs: a support DialogFragment whose dialog is described by
 * {@link #build(Builder)} (title, message or custom view, up to three buttons) and whose
 * cancellation is reported to the host's {@link ISimpleDialogCancelListener}s.
 */
public abstract class BaseDialogFragment extends DialogFragment implements DialogInterface.OnShowListener {

    /**
     * Set only in onCreateDialog and only when arguments exist, so it stays 0 for a fragment shown
     * without arguments.
     */
    protected int mRequestCode;
    /**
     * Kept after onCreateDialog so onShow can reach the button listeners; it is null until the
     * first onCreateDialog.
     */
    private Builder mBuilder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // A target fragment's code takes precedence over the argument: a target code of 5 with
        // "request_code" 3 in the arguments gives 5.
        if (args != null) {
            if (getTargetFragment() != null) {
                mRequestCode = getTargetRequestCode();
            } else {
                // Falls back to 0 when the key is absent.
                mRequestCode = args.getInt("request_code", 0);
            }
        }
        // build must return a non-null Builder, since create is called on the result at once.
        mBuilder = build(new Builder(getActivity()));
        Dialog dialog = mBuilder.create();
        if (args != null) {
            // getBoolean gives false for a missing key, so arguments without "cancelable_oto" turn
            // outside-touch cancelling off; without arguments the dialog keeps its own default.
            dialog.setCanceledOnTouchOutside(args.getBoolean("cancelable_oto"));
        }
        // Button listeners are attached through this callback; a subclass that later sets another
        // show listener on the dialog replaces it, and the buttons then keep AlertDialog's default
        // handlers.
        dialog.setOnShowListener(this);
        return dialog;
    }

    /**
     * Receives a fresh Builder bound to the host activity on each onCreateDialog call and returns
     * the Builder that describes the dialog.
     */
    protected abstract Builder build(Builder initialBuilder);

    /**
     * The buttons exist once the dialog is shown; their listeners are set then.
     */
    @Override
    public void onShow(DialogInterface dialog) {
        // AlertDialog's buttons are looked up by getButton only after show, which is why attaching
        // happens here rather than in onCreateDialog.
        if (mBuilder != null && dialog instanceof AlertDialog) {
            mBuilder.attachButtonListeners((AlertDialog) dialog);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The base DialogFragment handles the cancel first; listeners are notified afterwards.
        super.onCancel(dialog);
        for (ISimpleDialogCancelListener listener : getCancelListeners()) {
            // The request code lets one host tell apart the cancellations of several dialogs.
            listener.onCancelled(mRequestCode);
        }
    }

    /**
     * The target fragment, else the host activity, when it implements the listener type.
     */
    protected <T> List<T> getDialogListeners(Class<T> listenerInterface) {
        // Capacity 1 because at most one listener is ever added.
        List<T> listeners = new ArrayList<T>(1);
        // The target fragment wins when it implements the type; a target that does not implement
        // it falls through to the activity, so a target without the cancel interface still lets
        // the activity hear cancellations.
        if (getTargetFragment() != null && listenerInterface.isAssignableFrom(getTargetFragment().getClass())) {
            listeners.add(listenerInterface.cast(getTargetFragment()));
        } else if (getActivity() != null && listenerInterface.isAssignableFrom(getActivity().getClass())) {
            listeners.add(listenerInterface.cast(getActivity()));
        }
        // Empty rather than null when neither host implements the type, so callers' loops simply
        // run zero times.
        return listeners;
    }

    protected List<ISimpleDialogCancelListener> getCancelListeners() {
        return getDialogListeners(ISimpleDialogCancelListener.class);
    }

    public void applyCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void showDialog(FragmentManager fragmentManager, String tag) {
        // commitAllowingStateLoss avoids the IllegalStateException thrown when committing after
        // the host saved its state, but such a dialog can be lost if that state is later restored.
        fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    /**
     * What the dialog shows; {@link #create()} makes an AppCompat AlertDialog of it.
     */
    public static class Builder {

        /**
         * Every field except the context stays null until its setter is called; a null button text
         * means no such button.
         */
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private View mView;
        private CharSequence mPositiveButtonText;
        private View.OnClickListener mPositiveButtonListener;
        private CharSequence mNegativeButtonText;
        private View.OnClickListener mNegativeButtonListener;
        private CharSequence mNeutralButtonText;
        private View.OnClickListener mNeutralButtonListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Context getContext() {
            return mContext;
        }

        /**
         * Resource ids are resolved to text right away through the context.
         */
        public Builder setTitle(int titleId) {
            return setTitle(mContext.getText(titleId));
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(mContext.getText(messageId));
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setPositiveButton(int textId, View.OnClickListener listener) {
            return setPositiveButton(mContext.getText(textId), listener);
        }

        public Builder setPositiveButton(CharSequence text, View.OnClickListener listener) {
            mPositiveButtonText = text;
            mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, View.OnClickListener listener) {
            return setNegativeButton(mContext.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
            mNegativeButtonText = text;
            mNegativeButtonListener = listener;
            return this;
        }

        public Builder setNeutralButton(int textId, View.OnClickListener listener) {
            return setNeutralButton(mContext.getText(textId), listener);
        }

        public Builder setNeutralButton(CharSequence text, View.OnClickListener listener) {
            mNeutralButtonText = text;
            mNeutralButtonListener = listener;
            return this;
        }

        /**
         * Buttons are given null listeners here; the Builder's own View listeners are attached
         * after show by attachButtonListeners.
         */
        public AlertDialog create() {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                    .setTitle(mTitle)
                    .setMessage(mMessage)
                    .setView(mView);
            // A button is added only when its text was set, so a listener set with null text is
            // never used.
            if (mPositiveButtonText != null) {
                builder.setPositiveButton(mPositiveButtonText, null);
            }
            if (mNegativeButtonText != null) {
                builder.setNegativeButton(mNegativeButtonText, null);
            }
            if (mNeutralButtonText != null) {
                builder.setNeutralButton(mNeutralButtonText, null);
            }
            return builder.create();
        }

        /**
         * The builder's listeners replace AlertDialog's own, which would dismiss the dialog first.
         */
        void attachButtonListeners(AlertDialog dialog) {
            // The three calls are independent, so their order does not matter.
            setListener(dialog, AlertDialog.BUTTON_POSITIVE, mPositiveButtonListener);
            setListener(dialog, AlertDialog.BUTTON_NEGATIVE, mNegativeButtonListener);
            setListener(dialog, AlertDialog.BUTTON_NEUTRAL, mNeutralButtonListener);
        }

        private static void setListener(AlertDialog dialog, int which, View.OnClickListener listener) {
            View button = dialog.getButton(which);
            // When the button or listener is missing, AlertDialog's default handler stays, and it
            // dismisses the dialog on click.
            if (button != null && listener != null) {
                // Replacing the click listener means the press no longer dismisses the dialog by
                // itself; the listener has to call dismiss.
                button.setOnClickListener(listener);
            }
        }
    }
}
