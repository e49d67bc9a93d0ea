package app.dialog;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import app.binding.CommunityBinding;
import app.downloader.coroutine.ArticlesFragment;

import i6.Intrinsics;

import q6.Dispatchers;

import ui.binding.BaseBindingFragment;

import java.util.List;

/**
 * type 0: AvatarSheet receives a List result. Any other type: ArticlesFragment receives an Integer
 * result.
 */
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
            Intrinsics.e(sheet, "this$0");
            Intrinsics.d(list, "it");
            // An empty list starts no coroutine.
            if (!list.isEmpty()) {
                a2.b_2.j(LifecycleOwnerKt.getLifecycleScope(sheet), Dispatchers.b, 0, new AvatarListCoroutine(sheet, list, null), 2);
            }
        } else {
            BaseBindingFragment baseBindingFragment = (ArticlesFragment) this.fragment;
            Integer num = (Integer) obj;
            int defaultIndex = ArticlesFragment.DEFAULT_INDEX;
            Intrinsics.e(baseBindingFragment, "this$0");
            // Only the code 1001 refreshes the list. A null result or any other code is ignored.
            if (num != null && num.intValue() == 1001) {
                ((CommunityBinding) baseBindingFragment.getBinding()).refreshLayout.h();
            }
        }
    }
}
