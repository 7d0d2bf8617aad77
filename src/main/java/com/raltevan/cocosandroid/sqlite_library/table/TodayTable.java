/*
 * Word queue whose rows also carry a study date string and a batch number. Both are set by the
 * caller, and a new row leaves them null and 0.
 */
package com.raltevan.cocosandroid.sqlite_library.table;

public class TodayTable extends WordQueueTable {
    private String studyDate;
    private int batchNum;

    public String getStudyDate() {
        return studyDate;
    }

    public void setStudyDate(String studyDate) {
        this.studyDate = studyDate;
    }

    public int getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(int batchNum) {
        this.batchNum = batchNum;
    }
}
