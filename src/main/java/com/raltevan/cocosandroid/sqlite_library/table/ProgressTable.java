/*
 * One LitePal row per date with its doneRate. The share screen counts the rows with doneRate above
 * zero as check-in days. There are only setters, so the values are read back through queries.
 */
package com.raltevan.cocosandroid.sqlite_library.table;

import org.litepal.crud.LitePalSupport;

public class ProgressTable extends LitePalSupport {
    private int id;
    private String date;
    private float doneRate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDoneRate(float doneRate) {
        this.doneRate = doneRate;
    }
}
