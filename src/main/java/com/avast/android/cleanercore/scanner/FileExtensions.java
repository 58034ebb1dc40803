package com.avast.android.cleanercore.scanner;

public class FileExtensions {

    /**
     * Entries are lower case and have no dot.
     */
    public static final String[] VIDEO_EXTENSIONS = { "mp4", "mkv", "avi", "mpg", "mpeg", "wmv", "asf", "rm", "ram", "asx",
            "qt", "divx", "mov", "vob" };

    public static final String[] IMAGE_EXTENSIONS = { "jpg", "jpeg", "gif", "png", "bmp", "ico", "svg", "psd", "tga",
            "tif", "tiff", "yuv" };

    public static final String[] AUDIO_EXTENSIONS = { "mp3", "ogg", "flac", "wav", "mpa", "aa3", "aif", "m3u", "m4a",
            "mid", "ra", "ps" };

    public static final String[] DOCUMENT_EXTENSIONS = { "txt", "pdf", "html", "htm", "mht", "doc", "docx", "xls", "xlsx",
            "odt", "rtf", "tex", "wpd", "xlr", "ppt", "pptx", "mobi", "epub", "pdb", "azw", "lit", "odf", "chm",
            "ibooks", "azw3", "kf8" };

    public static final String[] ARCHIVE_EXTENSIONS = { "zip", "rar", "7z", "gz", "pkg", "gz", "zipx", "iso", "img",
            "vcd", "apk" };

    public static final String[] APK_EXTENSIONS = { "apk" };

    public static String getExtension(String path) {
        // The case is kept. "a.tar.gz" gives "gz", a path with no dot comes back whole, and
        // "/x.y/file" gives "y/file".
        return path.substring(path.lastIndexOf(".") + 1);
    }
}
