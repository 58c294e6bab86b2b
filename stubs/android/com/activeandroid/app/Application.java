// Stand-in for ActiveAndroid (not served by any registry): a small ORM on Android's SQLite, only the members this app calls.
package com.activeandroid.app;

import com.activeandroid.ActiveAndroid;

/** Opens the database named by the manifest meta-data (AA_DB_NAME, AA_DB_VERSION) on creation. */
public class Application extends android.app.Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
    }
}
