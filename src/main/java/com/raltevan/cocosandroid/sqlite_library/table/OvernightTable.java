package com.raltevan.cocosandroid.sqlite_library.table;

import java.util.Date;

import lib.vocab.core.common.util.DateUtils;

import org.litepal.crud.LitePalSupport;

public class OvernightTable extends LitePalSupport {
    private int id;
    private int wordId;
    // the day the word was missed: it comes back for review from the next day on
    private String studyDate = DateUtils.format(new Date());

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWordId() {
        return wordId;
    }

    public void setWordId(int wordId) {
        this.wordId = wordId;
    }

    public String getStudyDate() {
        return studyDate;
    }

    public void setStudyDate(String studyDate) {
        this.studyDate = studyDate;
    }
}
