package com.avast.android.batterysaver.app.offerwall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.SinglePaneActivity;
import com.avast.android.dagger.HasComponent;
import com.avast.android.offerwall.OfferwallClient;
import com.avast.android.offerwall.OfferwallWebFragment;

public class OfferwallActivity extends SinglePaneActivity implements HasComponent, OfferwallClient {

    private OfferwallActivityComponent component;

    public Object getComponentObject() {
        return getComponent();
    }

    /**
     * A non-Activity context, such as the application or a service, has no task to start into, so
     * FLAG_ACTIVITY_NEW_TASK is needed there. An Activity context starts the screen in its own
     * task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OfferwallActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String getScreenName() {
        return "offerwall";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_offerwall;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The support action bar can be missing, so it is checked for null before use.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
        }
    }

    @Override
    protected Fragment createFragment() {
        return new OfferwallWebFragment();
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        // The component is built before inject runs. getComponent returns null until
        // injectDependencies has been called.
        component = DaggerOfferwallActivityComponent.builder()
                .setAppComponent(BatterySaverApplication.fromContext(this).getComponent())
                .build();
        component.inject(this);
    }

    /**
     * Every client callback does nothing: onPageStarted is empty and each boolean callback returns
     * false.
     */
    @Override
    public void onPageStarted(String url) {
    }

    @Override
    public boolean shouldOverrideUrl(String url, String applicationAction) {
        return false;
    }

    @Override
    public boolean onComplete(String s) {
        return false;
    }

    @Override
    public boolean onError(int i) {
        return false;
    }

    @Override
    public boolean onFailure() {
        return false;
    }

    public OfferwallActivityComponent getComponent() {
        return component;
    }
}
