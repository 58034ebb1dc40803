package com.avast.android.batterysaver.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

/**
 * Title, message and button texts travel in fragment arguments and are read back when the dialog
 * is configured.
 */
public class AlertDialogFragment extends BaseDialogFragment2 {

    public static class AlertDialogBuilder extends FragmentDialogBuilder {

        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private CharSequence neutralText;

        protected AlertDialogBuilder(Context con, android.support.v4.app.FragmentManager fragmentManager, Class fragmentClass) {
            super(con, fragmentManager, fragmentClass);
        }

        /**
         * Returns this typed as AlertDialogBuilder, so chained setters keep their type.
         */
        protected AlertDialogBuilder self() {
            return this;
        }

        public AlertDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public AlertDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public AlertDialogBuilder setPositiveButton(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public AlertDialogBuilder setNegativeButton(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        @Override
        protected Bundle buildArguments() {
            // These keys must match the ones the getters below read.
            Bundle args = new Bundle();
            args.putCharSequence("message", message);
            args.putCharSequence("title", title);
            args.putCharSequence("positive_button", positiveText);
            args.putCharSequence("negative_button", negativeText);
            // Null texts are stored as they are; configureDialog then leaves those parts out.
            args.putCharSequence("neutral_button", neutralText);

            return args;
        }

        @Override
        protected FragmentDialogBuilder getBuilder() {
            return self();
        }
    }

    public static AlertDialogBuilder newBuilder(Context con, android.support.v4.app.FragmentManager fragmentManager) {
        return new AlertDialogBuilder(con, fragmentManager, AlertDialogFragment.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected Builder configureDialog(Builder builder) {
        CharSequence title = getTitle();
        // A null or empty text leaves that element out of the dialog.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        CharSequence msgText = getMessage();
        if (!TextUtils.isEmpty(msgText)) {
            builder.setMessage(msgText);
        }

        CharSequence posText = getPositiveText();
        if (!TextUtils.isEmpty(posText)) {
            builder.setPositiveButton(posText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every registered listener gets the requestCode, and only then is the dialog
                    // dismissed.
                    for (PositiveButtonListener listener : getPositiveListeners()) {
                        listener.onPositiveClick(requestCode);
                    }
                    dismiss();
                }
            });
        }

        CharSequence negText = getNegativeText();
        if (!TextUtils.isEmpty(negText)) {
            builder.setNegativeButton(negText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (NegativeButtonListener listener : getNegativeListeners()) {
                        listener.onNegativeClick(requestCode);
                    }
                    dismiss();
                }
            });
        }

        CharSequence neuText = getNeutralText();
        if (!TextUtils.isEmpty(neuText)) {
            builder.setNeutralButton(neuText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (NeutralButtonListener listener : getNeutralListeners()) {
                        listener.onNeutralClick(requestCode);
                    }
                    dismiss();
                }
            });
        }
        return builder;
    }

    protected CharSequence getMessage() {
        return getArguments().getCharSequence("message");
    }

    protected CharSequence getTitle() {
        return getArguments().getCharSequence("title");
    }

    protected CharSequence getPositiveText() {
        return getArguments().getCharSequence("positive_button");
    }

    protected CharSequence getNegativeText() {
        return getArguments().getCharSequence("negative_button");
    }

    protected CharSequence getNeutralText() {
        return getArguments().getCharSequence("neutral_button");
    }

    protected List<PositiveButtonListener> getPositiveListeners() {
        return getDialogListeners(PositiveButtonListener.class);
    }

    protected List<NegativeButtonListener> getNegativeListeners() {
        return getDialogListeners(NegativeButtonListener.class);
    }

    protected List<NeutralButtonListener> getNeutralListeners() {
        return getDialogListeners(NeutralButtonListener.class);
    }
}
