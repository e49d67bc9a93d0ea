package app.dialog

import com.drake.net.Get
import java.net.URI
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import ui.binding.BaseBindingView

/**
 * Reads the page of the site being added (AddWebNavigationDialog): the icon it names (a link whose
 * rel has "icon", resolved against the page) replaces the host's /favicon.ico in [icon]. The
 * callers pass a suspend lambda's completion (null), which is not used.
 */
class LoadIconCoroutine(
    private val url: String,
    @Suppress("UNUSED_PARAMETER") host: String,
    @Suppress("UNUSED_PARAMETER") dialog: BaseBindingView<*>,
    private val icon: Ref.ObjectRef<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val html = scope.Get<String>(url).await()
        Regex("<link[^>]*>", RegexOption.IGNORE_CASE).findAll(html).map { it.value }
            .firstOrNull { Regex("rel=[\"'][^\"']*icon", RegexOption.IGNORE_CASE).containsMatchIn(it) }
            ?.let { Regex("href=[\"']([^\"']+)", RegexOption.IGNORE_CASE).find(it) }
            ?.let { icon.element = URI(url).resolve(it.groupValues[1]).toString() }
    }
}
