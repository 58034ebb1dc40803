package com.avast.android.batterysaver.core;

import com.avast.android.cleanercore.scanner.FileExtensions;

public class MediaFileGroup extends AbstractTreeGroup {

    @Override
    public void offerChild(Cacheable child) {
        if (accepts(child)) {
            addChild(child);
        }
    }

    /**
     * Accepts only FileEntry children that are outside hidden folders, not named nomedia, and
     * matching the video or audio extension lists. Everything else is dropped.
     */
    private static boolean accepts(Cacheable child) {
        boolean result = false;
        if (child instanceof FileEntry) {
            FileEntry file = (FileEntry) child;
            result = !file.isInHiddenDir()
                && !file.extensionEquals("nomedia")
                && file.extensionMatchesAny(new String[][]{FileExtensions.VIDEO_EXTENSIONS, FileExtensions.AUDIO_EXTENSIONS});
        }
        return result;
    }

}
