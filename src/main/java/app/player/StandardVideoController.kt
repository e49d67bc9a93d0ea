/*
 * A video player controller built on GestureVideoController that inflates
 * layout_standard_controller, binds its lock, picture-in-picture, position, fast-forward and cover
 * views in initView, and attaches a fixed set of cover components. Callbacks from the base class
 * for play state, player state, lock state and visibility then switch those views on and off, run
 * the spinning cover animation and pad the edge containers around a display cutout. A long press
 * raises the speed to fastForwardRate, and the next finger-up or cancel seen in onTouch restores
 * it; the two share isFastForwarding and previousSpeed. initView must run before the other
 * methods, because every lateinit view is assigned there.
 */
package app.player

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.allViews

import com.jason.player.view.SubtitleView
import com.jason.uikit.views.RoundImageView

import app.ui.handlers.ActionClickListener2
import app.ui.handlers.ActivityClickRouter
import app.ui.handlers.ClickActionDispatcher
import app.ui.handlers.ClickActionDispatcherAlt
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.MultiClickListener
import app.ui.handlers.PublishPageClickRouter

import app.player.cover.BatteryComponent
import app.player.cover.ControlView
import app.player.cover.CoverView
import app.player.cover.GestureComponent
import app.player.cover.LiveComponent
import app.player.cover.LiveControlView
import app.player.cover.LoadComponent
import app.player.cover.PipComponent
import app.player.cover.PlayerErrorView
import app.player.cover.SubtitleControl
import app.player.cover.TitleComponent
import app.player.cover.TrackSelectionView
import app.player.cover.VodComponent

import app.device.VibrationHelper
import app.image.ImageLoader
import app.image.ImageRequest
import app.player.cover.NextClickListener
import app.util.Async
import app.core.AppContext
import app.model.SelectItem

import com.mankson.reader.R

import xyz.doikki.videoplayer.controller.GestureVideoController
import xyz.doikki.videoplayer.model.TimedText
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * The controller keeps only view references and a little playback state; the player itself is
 * reached through mControlWrapper from the base class.
 */
