/*
 * Holds a paged reply list. loadReplies starts a network request scope on the IO dispatcher for a
 * given id and attaches ReplyLoadErrorHandler as its failure path, while reload resets paging and
 * loads again. Results come back through replies as ReplyResult batches, failures through
 * loadState, and a chosen reply through selectedReply. page is shared mutable state that the error
 * handler can step back.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ScopeKt;
import androidx.lifecycle.ViewModel;

import app.model.ArticleItem;

import java.util.ArrayList;
import java.util.List;

public final class ReplyViewModel extends ViewModel {
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<ReplyItem> selectedReply = new MutableLiveData<>();

    public MutableLiveData<ReplyState> loadState = new MutableLiveData<>();
    public MutableLiveData<ReplyResult> replies = new MutableLiveData<>();

    /**
     * Starts at 1. ReplyLoadErrorHandler may decrement it when a load fails.
     */
    public int page = 1;

    public static final class ReplyItem {
        public final String name;
        public final String text;

        public ReplyItem(String str, String str2) {
            this.name = str;
            this.text = str2;
        }
    }

    public static final class ReplyResult {
        public final List<ArticleItem> items;
        public final boolean isFirst;
        public final boolean hasMore;

        public ReplyResult(ArrayList<ArticleItem> arrayList, boolean z, boolean z2) {
            this.isFirst = z;
            this.hasMore = z2;
            this.items = arrayList;
        }
    }

    public static final class ReplyState {

        public final boolean refresh;

        public ReplyState(boolean z, String str) {
            this.refresh = z;
        }
    }

    /**
     * The first flag becomes the refresh value of a failure state. The second decides whether page
     * is decremented on failure.
     */
    public final void loadReplies(String str, boolean z, boolean z2) {
        // The request body gets the id and both flags, and runs on the IO dispatcher inside a
        // scope tied to this view model.
        com.drake.net.scope.AndroidScope scope = ScopeKt.scopeNetLife(this, kotlinx.coroutines.Dispatchers.getIO(), new GetCommentsCoroutine(str, this, z, z2)::invoke);
        scope.getClass();
        // Failures in the request go to this handler, which is built with the same two flags as
        // the request.
        scope.catchBlock = new ReplyLoadErrorHandler(z, this, z2);
    }

    public final void reload(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "id");
        // page is reset before loading so the first page is fetched. Passing false as the second
        // flag means a failed reload leaves page at 1 instead of dropping it to 0.
        this.page = 1;
        loadReplies(str, true, false);
    }


}
