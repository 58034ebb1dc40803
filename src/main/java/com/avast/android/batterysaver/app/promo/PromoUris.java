package com.avast.android.batterysaver.app.promo;

import android.net.Uri;

/**
 * Store URIs with a referrer parameter. Inside it, %3D encodes '=' and %26 encodes '&', so the
 * whole utm string stays one referrer value instead of separate query parameters.
 */
public class PromoUris {

    // google play links
    private static final Uri batterySaverPlayUri = Uri.parse("https://play.google.com/store/apps/details?id=com.avast.android.batterysaver");
    /**
     * The same URI parsed again, with no referrer added.
     */
    private static final Uri batterySaverStoreUri = Uri.parse(batterySaverPlayUri.toString());
    private static final Uri cleanerPlayUri = Uri.parse("https://play.google.com/store/apps/details?id=com.avast.android.cleaner");
    private static final Uri mobileSecurityPlayUri = Uri.parse("https://play.google.com/store/apps/details?id=com.avast.android.mobilesecurity");
    private static final Uri vpnPlayUri = Uri.parse("https://play.google.com/store/apps/details?id=com.avast.android.vpn");
    private static final Uri antiTheftPlayUri = Uri.parse("https://play.google.com/store/apps/details?id=com.avast.android.at_play");
    private static final Uri passwordManagerPlayUri = Uri.parse("https://play.google.com/store/apps/details?id=com.avast.android.passwordmanager");
    private static final Uri wifiFinderPlayUri = Uri.parse("https://play.google.com/store/apps/details?id=com.avast.android.wfinder");

    // GET params post-fix - base params
    private static final String utmSource = "utm_source%3DABS";
    /**
     * Ends with an encoded '&', so a campaign string can be appended directly. Example:
     * cleanerXtabUri is the cleaner store link +
     * "&referrer=utm_source%3DABS%26utm_medium%3Dxtab%26utm_campaign%3Dmxp-xtab".
     */
    private static final String utmParams = "&referrer=" + utmSource + "%26";

    // paths
    private static final String utmXtabCampaign = "utm_medium%3Dxtab%26utm_campaign%3Dmxp-xtab";
    /**
     * Ends in "utm_term%3D" with nothing after it, so the term value is empty.
     */
    private static final String utmFeedCardCampaign = "utm_medium%3Dfeed_card%26utm_campaign%3Dmobile_apps_crosspromo%26utm_term%3D";

    // paths - xpromo tab
    public static final Uri antiTheftXtabUri = Uri.parse(antiTheftPlayUri + utmParams + utmXtabCampaign);
    public static final Uri mobileSecurityXtabUri = Uri.parse(mobileSecurityPlayUri + utmParams + utmXtabCampaign);
    public static final Uri cleanerXtabUri = Uri.parse(cleanerPlayUri + utmParams + utmXtabCampaign);
    public static final Uri passwordManagerXtabUri = Uri.parse(passwordManagerPlayUri + utmParams + utmXtabCampaign);
    public static final Uri vpnXtabUri = Uri.parse(vpnPlayUri + utmParams + utmXtabCampaign);
    public static final Uri wifiFinderXtabUri = Uri.parse(wifiFinderPlayUri + utmParams + utmXtabCampaign);

    // paths - feed card
    public static final Uri antiTheftFeedCardUri = Uri.parse(antiTheftPlayUri + utmParams + utmFeedCardCampaign);
    public static final Uri cleanerFeedCardUri = Uri.parse(cleanerPlayUri + utmParams + utmFeedCardCampaign);
    public static final Uri mobileSecurityFeedCardUri = Uri.parse(mobileSecurityPlayUri + utmParams + utmFeedCardCampaign);
    public static final Uri wifiFinderFeedCardUri = Uri.parse(wifiFinderPlayUri + utmParams + utmFeedCardCampaign);

    // paths - vpn wifi scan
    public static final Uri vpnWifiScanUri = Uri.parse(vpnPlayUri + utmParams + "utm_medium%3Dwifiscan%26utm_campaign%3Dwifi_problem_found");

    // paths - cleaner acl tab
    public static final Uri cleanerAclTabUri = Uri.parse(cleanerPlayUri + utmParams + "utm_medium%3Dacl_tab%26utm_campaign%3Dmxp_acltab");

    // paths - generic dashboard promo
    public static final Uri mobileSecurityDashboardUri = Uri.parse(mobileSecurityPlayUri + utmParams + "utm_medium%3Ddashboard_button%26utm_campaign%3Dmxp_dashboard_promo2");
    public static final Uri cleanerDashboardUri = Uri.parse(cleanerPlayUri + utmParams + "utm_medium%3Ddashboard_button%26utm_campaign%3Dmxp_dashboard_promo2");

    // default path
    public static final Uri batterySaverDefaultUri = batterySaverStoreUri;
}
