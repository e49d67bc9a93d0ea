/*
 * Checks three things: FileExtensionUtil.getFileType reads the last extension whatever its case,
 * FileCategoryMapper.categoryOf turns those type codes into icon categories, and isMediaName
 * accepts only video and audio names.
 */
package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The parse screen selects by type (1 audio, 2 image, 3 video), a .torrent (11) is offered for
 * parsing, the file lists pick their icon by category, and only media files are played.
 */
public class FileExtensionUtilTest {

    @Test
    public void typesComeFromTheExtensionWhateverItsCase() {
        // Only the last dot counts, so "2024" is ignored and the upper-case MKV still maps to
        // video.
        assertEquals(3, FileExtensionUtil.getFileType("Movie.2024.MKV"));
        assertEquals(2, FileExtensionUtil.getFileType("cover.jpeg"));
        assertEquals(1, FileExtensionUtil.getFileType("song.flac"));
        // The last extension decides, so the .iso before .torrent has no effect.
        assertEquals(11, FileExtensionUtil.getFileType("ubuntu.iso.torrent"));
        // A name without a dot gets type 0.
        assertEquals(0, FileExtensionUtil.getFileType("README"));
    }

    @Test
    public void categoriesPutVideoImageAudioFirstAndTheRestOnTheUnknownIcon() {
        assertEquals(0, FileCategoryMapper.categoryOf(FileExtensionUtil.getFileType("a.mp4")));
        assertEquals(1, FileCategoryMapper.categoryOf(FileExtensionUtil.getFileType("a.png")));
        assertEquals(2, FileCategoryMapper.categoryOf(FileExtensionUtil.getFileType("a.mp3")));
        // Types beyond the first three fall into later categories: an archive gives 3 and a .db
        // file 9.
        assertEquals(3, FileCategoryMapper.categoryOf(FileExtensionUtil.getFileType("a.zip")));
        assertEquals(9, FileCategoryMapper.categoryOf(FileExtensionUtil.getFileType("a.db")));
        // A .torrent has a type (11) but no category, so categoryOf answers -1.
        assertEquals(-1, FileCategoryMapper.categoryOf(FileExtensionUtil.getFileType("a.torrent")));
    }

    @Test
    public void onlyVideoAndAudioArePlayable() {
        assertTrue(FileExtensionUtil.isMediaName("clip.webm"));
        assertTrue(FileExtensionUtil.isMediaName("track.m4a"));
        // Images have a type of their own but are not playable.
        assertFalse(FileExtensionUtil.isMediaName("cover.jpg"));
        assertFalse(FileExtensionUtil.isMediaName("notes.txt"));
    }
}
