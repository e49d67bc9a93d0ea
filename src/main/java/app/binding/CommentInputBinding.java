/*
 * Holds the comment input panel's views as public final fields for a subclass that maps them from
 * a layout. The constructor copies each of its ten view arguments into one field and tracks no
 * observable fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CommentInputBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSend;
    @NonNull
    public final com.jason.downloader.views.EmotionEditText editComment;
    @NonNull
    public final android.widget.ImageButton ibClearText;
    @NonNull
    public final android.widget.ImageButton ibImage;
    @NonNull
    public final android.widget.ImageButton ibVoice;
    @NonNull
    public final android.widget.ImageView ivInputIcon;
    @NonNull
    public final android.widget.LinearLayout llInput;
    @NonNull
    public final androidx.core.widget.NestedScrollView emotionLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEmotion;
    @NonNull
    public final android.widget.TextView tvCount;
    /**
     * Constructor
     */
    public CommentInputBinding(Object bindingComponent, View rootView, com.google.android.material.button.MaterialButton btnSend
        , android.widget.LinearLayout llInput
        , com.jason.downloader.views.EmotionEditText etContent
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.ImageButton ibEmoji
        , android.widget.ImageButton ibImage
        , android.widget.ImageButton ibVoice
        , android.widget.ImageView ivIcon
        , androidx.recyclerview.widget.RecyclerView rvEmotion
        , android.widget.TextView tvCount
        ) {
        // The 0 tells ViewDataBinding to allocate no local observable field slots.
        super(bindingComponent, rootView, 0);
        // views
        this.btnSend = btnSend;
        // Parameter and field names differ in several places, so match them by position: etContent
        // is stored as editComment.
        this.editComment = etContent;
        // The ibEmoji argument lands in ibClearText, and callers reach that button only under the
        // field name.
        this.ibClearText = ibEmoji;
        this.ibImage = ibImage;
        this.ibVoice = ibVoice;
        this.ivInputIcon = ivIcon;
        this.llInput = llInput;
        // scrollView is kept as emotionLayout, just as ivIcon above is kept as ivInputIcon.
        this.emotionLayout = scrollView;
        this.rvEmotion = rvEmotion;
        this.tvCount = tvCount;
    }
}
