/*
 * Builds a comment or reply input dialog. The caller stores the reply target with setReplyTarget,
 * and onContentViewCreated then builds the hint from the target name, wires the buttons and
 * emoticon grid, adds three text watchers and loads the avatar. Each text change refreshes the
 * remaining-character counter. It also switches the send button between an active state holding a
 * fresh SendClickListener and a dimmed, disabled state with no listener. Picking an emoticon
 * inserts an image span at the cursor while the input guard is switched off. The target fields are
 * read later by SendClickListener, and onPause/onResume use imeWasVisible to restore the scroll
 * when the keyboard was open.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.drake.spannable.span.ColorSpan;
import com.mankson.reader.R;

import java.util.ArrayList;

import app.adapter.EmotionAdapter;
import app.binding.CommentInputBinding;
import app.downloader.coroutine2.EditableTextWatcher;
import app.image.ImageLoader;
import app.matrix.ClickThrottle;
import app.model.UserInfo;
import app.span.TextTypefaceSpan;
import app.util.TorrentUtils;
import app.ui.handlers.ActionObserver;
import app.ui.handlers.ActivityClickRouter;
import app.ui.handlers.ClickDispatcher;
import app.ui.handlers.DispatchObserver;
import app.ui.handlers.MultiClickListener;
import app.util.ExtensionsKt;
import app.community.CommunityRepository;
import app.viewmodel.ReplyViewModel;
import emoticon.Emoticon;
import emoticon.EmoticonRegistry;
import kotlin.Unit;
import kotlin.text.StringsKt;
import ui.binding.BaseBindingView;

/**
 * 发送段评界面
 *
 * 1.可发送段评
 * 2.可回复段评
 * 3.最多可发送300个字
 */
public final class AddCommentDialog extends BaseBindingView<CommentInputBinding> {
    public static final int Companion = 0;

    /**
     * 表情列表的适配器
     */
    public final EmotionAdapter emojiAdapter;
    /**
     * 回复目标的信息
     */
    public String parentId = "", toUserName = "", toAccount = "";

    /**
     * 为 true 时发送带 toAccount 的回复
     */
    public boolean isLocalComment;

    /**
     * 提交评论的回调
     */
    public CommentSubmitListener submitListener;

    /**
     * Created in onContentViewCreated and read by SendClickListener, which is only attached by a
     * text watcher added later in that same method, so it is set before any send can start.
     */
    public ReplyViewModel viewModel;

    /**
     * 插入表情时会暂时停用的输入监听
     */
    public final EditableTextWatcher inputGuard = new ContentWatcher(this) {
    };

    public static final int initialPosition = 0;

