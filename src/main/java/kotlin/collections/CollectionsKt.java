/*
 * Static methods that each forward their arguments unchanged to the same-named static method of
 * one of six backing classes and return that method's result. No state is kept, so calls can come
 * in any order. The class also inherits the members of CollectionsKt___CollectionsKt.
 */
package kotlin.collections;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionsKt extends CollectionsKt___CollectionsKt {
    /**
     * Returns nothing, so only the side effects of CollectionsKt__CollectionsKt.i can matter to
     * callers.
     */
    public static void i() {
        CollectionsKt__CollectionsKt.i();
    }

    public static <T> int d(List<? extends T> list) {
        return CollectionsKt__CollectionsKt.d(list);
    }

    public static <T> List<T> c() {
        return CollectionsKt__CollectionsKt.c();
    }

    public static <T> java.util.List<T> C(java.util.Collection<? extends T> collection) {
        return CollectionsKt___CollectionsKt.C(collection);
    }

    /**
     * Shares its varargs signature with f but forwards to a different target method, so the two
     * are not interchangeable.
     */
    public static <T> List<T> e(T... elements) {
        return CollectionsKt__CollectionsKt.e(elements);
    }

    public static <T> List<T> g(List<? extends T> list) {
        return CollectionsKt__CollectionsKt.g(list);
    }

    public static <T> T q(List<? extends T> list) {
        return CollectionsKt___CollectionsKt.q(list);
    }

    public static <T> T p(List<? extends T> list) {
        return CollectionsKt___CollectionsKt.p(list);
    }

    public static <T> T x(Iterable<? extends T> iterable) {
        return CollectionsKt___CollectionsKt.x(iterable);
    }

    /**
     * Forwards the int argument alongside the iterable to CollectionsKt__IterablesKt, the only
     * delegate to that class.
     */
    public static <T> int j(Iterable<? extends T> iterable, int i) {
        return CollectionsKt__IterablesKt.j(iterable, i);
    }

    public static <T> java.util.List<T> A(Iterable<? extends T> iterable) {
        return CollectionsKt___CollectionsKt.A(iterable);
    }

    public static <T extends Comparable<? super T>> T v(Iterable<? extends T> iterable) {
        return CollectionsKt___CollectionsKt.v(iterable);
    }

    public static <T> java.util.List<T> w(java.util.Collection<? extends T> collection, T item) {
        return CollectionsKt___CollectionsKt.w(collection, item);
    }

    public static <T> int o(Iterable<? extends T> iterable) {
        return CollectionsKt___CollectionsKt.o(iterable);
    }

    /**
     * Has the same parameters as s minus the Appendable, passing int i and Object obj through
     * unchanged.
     */
    public static String u(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int i, Object obj) {
        return CollectionsKt___CollectionsKt.u(iterable, separator, prefix, postfix, limit, truncated, transform, i, obj);
    }

    public static <T> List<T> f(T... elements) {
        return CollectionsKt__CollectionsKt.f(elements);
    }

    public static <T> java.util.List<T> b(T item) {
        return CollectionsKt__CollectionsJVMKt.b(item);
    }

    /**
     * Goes to CollectionsKt__MutableCollectionsKt. The collection is typed to accept T, while the
     * elements arrive as an array, not varargs.
     */
    public static <T> boolean k(java.util.Collection<? super T> collection, T[] elements) {
        return CollectionsKt__MutableCollectionsKt.k(collection, elements);
    }

    public static <T> java.util.List<java.util.List<T>> n(Iterable<? extends T> iterable, int size) {
        return CollectionsKt___CollectionsKt.n(iterable, size);
    }

    /**
     * Passes the Class object through; this is the only method here that takes one.
     */
    public static <T> java.util.List<T> l(Iterable<?> iterable, Class<T> klass) {
        return CollectionsKt___CollectionsJvmKt.l(iterable, klass);
    }

    public static Appendable s(Iterable iterable, Appendable appendable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int i, Object obj) {
        return CollectionsKt___CollectionsKt.s(iterable, appendable, separator, prefix, postfix, limit, truncated, transform, i, obj);
    }
}
