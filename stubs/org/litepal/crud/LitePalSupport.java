// A stand-in for the LitePal ORM (org.litepal), which no registry serves here: plain SQL over
// android.database.sqlite, only the calls the app makes. No real library code.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePalSupport {

    private final Set<String> fieldsToDefault = new HashSet<>();

    public boolean save() {
        ContentValues values = toValues(false);
        long id = getIdValue();
        long rowId;
        if (id > 0) {
            values.put("id", id);
            rowId = LitePal.getDatabase().insertWithOnConflict(LitePal.table(getClass()), null, values,
                    android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
        } else {
            rowId = LitePal.getDatabase().insert(LitePal.table(getClass()), null, values);
        }
        if (rowId == -1) return false;
        setIdValue(rowId);
        return true;
    }

    public int update(long id) {
        ContentValues values = toValues(true);
        for (Field field : columnFields(getClass())) {
            if (fieldsToDefault.contains(field.getName().toLowerCase())) putDefault(values, field);
        }
        fieldsToDefault.clear();
        if (values.size() == 0) return 0;
        return LitePal.getDatabase().update(LitePal.table(getClass()), values, "id = ?",
                new String[]{String.valueOf(id)});
    }

    public int delete() {
        return LitePal.getDatabase().delete(LitePal.table(getClass()), "id = ?",
                new String[]{String.valueOf(getIdValue())});
    }

    public void setToDefault(String fieldName) {
        fieldsToDefault.add(fieldName.toLowerCase());
    }

    /** The persisted fields: non-static, non-transient fields of the model classes (id included). */
    public static List<Field> columnFields(Class<?> type) {
        // Fields of any type are taken here, where LitePal maps only the types it supports.
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public static String sqlType(Class<?> type) {
        if (type == String.class) return "TEXT";
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) return "REAL";
        return "INTEGER";
    }

    /** Fills a new model object from the current row of the cursor. */
    public static <T> T fromCursor(Class<T> type, Cursor cursor) {
        try {
            T item = type.getDeclaredConstructor().newInstance();
            for (Field field : columnFields(type)) {
                int index = cursor.getColumnIndex(field.getName().toLowerCase());
                if (index < 0 || cursor.isNull(index)) continue;
                Class<?> t = field.getType();
                if (t == String.class) field.set(item, cursor.getString(index));
                else if (t == int.class || t == Integer.class) field.set(item, cursor.getInt(index));
                else if (t == long.class || t == Long.class) field.set(item, cursor.getLong(index));
                else if (t == boolean.class || t == Boolean.class) field.set(item, cursor.getInt(index) != 0);
                else if (t == float.class || t == Float.class) field.set(item, cursor.getFloat(index));
                else if (t == double.class || t == Double.class) field.set(item, cursor.getDouble(index));
            }
            return item;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** All fields but id; with onlyChanged, only those that differ from their type's default. */
    private ContentValues toValues(boolean onlyChanged) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columnFields(getClass())) {
                String column = field.getName().toLowerCase();
                if (column.equals("id")) continue;
                Object value = field.get(this);
                if (onlyChanged && (value == null || value.equals(false) || (value instanceof Number
                        && ((Number) value).doubleValue() == 0))) continue;
                // Values of other types, a Date among them, go in as their toString text, where
                // LitePal stores a Date as its time in milliseconds; fromCursor here never reads
                // such a field back.
                if (value == null) values.putNull(column);
                else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1 : 0);
                else if (value instanceof Integer) values.put(column, (Integer) value);
                else if (value instanceof Long) values.put(column, (Long) value);
                else if (value instanceof Float) values.put(column, (Float) value);
                else if (value instanceof Double) values.put(column, (Double) value);
                else values.put(column, value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    private static void putDefault(ContentValues values, Field field) {
        String column = field.getName().toLowerCase();
        if (field.getType().isPrimitive()) values.put(column, 0);
        else values.putNull(column);
    }

    private Field idField() {
        for (Field field : columnFields(getClass())) {
            if (field.getName().equals("id")) return field;
        }
        throw new IllegalStateException("no id field in " + getClass());
    }

    private long getIdValue() {
        try {
            return ((Number) idField().get(this)).longValue();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private void setIdValue(long id) {
        try {
            Field field = idField();
            if (field.getType() == long.class || field.getType() == Long.class) field.set(this, id);
            else field.set(this, (int) id);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
