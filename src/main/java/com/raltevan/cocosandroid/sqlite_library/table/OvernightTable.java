/*
 * Word queue of missed words. studyDate defaults to today, formatted by DateUtils when the row
 * object is created, not when it is saved.
 */
package com.raltevan.cocosandroid.sqlite_library.table;

import java.util.Date;

import lib.vocab.core.common.util.DateUtils;

public class OvernightTable extends WordQueueTable {
    // the day the word was missed: it comes back for review from the next day on
    private String studyDate = DateUtils.format(new Date());

    public String getStudyDate() {
        return studyDate;
    }

    public void setStudyDate(String studyDate) {
        this.studyDate = studyDate;
    }
}
