/*
 * Shows the navigation sites in a list with a styled toolbar, a refresh menu item, elevation tied
 * to scrolling and inset dividers. A floating button opens a URL input dialog. initView creates
 * the view model and attaches observers for items and messages before it shows the loading state
 * and starts the fetch. The fetch runs on Dispatchers.IO each time the fragment reaches STARTED,
 * and NavigationErrorHandler handles its failures. A click on a site opens WebViewActivity with
 * its link. A long press on a custom site opens a copy, delete and cancel menu.
 */
package app.downloader.coroutine

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.scopeNetLife
import app.adapter.WebNavigationAdapter
import app.binding.NavigationBaseBinding
import app.torrent.ElevationBindings.bindRecyclerViewElevation
import app.torrent.TorrentUtils.addDividerDecoration
import app.ui.dialog.MenuDialog
import app.ui.handlers.ActionObserver
import app.ui.util.ActivityLauncher
import app.viewmodel.NavigationErrorHandler
import app.viewmodel.NavigationGetCoroutine
import app.viewmodel.WebNavigationViewModel
import app.dialog.TextInputDialog
import app.model.NavigationItem
import com.jason.downloader.ui.activity.WebViewActivity
import com.mankson.reader.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import ui.binding.BaseBindingFragment

/**
 * 所有导航站点
 */
class NavigationFragment : BaseBindingFragment<NavigationBaseBinding>(R.layout.fragment_navigation) {

    /**
     * Created with the fragment, so the init block can attach listeners before any view exists.
     */
    @JvmField val navAdapter = WebNavigationAdapter()
    /**
     * Assigned only in initView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: WebNavigationViewModel

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(context: Context) {
        (binding.toolbar.getChildAt(0) as? TextView)?.typeface =
            Typeface.createFromAsset(context.assets, "fonts/title_zh.ttf")
        binding.toolbar.menu.findItem(R.id.refresh)?.setOnMenuItemClickListener(ClearAndSyncMenuListener(this))
        binding.rvNavigation.adapter = navAdapter
        bindRecyclerViewElevation(binding.appBarLayout, binding.rvNavigation)
        binding.rvNavigation.addDividerDecoration {
            includeFirst = false
            includeLast = true
            // Converts dp to px with the system display density and rounds to nearest: 15 * 2.0 +
            // 0.5 = 30.5, which toInt makes 30.
            leftSpacing = (15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            rightSpacing = (15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            topSpacing = (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        }
        // The dialog's text goes to NavigationUrlHandler, cast to a (String) -> Boolean validator.
        binding.floatingButton.setOnClickListener { TextInputDialog().apply { inputValidator = NavigationUrlHandler(this@NavigationFragment) as (String) -> Boolean }.show(childFragmentManager, "url") }
        viewModel = ViewModelProvider(this)[WebNavigationViewModel::class.java]
        // Both observers use viewLifecycleOwner, so they stop after the view is destroyed, and
        // they are registered before the first load can post data.
        viewModel.ObserveNavigationItems()
        viewModel.NavigationItemsObserver()
        binding.stateLayout.showLoading(null)
        lifecycleScope.launch {
            // The block is cancelled when the fragment stops and restarts at each STARTED, so the
            // list is fetched again on every return to the foreground.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val model = viewModel
                model.scopeNetLife(Dispatchers.IO, NavigationGetCoroutine(model, true, null))
                    .catch(NavigationErrorHandler(model))
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }

    /**
     * 观察导航站点数据
     */
    private fun WebNavigationViewModel.ObserveNavigationItems() {
        navigations.observe(viewLifecycleOwner, ActionObserver(3, this@NavigationFragment))
    }

    /**
     * 观察提示信息
     */
    private fun WebNavigationViewModel.NavigationItemsObserver() {
        message.observe(viewLifecycleOwner, Observer {
            // Only a non-empty message switches the state layout to its error view; empty ones are
            // ignored.
            if (it.isNotEmpty()) binding.stateLayout.showError(it, null)
        })
    }

    /**
     * 导航站各项的根视图点击事件
     * ---------------------------------- */
    init {
        // Runs at construction; requireContext is reached only inside the handlers, when a click
        // happens after the fragment is attached.
        navAdapter.onClickObserver { _, item, _ ->
            // 跳转内置浏览器
            ActivityLauncher.startActivity(this, WebViewActivity::class, PutLinkExtrasAction(item as NavigationItem) as (android.content.Intent) -> Unit)
        }
        navAdapter.onLongClickObserver { _, item, _ ->
            if ((item as NavigationItem).isCustom) {
                MenuDialog(requireContext()).apply {
                    setTitle("菜单")
                    // Entries get ids 1 to 3 in display order: copy link, delete site, cancel.
                    MenuDialog.addMenuItem(this, 1, "复制链接")
                    MenuDialog.addMenuItem(this, 2, "删除导航站点")
                    MenuDialog.addMenuItem(this, 3, "取消")
                    itemFilter = WebNavigationActionHandler(this, item, this@NavigationFragment) as (app.ui.model.MenuItem2) -> Boolean
                }.show()
            }
        }
    }
}
