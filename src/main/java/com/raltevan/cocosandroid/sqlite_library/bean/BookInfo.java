/*
 * LitePal-mapped study book: its row id, bid, name, total word count and dailyCount. dailyCount is
 * the daily goal the home tab compares today's studied count against, and the bookId in the config
 * preferences holds this row id.
 */
package com.raltevan.cocosandroid.sqlite_library.bean;

import org.litepal.crud.LitePalSupport;

public class BookInfo extends LitePalSupport {
    private int id;
    private int bid;
    private String name;
    private int wordCount;
    private int dailyCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public int getDailyCount() {
        return dailyCount;
    }

    public void setDailyCount(int dailyCount) {
        this.dailyCount = dailyCount;
    }
}
