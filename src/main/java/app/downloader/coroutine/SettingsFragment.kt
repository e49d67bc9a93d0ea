/*
 * Builds the settings screen. It styles the toolbar and shows the help menu item only when a
 * stored version entry turns on splash or float video. It fills setView with action rows and
 * dividers, then sets rounded corners and notifies the adapter once. Each time the fragment is
 * started, it runs LoadExtraDataCoroutine and falls back to the logged-out header if there is no
 * token. User info updates fill the header, the sign-in button and the cloud favorite count.
 */
package app.downloader.coroutine

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.DetailBaseBinding
import app.community.CommunityRepository
import app.image.ImageLoader.loadResource as loadIMG
import app.image.ImageLoader.loadUrl
import app.model.VersionInfo
import app.share.FileIntentKt.getVersionName
import app.torrent.ElevationBindings
import app.ui.handlers.ClickActionDispatcher
import app.ui.handlers.ClickActionDispatcherAlt
import app.ui.handlers.ObserverCallback
import app.ui.handlers.PublishPageClickRouter
import app.utils.CoroutineHelper
import com.mankson.reader.R
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import org.json.JSONObject
import ui.binding.BaseBindingFragment

/**
 * Settings screen built as a tagged item list in setView. Items with a tag can be found and
 * redrawn later through findItem and refreshItem.
 */
class SettingsFragment : BaseBindingFragment<DetailBaseBinding>(R.layout.fragment_setting) {
    /**
     * Item tags must stay distinct, or findItem may return the wrong row. ClearCacheTask
     * reads clearCacheId to reset this row after deleting.
     */
    val clearCacheId = 10
    val historyId = 11
    /**
     * This row's end text is replaced with the favorite count whenever non-null user info arrives.
     */
    val cloudFavoriteId = 12

