package com.avast.android.batterysaver.core;

/**
 * Integer resource ids grouped by name; the values are used exactly as given.
 */
public final class FeedbackResources {
    public static final class Ids {
        public static final int error_account_creation = 2131297257;

        public static final int ffl2_lib_account_name = 2131297267;
        public static final int ffl2_lib_account_type = 2131297268;
        public static final int ffl2_lib_first_account_name = 2131297269;
        public static final int ffl2_lib_release_sign_key_hash = 2131297270;
    }
}
