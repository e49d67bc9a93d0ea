package app.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * File types by file-name extension. The codes: 0 other, 1 audio, 2 image, 3 video, 4 archive,
 * 5 presentation, 6 text, 7 document, 8 spreadsheet, 9 application, 10 database, 11 torrent.
 */
public final class FileExtensionUtil {
    private static final List<List<String>> EXTENSIONS = Arrays.asList(
            Arrays.asList("mp3", "wav", "flac", "aac", "m4a", "ogg", "oga", "wma", "ape", "amr", "opus", "mid", "midi"),
            Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif", "svg", "ico", "tif", "tiff"),
            Arrays.asList("mp4", "mkv", "avi", "rmvb", "rm", "mov", "wmv", "flv", "f4v", "ts", "m2ts", "mts", "mpg", "mpeg", "3gp", "webm", "m4v", "vob", "asf"),
            Arrays.asList("zip", "rar", "7z", "tar", "gz", "tgz", "bz2", "xz", "iso"),
            Arrays.asList("ppt", "pptx", "pps", "ppsx", "key"),
            Arrays.asList("txt", "log", "md", "nfo", "srt", "ass", "ssa", "lrc", "json", "xml", "ini", "csv"),
            Arrays.asList("doc", "docx", "wps", "rtf", "odt", "pdf"),
            Arrays.asList("xls", "xlsx", "et", "ods"),
            Arrays.asList("apk", "xapk", "exe", "msi", "dmg", "deb"),
            Arrays.asList("db", "sqlite", "mdb", "accdb", "sql"),
            Arrays.asList("torrent"));
    /** Every extension that has a type. */
    public static final List<String> extensions = new ArrayList<>();

    static {
        for (List<String> type : EXTENSIONS) {
            extensions.addAll(type);
        }
    }

    private FileExtensionUtil() {
    }

    /** The type code of a file name, 0 when its extension is unknown or missing. */
    public static int getFileType(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return 0;
        }
        String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (int i = 0; i < EXTENSIONS.size(); i++) {
            if (EXTENSIONS.get(i).contains(extension)) {
                return i + 1;
            }
        }
        return 0;
    }

    /** Whether the player can play a file of this name: a video or an audio file. */
    public static boolean isMediaName(String name) {
        int type = getFileType(name);
        return type == 3 || type == 1;
    }

    public static boolean isMediaFile(File file) {
        return isMediaName(file.getName());
    }
}
