package com.avast.android.dialogs.core;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Dialog builder class which provides shared API across several built in dialogs and gives a little
 * bit of type safety and centralized softcoding. You shouldn't need to override any of theese
 * methods.
 *
 * @param <T> - The class that extends this one
 */
public abstract class BaseDialogBuilder<T extends BaseDialogBuilder<T>> {

    protected final FragmentManager fragmentManager;
    protected final Context context;
    protected final Class<? extends BaseDialogFragment> fragmentClass;
    private Fragment targetFragment;
    private boolean cancelable = true;
    private boolean cancelableOnTouchOutside = true;
    private String tag = "simple_dialog";
    /**
     * -42 is the request code used when setTargetFragment is never called.
     */
    private int requestCode = -42;

    public BaseDialogBuilder(Context context, FragmentManager fragmentManager, Class<? extends BaseDialogFragment> fragmentClass) {
        this.fragmentManager = fragmentManager;
        // Only the application context is stored, so the builder holds no reference to the
        // caller's Activity.
        this.context = context.getApplicationContext();
        this.fragmentClass = fragmentClass;
    }


    /**
     * Set the targetFragment Fragment used for communication with parent Fragment
     */
    public T setTargetFragment(Fragment target, int requestCode) {
        this.targetFragment = target;
        this.requestCode = requestCode;
        return self();
    }


    private BaseDialogFragment createFragment() {
        Bundle args = createArguments();
        BaseDialogFragment fragment = (BaseDialogFragment) Fragment.instantiate(context, fragmentClass.getName(), args);
        // These keys are added after createArguments(), so they override any subclass entry with
        // the same name.
        args.putBoolean("cancelable_oto", cancelableOnTouchOutside);
        // The request code reaches the dialog in exactly one way: through the target fragment, or
        // as "request_code" in args when there is no target.
        if (targetFragment != null) {
            fragment.setTargetFragment(targetFragment, requestCode);
        } else
            args.putInt("request_code", requestCode);
        fragment.applyCancelable(cancelable);
        return fragment;
    }

    public DialogFragment show() {
        BaseDialogFragment fragment = createFragment();
        fragment.showDialog(fragmentManager, tag);
        return fragment;
    }


    /**
     * Subclasses should override this method and return itself in order to provide typesafety when
     * using chained assignments.
     *
     * @return this object
     */
    protected abstract T self();


    /**
     * @return createArguments() method is responsible for returning a bundle that will be passed to
     * dialog fragment as arguments
     */
    protected abstract Bundle createArguments();


}