    override fun initView(context: Context) {
        val appBarLayout = binding.appBarLayout
        val scrollView = binding.scrollView
        ElevationBindings.bindNestedScrollElevation(appBarLayout, scrollView)
        val toolbar = binding.toolbar
        val childView = toolbar.getChildAt(0)
        // The toolbar's first child is restyled only if it is a TextView, and the asset font is
        // created anew on every initView call.
        if (childView is TextView) {
            childView.setTypeface(
                Typeface.createFromAsset(
                    context.assets,
                    "fonts/title_zh.ttf"
                )
            )
        }
        toolbar.setOnMenuItemClickListener(
            ToolbarMenuListener(
                this@SettingsFragment
            )
        )
        // Version settings are read as JSON from the MMKV store "version". A missing, blank or
        // unparsable entry yields null, and the help item then keeps its menu-defined visibility.
        val versionJson = MMKV.mmkvWithID("version").decodeString("version-entity")
        val versionInfo = if (versionJson != null && !versionJson.isBlank()) {
            try {
                VersionInfo.VersionInfoParser.parse(JSONObject(versionJson))
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (versionInfo != null) {
            val menu = toolbar.menu
            val helpMenu = menu.findItem(R.id.help)
            // The item is visible if either flag is true: for example, enabledSplash=false with
            // enabledFloatVideo=true shows it.
            helpMenu.setVisible(
                versionInfo.enabledSplash || versionInfo.enabledFloatVideo
            )
        }
        val themeColor = ContextCompat.getColor(context, R.color.colorTextMain)
        // This row has no tag, so findItem cannot reach it later, unlike the history, cloud
        // favorite and clear-cache rows.
        binding.setView.addContentView({
            coverRes = R.drawable.ic_comment_video_24
            coverTint = themeColor
            title = "本地视频"
            cornerVisible = true
            onClick = OpenLocalVideosAction(context) as Function0<Unit>
        }, true)
        binding.setView.addContentView({
            tag = historyId
            coverRes = R.drawable.ic_round_history_24
            coverTint = themeColor
            title = "历史记录"
            cornerVisible = true
            onClick = OpenHistoryAction(context) as Function0<Unit>
        }, true)
        binding.setView.addContentView({
            tag = cloudFavoriteId
            coverRes = R.drawable.ic_cloud_favorite_24
            coverTint = themeColor
            title = "云端收藏"
            cornerVisible = true
            onClick = OpenCloudFavoritesAction(context) as Function0<Unit>
        }, true)
        binding.setView.addDivideView(true)
        binding.setView.addTitle("其它设置", true)
        binding.setView.addContentView({
            coverRes = R.drawable.ic_round_download_24
            coverTint = themeColor
            title = "下载设置"
            cornerVisible = true
            onClick = OpenDownloadSetAction(context) as Function0<Unit>
        }, true)
        binding.setView.addContentView({
            coverRes = R.drawable.ic_battery_low
            coverTint = themeColor
            title = "电池优化白名单"
            subtitle = "保证后台稳定下载，防止系统回收"
            cornerVisible = true
            onClick = BatteryWhitelistAction(
                this@SettingsFragment,
                context
            ) as Function0<Unit>
        }, true)
        binding.setView.addContentView({
            coverRes = R.drawable.ic_round_rubber_22
            tag = clearCacheId
            coverTint = themeColor
            title = "清理缓存"
            subtitle = "删除临时缓存不会影响程序使用"
            // The row starts at 0 B, the same value ClearCacheTask writes back after deleting.
            endText = "0 B"
            cornerVisible = true
            onClick = ClearCacheAction(
                this@SettingsFragment,
                context
            )
        }, true)
        binding.setView.addDivideView(true)
        binding.setView.addContentView({
            coverRes = R.drawable.ic_priority_high_24
            coverTint = themeColor
            title = "关于 & 开源许可协议"
            val versionName = getVersionName(context)
            // The version label comes from the version_template string resource, filled with
            // getVersionName's result.
            val versionText = getString(R.string.version_template, versionName)
            endText = versionText
            cornerVisible = true
            onClick = OpenAboutAction(this@SettingsFragment) as Function0<Unit>
        }, true)
        // Converts 20 dp to pixels with rounding, using the system display metrics: at density
        // 2.75 this is 20*2.75+0.5 = 55.5, truncated to 55.
        val cornerSize = (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        binding.setView.setCornerSize(cornerSize)
        // A single full refresh after all rows are added and the corner size is set, so the list
        // is redrawn with its complete content.
        binding.setView.itemAdapter.notifyDataSetChanged()
        val lifecycleOwner = this
        lifecycleScope.launch {
            // repeatOnLifecycle reruns this block each time the fragment reaches STARTED and
            // cancels it when it drops below. The extra-data load and token check therefore repeat
            // on every return to the screen.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                CoroutineHelper.runSuspend(
                    suspendable = LoadExtraDataCoroutine(lifecycleOwner)
                )
                val token = CommunityRepository.getToken()
                // The token is checked after runSuspend returns. A blank token resets the header
                // to the logged-out state, and a non-blank token leaves the header to the user
                // info observer below.
                if (token.isBlank()) {
                    showLoggedOutState()
                }
            }
        }
        val userInfoLiveData = CommunityRepository.userInfoLiveData
        val observerCallback = ObserverCallback(2, lifecycleOwner)
        userInfoLiveData.observe(lifecycleOwner, observerCallback)
        // Only non-null info changes the header; a null value leaves it as it was.
        CommunityRepository.observeUserInfo(lifecycleOwner) { info ->
            if (info != null) {
                val ivAvatar = binding.ivAvatar
                val userAvatarConfigurer = app.dialog.VipBadgeLoader(info)
                loadUrl(
                    ivAvatar,
                    info.icon,
                    userAvatarConfigurer
                )
                binding.marqueeTitle.setText(info.userName)
                val expireDays = info.expireDateCount
                // A positive expireDateCount, for example 3.0, colors the name with colorAccent,
                // while zero or a negative value uses colorTextMain.
                val resId = if (expireDays > 0.0) R.color.colorAccent else R.color.colorTextMain
                binding.marqueeTitle.setTextColor(
                    ContextCompat.getColor(binding.root.context, resId)
                )
                binding.tvAccount.setText(info.account)
                binding.tvAccount.setVisibility(View.VISIBLE)
                binding.actionButton.setText(
                    if (info.hasSigned) "已签到" else "签到"
                )
                // Once signed, the button is dimmed to 0.7 alpha and disabled, so it cannot be
                // pressed again; unsigned users get full alpha and an enabled button.
                binding.actionButton.setAlpha(if (info.hasSigned) 0.7f else 1f)
                binding.actionButton.setEnabled(!info.hasSigned)
                binding.actionButton.setVisibility(View.VISIBLE)
                val actionButtonListener =
                    ClickActionDispatcherAlt(4, this)
                binding.actionButton.setOnClickListener(actionButtonListener)
                val containerListener =
                    PublishPageClickRouter(8, this)
                binding.container.setOnClickListener(containerListener)
                // The count is written only if the tagged row exists, and then only that row is
                // redrawn rather than the whole list.
                val contentItem = binding.setView.findItem(cloudFavoriteId)
                if (contentItem != null) {
                    contentItem.setEndText(info.favoriteCount.toString())
                    binding.setView.refreshItem(cloudFavoriteId)
                }
            }
        }
    }

    /**
     * Resets the header for a user without a token. It hides the account text and sign-in button,
     * and gives the container a different click dispatcher from the logged-in one set in initView.
     */
    fun showLoggedOutState() {
        binding.marqueeTitle.setText("登录账号")
        val textColor = ContextCompat.getColor(
            binding.root.context,
            R.color.colorTextMain
        )
        binding.marqueeTitle.setTextColor(textColor)
        binding.tvAccount.setVisibility(View.GONE)
        binding.actionButton.setVisibility(View.GONE)
        val containerListener = ClickActionDispatcher(
            7,
            this@SettingsFragment
        )
        binding.container.setOnClickListener(containerListener)
        val ivAvatar = binding.ivAvatar
        loadIMG(
            ivAvatar, R.drawable.ic_default_avatar
        ) { with(it as app.image.ImageRequest) {
            applyTransform(0)
            // The avatar size is 45 dp converted to pixels with the same rounding as the corner
            // size.
            val size = (45 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            overrideSize(size)
            this
        } }
    }

    companion object {
        const val placeholderId = 0

        /**
         * Gives ClearCacheTask access to the binding, which it needs to reach setView and update
         * the clear-cache row.
         */
        fun getBinding(fragment: SettingsFragment): DetailBaseBinding {
            return fragment.binding
        }
    }
}
