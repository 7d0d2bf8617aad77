/*
 * Its own shown-flag word queue table, separate from StudyConsolidate1Table.
 */
package com.raltevan.cocosandroid.sqlite_library.table;

public class StudyConsolidate2Table extends ShownWordQueueTable {
}
