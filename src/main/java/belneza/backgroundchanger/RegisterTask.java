package belneza.backgroundchanger;

import android.content.SharedPreferences;
import android.os.AsyncTask;

/**
 * Registers the device with a backend on a worker thread, then counts the launch in shared
 * preferences on the UI thread.
 */
class RegisterTask extends AsyncTask<Void, Void, Void> {

    final HomeActivity activity;

    RegisterTask(HomeActivity activity) {
        this.activity = activity;
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Void registerDevice(Void... params) {
        String url = "http://backend.example/GCM/gcm.php?&regID=" + this.activity.regId + "&app_id=" + this.activity.appId;
        AppListRequester requester = new AppListRequester();
        // The response is ignored, so a failed request still goes on to the launch count.
        requester.request(url, AppListRequester.GET);
        return null;
    }

    protected void recordLaunch(Void result) {
        super.onPostExecute(result);
        // The count is read under a fixed key and defaults to 0, so the first completed run stores
        // 1.
        this.activity.launchCount = this.activity.prefs.getInt("Background_Changer(Pic_Magic_Editor)", 0);
        ++this.activity.launchCount;
        SharedPreferences.Editor editor = this.activity.prefs.edit();
        editor.putInt("Background_Changer(Pic_Magic_Editor)", this.activity.launchCount);
        // apply() writes the value asynchronously, without blocking the UI thread.
        editor.apply();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return registerDevice(voids);
    }

    protected void onPostExecute(Void aVoid) {
        recordLaunch(aVoid);
    }
}
