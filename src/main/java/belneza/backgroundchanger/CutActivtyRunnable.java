/*
 * Runnable that calls finishCrop on the CutActivty it was built with whenever it is run or posted.
 */
package belneza.backgroundchanger;

class CutActivtyRunnable implements Runnable{
    final CutActivty activity;

    CutActivtyRunnable(CutActivty cutActivty) {
        super();
        this.activity = cutActivty;
    }

    @Override
    public void run() {
        activity.finishCrop();
    }
}
