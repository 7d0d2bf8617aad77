package com.raltevan.cocosandroid.sqlite_library.table;

import org.litepal.crud.LitePalSupport;

public class CacheTable extends LitePalSupport {
    private int id;
    private int wordId;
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

    public int getBatch() {
        return batch;
    }

    public void setBatch(int batch) {
        this.batch = batch;
    }
}
