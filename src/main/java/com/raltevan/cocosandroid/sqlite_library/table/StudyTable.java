/*
 * Word queue with a shown flag that also records a batch number for each row.
 */
package com.raltevan.cocosandroid.sqlite_library.table;

public class StudyTable extends ShownWordQueueTable {
    private int batch;

    public int getBatch() {
        return batch;
    }

    public void setBatch(int batch) {
        this.batch = batch;
    }
}
