// Stand-in for ActiveAndroid (not served by any registry): a small ORM on Android's SQLite, only the members this app calls.
package com.activeandroid;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.query.Select;

import java.util.List;

/**
 * Base of the stored classes: a row of the table named by @Table, one column per @Column field and
 * the row id in the column "Id". The id field is transient, so Gson neither reads nor writes it.
 */
public abstract class Model {
    transient Long rowId;

    /** The row id, or null while the object is not stored. */
    public final Long getId() {
        return rowId;
    }

    /**
     * Inserts a new row, or updates the row of this id. A unique column's ON CONFLICT clause applies:
     * with IGNORE a clashing insert stores nothing and the id stays null.
     */
    public final void save() {
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        TableInfo table = TableInfo.of(getClass());
        table.ensureTable(db);
        ContentValues values = table.toValues(this);
        if (rowId != null && db.update(TableInfo.quote(table.getName()), values, "Id=?", new String[] {rowId.toString()}) > 0) {
            return;
        }
        if (rowId != null) values.put("Id", rowId);
        long id = db.insertOrThrow(TableInfo.quote(table.getName()), null, values);
        rowId = id == -1 ? null : id;
    }

    /** The rows of type whose column foreignKey holds this row's id. */
    protected final <T extends Model> List<T> getMany(Class<T> type, String foreignKey) {
        return new Select().from(type).where(TableInfo.quote(foreignKey) + " = ?", rowId).execute();
    }
}
