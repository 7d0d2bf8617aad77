/*
 * Its own shown-flag word queue table, separate from ReviewConsolidate1Table.
 */
package com.raltevan.cocosandroid.sqlite_library.table;

public class ReviewConsolidate2Table extends ShownWordQueueTable {
}
