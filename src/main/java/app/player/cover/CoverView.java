/*
 * Video player control layer that shows a cover before playback. The constructor inflates the
 * layout hidden and binds four child views; setCover makes the layer visible and loads one URL
 * twice, sharp into coverImage and blurred into blurBackground. Each load's listener posts a task
 * to the main looper that either sizes the cover or swaps in defaults and reveals the card. Any
 * play state change, or the controller hiding, sets the layer to GONE.
 */
package app.player.cover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.material.card.MaterialCardView;
import com.jason.uikit.views.ScaleImageView;
import com.mankson.reader.R;

import app.image.ImageLoader;
import app.image.ImageRequest;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.model.TimedText;

public final class CoverView extends FrameLayout implements IControlComponent {

    /**
     * Bound once in the constructor; public so the posted cover tasks can update them directly.
     */
    public ImageView blurBackground;
    public ProgressBar progressBar;
    public ScaleImageView coverImage;
    public MaterialCardView coverCard;

    public final void setCover(String coverUrl) {
        setVisibility(View.VISIBLE);

        // Configures the sharp request: FIT_XY fills the view, whose ratio CoverImageTask later
        // sets from the drawable.
        final class FitXyConfig extends Lambda implements Function1 {
            public FitXyConfig() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                ImageRequest request = (ImageRequest) o;
                request.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                request.listen(new CoverImageCallback(CoverView.this));
                return request;
            }
        }

        // Configures the background request as blurred and center-cropped; its listener ends the
        // progress state.
        final class CenterCropConfig extends Lambda implements Function1 {
            public CenterCropConfig() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                ImageRequest request = (ImageRequest) o;
                request.blur();
                request.centerCrop();
                request.listen(new CoverPlaceholderCallback(CoverView.this));
                return request;
            }
        }

        // 使用 ImageLoader 加载封面和背景
        ImageLoader.loadUrl(coverImage, coverUrl, new FitXyConfig());
        ImageLoader.loadUrl(blurBackground, coverUrl, new CenterCropConfig());
    }

    /**
     * In tiny mode only the cover image is hidden; the background and progress bar keep their
     * state.
     */
    public final void setInTiny(boolean inTiny) {
        coverImage.setVisibility(inTiny ? View.GONE : View.VISIBLE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Only hides; becoming visible again is left to setCover.
        if (!isVisible) {
            setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPlayStateChanged(int playState) {
        // Every play state value hides the cover until setCover shows it again.
        setVisibility(View.GONE);
    }

    public final void onTimedText(TimedText timedText) {
    }

    @Override
    public final void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public final void onPlayerStateChanged(int playerState) {
    }

    @Override
    public final void setProgress(int duration, int position) {
    }

    @Override
    public final void attach(ControlWrapper controlWrapper) {
    }


    public CoverView(Context context) {
        super(context, null);  // 调用父类的构造函数
        // Starts GONE so nothing is drawn until setCover runs.
        setVisibility(View.GONE);
        LayoutInflater.from(context).inflate(R.layout.layout_video_cover_view, this, true);
        View findViewById = findViewById(R.id.iv_blur_background);
        this.blurBackground = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.progressBar);
        this.progressBar = (ProgressBar) findViewById2;
        View findViewById3 = findViewById(R.id.iv_cover);
        this.coverImage = (ScaleImageView) findViewById3;
        View findViewById4 = findViewById(R.id.cv_cover);
        this.coverCard = (MaterialCardView) findViewById4;
    }
}
