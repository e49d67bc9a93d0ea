/*
 * Saves a web navigation entry from the add dialog. Blank input shows a toast asking for a site
 * name. Otherwise the entry is saved with the value in the shared siteName holder, the typed text
 * and the account, and the dialog is dismissed.
 */
package app.dialog;

import android.text.Editable;
import android.view.View;

import app.binding.InputBarBindingBase;
import app.torrent.ToastUtilsKt;
import app.viewmodel.WebNavigationViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class SiteNameClickListener implements View.OnClickListener {
    public final AddWebNavigationDialog owner;
    public final Ref.ObjectRef siteName;
    public final String account;

    public SiteNameClickListener(AddWebNavigationDialog owner, Ref.ObjectRef ref, String str) {
        this.owner = owner;
        this.siteName = ref;
        this.account = str;
    }

    @Override
    public final void onClick(View view) {
        AddWebNavigationDialog fragment = this.owner;
        // The holder is read on click, so a value put into it after this listener was created is
        // the one saved.
        Ref.ObjectRef ref = siteName;
        String account = this.account;

        Editable editable = ((InputBarBindingBase) fragment.getBinding()).inputText.getText();
        if (editable == null || StringsKt.isBlank(editable)) {
            ToastUtilsKt.showContextToast(fragment.getContext(), "请输入站点名称");
        } else {
            // The save runs only once the fragment's view model has been set; otherwise an
            // uninitialized-property exception is thrown and nothing is saved or dismissed.
            if (fragment.viewModel != null) {
                WebNavigationViewModel.saveNavigation((String) ref.element,
                        String.valueOf(((InputBarBindingBase) fragment.getBinding()).inputText.getText()),
                        account);
                fragment.dismiss();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
