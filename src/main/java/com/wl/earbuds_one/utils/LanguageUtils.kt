/*
 * Turns the app's chosen language, held in SettingsUtils.language, into the forms different
 * callers need: a display name, a Locale for resource configuration and a short code for web
 * queries. Only getLocalByLanguageType fills an empty setting, deriving it from the device's
 * primary locale. The other lookups read whatever is stored and fall back to a default.
 */
package com.wl.earbuds_one.utils

import android.content.Context
import com.wl.earbuds_one.app.settings.SettingsUtils
import com.wl.earbuds_one.utils.ext.mlog
import java.util.Locale

object LanguageUtils {

    const val LANGUAGE_TYPE_CHINESE = "zh"
    const val LANGUAGE_TYPE_ENGLISH = "en"
    const val LANGUAGE_TYPE_JAPANESE = "ja"
    const val LANGUAGE_TYPE_RUSSIAN = "ru"
    const val LANGUAGE_TYPE_TW = "zh-TW"
    const val LANGUAGE_TYPE_HK = "zh-HK"
    const val LANGUAGE_TYPE_SPANISH = "es"
    const val LANGUAGE_TYPE_PORTUGAL = "pt"
    const val LANGUAGE_TYPE_FRENCH = "fr"
    const val LANGUAGE_TYPE_GERMAN = "de"
    const val LANGUAGE_TYPE_POLSKI = "pl"
    const val LANGUAGE_TYPE_ITALIAN = "it"
    const val LANGUAGE_TYPE_KOREA = "ko"


    /**
     * Only Chinese, Russian and Japanese have their own description; every other stored value,
     * including zh-TW and an empty setting, shows the English one.
     */
    fun getLanguageDesc(context: Context): String {
        return when (SettingsUtils.language) {
            LANGUAGE_TYPE_CHINESE -> {
                context.getString(com.wl.resource.R.string.language_sc_local)
            }
            LANGUAGE_TYPE_RUSSIAN -> {
                context.getString(com.wl.resource.R.string.language_ru_local)
            }
            LANGUAGE_TYPE_JAPANESE -> {
                context.getString(com.wl.resource.R.string.language_ja_local)
            }
            else -> {
                context.getString(com.wl.resource.R.string.language_en_local)
            }
        }
    }

    /**
     *  首次安装应用时，如果 setting 中的语言没有设置，初始化为系统语言
     */
    private fun initSettingsLanguage(context: Context) {

        // The bare language of the primary locale is "zh" for both Simplified and Traditional
        // Chinese, so the full tag is also taken to tell them apart below.
        val language = context.resources.configuration.locales[0].language
        val languageTag = context.resources.configuration.locales[0].toLanguageTag()
        mlog("languageTag: $language")

        val res = when (language) {
            LANGUAGE_TYPE_FRENCH -> {
                LANGUAGE_TYPE_FRENCH
            }
            LANGUAGE_TYPE_SPANISH -> {
                LANGUAGE_TYPE_SPANISH
            }
            LANGUAGE_TYPE_PORTUGAL -> {
                LANGUAGE_TYPE_PORTUGAL
            }
            LANGUAGE_TYPE_GERMAN -> {
                LANGUAGE_TYPE_GERMAN
            }
            LANGUAGE_TYPE_POLSKI -> {
                LANGUAGE_TYPE_POLSKI
            }
            LANGUAGE_TYPE_ITALIAN -> {
                LANGUAGE_TYPE_ITALIAN
            }
            LANGUAGE_TYPE_KOREA -> {
                LANGUAGE_TYPE_KOREA
            }
            LANGUAGE_TYPE_CHINESE -> {
                when (languageTag) {
                    // Locale.TAIWAN's tag is "zh-TW". Hong Kong and Taiwan tags, with or without
                    // the Hant script, all collapse to the single zh-TW setting: zh-Hant-HK gives
                    // "zh-TW", while zh-CN or zh-Hans-CN gives "zh".
                    LANGUAGE_TYPE_HK, Locale.TAIWAN.toLanguageTag(),
                    "zh-Hant-HK", "zh-Hant-TW" -> {
                        LANGUAGE_TYPE_TW
                    }
                    else -> {
                        LANGUAGE_TYPE_CHINESE
                    }
                }
            }
            LANGUAGE_TYPE_JAPANESE -> {
                LANGUAGE_TYPE_JAPANESE
            }
            LANGUAGE_TYPE_RUSSIAN -> {
                LANGUAGE_TYPE_RUSSIAN
            }
            else -> {
                // Any device language not listed above, such as "nl", is stored as English.
                LANGUAGE_TYPE_ENGLISH
            }
        }
        SettingsUtils.language = res
    }


