/*
 * Builds the app's dialogs as a DialogFragment whose whole content view is laid out in code, plus
 * a builder that creates and shows such a fragment. FragmentDialogBuilder.show packs a request
 * code and the touch-outside flag into the arguments, instantiates the fragment class by name and
 * shows it. onCreate then takes the request code from the target fragment if one is set, else from
 * the arguments. onCreateDialog makes a title-less Dialog, and onCreateView has the subclass's
 * configureDialog fill a Builder whose create() returns the view. Buttons report to whatever
 * getDialogListeners returns.
 */
package com.avast.android.batterysaver.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's dialogs. A subclass describes its content in {@link #configureDialog(Builder)}
 * (title, message, a custom view, up to three buttons); the dialog shows it as its view. Button
 * listeners are found with {@link #getDialogListeners(Class)}: the target fragment and the
 * activity, when they implement the listener type, get the dialog's {@link #requestCode}.
 */
public abstract class BaseDialogFragment2 extends DialogFragment implements DialogInterface.OnShowListener {

    /**
     * Argument keys shared by FragmentDialogBuilder.show, which writes them, and by onCreate and
     * onCreateDialog, which read them back; renaming one side breaks the other.
     */
    static final String ARG_REQUEST_CODE = "request_code";
    static final String ARG_CANCELABLE_ON_TOUCH_OUTSIDE = "cancelable_oto";

    /**
     * Stays 0 when there is no target fragment and no arguments bundle, or when the arguments lack
     * the key.
     */
    protected int requestCode;

    /**
     * Called on each onCreateView with a fresh Builder, so it runs again whenever the view is
     * recreated. It must return a builder, usually the one it was given, because create() is
     * called on the result.
     */
    protected abstract Builder configureDialog(Builder builder);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The target's request code wins over the argument; show() puts the same value in both, so
        // they agree unless the target is set some other way.
        if (getTargetFragment() != null) {
            requestCode = getTargetRequestCode();
        } else if (args != null) {
            requestCode = args.getInt(ARG_REQUEST_CODE, 0);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getTheme());
        // The window title is turned off because create() draws its own title view; Android
        // accepts this only before content is set, which is why it happens here rather than in
        // onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Bundle args = getArguments();
        // Without arguments, the Dialog's own touch-outside default is left in place.
        if (args != null) {
            dialog.setCanceledOnTouchOutside(args.getBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE));
        }
        // Subclasses can override onShow to act once the dialog is on screen.
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return configureDialog(new Builder(getActivity())).create();
    }

    /**
     * Called when the dialog is shown; nothing to do here.
     */
    @Override
    public void onShow(DialogInterface dialog) {
    }

    /**
     * The target fragment and the activity, those of them that implement the listener type.
     */
    protected <T> List<T> getDialogListeners(Class<T> listenerType) {
        // There are at most two listeners: the target fragment first, then the activity, so both
        // are called when both implement the type. isInstance is false for null, which covers a
        // missing target or a detached activity.
        List<T> listeners = new ArrayList<>(2);
        Fragment target = getTargetFragment();
        if (listenerType.isInstance(target)) {
            listeners.add(listenerType.cast(target));
        }
        if (listenerType.isInstance(getActivity())) {
            listeners.add(listenerType.cast(getActivity()));
        }
        return listeners;
    }

    /**
     * The dialog's content: a title, a message, a custom view and a row of buttons (neutral,
     * negative, positive), each only when set.
     */
    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private View view;
        private CharSequence positiveText;
        private View.OnClickListener positiveListener;
        private CharSequence negativeText;
        private View.OnClickListener negativeListener;
        private CharSequence neutralText;
        private View.OnClickListener neutralListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The resource overloads resolve text through getText, which keeps styling spans, and then
         * defer to the CharSequence setters.
         */
        public Builder setTitle(int titleId) {
            return setTitle(context.getText(titleId));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(context.getText(messageId));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setPositiveButton(int textId, View.OnClickListener listener) {
            return setPositiveButton(context.getText(textId), listener);
        }

        public Builder setPositiveButton(CharSequence text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, View.OnClickListener listener) {
            return setNegativeButton(context.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setNeutralButton(int textId, View.OnClickListener listener) {
            return setNeutralButton(context.getText(textId), listener);
        }

        public Builder setNeutralButton(CharSequence text, View.OnClickListener listener) {
            neutralText = text;
            neutralListener = listener;
            return this;
        }

        /**
         * Lays the content out, top to bottom.
         */
        public View create() {
            // All spacing derives from this pixel value. If 24 dp converts to 48 px, the sides and
            // top get 48, the bottom 16 (a third) and the title's bottom gap 24 (a half).
            int padding = DensityUtils.dpToPx(context, 24);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(padding, padding, padding, padding / 3);

            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setTextAppearance(context, android.R.style.TextAppearance_Large);
                titleView.setText(title);
                titleView.setPadding(0, 0, 0, padding / 2);
                content.addView(titleView);
            }
            if (!TextUtils.isEmpty(message)) {
                TextView messageView = new TextView(context);
                messageView.setTextAppearance(context, android.R.style.TextAppearance_Medium);
                messageView.setText(message);
                ScrollView scroll = new ScrollView(context);
                scroll.addView(messageView);
                // Height 0 with weight 1 gives the message the space left after the title and
                // buttons. With a custom view as well, each gets half. The scroll view keeps a
                // long message from pushing the buttons off screen.
                content.addView(scroll, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            }
            if (view != null) {
                content.addView(view, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            }

            // Buttons are added left to right as neutral, negative, positive and pushed to the
            // end, so the positive button sits at the far end.
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.setGravity(Gravity.END);
            addButton(buttons, neutralText, neutralListener);
            addButton(buttons, negativeText, negativeListener);
            addButton(buttons, positiveText, positiveListener);
            // When no button text is set, the row is left out entirely.
            if (buttons.getChildCount() > 0) {
                content.addView(buttons, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return content;
        }

        private void addButton(LinearLayout buttons, CharSequence text, View.OnClickListener listener) {
            // A button with empty or null text is skipped even when a listener is given. A null
            // listener with text gives a button that does nothing on click.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
            button.setText(text);
            button.setOnClickListener(listener);
            buttons.addView(button);
        }
    }

    /**
     * Shows a dialog fragment of the given class: its arguments come from
     * {@link #buildArguments()}, plus the request code and the cancel settings set here.
     */
    public abstract static class FragmentDialogBuilder {

        protected final Context context;
        private final FragmentManager fragmentManager;
        /**
         * Must name a DialogFragment subclass that Fragment.instantiate can create through a
         * public no-argument constructor; otherwise show() fails at instantiation or at the cast.
         */
        private final Class fragmentClass;
        private Fragment targetFragment;
        private int requestCode;
        private boolean cancelable = true;
        private boolean cancelableOnTouchOutside = true;
        /**
         * Used as the fragment manager tag, so dialogs shown with the default tag share it.
         */
        private String tag = "dialog";

        protected FragmentDialogBuilder(Context context, FragmentManager fragmentManager, Class fragmentClass) {
            this.context = context;
            this.fragmentManager = fragmentManager;
            this.fragmentClass = fragmentClass;
        }

        /**
         * Must return a new, non-null bundle, because show() writes the request code and the
         * cancel flag into it.
         */
        protected abstract Bundle buildArguments();

        /**
         * This builder, typed as the subclass, so that chained setters keep their type.
         */
        protected abstract FragmentDialogBuilder getBuilder();

        /**
         * The fragment gets the button clicks (when it implements the listener types) with this
         * request code.
         */
        public FragmentDialogBuilder setTargetFragment(Fragment fragment, int requestCode) {
            // This also sets the request code, so whichever of this and setRequestCode runs last
            // wins for both the arguments and the target. For example, setTargetFragment(f, 5)
            // then setRequestCode(7) gives 7 in both.
            this.targetFragment = fragment;
            this.requestCode = requestCode;
            return getBuilder();
        }

        public FragmentDialogBuilder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return getBuilder();
        }

        public FragmentDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return getBuilder();
        }

        public FragmentDialogBuilder setCancelableOnTouchOutside(boolean cancelable) {
            this.cancelableOnTouchOutside = cancelable;
            return getBuilder();
        }

        public FragmentDialogBuilder setTag(String tag) {
            this.tag = tag;
            return getBuilder();
        }

        public DialogFragment show() {
            Bundle args = buildArguments();
            args.putInt(ARG_REQUEST_CODE, requestCode);
            // A dialog that cannot be cancelled cannot be cancelled by a touch outside either.
            args.putBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, cancelable && cancelableOnTouchOutside);
            DialogFragment fragment = (DialogFragment) Fragment.instantiate(context, fragmentClass.getName(), args);
            if (targetFragment != null) {
                fragment.setTargetFragment(targetFragment, requestCode);
            }
            // Cancelability goes to the fragment directly, not through the arguments.
            fragment.setCancelable(cancelable);
            // Shows through the fragment manager under the tag; the returned fragment lets the
            // caller dismiss it later.
            fragment.show(fragmentManager, tag);
            return fragment;
        }
    }
}
