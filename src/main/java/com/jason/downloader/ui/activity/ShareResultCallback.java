package com.jason.downloader.ui.activity;

import android.annotation.SuppressLint;

import app.dialog.AddCommentDialog;
import app.model.ArticleItem;

import com.nmmedit.protect.NativeUtil;

/**
 * Keeps the article and author strings it was created with, for use when onCommentSent runs.
 */
public final class ShareResultCallback implements AddCommentDialog.CommentSubmitListener {

    static {
        NativeUtil.classesInit0(131);
    }

    public final ArticleItem $article;

    public final String $authorId;

    public final String $authorName;

    public final String $contentToShare;

    public final ArticleDetailActivity  this$0;

    /**
     * All three strings are String, so swapping authorName, contentToShare or authorId still
     * compiles. Callers must keep this order.
     */
    public ShareResultCallback(ArticleDetailActivity articleDetailActivity, ArticleItem  article, String  authorName, String  contentToShare, String  authorId) {
        this.this$0 = articleDetailActivity;
        this.$article = article;
        this.$authorName = authorName;
        this.$contentToShare = contentToShare;
        this.$authorId = authorId;
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    public final native void onCommentSent(String user, String link, boolean  likeCount);
}
