/*
 * Static entry points that each forward their arguments unchanged to a same-named static method in
 * ArraysKt___ArraysKt, except a, which goes to ArraysKt___ArraysJvmKt. Results and exceptions pass
 * straight back, and the class also inherits ArraysKt___ArraysKt's members.
 */
package kotlin.collections;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ArraysKt extends ArraysKt___ArraysKt {
    public static char h(char[] array) {
        return ArraysKt___ArraysKt.h(array);
    }

    public static String g(Object[] array, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int i, Object obj) throws IOException {
        return ArraysKt___ArraysKt.g(array, separator, prefix, postfix, limit, truncated, transform, i, obj);
    }

    public static <T> T i(T[] array) {
        return ArraysKt___ArraysKt.i(array);
    }

    public static <T> java.util.List<T> a(T[] array) {
        return ArraysKt___ArraysJvmKt.a(array);
    }
}
