package com.raltevan.cocosandroid.sqlite_library.table;

import org.litepal.crud.LitePalSupport;

public class ConsolidateTwoTable extends LitePalSupport {
    private int id;
    private int wordId;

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
}
