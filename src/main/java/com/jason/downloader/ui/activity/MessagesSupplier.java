/*
 * Callback built for one DownloadTask on the messages page: when run, it removes that item from
 * messagesAdapter, redraws the whole list, and opens ArticleDetailActivity with a
 * StartArticleAction made from the item's hash.
 */
package com.jason.downloader.ui.activity;

import android.annotation.SuppressLint;

import com.nmmedit.protect.NativeUtil;

import app.ui.handlers.StartArticleAction;
import app.ui.util.ActivityLauncher;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class MessagesSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * The list item to remove; its hash is used to pick the article.
     */
    public final app.model.DownloadTask source;

    public final MessagesActivity activity;

    static {
        NativeUtil.classesInit0(136);
    }

    public MessagesSupplier(app.model.DownloadTask downloadTask, MessagesActivity messagesActivity) {
        super(0);
        this.source = downloadTask;
        this.activity = messagesActivity;
    }

    @Override
    /** After the message was marked read: it leaves the list and its article opens. */
    @SuppressLint("NotifyDataSetChanged")
    public final Object invoke() {
        activity.messagesAdapter.removeData(source);
        activity.messagesAdapter.notifyDataSetChanged();
        // The hash comes from the held reference, so taking the item out of the adapter just
        // before has no effect on it.
        ActivityLauncher.startActivity(activity, Reflection.getOrCreateKotlinClass(ArticleDetailActivity.class), new StartArticleAction(source.hash));
        return Unit.INSTANCE;
    }
}
