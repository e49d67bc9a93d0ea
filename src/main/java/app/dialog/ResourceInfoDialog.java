/*
 * Bottom sheet that describes a download link passed in the "url" argument. It routes the link by
 * its prefix. Some links can be described directly from their text. HTTP non-torrent links are
 * described through an HttpInfoParser coroutine. Torrent URLs, magnet links without a hash and
 * bare info hashes go to TorrentParseViewModel, whose parseResult is observed here.
 * showResourceInfo is the single place that fills the name, URL and size, and enables the confirm
 * button. Before it runs, the sheet shows either a loading state or an invalid-resource error.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.binding.BaseUrlDownloadBinding;
import app.downloader.coroutine2.DoGetCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlin.text.StringsKt;
import app.torrent2.SessionManager;
import app.torrent2.UrlHelper;
import app.matrix.ClickThrottle;
import ui.binding.BaseBindingView;
import app.ui.handlers.ClickActionDispatcher;
import app.ui.handlers.MultiClickListener;
import app.ui.handlers.TorrentParseObserver;
import app.ui.util.FormatUtils;
import app.utils.MediaUtilsKt;
import app.utils.UrlUtils;
import app.viewmodel.TorrentParseViewModel;

import com.jason.downloader.util.HttpInfoParser;
import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class ResourceInfoDialog extends BaseBindingView<BaseUrlDownloadBinding> {
    public static final int Companion = 0;
    public static final int unusedCount = 0;
    /**
     * A callback taking a String.
     */
    public Function1<? super String, Unit> onResult;
    public TorrentParseViewModel viewModel;

    /**
     * The url goes into the arguments Bundle, which the fragment framework keeps when it recreates
     * the dialog.
     */
    public ResourceInfoDialog(String url) {
        super(R.layout.layout_resource_info_dialog);
        Intrinsics.checkNotNullParameter(url, "url");
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        setArguments(arguments);
    }

    @Override
    public void onContentViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onContentViewCreated(view);
        // Skipping the collapsed state together with state 3 (STATE_EXPANDED) opens the sheet
        // fully expanded.
        getBehavior().setSkipCollapsed(true);
        getBehavior().setState(3);
        setDraggable(false);
        TorrentParseViewModel created = new ViewModelProvider(this).get(TorrentParseViewModel.class);
        this.viewModel = created;
        if (created == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Torrent parse results come back through TorrentParseObserver, built with selector 2 and
        // this dialog.
        created.parseResult.observe(this, new TorrentParseObserver(2, this));
        ((BaseUrlDownloadBinding) getBinding()).closeButton.setOnClickListener(new MultiClickListener(7, this));
        // Links are routed by prefix, and order matters: http (which also matches https) first,
        // then ed2k, magnet, thunder/ftp, then a bare info hash. A missing bundle or url leaves
        // the sheet as laid out.
        Bundle extras = getArguments();
        if (extras != null) {
            String url = extras.getString("url");
            if (url != null) {
                if (StringsKt.startsWith(url, "http", false)) {
                    ((BaseUrlDownloadBinding) getBinding()).stateLayout.showEmptyResource(R.string.file_info_loading);
                    // The ".torrent" check ignores case, so "a.TORRENT" is parsed by the view
                    // model, while any other HTTP URL is probed by HttpInfoParser.
                    if (!StringsKt.endsWith(url, ".torrent", true)) {
                        HttpInfoParser httpInfoParser = new HttpInfoParser(this, url);
                        final class InfoCallback extends Lambda implements Function1 {
                            InfoCallback() {
                                super(1);
                            }

                            @Override
                            public Object invoke(Object obj) {
                                HttpInfoParser.FileInfo fileInfo = (HttpInfoParser.FileInfo) obj;
                                Intrinsics.checkNotNullParameter(fileInfo, "info");
                                // Uses the file size and name reported by the parser, together
                                // with the original URL.
                                ResourceInfoDialog.this.showResourceInfo(fileInfo.fileSize, fileInfo.fileName, url);
                                return Unit.INSTANCE;
                            }
                        }
                        // The result callback is set before the coroutine is launched, so the
                        // parser has it when the lookup finishes.
                        httpInfoParser.onResult = new InfoCallback();
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                        // Starts a DoGetCoroutine on a new scope built on the IO dispatcher, and
                        // keeps the job in httpInfoParser.pending.
                        httpInfoParser.pending = BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher), dispatcher,
                                kotlinx.coroutines.CoroutineStart.DEFAULT, new DoGetCoroutine(httpInfoParser, null));
                        return;
                    }
                    TorrentParseViewModel model = this.viewModel;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    model.parse(url);
                    return;
                }
                if (StringsKt.startsWith(url, "ed2k", false)) {
                    // ed2k links carry their own name and size, so they are shown at once without
                    // a network lookup.
                    String extractFilePath = MediaUtilsKt.extractFilePath(url);
                    showResourceInfo(MediaUtilsKt.extractFileSize(url), extractFilePath, url);
                    return;
                }
                if (StringsKt.startsWith(url, "magnet:", false)) {
                    // If the magnet link has a non-blank hash, it is shown immediately with that
                    // hash as the name and size -1, which hides the size row.
                    String extractMagnetHash = UrlUtils.extractHash(url);
                    if (!StringsKt.isBlank(extractMagnetHash)) {
                        showResourceInfo(-1L, extractMagnetHash, url);
                        return;
                    }
                    ((BaseUrlDownloadBinding) getBinding()).stateLayout.showEmptyResource(R.string.file_info_loading);
                    TorrentParseViewModel model = this.viewModel;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    model.parse(url);
                    return;
                }
                // Thunder and ftp links are resolved through SessionManager and shown with unknown
                // size. Any other string is parsed if it is a bare info hash; otherwise an
                // invalid-resource error is shown.
                if (!StringsKt.startsWith(url, "thunder", false) && !StringsKt.startsWith(url, "ftp", false)) {
                    if (UrlUtils.isInfoHash(url)) {
                        ((BaseUrlDownloadBinding) getBinding()).stateLayout.showEmptyResource(R.string.file_info_loading);
                        TorrentParseViewModel model = this.viewModel;
                        if (model == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        model.parse(url);
                        return;
                    }
                    StateLayout stateLayout = ((BaseUrlDownloadBinding) getBinding()).stateLayout;
                    Intrinsics.checkNotNullExpressionValue(stateLayout, "binding.stateLayout");
                    // The resource is neither a known link prefix nor an info hash. The confirm
                    // button stays as laid out.
                    stateLayout.showErrorResource(R.string.warning_invalid_resource, null);
                } else {
                    // Thunder and ftp links use UrlHelper.fileNameFromUrl as the name. Size -1
                    // keeps the size row hidden.
                    String resolveUrl = UrlHelper.fileNameFromUrl(url);
                    showResourceInfo(-1L, resolveUrl, url);
                }
            }
        }
    }

    /**
     * Switches the state layout to content, shows the name and URL, and enables the confirm button
     * at full opacity with its click handler. A size of -1 hides the size row. Every other value,
     * including 0, shows it.
     */
    public void showResourceInfo(long size, String name, String url) {
        Intrinsics.checkNotNullParameter(name, "name");
        ((BaseUrlDownloadBinding) getBinding()).stateLayout.showContent();
        ((BaseUrlDownloadBinding) getBinding()).fileNameEdit.setText(name);
        ((BaseUrlDownloadBinding) getBinding()).fileUrlText.setText(url);
        ((BaseUrlDownloadBinding) getBinding()).confirmButton.setEnabled(true);
        ((BaseUrlDownloadBinding) getBinding()).confirmButton.setAlpha(1.0f);
        ((BaseUrlDownloadBinding) getBinding()).confirmButton.setOnClickListener(new ClickActionDispatcher(5, this));
        View fileSizeLayout = ((BaseUrlDownloadBinding) getBinding()).fileSizeLayout;
        Intrinsics.checkNotNullExpressionValue(fileSizeLayout, "binding.fileSizeLayout");
        boolean visible = true;
        // Example: a magnet link with a hash passes -1, so the row is hidden. An ed2k link with a
        // size of 1048576 keeps it visible.
        if (size == -1L) {
            visible = false;
        }
        // 0 and 8 are View.VISIBLE and View.GONE. The size text below is still set even when the
        // row is hidden.
        fileSizeLayout.setVisibility(visible ? 0 : 8);
        ((BaseUrlDownloadBinding) getBinding()).fileSizeText.setText(FormatUtils.formatFileSize(size));
    }
}
