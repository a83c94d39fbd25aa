/*
 * Checks the search history table through DB: setUp opens the store before each test, search adds
 * a key with duplicates refused, and history reads the keys back newest first. The single test
 * runs every step in order on one table, so each assertion depends on the state the steps before
 * it left.
 */
package com.pelrorix.www.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pelrorix.www.db.data.DBData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The local table store as the search history uses it: no duplicates, newest first, delete one, clear. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DBTest {

    @Before
    public void setUp() {
        DB.init(RuntimeEnvironment.getApplication(), "ay_DB", false);
    }

    private static void search(String key) {
        DB.getTable("search_history").setAllowDuplicate(false).add(new DBData().set("searchkey", key));
    }

    private static List<String> history() {
        List<String> keys = new ArrayList<>();
        for (DBData data : DB.getTable("search_history").setSort(DB.SORT.DESC).find()) {
            keys.add(data.get("searchkey").toString());
        }
        return keys;
    }

    @Test
    public void searchHistoryKeepsEachKeyOnceNewestFirst() {
        assertTrue(history().isEmpty());
        search("睡眠障碍");
        search("情绪压力");
        search("睡眠障碍");
        assertEquals(List.of("睡眠障碍", "情绪压力"), history());

        assertTrue(DB.getTable("search_history").delete(new DBData().set("searchkey", "情绪压力")));
        // A second delete of the same key returns false, because no row matches it any more.
        assertFalse(DB.getTable("search_history").delete(new DBData().set("searchkey", "情绪压力")));
        assertEquals(List.of("睡眠障碍"), history());

        assertTrue(DB.getTable("search_history").cleanAll());
        assertTrue(history().isEmpty());
    }
}
