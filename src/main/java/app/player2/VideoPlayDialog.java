/*
 * Plays video inside an expanded bottom sheet that cannot be dragged or cancelled, and fills the
 * shared AppContext player from its arguments. onContentViewCreated binds the views, creates the
 * controller and registers the video view and listeners with the AppContext singleton. It then
 * turns the url, uri, file, data, fileData and uriData arguments into playlist items.
 * onDestroyView removes those registrations. Back presses from the dialog key listener and from
 * the activity dispatcher both reach handleBack, which can end in exitPlayer. Player state changes
 * drive full-screen view hiding and the video holder's aspect ratio.
 */
package app.player2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.view.ViewKt;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.Lifecycle;

import app.player.StandardVideoController;
import app.ui.dialog.BaseBottomSheetDialog;
import app.ui.handlers.ClickDispatcher;
import app.util2.AppUtilsKt;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jason.player.extention.VideoViewExtKt$bindLifecycle$4;
import com.jason.player.view.ExVideoView;
import com.mankson.reader.R;

import extension.StateRefListener;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.model.SelectItem;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import kotlin.text.StringsKt;

import app.core.AppContext;

import app.server.DocumentServer;

import viewsize.ViewSizeUtils;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class VideoPlayDialog extends BaseBottomSheetDialog {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned in onContentViewCreated and read through getController, which throws while it is
     * unset.
     */
    public StandardVideoController controller;
    /**
     * Read from the dismissWhenComplete argument. When it is set, the exit listener closes the
     * player instead of only leaving full screen.
     */
    public boolean dismissWhenComplete;
    /**
     * Starts true, but the argument read below makes it false whenever the arguments bundle is
     * null, because the && short-circuits.
     */
    public boolean enableGestureInNormal = true;
    public boolean enableLoop;
    public boolean enableOrientation;
    /**
     * Holds the visibility each decor view had before full screen was entered. An empty map means
     * nothing is hidden, and the map is cleared on leaving full screen.
     */
    public final HashMap<View, Integer> hiddenViews = new HashMap<>();
    public TextView infoView;
    /**
     * Time in milliseconds of the back press that showed the press-again toast; zero until the
     * first one.
     */
    public long lastBackPressTime;
    public View videoLayout;
    public ExVideoView videoView;
    /**
     * Shows the name of the item chosen through the settings listener and is made visible at that
     * point.
     */
    public TextView subtitleView;
    /**
     * Both listeners are kept so onDestroyView can remove the same instances from the shared
     * AppContext lists.
     */
    private AppContext.SettingsListener settingsListener;
    private AppContext.ExitListener exitListener;

    /**
     * Passes the dialog layout resource to the base class. The views are looked up later, in
     * onContentViewCreated.
     */
    public VideoPlayDialog() {
        super(R.layout.layout_video_play_dialog);
    }

    /**
     * Stores the file under the file key only if the dialog already has an arguments bundle; with
     * none, the file is not stored. onContentViewCreated later reads that key.
     */
    public static void setFileArgument(VideoPlayDialog videoPlayDialog, File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        Bundle arguments = videoPlayDialog.getArguments();
        if (arguments != null) {
            arguments.putSerializable("file", file);
        }
        videoPlayDialog.getArguments();
    }

    /**
     * Each of these getters throws an uninitialized-property exception when it is called before
     * onContentViewCreated has assigned the field.
     */
    public final StandardVideoController getController() {
        StandardVideoController standardVideoController = this.controller;
        if (standardVideoController != null) {
            return standardVideoController;
        }
        Intrinsics.throwUninitializedPropertyAccessException("controller");
        throw null;
    }

    public final View getVideoLayout() {
        View view = this.videoLayout;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoLayout");
        throw null;
    }

    public final ExVideoView getVideoView() {
        ExVideoView exVideoView = this.videoView;
        if (exVideoView != null) {
            return exVideoView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoView");
        throw null;
    }

    /**
     * Checks back handling in priority order. A locked controller only shows a toast. Full screen
     * requests portrait (1) and leaves full screen. While playing, a press 2000 ms or more after
     * the last recorded one shows a press-again toast. Otherwise the player exits, and only that
     * path returns false. Example: playing with lastBackPressTime 0, the first press records the
     * current time and returns true; a second press 1500 ms later fails the 2000 ms test and
     * exits.
     */
    @SuppressLint({"SourceLockedOrientationActivity"})
    public final boolean handleBack() {
        if (getController().isLocked()) {
            Toast.makeText(requireContext(), R.string.please_unlock_screen_first, 0).show();
            return true;
        } else if (getVideoView().isFullScreen()) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setRequestedOrientation(1);
            }
            getVideoView().stopFullScreen();
            return true;
        } else if (getVideoView().isPlaying() && System.currentTimeMillis() - this.lastBackPressTime >= 2000L) {
            this.lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(requireContext(), "再按一次退出播放", 0).show();
            return true;
        } else {
            exitPlayer();
            return false;
        }
    }

    /**
     * Releases the video view, the shared document server and the shared playlist, then dismisses.
     * Both handleBack and the exit listener end here.
     */
    public final void exitPlayer() {
        getVideoView().release();
        DocumentServer.Holder.getInstance().release();
        AppContext.PlayerHolder.getInstance().clearPlaylist();
        dismiss();
    }

    /**
     * Sizes the video holder to the video's ratio, clamped to 9:16..16:9; a zero or negative
     * dimension leaves the holder unchanged. Example: 1080×2400 gives 0.45, below 0.5625, so
     * 1080×1920 is applied. 3840×1600 gives 2.4, so 1920×1080 is applied. 720×1280 gives exactly
     * 0.5625, which is not below the bound, so 720×1280 is passed through.
     */
    public final void adjustAspectRatio(int width, int height) {
        if (width > 0 && height > 0) {
            float ratio = ((float) width) / ((float) height);
            // The ratio is kept between 9:16 and 16:9
            if (ratio < 0.5625f) {
                ViewSizeUtils.applyRatio(getVideoLayout(), 1080, 1920);
            } else if (ratio > 1.7777778f) {
                ViewSizeUtils.applyRatio(getVideoLayout(), 1920, 1080);
            } else {
                ViewSizeUtils.applyRatio(getVideoLayout(), width, height);
            }
        }
    }

    /**
     * Every view field and the controller are assigned here, so the throwing getters are only
     * usable after this method has run.
     */
    @Override
    @SuppressLint({"SourceLockedOrientationActivity"})
    public final void onContentViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        BottomSheetBehavior behavior = getBehavior();
        behavior.setSkipCollapsed(true);
        // State 3 is the expanded state, so with collapsing skipped the sheet opens at full
        // height. These settings are applied again below, together with disabling drag.
        getBehavior().setState(3);
        View findViewById = view.findViewById(R.id.tvInfo);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tvInfo)");
        this.infoView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.videoView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.videoView)");
        this.videoView = (ExVideoView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvSubtitle);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tvSubtitle)");
        this.subtitleView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.videoHolder);
        // The holder starts at 16:9 until a real video size arrives through the size listener or
        // an aspect ratio update.
        ViewSizeUtils.applyRatio((ViewGroup) findViewById4, 1920, 1080);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById<ViewGr…dth(1920, 1080)\n        }");
        this.videoLayout = findViewById4;
        view.findViewById(R.id.ibClose).setOnClickListener(new ClickDispatcher(7, this));
        BottomSheetBehavior behavior2 = getBehavior();
        behavior2.setDraggable(false);
        getBehavior().setSkipCollapsed(true);
        getBehavior().setState(3);
        // Neither cancel paths nor an outside touch close the sheet. Back presses are handled by
        // the key listener and back callback registered below.
        setCancelable(false);
        setCancelableOnTouchOutside(false);
        // The AppContext singleton is given this view as playerView and receives its state
        // changes; onDestroyView reverses both.
        AppContext companion = AppContext.PlayerHolder.getInstance();
        ExVideoView videoView2 = getVideoView();
        companion.playerView = videoView2;
        videoView2.addOnStateChangeListener(companion.stateListener);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The controller has to exist before setVideoController and the other getController calls
        // below, which throw while it is unset.
        this.controller = new StandardVideoController(requireContext);
        // At this point enableLoop still holds its field value; it is applied again once the
        // arguments have been read.
        getVideoView().setLooping(this.enableLoop);
        getVideoView().setVideoController(getController());
        ExVideoView videoView3 = getVideoView();
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "owner.lifecycle");
        // One flag object, starting true, is shared by the state listener and by the lifecycle
        // observer that binds the video view to this dialog's lifecycle.
        BooleanRef booleanRef = new BooleanRef();
        booleanRef.element = true;
        videoView3.addOnStateChangeListener(new StateRefListener(booleanRef));
        lifecycle.addObserver(new VideoViewExtKt$bindLifecycle$4(videoView3, booleanRef, false));
        // Each new video size is shown as width × height, for example 1920 × 1080, and is then
        // applied to the holder through adjustAspectRatio.
        getVideoView().setOnSizeChangedListener((width, height) -> {
            infoView.setText(String.format("%s × %s", width, height));
            adjustAspectRatio(width, height);
        });
        getVideoView().addOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public final void onPlayerStateChanged(int playerState) {
                super.onPlayerStateChanged(playerState);
                // Entering full screen hides every view outside the video, leaving restores them
                if (playerState == 11 && VideoPlayDialog.this.hiddenViews.isEmpty()) {
                    // Skipped while views are already saved. Without this check, a second
                    // full-screen event would record the hidden GONE values as the originals.
                    Dialog dialog = VideoPlayDialog.this.getDialog();
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            View decorView = window.getDecorView();
                            if (decorView != null) {
                                Sequence<View> allViews = ViewKt.getAllViews(decorView);
                                if (allViews != null) {
                                    VideoPlayDialog videoPlayDialog = VideoPlayDialog.this;
                                    for (Iterator<View> iterator = allViews.iterator(); iterator.hasNext();) {
                                        View view = iterator.next();
                                        // Every decor view is recorded, including the ones kept
                                        // visible. Only views inside neither the video holder nor
                                        // the controller are set to GONE (8).
                                        videoPlayDialog.hiddenViews.put(view, Integer.valueOf(view.getVisibility()));
                                        if (!SequencesKt.contains(ViewKt.getAllViews(videoPlayDialog.getVideoLayout()), view)) {
                                            if (!SequencesKt.contains(ViewKt.getAllViews(videoPlayDialog.getController()), view)) {
                                                view.setVisibility(8);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Leaving full screen restores each recorded visibility, clears the map for the
                // next entry and reapplies the video's ratio to the holder.
                if (playerState == 10) {
                    Dialog dialog2 = VideoPlayDialog.this.getDialog();
                    if (dialog2 != null) {
                        Window window2 = dialog2.getWindow();
                        if (window2 != null) {
                            View decorView2 = window2.getDecorView();
                            if (decorView2 != null) {
                                Sequence<View> allViews2 = ViewKt.getAllViews(decorView2);
                                if (allViews2 != null) {
                                    VideoPlayDialog videoPlayDialog2 = VideoPlayDialog.this;
                                    for (Iterator<View> iterator2 = allViews2.iterator(); iterator2.hasNext();) {
                                        View view2 = iterator2.next();
                                        Integer num = videoPlayDialog2.hiddenViews.get(view2);
                                        if (num != null) {
                                            view2.setVisibility(num.intValue());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    VideoPlayDialog.this.hiddenViews.clear();
                    // getVideoSize gives the width first and the height second. A zero entry makes
                    // adjustAspectRatio keep the current holder size.
                    int videoWidth = VideoPlayDialog.this.getVideoView().getVideoSize()[0];
                    int videoHeight = VideoPlayDialog.this.getVideoView().getVideoSize()[1];
                    VideoPlayDialog.this.adjustAspectRatio(videoWidth, videoHeight);
                }
            }

            @Override
            public final void onPlayStateChanged(int playState) {
                super.onPlayStateChanged(playState);
                // Play states 0, 1 and 5 reset the holder to 16:9, the same default that is set
                // when the view is created.
                if (playState == 0 || playState == 1 || playState == 5) {
                    ViewSizeUtils.applyRatio(VideoPlayDialog.this.getVideoLayout(), 1920, 1080);
                }
            }
        });
        AppContext companion2 = AppContext.PlayerHolder.getInstance();
        // Plays an item picked through the shared settings list. The item name goes to
        // subtitleView, then the view is released, given the controller again and started on the
        // item's URL.
        AppContext.SettingsListener settingsListener = new AppContext.SettingsListener() {
            @Override // playback.AppContext.SettingsListener
            public void onItemSelected(int index, SelectItem selectItem) {
                TextView textView = VideoPlayDialog.this.subtitleView;
                if (textView != null) {
                    textView.setText(selectItem.name);
                    TextView textView2 = VideoPlayDialog.this.subtitleView;
                    if (textView2 != null) {
                        textView2.setVisibility(0);
                        // content:// items are played through the URL of the document server
                        if (StringsKt.startsWith(selectItem.url, "content://", false)) {
                            try {
                                Uri parse = Uri.parse(selectItem.url);
                                // The previous document server session is released before the new
                                // source is set and prepared. Playback then uses the server's URL
                                // instead of the content URI, and the return skips the direct
                                // playback below.
                                DocumentServer.Holder.getInstance().release();
                                DocumentServer holder2 = DocumentServer.Holder.getInstance();
                                Context requireContext = VideoPlayDialog.this.requireContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                Intrinsics.checkNotNullExpressionValue(parse, "uri");
                                DocumentServer.setSource(holder2, requireContext, parse);
                                holder2.prepare();
                                VideoPlayDialog.this.getVideoView().release();
                                VideoPlayDialog.this.getVideoView().setVideoController(VideoPlayDialog.this.getController());
                                VideoPlayDialog.this.getVideoView().setUrl(DocumentServer.Holder.getInstance().getUrl());
                                VideoPlayDialog.this.getVideoView().start();
                                return;
                            } catch (Exception e) {
                                // On any failure the error is only printed, and the code falls
                                // through to play the raw content URL directly.
                                e.printStackTrace();
                                AppUtilsKt.stackTraceToString(e);
                                System.out.getClass();
                            }
                        }
                        VideoPlayDialog.this.getVideoView().release();
                        VideoPlayDialog.this.getVideoView().setVideoController(VideoPlayDialog.this.getController());
                        VideoPlayDialog.this.getVideoView().setUrl(selectItem.url);
                        VideoPlayDialog.this.getVideoView().start();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
                throw null;
            }
        };
        // The listener is added to the shared settingsListeners list, and the field keeps the same
        // instance so onDestroyView can remove it.
        companion2.settingsListeners.add(settingsListener);
        this.settingsListener = settingsListener;
        AppContext companion3 = AppContext.PlayerHolder.getInstance();
        // Leaves full screen if it is active, requesting portrait first. The player is closed only
        // when dismissWhenComplete is set.
        AppContext.ExitListener exitListener = new AppContext.ExitListener() {
            @Override // playback.AppContext.ExitListener
            public void invoke() {
                if (VideoPlayDialog.this.getVideoView().isFullScreen()) {
                    Activity activity = VideoPlayDialog.this.getActivity();
                    if (activity != null) {
                        activity.setRequestedOrientation(1);
                    }
                    VideoPlayDialog.this.getVideoView().stopFullScreen();
                }
                if (VideoPlayDialog.this.dismissWhenComplete) {
                    VideoPlayDialog.this.exitPlayer();
                }
            }
        };
        companion3.exitListeners.add(exitListener);
        this.exitListener = exitListener;
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back keys that reach the dialog window go through BackKeyListener into handleBack.
            dialog.setOnKeyListener(new BackKeyListener(this));
        }
        ComponentActivity componentActivity = getActivity();
        if (componentActivity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = componentActivity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                // Registered with this dialog as lifecycle owner, so the dispatcher drops the
                // callback when the dialog is destroyed. The result of handleBack is ignored here.
                onBackPressedDispatcher.addCallback(this, new OnBackPressedCallback(true) {
                    @Override // androidx.activity.OnBackPressedCallback
                    public void handleOnBackPressed() {
                        int defaultIndex = VideoPlayDialog.DEFAULT_INDEX;
                        VideoPlayDialog.this.handleBack();
                    }
                });
            }
        }
        Bundle arguments = getArguments();
        // Each flag is false when there is no bundle or no key. The exception is
        // enableGestureInNormal, whose key default is true, though it is still false when there is
        // no bundle at all.
        this.enableLoop = arguments != null && arguments.getBoolean("enableLoop", false);
        // Looping is applied a second time, now that the argument is known.
        getVideoView().setLooping(this.enableLoop);
        Bundle arguments2 = getArguments();
        this.dismissWhenComplete = arguments2 != null && arguments2.getBoolean("dismissWhenComplete", false);
        Bundle arguments3 = getArguments();
        this.enableOrientation = arguments3 != null && arguments3.getBoolean("enableOrientation", false);
        Bundle arguments4 = getArguments();
        this.enableGestureInNormal = arguments4 != null && arguments4.getBoolean("enableGestureInNormal", true);
        // Both controller options are set only after their arguments have been read.
        getController().setEnableInNormal(this.enableGestureInNormal);
        getController().setEnableOrientation(this.enableOrientation);
        Bundle arguments5 = getArguments();
        if (arguments5 != null) {
            // A url argument adds one item named after its last path segment and starts playback
            // at once.
            String string = arguments5.getString("url");
            if (string != null) {
                // Example: dir/a%20b.mp4 yields the name a b.mp4. For dir/ the last part is blank,
                // so the whole string dir/ is decoded instead.
                String decodedName;
                try {
                    // The display name falls back to the whole string when the derived part is
                    // blank, then is URL-decoded. UTF-8 is a standard Java charset, so the encoding
                    // catch should not run.
                    decodedName = URLDecoder.decode(AppUtilsKt.defaultIfBlank(StringsKt.substringAfterLast(string, "/", string), string), "utf-8");
                } catch (IllegalArgumentException e) {
                    // A malformed escape such as %zz makes decode throw IllegalArgumentException,
                    // so the same name is used undecoded.
                    decodedName = AppUtilsKt.defaultIfBlank(StringsKt.substringAfterLast(string, "/", string), string);
                } catch (UnsupportedEncodingException e) {
                    // Rethrown unchanged, without declaring it
                    throw sneakyThrow(e);
                }
                Intrinsics.checkNotNullExpressionValue(decodedName, "name");
                SelectItem selectItem = new SelectItem(decodedName, string);
                AppContext companion4 = AppContext.PlayerHolder.getInstance();
                companion4.addItem(selectItem);
                AppContext.PlayerHolder.getInstance().play();
            }
        }
        Bundle arguments6 = getArguments();
        if (arguments6 != null) {
            Uri uri = (Uri) arguments6.getParcelable("uri");
            // The content test has no :// after it, so any uri string starting with content
            // matches. The name comes from DocumentFile and falls back to the uri string when it
            // is null or blank. Uris of other schemes add nothing.
            if (uri != null && StringsKt.startsWith(uri.toString(), "content", false)) {
                DocumentFile fromSingleUri = DocumentFile.fromSingleUri(requireContext(), uri);
                String name = fromSingleUri != null ? fromSingleUri.getName() : null;
                String uri2 = uri.toString();
                Intrinsics.checkNotNullExpressionValue(uri2, "it.toString()");
                String defaultIfBlank = AppUtilsKt.defaultIfBlank(name, uri2);
                String uri3 = uri.toString();
                Intrinsics.checkNotNullExpressionValue(uri3, "it.toString()");
                SelectItem selectItem2 = new SelectItem(defaultIfBlank, uri3);
                AppContext companion5 = AppContext.PlayerHolder.getInstance();
                companion5.addItem(selectItem2);
                AppContext.PlayerHolder.getInstance().play();
            } else if (uri != null && StringsKt.startsWith(uri.toString(), "file://", false)) {
                String path = StringsKt.removePrefix(uri.toString(), "file://");
                File file = new File(path);
                String name2 = file.getName();
                Intrinsics.checkNotNullExpressionValue(name2, "file.name");
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                SelectItem selectItem3 = new SelectItem(name2, absolutePath);
                AppContext companion6 = AppContext.PlayerHolder.getInstance();
                companion6.addItem(selectItem3);
                AppContext.PlayerHolder.getInstance().play();
            }
        }
        Bundle arguments7 = getArguments();
        if (arguments7 != null) {
            Serializable serializable = arguments7.getSerializable("file");
            // Only a File value is used here; the instanceof test also rules out null.
            if (serializable != null && (serializable instanceof File)) {
                File file2 = (File) serializable;
                String name3 = file2.getName();
                Intrinsics.checkNotNullExpressionValue(name3, "it.name");
                String absolutePath2 = file2.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath2, "it.absolutePath");
                SelectItem selectItem4 = new SelectItem(name3, absolutePath2);
                AppContext companion7 = AppContext.PlayerHolder.getInstance();
                companion7.addItem(selectItem4);
                AppContext.PlayerHolder.getInstance().play();
            }
        }
        Bundle arguments8 = getArguments();
        if (arguments8 != null) {
            // The data, fileData and uriData keys set the playlist and its index instead of
            // calling play. Each key that is present calls setPlaylist again, and all three read
            // the same index argument, which defaults to 0.
            Serializable serializable2 = arguments8.getSerializable("data");
            if (serializable2 != null) {
                Bundle arguments9 = getArguments();
                int index = 0;
                if (arguments9 != null) {
                    index = arguments9.getInt("index", 0);
                }
                ArrayList arrayList = new ArrayList();
                // data may be a single SelectItem or an ArrayList, from which only SelectItem
                // elements are taken. Any other type leaves the playlist empty.
                if (serializable2 instanceof SelectItem) {
                    arrayList.add(serializable2);
                }
                if (serializable2 instanceof ArrayList) {
                    for (Object obj : (ArrayList) serializable2) {
                        if (obj instanceof SelectItem) {
                            arrayList.add(obj);
                        }
                    }
                }
                AppContext.PlayerHolder.getInstance().setPlaylist(arrayList);
                AppContext.PlayerHolder.getInstance().setIndex(index);
            }
        }
        Bundle arguments10 = getArguments();
        if (arguments10 != null) {
            Serializable serializable3 = arguments10.getSerializable("fileData");
            if (serializable3 != null) {
                Bundle arguments11 = getArguments();
                int fileIndex = 0;
                if (arguments11 != null) {
                    fileIndex = arguments11.getInt("index", 0);
                }
                ArrayList arrayList2 = new ArrayList();
                // Only an ArrayList is read, and elements that are not Files are skipped. Each
                // File becomes its name plus its absolute path.
                if (serializable3 instanceof ArrayList) {
                    ArrayList arrayList3 = (ArrayList) serializable3;
                    int size = arrayList3.size();
                    for (int position = 0; position < size; position++) {
                        Object obj2 = arrayList3.get(position);
                        if (obj2 instanceof File) {
                            File file3 = (File) obj2;
                            String name4 = file3.getName();
                            Intrinsics.checkNotNullExpressionValue(name4, "item.name");
                            String absolutePath3 = file3.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath3, "item.absolutePath");
                            arrayList2.add(new SelectItem(name4, absolutePath3));
                        }
                    }
                }
                AppContext.PlayerHolder.getInstance().setPlaylist(arrayList2);
                AppContext.PlayerHolder.getInstance().setIndex(fileIndex);
            }
        }
        Bundle arguments12 = getArguments();
        if (arguments12 != null) {
            ArrayList<Uri> parcelableArrayList = arguments12.getParcelableArrayList("uriData");
            if (parcelableArrayList != null) {
                Bundle arguments13 = getArguments();
                int uriIndex = 0;
                if (arguments13 != null) {
                    uriIndex = arguments13.getInt("index", 0);
                }
                ArrayList arrayList4 = new ArrayList();
                // Each uri is named the same way as the uri argument, but with no scheme check.
                for (Uri uri4 : parcelableArrayList) {
                    DocumentFile fromSingleUri2 = DocumentFile.fromSingleUri(requireContext(), uri4);
                    String name5 = fromSingleUri2 != null ? fromSingleUri2.getName() : null;
                    String uri5 = uri4.toString();
                    Intrinsics.checkNotNullExpressionValue(uri5, "uri.toString()");
                    String defaultIfBlank2 = AppUtilsKt.defaultIfBlank(name5, uri5);
                    String uri6 = uri4.toString();
                    Intrinsics.checkNotNullExpressionValue(uri6, "it.toString()");
                    arrayList4.add(new SelectItem(defaultIfBlank2, uri6));
                }
                AppContext.PlayerHolder.getInstance().setPlaylist(arrayList4);
                AppContext.PlayerHolder.getInstance().setIndex(uriIndex);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the registrations made in onContentViewCreated before the base class destroys the
        // view. After this, the shared lists no longer refer to this dialog's listeners.
        AppContext player = AppContext.PlayerHolder.getInstance();
        player.settingsListeners.remove(this.settingsListener);
        player.exitListeners.remove(this.exitListener);
        if (this.controller != null) {
            // The controller's item listener is also removed from the same shared settings list.
            player.settingsListeners.remove(this.controller.itemListener);
        }
        if (this.videoView != null) {
            this.videoView.removeOnStateChangeListener(player.stateListener);
            // playerView is cleared only while it still points to this dialog's view, so any other
            // view that has been stored there stays in place.
            if (player.playerView == this.videoView) {
                player.playerView = null;
            }
        }
        super.onDestroyView();
    }

    /**
     * Throws any Throwable without declaring it. The cast to T is unchecked and erased, so a
     * checked exception passes through unchanged. The method never returns; the RuntimeException
     * return type lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
