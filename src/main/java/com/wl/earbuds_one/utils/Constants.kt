/*
 * Shared keys and codes, reached as Constants.NAME through the interface's companion object. They
 * cover device names, preference keys, menu indices, the notification channel and the protocol
 * page types.
 */
package com.wl.earbuds_one.utils

interface Constants {
    companion object {

        /*-------------------------------DEVICE-------------------------------*/

        const val Earbuds_TWS_NAME = "OpenRock X"

        const val Earbuds_TYPE_X = "OpenRock X"
        const val Earbuds_TYPE_Y = "OpenRock Y"
        const val Earbuds_TYPE_E = "OpenRock E"
        const val Earbuds_TYPE_S2 = "OpenRock S2"
        const val Earbuds_TYPE_T20 = "OpenRock Link 20"

        /*-------------------------------SPF-------------------------------*/

        const val EXIT = "exit"
        const val FROM_LEFT = "from_left"
        const val DEVICE_ID = "DEVICE_ID"
        const val START_IMAGES = "start_images"

        const val EARBUDS_TYPE_X = "OpenRock X"

        const val EARBUDS_VERSION = "earbuds_version"
        const val EARBUDS_EQ = "earbuds_equalize"

        /* ----------------------------- 1xxx : global key ----------------------------- */

        const val ACTION_ENABLE_CODE = 1000
        const val MENU_DEVICE_NAME = 0
        const val MENU_ADD_DEVICE = 1
        const val MENU_DISCONNECT = 2
        const val MENU_DELETE_DEVICE = 3
        const val MENU_SWITCH_LANGUAGE = 4
        const val MENU_MANUAL = 5
        /* -----------------------------通知列表常量----------------------------- */

        const val NOTIFICATION_CHANNEL_ID = "one_more"

        //协议类型
        const val PROTOCOL_TYPE = "protocol_type"
        /**
         * These keys must equal the literal strings the web screens read, "protocol_type" and
         * "protocol_device_name".
         */
        const val PROTOCOL_DEVICE_NAME = "protocol_device_name"
        /**
         * Type values are sent verbatim as the type query parameter. The fragment treats any value
         * of USER_MANUAL or higher as a page needing a productId, so any page of that kind must be
         * numbered at or above it.
         */
        const val PROTOCOL_PRIVACY = 1
        const val PROTOCOL_USER = 2
        const val USER_MANUAL = 3
        const val PRODUCT_HELP = 4
    }
}
