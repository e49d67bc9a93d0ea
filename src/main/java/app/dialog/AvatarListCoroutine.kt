/*
 * Copies the first picked picture into the avatar file and crops it when a file comes back;
 * first() throws on an empty list.
 */
package app.dialog

import android.net.Uri
import app.model.PictureEntity

/**
 * 处理选中的图片列表（取第一张）
 */
suspend fun AvatarSheetDialog.AvatarListCoroutine(items: List<PictureEntity>) {
    val oldFile = Uri.parse(items.first().uri).copyUriToAvatarFile()
    if (oldFile != null) {
        app.dialog.CropAvatarCoroutine(this)
    }
}
