// Stand-in for ActiveAndroid (not served by any registry): a small ORM on Android's SQLite, only the members this app calls.
package com.activeandroid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import com.activeandroid.serializer.TypeSerializer;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The database and its transactions. initialize reads the manifest meta-data AA_DB_NAME (file name,
 * default "Application.db"), AA_DB_VERSION (integer, default 1) and AA_SERIALIZERS (comma-separated
 * TypeSerializer class names). Each model's table is created on its first use, so no model list is
 * needed. Foreign keys are enforced, so ON DELETE CASCADE columns follow their parent rows.
 */
public final class ActiveAndroid {
    private static SQLiteOpenHelper helper;
    private static final Map<Class<?>, TypeSerializer> SERIALIZERS = new ConcurrentHashMap<>();
    private static final Set<String> CREATED = ConcurrentHashMap.newKeySet();

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context context) {
        Bundle meta;
        try {
            meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            meta = null;
        }
        if (meta == null) meta = Bundle.EMPTY;
        SERIALIZERS.clear();
        CREATED.clear();
        TableInfo.reset();
        String serializers = meta.getString("AA_SERIALIZERS");
        if (serializers != null) {
            for (String name : serializers.split(",")) {
                if (name.trim().isEmpty()) continue;
                try {
                    TypeSerializer serializer = (TypeSerializer) Class.forName(name.trim(), true, context.getClassLoader())
                            .getDeclaredConstructor().newInstance();
                    SERIALIZERS.put(serializer.getDeserializedType(), serializer);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("AA_SERIALIZERS: cannot create " + name.trim(), e);
                }
            }
        }
        if (helper != null) helper.close();
        helper = new SQLiteOpenHelper(context.getApplicationContext(), meta.getString("AA_DB_NAME", "Application.db"),
                null, meta.getInt("AA_DB_VERSION", 1)) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                db.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) throw new IllegalStateException("ActiveAndroid is not initialized: the application must extend com.activeandroid.app.Application");
        return helper.getWritableDatabase();
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }

    static TypeSerializer serializerFor(Class<?> type) {
        return SERIALIZERS.get(type);
    }

    static boolean isCreated(String table) {
        return CREATED.contains(table);
    }

    static void markCreated(String table) {
        CREATED.add(table);
    }
}
