// Stand-in for ActiveAndroid (not served by any registry): a small ORM on Android's SQLite, only the members this app calls.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.Collections;
import java.util.List;

/**
 * The query of a Select or a Delete. where takes a SQL condition with '?' placeholders; the arguments
 * are bound by type (null, numbers, booleans as 1/0), so "read=?" with false and
 * "code = ?" with null behave as SQL says.
 */
public final class From {
    private final TableInfo table;
    private final boolean delete;
    private String where;
    private Object[] args = new Object[0];
    private String orderBy;
    private int limit = -1;

    From(Class<? extends Model> type, boolean delete) {
        this.table = TableInfo.of(type);
        this.delete = delete;
    }

    public From where(String clause, Object... args) {
        this.where = clause;
        this.args = args == null ? new Object[] {null} : args;
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        this.limit = limit;
        return this;
    }

    /** The matching rows for a Select; an empty list after a Delete. */
    public <T extends Model> List<T> execute() {
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        table.ensureTable(db);
        Object[] bound = new Object[args.length];
        for (int i = 0; i < args.length; i++) bound[i] = TableInfo.toSqlArg(args[i]);
        if (delete) {
            db.execSQL("DELETE FROM " + TableInfo.quote(table.getName()) + (where != null ? " WHERE " + where : ""), bound);
            return Collections.emptyList();
        }
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(TableInfo.quote(table.getName()));
        if (where != null) sql.append(" WHERE ").append(where);
        if (orderBy != null) sql.append(" ORDER BY ").append(orderBy);
        if (limit >= 0) sql.append(" LIMIT ").append(limit);
        Cursor cursor = db.rawQueryWithFactory((database, driver, editTable, query) -> {
            for (int i = 0; i < bound.length; i++) DatabaseUtils.bindObjectToProgram(query, i + 1, bound[i]);
            return new SQLiteCursor(driver, editTable, query);
        }, sql.toString(), null, null);
        try {
            return table.readAll(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The first matching row, or null. */
    public <T extends Model> T executeSingle() {
        int saved = limit;
        limit = 1;
        try {
            List<T> rows = execute();
            return rows.isEmpty() ? null : rows.get(0);
        } finally {
            limit = saved;
        }
    }
}
