/*
 * Receives the result of AddCommentDialog for ArticleDetailActivity and puts the sent text
 * straight into the comment list. It adds either a new top-level comment at position 0 or a new
 * reply at the front of $article's replies. The fields carry the target comment and the reply's
 * addressee from onItemAction, and the adapter is refreshed once at the end of either path.
 */
package com.jason.downloader.ui.activity;

import android.annotation.SuppressLint;

import app.dialog.AddCommentDialog;
import app.model.ArticleItem;

import com.nmmedit.protect.NativeUtil;
import android.os.Build;
import android.view.View;
import app.community.CommunityRepository;
import app.model.UserInfo;
import com.mankson.reader.R;

public final class ShareResultCallback implements AddCommentDialog.CommentSubmitListener {

    static {
        NativeUtil.classesInit0(131);
    }

    public final ArticleItem $article;

    public final String $authorId;

    public final String $authorName;

    public final String $contentToShare;

    public final ArticleDetailActivity  this$0;

    public ShareResultCallback(ArticleDetailActivity articleDetailActivity, ArticleItem  article, String  authorName, String  contentToShare, String  authorId) {
        this.this$0 = articleDetailActivity;
        this.$article = article;
        this.$authorName = authorName;
        this.$contentToShare = contentToShare;
        this.$authorId = authorId;
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    /**
     * What was sent (its id and text) goes into the list at once: a comment at the top, a reply
     * first under its comment.
     */
    public final void onCommentSent(String user, String link, boolean  likeCount) {
        // When this is null, the author fields of the new entry stay unset.
        UserInfo me = CommunityRepository.getUserInfo();
        // false adds a top-level comment; true adds a reply to $article.
        if (!likeCount) {
            ArticleItem comment = new ArticleItem();
            comment.id = user;
            comment.content = link;
            comment.releaseDate = System.currentTimeMillis();
            comment.deviceName = Build.MODEL;
            if (me != null) {
                comment.account = me.account;
                comment.userName = me.userName;
                comment.userAvatar = me.icon;
            }
            this$0.articleAdapter.addData(0, comment);
            // Also raises the total shown: for example, 4 comments become 5, and the template text
            // is set with 5.
            if (this$0.community != null) {
                this$0.community.episodeCount++;
                this$0.getBinding().textView1.setText(this$0.getString(R.string.comments_in_total_template, this$0.community.episodeCount));
            }
            this$0.getBinding().llNoComment.setVisibility(View.GONE);
        } else if ($article != null) {
            ArticleItem.ChildComment reply = new ArticleItem.ChildComment();
            reply.id = user;
            reply.content = link;
            // Addressed to the author name and id passed in through onItemAction.
            reply.toUserName = $authorName;
            reply.toAccount = $authorId;
            if (me != null) {
                reply.fromAccount = me.account;
                reply.fromUserName = me.userName;
            }
            $article.children.add(0, reply);
            $article.childCommentCount++;
        }
        // Runs on both paths, so the insert at position 0 is covered by a full refresh.
        this$0.articleAdapter.notifyDataSetChanged();
    }
}
