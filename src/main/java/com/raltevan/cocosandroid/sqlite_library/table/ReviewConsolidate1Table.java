/*
 * Word queue table with a shown flag on each row, stored apart from every other queue.
 */
package com.raltevan.cocosandroid.sqlite_library.table;

public class ReviewConsolidate1Table extends ShownWordQueueTable {
}
