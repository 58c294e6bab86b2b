// Stand-in for ActiveAndroid (not served by any registry): a small ORM on Android's SQLite, only the members this app calls.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.serializer.TypeSerializer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Internal to this stand-in: the table of one Model class, read from its annotations (superclass
 * fields first), its CREATE statement and the row/object conversion. Column types: String, int,
 * long, boolean (boxed or not), a Model (its id, as a foreign key), or any of these through a
 * registered TypeSerializer; a field of another type is left out with a warning.
 */
public final class TableInfo {
    private static final String TAG = "ActiveAndroid";
    private static final Map<Class<?>, TableInfo> INFOS = new HashMap<>();

    private final Class<? extends Model> type;
    private final String name;
    private final List<Field> fields = new ArrayList<>();

    private TableInfo(Class<? extends Model> type) {
        Table table = type.getAnnotation(Table.class);
        if (table == null) throw new IllegalArgumentException(type.getName() + " has no @Table");
        this.type = type;
        this.name = table.name();
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) chain.add(0, c);
        for (Class<?> c : chain) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getAnnotation(Column.class) == null || Modifier.isStatic(field.getModifiers())) continue;
                if (sqlType(storedType(field)) == null) {
                    Log.w(TAG, "No column type for " + c.getName() + "." + field.getName() + " (" + field.getType().getName() + "); not stored");
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
    }

    public static synchronized TableInfo of(Class<? extends Model> type) {
        TableInfo info = INFOS.get(type);
        if (info == null) INFOS.put(type, info = new TableInfo(type));
        return info;
    }

    /** Forgets the tables read so far, so the serializers registered at initialize apply. */
    static synchronized void reset() {
        INFOS.clear();
    }

    public String getName() {
        return name;
    }

    public static String quote(String identifier) {
        return "\"" + identifier + "\"";
    }

    /** The value bound for a query argument. */
    public static Object toSqlArg(Object value) {
        if (value instanceof Boolean) return (Boolean) value ? 1L : 0L;
        return value;
    }

    /**
     * Creates the table and its indexes when missing, after the tables it references. Inside a
     * transaction the check is repeated next time, since a rollback would undo the creation.
     */
    public void ensureTable(SQLiteDatabase db) {
        // This stub creates a model's table on its first use. ActiveAndroid instead creates the
        // tables of all its models when the database is first created.
        if (ActiveAndroid.isCreated(name)) return;
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name))
                .append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        List<String> indexes = new ArrayList<>();
        for (Field field : fields) {
            Column column = field.getAnnotation(Column.class);
            Class<?> stored = storedType(field);
            sql.append(", ").append(quote(column.name())).append(' ').append(sqlType(stored));
            if (column.notNull()) sql.append(" NOT NULL");
            if (column.unique()) sql.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict().name());
            if (Model.class.isAssignableFrom(stored)) {
                @SuppressWarnings("unchecked") TableInfo parent = of((Class<? extends Model>) stored);
                if (parent != this) parent.ensureTable(db);
                sql.append(" REFERENCES ").append(quote(parent.name)).append("(Id) ON DELETE ")
                        .append(column.onDelete().name().replace('_', ' '));
            }
            if (column.index()) {
                indexes.add("CREATE INDEX IF NOT EXISTS " + quote("index_" + name + "_" + column.name())
                        + " ON " + quote(name) + " (" + quote(column.name()) + ")");
            }
        }
        db.execSQL(sql.append(')').toString());
        for (String index : indexes) db.execSQL(index);
        if (!db.inTransaction()) ActiveAndroid.markCreated(name);
    }

    ContentValues toValues(Model model) {
        ContentValues values = new ContentValues();
        for (Field field : fields) {
            String key = field.getAnnotation(Column.class).name();
            Object value = get(field, model);
            TypeSerializer serializer = ActiveAndroid.serializerFor(field.getType());
            if (serializer != null) value = serializer.serialize(value);
            if (value instanceof Model) value = ((Model) value).rowId;
            if (value == null) values.putNull(key);
            else if (value instanceof String) values.put(key, (String) value);
            else if (value instanceof Integer) values.put(key, (Integer) value);
            else if (value instanceof Long) values.put(key, (Long) value);
            else if (value instanceof Boolean) values.put(key, (Boolean) value);
            else throw new IllegalArgumentException("Cannot store " + value.getClass().getName() + " in " + name + "." + key);
        }
        return values;
    }

    /** Every row of the cursor; referenced models are loaded once per call. */
    public <T extends Model> List<T> readAll(Cursor cursor) {
        // Referenced models are shared only within one readAll call here. ActiveAndroid keeps
        // loaded models in a cache that lasts across queries.
        Map<String, Model> loaded = new HashMap<>();
        List<T> rows = new ArrayList<>();
        while (cursor.moveToNext()) rows.add(this.<T>read(cursor, loaded));
        return rows;
    }

    @SuppressWarnings("unchecked")
    private <T extends Model> T read(Cursor cursor, Map<String, Model> loaded) {
        T model;
        try {
            Constructor<? extends Model> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            model = (T) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName() + " needs a no-argument constructor", e);
        }
        model.rowId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
        loaded.put(name + ":" + model.rowId, model);
        for (Field field : fields) {
            int i = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
            if (i < 0) continue;
            TypeSerializer serializer = ActiveAndroid.serializerFor(field.getType());
            Class<?> stored = storedType(field);
            Object value = null;
            if (!cursor.isNull(i)) {
                if (stored == String.class) value = cursor.getString(i);
                else if (stored == int.class || stored == Integer.class) value = cursor.getInt(i);
                else if (stored == long.class || stored == Long.class) value = cursor.getLong(i);
                else if (stored == boolean.class || stored == Boolean.class) value = cursor.getInt(i) != 0;
                else value = load((Class<? extends Model>) stored, cursor.getLong(i), loaded);
            }
            if (serializer != null) value = serializer.deserialize(value);
            if (value == null && field.getType().isPrimitive()) continue;
            set(field, model, value);
        }
        return model;
    }

    private static Model load(Class<? extends Model> type, long id, Map<String, Model> loaded) {
        TableInfo info = of(type);
        Model model = loaded.get(info.name + ":" + id);
        if (model != null) return model;
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        info.ensureTable(db);
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + quote(info.name) + " WHERE Id=?", new String[] {Long.toString(id)})) {
            return cursor.moveToNext() ? info.read(cursor, loaded) : null;
        }
    }

    private static Class<?> storedType(Field field) {
        TypeSerializer serializer = ActiveAndroid.serializerFor(field.getType());
        return serializer != null ? serializer.getSerializedType() : field.getType();
    }

    /**
     * Only String, int, long, boolean and Model types get a column type in this stub, so fields of
     * other types are skipped; ActiveAndroid also maps other primitives such as float and double,
     * and enums.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) return "TEXT";
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class || Model.class.isAssignableFrom(type)) return "INTEGER";
        return null;
    }

    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
