package com.avast.android.batterysaver.core;

import com.avast.android.cleanercore.scanner.FileExtensions;

/**
 * Pictures, videos and music that apps keep in hidden folders (marked by a .nomedia file): media
 * caches, the counterpart of MediaFileGroup.
 */
public class MediaCacheGroup extends AbstractTreeGroup {

    @Override
    public void offerChild(Cacheable child) {
        if (child instanceof FileEntry) {
            FileEntry file = (FileEntry) child;
            if (file.isInHiddenDir() && !file.extensionEquals("nomedia") && file.extensionMatchesAny(new String[][]{
                    FileExtensions.IMAGE_EXTENSIONS, FileExtensions.VIDEO_EXTENSIONS, FileExtensions.AUDIO_EXTENSIONS})) {
                addChild(file);
            }
        }
    }
}
