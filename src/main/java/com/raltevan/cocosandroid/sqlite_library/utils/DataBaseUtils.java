/*
 * Opens the bundled word database, building it first from the SQL asset when the file is missing,
 * and keeps the read-write handle in database. build reads the asset line by line and runs each
 * finished statement inside one transaction, committing only once the whole file has been read.
 * refreshDatabase deletes the file and builds it again.
 */
package com.raltevan.cocosandroid.sqlite_library.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The bundled word database (table wordbean), built from the asset words.sql.
 */
public class DataBaseUtils {

    public static final String DB_NAME = "words.db";
    public static final String ASSET = "words.sql";

    public SQLiteDatabase database;

    public DataBaseUtils(Context context) {
        File file = context.getDatabasePath(DB_NAME);
        if (!file.exists()) {
            build(context);
        }
        // Opened only after build has closed its own handle, so this is the one open connection
        // the class keeps.
        database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Builds the word database again from the asset.
     */
    public static void refreshDatabase(Context context) {
        context.deleteDatabase(DB_NAME);
        build(context);
    }

    public static void build(Context context) {
        SQLiteDatabase db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        db.beginTransaction();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(ASSET), StandardCharsets.UTF_8))) {
            // each statement ends with ";" at the end of a line
            StringBuilder sql = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sql.append(line).append('\n');
                // Example: the lines "INSERT INTO wordbean" and "VALUES (1);" run as one statement
                // once the second line is read. Text after the last ";" is never run.
                if (line.trim().endsWith(";")) {
                    db.execSQL(sql.toString());
                    sql.setLength(0);
                }
            }
            db.setTransactionSuccessful();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            // If reading fails or a statement throws, the transaction ends without the success
            // mark and rolls everything back, so nothing from the asset is kept.
            db.endTransaction();
            db.close();
        }
    }
}
