/*
 * Word queue table with only the inherited id and wordId columns.
 */
package com.raltevan.cocosandroid.sqlite_library.table;

public class ConsolidateOneTable extends WordQueueTable {
}
