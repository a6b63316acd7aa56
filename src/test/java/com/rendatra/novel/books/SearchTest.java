/*
 * Drives SearchActivity and the two result screens it leads to. Queries go into the first shown
 * EditText in one of two ways. setText alone feeds the auto-complete, while an IME search action
 * runs the search itself. Tests wait for server text to appear, and the empty-query test counts
 * search requests in AppRunner.serverLog to show that none was sent.
 */
package com.rendatra.novel.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.ad.CacheManager;
import com.rendatra.novel.ui.book.SearchBookActivity;
import com.rendatra.novel.ui.read.ReadActivityNew;
import com.rendatra.novel.ui.search.SearchActivity;
import com.rendatra.novel.ui.search.SearchTagActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** Search: hot words, search history, auto-complete while typing, results for a query and their controls, empty query. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SearchTest extends BooksTestBase {

    private SearchActivity open() {
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private static EditText input(SearchActivity a) {
        return first(a.getWindow().getDecorView(), EditText.class);
    }

    /** Types the query and presses the keyboard's search. */
    private static void search(SearchActivity a, String query) {
        EditText input = input(a);
        input.setText(query);
        // onEditorAction with IME_ACTION_SEARCH runs the editor's action handling as the
        // keyboard's search key would; setText alone does not search.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void showsHotWordsFromServer() {
        SearchActivity a = open();
        waitFor(a, "林照");
    }

    @Test
    public void typingShowsAutoComplete() {
        SearchActivity a = open();
        // Only setText is used here, with no editor action, so 山海灯火 can only come from the typing
        // path.
        input(a).setText("灯");
        waitFor(a, "山海灯火");
    }

    @Test
    public void searchShowsMatchingBooks() {
        SearchActivity a = open();
        search(a, "雾镇");
        waitFor(a, "一场大雾笼罩小镇三天");
    }

    /** A query's result: its 免费阅读 opens the reader, its 标签搜索 the books of the tag. */
    @Test
    public void resultReadsTheBookAndSearchesTheTag() {
        SearchActivity a = open();
        search(a, "林照");
        waitFor(a, "边城少年顾青在古井里拾到一盏不灭的灯，从此踏上寻找山海尽头的路。");
        // Drains every intent the screen has started so far, so each later getNextStartedActivity
        // sees only what its own tap started.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // what the screen opened before the taps
        }
        tap(a, "免费阅读");
        assertEquals(ReadActivityNew.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(a, "标签搜索");
        assertEquals(SearchTagActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearEmptiesSearchHistory() {
        CacheManager.getInstance().saveSearchHistory(new ArrayList<>(Arrays.asList("旧时光")));
        SearchActivity a = open();
        waitFor(a, "旧时光");
        tap(a, "清空");
        AppRunner.waitUntil(() -> !shows(a, "旧时光"), 15000);
    }

    @Test
    public void emptyQueryIsNotSearched() {
        SearchActivity a = open();
        waitFor(a, "林照");
        EditText input = input(a);
        input.setText("灯");
        waitFor(a, "山海灯火");
        input.setText("");
        // The count is taken after the 灯 auto-complete and before the empty search, so only the
        // empty query could raise it. 林照 still showing afterwards means the screen stayed on its
        // hot words.
        int searches = count(AppRunner.serverLog(), "searchBook");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRunner.settle(500);
        assertTrue(shows(a, "林照"));
        assertEquals(searches, count(AppRunner.serverLog(), "searchBook"));
    }

    /** An emoji typed into the search box or pasted inside a word is removed; the other letters stay. */
    @Test
    public void searchBoxDropsEmoji() {
        EditText input = input(open());
        // The surrogate pair inserted at the cursor is the whole input, so the box ends empty.
        // Then, with ab and the cursor at 2, inserting x, the pair and y leaves abxy: only the
        // pair is dropped from the pasted text.
        input.getText().insert(input.getSelectionStart(), "\uD83D\uDE00");
        assertEquals("", input.getText().toString());
        input.setText("ab");
        input.setSelection(2);
        input.getText().insert(2, "x\uD83D\uDE00y");
        assertEquals("abxy", input.getText().toString());
    }

    /**
     * Split with limit -1 keeps trailing empty pieces, so occurrences equal pieces minus one. For
     * example, "a searchBook b searchBook" splits into "a ", " b " and "", giving 2.
     */
    private static int count(String log, String word) {
        return log.split(word, -1).length - 1;
    }

    @Test
    public void searchBookScreenShowsResults() {
        Intent intent = new Intent().putExtra("QUERY", "林照");
        SearchBookActivity a = Robolectric.buildActivity(SearchBookActivity.class, intent).setup().get();
        waitFor(a, "剑落青州");
    }

    @Test
    public void tagSearchShowsTaggedBooks() {
        Intent intent = new Intent().putExtra("search_tag", "美食");
        SearchTagActivity a = Robolectric.buildActivity(SearchTagActivity.class, intent).setup().get();
        waitFor(a, "长安小食记");
    }
}
