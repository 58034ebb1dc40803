package com.avast.android.subscription.premium.exception;

public class PremiumServiceException extends Exception {

    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_PLAYSERVICE_OUTDATED = 1;
    public static final int ERROR_CONNECTION_ERROR = 2; //probably not online
    public static final int ERROR_SETUP_FAILED = 3;
    public static final int ERROR_IABHELPER_ERROR = 4;
    public static final int ERROR_MISSING_INVENTORY = 5;

    private int errorCode;

    /**
     * Indexed by the ERROR_ codes, so its size must stay one more than the highest code.
     */
    private static final String[] errorMessages = new String[6];

    /**
     * errorCode must be 0 to 5. Any other value throws ArrayIndexOutOfBoundsException while the
     * message is looked up.
     */
    public PremiumServiceException(final int errorCode) {
        super(errorMessages[errorCode]);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    static {
        errorMessages[ERROR_UNKNOWN] = "Unknown error";
        errorMessages[ERROR_PLAYSERVICE_OUTDATED] = "Google Play services not present in valid version";
        errorMessages[ERROR_CONNECTION_ERROR] = "Connection error, device not online";
        errorMessages[ERROR_SETUP_FAILED] = "Billing initialization failed";
        errorMessages[ERROR_IABHELPER_ERROR] = "Billing error, another request is still in progress";
        errorMessages[ERROR_MISSING_INVENTORY] = "Missing inventory info";
    }

}
