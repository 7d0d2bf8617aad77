/*
 * A separate word queue table with just id and wordId.
 */
package com.raltevan.cocosandroid.sqlite_library.table;

public class ConsolidateTwoTable extends WordQueueTable {
}
