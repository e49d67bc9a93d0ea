package app.dialog;

import android.net.Uri;
import android.os.BaseBundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.binding.InputBarBindingBase;
import app.ui.handlers.ViewClickListener;
import app.viewmodel.WebNavigationViewModel;

import com.mankson.reader.R;

import i6.Intrinsics;
import i6.ObjectRef;

import q6.Dispatchers;

import ui.binding.BaseBindingView;

public final class AddWebNavigationDialog extends BaseBindingView<InputBarBindingBase> {
    public static final int REQUEST_ID = 0;
    public WebNavigationViewModel viewModel;

    public AddWebNavigationDialog() {
        super((int) R.layout.layout_add_web_navigation_dialog);
    }

    @Override
    public void onContentViewCreated(View view) {
        Intrinsics.e(view, "view");
        super.onContentViewCreated(view);
        ((InputBarBindingBase) getBinding()).closeButton.setOnClickListener(new ViewClickListener(3, this));
        ((InputBarBindingBase) getBinding()).clearButton.setOnClickListener(new com.google.android.material.textfield.c_2(6, this));
        // Must be set before the save click can run, because ActionClickListener reaches
        // Intrinsics.j and throw when viewModel is null.
        this.viewModel = (WebNavigationViewModel) new ViewModelProvider(this).get(WebNavigationViewModel.class);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            String str = arguments.getString("url");
            if (str != null) {
                String str2 = str;
                ((InputBarBindingBase) getBinding()).stateLayout.showLoading(null);
                ((InputBarBindingBase) getBinding()).urlText.setText(str2);
                Uri parse = Uri.parse(str2);
                String host = parse.getHost();
                // A url without a host uses "" here, so the icon becomes scheme +
                // ":///favicon.ico".
                if (host == null) {
                    host = "";
                }
                ObjectRef<String> iconRef = new ObjectRef<>();
                iconRef.element = parse.getScheme() + "://" + host + "/favicon.ico";
                // The same ref goes to the loader, the finally handler and later the save click.
                com.bumptech.glide.k_2.g(this, Dispatchers.b, new LoadIconCoroutine(str2, host, this, iconRef, null), 1).b = new DownloadFinallyLambda(this, iconRef, str2);
            }
        }
    }
}
