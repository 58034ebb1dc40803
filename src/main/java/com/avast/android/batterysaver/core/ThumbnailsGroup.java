package com.avast.android.batterysaver.core;

/**
 * The thumbnails the gallery keeps of the camera pictures: every file of /DCIM/.thumbnails.
 */
public class ThumbnailsGroup extends AbstractTreeGroup {

    public ThumbnailsGroup() {
        addName("/DCIM/.thumbnails");
    }

    @Override
    public void offerChild(Cacheable child) {
        if (child instanceof FileEntry) {
            addChild(child);
        }
    }
}
