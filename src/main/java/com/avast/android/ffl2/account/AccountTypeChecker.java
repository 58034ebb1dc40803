package com.avast.android.ffl2.account;

import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.text.TextUtils;

import com.avast.android.batterysaver.core.FeedbackConfig;
import com.avast.android.batterysaver.core.FeedbackResources;
import com.avast.android.batterysaver.core.Ffl2Logging;
import com.avast.android.batterysaver.core.ReleaseSignKeyProvider;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Locale;

/**
 * Enforces that the signing certificate matches the account type in use, and that no other package
 * with a different signature claims the same account type.
 */
public class AccountTypeChecker {

    /**
     * Throws RuntimeException on a mismatch. A ".debug" account type must not be signed with the
     * production certificate, and any other type must be.
     */
    public static void verifyCertificate(Context context, FeedbackConfig config) {
        Resources res = context.getResources();
        // Resources can be null while the app is being updated. The check is skipped then instead
        // of failing.
        if (res == null) {
            Ffl2Logging.log.debug("App is updating, no resources available. Skipping certificate check");
            return;
        }
        Signature[] signatures = getAppSignatures(context);
        // Null means the package info lookup failed. That is already logged, so the check is
        // skipped.
        if (signatures == null) {
            return;
        }
        String accountType = res.getString(FeedbackResources.Ids.ffl2_lib_account_type);
        // Production account types require the production certificate, debug ones must not use it
        if (!accountType.endsWith(".debug")) {
            requireProductionSignature(context, config, signatures);
        } else {
            rejectProductionSignature(context, config, signatures);
        }
    }

    /**
     * Throws with the package name of the first other authenticator that declares our account type
     * but is signed differently.
     */
    public static void ensureNoAccountTypeConflict(Context context) throws AccountTypeConflictException {
        AccountManager am = AccountManager.get(context);
        String conflictingPackage = null;
        Resources res = context.getResources();
        if (res == null) {
            Ffl2Logging.log.debug("App is updating, no resources available. Skipping conflict check.");
            return;
        }
        String myAccountType = res.getString(FeedbackResources.Ids.ffl2_lib_account_type);
        for (AuthenticatorDescription desc : am.getAuthenticatorTypes()) {
            if (desc.type.equals(myAccountType) && !hasSameSignature(context, context.getPackageName(), desc.packageName)) {
                conflictingPackage = desc.packageName;
                break;
            }
        }
        if (conflictingPackage != null) {
            throw new AccountTypeConflictException(conflictingPackage);
        }
    }

    private static boolean hasSameSignature(Context context, String packageName1, String packageName2) {
        // Any other result, including a missing package, counts as a conflict.
        return context.getPackageManager().checkSignatures(packageName1, packageName2) == PackageManager.SIGNATURE_MATCH;
    }

    /**
     * Returns the colon-separated uppercase SHA-1 of the certificate, or null if parsing or
     * hashing fails. A null never equals the production hash.
     */
    private static String getCertificateSha1(Signature signature) {
        byte[] encodedCertificate = signature.toByteArray();
        ByteArrayInputStream bais = new ByteArrayInputStream(encodedCertificate);
        String sha1 = null;
        try {
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X509").generateCertificate(bais);
            sha1 = toHexString(MessageDigest.getInstance("SHA1").digest(cert.getEncoded()));
        } catch (NoSuchAlgorithmException | CertificateException e) {
            Ffl2Logging.log.error(e, "Error in verifying signature");
        }
        return sha1;
    }

    /**
     * Formats each byte as two uppercase hex digits joined by ':', so {0x0A, -1} becomes "0A:FF".
     */
    private static String toHexString(byte[] raw) {
        String hexNumber;
        StringBuilder sb = new StringBuilder(raw.length * 2);
        for (int i = 0; i < raw.length; i++) {
            hexNumber = Integer.toHexString(raw[i]);
            int len = hexNumber.length();
            if (len == 1) {
                hexNumber = "0" + hexNumber;
            }
            // A negative byte is sign-extended, so Integer.toHexString(-1) is "ffffffff". Keeping
            // the last two characters gives "ff".
            if (len > 2) {
                hexNumber = hexNumber.substring(len - 2, len);
            }
            sb.append(hexNumber.toUpperCase(Locale.US));
            if (i < raw.length - 1) {
                sb.append(':');
            }
        }
        return sb.toString();
    }

    /**
     * The configured account name is compared against certificate hashes. When it is empty, the
     * release signing key hash is used instead.
     */
    private static String getConfiguredAccountType(Context context, FeedbackConfig config) {
        String accountName = config.getAccountName();
        if (TextUtils.isEmpty(accountName)) {
            return ReleaseSignKeyProvider.getReleaseSignKeyHash(context);
        }
        return accountName;
    }

    private static Signature[] getAppSignatures(Context context) {
        Signature[] signatures = null;
        try {
            // 64 is PackageManager.GET_SIGNATURES. Without it the signatures field is not filled
            // in.
            signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            Ffl2Logging.log.error(e, "Failed to check app's signatures");
        }
        return signatures;
    }

    private static void requireProductionSignature(Context context, FeedbackConfig config, Signature[] signatures) {
        if (!matchesProductionSignature(context, config, signatures)) {
            throw new RuntimeException(String.format("Your app isn't signed by the production certificate yet it attempts to use %s, account. Uses: %s hashes.", new Object[]{context.getString(FeedbackResources.Ids.ffl2_lib_account_type), joinSignatureHashes(signatures)}));
        }
    }

    private static void rejectProductionSignature(Context context, FeedbackConfig config, Signature[] signatures) {
        if (matchesProductionSignature(context, config, signatures)) {
            throw new RuntimeException(String.format("Your app is signed by the production certificate, but does not use %s account type.", new Object[]{context.getString(FeedbackResources.Ids.ffl2_lib_account_type)}));
        }
    }

    /**
     * True if any one of the app's signatures hashes to the expected value.
     */
    private static boolean matchesProductionSignature(Context context, FeedbackConfig config, Signature[] signatures) {
        boolean matchesProductionCert = false;
        String productionHash = getConfiguredAccountType(context, config);
        for (Signature signature : signatures) {
            if (productionHash.equals(getCertificateSha1(signature))) {
                matchesProductionCert = true;
                break;
            }
        }
        return matchesProductionCert;
    }

    /**
     * Used only for the error message. A certificate that fails to hash appears as "null".
     */
    private static String joinSignatureHashes(Signature[] signatures) {
        int i;
        int signaturesCount = signatures.length;
        StringBuilder sb = new StringBuilder();
        for (i = 0; i < signaturesCount; i++) {
            sb.append(getCertificateSha1(signatures[i]));
            if (i < signaturesCount - 1) {
                sb.append(", ");
            }
        }
        return sb.toString();
    }
}
