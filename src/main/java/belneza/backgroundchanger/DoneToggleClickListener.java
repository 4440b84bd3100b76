package belneza.backgroundchanger;

import android.view.View;

class DoneToggleClickListener implements View.OnClickListener {

    final DoneActivity activity;

    DoneToggleClickListener(DoneActivity doneActivity) {
        super();
       this.activity = doneActivity;
    }

    @Override
    public void onClick(View view) {
        // When d() returns true, this click goes to e() and the activity stays open.
        if (this.activity.adView.d()) {
            this.activity.adView.e();
            return;
        }
        activity.closeActivity();
        return;
    }
}
