package com.avast.android.batterysaver.scanner.consumption;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import java.io.IOException;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads power figures from the system power_profile.xml resource.
 */
public class XmlPowerProfileReader implements PowerProfileLoader {
    private final PackageManager packageManager;

    @Inject
    public XmlPowerProfileReader(Context context) {
        packageManager = context.getPackageManager();
    }

    /*
     * Reads the wifi.active and radio.active items and the highest cpu.active value
     * from the system power_profile.xml. Returns null if any of them is missing.
     */
    @Override
    public PowerProfile load() throws PowerProfileParsingException {
        float cpu = 0f;
        float wifi = 0f;
        float radio = 0f;
        try {
            XmlResourceParser xml = openProfileXml();
            if (xml != null) {
                // event may be moved forward by the inner reads below. The outer loop checks
                // whatever state the parser last reached.
                int event;
                do {
                    event = xml.next();
                    if (event == XmlResourceParser.START_TAG) {
                        String name = xml.getName();
                        String elementName = xml.getAttributeValue(null, "name");
                        if (elementName != null) {
                            if (name.equals("item") && elementName.equals("wifi.active")) {
                                // The value is taken only if text follows directly. An empty item
                                // leaves the value at 0.
                                event = xml.next();
                                if (event == XmlResourceParser.TEXT) {
                                    wifi = Float.valueOf(xml.getText());
                                }
                            }
                            if (name.equals("item") && elementName.equals("radio.active")) {
                                event = xml.next();
                                if (event == XmlResourceParser.TEXT) {
                                    radio = Float.valueOf(xml.getText());
                                }
                            }

                            // Keeps the largest value in the array. For example, values 50, 120,
                            // 90 give cpu = 120.
                            if (name.equals("array") && elementName.equals("cpu.active")) {
                                float maxValue;
                                do {
                                    // maxValue holds the best value so far, taken before this step
                                    // may overwrite cpu.
                                    maxValue = cpu;
                                    event = xml.next();
                                    if (event == XmlResourceParser.START_TAG && xml.getName().equals("value")) {
                                        event = xml.next();
                                        if (event == XmlResourceParser.TEXT) {
                                            cpu = Float.valueOf(xml.getText());
                                        }
                                        // Restores the previous maximum when the new value is
                                        // smaller, equal or NaN. A negated > is used because any
                                        // comparison with NaN is false.
                                        if (!(cpu > maxValue)) cpu = maxValue;
                                    }
                                } while (event != XmlResourceParser.END_TAG || !xml.getName().equals("array"));
                            }
                        }
                    }
                } while (event != XmlResourceParser.END_DOCUMENT);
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

        // A zero here means the entry was missing or read as 0. Any one of them makes the profile
        // unusable, so null is returned.
        if (Float.compare(cpu, 0f) == 0 || Float.compare(radio, 0f) == 0 || Float.compare(wifi, 0f) == 0)
            return null;
        else
            return new PowerProfile(cpu, radio, wifi);
    }

    private XmlResourceParser openProfileXml() throws PackageManager.NameNotFoundException {
        ApplicationInfo appInfo = new ApplicationInfo();
        // Fetches the resources of the platform package. power_profile is looked up there rather
        // than in this app.
        appInfo.packageName = "system";
        Resources res = packageManager.getResourcesForApplication(appInfo);
        int xmlId = res.getIdentifier("power_profile", "xml", "android");
        // getIdentifier returns 0 when no such resource exists. The caller then gets null and
        // load() returns null.
        if (xmlId > 0) {
            return res.getXml(xmlId);
        } else {
            return null;
        }
    }
}
