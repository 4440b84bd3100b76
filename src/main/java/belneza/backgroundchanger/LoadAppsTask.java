package belneza.backgroundchanger;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.GridView;

import java.util.ArrayList;

import belneza.background.changer.R;

/**
 * Fetches and shows the list of promoted apps. onPreExecute resets the static lists on the UI
 * thread. doInBackground requests the list and parses it on a worker thread, and onPostExecute
 * binds the grid on the UI thread.
 */
class LoadAppsTask extends AsyncTask<Void, Void, Void> {

    final HomeActivity activity;

    LoadAppsTask(HomeActivity activity) {
        this.activity = activity;

    }

    protected void onPreExecute() {
        super.onPreExecute();
        // Fresh lists are created before each run, so parseAppList fills empty lists rather than
        // adding to old entries.
        HomeActivity.appTitles = new ArrayList();
        HomeActivity.appItems = new ArrayList();
    }

    protected Void loadApps(Void... params) {
        AppListRequester requester = new AppListRequester();
        String response = requester.request(HomeActivity.appListUrl, AppListRequester.GET);
        Log.d("Response: ", "> " + response);
        try {
            this.activity.parseAppList(response);
        } catch (RuntimeException ignored) {
        }

        return null;
    }

    protected void showApps(Void result) {
        super.onPostExecute(result);
        // The app section is shown only when at least one app was parsed.
        if (HomeActivity.appItems.size() >= 1) {
            this.activity.showAppSection();
        }

        GridView grid = (GridView) this.activity.findViewById(R.id.app_grid1);
        grid.setAdapter(HomeActivity.appAdapter);
        // One column per item puts all the apps in a single row, so three apps give three columns.
        grid.setNumColumns(HomeActivity.appItems.size());
        HomeActivity.resizeGrid(grid);
        grid.setOnItemClickListener(new AppGridItemClickListener(this));
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return loadApps(voids);
    }

    protected void onPostExecute(Void aVoid) {
        showApps(aVoid);
    }
}
