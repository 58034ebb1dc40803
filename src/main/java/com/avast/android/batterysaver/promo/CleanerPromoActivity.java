package com.avast.android.batterysaver.promo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.tracking.events.PromoPopupTrackedEvent;
import com.avast.android.batterysaver.util.AvastApp;
import com.avast.android.batterysaver.util.DialogUtils;

import javax.inject.Inject;

/**
 * Activity promoting installation of Cleanup.
 */
public class CleanerPromoActivity extends BaseActivity {

    TextView appNameTextView;

    TextView claimTextView;

    LinearLayout bigButton;

    TextView installButton;

    TextView cancelButton;

    ImageView promoLogo;

    TextView promoCategory;

    @Inject
    CrossPromoHelper mCrossPromoHelper;

    @Inject
    Settings2 mSettings;

    InstallClickListener installClickListener = new InstallClickListener();

    CancelClickListener cancelClickListener = new CancelClickListener();


    @Override
    protected String getScreenName() {
        return "cleaner_promo";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, otherwise Android throws when
        // the feature is requested.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        // Width comes from DialogUtils and height wraps the content, so the activity is sized like
        // a dialog.
        getWindow().setLayout(DialogUtils.getDialogWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.dialog_promo);

        ButterKnife.bind(this);

        // The view fields are dereferenced here, so they must already be assigned at this point.
        appNameTextView.setText(getString(R.string.avast_app_title_acl));
        claimTextView.setText(getString(R.string.l_promo_avast_cleanup_abstract));
        // The big button and the install button share one listener, so both open the store and
        // record INSTALL.
        bigButton.setOnClickListener(installClickListener);
        installButton.setOnClickListener(installClickListener);
        cancelButton.setOnClickListener(cancelClickListener);
        promoCategory.setText(getString(R.string.l_promo_avast_software) + " / " +
                getString(R.string.l_promo_category_tools));
        promoLogo.setImageResource(R.drawable.cleanup_promo_icon);
    }

    /**
     * Fills mCrossPromoHelper and mSettings. The install listener uses mCrossPromoHelper, so this
     * must run before any click.
     */
    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
    }

    private final class InstallClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The referrer is appended verbatim after the package id. %3D and %26 keep '=' and '&'
            // inside the referrer value:
            // utm_source=ABS&utm_medium=pop-up&utm_campaign=mobile_apps_crosspromo.
            mCrossPromoHelper.openMarket(AvastApp.CLEANUP,
                    "&referrer=utm_source%3DABS%26utm_medium%3Dpop-up%26utm_campaign%3Dmobile_apps_crosspromo");
            getTracker().trackEvent(new PromoPopupTrackedEvent(PromoPopupTrackedEvent.Type.CLEANUP,
                    PromoPopupTrackedEvent.Action.INSTALL));
            // The dialog closes after either button, so each choice is tracked exactly once per
            // display.
            finish();
        }
    }

    private final class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            getTracker().trackEvent(new PromoPopupTrackedEvent(PromoPopupTrackedEvent.Type.CLEANUP,
                    PromoPopupTrackedEvent.Action.CANCEL));
            finish();
        }
    }
}
