/*
 * Wraps a repository update in a lifecycle-bound loop driven by the main activity.
 */
package app.ui.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.jason.downloader.ui.activity.MainActivity

// 自动刷新用户数据的协程（每次页面进入 STARTED 状态时）
class InitUserDataCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        // Suspends the caller until the lifecycle is destroyed, so call it from its own coroutine.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            UserDataUpdateCoroutine().run()
        }
    }
    class UserDataUpdateCoroutine {
        fun run() {
            app.community.CommunityRepository.update()
        }
    }
}
