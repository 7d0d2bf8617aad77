/*
 * Checks, under Robolectric, how WordStatusDb and BookHelper read and change the stored words.
 * Before each test, importWords copies every wordbean row of the bundled database into LitePal's
 * WordTable. A test then edits a few words with update(id), which writes only the fields set away
 * from their defaults, calls the code under test and reads or counts rows back. The expected ids
 * and counts hold only when a test starts from the imported words alone, with the other tables
 * empty.
 */
package lib.vocab.core.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.raltevan.cocosandroid.sqlite_library.bean.BookInfo;
import com.raltevan.cocosandroid.sqlite_library.bean.WordTable;
import com.raltevan.cocosandroid.sqlite_library.table.ConsolidateTwoTable;
import com.raltevan.cocosandroid.sqlite_library.table.ReviewConsolidate2Table;
import com.raltevan.cocosandroid.sqlite_library.table.StudyConsolidate1Table;
import com.raltevan.cocosandroid.sqlite_library.table.StudyTable;
import com.raltevan.cocosandroid.sqlite_library.table.SummaryConsolidate2Table;
import com.raltevan.cocosandroid.sqlite_library.table.TodayTable;
import com.raltevan.cocosandroid.sqlite_library.utils.DataBaseUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import lib.vocab.core.common.util.DateUtils;
import lib.vocab.core.data.BookHelper;

@RunWith(RobolectricTestRunner.class)
public class WordStatusDbTest {

    /** The bundled words, read and stored as MainActivity's first start does. */
    @Before
    public void importWords() {
        DataBaseUtils data = new DataBaseUtils(RuntimeEnvironment.getApplication());
        // Only id, word, translation and wordlevel are copied; every other WordTable field keeps
        // the value a new WordTable has.
        Cursor cursor = data.database.rawQuery("select * from wordbean", null);
        List<WordTable> words = new ArrayList<>();
        while (cursor.moveToNext()) {
            WordTable word = new WordTable();
            // save() inserts with the id already set, so the word at bundled id 7 is what
            // LitePal.find(WordTable.class, 7) returns later.
            word.setId(cursor.getInt(cursor.getColumnIndex("id")));
            // Trimmed so that an exact match, such as the word = ? count in the buildOptions test,
            // finds the word even when the bundled text has spaces around it.
            word.setWord(cursor.getString(cursor.getColumnIndex("word")).trim());
            word.setTranslation(cursor.getString(cursor.getColumnIndex("translation")));
            word.setWordLevel(cursor.getString(cursor.getColumnIndex("wordlevel")));
            words.add(word);
        }
        cursor.close();
        data.database.close();
        // All saves run in one transaction, so if one save throws, no word is stored.
        LitePal.saveAll(words);
    }

    @Test
    public void bundledDataHasTheColumnsMainActivityReadsAndFillsEveryBook() {
        DataBaseUtils data = new DataBaseUtils(RuntimeEnvironment.getApplication());
        Cursor cursor = data.database.rawQuery("select * from wordbean where word = 'slice'", null);
        assertTrue(cursor.moveToFirst());
        for (String column : Arrays.asList("id", "type", "type1", "type2", "type3", "type4", "word",
                "rootvariant", "meaning", "soundmark", "structure", "explain", "translation", "example",
                "exampletranslation", "wordlevel")) {
            // The column is the failure message, so a failing run names the column that is
            // missing.
            assertTrue(column, cursor.getColumnIndex(column) >= 0);
        }
        // the rows MainActivity.fixWordDatabase mends, and the ids kept by the import
        assertTrue(cursor.isNull(cursor.getColumnIndex("type2")));
        // Column 0 of select * is read as the bundled id, and the LitePal row with that id must
        // hold the same word.
        assertEquals("slice", LitePal.find(WordTable.class, cursor.getInt(0)).getWord());
        cursor.close();
        // union all yields two rows, one count per kind of row selected, and each count must be
        // above zero.
        cursor = data.database.rawQuery("select count(*) from wordbean where type = '词根' and type4 is null"
                + " union all select count(*) from wordbean where type1 = '关系判断' and type3 = 'for'", null);
        while (cursor.moveToNext()) {
            assertTrue(cursor.getInt(0) > 0);
        }
        cursor.close();
        data.database.close();

        List<BookInfo> books = BookHelper.loadBooks();
        assertEquals(11, books.size());
        assertEquals("全部", books.get(10).getName());
        assertEquals(LitePal.count(WordTable.class), books.get(10).getWordCount());
        for (BookInfo book : books) {
            assertTrue(book.getName(), book.getWordCount() >= 5);
            assertEquals(book.getWordCount(), BookHelper.loadWords(book.getBid()).size());
        }
    }

