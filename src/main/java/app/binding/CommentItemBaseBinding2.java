/*
 * Holds typed references to the seven views of a comment row: like button, avatar, content, date,
 * device name, nickname and uploader label. A subclass finds the views and hands them to the
 * constructor. The constructor only stores them, so this class binds no data itself.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jason.downloader.views.EmotionTextView;
import com.jason.uikit.views.MarqueeTextView;

public abstract class CommentItemBaseBinding2 extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnLike;

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final EmotionTextView tvContent;

    @NonNull
    public final MaterialTextView tvDate;

    @NonNull
    public final MaterialTextView tvDeviceName;

    @NonNull
    public final MarqueeTextView tvNickname;

    @NonNull
    public final MaterialTextView tvUploader;

    public CommentItemBaseBinding2(
            Object _bindingComponent,
            View _root,

            MaterialButton btn_like,
            AppCompatImageView iv_avatar,
            EmotionTextView tv_content,
            MaterialTextView tv_date,
            MaterialTextView tv_device_name,
            MarqueeTextView tv_nickname,
            MaterialTextView tv_uploader) {
        // Passes 0 as the count of observed local fields, because this binding tracks no
        // observable data and only holds its views.
        super(_bindingComponent, _root, 0);
        btnLike = btn_like;
        ivAvatar = iv_avatar;
        tvContent = tv_content;
        tvDate = tv_date;
        tvDeviceName = tv_device_name;
        tvNickname = tv_nickname;
        tvUploader = tv_uploader;
    }
}
