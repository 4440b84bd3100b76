/*
 * Shows a short toast telling the user to draw on the image whenever the attached view is clicked
 * in CutActivty.
 */
package belneza.backgroundchanger;

import android.view.View;
import android.widget.Toast;

class DrawHintClickListener implements View.OnClickListener{
    final CutActivty activity;

    DrawHintClickListener(CutActivty cutActivty) {
        super();
        this.activity = cutActivty;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(this.activity, "Draw on Image ", Toast.LENGTH_SHORT).show();
    }
}
