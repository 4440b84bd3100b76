/*
 * Opens a BubbleInputDialog on a plain Robolectric activity for a BubbleItem, then types through
 * its input field. The tests submit either with the done view or with the IME Done action and
 * check the counter text and colour, the toast, whether the dialog stays open, and what reaches
 * the callback. @Before wires a callback that records its arguments into fields, so a test can
 * tell whether a submit happened and with what.
 */
package belneza.backgroundchanger.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import belneza.background.changer.R;

@RunWith(RobolectricTestRunner.class)
public class BubbleInputDialogTest {

    private Activity activity;
    private BubbleInputDialog dialog;
    private View doneItem;
    /**
     * doneItem and doneText stay null until the callback runs, so assertNull(doneText) shows that
     * nothing was submitted.
     */
    private String doneText;

    @Before
    public void openOnABubble() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new BubbleInputDialog(activity);
        dialog.setCallback((item, text) -> {
            doneItem = item;
            doneText = text;
        });
    }

    /**
     * Sets the bubble's text and attaches it to the dialog before showing it. The field's content
     * is then taken from this bubble.
     */
    private BubbleItem bubble(String text) {
        BubbleItem item = new BubbleItem(activity);
        item.setText(text);
        dialog.setItem(item);
        dialog.show();
        return item;
    }

    @Test
    public void editsTheBubblesTextAndHandsItBack() {
        BubbleItem item = bubble("Hello");
        assertEquals("Hello", dialog.inputField.getText().toString());
        // The cursor starts at the end of the text, which is 5 for "Hello".
        assertEquals(5, dialog.inputField.getSelectionStart());

        dialog.inputField.setText("Hello there");
        // 11 Latin characters leave 27, while 35 Hangul syllables below leave -2. A plain limit
        // minus the length cannot give both, so the counter does not count one per character.
        assertEquals("27", dialog.countText.getText().toString());
        // The counter stays grey while the text is within the limit.
        assertEquals(activity.getColor(R.color.grey_8b8b8b), dialog.countText.getCurrentTextColor());
        dialog.findViewById(R.id.tv_action_done).performClick();
        assertFalse(dialog.isShowing());
        assertSame(item, doneItem);
        assertEquals("Hello there", doneText);
    }

    @Test
    public void textOverTheLimitTurnsRedAndIsNotSubmitted() {
        bubble("Hello");
        // This string is 35 Hangul syllables, enough to go past the limit.
        dialog.inputField.setText("가나다라마바사아자차카타파하가나다라마바사아자차카타파하가나다라마바사");
        assertEquals("-2", dialog.countText.getText().toString());
        assertEquals(activity.getColor(R.color.red_e73a3d), dialog.countText.getCurrentTextColor());
        // An over-limit Done only shows the toast. The dialog stays open and the callback is not
        // called.
        dialog.inputField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(activity.getString(R.string.over_text_limit), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(doneText);

        // Three syllables are within the limit, so the same IME action now closes the dialog and
        // hands the text back.
        dialog.inputField.setText("가나다");
        dialog.inputField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(dialog.isShowing());
        assertEquals("가나다", doneText);
    }

    @Test
    public void aBubbleShowingTheHintStartsEmptyAndGivesEmptyText() {
        // A bubble whose text equals the hint opens with an empty field and hands back "" instead
        // of the hint.
        bubble(activity.getString(R.string.double_click_input_text));
        assertEquals("", dialog.inputField.getText().toString());
        dialog.findViewById(R.id.tv_action_done).performClick();
        assertEquals("", doneText);
    }
}
