/*
 * Activity result callback shared by two fragments, with type choosing how the result is read.
 * Type 0 treats the result as a List delivered to an AvatarSheet. When the list has entries, it
 * launches AvatarListCoroutine on Dispatchers.IO in the sheet's lifecycle scope. Any other type
 * treats the result as an Integer for ArticlesFragment and auto-refreshes its refresh layout only
 * when the value is 1001.
 */
package app.dialog;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import app.binding.CommunityBinding;
import app.downloader.coroutine.ArticlesFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import ui.binding.BaseBindingFragment;

import java.util.List;

public final class FragmentResultCallback implements ActivityResultCallback {
    public final int type;
    public final Fragment fragment;

    public FragmentResultCallback(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int type = this.type;
        if (type == 0) {
            AvatarSheet sheet = (AvatarSheet) this.fragment;
            List list = (List) obj;
            int index = AvatarSheet.unusedIndex;
            Intrinsics.checkNotNullParameter(sheet, "this$0");
            Intrinsics.checkNotNullExpressionValue(list, "it");
            // An empty list starts no coroutine.
            if (!list.isEmpty()) {
                // Launching in the sheet's lifecycleScope ties the work to the sheet's lifecycle,
                // so it is cancelled when that lifecycle is destroyed.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(sheet), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AvatarListCoroutine(sheet, list, null));
            }
        } else {
            BaseBindingFragment baseBindingFragment = (ArticlesFragment) this.fragment;
            Integer num = (Integer) obj;
            int defaultIndex = ArticlesFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(baseBindingFragment, "this$0");
            // A null result or any value other than 1001 leaves the list as it is.
            if (num != null && num.intValue() == 1001) {
                ((CommunityBinding) baseBindingFragment.getBinding()).refreshLayout.autoRefresh();
            }
        }
    }
}
