/*
 * Single callback that receives ConnectivityTask's result once the probe finishes.
 */
package app.feature.screens.startup.check;

/**
 * Told on the main thread whether the app's API server answers.
 */
public interface ConnectivityListener {
    void onConnectionResult(boolean connectionState);
}
