/*
 * Provides static device-storage utilities: removing a file tree by starting a shell rm process,
 * and listing the root directories of mounted storage volumes. Volume discovery takes one of two
 * reflective routes by API level. From N onward it reads each volume's hidden path field; before
 * that it calls hidden StorageManager methods. Either way, only volumes whose state string equals
 * "mounted" are kept.
 */
package app.device

import android.content.Context
import android.os.Build
import android.os.storage.StorageManager
import java.io.File

object StorageHelper {
    /**
     * Returns true as soon as the rm process starts, so true does not confirm removal: the process
     * is not waited on and its exit status is never read. A null argument gives false.
     */
    fun delete(fileOrDirectory: File?): Boolean {
        if (fileOrDirectory == null) {
            return false
        }

        return try {
            val command = arrayOf("rm", "-r", fileOrDirectory.absolutePath)
            Runtime.getRuntime().exec(command)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @JvmStatic
    @Suppress("PrivateApi", "UNCHECKED_CAST")
    fun getMountedPaths(context: Context): ArrayList<File> {
        val storages = arrayListOf<File>()
        // Any reflection or cast failure ends the scan early; its stack trace is printed and the
        // directories collected up to that point are still returned.
        runCatching {
            val storageManager = context.getSystemService("storage") as StorageManager

            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val volumes = storageManager.storageVolumes
                for (volume in volumes) {
                    if (volume.getState() == "mounted") {
                        // The volume's root directory is only exposed through the hidden mPath field
                        val storageVolumeClazz = Class.forName(volume.javaClass.name)
                        val mPath = storageVolumeClazz.getDeclaredField("mPath")
                        mPath.isAccessible = true
                        val file = mPath[volume] as File
                        storages.add(file)
                    }
                }
            } else {
                // Older releases only offer the hidden getVolumePaths/getVolumeState methods
                val storageManagerClazz = Class.forName(storageManager.javaClass.name)

                val getVolumePaths = storageManagerClazz.getMethod("getVolumePaths")
                getVolumePaths.isAccessible = true

                val paths = getVolumePaths.invoke(storageManager) as Array<String>
                for (path in paths) {
                    val getVolumeState =
                        StorageManager::class.java.getMethod("getVolumeState", String::class.java)
                    val state = getVolumeState.invoke(storageManager, path) as String
                    if (state == "mounted")
                        storages.add(
                            File(path)
                        )
                }
            }
        }.exceptionOrNull()?.printStackTrace()
        return storages
    }
}