class StandardVideoController @JvmOverloads constructor(
    context: Context,
) : GestureVideoController(context) {

    //-------------- 控制器 --------------//
    //进度
    private lateinit var positionText: TextView

    //进度容器
    private lateinit var positionContainer: LinearLayout

    //字幕视图
    private lateinit var subtitleView: SubtitleView

    //倍速文本
    private lateinit var fastForwardText: TextView

    //锁定
    private lateinit var lockContainer: LinearLayout
    private lateinit var lockButton:ImageView

    //画中画
    private lateinit var pipContainer: LinearLayout
    private lateinit var pipButton: ImageView

    //控制
    private lateinit var controlView:ControlView

    /**
     * Stays null until setIsLive(true) builds one, and each such call replaces it with a new
     * instance.
     */
    private var liveControlView: LiveControlView? = null

    /**
     * Lazy, so it must first be touched after initView has set coverImage; one full turn takes 10
     * seconds, which is 36 degrees per second, and it repeats until cancelled or paused.
     */
    private val coverAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(coverImage,"rotation", 0f, 360f) .apply {
            duration = 10000L
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
    }

    //-------------- 其他数据 --------------//
    //是否正在加速中
    private var isFastForwarding = false

    //当前非倍速的默认值
    private var previousSpeed = 1.0F

    //快进的倍率
    var fastForwardRate = 3.0F

    //-------------- 封面视图 --------------//
    //封面图片地址
    private var mediaCoverUrl = ""
    //封面图片
    lateinit var coverImage: RoundImageView
    //模糊背景
    lateinit var blurBackground: ImageView
    //视频封面布局,方便设置显示和隐藏
    lateinit var mediaCoverLayout: FrameLayout
    //内嵌封面图片的路径
    @JvmField
    var coverPath = ""
    // The item listener initView adds to the shared AppContext, for the owner to remove when done.
    lateinit var itemListener: AppContext.SettingsListener

    /**
     * Searches every descendant view, so it only finds the PlayerErrorView added in initView;
     * called earlier, it matches nothing and sets no listener.
     */
    fun setErrorRetryListener(listener: () -> Unit){
        allViews.filter(ErrorViewFilter).forEach {
            (it as PlayerErrorView).statusButton.setOnClickListener { listener() }
        }
    }

    /**
     * Binds the layout views first, then adds the components, then registers the item listener;
     * the listener reads mControlComponents, so the components must already be there.
     */
    override fun initView() {
        super.initView()
        positionText = requireViewById(R.id.tvPosition)
        positionContainer = requireViewById(R.id.positionContainer)

        //倍速
        fastForwardText = requireViewById<TextView>(R.id.tvFastForward).apply {
            val format = this@StandardVideoController.context.getString(R.string.text_fast_forward)
            // The label is formatted once, with the value 3.0 put into the text_fast_forward
            // string.
            text = String.format(format, 3.0)
        }

        //锁屏
        lockContainer = requireViewById(R.id.lockContainer)
        lockButton = requireViewById(R.id.ibLock)
        lockButton.setOnClickListener { mControlWrapper.toggleLockState() }

        //画中画
        pipContainer = requireViewById(R.id.pipContainer)
        pipButton = requireViewById(R.id.ibPictureInPicture)

        //封面视图
        coverImage = requireViewById(R.id.ivCover)
        blurBackground = requireViewById(R.id.iv_blur_background)
        mediaCoverLayout = requireViewById(R.id.mediaCoverLayout)
        //字幕视图
        subtitleView = requireViewById(R.id.subtitleView)

        //各种组件
        addControlComponent(CoverView(context))//封面
        addControlComponent(LoadComponent(context)) //加载中
        addControlComponent(GestureComponent(context))//手势
        addControlComponent(PlayerErrorView(context))//异常情况提示
        addControlComponent(BatteryComponent(context)) //电池电量
        addControlComponent(TitleComponent(context))
        addControlComponent(LiveComponent(context))
        addControlComponent(VodComponent(context))
        addControlComponent(PipComponent(context))
        addControlComponent(TrackSelectionView(context))
        addControlComponent(SubtitleControl(context).apply {
            // Each of these listeners gets an integer and this controller; the integer is passed
            // on unchanged.
            ibSubtitle.setOnClickListener(MultiClickListener(9, this@StandardVideoController))
            ibTrack.setOnClickListener(ActionClickListener2(6, this@StandardVideoController))
        })
        addControlComponent(ControlView(context).apply {
            ibScale.setOnClickListener(ClickActionDispatcher(8, this@StandardVideoController))
            ibSpeed.setOnClickListener(ClickActionDispatcherAlt(5, this@StandardVideoController))
            ibSelect.setOnClickListener(PublishPageClickRouter(10, this@StandardVideoController))
            // Kept so that setIsLive can detach and re-attach this same instance.
            controlView = this
        })

        //切换播放项时更新标题和下一集按钮
        val appContext = AppContext.PlayerHolder.getInstance()
        // A new listener is added each time initView runs, and itemListener always holds the
        // latest one.
        appContext.settingsListeners.add(object : AppContext.SettingsListener {
            override fun onItemSelected(index: Int, item: SelectItem) {
                // Asked again on every selection, so the next button follows the holder's current
                // position.
                val hasNext = AppContext.PlayerHolder.getInstance().hasNext()
                for (key in mControlComponents.keys.filterIsInstance<SubtitleControl>()) {
                    key.setTitle(item.name)
                }
                for (cv in mControlComponents.keys.filterIsInstance<ControlView>()) {
                    cv.ibNext.apply {
                        // For example, with a next item but an inline player the button becomes
                        // GONE, and it shows only when both conditions hold; the click listener is
                        // set again on each selection.
                        visibility = if (hasNext && mControlWrapper.isFullScreen()) View.VISIBLE else View.GONE
                        setOnClickListener(NextClickListener())
                    }
                }
            }
        }.also { itemListener = it })
    }

    /**
     * Drives the lock and PiP buttons and the cover animation from the player's play state;
     * PREPARED, PREPARING and the buffering states leave them as they are.
     */
    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        when (playState) {
            VideoView.STATE_IDLE -> { //闲置
                lockButton.visibility = View.GONE
                pipButton.visibility = View.GONE
                coverAnimator.cancel()
            }

            VideoView.STATE_PREPARED -> {}
            VideoView.STATE_PLAYING -> {
                // A width above zero means there are video frames, so the cover is hidden; a width
                // of zero is treated as audio only, and the rotating cover stays up.
                if (mControlWrapper.videoSize[0] > 0) {
                    coverAnimator.cancel()
                    mediaCoverLayout.visibility = GONE
                } else {

                    // Starts a new background load of the embedded cover each time this branch
                    // runs, including after every resume from pause.
                    Async.runInBackground(LoadEmbeddedCoverTask(this))

                    // resume continues from the angle where the pause left off, while start begins
                    // again at 0 degrees, as it must after cancel.
                    if (coverAnimator.isPaused) {
                        coverAnimator.resume()
                    } else {
                        coverAnimator.start()
                    }
                }
            }

            VideoView.STATE_PAUSED -> coverAnimator.pause()
            VideoView.STATE_PREPARING,
            VideoView.STATE_BUFFERING,
            VideoView.STATE_BUFFERED -> Unit

            VideoView.STATE_PLAYBACK_COMPLETED -> { //播放结束
                lockButton.visibility = View.GONE
                // Clears the selected look so the next playback starts with an unlocked icon.
                lockButton.isSelected = false
                pipButton.visibility = View.GONE
                coverAnimator.cancel()
            }
        }
    }

    /**
     * A null text is passed straight to the subtitle view before it redraws.
     */
    fun onTimedText(text: TimedText?) {
        subtitleView.timedText = text
        subtitleView.updateSubtitle()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_standard_controller
    }

    /**
     * While the screen is locked, the press is consumed and the controls are shown with a hint; in
     * full screen it only leaves full screen; otherwise the base class decides.
     */
    override fun onBackPressed(): Boolean {
        if (isLocked()) {
            show()
            Toast.makeText(context, "请先解锁屏幕", Toast.LENGTH_SHORT).show()
            return true
        }
        if (mControlWrapper.isFullScreen()) return stopFullScreen()
        return super.onBackPressed()
    }

    /**
     * Detaches both control views and then attaches the one that fits, so calling it again with
     * the other value swaps them.
     */
    fun setIsLive(isLive:Boolean){
        removeView(controlView)
        removeView(liveControlView)
        if (isLive){
            val live = LiveControlView(context).apply {
                ibScale.setOnClickListener(ActivityClickRouter(5, this@StandardVideoController))
                ibSelect.setOnClickListener(ClickDispatcher(6, this@StandardVideoController))
            }
            liveControlView = live
            addControlComponent(live)
        } else {
            addControlComponent(controlView)
        }
    }

    /**
     * In the locked state the position text is shown only in full screen; unlocking always hides
     * it.
     */
    override fun onLockStateChanged(isLocked: Boolean) {
        super.onLockStateChanged(isLocked)
        if (isLocked) {
            lockButton.isSelected = true
            if (mControlWrapper.isFullScreen()) {
                positionText.setVisibility(View.VISIBLE)
            }
        } else {
            lockButton.isSelected = false
            positionText.visibility = View.GONE
        }
    }

    /**
     * Ignored while locked, and also unless media is playing with a positive duration, so a
     * duration of 0 never speeds up.
     */
    override fun onLongPress(e: MotionEvent) {
        super.onLongPress(e)
        if (isLocked()) return
        if (mControlWrapper.isPlaying() && mControlWrapper.getDuration() > 0) {
            if (mControlWrapper.isShowing()) mControlWrapper.hide()
            isFastForwarding = true
            fastForwardText.visibility = View.VISIBLE
            // Saved before the change; for example, 1.25 is stored, playback runs at 3.0, and
            // onTouch puts back 1.25 on release.
            previousSpeed = mControlWrapper.getSpeed()
            mControlWrapper.setSpeed(fastForwardRate)
            VibrationHelper(context).vibrate()
        }
    }

    /**
     * Sets the lock button and position text for inline and full-screen modes, then pads the edge
     * containers for the activity's orientation.
     */
    override fun onPlayerStateChanged(playerState: Int) {
        super.onPlayerStateChanged(playerState)
        when (playerState) {
            VideoView.PLAYER_NORMAL -> {
                lockButton.visibility = View.GONE
                positionText.visibility = View.GONE
            }

            VideoView.PLAYER_FULL_SCREEN -> {
                lockButton.visibility = if (isShowing()) View.VISIBLE else View.GONE
                positionText.visibility = if (isLocked() && isShowing()) View.VISIBLE else View.GONE
            }
        }

        // When the context yields no activity, the padding is left unchanged.
        val activity = PlayerUtils.scanForActivity(context)
        activity?.let {
            when (activity.requestedOrientation) {
                // In landscape the cutout lies on the left edge, so the lock and position
                // containers are padded on the left by the cutout height; reverse landscape pads
                // all three on the right.
                SCREEN_ORIENTATION_LANDSCAPE -> { //正向
                    pipContainer.setPadding(0, 0, 0, 0)
                    lockContainer.setPadding(mControlWrapper.getCutoutHeight(), 0, 0, 0)
                    positionContainer.setPadding(mControlWrapper.getCutoutHeight(), 0, 0, 0)
                }

                SCREEN_ORIENTATION_PORTRAIT -> { //竖向
                    pipContainer.setPadding(0, 0, 0, 0)
                    lockContainer.setPadding(0, 0, 0, 0)
                    positionContainer.setPadding(0, 0, 0, 0)
                }

                SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> { //反向
                    pipContainer.setPadding(0, 0, mControlWrapper.getCutoutHeight(), 0)
                    lockContainer.setPadding(0, 0, mControlWrapper.getCutoutHeight(), 0)
                    positionContainer.setPadding(0, 0, mControlWrapper.getCutoutHeight(), 0)
                }
            }
        }
    }

    //松开手指时结束长按倍速播放
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Only the up or cancel that ends a fast-forward is consumed, and true keeps the base
        // class from handling it; every other event goes to super.
        if (isFastForwarding && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) {
            isFastForwarding = false
            fastForwardText.visibility = View.GONE
            mControlWrapper.setSpeed(previousSpeed) // 恢复正常播放速度
            return true
        }
        return super.onTouch(v, event)
    }

    /**
     * The lock button and position text change only in full screen, while the PiP button follows
     * visibility in every mode.
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        super.onVisibilityChanged(isVisible, anim)

        if (mControlWrapper.isFullScreen()) {
            if (isLocked() && isVisible) {
                // A view is changed only when its visibility actually flips, so the shared
                // animation runs once for each transition.
                if (positionText.visibility != VISIBLE) {
                    positionText.visibility = VISIBLE
                    anim?.let {
                        positionText.startAnimation(anim)
                    }
                }
            } else {
                if (positionText.visibility == VISIBLE) {
                    positionText.visibility = GONE
                    anim?.let {
                        positionText.startAnimation(anim)
                    }
                }
            }


            if (isVisible) {
                if (lockButton.visibility != VISIBLE) {
                    lockButton.visibility = VISIBLE
                    anim?.let {
                        lockButton.startAnimation(anim)
                    }
                }
            } else {
                if (lockButton.visibility == VISIBLE) {
                    lockButton.visibility = GONE
                    anim?.let {
                        lockButton.startAnimation(anim)
                    }
                }
            }
        }


        if (isVisible) {
            if (pipButton.visibility != View.VISIBLE) {
                pipButton.visibility = View.VISIBLE
                anim?.let { pipButton.startAnimation(anim) }
            }
        } else {
            if (pipButton.visibility == View.VISIBLE) {
                pipButton.visibility = View.GONE
                anim?.let { pipButton.startAnimation(anim) }
            }
        }
    }

    /**
     * Passes the text to each LoadComponent found among the descendants; before initView there are
     * none.
     */
    fun setLoadingText(loadingText: String) {
        allViews.filter(LoadViewFilter).forEach {
            (it as LoadComponent).setLoadingText(loadingText)
        }
    }

    /**
     * Reveals the PiP container; the button inside it is still shown and hidden by
     * onVisibilityChanged.
     */
    fun setPictureInPictureEnabled(onPipListener: () -> Unit) {
        pipContainer.visibility = View.VISIBLE
        pipButton.setOnClickListener { onPipListener() }
    }

    @SuppressLint("SetTextI18n")
    override fun setProgress(duration: Int, position: Int) {
        super.setProgress(duration, position)
        // Shows the current position and the total duration, each passed through stringForTime and
        // joined with " / ".
        positionText.text = PlayerUtils.stringForTime(position) + " / " + PlayerUtils.stringForTime(duration)
    }

    //设置封面地址
    fun setMediaCover(url: String) {
        // The URL is stored and then handed to each CoverView among the descendants.
        mediaCoverUrl = url
        allViews.filter(CoverViewFilter).forEach {
            (it as CoverView).setCover(url)
        }
    }

    /**
     * Loads the same URL twice: once as a circle-cropped cover and once as a centered, blurred
     * background, each with a listener that receives this controller.
     */
    private fun setCover(url: String) {
        //正常显示封面
        ImageLoader.loadUrl(coverImage, url) { request ->
            (request as ImageRequest).apply {
            // circleCrop returns a builder, which is assigned back so that the crop applies to
            // this request.
            builder = builder.circleCrop()
            listen(CoverStateListener(this@StandardVideoController))
            }
        }
        //模糊背景
        ImageLoader.loadUrl(blurBackground, url) { request ->
            (request as ImageRequest).apply {
            centerCrop()
            blur()
            listen(BlurStateListener(this@StandardVideoController))
            }
        }
    }

    companion object {
        /** The controller's only mode, read by the click dispatchers. */
        const val defaultMode = 0

        /** Shows the cover at the path (the embedded picture LoadEmbeddedCoverTask saved). */
        @JvmStatic
        fun loadCover(controller: StandardVideoController, path: String) = controller.setCover(path)
    }

    /**
     * A single predicate used with allViews.filter; the cast that follows depends on this type
     * check.
     */
    object LoadViewFilter : (View) -> Boolean{
        override fun invoke(view: View): Boolean {
            return view is LoadComponent
        }
    }

    /**
     * Matches only CoverView instances, which lets setMediaCover cast each result.
     */
    object CoverViewFilter : (View) -> Boolean{
        override fun invoke(view: View): Boolean {
            return view is CoverView
        }
    }

    /**
     * Matches only PlayerErrorView instances, which lets setErrorRetryListener reach statusButton
     * after the cast.
     */
    object ErrorViewFilter : (View) -> Boolean{
        override fun invoke(view: View): Boolean {
            return view is PlayerErrorView
        }
    }
}