    public AddCommentDialog() {
        super(R.layout.layout_add_comment_dialog);
        // The emoticon list is read from the registry's current value when the dialog is
        // constructed, before any view exists.
        emojiAdapter = new EmotionAdapter((ArrayList) EmoticonRegistry.emoticons.getValue());
        // 点击表情时在光标处插入表情
        emojiAdapter.onClickObserver((position, obj, holder) -> {
            Emoticon item = (Emoticon) obj;
            Context context = requireContext();
            // The label is wrapped in a spannable and its text is replaced by a span from
            // SpanImageFactory, so the inserted text keeps the label characters but draws as an
            // icon; each emoticon therefore counts its label length toward the 300-character
            // counter.
            CharSequence emoticonText = TorrentUtils.replaceLiteral(new SpannableStringBuilder(item.label), item.label, new SpanImageFactory(context, item));
            // The guard's flag is off only for the insertion and set back right after it; the
            // change still reaches the other two watchers, so the counter and send button update.
            inputGuard.enabled = false;
            Editable editableText = ((CommentInputBinding) getBinding()).editComment.getEditableText();
            int selectionStart = ((CommentInputBinding) getBinding()).editComment.getSelectionStart();
            // Inserts at the cursor only when it lies inside the text; a cursor at the end (equal
            // to length), or -1 with no selection, falls through to append. Example: text "abc"
            // with cursor 1 and a 7-character label inserts at 1 and moves the cursor to 8; with
            // the cursor at 3 it appends and the cursor goes to 10.
            if (selectionStart >= 0 && selectionStart < editableText.length()) {
                editableText.insert(selectionStart, emoticonText);
                ((CommentInputBinding) getBinding()).editComment.setSelection(emoticonText.length() + selectionStart);
            } else {
                editableText.append(emoticonText);
                ((CommentInputBinding) getBinding()).editComment.setSelection(editableText.length());
            }
            inputGuard.enabled = true;
            return Unit.INSTANCE;
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
        // The dialog is not dismissed by back press or an outside touch; the key handler below
        // only collapses the emoticon panel.
        setCancelable(false);
        setCancelableOnTouchOutside(false);

        ClickThrottle.setupRootView(this, ((CommentInputBinding) getBinding()).llInput);

        // The view model is scoped to this dialog, and its error and selected-reply live data are
        // observed with this dialog as lifecycle owner, so updates stop when it is destroyed.
        viewModel = new ViewModelProvider(this).get(ReplyViewModel.class);
        viewModel.errorMessage.observe(this, new DispatchObserver(3, this));
        viewModel.selectedReply.observe(this, new ActionObserver(2, this));
        ((CommentInputBinding) getBinding()).ibImage.setOnClickListener(new ClickDispatcher(3, this));

        ((CommentInputBinding) getBinding()).ibClearText.setOnClickListener(new MultiClickListener(2, this));
        ((CommentInputBinding) getBinding()).editComment.setHint(TorrentUtils.replaceFirstLiteral(ExtensionsKt.replaceWithRules(getContext(), getString(R.string.reply_to_template, toUserName)), toUserName, it ->
                new TextTypefaceSpan(requireContext(), Typeface.defaultFromStyle(Typeface.BOLD))
        ));
        // The hint above is built once from toUserName: reply_to_template is formatted with the
        // name, passed through replaceWithRules, and the first occurrence of the name is set in
        // bold. So setReplyTarget must run before the view is created for the name to appear.
        // Watchers are then added in order: counter, input guard, send-button state.
        EditText editComment = ((CommentInputBinding) getBinding()).editComment;
        editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including emoticon inserts made with the guard off, so the
                // counter always tracks the current length.
                updateCharCount();
            }
        });
        editComment.addTextChangedListener(inputGuard);
        editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ((CommentInputBinding) getBinding()).ibClearText.setVisibility(s != null && s.length() != 0 ? View.VISIBLE : View.GONE);
                // The clear button shows for any non-empty text, but sending needs non-blank text.
                // Input of only spaces shows the clear button while the send button stays at half
                // alpha, disabled, with no listener. Each non-blank change installs a new
                // SendClickListener.
                if (s == null || StringsKt.isBlank(s)) {
                    ((CommentInputBinding) getBinding()).btnSend.setAlpha(0.5f);
                    ((CommentInputBinding) getBinding()).btnSend.setEnabled(false);
                    ((CommentInputBinding) getBinding()).btnSend.setOnClickListener(null);
                } else {
                    ((CommentInputBinding) getBinding()).btnSend.setAlpha(1f);
                    ((CommentInputBinding) getBinding()).btnSend.setEnabled(true);
                    ((CommentInputBinding) getBinding()).btnSend.setOnClickListener(new SendClickListener(AddCommentDialog.this));
                }
            }
        });
        /** 初始化表情布局 **/
        ((CommentInputBinding) getBinding()).rvEmotion.setAdapter(emojiAdapter);
        ((CommentInputBinding) getBinding()).ibVoice.setOnClickListener(new ActivityClickRouter(3, this));
        ((CommentInputBinding) getBinding()).editComment.setOnTouchListener((v, event) -> { ((CommentInputBinding) getBinding()).emotionLayout.setVisibility(View.GONE); return false; });
        // The key listener is installed only when a dialog exists. The touch listener above
        // returns false, so hiding the emoticon panel does not stop the EditText from handling the
        // touch itself.
        if (getDialog() != null) {
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                // Only a back key-down with the emoticon panel open is consumed: the panel is
                // hidden and the input scrolled. Every other key, and back with the panel closed,
                // returns false for default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (((CommentInputBinding) getBinding()).emotionLayout.getVisibility() == View.VISIBLE) {
                        ((CommentInputBinding) getBinding()).emotionLayout.setVisibility(View.GONE);
                        scrollToBottom();
                        return true;
                    }
                }
                return false;
            });
        }
        // A blank avatar URL loads the default avatar with ClearPlaceholder. Otherwise the icon
        // comes from the stored user info with the VIP badge rule, and nothing is loaded if that
        // info is null.
        if (StringsKt.isBlank(CommunityRepository.getAvatarUrl())) {
            ImageLoader.loadResource(((CommentInputBinding) getBinding()).ivInputIcon, R.drawable.ic_default_avatar, ClearPlaceholder.INSTANCE);
        } else {
            UserInfo userInfo = CommunityRepository.getUserInfo();
            if (userInfo != null) {
                ImageLoader.loadUrl(((CommentInputBinding) getBinding()).ivInputIcon, userInfo.icon, new VipBadgeLoader(userInfo));
            }
        }
        // Called once directly so the counter shows 300 left before the first keystroke, since the
        // watchers fire only on changes.
        updateCharCount();
        showListeners.add(new DialogShowListener(this));
    }

    /**
     * Static accessor that lets the helper classes in this package, such as SendClickListener,
     * reach the binding.
     */
    public static final CommentInputBinding bindingOf(AddCommentDialog dialog) {
        return (CommentInputBinding) dialog.getBinding();
    }

    public final void hideKeyboard() {
        // getSystemService may return null, in which case the keyboard is left as it is.
        InputMethodManager inputMethodManager = ContextCompat.getSystemService(requireContext(), android.view.inputmethod.InputMethodManager.class);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(((CommentInputBinding) getBinding()).editComment.getWindowToken(), 0);
        }
    }

    /**
     * 设置回复目标
     */
    @SuppressLint("SetTextI18n")
    public final void setReplyTarget(String parent, String name, String account, boolean isPrivate) {
        // Only stores the values. The hint reads toUserName once in onContentViewCreated, while
        // SendClickListener reads parentId, toAccount and isLocalComment on each click.
        this.parentId = parent;
        this.toUserName = name;
        this.toAccount = account;
        this.isLocalComment = isPrivate;
    }

    /**
     * Posts to the input's message queue instead of running now, so the work runs on a later pass
     * of the main loop, after the current event is handled.
     */
    public final void scrollToBottom() {
        ((CommentInputBinding) getBinding()).editComment.post(new com.google.android.exoplayer2.source.dash.ActivityActionRunnable(3, this));
    }

    public final void updateCharCount() {
        CharSequence text = ((CommentInputBinding) getBinding()).editComment.getText();
        // The remaining count is 300 minus the current length: 12 characters give 288, and the
        // digits "288" in the formatted string are then colored by replaceLiteral. Text longer
        // than 300 gives a negative number, which is formatted the same way.
        int lastCharSize = 300 - (text != null ? text.length() : 0);
        String template = getString(R.string.number_of_char_can_be_input_template, lastCharSize);
        ((CommentInputBinding) getBinding()).tvCount.setText(TorrentUtils.replaceLiteral(template, String.valueOf(lastCharSize), it ->
                new ColorSpan(requireContext())
        ));
    }

    /**
     * Set in onPause from the window insets and read in onResume; it starts false, so a first
     * resume does no scroll.
     */
    public boolean imeWasVisible;

    @Override
    public final void onPause() {
        super.onPause();
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(requireActivity().getWindow().getDecorView());
        // Null insets count as the keyboard being hidden.
        imeWasVisible = insets == null ? false : insets.isVisible(WindowInsetsCompat.Type.ime());
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (imeWasVisible) {
            scrollToBottom();
        }
    }

    /**
     * Receives the parent id, the comment text and the isLocalComment flag, matching the fields
     * stored by setReplyTarget.
     */
    public interface CommentSubmitListener {

        public void onCommentSent(String parentId, String content,boolean isLocalComment);
    }

    /**
     * The input watcher of a dialog: it applies the emoticon rules with the dialog's context.
     */
    public static class ContentWatcher extends EditableTextWatcher {
        public final AddCommentDialog outer;

        public ContentWatcher(AddCommentDialog outer) {
            this.outer = outer;
        }
    }
}
