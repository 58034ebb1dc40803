package com.avast.android.partner.internal;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.avast.android.partner.PartnerConfig;
import com.avast.android.partner.internal.util.Settings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class PartnerIdResolver {
    private static final Set<Character> ALLOWED_PUNCTUATION = new HashSet<>(Arrays.asList( ';', '@' ,'#', '%', '&', '*', '(', ')', '-', '=', '_', '+', '|', '/', '\\', '[', ']', '{', '}', '\'', '"', '?', '!', '>', '<', '$', ':', '.'));

    private static final String[] PARTNER_ID_FILES = {
            "/system/etc/asus.id",
            "/system/etc/hp.id",
            "/system/etc/huawei.id",
            "/system/etc/tcl.id",
            "/system/etc/partner.id"
    };

    private static final String BROKEN_ID = "broken_partner_id";

    private PartnerConfig partnerConfig;

    private Settings settings;

    private String partnerId;

    private boolean partnerIdMatched;

    @Inject
    public PartnerIdResolver(PartnerConfig partnerConfig, Settings settings) {
        this.partnerConfig = partnerConfig;
        this.settings = settings;
    }

    public String getStoredPartnerId() {
        return settings.getPartnerId();
    }

    /**
     * Retrieves the String from resources which is the string_value of key partner_id
     * @return the content of partner_id key from resources, empty string if key is absent
     */
    public String getPartnerIdFromResources(){
        final Context context = partnerConfig.getContext();
        final Resources res = context.getResources();
        final String packageName = context.getPackageName();
        // getIdentifier returns 0 when the resource is absent, which leaves the empty string.
        final int partnerTagResId = res.getIdentifier("string/partner_id", null, packageName);
        String partnerId = "";
        if(partnerTagResId > 0) {
            partnerId = context.getString(partnerTagResId);
        }
        return partnerId;
    }

    public String getPartnerId() {
        // Null unless the system partner ID is valid and names this app.
        return isMatchingAppId() ? partnerId : null;
    }

    /**
     * Check if the partner ID read from system partition is valid for current app ID. The partner ID is considered
     * valid if it contains the current app ID preceded by "_".
     *
     * @return <code>true</code>
     *          if partner ID is not invalid in any way and contains current app ID,
     *          <code>false</code> otherwise
     */
    private boolean isMatchingAppId() {
        // Only a positive match is cached; a miss is recomputed on every call.
        if (!partnerIdMatched) {
            if (TextUtils.isEmpty(loadPartnerId()) || BROKEN_ID.equals(partnerId)) {
                return false;
            }

            // Look for appId preceded by a separator
            String appId = partnerConfig.getProduct().getCode();
            // Matches wherever the app code follows "_", e.g. "xyz_ams" for "ams".
            Pattern pattern = Pattern.compile(String.format("(?<=_)(%s)|(?<=_)(%s)(?=_)", appId, appId));
            partnerIdMatched = pattern.matcher(partnerId).find();
        }

        return partnerIdMatched;
    }

    private String loadPartnerId() {
        // A loaded ID, including the broken marker, is kept and the files are not read again.
        if (!TextUtils.isEmpty(partnerId)) {
            return partnerId;
        }

        synchronized (this) {
            // Files are tried in order and the first non-empty result wins. A file with invalid
            // content yields the broken marker, which is non-empty and also stops the search.
            for (String file: PARTNER_ID_FILES) {
                partnerId = readPartnerFile(file);
                if (!TextUtils.isEmpty(partnerId)) {
                    break;
                }
            }
        }

        return partnerId;
    }

    /**
     * Reads the first line of the given file.
     *
     * @return the partner ID, {@code null} if the file can't be read,
     *          or the broken ID marker if the content is not a valid partner ID
     */
    private String readPartnerFile(String filename) {
        BufferedReader reader = null;
        String line = null;
        if(filename != null) {
            File partnerFile = new File(filename);
            try {
                // An empty file gives a null line, which becomes the broken marker below.
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(partnerFile), Charset.defaultCharset()));

                // Only the first line is read.
                line = reader.readLine();
                reader.close();
            } catch (FileNotFoundException e) {
                // A missing file returns null so the next file in the list is tried.
                return null;
            } catch (IOException e) {
                return null;
            } finally {
                // clean up the reader
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }
        }

        if (!isValidPartnerId(line)) {
            line = BROKEN_ID;
        }

        return line;
    }

    /**
     * Accepts only letters, digits and the listed punctuation; a space makes the ID invalid.
     */
    private boolean isValidPartnerId(String partnerId) {
        if (TextUtils.isEmpty(partnerId)) {
            return false;
        }

        for (int idx =0; idx < partnerId.length(); idx++) {
            if (!Character.isLetterOrDigit(partnerId.charAt(idx))) {
                if (!ALLOWED_PUNCTUATION.contains(partnerId.charAt(idx))) {
                    return false;
                }
            }
        }

        return true;
    }
}
