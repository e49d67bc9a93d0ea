/*
 * Recomputes the torrent file picker's selection UI from the adapter's checked state. It sets the
 * select-all button's icon and click handler, enables or disables preview and send, builds the
 * highlighted summary text, and sets the per-type checkboxes and the checkboxes of rows currently
 * laid out. It holds no state of its own: every value is read from activity.torrentState and
 * written to the activity's binding, so the UI reflects only checkedStates changes made before the
 * call.
 */
package app.ui.handlers

import app.utils.FileExtensionUtil
import filetree.FileNode
import app.ui.util.FormatUtils
import app.util.TorrentUtils as SpanUtils
import app.utils.MediaUtilsKt.flattenDistinctSorted
import app.binding.FavoriteSelectBindingBase
import app.binding.FileItemBindingBase as ItemTorrentSelectBinding
import com.jason.downloader.ui.activity.TorrentParseActivity
import com.mankson.reader.R
import ui.binding.BaseBindingAdapter

// Refreshes the select-all button, preview button, summary text and checkboxes after the selection changed.
class SelectionStateUpdater(private val activity: TorrentParseActivity) : () -> Unit {
    override fun invoke() {
        val adapter = activity.torrentState

        // A path missing from checkedStates counts as unchecked. Because all() is true on an empty
        // list, empty data also counts as all checked.
        val allChecked = flattenDistinctSorted(adapter.getData()).all {
            adapter.checkedStates.get((it as FileNode).path) == true
        }
        val ibClose = (activity.binding as FavoriteSelectBindingBase).ibSelectAll
        // When everything is checked, the button shows the deselect icon and routes clicks through
        // ActivityClickRouter(2). Otherwise it shows select-all and uses ClickDispatcher(1).
        if (allChecked) {
            ibClose.setImageResource(R.drawable.ic_baseline_deselect_24)
            (activity.binding as FavoriteSelectBindingBase).ibSelectAll.setOnClickListener(
                ActivityClickRouter(2, activity)
            )
        } else {
            ibClose.setImageResource(R.drawable.ic_baseline_select_all_24)
            (activity.binding as FavoriteSelectBindingBase).ibSelectAll.setOnClickListener(
                ClickDispatcher(1, activity)
            )
        }

        // Preview looks active whenever exactly one item is checked, but it is enabled only if
        // that item's name is a media name. Zero or several checked items dim and disable it.
        if (adapter.getCheckedItems().size == 1) {
            val cell = adapter.getCheckedItems().first()
            val canPreview = FileExtensionUtil.isMediaName(cell.name)
            (activity.binding as FavoriteSelectBindingBase).btnPreview.alpha = 1f
            (activity.binding as FavoriteSelectBindingBase).btnPreview.isEnabled =
                canPreview
        } else {
            (activity.binding as FavoriteSelectBindingBase).btnPreview.alpha = 0.5f
            (activity.binding as FavoriteSelectBindingBase).btnPreview.isEnabled =
                false
        }

        val checkedItems = adapter.getCheckedItems()
        // Download needs at least one checked file.
        (activity.binding as FavoriteSelectBindingBase).btnSend.alpha = if (checkedItems.isEmpty()) 0.5f else 1f
        (activity.binding as FavoriteSelectBindingBase).btnSend.isEnabled = checkedItems.isNotEmpty()

        val selectedSize = checkedItems.size
        val selectedTotalSize = checkedItems.sumOf { it.size }
        val formatTotalSize = FormatUtils.formatFileSize(selectedTotalSize)
        // The template's %count and %size are replaced as plain text. For example, 3 checked files
        // yield "3" in place of %count and the formatted total in place of %size.
        val selectedFiles = activity.getString(R.string.selected_files_count_template)
        val selectFormat = selectedFiles.replace(
            "%count",
            "" + selectedSize
        ).replace("%size", formatTotalSize)
        // The first literal occurrence of the count gets a TorrentColorSpanFactory span.
        var joined = SpanUtils.replaceFirstLiteral(
            selectFormat,
            "" + selectedSize,
            TorrentColorSpanFactory(activity)
        )
        // The regex matches digit runs with optional dots, such as 1.5, so the numbers in the
        // formatted size also get TorrentParseColorSpanFactory spans.
        joined = SpanUtils.replaceMatches(
            joined,
            """\d*\.*\d*""".toRegex(),
            TorrentParseColorSpanFactory(activity)
        )
        (activity.binding as FavoriteSelectBindingBase).tvSelected.text = joined

        (activity.binding as FavoriteSelectBindingBase).checkAll.isChecked =
            adapter.allItems.all {
                // The isNotEmpty check keeps the box unchecked when there are no items, since
                // all() alone would be true.
                adapter.checkedStates.get(it.path) == true
            } && adapter.allItems
                .isNotEmpty()
        (activity.binding as FavoriteSelectBindingBase).checkAudio.isChecked =
            adapter.allItems.filter {
                // File type 1 decides the audio box; types 1, 2 and 3 are excluded from the others
                // box; and types 3 and 2 feed the video and image boxes.
                FileExtensionUtil.getFileType(it.name) == 1
            }.let { items ->
                items.all {
                    adapter.checkedStates.get(it.path) == true
                } && items.isNotEmpty()
            }
        (activity.binding as FavoriteSelectBindingBase).checkOthers.isChecked =
            adapter.allItems.filterNot {
                listOf(
                    1,
                    2,
                    3
                ).contains(FileExtensionUtil.getFileType(it.name))
            }.let { items ->
                items.all {
                    adapter.checkedStates.get(it.path) == true
                } && items.isNotEmpty()
            }
        (activity.binding as FavoriteSelectBindingBase).checkVideo.isChecked =
            adapter.isTypeFullyChecked(3)
        (activity.binding as FavoriteSelectBindingBase).checkImage.isChecked =
            adapter.isTypeFullyChecked(2)

        for (i in 0 until adapter.itemCount) {
            val item = adapter.getData()[i] as FileNode
            // findViewHolderForAdapterPosition returns null for positions not currently laid out,
            // so only visible bound rows have their checkbox updated here.
            val vh = (activity.binding as FavoriteSelectBindingBase).rvData.findViewHolderForAdapterPosition(i)
            if (vh is BaseBindingAdapter.BindingViewHolder<*>) {
                val binding = vh.binding
                if (binding is ItemTorrentSelectBinding) {
                    binding.checkBox.isChecked = adapter.isItemChecked(item)
                }
            }
        }
    }
}
