package com.avast.android.feed.actions;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Immutable Play Store link made of schema, app id and a referrer string of utm parameters. Built
 * through Builder, either from scratch or by parsing an existing link.
 */
public class GooglePlayLink {

    private final String link;
    private final String schema;
    private final String id;
    private final String referrer;

    private GooglePlayLink(String schema, String id, String referrer, String link) {
        this.link = link;
        this.schema = schema;
        this.id = id;
        this.referrer = referrer;
    }

    public String getLink() {
        return link;
    }

    public String getId() {
        return id;
    }

    public String getReferrer() {
        return referrer;
    }

    public String getSchema() {
        return schema;
    }

    public static Builder builder() {
        return new GooglePlayLink.Builder();
    }

    /**
     * Tries to parse an existing link and build the Google Play Link
     *
     * @param link link to parse, decoded link and parameters are supported
     * @return Builder object to allow more parameters configuration
     */
    public static Builder parse(String link) throws IllegalArgumentException, UnsupportedEncodingException {
        int schemaSeparatorIndex = link.indexOf('?');
        String schema = link.substring(0, schemaSeparatorIndex == -1 ? 0 : schemaSeparatorIndex);
        // Stripping "referrer=" and decoding once merges the query and the encoded referrer into
        // one list. Example: "id=com.x&utm_source%3Ds" becomes "id=com.x&utm_source=s".
        String referrerEncoded = link.substring(schemaSeparatorIndex + 1).replace("referrer=", "");
        // Decoding happens before splitting, so an encoded '&' or '=' inside a value becomes a
        // separator. A malformed '%' escape throws IllegalArgumentException.
        String referrer = URLDecoder.decode(referrerEncoded, "UTF-8");
        Map<String, String> parameterMap = new HashMap<>();

        for (String s : referrer.split("&")) {
            // Only the first two parts are used, so "a=b=c" stores a→b. A pair with no value, such
            // as "a" or "a=", is dropped, and a repeated key keeps its last value.
            String[] pair = Pattern.compile("=").split(s);

            if (pair.length >= 2) {
                parameterMap.put(pair[0], pair[1]);
            }
        }

        Builder builder = builder();
        if (!TextUtils.isEmpty(schema)) {
            builder.schema(schema);
        }

        // Known keys move to dedicated builder fields and are removed from the map, so they are
        // not added again as custom parameters.
        String id = parameterMap.get("id");
        if (id != null) {
            builder.id(id);
            parameterMap.remove("id");
        }

        String utmSource = parameterMap.get("utm_source");
        if (utmSource != null) {
            builder.utmSource(utmSource);
            parameterMap.remove("utm_source");
        }

        String utmMedium = parameterMap.get("utm_medium");
        if (utmMedium != null) {
            builder.utmMedium(utmMedium);
            parameterMap.remove("utm_medium");
        }

        String utmContent = parameterMap.get("utm_content");
        if (utmContent != null) {
            builder.utmContent(utmContent);
            parameterMap.remove("utm_content");
        }

        String utmCampaign = parameterMap.get("utm_campaign");
        if (utmCampaign != null) {
            builder.utmCampaign(utmCampaign);
            parameterMap.remove("utm_campaign");
        }

        String utmTerm = parameterMap.get("utm_term");
        if (utmTerm != null) {
            builder.utmTerm(utmTerm);
            parameterMap.remove("utm_term");
        }

        // Remaining pairs are added in HashMap iteration order, not in the order they had in the
        // link.
        if (parameterMap.size() > 0) {
            for (Map.Entry<String, String> parameter : parameterMap.entrySet()) {
                builder.addParameter(parameter.getKey(), parameter.getValue());
            }
        }

        // build() on the returned builder still throws unless id, utm_source and utm_content are
        // present or set afterwards.
        return builder;
    }

    public static class Builder {
        private String id;
        private String utmSource;
        /**
         * utm_medium has a default, so only id, utm_source and utm_content must be supplied before
         * build().
         */
        private String utmMedium = "feed_card";
        private String utmContent;
        private String utmCampaign;
        private String utmTerm;
        private String schema;
        private String partnerId;
        private StringBuilder parameters;

        public Builder() {
        }

        /**
         * Sets the schema of the new link.
         *
         * @param schema override the default schema for the new link
         */
        public Builder schema(String schema) {
            this.schema = schema;
            return this;
        }
        
        /**
         * Sets the application id to encode into the new link.
         *
         * @param id application id, must not be null
         */
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        /**
         * Sets the source parameter to encode into the new link.
         *
         * @param utmSource the source, must not be null
         */
        public Builder utmSource(String utmSource) {
            this.utmSource = utmSource;
            return this;
        }

