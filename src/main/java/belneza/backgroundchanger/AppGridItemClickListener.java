/*
 * Tap handler of the home screen's app grid. The tapped position indexes HomeActivity.appItems,
 * and the store intent is started from the task's activity, so the grid must list the apps in the
 * same order as that list.
 */
package belneza.backgroundchanger;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class AppGridItemClickListener implements AdapterView.OnItemClickListener {
    final LoadAppsTask task;

    AppGridItemClickListener(LoadAppsTask task) {
        this.task = task;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Opens the store page of the tapped app; appItems holds the package names.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + HomeActivity.appItems.get(position)));
        task.activity.startActivity(intent);
    }
}
