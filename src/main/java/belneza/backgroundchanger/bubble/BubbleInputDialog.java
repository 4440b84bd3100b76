/*
 * Translucent, title-less dialog for editing a bubble's text. initViews wires a text watcher that
 * keeps a remaining-units count, and both the keyboard's done action and the done label call
 * submit. submit refuses text over the limit with a toast; otherwise it dismisses and passes the
 * item and text to the callback. The keyboard is toggled half a second after show and hidden
 * before dismiss.
 */
package belneza.backgroundchanger.bubble;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import belneza.background.changer.R;

public class BubbleInputDialog extends Dialog {

    EditText inputField;
    TextView countText;
    Context context;
    /**
     * The limit is in weighted units, where characters 1 to 126 count half: 66 such characters
     * weigh 33 and fit, while 67 weigh 33.5, round to 34 and do not.
     */
    static final int MAX_LENGTH = 33;
    private final String hintText;
    private BubbleInputCallback callback;
    private BubbleItem item;
    private TextView doneText;

    public BubbleInputDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        // setItem compares against this placeholder, so a bubble still showing it opens with an
        // empty field.
        hintText = context.getString(R.string.double_click_input_text);
        initViews();
    }

    public BubbleInputDialog(Context context, BubbleItem item) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        this.hintText = context.getString(R.string.double_click_input_text);
        this.item = item;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.view_input_dialog);
        this.doneText = (TextView) findViewById(R.id.tv_action_done);
        this.inputField = (EditText) findViewById(R.id.et_bubble_input);
        this.countText = (TextView) findViewById(R.id.tv_show_count);
        this.inputField.addTextChangedListener(new BubbleTextWatcher(this));
        this.inputField.setOnEditorActionListener(new BubbleEditorActionListener(this));
        this.doneText.setOnClickListener(new BubbleDoneClickListener(this));
    }

    final void submit() {
        // countText holds MAX_LENGTH minus the weighted length, as the watcher sets it, so a
        // negative value means over the limit: 34 units shows -1 and blocks the submit.
        if (Integer.valueOf(this.countText.getText().toString()).intValue() < 0) {
            Toast.makeText(this.context, this.context.getString(R.string.over_text_limit), Toast.LENGTH_SHORT).show();
            return;
        }
        dismiss();
        if (this.callback != null) {
            String inputText;
            // Null or empty field text becomes an empty string, so the callback never receives
            // null text.
            if (TextUtils.isEmpty(this.inputField.getText())) {
                inputText = "";
            } else {
                inputText = this.inputField.getText().toString();
            }
            // item is null when the one-argument constructor was used and setItem was never
            // called.
            this.callback.onInputDone(this.item, inputText);
        }

    }

    public void setCallback(BubbleInputCallback callback) {
        this.callback = callback;
    }

    public void setItem(BubbleItem item) {
        this.item = item;
        if (hintText.equals(item.getText())) {
            this.inputField.setText("");
            return;
        }
        this.inputField.setText(item.getText());
        this.inputField.setSelection(item.getText().length());
    }

    @Override
    public void dismiss() {
        // The soft keyboard is hidden while the window, and so its token, is still there.
        ((InputMethodManager) this.inputField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.inputField.getWindowToken(), 0);
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        new Handler().postDelayed(new BubbleShowKeyboardRunnable(this), 500);
    }
}
