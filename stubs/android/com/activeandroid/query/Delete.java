// Stand-in for ActiveAndroid (not served by any registry): a small ORM on Android's SQLite, only the members this app calls.
package com.activeandroid.query;

import com.activeandroid.Model;

/** DELETE from one model's table; foreign keys declared with onDelete = CASCADE take their rows along. */
public final class Delete {
    public From from(Class<? extends Model> table) {
        return new From(table, true);
    }
}
