/*
 * Lists every image in external MediaStore as PictureEntity records and posts them newest first to
 * the view model's tasks. run queries the id, size, name and date-added columns, builds a content
 * Uri for each row, and sorts with DateAddedComparator before posting.
 */
package app.viewmodel

import android.app.Application
import android.net.Uri
import android.provider.MediaStore
import app.model.PictureEntity

class ImageScanGetCoroutine(
    private val viewModel: DownloadListViewModel,
) {

    fun run() {
        val images = mutableListOf<PictureEntity>()
        val context = viewModel.getApplication<Application>()
        val projection = mutableListOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED
        )

        // The query blocks and has no selection or sort order; a null cursor leaves the list
        // empty, and use closes the cursor afterwards.
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection.toTypedArray(),
            null,
            null,
            null
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                // Appending the row id gives a content Uri for that single image.
                val contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString())
                val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
                val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
                val size = cursor.getLong(sizeColumn)
                val displayName = cursor.getString(nameColumn)
                val dateAdded = cursor.getLong(dateColumn)
                val entity = PictureEntity(
                    contentUri.toString(),
                    displayName,
                    size,
                    dateAdded
                )
                images.add(entity)
            }
        }
        viewModel.tasks.postValue(images.sortedWith(DateAddedComparator()))
    }

    class DateAddedComparator : Comparator<PictureEntity> {
        override fun compare(o1: PictureEntity, o2: PictureEntity): Int {
            // The arguments are swapped to order descending: dates 200 and 100 sort as 200 then
            // 100.
            return compareValues(o2.date, o1.date)
        }

    }

}
