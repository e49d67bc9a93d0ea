/*
 * Asks for a download link in a dialog that back presses and outside taps do not close. Text
 * changes show the clear button and enable btnNegative only for non-blank input. A throttled tap
 * on btnNegative shows a toast for blank input, or else passes the text to onUrlConfirmed and
 * closes the dialog. The edit, clear, extra and positive buttons are routed through shared click
 * dispatchers that are given this dialog.
 */
package app.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mankson.reader.R;

import ui.binding.BaseBindingView;
import app.binding.EditDialogBinding;
import app.matrix.ClickThrottle;
import app.ui.handlers.ActionClickListener2;
import app.ui.handlers.ActivityClickRouter;
import app.ui.handlers.ClickDispatcher;
import app.ui.handlers.MultiClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import app.torrent.ToastUtilsKt;

/**
 * 输入下载链接的输入框
 */
public final class UrlInputDialog extends BaseBindingView<EditDialogBinding> {
    public static final int Companion = 0;
    public static final int INITIAL_VALUE = 0;
    public Function0<Unit> onDismissAction;
    /**
     * Receives the entered text on confirm; when it is null the dialog still closes.
     */
    public Function1<? super String, Unit> onUrlConfirmed;

    public UrlInputDialog() {
        super(R.layout.layout_task_url_input_dialog);
    }

    @Override
    public final void onContentViewCreated(@NonNull View view) {
        super.onContentViewCreated(view);
        // Back presses and taps outside no longer close the dialog, so it closes through its
        // buttons or dismiss().
        setCancelable(false);
        setCancelableOnTouchOutside(false);

        ClickThrottle.setupRootView(this,
                ((EditDialogBinding) getBinding()).llRoot);

        ((EditDialogBinding) getBinding()).ibEdit.setOnClickListener(new ActivityClickRouter(4, this));

        ((EditDialogBinding) getBinding()).ibClearText.setOnClickListener(new ClickDispatcher(4, this));

        ((EditDialogBinding) getBinding()).btnExtra.setOnClickListener(new MultiClickListener(8, this));

        ((EditDialogBinding) getBinding()).btnPositive.setOnClickListener(new ActionClickListener2(5, this));

        TextView editDownload = ((EditDialogBinding) getBinding()).etInput;
        // Uses blankness alone for both the button and the clear icon, so text made only of spaces
        // hides the clear button and keeps btnNegative disabled.
        editDownload.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                boolean isBlank = s == null || StringsKt.isBlank(s);
                if (isBlank) {
                    getBinding().btnNegative.setAlpha(0.5F);
                    getBinding().btnNegative.setEnabled(false);
                    View ibClearText = getBinding().ibClearText;
                    ibClearText.setVisibility(8);
                } else {
                    getBinding().btnNegative.setAlpha(1.0F);
                    getBinding().btnNegative.setEnabled(true);
                    View ibClearText = getBinding().ibClearText;
                    ibClearText.setVisibility(0);
                }
            }
        });

        ClickThrottle.throttleClick(((EditDialogBinding) getBinding()).btnNegative
                , new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        // Reads the field at tap time; onUrlConfirmed runs before dismiss and gets
                        // the text as typed, surrounding spaces included.
                        Editable text = ((EditDialogBinding) getBinding()).etInput.getText();
                        boolean isTextEmpt = text == null || StringsKt.isBlank(text);
                        if (isTextEmpt) {
                            Context context = getContext();
                            ToastUtilsKt.showContextToastResource(context, R.string.please_input_download_url);
                        } else {
                            if (onUrlConfirmed != null) {
                                onUrlConfirmed.invoke(text.toString());
                            }
                            dismiss();
                        }
                        return Unit.INSTANCE;
                    }

                });
    }

}
