/*
 * Keeps final references to the twelve views of a post row: an avatar and cover image, several
 * text views, a resource container with its ResourceView, and three Material buttons. A subclass
 * finds each view in the inflated root and passes it in. The base class observes no fields, so the
 * row's content is set through these references.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jason.downloader.views.EmotionTextView;
import com.jason.downloader.views.ResourceView;
import com.jason.uikit.views.MarqueeTextView;
import com.jason.uikit.views.ScaleImageView;

public abstract class PostItemBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton btnComments;

  @NonNull
  public final MaterialButton btnLike;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final ScaleImageView cover;

  @NonNull
  public final LinearLayout resourceLayout;

  @NonNull
  public final ResourceView resourceList;

  /**
   * This field is a MaterialButton, not a text view, so code that fills in the date works through
   * the button API.
   */
  @NonNull
  public final MaterialButton date;

  @NonNull
  public final MaterialTextView deviceName;

  @NonNull
  public final MaterialTextView nameText;

  /**
   * The nickname is held as a MarqueeTextView and the summary as an EmotionTextView, so setting
   * their text goes through those types.
   */
  @NonNull
  public final MarqueeTextView nickname;

  @NonNull
  public final MaterialTextView sticky;

  @NonNull
  public final EmotionTextView summary;

  /**
   * Parameter order is buttons and images first and text views last; a subclass must pass its
   * slots in exactly this order, whatever order the ids have in the layout.
   */
  public PostItemBinding(Object _bindingComponent, @NonNull View _root,
      @NonNull MaterialButton btnComments, @NonNull MaterialButton btnLike,
      @NonNull AppCompatImageView avatar, @NonNull ScaleImageView cover,
      @NonNull LinearLayout resourceLayout, @NonNull ResourceView resourceList,
      @NonNull MaterialButton date, @NonNull MaterialTextView deviceName,
      @NonNull MaterialTextView nameText, @NonNull MarqueeTextView nickname,
      @NonNull MaterialTextView sticky, @NonNull EmotionTextView summary) {
    // A local field count of 0 means no observable value is registered for this row.
    super(_bindingComponent, _root, 0);
    this.btnComments = btnComments;
    this.btnLike = btnLike;
    this.avatar = avatar;
    this.cover = cover;
    this.resourceLayout = resourceLayout;
    this.resourceList = resourceList;
    this.date = date;
    this.deviceName = deviceName;
    this.nameText = nameText;
    this.nickname = nickname;
    this.sticky = sticky;
    this.summary = summary;
  }
}
