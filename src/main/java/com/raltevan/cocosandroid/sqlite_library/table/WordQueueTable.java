/*
 * Abstract, so rows exist only as rows of the subclasses. id is the queue row's own key and wordId
 * the word's, so one word can sit in several queues at once, under a different id in each.
 */
package com.raltevan.cocosandroid.sqlite_library.table;

import org.litepal.crud.LitePalSupport;

/**
 * The columns every word queue has: its row id and the word's id. Each queue is a subclass, and
 * so a table of its own.
 */
public abstract class WordQueueTable extends LitePalSupport {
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
