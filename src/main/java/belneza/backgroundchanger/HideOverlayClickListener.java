/*
 * On click, makes CutActivty's closeLayout INVISIBLE, so it stops drawing but keeps its place in
 * the layout.
 */
package belneza.backgroundchanger;

import android.view.View;

class HideOverlayClickListener implements View.OnClickListener{
    final CutActivty activity;

    HideOverlayClickListener(CutActivty cutActivty) {
       super();
        this.activity = cutActivty;
    }

    @Override
    public void onClick(View view) {
        activity.closeLayout.setVisibility(View.INVISIBLE);
    }
}
