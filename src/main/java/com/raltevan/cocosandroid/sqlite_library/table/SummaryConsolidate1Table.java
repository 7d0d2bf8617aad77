/*
 * Word queue table with a shown flag on each row, stored as its own table.
 */
package com.raltevan.cocosandroid.sqlite_library.table;

public class SummaryConsolidate1Table extends ShownWordQueueTable {
}
