/*
 * Holds the views of one comment entry as final fields assigned once in the constructor: avatar,
 * name, content, reply and like buttons, and a child comments view. Subclasses locate the views
 * and pass them in; this class only stores them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jason.downloader.views.ChildCommentsView;
import com.jason.downloader.views.EmotionTextView;
import com.jason.uikit.views.MarqueeTextView;

public abstract class CommentItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton replyButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ChildCommentsView childComments;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final EmotionTextView contentText;

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final MaterialTextView typeText;

    @NonNull
    public final MarqueeTextView titleText;

    @NonNull
    public final MaterialTextView tvShowMoreChildren;

    @NonNull
    public final MaterialTextView countText;

    @NonNull
    public final MaterialButton likeButton;

    /**
     * Views bind by position only. Swapping two arguments of the same type, such as two of the
     * four MaterialTextView ones or the two buttons, still compiles and stores the views in the
     * wrong fields.
     */
    public CommentItemBaseBinding(Object bindingComponent, View root, MaterialButton replyButton, LinearLayout container, ChildCommentsView childComments, AppCompatImageView avatar, EmotionTextView contentText, MaterialTextView nameText, MaterialTextView typeText, MarqueeTextView titleText, MaterialTextView dateText, MaterialTextView countText, MaterialButton likeButton) {
        // A local field count of 0 means no observable data is registered.
        super(bindingComponent, root, 0);
        this.replyButton = replyButton;
        this.container = container;
        this.childComments = childComments;
        this.avatar = avatar;
        this.contentText = contentText;
        this.nameText = nameText;
        this.typeText = typeText;
        this.titleText = titleText;
        // Stores the ninth view argument, named dateText, so subclasses must pass the view meant
        // for tvShowMoreChildren in that position.
        this.tvShowMoreChildren = dateText;
        this.countText = countText;
        this.likeButton = likeButton;
    }

}
