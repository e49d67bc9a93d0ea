/*
 * Shows a non-draggable login form that prefills the saved account, checks the typed account and
 * password, and starts a login request through MessageViewModel. The view model's errorMessage and
 * progressMessage are observed with this dialog as lifecycle owner, so the request's outcome
 * returns through those observers. The login button is disabled once a request starts, and the
 * register button replaces this dialog with a registration dialog.
 */
package app.dialog;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ScopeKt;
import androidx.lifecycle.ViewModelProvider;

import com.mankson.reader.R;

import app.binding.LoginBaseBinding;
import app.community.CommunityRepository;
import app.matrix.ClickThrottle;
import app.torrent.ToastUtilsKt;
import app.ui.handlers.ActionClickListener;
import app.ui.handlers.ListUpdateObserver;
import app.ui.handlers.TorrentParseObserver;
import app.viewmodel.LoginContinuation;
import app.viewmodel.MessageViewModel;
import app.viewmodel.UploadErrorStringHandler;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import ui.binding.BaseBindingView;

public final class LoginDialog extends BaseBindingView<LoginBaseBinding> {
   public static final int DEFAULT_CODE = 0;
   /**
    * Assigned in onContentViewCreated; the observers and the login click handler all read it, so
    * it must be set before they run.
    */
   public MessageViewModel viewModel;

   public LoginDialog() {
      super(R.layout.layout_user_login_dialog);
   }

   @Override
   public final void onContentViewCreated(View view) {
      super.onContentViewCreated(view);
      this.viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
      this.viewModel.errorMessage.observe(this, new ListUpdateObserver(1, this));
      this.viewModel.progressMessage.observe(this, new TorrentParseObserver(1, this));
      this.setDraggable(false);
      ClickThrottle.setupRootView(this, this.getBinding().floatView);
      this.getBinding().ibClose.setOnClickListener(new ActionClickListener(5, this));
      TextView accountView = this.getBinding().editAccount;
      // Prefills the account field with the account CommunityRepository has saved.
      accountView.setText(CommunityRepository.getSavedAccount());
      // Runs for each login click: it reads both fields, turning null Editable text into empty
      // strings, then validates the input before starting a request.
      ClickThrottle.throttleClick(this.getBinding().loginButton, new Function1() {
         @Override
         public final Object invoke(Object button) {
            LoginDialog dialog = LoginDialog.this;
            Editable accountText = dialog.getBinding().editAccount.getText();
            String account;
            if (accountText != null) {
               account = accountText.toString();
            } else {
               account = null;
            }

            if (account == null) {
               account = "";
            }

            String password = "";
            Editable passwordText = dialog.getBinding().editPassword.getText();
            if (passwordText != null) {
               password = passwordText.toString();
            } else {
               password = null;
            }

            if (password == null) {
               password = "";
            }

            // The account is checked first, so when both fields are blank only the account toast
            // appears; input made only of whitespace also counts as blank.
            if (StringsKt.isBlank(account)) {
               Context context = dialog.getContext();
               String message = "请输入用户账号";
               ToastUtilsKt.showContextToast(context, message);
            } else if (StringsKt.isBlank(password)) {
               Context context = dialog.getContext();
               String message = "请输入用户密码";
               ToastUtilsKt.showContextToast(context, message);
            } else {
               // The label changes and the button is disabled before the request is launched, so
               // further taps do nothing until something re-enables it.
               dialog.getBinding().loginButton.setText(R.string.logging);
               dialog.getBinding().loginButton.setEnabled(false);
               MessageViewModel model = dialog.viewModel;
               // Launches LoginContinuation with the entered account and password on the IO
               // dispatcher, inside a network scope tied to the view model.
               com.drake.net.scope.AndroidScope scope = ScopeKt.scopeNetLife(model, Dispatchers.getIO(), new LoginContinuation(account, password, model)::run);
               UploadErrorStringHandler errorHandler = new UploadErrorStringHandler(model);
               // Exceptions from the request are routed to an UploadErrorStringHandler built on
               // the same model.
               scope.catchBlock = errorHandler;
            }

            return Unit.INSTANCE;
         }
      });
      // Opens the registration dialog with showNow under the tag "register", then dismisses this
      // dialog; the parent fragment manager is fetched before the dismiss.
      this.getBinding().btnRegister.setOnClickListener(v -> { new UserRegisterDialog().showNow(getParentFragmentManager(), "register"); dismiss(); });
   }
}
