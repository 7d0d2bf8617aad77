/*
 * Stateless Runnable used as one shared instance and posted to the UI thread to show the
 * share-failure toast.
 */
package app.plan.listener;

import app.support.util.AppHelper;

public final class ShowShareFailTask implements Runnable {
    public static final ShowShareFailTask INSTANCE = new ShowShareFailTask();

    private ShowShareFailTask() {
    }

    @Override
    public final void run() {
        AppHelper.showToast("");
    }
}
