// Stand-in for Pikkel (not served by any registry): state kept in a Bundle, only the members this app calls.
// Kotlin, not Java: its users override `val pikkelBundle` and delegate with `by state(...)`.
package com.github.dalvovel.pikkel

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A holder of state properties. Each `by state(initial)` property lives in [pikkelBundle] under its
 * property name (the initial value is stored on first read, so a list changed in place is kept);
 * [saveInstanceState] copies the bundle into the outgoing state and [restoreInstanceState] copies it
 * back. Values must be null, Parcelable, a list of Parcelables or Serializable.
 */
interface Pikkel {
    val pikkelBundle: Bundle

    fun <T> state(initialValue: T): ReadWriteProperty<Pikkel, T> = PikkelProperty(initialValue)

    fun saveInstanceState(outState: Bundle?) {
        outState?.putBundle(STATE_KEY, Bundle(pikkelBundle))
    }

    fun restoreInstanceState(savedState: Bundle?) {
        val saved = savedState?.getBundle(STATE_KEY) ?: return
        saved.classLoader = javaClass.classLoader
        pikkelBundle.classLoader = javaClass.classLoader
        pikkelBundle.putAll(saved)
    }
}

private const val STATE_KEY = "com.github.dalvovel.pikkel.STATE"

private class PikkelProperty<T>(private val initialValue: T) : ReadWriteProperty<Pikkel, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Pikkel, property: KProperty<*>): T {
        val bundle = thisRef.pikkelBundle
        if (!bundle.containsKey(property.name)) put(bundle, property.name, initialValue)
        return bundle.get(property.name) as T
    }

    override fun setValue(thisRef: Pikkel, property: KProperty<*>, value: T) {
        put(thisRef.pikkelBundle, property.name, value)
    }

    @Suppress("UNCHECKED_CAST")
    private fun put(bundle: Bundle, key: String, value: Any?) {
        when {
            value == null -> bundle.putString(key, null)
            value is Parcelable -> bundle.putParcelable(key, value)
            value is ArrayList<*> && value.all { it is Parcelable } -> bundle.putParcelableArrayList(key, value as ArrayList<Parcelable>)
            value is Serializable -> bundle.putSerializable(key, value)
            else -> throw IllegalArgumentException("Pikkel cannot keep ${value.javaClass.name} in $key")
        }
    }
}
