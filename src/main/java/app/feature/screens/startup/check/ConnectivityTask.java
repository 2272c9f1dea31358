/*
 * Runs one reachability probe per execution: doInBackground checks the device network first, then
 * opens a plain HTTP connection to the Retrofit base URL, and onPostExecute passes the boolean to
 * the listener. The String parameters are never read.
 */
package app.feature.screens.startup.check;

import android.content.Context;
import android.os.AsyncTask;

import com.support.retrofit.network.RetrofitProvider;
import com.support.utils.Logger;
import com.support.utils.NetworkUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Checks in the background whether the API server answers at its base URL and hands the answer
 * to the listener on the main thread. With no network it answers false without a request.
 */
public class ConnectivityTask extends AsyncTask<String, Void, Boolean> {
    /**
     * Used for both connect and read, so a silent server can hold the probe for about twenty
     * seconds before it answers false.
     */
    private static final int TIMEOUT_MILLIS = 10000;
    private final Context context;
    private final ConnectivityListener listener;

    public ConnectivityTask(Context context, ConnectivityListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return false;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(RetrofitProvider.getBaseUrl()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            // Only getting a status code matters: any HTTP status, even an error one, yields true;
            // timeouts, refused connections and unknown hosts throw IOException.
            connection.getResponseCode();
            connection.disconnect();
            return true;
        } catch (IOException e) {
            // Logged at debug level only; the caller learns of the failure from the false result.
            Logger.log(true, "ConnectivityTask: ", e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean connectionState) {
        listener.onConnectionResult(connectionState);
    }
}
