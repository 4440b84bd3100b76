/*
 * Forwards a click on whichever view it is attached to into CutActivty.showCropView, holding only
 * the activity for that call.
 */
package belneza.backgroundchanger;

import android.view.View;

class CutActivtyClickListener implements View.OnClickListener{
    final  CutActivty activity;

    CutActivtyClickListener(CutActivty cutActivty) {
        super();
        this.activity = cutActivty;
    }

    @Override
    public void onClick(View view) {
        activity.showCropView();
    }
}
