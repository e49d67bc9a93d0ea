/*
 * Control bar overlay for live playback, driven through IControlComponent callbacks from a
 * ControlWrapper. Play states toggle the play button and start or stop progress updates. Player
 * states decide which full-screen-only controls appear and pad the bar around the display cutout.
 * Progress calls write only the current position. The constructor inflates the layout and wires
 * clicks, and child views are resolved lazily by the Lazy fields on first getter use. attach must
 * run before onVisibilityChanged, onPlayStateChanged or onPlayerStateChanged, because each of them
 * can dereference wrapper.
 */
package app.player.cover;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mankson.reader.R;

import kotlin.jvm.functions.Function0;

import app.ui.handlers.ActionClickListener2;
import app.ui.handlers.ClickActionDispatcher;
import app.ui.handlers.MultiClickListener;

import kotlin.LazyKt;

import app.core.AppContext;
import kotlin.Lazy;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.model.TimedText;
import xyz.doikki.videoplayer.util.PlayerUtils;

public final class LiveControlView extends FrameLayout implements IControlComponent {
    public static final int Companion = 0;
    /**
     * Set only by attach and null until then.
     */
    public ControlWrapper wrapper;
    public static final int NONE = 0;

    @Override
    public View getView() {
        return this;
    }

    public final void attach(ControlWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * Acts only on a real change: showing returns at once unless the view is GONE, so an INVISIBLE
     * view is not shown here, and hiding returns unless it is VISIBLE. The animation runs only
     * when it is non-null and the player is full screen, so hiding in a windowed player just sets
     * GONE.
     */
    @Override
    public final void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            if (getVisibility() != GONE) {
                return;
            }
            setVisibility(VISIBLE);
            // Raise above sibling components so the bar is drawn on top of them.
            bringToFront();
            if (anim == null) {
                return;
            }
            if (!wrapper.isFullScreen()) {
                return;
            }
        } else {
            if (getVisibility() != VISIBLE) {
                return;
            }
            setVisibility(GONE);
            if (anim == null) {
                return;
            }
            if (!wrapper.isFullScreen()) {
                return;
            }
        }
        startAnimation(anim);
    }

    @Override
    public final void onPlayStateChanged(int playState) {
        // No branch here makes the view visible; showing comes from onVisibilityChanged,
        // onLockStateChanged or onPlayerStateChanged. States 3 and 7 are the only ones that start
        // progress updates, and 6 is the only one that stops them; the hiding states leave both
        // the play button and progress untouched.
        switch (playState) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 5:
            case 8:
                setVisibility(GONE);
                return;
            case 3:
                if (!getIbPlay().isSelected()) {
                    getIbPlay().setSelected(true);
                }
                wrapper.startProgress();
                return;
            case 4:
                if (getIbPlay().isSelected()) {
                    getIbPlay().setSelected(false);
                }
                return;
            case 6:
                wrapper.stopProgress();
                if (getIbPlay().isSelected()) {
                    getIbPlay().setSelected(false);
                }
                return;
            case 7:
                wrapper.startProgress();
                if (!getIbPlay().isSelected()) {
                    getIbPlay().setSelected(true);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onLockStateChanged(boolean isLocked) {
        // Unlocking shows the bar whatever the current play or player state is.
        if (isLocked) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            bringToFront();
        }
    }

    @Override
    public final void onPlayerStateChanged(int playerState) {

        // 11: full-screen player state
        final boolean isFullScreen = playerState == 11;
        // Next needs full screen and a next item in the shared player holder; select, two lines
        // down, needs more than one playlist entry.
        getIbNext().setVisibility((isFullScreen && AppContext.PlayerHolder.getInstance().hasNext()) ? VISIBLE : GONE);
        // Both video dimensions must be positive, so with a size of {0, 0} the scale control stays
        // hidden.
        getTvScale().setVisibility((isFullScreen && wrapper.getVideoSize()[0] > 0 && wrapper.getVideoSize()[1] > 0) ? VISIBLE : GONE);
        getTvSelect().setVisibility((isFullScreen && AppContext.PlayerHolder.getInstance().playList.size() > 1) ? VISIBLE : GONE);

        // This method only ever shows the bar; leaving full screen hides the three controls above
        // but not the bar itself.
        if (wrapper.isShowing() && !wrapper.isLocked() && isFullScreen) {
            setVisibility(VISIBLE);
        }

        // When no activity is found, padding is left as it was.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity != null) {
            // Landscape pads the left edge by the cutout height, reverse landscape pads the right
            // edge, and portrait clears the padding. Any other requested orientation leaves the
            // padding unchanged.
            switch (activity.getRequestedOrientation()) {
                case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                    getContainer().setPadding(wrapper.getCutoutHeight(), 0, 0, 0);
                }
                case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                    getContainer().setPadding(0, 0, 0, 0);
                }
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> {
                    getContainer().setPadding(0, 0, wrapper.getCutoutHeight(), 0);
                }
            }
        }
    }

    @Override
    public final void setProgress(int duration, int position) {
        // Duration is ignored; only the elapsed position is shown, formatted by
        // PlayerUtils.stringForTime.
        getTvPosition().setText(PlayerUtils.stringForTime(position));
    }

    public final void onTimedText(TimedText text) {
    }

    /**
     * Returns the scale TextView, typed as View, despite the ImageButton-style name.
     */
    public final View getIbScale() {
        return getTvScale();
    }

    public final View getIbSelect() {
        return getTvSelect();
    }

    /**
     * Each Lazy calls findViewById once on first getValue and caches the result, including a null.
     * The getters must therefore not run before the constructor inflates the layout.
     */
    public final Lazy containerLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return findViewById(R.id.container);
        }
    });

    public final Lazy ibFullscreenLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return (ImageButton) findViewById(R.id.ibFullscreen);
        }
    });

    public final Lazy ibPlayLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return (ImageButton) findViewById(R.id.ibPlay);
        }
    });

    public final Lazy ibReloadLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return (ImageButton) findViewById(R.id.ibReload);
        }
    });

    public final Lazy ibNextLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return (ImageButton) findViewById(R.id.ibNext);
        }
    });

    public final Lazy tvPositionLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return (TextView) findViewById(R.id.tvPosition);
        }
    });

    public final Lazy tvSelectLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return (TextView) findViewById(R.id.tvSelect);
        }
    });

    public final Lazy tvScaleLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return (TextView) findViewById(R.id.tvScale);
        }
    });

    private final View getContainer() {
        return (View) this.containerLazy.getValue();
    }

    private final ImageButton getIbFullscreen() {
        return (ImageButton) ibFullscreenLazy.getValue();
    }

    private final ImageButton getIbPlay() {
        return (ImageButton) ibPlayLazy.getValue();
    }

    private final ImageButton getIbReload() {
        return (ImageButton) ibReloadLazy.getValue();
    }

    private final ImageButton getIbNext() {
        return (ImageButton) ibNextLazy.getValue();
    }

    private final TextView getTvPosition() {
        return (TextView) tvPositionLazy.getValue();
    }

    private final TextView getTvSelect() {
        return (TextView) tvSelectLazy.getValue();
    }

    private final TextView getTvScale() {
        return (TextView) tvScaleLazy.getValue();
    }

    public LiveControlView(Context context) {
        super( context);
        // Starts hidden; the visibility, unlock and full-screen callbacks reveal it later.
        setVisibility(GONE);
        // attachToRoot true adds the inflated children directly to this FrameLayout, which the
        // lazy lookups then search.
        LayoutInflater.from(context).inflate(R.layout.layout_player_live_control_view, this, true);
        // Play, reload and full-screen clicks go to shared handler classes along with this view
        // and an integer code, while next calls the player holder directly.
        getIbNext().setOnClickListener(new NextClickListener());
        getIbPlay().setOnClickListener(new MultiClickListener(10, this));
        getIbReload().setOnClickListener(new ActionClickListener2(7, this));
        getIbFullscreen().setOnClickListener(new ClickActionDispatcher(9, this));
    }
}
