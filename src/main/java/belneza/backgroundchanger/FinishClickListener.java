package belneza.backgroundchanger;

import android.view.View;

/**
 * Closes the editing activity on click and does nothing else.
 */
class FinishClickListener implements View.OnClickListener {

    final EditingActivty activity;

    FinishClickListener(EditingActivty activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
