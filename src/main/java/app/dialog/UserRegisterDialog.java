/*
 * Registration dialog that takes an account and password and submits them through LinkViewModel.
 * On view creation it gets the view model, observes its title and url LiveData, blocks dismissal
 * by outside taps and wires the close, register and cancel buttons. The register click checks both
 * fields, puts the button into a disabled "registering" state and launches RegisterCoroutine in
 * the view model's net scope. Errors go to LinkTitleErrorHandler. This class never re-enables
 * registerButton itself.
 */
package app.dialog;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.lifecycle.ScopeKt;
import androidx.lifecycle.ViewModelProvider;

import app.binding.LoginDialogBinding;
import app.matrix.ClickThrottle;
import app.torrent.ToastUtilsKt;
import app.ui.handlers.ClickDispatcher;
import app.ui.handlers.MultiClickListener;
import app.ui.handlers.ObserverCallback;
import app.ui.handlers.SwitchObserver2;
import app.viewmodel.LinkTitleErrorHandler;
import app.viewmodel.LinkViewModel;
import app.viewmodel.RegisterCoroutine;

import com.drake.net.scope.AndroidScope;
import com.google.android.material.button.MaterialButton;
import com.mankson.reader.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;

import ui.binding.BaseBindingView;

import kotlin.Unit;

public final class UserRegisterDialog extends BaseBindingView<LoginDialogBinding> {
    public static final int Companion = 0;
    public static final int REQUEST_ID = 0;
    public LinkViewModel viewModel;

    public UserRegisterDialog() {
        super((int) R.layout.layout_user_register_dialog);
    }

    @Override
    public void onContentViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onContentViewCreated(view);
        // Every later use of viewModel, including inside the click, ends in Intrinsics.throwUninitializedPropertyAccessException plus
        // throw if it is null.
        this.viewModel = (LinkViewModel) new ViewModelProvider(this).get(LinkViewModel.class);
        LinkViewModel model = this.viewModel;
        if (model != null) {
            // Both observers are registered with the dialog as lifecycle owner before the register
            // button is wired, so they are in place before any request can start.
            model.title.observe(this, new ObserverCallback(1, this));
            LinkViewModel model2 = this.viewModel;
            if (model2 != null) {
                model2.url.observe(this, new SwitchObserver2(3, this));
                setCancelableOnTouchOutside(false);
                ClickThrottle.setupRootView(this, ((LoginDialogBinding) getBinding()).floatView);
                ((LoginDialogBinding) getBinding()).closeButton.setOnClickListener(new ClickDispatcher(3, this));

                // Body of the throttled register click; the button passed in is only null-checked,
                // and all input is read from the binding.
                final class RegisterClick extends Lambda implements Function1 {
                    public final UserRegisterDialog dialog;

                    public RegisterClick(UserRegisterDialog dialog) {
                        super(1);
                        this.dialog = dialog;
                    }

                    @Override
                    public Object invoke(Object obj) {
                        String accountText;
                        String account;
                        Context context;
                        String message;
                        MaterialButton materialButton = (MaterialButton) obj;
                        Intrinsics.checkNotNullParameter(materialButton, "it");
                        UserRegisterDialog dialog = this.dialog;
                        int requestId = UserRegisterDialog.REQUEST_ID;
                        // A null Editable becomes "", so the blank checks below treat a missing
                        // field and an empty one alike.
                        Editable editableText = ((LoginDialogBinding) dialog.getBinding()).accountInput.getText();
                        if (editableText != null) {
                            accountText = editableText.toString();
                        } else {
                            accountText = null;
                        }
                        if (accountText == null) {
                            account = "";
                        } else {
                            account = accountText;
                        }
                        Editable editableText2 = ((LoginDialogBinding) dialog.getBinding()).passwordInput.getText();
                        String password = editableText2 != null ? editableText2.toString() : null;
                        if (password == null) {
                            password = "";
                        }
                        // The account is checked first: with both fields blank, only the account
                        // toast shows and nothing is sent.
                        if (StringsKt.isBlank(account)) {
                            context = dialog.getContext();
                            message = "请输入用户账号";
                            ToastUtilsKt.showContextToast(context, message);
                        } else if (StringsKt.isBlank(password)) {
                            context = dialog.getContext();
                            message = "请输入用户密码";
                            ToastUtilsKt.showContextToast(context, message);
                        } else {
                            ((LoginDialogBinding) dialog.getBinding()).registerButton.setText(R.string.registering);
                            ((LoginDialogBinding) dialog.getBinding()).registerButton.setEnabled(false);
                            LinkViewModel linkViewModel = dialog.viewModel;
                            if (linkViewModel != null) {
                                // The request runs on Dispatchers.IO in the view model's net scope,
                                // not the dialog's. Failures go to LinkTitleErrorHandler, which is
                                // set on scope.catchBlock right after launch.
                                AndroidScope scope = ScopeKt.scopeNetLife(linkViewModel, Dispatchers.getIO(), new RegisterCoroutine(account, password, linkViewModel)::invoke);
                                scope.catchBlock = new LinkTitleErrorHandler(linkViewModel);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        }
                        return Unit.INSTANCE;
                    }
                }

                // The register button goes through ClickThrottle.throttleClick instead of a plain
                // setOnClickListener.
                ClickThrottle.throttleClick(((LoginDialogBinding) getBinding()).registerButton, new RegisterClick(this));
                ((LoginDialogBinding) getBinding()).cancelButton.setOnClickListener(new MultiClickListener(6, this));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
