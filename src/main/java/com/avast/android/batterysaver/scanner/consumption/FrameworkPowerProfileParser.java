package com.avast.android.batterysaver.scanner.consumption;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.avast.android.batterysaver.logging.Alfs;

import java.io.IOException;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * {@link PowerProfileParser} implementation that parses power_profile.xml provided by Android framework.
 */
public class FrameworkPowerProfileParser implements PowerProfileParser {

    private final PackageManager mPackageManager;

    @Inject
    public FrameworkPowerProfileParser(Context context) {
        mPackageManager = context.getPackageManager();
    }

    /**
     * Writes power_profile.xml back out as indented text, logs it and returns it; returns an empty
     * string when the resource does not exist.
     */
    @Override
    public String getProfileName() throws PowerProfileParsingException {
        XmlResourceParser xmlResourceParser = null;
        StringBuilder sb = new StringBuilder();
        try {
            xmlResourceParser = openPowerProfileXml();
            if (xmlResourceParser != null) {
                int eventType;
                // Two spaces per open tag; e.g. the root tag starts at column 0, a nested array at
                // 2, its value at 4, and that value's text at 6.
                String gap = "";
                do {
                    eventType = xmlResourceParser.next();
                    if (eventType == XmlPullParser.START_TAG) {
                        sb.append(gap).append("<").append(xmlResourceParser.getName());
                        for (int i = 0; i < xmlResourceParser.getAttributeCount(); i++) {
                            sb.append(" ");
                            sb.append(xmlResourceParser.getAttributeName(i)).append("=\"").append(xmlResourceParser.getAttributeValue(i)).append("\"");
                        }
                        sb.append(">\n");
                        gap += "  ";
                    }
                    if (eventType == XmlPullParser.TEXT) {
                        sb.append(gap).append(xmlResourceParser.getText()).append("\n");
                    }
                    if (eventType == XmlPullParser.END_TAG) {
                        // In well-formed XML an END_TAG always pairs with an earlier START_TAG, so
                        // gap holds at least two spaces here.
                        gap = gap.substring(2);
                        sb.append(gap).append("</").append(xmlResourceParser.getName()).append(">\n");
                    }
                } while (eventType != XmlPullParser.END_DOCUMENT);
                Alfs.appConsumption.debug("power_profile.xml:");
                Alfs.appConsumption.debug("\n" + sb.toString());
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new PowerProfileParsingException("Can't get system resources.", e);
        } catch (XmlPullParserException e) {
            throw new PowerProfileParsingException("Can't parse power_profile.xml.", e);
        } catch (IOException e) {
            throw new PowerProfileParsingException("Can't read power_profile.xml.", e);
        }
        return sb.toString();
    }

    /**
     * Reopens the XML on every call, and returns null rather than throwing when the resource is
     * missing or a value stays 0.
     */
    @Override
    public PowerProfile getPowerProfile() throws PowerProfileParsingException {
        float cpuActive = 0f, radioActive = 0f, wifiActive = 0f;
        try {
            XmlResourceParser xmlResourceParser = openPowerProfileXml();
            if (xmlResourceParser != null) {
                int eventType;
                do {
                    eventType = xmlResourceParser.next();
                    if (eventType == XmlPullParser.START_TAG) {
                        String tag = xmlResourceParser.getName();
                        // Tags without a name attribute are skipped entirely.
                        String name = xmlResourceParser.getAttributeValue(null, "name");
                        if (name != null) {
                            if (tag.equals("item") && name.equals("wifi.active")) {
                                // Reads the value only if text directly follows the start tag;
                                // this next() also consumes that event for the outer loop.
                                if ((eventType = xmlResourceParser.next()) == XmlPullParser.TEXT) {
                                    wifiActive = Float.valueOf(xmlResourceParser.getText());
                                }
                            }
                            if (tag.equals("item") && name.equals("radio.active")) {
                                if ((eventType = xmlResourceParser.next()) == XmlPullParser.TEXT) {
                                    radioActive = Float.valueOf(xmlResourceParser.getText());
                                }
                            }
                            if (tag.equals("array") && name.equals("cpu.active")) {
                                // keep the highest value of the cpu.active array
                                float val;
                                // Loops until the closing array tag, so the end tags of the inner
                                // value elements do not stop it.
                                do {
                                    float max = cpuActive;
                                    if ((eventType = xmlResourceParser.next()) == XmlPullParser.START_TAG && xmlResourceParser.getName().equals("value")) {
                                        // Non-numeric text makes Float.valueOf throw
                                        // NumberFormatException, which is rethrown below as a
                                        // PowerProfileParsingException.
                                        if ((eventType = xmlResourceParser.next()) == XmlPullParser.TEXT && (val = Float.valueOf(xmlResourceParser.getText())) > max) {
                                            cpuActive = val;
                                        }
                                    }
                                } while (eventType != XmlPullParser.END_TAG || !xmlResourceParser.getName().equals("array"));
                            }
                        }
                    }
                } while (eventType != XmlPullParser.END_DOCUMENT);
            }
        } catch (NumberFormatException e) {
            throw new PowerProfileParsingException("Can't read float value.", e);
        } catch (PackageManager.NameNotFoundException e) {
            throw new PowerProfileParsingException("Can't get system resources.", e);
        } catch (XmlPullParserException e) {
            throw new PowerProfileParsingException("Can't parse power_profile.xml.", e);
        } catch (IOException e) {
            throw new PowerProfileParsingException("Can't read power_profile.xml.", e);
        }
        // A value still at its 0 default means its entry was absent, so null is returned instead
        // of a partial profile.
        if (Float.compare(cpuActive, 0.0f) == 0 || Float.compare(radioActive, 0.0f) == 0 || Float.compare(wifiActive, 0.0f) == 0) {
            return null;
        }
        return new PowerProfile(cpuActive, radioActive, wifiActive);
    }

    /**
     * Reads framework resources through an ApplicationInfo named "system"; getIdentifier returns 0
     * for an unknown name, so a missing profile yields null.
     */
    private XmlResourceParser openPowerProfileXml() throws PackageManager.NameNotFoundException {
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = "system";
        Resources res = mPackageManager.getResourcesForApplication(appInfo);
        int id = res.getIdentifier("power_profile", "xml", "android");
        if (id > 0) {
            return res.getXml(id);
        }
        return null;
    }
}
