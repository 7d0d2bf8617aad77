package app.plan.listener;

import d.m.a.f_2;

public final class ShowShareFailTask implements Runnable {
    public static final ShowShareFailTask INSTANCE = new ShowShareFailTask();

    private ShowShareFailTask() {
    }

    @Override
    public final void run() {
        f_2.a("");
    }
}
