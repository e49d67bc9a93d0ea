/*
 * Validates a new password and, when it is not blank, runs ChangePasswordCoroutine under a loading
 * dialog, sending failures to PersonalErrorHandler; the Boolean return tells the caller whether
 * the submit went ahead.
 */
package app.ui.handlers;

import androidx.lifecycle.ScopeKt;
import com.jason.downloader.ui.activity.PersonalActivity;

import app.dialog.LoadingDialog;
import app.torrent.ToastUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class PasswordSubmitHandler extends Lambda implements Function1 {
    public final PersonalActivity activity;

    @Override
    public final Object invoke(Object p1) {
        String password = (String)p1;
        Boolean result;
        // Blank means empty or whitespace only; the user is prompted and FALSE returned without
        // starting anything.
        if (StringsKt.isBlank(password)) {
            ToastUtilsKt.showToast(this.activity, "请输入新的用户密码");
            result = Boolean.FALSE;
        } else {
            PersonalActivity personalActivity = this.activity;

            LoadingDialog dialog = new LoadingDialog(personalActivity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("正在修改密码..");
            // The dialog can't be closed by outside taps; catchBlock is set on the scope that
            // scopeDialog returns.
            ScopeKt.scopeDialog(personalActivity, dialog, false, new ChangePasswordCoroutine(personalActivity, password)::run).catchBlock = new PersonalErrorHandler(personalActivity);
            // TRUE means the change was started, not that it succeeded.
            result = Boolean.TRUE;
        }

        return result;
    }

    public PasswordSubmitHandler(PersonalActivity activity) {
        super(1);
        this.activity = activity;
    }
}
