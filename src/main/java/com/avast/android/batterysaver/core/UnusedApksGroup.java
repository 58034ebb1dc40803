package com.avast.android.batterysaver.core;

import com.avast.android.cleanercore.exception.InvalidApkFileException;
import com.avast.android.cleanercore.scanner.FileExtensions;
import com.avast.android.cleanercore.scanner.Scanner;

import eu.inmite.android.fw.ServiceLocator;

/**
 * APK files whose package is installed already, in the same or a newer version.
 */
public class UnusedApksGroup extends AbstractTreeGroup {

    @Override
    public void offerChild(Cacheable child) {
        if (child instanceof FileEntry && ((FileEntry) child).extensionMatches(FileExtensions.APK_EXTENSIONS)) {
            try {
                ApkFile apk = new ApkFile(child.getPath(), Scanner.getContext().getPackageManager());
                if (ServiceLocator.getService(ApkInfoProvider.class).isInstalled(apk)) {
                    addChild(child);
                }
            } catch (InvalidApkFileException e) {
                // not an APK the system can read: left alone
            }
        }
    }
}
