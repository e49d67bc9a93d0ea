/*
 * A reusable single-field text prompt. Callers store the title, hint, line limits, input type and
 * confirm label in the fragment arguments, and onContentViewCreated copies each value that is
 * present onto the views. The throttled confirm button is enabled only while the text is
 * non-blank; a blank tap shows a toast, and otherwise inputValidator decides whether the dialog
 * closes. A paste button puts the first clipboard item into the field. The setters write into
 * getArguments, so they do nothing when no arguments Bundle is set, and changes made after the
 * view exists are not applied.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.mankson.reader.R;

import ui.binding.BaseBindingView;
import app.binding.DownloadFormBindingBase;
import app.matrix.ClickThrottle;
import app.ui.handlers.ClickActionDispatcherAlt;
import app.ui.handlers.PublishPageClickRouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import app.torrent.ToastUtilsKt;

/**
 * 获取文本内容的输入框
 */
public final class TextInputDialog extends BaseBindingView<DownloadFormBindingBase> {
    public static final int INITIAL_VALUE = 0;
    /**
     * Called with the text on confirm: true dismisses the dialog and false keeps it open; while it
     * is null the confirm button never closes the dialog.
     */
    public Function1<? super String, Boolean> inputValidator;

    public TextInputDialog() {
        super(R.layout.layout_text_input_dialog);
    }

    @Override
    public final void onContentViewCreated(@NonNull View view) {
        super.onContentViewCreated(view);
        ClickThrottle.setupRootView(this,
                ((DownloadFormBindingBase) getBinding()).contentLayout);

        ((DownloadFormBindingBase) getBinding()).scanButton.setOnClickListener(new ClickActionDispatcherAlt(3, this));

        ((DownloadFormBindingBase) getBinding()).ibClearText.setOnClickListener(new PublishPageClickRouter(7, this));

        ((DownloadFormBindingBase) getBinding()).clipboardButton.setOnClickListener(
                v -> { android.content.ClipData clip = ((android.content.ClipboardManager) requireContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip(); if (clip != null && clip.getItemCount() > 0) getBinding().editContent.setText(clip.getItemAt(0).coerceToText(requireContext())); });

        // Keeps the clear button and the confirm button in step with the field's text.
        TextView editContent = ((DownloadFormBindingBase) getBinding()).editContent;
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                View ibClearText = getBinding().ibClearText;
                // The clear button follows emptiness and the confirm button follows blankness: for
                // "  " the length is 2, so i is 0 and the clear button shows, yet isBlank is true,
                // so confirm is dimmed to 0.5 alpha and disabled.
                int i = (editable == null || editable.length() == 0) ? 1 : 0;
                ibClearText.setVisibility((i ^ 1) != 0 ? View.VISIBLE : View.GONE);
                boolean isBlank = editable == null || StringsKt.isBlank(editable);
                if (isBlank) {
                    getBinding().downloadButton.setAlpha(0.5F);
                    getBinding().downloadButton.setEnabled(false);
                } else {
                    getBinding().downloadButton.setAlpha(1.0F);
                    getBinding().downloadButton.setEnabled(true);
                }
            }
        });

        // Checks blankness again at tap time; blank text gives a toast and never reaches
        // inputValidator.
        ClickThrottle.throttleClick(((DownloadFormBindingBase) getBinding()).downloadButton
                , new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        Editable text = ((DownloadFormBindingBase) getBinding()).editContent.getText();
                        boolean isBlank = text == null || StringsKt.isBlank(text);
                        if (isBlank) {
                            ToastUtilsKt.showContextToastResource(getContext(), R.string.please_input_text);
                        } else if (inputValidator != null
                                && inputValidator.invoke(text.toString())) {
                            dismiss();
                        }
                        return Unit.INSTANCE;
                    }

                });

        // Each option is applied only when present, and each key here has to match the key written
        // by the setters below.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String title = arguments.getString("title");
            if (title != null) {
                ((DownloadFormBindingBase) getBinding()).titleText.setText(title);
            }
        }

        arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 for a missing key, so a missing key and 0 both leave the layout's
            // line limit unchanged.
            int maxLines = arguments.getInt("maxLines");
            if (maxLines > 0) {
                ((DownloadFormBindingBase) getBinding()).editContent.setMaxLines(maxLines);
            }
        }

        arguments = getArguments();
        if (arguments != null) {
            int minLines = arguments.getInt("minLines");
            if (minLines > 0) {
                ((DownloadFormBindingBase) getBinding()).editContent.setMinLines(minLines);
            }
        }

        arguments = getArguments();
        if (arguments != null) {
            String contentHint = arguments.getString("contentHint");
            if (contentHint != null) {
                ((DownloadFormBindingBase) getBinding()).editContent.setHint(contentHint);
            }
        }

        arguments = getArguments();
        if (arguments != null) {
            String downloadButtonText = arguments.getString("confirmButtonText");
            if (downloadButtonText != null) {
                ((DownloadFormBindingBase) getBinding()).downloadButton.setText(downloadButtonText);
            }
        }

        arguments = getArguments();
        if (arguments != null) {
            // The default is -1 because 0 is itself a valid input type (TYPE_NULL), so -1 is the
            // only way to tell that the key is missing.
            int inputType = arguments.getInt("inputType", -1);
            if (inputType != -1) {
                ((DownloadFormBindingBase) getBinding()).editContent.setInputType(inputType);
            }
        }
    }

    /**
     * Writes into the existing arguments, so without a Bundle from setArguments the hint is
     * dropped.
     */
    public final void setContentHint(String text) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putString("contentHint", text);
        }
    }

    /**
     * Single-line or multi-line text input; like the other options it is read when the view is
     * created.
     */
    public final void setMultiLine(boolean multiLine) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The multi-line flag added to TYPE_CLASS_TEXT lets the field accept newlines;
            // TYPE_CLASS_TEXT alone keeps it single-line.
            arguments.putInt("inputType", multiLine
                    ? android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    : android.text.InputType.TYPE_CLASS_TEXT);
        }
    }

    public final void setTitle(String text) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putString("title", text);
        }
    }

    /**
     * Resolves the string right away through the given activity and stores the text, not the
     * resource id.
     */
    public final void setTitleRes(@NonNull AppCompatActivity context, @StringRes int text) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putString("title", context.getString(text));
        }
    }

    public final void setContentHintRes(@NonNull AppCompatActivity context, @StringRes int text) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putString("contentHint", context.getString(text));
        }
    }

    /**
     * Always replaces inputValidator, even with null, and a null validator leaves the confirm
     * button unable to dismiss.
     */
    public final void setConfirmButton(@NonNull Context context, @StringRes int text, Function1<? super String, Boolean> action) {
        this.inputValidator = action;

        // -1 表示不修改确认按钮文字
        if (text != -1) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                arguments.putString("confirmButtonText", context.getString(text));
            }
        }
    }
}
