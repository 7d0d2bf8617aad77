package app.plan.listener;

import d.m.a.f_2;

public final class ShowShareSuccessTask implements Runnable {
    public static final ShowShareSuccessTask INSTANCE = new ShowShareSuccessTask();

    private ShowShareSuccessTask() {
    }

    @Override
    public final void run() {
        f_2.a("");
    }
}
