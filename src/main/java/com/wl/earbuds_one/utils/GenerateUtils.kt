/*
 * Builds the option lists that selection UIs pick from: languages, equalizer presets, gesture
 * commands, voice-assistant languages, supported models, and timeout, standby and sidetone
 * choices. Each list is a new MutableList of entity beans, and most labels come from Context
 * string resources. The equalizer and press-command builders read the current device's name from
 * CurrentDeviceManager at call time and hand off to a model-specific private builder, so their
 * result depends on which device is current at that moment. The rest are fixed tables, plus a pair
 * of mappings between Restrict and a 0 to 2 progress index.
 */
package com.wl.earbuds_one.utils

import android.content.Context
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.data.model.entity.EqualizerData
import com.wl.earbuds_one.data.model.entity.EqualizerPoint
import com.wl.earbuds_one.data.model.entity.GestureCommandBean
import com.wl.earbuds_one.data.model.entity.LanguageBean
import com.wl.earbuds_one.data.model.entity.PositionBean
import com.wl.earbuds_one.data.model.entity.SupportDeviceBean
import com.wl.earbuds_one.data.model.entity.TimingBean
import com.wl.earbuds_one.data.model.entity.VoiceBean
import com.wl.earbuds_one.data.model.eumn.Equalizer
import com.wl.earbuds_one.data.model.eumn.Gesture
import com.wl.earbuds_one.data.model.eumn.Operation
import com.wl.earbuds_one.data.model.eumn.Position
import com.wl.earbuds_one.data.model.eumn.Restrict
import com.wl.earbuds_one.data.model.eumn.Timing
import com.wl.earbuds_one.data.model.eumn.Voice
import com.wl.resource.R

/**
 * 語言選擇資料
 */
fun generateLanguageData(context: Context): MutableList<LanguageBean> {
    // Each entry pairs a locale tag with that language's localized name; "zh-TW" is the only tag
    // that carries a region, and list order follows declaration order, so "zh" is index 0.
    val mutableListOf = mutableListOf<LanguageBean>(
        LanguageBean("zh", context.getString(R.string.language_sc_local)),
        LanguageBean("zh-TW", context.getString(R.string.language_hk_local)),
        LanguageBean("en", context.getString(R.string.language_en_local)),
        LanguageBean("ja", context.getString(R.string.language_ja_local)),
        LanguageBean("ko", context.getString(R.string.language_kr_local)),
        LanguageBean("fr", context.getString(R.string.language_fr_local)),
        LanguageBean("de", context.getString(R.string.language_de_local)),
        LanguageBean("ru", context.getString(R.string.language_ru_local)),
        LanguageBean("es", context.getString(R.string.language_es_local)),
        LanguageBean("it", context.getString(R.string.language_it_local)),
        LanguageBean("pt", context.getString(R.string.language_pt_local)),
        LanguageBean("pl", context.getString(R.string.language_pl_local))
    )
    return mutableListOf
}

/**
 * 均衡器資料
 */
fun generateEqualizerData(
    context: Context,
    customPoint: EqualizerPoint = EqualizerPoint()
): MutableList<EqualizerData> {
    // The name is compared by exact string equality, so a null device (the safe call yields null)
    // or any name not listed here falls to the else branch and gets the X list.
    return when (CurrentDeviceManager.onemDevice?.deviceName) {
        "OpenRock E" -> {
            generateEqualizerDataT7(context, customPoint)
        }

        "OpenRock X" -> {
            generateEqualizerDataX(context, customPoint)
        }

        "OpenRock Y" -> {
            // This branch and the first one share the T7 builder, so both names receive the same
            // three-entry list.
            generateEqualizerDataT7(context, customPoint)
        }

        "OpenRock Link 20" -> {
            // Only this exact name reaches the T20 builder, which returns four entries with
            // t20-specific background images.
            generateEqualizerDataT20(context, customPoint)
        }

        else -> {
            generateEqualizerDataX(context, customPoint)
        }
    }
}

