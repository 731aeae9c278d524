/*
 * Holds the shared values used to build earbud commands and tag them. These include one-byte
 * switch values, float alpha levels, side ids, colour codes, string tags, notification type codes
 * and command ids. EarbudsHelper writes SWITCH_ON_VALUE or SWITCH_OFF_VALUE and LEFT or RIGHT into
 * payload bytes. It then passes a COMMAND_* id together with the matching TAG_* string to
 * sendCommand. Everything sits in a companion object of compile-time constants, so it holds no
 * state and needs no instance.
 */
package com.wl.earbuds_one.bluetooth.core

interface EarbudsConstants {


    companion object {

        /**
         * Each boolean setting is written as one payload byte through BytesUtils.setUINT8: 0x01
         * when on and 0x00 when off.
         */
        const val SWITCH_ON_VALUE = 0x01

        const val SWITCH_OFF_VALUE = 0x00

        /**
         * These are float levels, unlike the byte-sized values around them: 1.0 for on, 0.4 for
         * off and 0.7 for gestures.
         */
        const val ALPHA_ON_VALUE = 1.0F

        const val ALPHA_OFF_VALUE = 0.4F

        const val GESTURE_ALPHA_VALUE = 0.7F
        const val TWS_LEFT_VALUE = 0

        const val TWS_VALUE = 1

        const val STATUS_SUCCESS = 0

        const val STATUS_FAIL = 1


        /**
         * These are the side ids that setFind writes as its first byte. They match the 0/1 side
         * byte produced by leftOrRight and by generateT7ByteArray.
         */
        const val LEFT = 0x00

        const val RIGHT = 0x01


        const val COLOR_WHITE = 48

        const val COLOR_BLACK = 49

        const val COLOR_KHAKI = 50

        const val COLOR_RED = 51

        const val COLOR_GREEN = 52

        const val COLOR_MICA_ASH = 53

        const val COLOR_ORANGE = 50


        // Device Version Info
        const val TAG_VERSION = "version"

        /**
         * Like TAG_VERSION, each TAG_* string is passed as the third argument of sendCommand, next
         * to the COMMAND_* id of the same setting.
         */
        const val TAG_STANDBY = "standby"

        const val TAG_SPACE_EFFECT = "space_effect"

        const val TAG_EQ = "eq"

        const val TAG_CONFIG = "config"

        const val TAG_ANC = "anc"

        const val TAG_GESTURE = "gesture"

        const val TAG_VOLUME_RESTRICT = "volume_restrict"

        const val TAG_ADJUST_VOLUME = "adjust_volume"

        const val TAG_VOLUME_BALANCE = "volume_balance"

        const val TAG_HI_RES = "hi_res"

        const val TAG_GAME_MODE = "game_mode"

        const val TAG_SIDE_TONE = "side_tone"

        const val TAG_VOICE = "voice"

        const val TAG_WEAR_TIMEOUT = "wear_timeout"

        const val TAG_FIND = "find"

        /**
         * These codes identify notification types, kept separate from the COMMAND_* ids below.
         */
        const val NOTIFICATION_TYPE_CONNECT = 0x03

        const val NOTIFICATION_TYPE_TWS = 0x0B

        const val NOTIFICATION_TYPE_BATTERY = 0x0C

        const val NOTIFICATION_TYPE_EQ = 0x05

        const val NOTIFICATION_TYPE_CANCEL_OTA = 0xB4



        /**
         * Each COMMAND_* id is the first argument of sendCommand in EarbudsHelper.
         */
        const val COMMAND_CONFIG = 0x01

        const val COMMAND_EQ = 0x02

        const val COMMAND_SPACE_EFFECT = 0x03

        const val COMMAND_PRODUCT_COLOR = 0x03

        const val COMMAND_GESTURE = 0x05

        const val COMMAND_VOLUME_BALANCE = 0x04

        const val COMMAND_VOLUME_RESTRICT = 0x06

        const val COMMAND_WEAR_TIMEOUT = 0x07

        const val COMMAND_ADJUST_VOLUME = 0x08

        const val COMMAND_STANDBY = 0x09

        const val COMMAND_FIND = 0x0a

        const val COMMAND_VOICE = 0x0d

        const val COMMAND_SIDE_TONE = 0x0f

        const val COMMAND_HI_RES = 0x0f

        const val COMMAND_GAME_MODE = 0x10

        const val COMMAND_VERSION = 0xa1

        const val COMMAND_PRODUCT_ID = 0xa2

        const val COMMAND_RECOVERY = 0xa3

        const val COMMAND_CHECK_RECOVERY = 0xa5



    }
}
