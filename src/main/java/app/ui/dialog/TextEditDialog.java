/*
 * Dialog with an editable text field. The constructor inflates the layout and caches the title,
 * the edit field, the buttons and the button row. The buttons keep their layout visibility until
 * setupCancelButton or setConfirmCallback, which show the button row and the matching button with
 * a fixed label and a listener built from this dialog. confirmCallback is stored in a field for
 * that confirm listener.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.downloader.coroutine.CancelClickListener;
import app.ui.handlers.DialogClickRouter;

import com.jason.uikit.views.DeletableEditText;
import com.mankson.reader.R;

import kotlin.jvm.functions.Function1;

public final class TextEditDialog extends BaseDialog {
    public static final int DEFAULT_THEME = 0;
    public Button cancelButton;
    public Button confirmButton;
    public Function1<? super String, Boolean> confirmCallback;
    public TextView titleView;
    public DeletableEditText editView;
    public View buttonLayout;

    public TextEditDialog(AppCompatActivity appCompatActivity) {
        super(appCompatActivity, R.style.DialogStyle);
        // Must run before the lookups below, or every cached view would be null.
        setContentView(R.layout.layout_text_edit_dialog);
        View titleFound = findViewById(R.id.tvTitle);
        titleView = (TextView) titleFound;
        View editFound = findViewById(R.id.editView);
        editView = (DeletableEditText) editFound;
        View confirmFound = findViewById(R.id.button1);
        confirmButton = (Button) confirmFound;
        View cancelFound = findViewById(R.id.button2);
        cancelButton = (Button) cancelFound;
        View thirdFound = findViewById(R.id.button3);
        Button button = (Button) thirdFound;
        View buttonLayoutFound = findViewById(R.id.buttonLayout);
        buttonLayout = buttonLayoutFound;
    }

    public static void setupCancelButton(TextEditDialog dialog) {
        // The button row is made visible here as well, so the cancel button shows even without a
        // confirm button.
        dialog.buttonLayout.setVisibility(View.VISIBLE);
        dialog.cancelButton.setText("取消");
        dialog.cancelButton.setVisibility(View.VISIBLE);
        // The listener is built with null and this dialog.
        dialog.cancelButton.setOnClickListener(new CancelClickListener(null, dialog, 1));
    }

    @Override
    public final void setTitle(CharSequence title) {
        // Unlike MenuDialog, this does not change the title view's visibility.
        titleView.setText(title);
    }

    @Override
    public final void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    /**
     * Takes a raw Function1 and stores it in the typed field unchecked. Calling it again replaces
     * both the callback and the button's listener.
     */
    public final void setConfirmCallback(Function1 function1) {
        confirmCallback = function1;
        buttonLayout.setVisibility(View.VISIBLE);
        confirmButton.setText("确定");
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setOnClickListener(new DialogClickRouter(6, this));
    }
}
