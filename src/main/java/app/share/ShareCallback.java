/*
 * Implementations that touch views must post their work to the main thread themselves, as
 * AppHelper.showToast does.
 */
package app.share;

/**
 * Told by ImageSaver where the poster was saved, or that saving failed. Called off the main thread.
 */
public interface ShareCallback {

    void onSuccess(String path);

    void onFail();
}
