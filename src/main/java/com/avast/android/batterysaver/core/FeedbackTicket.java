package com.avast.android.batterysaver.core;

import android.os.Build;
import android.text.TextUtils;
import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlSerializer;

/**
 * This class builds feedback ticket which is represented by xml structure and is used to report
 * feedback to back-end.
 */
class FeedbackTicket {

    /**
     * Immutable snapshot of a FeedbackTicketBuilder, serialized as the XML ticket sent to the
     * back-end.
     */
    private final String description;
    private final String productCode;
    private final String productName;
    private final String version;
    private final String vpsVersion;
    private final String guid;
    private final String language;
    private final String operator;
    private final List<String> avastAccounts;
    private final String[] deviceAccounts;
    private final Boolean tablet;
    private final Boolean paid;
    private final String email;
    private final String orderId;
    private final String tags;
    /**
     * Shares the builder's map instance rather than a copy.
     */
    private final HashMap<String, String> customFields;

    FeedbackTicket(FeedbackTicketBuilder builder) {
        this.description = builder.getDescription();
        this.vpsVersion = builder.getVpsVersion();
        this.guid = builder.getGuid();
        this.language = builder.getLanguage();
        this.operator = builder.getOperator();
        this.avastAccounts = builder.getAvastAccounts();
        this.deviceAccounts = builder.getDeviceAccounts();
        this.tags = builder.getTags();
        this.tablet = builder.getTablet();
        this.paid = builder.getPaid();
        this.email = builder.getEmail();
        this.productCode = builder.getProductCode();
        this.productName = builder.getProductName();
        this.version = builder.getVersion();
        this.orderId = builder.getOrderId();
        this.customFields = builder.getCustomFields();
    }

    String getDescription() {
        return description;
    }

    String getEmail() {
        return email;
    }

    /**
     * Optional empty fields are written as "N/A" so every tag is present. The tags element is the
     * only one omitted when it is empty.
     */
    private String buildXml() {
        XmlSerializer xmlSerializer = Xml.newSerializer();
        StringWriter stringWriter = new StringWriter();
        try {
            xmlSerializer.setOutput(stringWriter);
            xmlSerializer.startDocument("UTF-8", true);
            xmlSerializer.startTag("", "ticket");

            xmlSerializer.startTag("", "type_of_issue");
            xmlSerializer.text("Feedback");
            xmlSerializer.endTag("", "type_of_issue");

            xmlSerializer.startTag("", "language");
            xmlSerializer.text(TextUtils.isEmpty(language) ? "N/A" : language);
            xmlSerializer.endTag("", "language");

            xmlSerializer.startTag("", "product_name");
            xmlSerializer.text(productName);
            xmlSerializer.endTag("", "product_name");

            xmlSerializer.startTag("", "product_code");
            xmlSerializer.text(productCode);
            xmlSerializer.endTag("", "product_code");

            xmlSerializer.startTag("", "version");
            xmlSerializer.text(version);
            xmlSerializer.endTag("", "version");

            xmlSerializer.startTag("", "vps_version");
            xmlSerializer.text(TextUtils.isEmpty(vpsVersion) ? "N/A" : vpsVersion);
            xmlSerializer.endTag("", "vps_version");

            xmlSerializer.startTag("", "guid");
            xmlSerializer.text(TextUtils.isEmpty(guid) ? "N/A" : guid);
            xmlSerializer.endTag("", "guid");

            xmlSerializer.startTag("", "license");
            // paid and tablet are unboxed here, so a null passed to setPaid or setTablet throws.
            // The builder defaults both to false.
            xmlSerializer.text(paid ? "paid" : "free");
            xmlSerializer.endTag("", "license");

            xmlSerializer.startTag("", "order_id");
            xmlSerializer.text(TextUtils.isEmpty(orderId) ? "N/A" : orderId);
            xmlSerializer.endTag("", "order_id");

            xmlSerializer.startTag("", "platform");
            xmlSerializer.text("Android");
            xmlSerializer.endTag("", "platform");

            xmlSerializer.startTag("", "platform_version");
            xmlSerializer.text(Build.VERSION.RELEASE);
            xmlSerializer.endTag("", "platform_version");

            xmlSerializer.startTag("", "platform_build_version");
            xmlSerializer.text(Build.VERSION.INCREMENTAL);
            xmlSerializer.endTag("", "platform_build_version");

            xmlSerializer.startTag("", "device");
            xmlSerializer.text(deviceName());
            xmlSerializer.endTag("", "device");

            xmlSerializer.startTag("", "device_type");
            xmlSerializer.text(tablet ? "tablet" : "phone");
            xmlSerializer.endTag("", "device_type");

            xmlSerializer.startTag("", "device_accounts");
            if (deviceAccounts != null && deviceAccounts.length != 0) {
                xmlSerializer.text(Arrays.toString(deviceAccounts));
            } else {
                xmlSerializer.text("Device with Marshmallow or user has no google accounts");
            }
            xmlSerializer.endTag("", "device_accounts");

            xmlSerializer.startTag("", "my_avast");
            if (avastAccounts == null || avastAccounts.isEmpty()) {
                xmlSerializer.text("Avast account not found");
            } else {
                xmlSerializer.text(avastAccounts.toString());
            }
            xmlSerializer.endTag("", "my_avast");

            xmlSerializer.startTag("", "email");
            xmlSerializer.text(email);
            xmlSerializer.endTag("", "email");

            xmlSerializer.startTag("", "description");
            xmlSerializer.text(description);
            xmlSerializer.endTag("", "description");

            xmlSerializer.startTag("", "operator");
            xmlSerializer.text(TextUtils.isEmpty(operator) ? "N/A" : operator);
            xmlSerializer.endTag("", "operator");

            // Keys become element names, so they must be valid XML names. HashMap gives no fixed
            // order for these elements.
            for (Map.Entry<String, String> entry : customFields.entrySet()) {
                xmlSerializer.startTag("", entry.getKey());
                xmlSerializer.text(entry.getValue());
                xmlSerializer.endTag("", entry.getKey());
            }

            if (!TextUtils.isEmpty(tags)) {
                xmlSerializer.startTag("", "tags");
                xmlSerializer.text(tags);
                xmlSerializer.endTag("", "tags");
            }

            xmlSerializer.endTag("", "ticket");
            xmlSerializer.endDocument();
        } catch (IOException e) {
            FeedbackLog.logger.debug(e, "Could not generate xml for feedback.");
        }
        return stringWriter.toString();
    }

    public byte[] toBytes() {
        String ticket = buildXml();
        FeedbackLog.logger.debug(ticket);
        // UTF-8 matches the encoding declared in startDocument.
        return ticket.getBytes(Charset.forName("UTF-8"));
    }

    /**
     * Avoids repeating the manufacturer. MODEL "Maker M1" with MANUFACTURER "Maker" gives "Maker
     * M1", while MODEL "M1" gives "Maker M1" as well.
     */
    private static String deviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        return model.startsWith(manufacturer) ? model :
                manufacturer + " " + model;
    }
}
