// Stand-in for Tencent MMKV (its served aar is JNI for Android devices only): a key-value store
// kept in SharedPreferences, one preferences file per MMKV ID; Parcelables are stored as the
// Base64 text of their marshalled Parcel.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

class MMKV private constructor(private val prefs: SharedPreferences) {

    companion object {
        private lateinit var context: Context

        /**
         * Must be called once (with the application) before [mmkvWithID].
         */
        @JvmStatic
        fun initialize(context: Context) {
            // Returns nothing in this stub, unlike MMKV, whose initialize returns the root
            // directory path.
            this.context = context.applicationContext ?: context
        }

        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV = MMKV(context.getSharedPreferences(mmapID, Context.MODE_PRIVATE))
    }

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) return prefs.edit().remove(key).commit()
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            return prefs.edit().putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)).commit()
        } finally {
            parcel.recycle()
        }
    }

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>, defaultValue: T?): T? {
        val bytes = Base64.decode(prefs.getString(key, null) ?: return defaultValue, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }
}
