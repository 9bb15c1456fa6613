package com.ixvera.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Tells media files apart by the extension of their path.
 */
public class MediaFile {

    private static final Set<String> VIDEO_EXTENSIONS = new HashSet<>(Arrays.asList(
            "mp4", "m4v", "3gp", "3gpp", "3g2", "3gpp2", "mkv", "webm", "ts", "avi", "flv",
            "mov", "wmv", "asf", "mpg", "mpeg"));

    private MediaFile() {
    }

    /** True when the path ends in a video extension (case ignored). */
    public static boolean isVideoFileType(String path) {
        return VIDEO_EXTENSIONS.contains(getExtension(path));
    }

    private static String getExtension(String path) {
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return "";
        }
        return path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
