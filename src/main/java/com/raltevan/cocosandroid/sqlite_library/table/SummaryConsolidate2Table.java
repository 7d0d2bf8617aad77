/*
 * Its own shown-flag word queue table, separate from SummaryConsolidate1Table.
 */
package com.raltevan.cocosandroid.sqlite_library.table;

public class SummaryConsolidate2Table extends ShownWordQueueTable {
}
