/*
 * Stateless Runnable used as one shared instance and posted to the UI thread to show the
 * share-success toast.
 */
package app.plan.listener;

import app.support.util.AppHelper;

public final class ShowShareSuccessTask implements Runnable {
    public static final ShowShareSuccessTask INSTANCE = new ShowShareSuccessTask();

    private ShowShareSuccessTask() {
    }

    @Override
    public final void run() {
        AppHelper.showToast("");
    }
}
