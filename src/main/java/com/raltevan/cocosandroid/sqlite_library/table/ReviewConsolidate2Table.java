package com.raltevan.cocosandroid.sqlite_library.table;

import org.litepal.crud.LitePalSupport;

public class ReviewConsolidate2Table extends LitePalSupport {
    private int id;
    private int wordId;
    private boolean isShow;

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
}
