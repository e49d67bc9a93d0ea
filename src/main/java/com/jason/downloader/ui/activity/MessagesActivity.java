/*
 * Shows the user's unread messages and marks them read. Each piece of network work runs in its own
 * scopeNetLife job bound to this activity and has its own catchBlock handler. LoadMessageCoroutine
 * loads the list in initView, and SetAllReadCoroutine runs from the action button. A tap on a row
 * runs SetReadCoroutine for that message, with MessagesSupplier as the follow-up.
 * MessagesClickAction sets the list's divider insets.
 */
package com.jason.downloader.ui.activity;

import app.adapter.MessageAdapter;
import app.binding.ListAppBarBaseBinding;
import app.torrent.TorrentUtils;
import app.ui.handlers.CatchErrorAction;
import app.ui.handlers.LoadMessageCoroutine;
import app.ui.handlers.MessageErrorHandler;
import app.ui.handlers.MessageSendErrorHandler;
import app.ui.handlers.SetAllReadCoroutine;
import app.ui.handlers.SetReadCoroutine;
import app.ui.handlers.ViewClickListener;

import androidx.lifecycle.ScopeKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jason.uikit_binding.BaseBindActivity;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;

public final class MessagesActivity extends BaseBindActivity<ListAppBarBaseBinding> {
    public static final int STABLE;
    public static final int DEFAULT_INDEX = 0;
    public final MessageAdapter messagesAdapter;

    static {
        STABLE = 0;
        // Binds the native method implementations of this class.
        NativeUtil.classesInit0(158);
    }

    public MessagesActivity() {
        super(com.mankson.reader.R.layout.activity_messages);
        // The adapter gets its observer through onClickObserver before it is stored. The final
        // field is never left without one.
        MessageAdapter messageAdapter = new MessageAdapter();
        // The adapter's tap callback; of its three arguments only the second, the tapped message,
        // is read.
        final class ItemClickObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            static {
                NativeUtil.classesInit0(155);
            }

            public ItemClickObserver() {
                super(3);
            }

            /** A tap marks the message read, then (MessagesSupplier) opens its article. */
            @Override
            public final Object invoke(Object first, Object second, Object third) {
                // Messages arrive as app.model.DownloadTask objects, and only the id of the tapped
                // one goes to the request.
                app.model.DownloadTask message = (app.model.DownloadTask) second;
                // The supplier runs after the read request, so the follow-up happens only once the
                // mark has been sent.
                SetReadCoroutine setRead = new SetReadCoroutine(message.id, new MessagesSupplier(message, MessagesActivity.this), MessagesActivity.this);
                // catchBlock is set on the scope that scopeNetLife returns, so failures of this
                // request go to MessageSendErrorHandler and not to the load handler.
                ScopeKt.scopeNetLife(MessagesActivity.this, null, setRead::run).catchBlock = new MessageSendErrorHandler(MessagesActivity.this);
                return Unit.INSTANCE;
            }
        }
        messageAdapter.onClickObserver(new ItemClickObserver());
        this.messagesAdapter = messageAdapter;
    }

    /** The unread messages; "all read" marks every one read. */
    @Override
    public final void initView() {
        getBinding().toolbar.setNavigationOnClickListener(new ViewClickListener(1, this));
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(messagesAdapter);
        // The shared singleton configures the divider that addDividerDecoration attaches to this
        // list.
        TorrentUtils.addDividerDecoration(getBinding().recyclerView, MessagesClickAction.INSTANCE);
        // Each press starts a new job, so two presses send two mark-all requests.
        getBinding().actionButton.setOnClickListener(v ->
                ScopeKt.scopeNetLife(this, null, new SetAllReadCoroutine(this)::run).catchBlock = new MessageErrorHandler(this));
        // The list loads once, when the view is built; any failure goes to CatchErrorAction.
        ScopeKt.scopeNetLife(this, null, new LoadMessageCoroutine(this)::run).catchBlock = new CatchErrorAction(this);
    }
}
