/*
 * Adds an isShow column to the word-queue columns. A new row has isShow false, Java's default,
 * until setShow(true) is called.
 */
package com.raltevan.cocosandroid.sqlite_library.table;

/**
 * A word queue whose rows wait hidden (isShow false) until the study flow shows them.
 */
public abstract class ShownWordQueueTable extends WordQueueTable {
    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }
}
