/*
 * Confirmation sheet that resolves a download link's name and size before the user goes on. The
 * constructor puts the URL in the arguments. onContentViewCreated obtains TorrentParseViewModel,
 * observes its parseResult and picks a strategy from the link's prefix. The view model takes HTTP
 * .torrent files, magnets without a readable name and info hashes. Other HTTP links go to an
 * HttpInfoParser on the IO dispatcher, and ed2k, thunder and ftp links are resolved locally. The
 * local paths and the parser callback end in showResourceInfo, which fills the fields and enables
 * btnCancel.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.binding.SearchBindingBase;
import app.downloader.coroutine2.DoGetCoroutine;
import app.matrix.ClickThrottle;
import app.torrent2.SessionManager;
import app.torrent2.TaskManager;
import app.torrent2.UrlHelper;
import app.ui.handlers.DialogClickRouter;
import app.ui.handlers.MultiCaseObserver;
import app.ui.handlers.PublishPageClickRouter;
import app.ui.handlers.ViewClickListener;
import app.ui.util.FormatUtils;
import app.utils.MediaUtilsKt;
import app.utils.UrlUtils;
import app.viewmodel.TorrentParseViewModel;

import com.jason.downloader.util.HttpInfoParser;
import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;

import ui.binding.BaseBindingView;

import kotlin.Unit;

public final class ResourceConfirmDialog extends BaseBindingView<SearchBindingBase> {
    public static final int REQUEST_ID = 0;
    public Function1<? super String, Unit> onUrlResolved;
    public TorrentParseViewModel viewModel;

    /**
     * The URL goes into the arguments Bundle under "url" and is read back in onContentViewCreated
     * rather than kept in a field.
     */
    public ResourceConfirmDialog(String str) {
        super((int) R.layout.layout_resource_confirm_dialog);
        Intrinsics.checkNotNullParameter(str, "url");
        Bundle bundle = new Bundle();
        bundle.putString("url", str);
        setArguments(bundle);
    }

    @Override
    public void onContentViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onContentViewCreated(view);
        getBehavior().setSkipCollapsed(true);
        getBehavior().setState(3);
        setCancelableOnTouchOutside(false);
        ((SearchBindingBase) getBinding()).btnConfirm.setOnClickListener(new PublishPageClickRouter(5, this));
        // ViewModelProvider(this) scopes the view model to this dialog.
        TorrentParseViewModel parseViewModel = (TorrentParseViewModel) new ViewModelProvider(this).get(TorrentParseViewModel.class);
        this.viewModel = parseViewModel;
        if (parseViewModel != null) {
            // Registered before any parse() call below, so results of those calls reach
            // MultiCaseObserver case 5.
            parseViewModel.parseResult.observe(this, new MultiCaseObserver(5, this));
            ((SearchBindingBase) getBinding()).ibClear.setOnClickListener(new ViewClickListener(4, this));
            Bundle arguments = getArguments();
            if (arguments != null) {
                // The optional "confirm" argument overrides the btnCancel label; the constructor
                // does not set it.
                String string = arguments.getString("confirm");
                if (string != null) {
                    ((SearchBindingBase) getBinding()).btnCancel.setText(string);
                }
            }
            Bundle arguments2 = getArguments();
            if (arguments2 != null) {
                String string2 = arguments2.getString("url");
                if (string2 != null) {
                    String str = string2;
                    if (StringsKt.startsWith(str, "http", false)) {
                        ((SearchBindingBase) getBinding()).stateLayout.showEmptyResource(R.string.file_info_loading);
                        if (StringsKt.endsWith(str, ".torrent", true)) {
                            TorrentParseViewModel parseViewModel2 = this.viewModel;
                            if (parseViewModel2 != null) {
                                parseViewModel2.parse(str);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Any other HTTP link is probed by HttpInfoParser, which gets its onResult
                        // and pending fields below.
                        HttpInfoParser parser = new HttpInfoParser(this, str);
                        final class FileInfoCallback extends Lambda implements Function1 {
                            public final ResourceConfirmDialog dialog;
                            public final String url;

                            public FileInfoCallback(ResourceConfirmDialog dialog, String url) {
                                super(1);
                                this.dialog = dialog;
                                this.url = url;
                            }

                            @Override
                            public Object invoke(Object obj) {
                                // Maps the parser's FileInfo onto showResourceInfo, using the
                                // captured URL rather than anything from info for the link text.
                                HttpInfoParser.FileInfo info = (HttpInfoParser.FileInfo) obj;
                                Intrinsics.checkNotNullParameter(info, "info");
                                ResourceConfirmDialog dialog = this.dialog;
                                long size = info.fileSize;
                                String name = info.fileName;
                                String url = this.url;
                                Intrinsics.checkNotNullExpressionValue(url, "url");
                                dialog.showResourceInfo(size, name, url);
                                return Unit.INSTANCE;
                            }
                        }

                        // Assigned before the job is launched, so the callback is already in place
                        // whenever the parser reports.
                        parser.onResult = new FileInfoCallback(this, str);
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        // The job runs in a fresh CoroutineScope not tied to the dialog; keeping
                        // it in parser.pending lets ParserDismissListener cancel it.
                        parser.pending = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher), dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new DoGetCoroutine(parser, null));
                        // Dismissing the dialog therefore cancels the probe and clears onResult.
                        this.dismissListeners.add(new ParserDismissListener(parser));
                    } else if (StringsKt.startsWith(str, "ed2k", false)) {
                        // Name and size are extracted from the ed2k link text itself, so it is
                        // shown at once with no loading state.
                        String name = MediaUtilsKt.extractFilePath(str);
                        showResourceInfo(MediaUtilsKt.extractFileSize(str), name, str);
                    } else if (StringsKt.startsWith(str, "magnet:", false)) {
                        String magnetName = UrlUtils.getMagnetName(str);
                        // A magnet with a non-blank name is shown at once with size -1, which
                        // hides the size row; otherwise the view model resolves it after a loading
                        // state.
                        if (!StringsKt.isBlank(magnetName)) {
                            showResourceInfo(-1, magnetName, str);
                            return;
                        }
                        ((SearchBindingBase) getBinding()).stateLayout.showEmptyResource(R.string.file_info_loading);
                        TorrentParseViewModel parseViewModel3 = this.viewModel;
                        if (parseViewModel3 != null) {
                            parseViewModel3.parse(str);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else if (StringsKt.startsWith(str, "thunder", false) || StringsKt.startsWith(str, "ftp", false)) {
                        // Touch the lazily created managers before resolving the name
                        kotlin.Lazy taskLazy = TaskManager.lazyInstance;
                        UrlHelper.Holder.getInstance();
                        SessionManager.Companion.getInstance();
                        // Size -1 hides the size row; the name comes only from
                        // UrlHelper.fileNameFromUrl.
                        showResourceInfo(-1, UrlHelper.fileNameFromUrl(str), str);
                    } else if (UrlUtils.isInfoHash(str)) {
                        ((SearchBindingBase) getBinding()).stateLayout.showEmptyResource(R.string.file_info_loading);
                        TorrentParseViewModel parseViewModel4 = this.viewModel;
                        if (parseViewModel4 != null) {
                            parseViewModel4.parse(str);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        // Any unmatched text, including an upper-case "HTTP" link, shows the
                        // invalid-resource error and never reaches showResourceInfo, so btnCancel
                        // stays without its listener.
                        StateLayout stateLayout = ((SearchBindingBase) getBinding()).stateLayout;
                        Intrinsics.checkNotNullExpressionValue(stateLayout, "binding.stateLayout");
                        stateLayout.showErrorResource(R.string.warning_invalid_resource, null);
                    }
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Switches to content and fills the fields: the name goes into etInput, the raw link into
     * tvHint and the formatted size into tvTitle. j is the size in bytes, with -1 meaning unknown.
     * btnCancel becomes enabled, fully opaque and clickable only here.
     */
    public final void showResourceInfo(long j, String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "name");
        ((SearchBindingBase) getBinding()).stateLayout.showContent();
        ((SearchBindingBase) getBinding()).etInput.setText(str);
        ((SearchBindingBase) getBinding()).tvHint.setText(str2);
        ((SearchBindingBase) getBinding()).tvTitle.setText(FormatUtils.formatFileSize(j));
        View fileSizeLayout = ((SearchBindingBase) getBinding()).llContainer;
        Intrinsics.checkNotNullExpressionValue(fileSizeLayout, "binding.fileSizeLayout");
        // Only exactly -1 hides the container; any other value, even 0, shows the formatted size.
        fileSizeLayout.setVisibility(j != -1 ? 0 : 8);
        ((SearchBindingBase) getBinding()).btnCancel.setEnabled(true);
        ((SearchBindingBase) getBinding()).btnCancel.setAlpha(1.0f);
        ((SearchBindingBase) getBinding()).btnCancel.setOnClickListener(new DialogClickRouter(3, this));
    }
}