    @Test
    public void pickNewWordsSkipsStudiedEasyAndDatedWords() {
        WordTable studied = new WordTable();
        studied.setStudy(true);
        studied.update(1);
        WordStatusDb.markEasy(2);
        WordTable dated = new WordTable();
        dated.setStudyDate(DateUtils.format(new Date()));
        dated.update(3);

        // Word 1 is skipped as studied, word 2 as easy and word 3 as dated, so two picks from the
        // full list give words 4 and 5.
        List<WordTable> picked = WordStatusDb.pickNewWords(BookHelper.loadWords(11), 2);
        assertEquals(2, picked.size());
        assertEquals(4, picked.get(0).getId());
        assertEquals(5, picked.get(1).getId());
    }

    @Test
    public void buildOptionsGivesFourDistinctOptionsWithTheRightOne() {
        WordTable word = LitePal.find(WordTable.class, 7);
        List<String> options = WordStatusDb.buildOptions(word, false);
        assertEquals(4, new HashSet<>(options).size());
        assertTrue(options.contains(word.getTranslation()));

        List<String> reversed = WordStatusDb.buildOptions(word, true);
        assertEquals(4, new HashSet<>(reversed).size());
        assertTrue(reversed.contains(word.getWord()));
        for (String option : reversed) {
            // Each option must match exactly one stored word, so no option may be missing from the
            // table or stored twice.
            assertEquals(option, 1, LitePal.where("word = ?", option).count(WordTable.class));
        }
    }

    @Test
    public void consolidationPairsKeepTheirShowFlag() {
        WordStatusDb.addConsolidate(5, true);
        WordStatusDb.addStudyConsolidate(6, false);
        WordStatusDb.addReviewConsolidate(7, true);
        WordStatusDb.addSummaryConsolidate(8, false);

        assertEquals(1, LitePal.where("wordid = ?", "5").count(ConsolidateTwoTable.class));
        // Booleans are stored as 1 and 0, so isshow = 0 means false and isshow = 1 means true.
        assertEquals(1, LitePal.where("wordid = ? and isshow = 0", "6").count(StudyConsolidate1Table.class));
        assertEquals(1, LitePal.where("wordid = ? and isshow = 1", "7").count(ReviewConsolidate2Table.class));
        assertEquals(1, LitePal.where("wordid = ? and isshow = 0", "8").count(SummaryConsolidate2Table.class));
    }

    @Test
    public void dailyOverflowDropsTheWaitingWordsOnly() {
        String today = DateUtils.format(new Date());
        // Words 1 to 3 are dated today; word 1 is started in StudyTable, while words 2 and 3 only
        // wait in TodayTable.
        for (int id = 1; id <= 3; id++) {
            WordTable word = new WordTable();
            word.setStudyDate(today);
            word.update(id);
        }
        StudyTable started = new StudyTable();
        started.setWordId(1);
        started.save();
        for (int id = 2; id <= 3; id++) {
            TodayTable waiting = new TodayTable();
            waiting.setWordId(id);
            waiting.setStudyDate(today);
            waiting.save();
        }

        WordStatusDb.handleDailyOverflow();

        assertEquals(0, LitePal.count(TodayTable.class));
        assertEquals(1, LitePal.count(StudyTable.class));
        // the dropped words are new words again
        assertEquals(2, WordStatusDb.pickNewWords(BookHelper.loadWords(11), 1).get(0).getId());
    }

    @Test
    public void todayStudiedCountMatchesSqliteDate() {
        // SQLite's date('now','localtime') gives the local day as YYYY-MM-DD, so DateUtils.format
        // must write that same form.
        Cursor cursor = LitePal.getDatabase().rawQuery("select date('now','localtime')", null);
        cursor.moveToFirst();
        assertEquals(cursor.getString(0), DateUtils.format(new Date()));
        cursor.close();

        // Word 1 is studied today and counts; word 2 is dated today but unstudied, and word 3 was
        // studied a day earlier, so the total is 1.
        WordTable today = new WordTable();
        today.setStudy(true);
        today.setStudyDate(DateUtils.format(new Date()));
        today.update(1);
        WordTable notStudied = new WordTable();
        notStudied.setStudyDate(DateUtils.format(new Date()));
        notStudied.update(2);
        WordTable earlier = new WordTable();
        earlier.setStudy(true);
        earlier.setStudyDate(DateUtils.format(new Date(System.currentTimeMillis() - 86400000L)));
        earlier.update(3);

        assertEquals(1, WordStatusDb.getTodayStudiedCount());
    }
}
