/*
 * Single LiveData observer shared by four screens. The kind fixed at construction decides how each
 * new value is handled and which type owner is cast to. Kinds 0 and 1 treat the value as a message
 * string. Kind 2 and the default ignore the value. The LiveData observed by the first two kinds
 * must emit non-null strings, or the null check throws.
 */
package app.ui.handlers;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.binding.LoginDialogBinding;
import app.dialog.UserRegisterDialog;
import app.downloader.coroutine.SettingsFragment;
import app.taskdetail.CommentsFragment;
import app.torrent.ToastUtilsKt;
import com.jason.downloader.ui.activity.ArticleDetailActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 统一 Observer 回调适配器。
 * <p>
 * 通过 kind 区分四类 LiveData 观察：
 * <ul>
 *     <li>kind=0: 文章详情页 → Toast + 关闭当前页面</li>
 *     <li>kind=1: 注册对话框 → 恢复注册按钮 + Toast提示</li>
 *     <li>kind=2: 设置页 → 显示未登录状态</li>
 *     <li>其他: 评论页 → 刷新输入框头像</li>
 * </ul>
 * </p>
 */
public final class ObserverCallback implements Observer {
    public final int kind;
    /**
     * Must be the screen that matches kind; otherwise the cast in onChanged throws
     * ClassCastException.
     */
    public final Object owner;

    public ObserverCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 1: {
                UserRegisterDialog dialog = (UserRegisterDialog) owner;
                int i = UserRegisterDialog.REQUEST_ID;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ((LoginDialogBinding) dialog.getBinding()).registerButton.setEnabled(true);
                Context context = dialog.getContext();
                String str = (String) obj;
                Intrinsics.checkNotNullExpressionValue(str, "it");
                ToastUtilsKt.showContextToast(context, str);
                return;
            }
            case 0: {
                ArticleDetailActivity activity = (ArticleDetailActivity) owner;
                int i = ArticleDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String str = (String) obj;
                Intrinsics.checkNotNullExpressionValue(str, "it");
                ToastUtilsKt.showToast(activity, str);
                // The activity finishes right after the message is shown, so any emission on this
                // LiveData closes the detail page.
                activity.finish();
                return;
            }
            case 2: {
                SettingsFragment fragment = (SettingsFragment) owner;
                int i = SettingsFragment.placeholderId;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The emitted value is not read; any change shows the logged-out state.
                fragment.showLoggedOutState();
                return;
            }
            default: {
                CommentsFragment fragment = (CommentsFragment) owner;
                int i = CommentsFragment.initialPosition;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any change refreshes the avatar next to the comment input; the value is not
                // read.
                fragment.refreshInputAvatar();
                return;
            }
        }
    }
}
