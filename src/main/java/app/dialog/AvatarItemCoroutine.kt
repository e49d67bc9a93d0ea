/*
 * Copies the chosen avatar's URI into the avatar file, and starts cropping only when that copy
 * returns a file.
 */
package app.dialog

import app.avatar.AvatarAdapter.AvatarItem

/**
 * 处理选中的头像项
 */
suspend fun AvatarSheetDialog.AvatarItemCoroutine(item: AvatarItem) {
    val oldFile = item.uri.copyUriToAvatarFile()
    if (oldFile != null) {
        app.dialog.CropAvatarCoroutine(this)
    }
}
