package com.raltevan.cocosandroid.sqlite_library.table;

import org.litepal.crud.LitePalSupport;

public class StudyTable extends LitePalSupport {
    private int id;
    private int wordId;
    private boolean isShow;
    private int batch;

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

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public int getBatch() {
        return batch;
    }

    public void setBatch(int batch) {
        this.batch = batch;
    }
}
