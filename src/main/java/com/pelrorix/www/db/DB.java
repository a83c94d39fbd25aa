/*
 * Wraps one SQLiteOpenHelper shared by the process: init stores it, and each Table call opens the
 * database, creates its table if needed and adds TEXT columns before writing. A Table is a
 * short-lived query object: chain whereEqual, setSort and setAllowDuplicate, then run find, add,
 * update, delete or cleanAll. Rows cross as DBData maps, with names quoted and values bound as
 * parameters.
 */
package com.pelrorix.www.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelrorix.www.db.data.DBData;
import com.pelrorix.www.util.MLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Local table store on Android's SQLite: each table holds rows of named text values (columns are added
 * as new names appear) with an auto id; values always go in as SQL parameters.
 */
public class DB {
    /**
     * The constant's name is pasted straight into ORDER BY, so only these two words can reach the
     * SQL.
     */
    public enum SORT { ASC, DESC }

    /**
     * Null until init runs; any Table operation before that throws a NullPointerException in open.
     */
    private static SQLiteOpenHelper helper;
    private static boolean debug;

    public static void init(Context context, String name, boolean debug) {
        DB.debug = debug;
        // Version 1 with empty create and upgrade hooks, because tables and columns are made
        // lazily by Table rather than by the helper.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static Table getTable(String name) {
        return new Table(name);
    }

    /**
     * Doubles embedded quotes, so a"b becomes "a""b" and the name stays one identifier.
     */
    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /** A query on one table: conditions, order and duplicate rule are set in a chain, then run. */
    public static class Table {
        private final String name;
        /**
         * Parallel lists: the key at index i pairs with the bound value at index i.
         */
        private final List<String> whereKeys = new ArrayList<>();
        private final List<String> whereValues = new ArrayList<>();
        private SORT sort = SORT.ASC;
        private boolean allowDuplicate = true;

        Table(String name) {
            this.name = name;
        }

        public Table whereEqual(String key, Object value) {
            whereKeys.add(key);
            // String.valueOf turns null into the text "null", which matches only rows storing that
            // exact text.
            whereValues.add(String.valueOf(value));
            return this;
        }

        /** Rows come in insertion order (ASC) or newest first (DESC). */
        public Table setSort(SORT sort) {
            this.sort = sort;
            return this;
        }

        /** With false, add first removes the rows equal to the new one, so it is kept once, as the newest. */
        public Table setAllowDuplicate(boolean allowDuplicate) {
            this.allowDuplicate = allowDuplicate;
            return this;
        }

        public List<DBData> find() {
            List<DBData> list = new ArrayList<>();
            SQLiteDatabase db = open();
            Set<String> columns = columns(db);
            // A filter on a column the table lacks returns no rows instead of letting SQLite raise
            // an error.
            if (!columns.containsAll(whereKeys)) {
                return list;
            }
            // The columns are named, not "*": a statement cached before a column was added would miss it.
            StringBuilder select = new StringBuilder();
            for (String column : columns) {
                select.append(select.length() == 0 ? "" : ", ").append(quote(column));
            }
            // With columns _id and city and one filter, this reads SELECT "_id", "city" FROM "t"
            // WHERE "city" = ? ORDER BY _id DESC. The HashSet gives no fixed column order.
            String sql = "SELECT " + select + " FROM " + quote(name) + where(whereKeys) + " ORDER BY _id " + sort.name();
            log(sql, whereValues);
            try (Cursor c = db.rawQuery(sql, whereValues.toArray(new String[0]))) {
                while (c.moveToNext()) {
                    DBData data = new DBData();
                    for (int i = 0; i < c.getColumnCount(); i++) {
                        if ("_id".equals(c.getColumnName(i))) {
                            data.setId(c.getLong(i));
                        } else if (!c.isNull(i)) {
                            data.set(c.getColumnName(i), c.getString(i));
                        }
                    }
                    list.add(data);
                }
            }
            return list;
        }

        public boolean add(DBData data) {
            SQLiteDatabase db = open();
            // Columns must exist before the insert and before the duplicate delete, which
            // otherwise gives up on unknown columns.
            addColumns(db, data);
            if (!allowDuplicate) {
                delete(data);
            }
            return db.insert(quote(name), null, values(data)) != -1;
        }

        /** Writes the values of a row read by find back to that row. */
        public boolean update(DBData data) {
            SQLiteDatabase db = open();
            addColumns(db, data);
            // A DBData that find did not read keeps id -1, matches no row, and makes this return
            // false.
            return db.update(quote(name), values(data), "_id = ?", new String[]{String.valueOf(data.getId())}) > 0;
        }

        /** Deletes the rows whose values equal all values of data; true if any went. */
        public boolean delete(DBData data) {
            SQLiteDatabase db = open();
            // Keys and values come from the same LinkedHashMap, so each bound value lines up with
            // its placeholder.
            List<String> keys = new ArrayList<>(data.getValues().keySet());
            // An empty row would build no WHERE clause and wipe the table, so it deletes nothing
            // instead.
            if (keys.isEmpty() || !columns(db).containsAll(keys)) {
                return false;
            }
            List<String> args = new ArrayList<>();
            for (Object v : data.getValues().values()) {
                args.add(String.valueOf(v));
            }
            // substring(7) drops the seven-character " WHERE " prefix, because delete takes the
            // bare clause.
            return db.delete(quote(name), where(keys).substring(7), args.toArray(new String[0])) > 0;
        }

        public boolean cleanAll() {
            // delete returns a count of 0 or more, so this is true unless it throws.
            return open().delete(quote(name), null, null) >= 0;
        }

        private SQLiteDatabase open() {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Runs on every operation; IF NOT EXISTS makes the repeat harmless.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + quote(name) + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
            return db;
        }

        private Set<String> columns(SQLiteDatabase db) {
            Set<String> set = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + quote(name) + ")", null)) {
                while (c.moveToNext()) {
                    set.add(c.getString(c.getColumnIndexOrThrow("name")));
                }
            }
            return set;
        }

        private void addColumns(SQLiteDatabase db, DBData data) {
            Set<String> have = columns(db);
            for (String key : data.getValues().keySet()) {
                if (!have.contains(key)) {
                    // Existing rows get NULL in the new column.
                    db.execSQL("ALTER TABLE " + quote(name) + " ADD COLUMN " + quote(key) + " TEXT");
                }
            }
        }

        private static String where(List<String> keys) {
            StringBuilder sb = new StringBuilder();
            for (String key : keys) {
                sb.append(sb.length() == 0 ? " WHERE " : " AND ").append(quote(key)).append(" = ?");
            }
            return sb.toString();
        }

        private static ContentValues values(DBData data) {
            ContentValues cv = new ContentValues();
            for (Map.Entry<String, Object> e : data.getValues().entrySet()) {
                // Every value is stored as its text form; DBData.getInt parses numbers back.
                cv.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
            return cv;
        }

        private void log(String sql, List<String> args) {
            if (debug) {
                MLog.d("DB", sql + " " + args);
            }
        }
    }
}
