// Stand-in for ActiveAndroid (not served by any registry): a small ORM on Android's SQLite, only the members this app calls.
package com.activeandroid.serializer;

/**
 * Stores a field of the deserialized type as a column of the serialized type. Registered through the
 * manifest meta-data AA_SERIALIZERS (comma-separated class names); a field is matched by its exact
 * class.
 */
public abstract class TypeSerializer {
    public abstract Class<?> getDeserializedType();

    public abstract Class<?> getSerializedType();

    public abstract Object serialize(Object data);

    public abstract Object deserialize(Object data);
}