        /**
         * Sets the medium parameter to encode into the new link.
         *
         * @param utmMedium medium, must not be null
         */
        public Builder utmMedium(String utmMedium) {
            this.utmMedium = utmMedium;
            return this;
        }

        /**
         * Sets the content parameter to encode into the new link (CARD ID will be here)
         *
         * @param utmContent content, must not be null
         */
        public Builder utmContent(String utmContent) {
            this.utmContent = utmContent;
            return this;
        }

        /**
         * Sets the partner ID parameter to encode into the new link.
         * Will add 'mxp-feed-partner' campaign and 'pid:PARTNER_ID' term.
         *
         * @param id partner ID
         */
        public Builder partnerId(String id) {
            this.partnerId = id;
            return this;
        }

        /**
         * Sets the campaign parameter to encode into the new link.
         *
         * @param utmCampaign campaign
         */
        public Builder utmCampaign(String utmCampaign) {
            this.utmCampaign = utmCampaign;
            return this;
        }

        /**
         * Sets the term parameter to encode into the new link.
         * @param utmTerm term
         */
        public Builder utmTerm(String utmTerm) {
            this.utmTerm = utmTerm;
            return this;
        }

        /**
         * Adds custom parameters to be encoded into the new link, the order in which the parameters are added is the
         * same as the order in which they appear in the link.
         *
         * @param name  parameter name
         * @param value parameter value
         */
        public Builder addParameter(String name, String value) {
            if (parameters == null) {
                parameters = new StringBuilder();
            }

            // Every custom parameter gets a leading '&' because it follows the fixed utm
            // parameters. Names and values are appended without encoding.
            parameters.append('&').append(name).append('=').append(value);
            return this;
        }

        public GooglePlayLink build() {
            if (!hasRequiredFields()) {
                throw new IllegalArgumentException("Required parameter is missing!\n" +
                        "id=" + id + "\n" +
                        "utmSource=" + utmSource + "\n" +
                        "utmContent=" + utmContent + "\n" +
                        "utmMedium=" + utmMedium);
            }

            StringBuffer link = new StringBuffer();

            StringBuffer schema = new StringBuffer();
            if (!TextUtils.isEmpty(this.schema)) {
                schema.append(this.schema);
            } else {
                schema.append("market://details");
            }

            link.append(schema)
                    .append(new StringBuffer().append('?').append("id").append('=').append(id)
                            .append('&').append("referrer").append('='));

            StringBuilder referrer = new StringBuilder();

            referrer.append(new StringBuilder().append("utm_source").append('=').append(utmSource).append('&')
                    .append("utm_medium").append('=').append(utmMedium).append('&')
                    .append("utm_content").append('=').append(utmContent).append('&')
                    .append("utm_campaign").append('=')
            );

            // By default, add campaign and term parameters
            // Provided partner id has priority over utm_campaign and utm_term and overrides them
            if (!TextUtils.isEmpty(partnerId)) {
                referrer.append("mxp-feed-partner");
            } else if (!TextUtils.isEmpty(utmCampaign)) {
                referrer.append(utmCampaign);
            } else {
                referrer.append("mxp-feed");
            }
            // utm_campaign is always written, but utm_term is left out entirely when neither a
            // partner id nor a term is set.
            if (!TextUtils.isEmpty(partnerId)) {
                referrer.append('&').append("utm_term").append('=').append("pid:").append(partnerId);
            } else if (!TextUtils.isEmpty(utmTerm)) {
                referrer.append('&').append("utm_term").append('=').append(utmTerm);
            }

            if (parameters != null) {
                referrer.append(parameters);
            }

            String referrerString = referrer.toString();

            link.append(referrerString);

            // The stored referrer excludes the schema and id, and holds only the utm and custom
            // parameters.
            return new GooglePlayLink(schema.toString(), id, referrerString, link.toString());
        }

        /**
         * Campaign is not required because build() falls back to a fixed campaign value.
         */
        private boolean hasRequiredFields() {
            return hasId() && hasUtmSource() && hasUtmContent() && hasUtmMedium();
        }

        public boolean hasId() {
            return !TextUtils.isEmpty(id);
        }

        public boolean hasUtmSource() {
            return !TextUtils.isEmpty(utmSource);
        }

        public boolean hasUtmContent() {
            return !TextUtils.isEmpty(utmContent);
        }

        public boolean hasUtmCampaign() {
            return !TextUtils.isEmpty(utmCampaign);
        }

        private boolean hasUtmMedium() {
            return !TextUtils.isEmpty(utmMedium);
        }
    }
}
