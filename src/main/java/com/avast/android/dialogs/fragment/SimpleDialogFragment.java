/*
 * Shows a dialog whose title, message and button texts travel in the fragment's arguments.
 * SimpleDialogBuilder collects the texts, and createArguments writes them under the ARG_ keys. On
 * dialog creation, build reads each key back and sets only the parts that are non-null. Each
 * button's listener notifies the ISimpleDialogListeners found at click time with mRequestCode,
 * then dismisses. Because the arguments Bundle is the only link between builder and fragment, a
 * dialog rebuilt by the framework shows the same content.
 */
package com.avast.android.dialogs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.avast.android.dialogs.core.BaseDialogBuilder;
import com.avast.android.dialogs.core.BaseDialogFragment;
import com.avast.android.dialogs.iface.ISimpleDialogListener;

/**
 * A dialog with a title, a message and up to three buttons, made with {@link #createBuilder}.
 * A button press dismisses the dialog and is reported to the host's {@link ISimpleDialogListener}s
 * with the request code. Subclasses may describe their own content in {@link #build(Builder)}.
 */
public class SimpleDialogFragment extends BaseDialogFragment {

    /**
     * These keys are written by createArguments and read by build; renaming one means changing
     * both sides, and subclasses can use them as well.
     */
    protected static final String ARG_MESSAGE = "message";
    protected static final String ARG_TITLE = "title";
    protected static final String ARG_POSITIVE_BUTTON = "positive_button";
    protected static final String ARG_NEGATIVE_BUTTON = "negative_button";
    protected static final String ARG_NEUTRAL_BUTTON = "neutral_button";

    /**
     * The fragment class passed here is the one the base builder is given for this dialog.
     */
    public static SimpleDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new SimpleDialogBuilder(context, fragmentManager, SimpleDialogFragment.class);
    }

    @Override
    protected Builder build(Builder builder) {
        // getArgument yields null both for a missing key and for a fragment without arguments, so
        // either case leaves the title out.
        CharSequence title = getArgument(ARG_TITLE);
        if (title != null) {
            builder.setTitle(title);
        }
        CharSequence message = getArgument(ARG_MESSAGE);
        if (message != null) {
            builder.setMessage(message);
        }
        CharSequence positive = getArgument(ARG_POSITIVE_BUTTON);
        if (positive != null) {
            builder.setPositiveButton(positive, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener list is fetched at click time, so it reflects the current
                    // target fragment or activity; with no listener the loop is empty and the
                    // press only dismisses.
                    for (ISimpleDialogListener listener : getSimpleDialogListeners()) {
                        listener.onPositiveButtonClicked(mRequestCode);
                    }
                    // Needed because the Builder's listeners replace AlertDialog's dismissing
                    // handler; without it the dialog would stay open after the press.
                    dismiss();
                }
            });
        }
        CharSequence negative = getArgument(ARG_NEGATIVE_BUTTON);
        if (negative != null) {
            builder.setNegativeButton(negative, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (ISimpleDialogListener listener : getSimpleDialogListeners()) {
                        // Negative presses report through their own callback but with the same
                        // request code.
                        listener.onNegativeButtonClicked(mRequestCode);
                    }
                    dismiss();
                }
            });
        }
        CharSequence neutral = getArgument(ARG_NEUTRAL_BUTTON);
        if (neutral != null) {
            builder.setNeutralButton(neutral, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (ISimpleDialogListener listener : getSimpleDialogListeners()) {
                        // Same pattern as the other buttons: notify first, then dismiss.
                        listener.onNeutralButtonClicked(mRequestCode);
                    }
                    dismiss();
                }
            });
        }
        return builder;
    }

    private CharSequence getArgument(String key) {
        // Null-safe so build works for a fragment created without arguments.
        return getArguments() == null ? null : getArguments().getCharSequence(key);
    }

    protected java.util.List<ISimpleDialogListener> getSimpleDialogListeners() {
        return getDialogListeners(ISimpleDialogListener.class);
    }

    /**
     * Collects the dialog's texts for createArguments; self lets the setters inherited from
     * BaseDialogBuilder return this subclass type for chaining.
     */
    public static class SimpleDialogBuilder extends BaseDialogBuilder<SimpleDialogBuilder> {

        private CharSequence mTitle;
        private CharSequence mMessage;
        private CharSequence mPositiveButtonText;
        private CharSequence mNegativeButtonText;
        private CharSequence mNeutralButtonText;

        /**
         * Protected and typed on the fragment class so subclasses of SimpleDialogFragment can
         * reuse this builder with their own class.
         */
        protected SimpleDialogBuilder(Context context, FragmentManager fragmentManager,
                                      Class<? extends SimpleDialogFragment> clazz) {
            super(context, fragmentManager, clazz);
        }

        @Override
        protected SimpleDialogBuilder self() {
            return this;
        }

        public SimpleDialogBuilder setTitle(int titleResourceId) {
            // context comes from BaseDialogBuilder; the text is resolved at once, not when the
            // dialog is built.
            mTitle = context.getText(titleResourceId);
            return this;
        }

        public SimpleDialogBuilder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public SimpleDialogBuilder setMessage(int messageResourceId) {
            mMessage = context.getText(messageResourceId);
            return this;
        }

        public SimpleDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public SimpleDialogBuilder setPositiveButtonText(int textResourceId) {
            mPositiveButtonText = context.getText(textResourceId);
            return this;
        }

        public SimpleDialogBuilder setPositiveButtonText(CharSequence text) {
            mPositiveButtonText = text;
            return this;
        }

        public SimpleDialogBuilder setNegativeButtonText(int textResourceId) {
            mNegativeButtonText = context.getText(textResourceId);
            return this;
        }

        public SimpleDialogBuilder setNegativeButtonText(CharSequence text) {
            mNegativeButtonText = text;
            return this;
        }

        public SimpleDialogBuilder setNeutralButtonText(int textResourceId) {
            mNeutralButtonText = context.getText(textResourceId);
            return this;
        }

        public SimpleDialogBuilder setNeutralButtonText(CharSequence text) {
            mNeutralButtonText = text;
            return this;
        }

        @Override
        protected Bundle createArguments() {
            Bundle args = new Bundle();
            args.putCharSequence(ARG_TITLE, mTitle);
            args.putCharSequence(ARG_MESSAGE, mMessage);
            args.putCharSequence(ARG_POSITIVE_BUTTON, mPositiveButtonText);
            args.putCharSequence(ARG_NEGATIVE_BUTTON, mNegativeButtonText);
            args.putCharSequence(ARG_NEUTRAL_BUTTON, mNeutralButtonText);
            return args;
        }
    }
}
