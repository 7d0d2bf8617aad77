/*
 * Maps book ids to the level names in BOOKS and loads each book's words from LitePal by matching
 * that name inside wordlevel. loadBooks seeds the BookInfo table once from those counts.
 */
package lib.vocab.core.data;

import com.raltevan.cocosandroid.sqlite_library.bean.BookInfo;
import com.raltevan.cocosandroid.sqlite_library.bean.WordTable;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class BookHelper {

    /**
     * The books, ids 1-11 in the order of MainActivity.onResume; a word lists its books in wordlevel.
     */
    public static final String[] BOOKS = {"高考", "四级", "六级", "考研", "专四", "专八", "SAT", "GRE", "雅思", "托福", "全部"};

    /**
     * The words of a book; the book "全部" holds every word.
     */
    public static List<WordTable> loadWords(int bid) {
        // bid equals BOOKS.length only for the last entry, 11, which takes the whole table.
        if (bid == BOOKS.length) {
            return LitePal.findAll(WordTable.class);
        }
        // Substring match: bid 2 becomes the pattern %四级%.
        return LitePal.where("wordlevel like ?", "%" + BOOKS[bid - 1] + "%").find(WordTable.class);
    }

    /**
     * The books, made on first use with the number of words each holds and 10 words a day.
     */
    public static List<BookInfo> loadBooks() {
        // Seeds only while the table is empty, so later changes to a book's daily count are kept.
        if (LitePal.count(BookInfo.class) == 0) {
            List<BookInfo> books = new ArrayList<>();
            for (int i = 1; i <= BOOKS.length; i++) {
                BookInfo book = new BookInfo();
                book.setId(i);
                book.setBid(i);
                book.setName(BOOKS[i - 1]);
                book.setWordCount(loadWords(i).size());
                book.setDailyCount(10);
                books.add(book);
            }
            LitePal.saveAll(books);
        }
        return LitePal.findAll(BookInfo.class);
    }
}