private fun generateEqualizerDataX(
    context: Context,
    customPoint: EqualizerPoint
): MutableList<EqualizerData> {
    // There are four presets: three fixed curves plus CUSTOM, which holds customPoint as given.
    // When the caller omits the argument, generateEqualizerData's default supplies a new
    // EqualizerPoint().
    val mutableListOf = mutableListOf<EqualizerData>(
        EqualizerData(
            context.getString(R.string.equalizer_rock),
            Equalizer.ROCK,
            EqualizerPoint(
                point0 = 8, point1 = 12,
                point2 = 6, point3 = 3,
                point4 = 6, point5 = 6,
                point6 = 6
            ),
            R.mipmap.img_eq_bg_rock
        ),
        EqualizerData(
            context.getString(R.string.equalizer_relax),
            Equalizer.RELAX,
            EqualizerPoint(
                point0 = 6, point1 = 6,
                point2 = 6, point3 = 6,
                point4 = 7, point5 = 8,
                point6 = 8
            ),
            R.mipmap.img_eq_bg_relax
        ),
        EqualizerData(
            context.getString(R.string.equalizer_boom),
            Equalizer.BOOM,
            EqualizerPoint(
                point0 = 8, point1 = 12,
                point2 = 6, point3 = 7,
                point4 = 12, point5 = 11,
                point6 = 9
            ),
            R.mipmap.img_eq_bg_boom
        ),
        EqualizerData(
            context.getString(R.string.equalizer_custom),
            Equalizer.CUSTOM,
            customPoint,
            R.mipmap.img_eq_bg_custom
        )
    )
    return mutableListOf
}

private fun generateEqualizerDataS2(
    context: Context,
    customPoint: EqualizerPoint
): MutableList<EqualizerData> {
    // This builder differs from the others because every fixed curve value in it is zero or
    // negative, and it uses the same labels, enum constants and images as the X list.
    val mutableListOf = mutableListOf<EqualizerData>(
        EqualizerData(
            context.getString(R.string.equalizer_rock),
            Equalizer.ROCK,
            EqualizerPoint(-1, -3, -6, -5, -5, 0, 0),
            R.mipmap.img_eq_bg_rock
        ),
        EqualizerData(
            context.getString(R.string.equalizer_relax),
            Equalizer.RELAX,
            EqualizerPoint(-1, -3, -2, -4, -5, -5, 0),
            R.mipmap.img_eq_bg_relax
        ),
        EqualizerData(
            context.getString(R.string.equalizer_boom),
            Equalizer.BOOM,
            EqualizerPoint(-1, -5, -2, -6, -5, -5, 0),
            R.mipmap.img_eq_bg_boom
        ),
        EqualizerData(
            context.getString(R.string.equalizer_custom),
            Equalizer.CUSTOM,
            customPoint,
            R.mipmap.img_eq_bg_custom
        )
    )
    return mutableListOf
}

private fun generateEqualizerDataT7(
    context: Context,
    customPoint: EqualizerPoint
): MutableList<EqualizerData> {
    // There are only three entries, with no BOOM. The labels and images differ from the X list,
    // but the ROCK and RELAX constants and their curves match X's exactly, so code keyed on
    // Equalizer sees the same preset identity whichever list produced it.
    val mutableListOf = mutableListOf<EqualizerData>(
        EqualizerData(
            context.getString(R.string.equalizer_music),
            Equalizer.ROCK,
            EqualizerPoint(
                point0 = 8, point1 = 12,
                point2 = 6, point3 = 3,
                point4 = 6, point5 = 6,
                point6 = 6
            ),
            R.mipmap.img_eq_bg_music
        ),
        EqualizerData(
            context.getString(R.string.equalizer_sound),
            Equalizer.RELAX,
            EqualizerPoint(
                point0 = 6, point1 = 6,
                point2 = 6, point3 = 6,
                point4 = 7, point5 = 8,
                point6 = 8
            ),
            R.mipmap.img_eq_bg_sound
        ),
        EqualizerData(
            context.getString(R.string.equalizer_custom),
            Equalizer.CUSTOM,
            customPoint,
            R.mipmap.img_eq_bg_custom
        )
    )
    return mutableListOf
}

private fun generateEqualizerDataT20(
    context: Context,
    customPoint: EqualizerPoint
): MutableList<EqualizerData> {
    // There are four entries. The first two curves equal X's ROCK and RELAX, while BOOM has its
    // own curve (6, 9, 10, 2, 7, 5, 8). The labels differ from X's, and every image is a t20
    // variant.
    val mutableListOf = mutableListOf<EqualizerData>(
        EqualizerData(
            context.getString(R.string.equalizer_music),
            Equalizer.ROCK,
            EqualizerPoint(
                point0 = 8, point1 = 12,
                point2 = 6, point3 = 3,
                point4 = 6, point5 = 6,
                point6 = 6
            ),
            R.mipmap.img_eq_bg_music_t20
        ),
        EqualizerData(
            context.getString(R.string.equalizer_execise),
            Equalizer.RELAX,
            EqualizerPoint(
                point0 = 6, point1 = 6,
                point2 = 6, point3 = 6,
                point4 = 7, point5 = 8,
                point6 = 8
            ),
            R.mipmap.img_eq_bg_rock_t20
        ),
        EqualizerData(
            context.getString(R.string.equalizer_sound),
            Equalizer.BOOM,
            EqualizerPoint(
                point0 = 6, point1 = 9,
                point2 = 10, point3 = 2,
                point4 = 7, point5 = 5,
                point6 = 8
            ),
            R.mipmap.img_eq_bg_sound_t20
        ),
        EqualizerData(
            context.getString(R.string.equalizer_custom),
            Equalizer.CUSTOM,
            customPoint,
            R.mipmap.img_eq_bg_custom_t20
        )
    )
    return mutableListOf
}

