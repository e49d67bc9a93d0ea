package app.utils;

/**
 * Turns a FileExtensionUtil type code into the index of its file icon: 0 video, 1 image, 2 audio,
 * 3 archive, 4 presentation, 5 text, 6 document, 7 spreadsheet, 8 application, 9 database; -1 for
 * the rest (other files and torrents), which get the unknown-file icon.
 */
public final class FileCategoryMapper {

    private FileCategoryMapper() {
    }

    public static int categoryOf(int type) {
        if (type >= 1 && type <= 3) {
            return 3 - type;
        }
        return type >= 4 && type <= 10 ? type - 1 : -1;
    }
}
