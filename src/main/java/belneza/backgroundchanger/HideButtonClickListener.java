/*
 * Hides the ImageButton passed in when the attached view is clicked; INVISIBLE keeps the button's
 * space in the layout.
 */
package belneza.backgroundchanger;

import android.view.View;
import android.widget.ImageButton;

class HideButtonClickListener implements View.OnClickListener{
    final ImageButton button;
    final EditingActivty activity;

    HideButtonClickListener(EditingActivty editingActivty, ImageButton imageButton) {
        super();
        activity=editingActivty;
        button=imageButton;
    }

    @Override
    public void onClick(View view) {
        button.setVisibility(View.INVISIBLE);
    }
}