/**
 * 按壓功能命令資料
 */
fun generatePressCommandData(context: Context): MutableList<GestureCommandBean> {
    // Only one exact device name selects the T20 command list; a null device or any other name
    // gets the other list.
    return when (CurrentDeviceManager.onemDevice?.deviceName) {
        "OpenRock Link 20" -> {
            generateT20PressCommandData(context)
        }

        else -> {
            generateOtherPressCommandData(context)
        }
    }
}


private fun generateT20PressCommandData(context: Context): MutableList<GestureCommandBean> {
    // These five entries match generateTripleCommandData in both order and Gesture constants, so
    // for this model press and triple-tap offer the same choices.
    val mutableListOf = mutableListOf<GestureCommandBean>(
        GestureCommandBean(
            context.getString(R.string.command_volume_up),
            Gesture.VOLUME_UP
        ),
        GestureCommandBean(
            context.getString(R.string.command_volume_down),
            Gesture.VOLUME_DOWN
        ),
        GestureCommandBean(
            context.getString(R.string.command_last_reply),
            Gesture.LAST_REPLY
        ),
        GestureCommandBean(
            context.getString(R.string.command_switch_type),
            Gesture.MODE_SWITCH
        ),
        GestureCommandBean(
            context.getString(R.string.command_voice_assistant),
            Gesture.VA
        )
    )
    return mutableListOf
}

private fun generateOtherPressCommandData(context: Context): MutableList<GestureCommandBean> {
    // There are four entries, with MAC in the third slot where the T20 list has LAST_REPLY and
    // MODE_SWITCH. Index positions therefore differ between the two lists for everything after
    // VOLUME_DOWN.
    val mutableListOf = mutableListOf<GestureCommandBean>(
        GestureCommandBean(
            context.getString(R.string.command_volume_up),
            Gesture.VOLUME_UP
        ),
        GestureCommandBean(
            context.getString(R.string.command_volume_down),
            Gesture.VOLUME_DOWN
        ),
        GestureCommandBean(context.getString(R.string.command_mac), Gesture.MAC),
        GestureCommandBean(
            context.getString(R.string.command_voice_assistant),
            Gesture.VA
        )
    )
    return mutableListOf
}

/**
 * 三擊功能命令資料
 */
fun generateTripleCommandData(context: Context): MutableList<GestureCommandBean> {
    // This list does not depend on the connected device, so every model gets these five choices.
    val mutableListOf = mutableListOf<GestureCommandBean>(
        GestureCommandBean(
            context.getString(R.string.command_volume_up),
            Gesture.VOLUME_UP
        ),
        GestureCommandBean(
            context.getString(R.string.command_volume_down),
            Gesture.VOLUME_DOWN
        ),
        GestureCommandBean(
            context.getString(R.string.command_last_reply),
            Gesture.LAST_REPLY
        ),
        GestureCommandBean(
            context.getString(R.string.command_switch_type),
            Gesture.MODE_SWITCH
        ),
        GestureCommandBean(
            context.getString(R.string.command_voice_assistant),
            Gesture.VA
        )
    )
    return mutableListOf
}

/**
 * 將操作轉換為String
 */
fun generateTypeStringFromOperation(context: Context, operation: Operation): String = when (operation) {
    // The when has no else and covers every Operation constant, so adding a constant to Operation
    // stops compilation until it is mapped here. Left and right variants of a gesture share one
    // label.
    Operation.LEFT_SINGLE, Operation.RIGHT_SINGLE -> context.getString(R.string.gesture_single_click)
    Operation.LEFT_DOUBLE, Operation.RIGHT_DOUBLE -> context.getString(R.string.gesture_double_click)
    Operation.LEFT_TRIPLE, Operation.RIGHT_TRIPLE -> context.getString(R.string.gesture_triple_click)
    Operation.LEFT_LONG, Operation.RIGHT_LONG -> context.getString(R.string.gesture_long_press)
    Operation.LEFT_FOUR, Operation.RIGHT_FOUR -> context.getString(R.string.gesture_four_click)
}

/**
 * 语音助手语言数据
 */
