package app.ui.handlers;

import com.jason.downloader.ui.activity.PersonalActivity;

import app.dialog.LoadingDialog;
import app.torrent.ToastUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Confirm callback for the redeem-code input. The Boolean result is returned to the caller: FALSE
 * after a toast when the code fails the isBlank check, TRUE once the request is launched.
 */
public final class RedeemCodeAction extends Lambda implements Function1 {
    public final PersonalActivity activity;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String code = (String) obj;
        Intrinsics.checkNotNullParameter(code, "code");
        if (kotlin.text.StringsKt.isBlank(code)) {
            ToastUtilsKt.showToast(activity, "请输入兑换码");
            return Boolean.FALSE;
        }
        PersonalActivity personalActivity = activity;
        int defaultIndex = PersonalActivity.DEFAULT_INDEX;
        personalActivity.getClass();
        LoadingDialog loadingDialog = new LoadingDialog(personalActivity);
        // Outside touches do not close the loading dialog while the request runs. Errors go to
        // ErrorToastHandler through field a.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage("正在激活会员..");
        androidx.lifecycle.ScopeKt.scopeDialog(personalActivity, loadingDialog, false, new UseCodeCardCoroutine(personalActivity, code)::run).catchBlock = new ErrorToastHandler(personalActivity);
        return Boolean.TRUE;
    }

    public RedeemCodeAction(PersonalActivity activity) {
        super(1);
        this.activity = activity;
    }
}
