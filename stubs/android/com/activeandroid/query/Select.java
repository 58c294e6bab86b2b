// Stand-in for ActiveAndroid (not served by any registry): a small ORM on Android's SQLite, only the members this app calls.
package com.activeandroid.query;

import com.activeandroid.Model;

/** SELECT * of one model's table. */
public final class Select {
    public From from(Class<? extends Model> table) {
        return new From(table, false);
    }
}
