package belneza.backgroundchanger;

import android.content.Intent;

class OpenFolderRunnable implements Runnable {

    final HomeActivity activity;

    OpenFolderRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Intent intent = new Intent(this.activity, FolderActivity.class);
        // Starts the folder screen without finishing home, so home stays in the back stack.
        this.activity.startActivity(intent);
    }
}
