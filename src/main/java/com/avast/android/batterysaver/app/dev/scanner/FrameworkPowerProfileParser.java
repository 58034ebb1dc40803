/*
 * Reads the framework's power_profile XML resource, rebuilds it as indented text, writes that text
 * to the verbose log and returns it. The resource is looked up by name in the android package
 * through the system resources; if it is not found, the result is an empty string. A failure to
 * get the resources, or to read or parse the XML, is wrapped in a PowerProfileParsingException
 * that keeps the cause.
 */
package com.avast.android.batterysaver.app.dev.scanner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.avast.android.badnews.logging.InAppLogger;

import java.io.IOException;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FrameworkPowerProfileParser implements PowerProfileParser {

    private final PackageManager packageManager;

    /**
     * Built in the static initializer, so its tag is this class's package and file name.
     */
    private static final InAppLogger logger = new InAppLogger();

    @Inject
    public FrameworkPowerProfileParser(Context context) {
        this.packageManager = context.getPackageManager();
    }

    @Override
    public String readPowerProfile() throws PowerProfileParsingException {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            ApplicationInfo applicationInfo = new ApplicationInfo();
            applicationInfo.packageName = "system";
            Resources resources = packageManager.getResourcesForApplication(applicationInfo);

            // getIdentifier returns 0 when no such resource exists, which skips parsing and leaves
            // the builder empty.
            int id = resources.getIdentifier("power_profile", "xml", "android");

            if (id > 0) {
                XmlResourceParser parser = resources.getXml(id);
                int eventType;
                // Grows by two spaces per open tag; for example, <a><b>1</b></a> comes out as
                // "<a>", "  <b>", "    1", "  </b>", "</a>", one per line.
                StringBuilder prefix = new StringBuilder();
                do {
                    eventType = parser.next();
                    if (eventType == XmlPullParser.START_TAG) {
                        stringBuilder.append(prefix).append("<").append(parser.getName());
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            stringBuilder
                                    .append(" ")
                                    .append(parser.getAttributeName(i))
                                    .append("=\"")
                                    .append(parser.getAttributeValue(i))
                                    .append("\"");
                        }
                        stringBuilder.append(">\n");
                        prefix.append("  ");
                    }
                    // Text is written on its own line at the current depth.
                    if (eventType == XmlPullParser.TEXT) {
                        stringBuilder.append(prefix).append(parser.getText()).append("\n");
                    }
                    if (eventType == XmlPullParser.END_TAG) {
                        // Shrinks the prefix before writing, so each end tag lines up with its
                        // start tag.
                        prefix.delete(0, 2);
                        stringBuilder.append(prefix).append("</").append(parser.getName()).append(">\n");
                    }
                } while (eventType != XmlPullParser.END_DOCUMENT);
                logger.verbose("power_profile.xml:");
                logger.verbose("\n" + stringBuilder.toString());
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new PowerProfileParsingException("Can't get system resources.", e);
        } catch (XmlPullParserException e) {
            throw new PowerProfileParsingException("Can't parse power_profile.xml.", e);
        } catch (IOException e) {
            throw new PowerProfileParsingException("Can't read power_profile.xml.", e);
        }
        return stringBuilder.toString();
    }
}