    fun getLocalByLanguageType(context: Context): Locale {
        // Initialization runs only while the setting is empty, so a stored value is never replaced
        // here.
        if (SettingsUtils.language.isEmpty()) {
            initSettingsLanguage(context)
        }
        // initSettingsLanguage stores only codes listed here, so the Chinese fallback is reached
        // only for values written elsewhere.
        return when (SettingsUtils.language) {
            LANGUAGE_TYPE_CHINESE -> Locale.forLanguageTag(LANGUAGE_TYPE_CHINESE)
            LANGUAGE_TYPE_ENGLISH -> Locale.forLanguageTag(LANGUAGE_TYPE_ENGLISH)

            LANGUAGE_TYPE_TW -> Locale.forLanguageTag(LANGUAGE_TYPE_TW)
            LANGUAGE_TYPE_JAPANESE -> Locale.forLanguageTag(LANGUAGE_TYPE_JAPANESE)

            LANGUAGE_TYPE_RUSSIAN -> Locale.forLanguageTag(LANGUAGE_TYPE_RUSSIAN)
            LANGUAGE_TYPE_SPANISH -> Locale.forLanguageTag(LANGUAGE_TYPE_SPANISH)
            LANGUAGE_TYPE_PORTUGAL -> Locale.forLanguageTag(LANGUAGE_TYPE_PORTUGAL)
            LANGUAGE_TYPE_FRENCH -> Locale.forLanguageTag(LANGUAGE_TYPE_FRENCH)
            LANGUAGE_TYPE_GERMAN -> Locale.forLanguageTag(LANGUAGE_TYPE_GERMAN)
            LANGUAGE_TYPE_POLSKI -> Locale.forLanguageTag(LANGUAGE_TYPE_POLSKI)
            LANGUAGE_TYPE_ITALIAN -> Locale.forLanguageTag(LANGUAGE_TYPE_ITALIAN)
            LANGUAGE_TYPE_KOREA -> Locale.forLanguageTag(LANGUAGE_TYPE_KOREA)
            else -> Locale.forLanguageTag(LANGUAGE_TYPE_CHINESE)
        }
    }

    /**
     * Maps the setting to the code the protocol page query uses, e.g. "zh-TW" to "tc" and "ko" to
     * "kr". It does not fill an empty setting, which therefore yields "cn"; the web screens call
     * getLocalByLanguageType first.
     */
    fun getLanguageType() = when (SettingsUtils.language) {
        LANGUAGE_TYPE_CHINESE -> "cn"
        LANGUAGE_TYPE_ENGLISH -> "en"
        LANGUAGE_TYPE_TW -> "tc"
        LANGUAGE_TYPE_JAPANESE -> "jp"
        LANGUAGE_TYPE_RUSSIAN -> "ru"
        LANGUAGE_TYPE_FRENCH -> "fr"
        LANGUAGE_TYPE_SPANISH -> "es"
        LANGUAGE_TYPE_PORTUGAL -> "pg"
        LANGUAGE_TYPE_GERMAN -> "de"
        LANGUAGE_TYPE_POLSKI -> "po"
        LANGUAGE_TYPE_ITALIAN -> "it"
        LANGUAGE_TYPE_KOREA -> "kr"
        else -> "cn"
    }

    /**
     * The property getter would compile to getLanguageType() and clash with the function above on
     * the JVM, so it is renamed to languageType().
     */
    @get:JvmName("languageType")
    val languageType: String get() = getLanguageType()

}
