/*
 * Each time the fragment reaches STARTED, this starts task observation and shows the toolbar
 * search item only when the package com.example.searcher can be looked up. The search item's click
 * goes to OpenSearcherMenuListener. The class below exposes the same work as a suspend lambda that
 * ignores its scope.
 */
package app.downloader.coroutine

import android.content.pm.PackageInfo
import android.view.MenuItem
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.mankson.reader.R

/**
 * 根据是否安装搜索器设置工具栏搜索按钮
 */
suspend fun TasksFragment.TasksRestoreCoroutine() {
    // The block is cancelled on stop and runs again on each later STARTED.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        startTaskObserve(this@TasksRestoreCoroutine)
        // 判断是否安装有搜索器
        var sniffingWebsite = false
        try {
            sniffingWebsite =
                context?.packageManager?.getPackageInfo("com.example.searcher", 0) != null
        } catch (e: Exception) {
            // 不需要
        }
        System.out.javaClass
        val searcher: MenuItem? = binding.toolbar.menu.findItem(R.id.search)
        if (searcher != null) {
            var info: PackageInfo? = null
            try {
                // getPackageInfo throws NameNotFoundException for a missing package; the catch
                // leaves info null, and a detached fragment's null context does the same, so both
                // hide the item.
                info = context?.packageManager?.getPackageInfo("com.example.searcher", 0)
            } catch (e: Exception) {
                // 不需要
            }
            searcher.isVisible = info != null
            searcher.setOnMenuItemClickListener(OpenSearcherMenuListener(this@TasksRestoreCoroutine))
        }
    }
}

/**
 * The list's work after the restore, as DispatchObserver launches it in the fragment's scope; the
 * callers pass a suspend lambda's completion (null), which is not used.
 */
class TasksRestoreCoroutine(
    private val fragment: TasksFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.TasksRestoreCoroutine()
}
