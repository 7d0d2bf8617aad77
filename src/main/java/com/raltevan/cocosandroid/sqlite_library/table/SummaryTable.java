/*
 * Word queue table without a shown flag, holding only id and wordId.
 */
package com.raltevan.cocosandroid.sqlite_library.table;

public class SummaryTable extends WordQueueTable {
}
