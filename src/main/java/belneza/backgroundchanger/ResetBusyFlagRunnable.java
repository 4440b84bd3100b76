/*
 * Clears the home activity's busy flag when run.
 */
package belneza.backgroundchanger;

class ResetBusyFlagRunnable implements Runnable {

    final HomeActivity activity;

    ResetBusyFlagRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.busy = false;
    }
}
