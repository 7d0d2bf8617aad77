// A stand-in for LitePal's fluent query (org.litepal), which no registry serves here: plain SQL
// over android.database.sqlite. No real library code.
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    private String[] columns;
    private String[] conditions = new String[0];
    private String orderBy;
    private String limit;

    public FluentQuery select(String... columns) {
        this.columns = columns;
        return this;
    }

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = String.valueOf(value);
        return this;
    }

    /** Rows in the order asked for, else in the order they were stored. */
    public <T> List<T> find(Class<T> modelClass) {
        String[] cols = null;
        if (columns != null) {
            // the id is always loaded, so that a found row can be updated or deleted
            List<String> list = new ArrayList<>(Arrays.asList(columns));
            list.add("id");
            cols = list.toArray(new String[0]);
        }
        String where = conditions.length > 0 ? conditions[0] : null;
        Cursor cursor = LitePal.getDatabase().query(LitePal.table(modelClass), cols, where, args(conditions),
                null, null, orderBy, limit);
        List<T> result = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                result.add(LitePalSupport.fromCursor(modelClass, cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public <T> T findFirst(Class<T> modelClass) {
        limit = "1";
        List<T> list = find(modelClass);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The row with the highest id (or the last one of the order asked for). */
    public <T> T findLast(Class<T> modelClass) {
        if (orderBy == null) {
            orderBy = "id DESC";
            return findFirst(modelClass);
        }
        List<T> list = find(modelClass);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public int count(Class<?> modelClass) {
        String where = conditions.length > 0 ? " WHERE " + conditions[0] : "";
        Cursor cursor = LitePal.getDatabase().rawQuery("SELECT COUNT(*) FROM " + LitePal.table(modelClass) + where,
                args(conditions));
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    static String[] args(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }
}