fun Context.generateVoiceData(): MutableList<VoiceBean> {
    // Because this is an extension on Context, callers write context.generateVoiceData() and
    // getString resolves against that receiver. The list has two entries, CHINESE first.
    val mutableListOf = mutableListOf<VoiceBean>(
        VoiceBean(getString(R.string.voice_chinese), Voice.CHINESE),
        VoiceBean(getString(R.string.voice_english), Voice.ENGLISH)
    )
    return mutableListOf
}


/**
 * 当前机型支持的机型
 */
fun generateSupportDeviceData(context: Context): MutableList<SupportDeviceBean> {
    // Each entry pairs a product image resource with its name string, and list order is the
    // display sequence a consumer iterating the list will see.
    val mutableListOf = mutableListOf<SupportDeviceBean>(
        SupportDeviceBean(
            R.mipmap.img_product_small_black,
            context.getString(R.string.support_name_0)
        ),
        SupportDeviceBean(
            R.mipmap.img_product_s2_black,
            context.getString(R.string.support_name_1)
        ),
        SupportDeviceBean(
            R.mipmap.img_product_t7_black,
            context.getString(R.string.support_name_2)
        ),
        SupportDeviceBean(
            R.mipmap.img_product_t20_black,
            context.getString(R.string.support_name_4)
        )
    )
    return mutableListOf
}


/**
 * 佩戴超时选择器资料
 */
fun generateWearTimeoutSelectorData(context: Context): MutableList<PositionBean> {
    // Enum constants run from POSITION_4 down to POSITION_0 while the label resources run 0 to 4,
    // so index i pairs timeout_selector_i with POSITION_(4 − i). For example, index 1 gives
    // POSITION_3 with timeout_selector_1.
    val mutableListOf = mutableListOf<PositionBean>(
        PositionBean(Position.POSITION_4, context.getString(R.string.timeout_selector_0)),
        PositionBean(Position.POSITION_3, context.getString(R.string.timeout_selector_1)),
        PositionBean(Position.POSITION_2, context.getString(R.string.timeout_selector_2)),
        PositionBean(Position.POSITION_1, context.getString(R.string.timeout_selector_3)),
        PositionBean(Position.POSITION_0, context.getString(R.string.timeout_selector_4)),
    )
    return mutableListOf
}


/**
 * 待机 自动关机选择器资料
 */
fun generateStandbySelectorData(context: Context): MutableList<TimingBean> {
    // This list also runs in descending order: index 0 is TIMING_60 with shutdown_selector_0, and
    // the last index, 3, is TIMING_0 with shutdown_selector_3.
    val mutableListOf = mutableListOf<TimingBean>(
        TimingBean(Timing.TIMING_60, context.getString(R.string.shutdown_selector_0)),
        TimingBean(Timing.TIMING_30, context.getString(R.string.shutdown_selector_1)),
        TimingBean(Timing.TIMING_15, context.getString(R.string.shutdown_selector_2)),
        TimingBean(Timing.TIMING_0, context.getString(R.string.shutdown_selector_3)),
    )
    return mutableListOf
}

/**
 * 侧音强度选择器资料
 */
fun generateSidetoneSoundSelectorData(context: Context): MutableList<PositionBean> {
    // The labels here are literal strings rather than resources, so they stay the same whatever
    // language the app is set to. The order is descending: index 0 is POSITION_3 and index 3 is
    // POSITION_0.
    val mutableListOf = mutableListOf<PositionBean>(
        PositionBean(Position.POSITION_3, "3級"),
        PositionBean(Position.POSITION_2, "2級"),
        PositionBean(Position.POSITION_1, "1級"),
        PositionBean(Position.POSITION_0, "關閉")
    )
    return mutableListOf
}

/**
 * Maps Restrict to a progress index in ascending order (80, 86, 92 give 0, 1, 2). This is the
 * exact inverse of parseProgressToRestrict for those three values. With no else, adding a Restrict
 * constant stops compilation until it is mapped here.
 */
fun parseRestrictToProgress(restrict: Restrict): Int {
    return when (restrict) {
        Restrict.RESTRICT_80 -> 0
        Restrict.RESTRICT_86 -> 1
        Restrict.RESTRICT_92 -> 2
    }
}

/**
 * Any progress outside 0 to 2 becomes RESTRICT_80. For example, 3 or −1 both yield RESTRICT_80, so
 * a round trip through parseRestrictToProgress gives 0, not the original value.
 */
fun Int.parseProgressToRestrict(): Restrict {
    return when (this) {
        0 -> Restrict.RESTRICT_80
        1 -> Restrict.RESTRICT_86
        2 -> Restrict.RESTRICT_92
        else -> Restrict.RESTRICT_80
    }
}
