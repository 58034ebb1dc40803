package com.avast.android.batterysaver.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

/**
 * Tells whether the device looks rooted: a build signed with test keys, or an su binary on the
 * system path. Read when the folder database can't be opened for writing, to tell that case apart
 * in the scanner's error tracking.
 */
public final class RootDetector {

    private static final String[] SU_DIRS = {"/system/bin/", "/system/xbin/", "/sbin/", "/su/bin/", "/system/sd/xbin/"};

    public static final class Result {

        public final boolean isRooted;

        Result(boolean isRooted) {
            this.isRooted = isRooted;
        }
    }

    private RootDetector() {
    }

    public static Result isRooted(Context context) {
        boolean rooted = Build.TAGS != null && Build.TAGS.contains("test-keys");
        String path = System.getenv("PATH");
        String[] dirs = TextUtils.isEmpty(path) ? SU_DIRS : TextUtils.split(path + File.pathSeparator + TextUtils.join(File.pathSeparator, SU_DIRS), File.pathSeparator);
        for (int i = 0; !rooted && i < dirs.length; i++) {
            rooted = new File(dirs[i], "su").exists();
        }
        return new Result(rooted);
    }
}
