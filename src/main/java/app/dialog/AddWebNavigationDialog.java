package app.dialog;

import android.net.Uri;
import android.os.BaseBundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.binding.InputBarBindingBase;
import app.viewmodel.WebNavigationViewModel;

import com.mankson.reader.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlinx.coroutines.Dispatchers;

import ui.binding.BaseBindingView;

public final class AddWebNavigationDialog extends BaseBindingView<InputBarBindingBase> {
    public static final int REQUEST_ID = 0;
    public WebNavigationViewModel viewModel;

    public AddWebNavigationDialog() {
        super((int) R.layout.layout_add_web_navigation_dialog);
    }

    @Override
    public void onContentViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onContentViewCreated(view);
        ((InputBarBindingBase) getBinding()).clearButton.setOnClickListener(v -> getBinding().inputText.setText(""));
        // Must be set before the save click can run, because ActionClickListener reaches
        // Intrinsics.throwUninitializedPropertyAccessException and throw when viewModel is null.
        this.viewModel = (WebNavigationViewModel) new ViewModelProvider(this).get(WebNavigationViewModel.class);
        BaseBundle arguments = getArguments();
        // Without arguments or a url string no icon load runs, so the finally step that binds the
        // save handler to cancelButton is never scheduled.
        if (arguments != null) {
            String str = arguments.getString("url");
            if (str != null) {
                String str2 = str;
                ((InputBarBindingBase) getBinding()).stateLayout.showLoading(null);
                ((InputBarBindingBase) getBinding()).countText.setText(str2);
                Uri parse = Uri.parse(str2);
                String host = parse.getHost();
                if (host == null) {
                    host = "";
                }
                ObjectRef<String> iconRef = new ObjectRef<>();
                iconRef.element = parse.getScheme() + "://" + host + "/favicon.ico";
                // DownloadFinallyLambda is stored as the returned scope's finallyBlock, so it runs
                // when the load ends, whether it succeeds or fails, and the loading state is
                // always cleared.
                androidx.lifecycle.ScopeKt.scopeNetLife(this, Dispatchers.getIO(), new LoadIconCoroutine(str2, host, this, iconRef, null)).finallyBlock = new DownloadFinallyLambda(this, iconRef, str2);
            }
        }
    }
}
