package com.jason.uikit.views.set

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TypeAdapter
import app.settings.item.ButtonDelegate
import app.settings.item.ButtonItem
import app.settings.item.ContentDelegate
import app.settings.item.ContentItem
import app.settings.item.DividerDelegate
import app.settings.item.DividerItem
import app.settings.item.HeadDelegate
import app.settings.item.HeadItem
import app.settings.item.SpacerDelegate
import app.settings.item.SpacerItem

/**
 * Settings list: its rows (ContentItem, HeadItem, DividerItem, SpacerItem, ButtonItem) are the
 * items of itemList, each drawn by the delegate of its class. Content rows with a tag can be found
 * and redrawn by that tag. The add methods notify the adapter only when told to; callers that add
 * many rows pass false and notify once.
 */
class SetView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    @JvmField
    val itemList = ArrayList<Any>()

    @JvmField
    val itemAdapter = TypeAdapter(itemList)

    private val contentDelegate = ContentDelegate()

    init {
        itemAdapter.register(ContentItem::class.java, contentDelegate)
        itemAdapter.register(HeadItem::class.java, HeadDelegate())
        itemAdapter.register(DividerItem::class.java, DividerDelegate())
        itemAdapter.register(SpacerItem::class.java, SpacerDelegate())
        itemAdapter.register(ButtonItem::class.java, ButtonDelegate())
        layoutManager = LinearLayoutManager(context)
        // The list sits in scroll views that scroll it as a whole.
        isNestedScrollingEnabled = false
        adapter = itemAdapter
    }

    fun addContentView(block: ContentItem.() -> Unit, notify: Boolean) {
        add(ContentItem().apply(block), notify)
    }

    fun addDivideView(notify: Boolean) {
        add(DividerItem(), notify)
    }

    fun addTitle(title: String, notify: Boolean) {
        add(HeadItem(title), notify)
    }

    private fun add(item: Any, notify: Boolean) {
        itemList.add(item)
        if (notify) {
            itemAdapter.notifyItemInserted(itemList.size - 1)
        }
    }

    /**
     * The first content row whose tag equals the given one.
     */
    fun findItem(tag: Any): ContentItem? =
        itemList.firstOrNull { it is ContentItem && it.tag == tag } as ContentItem?

    /**
     * Redraws the content row with the tag, after its fields were changed.
     */
    fun refreshItem(tag: Any) {
        val index = itemList.indexOf(findItem(tag) ?: return)
        itemAdapter.notifyItemChanged(index)
    }

    /**
     * Size in pixels of the corner arrow of every content row.
     */
    fun setCornerSize(size: Int) {
        contentDelegate.cornerSize = size
    }
}
