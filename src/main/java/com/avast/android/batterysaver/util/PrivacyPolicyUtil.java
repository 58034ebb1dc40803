package com.avast.android.batterysaver.util;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.eula.AgreementDialogFragment;
import com.avast.android.batterysaver.burger.BurgerEventTracker;
import com.avast.android.batterysaver.core.NetworkUtils;
import com.avast.android.batterysaver.core.OnboardingEulaTapEvent;
import com.avast.android.batterysaver.core.PrivacyTapEvent;
import com.avast.android.batterysaver.core.PromoActionEvent;
import com.avast.android.batterysaver.core.Tracker;

import java.lang.ref.WeakReference;

/**
 * EULA related utility.
 */
public class PrivacyPolicyUtil {

    /**
     * This href must equal, character for character, the URL compared in EulaURLSpan.onClick.
     * Otherwise a tap on this link matches no branch and does nothing.
     */
    private static String getEulaLink(Context context) {
        return "<a href=https://www.vendor.example/eula>" + context.getResources().getString(R.string.eula_agreement_link1) + "</a>";
    }

    /**
     * This href is compared verbatim in EulaURLSpan.onClick. The link text comes from a string
     * resource.
     */
    public static String getPrivacyPolicyLink(Context context) {
        return "<a href=https://www.vendor.example/privacy-policy>" + context.getResources().getString(R.string.eula_agreement_link2) +
                "</a>";
    }

    public static Spanned createEulaText(final FragmentActivity activity, final Tracker listener) {
        return createEulaText(activity, listener, null);
    }

    /**
     * Parses the HTML resource, then re-attaches each link as an EulaURLSpan at the same offsets
     * so that taps go through onClick below. burgerEventTracker may be null, in which case only
     * the Tracker hears about taps.
     */
    public static Spanned createEulaText(final FragmentActivity activity, final Tracker listener, final BurgerEventTracker burgerEventTracker) {
        String eulaLink = getEulaLink(activity);
        String privacyPolicyLink = getPrivacyPolicyLink(activity);
        Spanned eulaString = HtmlUtil.getHtmlString(activity.getResources(), R.string.eula_agreement, eulaLink, privacyPolicyLink);

        // toString() drops every span, so only the links copied in the loop survive. Any other
        // formatting from the HTML is lost.
        SpannableStringBuilder result = new SpannableStringBuilder(eulaString.toString());
        for (URLSpan urlSpan : eulaString.getSpans(0, eulaString.length(), URLSpan.class)) {
            result.setSpan(new EulaURLSpan(urlSpan.getURL(), activity, listener, burgerEventTracker), eulaString.getSpanStart(urlSpan), eulaString
                    .getSpanEnd(urlSpan), 0);
        }

        return result;
    }

    /**
     * Does the same span rewrite as createEulaText, for the text that holds only the privacy
     * policy link.
     */
    public static Spanned createRemoveAdsPrivacyText(final FragmentActivity activity, final Tracker listener, final BurgerEventTracker burgerEventTracker) {
        String privacyPolicyLink = getPrivacyPolicyLink(activity);
        Spanned privacyText = HtmlUtil.getHtmlString(activity.getResources(), R.string.remove_ads_privacy_policy, privacyPolicyLink);

        SpannableStringBuilder result = new SpannableStringBuilder(privacyText.toString());
        for (URLSpan urlSpan : privacyText.getSpans(0, privacyText.length(), URLSpan.class)) {
            result.setSpan(new EulaURLSpan(urlSpan.getURL(), activity, listener, burgerEventTracker), privacyText.getSpanStart(urlSpan),
                    privacyText
                    .getSpanEnd(urlSpan), 0);
        }

        return result;
    }

    /**
     * A specialized {@link URLSpan} that adds click {@link com.avast.android.batterysaver.core.Tracker} event notification.
     */
    public static class EulaURLSpan extends URLSpan {

        /**
         * Weak references keep a span stored in a TextView from holding the activity or trackers
         * alive. Any of them may be gone by the time of a tap.
         */
        final WeakReference<FragmentActivity> activityRef;
        final WeakReference<Tracker> listenerRef;
        final WeakReference<BurgerEventTracker> burgerRef;

        public EulaURLSpan(String url, FragmentActivity activity, Tracker listener, BurgerEventTracker burgerTracker) {
            super(url);

            activityRef = new WeakReference<>(activity);
            listenerRef = new WeakReference<>(listener);
            burgerRef = new WeakReference<>(burgerTracker);
        }

        @Override
        public void onClick(View widget) {
            FragmentActivity activity = activityRef.get();
            // If the activity has already been collected, the tap is ignored.
            if (activity == null) {
                return;
            }

            // Clears the selection that the link tap leaves on the TextView's Spannable text.
            clearSelection(widget);
            if (NetworkUtils.isConnected(activity) && getURL().equals("https://www.vendor.example/privacy-policy")) {
                // Show link in the browser if we are showing the PP and there is connection available (show html content in the dialog otherwise).
                super.onClick(widget);
                notifyAction(2);
            } else if (getURL().equals("https://www.vendor.example/eula")) {
                AgreementDialogFragment.showAgreement(activity, AgreementDialogFragment.AgreementType.EULA);
                notifyAction(1);
            } else if (getURL().equals("https://www.vendor.example/privacy-policy")) {
                AgreementDialogFragment.showAgreement(activity, AgreementDialogFragment.AgreementType.PP);
                notifyAction(2);
            }
        }

        /**
         * Code 1 is a EULA tap and 2 is a privacy policy tap; other values do nothing. A tracker
         * that is null or already collected is skipped.
         */
        private void notifyAction(int event) {
            Tracker listener = listenerRef.get();
            BurgerEventTracker burgerEventTracker = burgerRef.get();

            switch (event) {
                case 1:
                    if (listener != null) {
                        listener.trackEvent(new OnboardingEulaTapEvent());
                    }
                    break;

                case 2:
                    if (listener != null) {
                        listener.trackEvent(new PrivacyTapEvent());
                    }
                    // track burger event
                    if (burgerEventTracker != null) {
                        burgerEventTracker.track(new PromoActionEvent(PromoActionEvent.Action.PRIVACY_POLICY_CLICK));
                    }
                    break;

                default:
                    break;
            }
        }

        private void clearSelection(View widget) {
            if (widget instanceof TextView) {
                CharSequence text = ((TextView) widget).getText();
                if (text instanceof Spannable) {
                    Selection.removeSelection((Spannable) text);
                }
            }
        }
    }
}
