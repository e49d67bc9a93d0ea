/*
 * Holds paging state and two LiveData streams for a comment list. page and keyword describe the
 * current query and are changed directly by callers. loadState carries success or failure with a
 * message, and comments carries each loaded batch with its first-page and has-more flags.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jason.downloader.data.CommentChildEntity;

import java.util.ArrayList;
import java.util.List;

public final class CommentViewModel extends ViewModel {
    /**
     * Starts at 1. SearchErrorHandler checks page == 1 when it builds a failure state.
     */
    public int page = 1;

    public String keyword = "";

    public final MutableLiveData<CommentState> loadState = new MutableLiveData<>();

    public final MutableLiveData<CommentResult> comments = new MutableLiveData<>();

    public static final class CommentResult {
        public final List<CommentChildEntity> comments;

        public final boolean hasMore;

        public final boolean isFirst;

        /**
         * The list passed in is kept as the comments field.
         */
        public CommentResult(ArrayList<CommentChildEntity> arrayList, boolean z, boolean z2) {
            this.isFirst = z;
            this.hasMore = z2;
            this.comments = arrayList;
        }
    }

    public static final class CommentState {
        public final String message;

        public final boolean success;

        public CommentState(boolean z, String str) {
            this.success = z;
            this.message = str;
        }
    }
}
