/*
 * Wraps one private SharedPreferences file with typed getters and setters. Every write goes
 * through edit, which opens an editor, runs the change on it and calls apply(). The many
 * same-signature aliases all funnel into getString, putString and the other typed pairs, so their
 * behaviour changes only with those. The Context extensions at the end delegate to the same
 * methods and so use the same file.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's own preferences (one shared-preferences file), read and written by key. A null string value
 * removes its key.
 */
object PreferenceUtils {
    private const val PREFS_NAME = "nfgsdk_prefs"
    /**
     * Boolean key that resetLogoutState sets to false; nothing in this object sets it to true.
     */
    private const val LOGOUT_SUGGESTED = "pref_ngp_logout_suggested"

    /**
     * Looked up on every call; the platform keeps one SharedPreferences instance per file name in
     * a process, so the file is not reloaded each time.
     */
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * apply() updates memory at once and writes to disk in the background, so a read right after a
     * put already sees the new value.
     */
    private fun edit(context: Context, change: SharedPreferences.Editor.() -> Unit) =
        prefs(context).edit().apply(change).apply()

    @JvmStatic
    fun getString(context: Context, key: String, default: String?): String? = prefs(context).getString(key, default)

    /**
     * Storing null removes the key, so a later read returns the caller's default; e.g.
     * putString(ctx, "k", null) then getString(ctx, "k", "d") gives "d".
     */
    @JvmStatic
    fun putString(context: Context, key: String, value: String?) =
        edit(context) { if (value == null) remove(key) else putString(key, value) }

    @JvmStatic
    fun getStringPref(context: Context, key: String, default: String?): String? = getString(context, key, default)

    @JvmStatic
    fun putStringPref(context: Context, key: String, value: String?) = putString(context, key, value)

    @JvmStatic
    fun set(context: Context, key: String, value: String?) = putString(context, key, value)

    @JvmStatic
    fun get(context: Context, key: String, default: String?): String? = getString(context, key, default)

    @JvmStatic
    fun save(context: Context, key: String, value: String?) = putString(context, key, value)

    @JvmStatic
    fun load(context: Context, key: String, default: String?): String? = getString(context, key, default)

    @JvmStatic
    fun readIdWithDefault(context: Context, key: String, default: String?): String? = getString(context, key, default)

    @JvmStatic
    fun writeIdWithDefault(context: Context, key: String, value: String?) = putString(context, key, value)

    /**
     * As with every typed SharedPreferences getter, a key that holds a value of another type
     * throws ClassCastException.
     */
    @JvmStatic
    fun getLong(context: Context, key: String, default: Long): Long = prefs(context).getLong(key, default)

    @JvmStatic
    fun putLong(context: Context, key: String, value: Long) = edit(context) { putLong(key, value) }

    @JvmStatic
    fun getLongPref(context: Context, key: String, default: Long): Long = getLong(context, key, default)

    @JvmStatic
    fun putLongPref(context: Context, key: String, value: Long) = putLong(context, key, value)

    @JvmStatic
    fun getInt(context: Context, key: String, default: Int): Int = prefs(context).getInt(key, default)

    @JvmStatic
    fun putInt(context: Context, key: String, value: Int) = edit(context) { putInt(key, value) }

    /**
     * JvmOverloads also gives Java callers a two-argument form whose default is false.
     */
    @JvmStatic
    @JvmOverloads
    fun getBooleanPref(context: Context, key: String, default: Boolean = false): Boolean =
        prefs(context).getBoolean(key, default)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) = edit(context) { putBoolean(key, value) }

    @JvmStatic
    fun putBooleanPref(context: Context, key: String, value: Boolean) = putBoolean(context, key, value)

    /**
     * Removing a key that is not stored changes nothing.
     */
    @JvmStatic
    fun remove(context: Context, key: String) = edit(context) { remove(key) }

    @JvmStatic
    fun removePref(context: Context, key: String) = remove(context, key)

    /**
     * Writes what is pending to disk now.
     */
    @JvmStatic
    fun commit(context: Context): Boolean = prefs(context).edit().commit()

    /**
     * Runs commit, so it blocks the calling thread, unlike the apply() that every setter uses; it
     * returns the commit's success.
     */
    @JvmStatic
    fun applyChanges(context: Context): Boolean = commit(context)

    /**
     * Clears the stored suggestion to log out, once a sign-in or sign-up has served it.
     */
    @JvmStatic
    fun resetLogoutState(context: Context) = putBoolean(context, LOGOUT_SUGGESTED, false)
}

/**
 * Reads PreferenceUtils' nfgsdk_prefs file, not the app's default preferences.
 */
fun Context.getSharedPreferenceValue(key: String, default: String?): String? = PreferenceUtils.getString(this, key, default)

/**
 * A null value removes the key, as in PreferenceUtils.putString.
 */
fun Context.putSharedPreferenceValue(key: String, value: String?) = PreferenceUtils.putString(this, key, value)

/**
 * Int overload; storing a String and then an Int under the same key replaces the String.
 */
fun Context.putSharedPreferenceValue(key: String, value: Int) = PreferenceUtils.putInt(this, key, value)

fun Context.removeSharedPreference(key: String) = PreferenceUtils.remove(this, key)

fun Context.getLongPreference(key: String, default: Long): Long = PreferenceUtils.getLong(this, key, default)

fun Context.putLongPreference(key: String, value: Long) = PreferenceUtils.putLong(this, key, value)
