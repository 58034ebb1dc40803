package com.avast.android.batterysaver.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.permission.PermissionsActivity;

/**
 * Base activity for all activities that have only one fragment on the screen - this fragment should be inside a
 * container that has id {@link R.id#single_pane_content}.
 */
public abstract class SinglePaneActivity extends PermissionsActivity {

    /**
     * Builds the single-pane layout and, on first creation only, places the fragment from
     * createFragment into the content container.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutResId());

        initActionBar();

        // After recreation the fragment manager restores the existing fragment, so adding another
        // one here would stack a duplicate in the container.
        if (savedInstanceState == null) {
            Fragment fragment = createFragment();

            // Arguments are merged before the fragment goes into the transaction.
            mergeArguments(fragment);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.single_pane_content, fragment);
            transaction.commit();
        }
    }

    /**
     * Runs only when shouldMergeIntentExtras returns true. Fragment arguments are copied first and intent
     * extras second, so an extra overrides an argument with the same key.
     */
    private void mergeArguments(Fragment fragment) {
        if (shouldMergeIntentExtras()) {
            Bundle bundle = new Bundle();

            // Arguments already set on the fragment
            if (fragment.getArguments() != null) {
                bundle.putAll(fragment.getArguments());
            }

            // Arguments from the intent
            if (getIntent().getExtras() != null) {
                bundle.putAll(getIntent().getExtras());
            }

            fragment.setArguments(bundle);
        }
    }

    /**
     * Inits action bar and allows subclasses to redefine action bar properties.
     */
    protected void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Override this method to provide different layout for this activity. If overriden, layout must contain a
     * container with {@link R.id#single_pane_content} ID.
     *
     * @return layout resource to be used
     */
    protected int getLayoutResId() {
        // Overrides must keep a view with id single_pane_content; onCreate, showFragment,
        // getCurrentFragment and getBackHandler all look it up.
        return R.layout.activity_single_pane;
    }

    protected abstract Fragment createFragment();

    /**
     * @return true if the intent extras should be merged into the fragment arguments
     */
    protected boolean shouldMergeIntentExtras() {
        return false;
    }

    protected Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.single_pane_content);
    }

    protected void showFragment(Fragment fragment) {
        showFragment(fragment, false);
    }

    protected void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.single_pane_content, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        if (addToBackStack) {
            transaction.addToBackStack(null);
        }

        transaction.commit();
    }

    @Override
    protected BackHandler getBackHandler() {
        // Back presses go to the fragment in the container only if it implements BackHandler;
        // otherwise the superclass decides.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.single_pane_content);
        if (fragment instanceof BackHandler) {
            return (BackHandler) fragment;
        }

        return super.getBackHandler();
    }
}
