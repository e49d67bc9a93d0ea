/*
 * Bottom-sheet text dialog with a title, a message and up to three buttons. Setters store the
 * texts, or string-resource ids, in the arguments bundle and keep the click callbacks in fields.
 * onContentViewCreated reads the bundle once and shows only the parts that were set. Each part has
 * a text key and a resource key, and the resource key is checked second. So when both are set the
 * resource wins, and for buttons the resource branch also replaces the click listener.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import app.ui.handlers.ActionClickListener2;
import app.ui.handlers.ClickActionDispatcher;
import app.ui.handlers.ClickActionDispatcherAlt;
import app.ui.handlers.ClickDispatcher;
import app.ui.handlers.MultiClickListener;
import app.ui.handlers.PublishPageClickRouter;

import com.google.android.material.button.MaterialButton;
import com.mankson.reader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class BottomTextDialog extends app.ui.dialog.BaseBottomSheetDialog {
    public static final int Companion = 0;
    public static final int DEFAULT_THEME3 = 0;
    public static final int DEFAULT_THEME = 0;
    /**
     * Callbacks are kept as fields, not in the arguments bundle, so they exist only on this
     * instance.
     */
    public Function0<Unit> negativeCallback;
    public Function0<Unit> neutralCallback;
    public Function0<Unit> positiveCallback;

    @Override
    public final void onContentViewCreated(View view) {
        // The handle is shown only when "showHandler" is true, and TextSheetCallback then tracks
        // its state while the sheet slides.
        if (requireArguments().getBoolean("showHandler", false)) {
            View handlerView = view.findViewById(R.id.ivHandler);
            if (handlerView != null) {
                handlerView.setVisibility(0);
                getBehavior().addBottomSheetCallback(new TextSheetCallback(handlerView));
            }
        }

        View closeButton = view.findViewById(R.id.ibClose);
        if (closeButton != null) {
            // 0 means VISIBLE and 8 means GONE; the button stays hidden unless "showCloseButton"
            // was stored.
            closeButton.setVisibility(requireArguments().getBoolean("showCloseButton", false) ? 0 : 8);
            closeButton.setOnClickListener(new ClickDispatcher(8, this));
        }
        TextView titleView = (TextView) view.findViewById(R.id.tvTitle);
        if (titleView != null) {
            String string = requireArguments().getString("title", "");
            // A blank title leaves the title row as the layout defines it.
            if (!StringsKt.isBlank(string)) {
                titleView.setText(string);
                View titleLayout = view.findViewById(R.id.titleLayout);
                if (titleLayout != null) {
                    titleLayout.setVisibility(0);
                }
            }

            // Applied after the text title, so setTitleRes wins over setTitle when both were
            // called.
            int titleRes = requireArguments().getInt("titleRes", -1);
            if (titleRes != -1) {
                titleView.setText(titleRes);
                View titleLayout = view.findViewById(R.id.titleLayout);
                if (titleLayout != null) {
                    titleLayout.setVisibility(0);
                }
            }
        }

        TextView contentView = (TextView) view.findViewById(R.id.tvContent);
        if (contentView != null) {
            // getCharSequence returns null when setMessage was never called, and the content view
            // then keeps its layout visibility.
            CharSequence message = requireArguments().getCharSequence("message");
            if (message != null) {
                contentView.setText(message);
                contentView.setVisibility(0);
            }

            // A "messageId" resource overrides the text message, because it is set second.
            int messageRes = requireArguments().getInt("messageId", -1);
            if (messageRes != -1) {
                contentView.setText(messageRes);
                contentView.setVisibility(0);
            }
        }

        CharSequence positiveText = requireArguments().getCharSequence("positive");
        // Unlike the title and content views, the button is used without a null check, so the
        // layout must contain btnPositive.
        if (positiveText != null) {
            MaterialButton button = (MaterialButton) view.findViewById(R.id.btnPositive);
            button.setText(positiveText);
            button.setVisibility(0);
            button.setOnClickListener(new MultiClickListener(11, this));
        }

        CharSequence negativeText = requireArguments().getCharSequence("negative");
        // Stored by setNegativeButton; a later "negativeId" branch can override both the label and
        // the listener.
        if (negativeText != null) {
            MaterialButton negativeButton = (MaterialButton) view.findViewById(R.id.btnNegative);
            negativeButton.setText(negativeText);
            negativeButton.setVisibility(0);
            negativeButton.setOnClickListener(new ActionClickListener2(8, this));
        }

        CharSequence neutralText = requireArguments().getCharSequence("neutral");
        // Shown only if a "neutral" text is present in the bundle.
        if (neutralText != null) {
            MaterialButton neutralButton = (MaterialButton) view.findViewById(R.id.btnNeutral);
            neutralButton.setText(neutralText);
            neutralButton.setVisibility(0);
            neutralButton.setOnClickListener(new ClickActionDispatcher(10, this));
        }

        int positiveRes = requireArguments().getInt("positiveId", -1);
        // Stored by setPositiveButtonRes. It comes after the text branch, so it replaces both the
        // label and the listener set there.
        if (positiveRes != -1) {
            MaterialButton positiveResButton = (MaterialButton) view.findViewById(R.id.btnPositive);
            positiveResButton.setText(positiveRes);
            positiveResButton.setVisibility(0);
            positiveResButton.setOnClickListener(new ClickActionDispatcherAlt(6, this));
        }

        int negativeRes = requireArguments().getInt("negativeId", -1);
        // setDefaultNegativeButton stores R.string.cancel here. If setNegativeButton was also
        // called, the cancel resource is the label shown, and negativeCallback holds whichever
        // callback was set last.
        if (negativeRes != -1) {
            MaterialButton negativeResButton = (MaterialButton) view.findViewById(R.id.btnNegative);
            negativeResButton.setText(negativeRes);
            negativeResButton.setVisibility(0);
            negativeResButton.setOnClickListener(new PublishPageClickRouter(11, this));
        }

        int neutralRes = requireArguments().getInt("neutralId", -1);
        // The neutral resource branch attaches the same listener type as the text branch.
        if (neutralRes != -1) {
            MaterialButton neutralResButton = (MaterialButton) view.findViewById(R.id.btnNeutral);
            neutralResButton.setText(neutralRes);
            neutralResButton.setVisibility(0);
            neutralResButton.setOnClickListener(new ClickActionDispatcher(10, this));
        }
    }

    public final void setNegativeButton(String text, Function0<Unit> listener) {
        // Stored as a text label; "negativeId" takes precedence if it is also set.
        requireArguments().putCharSequence("negative", text);
        negativeCallback = listener;
    }

    public final void setDefaultNegativeButton(Function0<Unit> callback) {
        // Uses the app's cancel string resource rather than a caller-supplied text.
        requireArguments().putInt("negativeId", R.string.cancel);
        negativeCallback = callback;
    }

    public final void setMessage(CharSequence message) {
        // Shown only if the layout has tvContent; a "messageId" resource would replace it.
        requireArguments().putCharSequence("message", message);
    }

    public final void setTitle(String title) {
        requireArguments().putString("title", title);
    }

    public final void setTitleRes(@StringRes int titleRes) {
        // Wins over setTitle, because it is applied second.
        requireArguments().putInt("titleRes", titleRes);
    }

    public BottomTextDialog() {
        super(R.layout.layout_bottom_text_dialog);
        // Must be set before onCreateDialog picks the style.
        this.useNoBackground = true;
    }

    public final void setPositiveButtonRes(@StringRes int textRes, Function0<Unit> listener) {
        // A resource label overrides any positive text label, and the callback from whichever
        // setter ran last is kept.
        requireArguments().putInt("positiveId", textRes);
        positiveCallback = listener;
    }

    public final void setPositiveButton(String text, Function0<Unit> listener) {
        // Overridden by setPositiveButtonRes when both are used.
        requireArguments().putCharSequence("positive", text);
        positiveCallback = listener;
    }
}
