/*
 * Turns a sent reply into a local CommentChildEntity and appends it to the open
 * CommentChildrenDialog, so it shows without a reload. The new entry joins the replied-to entry's
 * parent thread and addresses that entry's author. Its sender name, account and avatar come from
 * the current user info, and its device label from Build.BRAND.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.jason.downloader.data.CommentChildEntity;
import com.jason.uikit.adapter.BaseRvAdapter;

import app.community.CommunityRepository;
import app.model.UserInfo;

public final class ReplyCallback implements AddCommentDialog.CommentSubmitListener {
    public final CommentChildrenDialog fragment;
    public final CommentChildEntity commentEntity;

    public ReplyCallback(CommentChildrenDialog fragment, CommentChildEntity commentEntity) {
        this.fragment = fragment;
        this.commentEntity = commentEntity;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onCommentSent(@NonNull String id, String msg, boolean isLocal) {
        // If the dialog is no longer visible, nothing is inserted.
        if (fragment.isVisible()) {
            UserInfo userInfo = CommunityRepository.getUserInfo();
            BaseRvAdapter commentAdapter = fragment.adapter;
            CommentChildEntity insertEntity = new CommentChildEntity();
            insertEntity.setId(id);
            insertEntity.setParent(commentEntity.getParent());
            insertEntity.setToAccount(commentEntity.getFromAccount());
            insertEntity.setToUserName(commentEntity.getFromUserName());
            // Missing user info, or a missing account, name or icon, becomes an empty string
            // rather than null.
            String account = userInfo != null ? userInfo.account : null;
            insertEntity.setFromAccount(account == null ? "" : account);
            String userName = userInfo != null ? userInfo.userName : null;
            insertEntity.setFromUserName(userName == null ? "" : userName);
            insertEntity.setContent(msg);
            insertEntity.setFromSelf(true);
            insertEntity.setReleaseDate(System.currentTimeMillis());
            String avatar = userInfo != null ? userInfo.icon : null;
            insertEntity.setFromAvatar(avatar == null ? "" : avatar);

            StringBuilder builder = new StringBuilder();
            builder.append("this device ");
            builder.append(Build.BRAND);
            insertEntity.setDeviceName(builder.toString());
            // The entry goes at the end of the list and the whole list is refreshed; 200 ms later
            // ScrollToBottomTask scrolls to that new last item.
            commentAdapter.addData(insertEntity);

            fragment.adapter.notifyDataSetChanged();
            new Handler(Looper.getMainLooper()).postDelayed(new ScrollToBottomTask(fragment), 200L);
        }
    }
}
