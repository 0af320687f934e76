package app.settings

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preferences file ("PriteRa") and its editor, with the flags the cloud config and the
 * player store in it.
 */
object AppSetting {
    const val PREFERENCES_NAME = "PriteRa"

    lateinit var preferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    private fun putBoolean(context: Context, key: String, value: Boolean) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.commit()
    }

    /** Ads are on when the config's "showad" flag was stored as true. */
    @JvmStatic
    fun isAdEnabled(context: Context?): Boolean {
        preferences = context!!.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        return preferences.getBoolean("showad", false)
    }

    @JvmStatic
    fun setShowVideo(context: Context, value: Boolean) = putBoolean(context, "showvideo", value)

    @JvmStatic
    fun setShowAd(context: Context, value: Boolean) = putBoolean(context, "showad", value)

    @JvmStatic
    fun setShowImage(context: Context, value: Boolean) = putBoolean(context, "showimage", value)

    @JvmStatic
    fun setRepeat(context: Context, value: Boolean) = putBoolean(context, "isRepeat", value)

    @JvmStatic
    fun setShuffle(context: Context, value: Boolean) = putBoolean(context, "isSuffle", value)
}
