package com.wl.earbuds_one;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int backgroundDrawable = 2130772036;
        public static int bands = 2130772052;
        public static int circular_completeColor = 2130772173;
        public static int circular_failColor = 2130772174;
        public static int circular_scaleColor = 2130772175;
        public static int circular_scaleStartRadio = 2130772176;
        public static int circular_scaleWidth = 2130772177;
        public static int fontFamily = 2130772449;
        public static int max = 2130772757;
        public static int menuChecked = 2130772770;
        public static int menuNameDesc = 2130772772;
        public static int menuNameText = 2130772773;
        public static int min = 2130772776;
        public static int progress = 2130772899;
        public static int progressDrawable = 2130772902;
        public static int spreadCenterColor = 2130772981;
        public static int spreadDelayMilliseconds = 2130772982;
        public static int spreadDistance = 2130772983;
        public static int spreadMaxRadius = 2130772984;
        public static int spreadRadius = 2130772985;
        public static int spreadSpreadColor = 2130772986;
        public static int spreadWidth = 2130772987;
        public static int thumb = 2130773135;
    }

    public static final class color {
        private color() {
        }

        public static int center_default = 2131034180;
        public static int gray_spread_center = 2131034234;
        public static int line_spread = 2131034241;
        public static int purple_200 = 2131034752;
        public static int purple_500 = 2131034753;
        public static int purple_700 = 2131034754;
        public static int red_scan_bottom = 2131034756;
        public static int red_scan_bottom_left = 2131034757;
        public static int red_scan_fan_shaped = 2131034758;
        public static int red_scan_indicator = 2131034759;
        public static int red_scan_inner_line = 2131034760;
        public static int red_scan_outer_line = 2131034761;
        public static int red_scan_top_right = 2131034762;
        public static int seekbar_progress = 2131034771;
        public static int seekbar_thumb = 2131034772;
        public static int spread_default = 2131034782;
        public static int teal_200 = 2131034793;
        public static int teal_700 = 2131034794;
        public static int white = 2131034813;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_launcher_background = 2131165319;
        public static int ic_launcher_foreground = 2131165320;
        public static int seekbar_nor = 2131165406;
        public static int seekbar_progress_eq = 2131165407;
        public static int seekbar_progress_volume = 2131165408;
        public static int seekbar_step_thumb = 2131165409;
        public static int seekbar_style_eq = 2131165410;
        public static int seekbar_style_volume = 2131165411;
        public static int seekbar_thumb_eq = 2131165412;
        public static int seekbar_thumb_selector = 2131165413;
        public static int seekbar_thumb_volume = 2131165414;
        public static int shape_bg_seekbar_volume = 2131165420;
    }

    public static final class id {
        private id() {
        }

        public static int about = 2131296274;
        public static int action_about_to_appVersion = 2131296313;
        public static int action_about_to_protocolWeb = 2131296314;
        public static int action_about_to_supportList = 2131296315;
        public static int action_device_to_about = 2131296325;
        public static int action_device_to_protocolWeb = 2131296326;
        public static int action_earbudsName_to_home = 2131296328;
        public static int action_earbudsSettings_to_earbudsName = 2131296329;
        public static int action_earbudsSettings_to_protocolWeb = 2131296330;
        public static int action_earbudsUpgrade_to_home = 2131296331;
        public static int action_earbudsVersion_to_earbudsUpgrade = 2131296332;
        public static int action_earbudsVoice_to_home = 2131296333;
        public static int action_home_to_appVersion = 2131296334;
        public static int action_home_to_earbudsName = 2131296335;
        public static int action_home_to_earbudsSettings = 2131296336;
        public static int action_home_to_earbudsUpgrade = 2131296337;
        public static int action_home_to_earbudsVersion = 2131296338;
        public static int action_home_to_earbudsVoice = 2131296339;
        public static int action_home_to_editEqualizer = 2131296340;
        public static int action_home_to_findEarbuds = 2131296341;
        public static int action_home_to_gesture = 2131296342;
        public static int action_home_to_gesture_t20 = 2131296343;
        public static int action_home_to_gesture_t7 = 2131296344;
        public static int action_home_to_protocolWeb = 2131296345;
        public static int action_mySupportList_to_protocolWeb = 2131296352;
        public static int action_supportList_to_protocolWeb = 2131296353;
        public static int appVersion = 2131296367;
        public static int balance_seekbar = 2131296376;
        public static int battery_box = 2131296379;
        public static int battery_left = 2131296380;
        public static int battery_right = 2131296381;
        public static int btnCancel = 2131296391;
        public static int btnSubmit = 2131296392;
        public static int btn_add_device = 2131296393;
        public static int btn_agree = 2131296394;
        public static int btn_cancel = 2131296395;
        public static int btn_check_and_update = 2131296396;
        public static int btn_confirm = 2131296397;
        public static int btn_delete = 2131296398;
        public static int btn_reject = 2131296399;
        public static int btn_rescan = 2131296400;
        public static int btn_upgrade_status = 2131296401;
        public static int call_ac_menu = 2131296405;
        public static int card_battery_and_tip = 2131296408;
        public static int card_equalizer = 2131296409;
        public static int card_gesture = 2131296410;
        public static int card_menu = 2131296411;
        public static int card_product = 2131296412;
        public static int card_restrict_volume = 2131296413;
        public static int card_space_sound = 2131296414;
        public static int card_standby = 2131296415;
        public static int card_volume_balance = 2131296416;
        public static int card_wear_timeout = 2131296417;
        public static int cl_app_version = 2131296432;
        public static int cl_battery = 2131296433;
        public static int cl_battery_box = 2131296434;
        public static int cl_battery_left = 2131296435;
        public static int cl_battery_right = 2131296436;
        public static int cl_call_press = 2131296437;
        public static int cl_content = 2131296438;
        public static int cl_delete_device = 2131296439;
        public static int cl_disconnect_device = 2131296440;
        public static int cl_double_click = 2131296441;
        public static int cl_earbuds_upgrade = 2131296442;
        public static int cl_empty = 2131296443;
        public static int cl_feed_back = 2131296444;
        public static int cl_feedback = 2131296445;
        public static int cl_find_earbuds = 2131296446;
        public static int cl_four_click = 2131296447;
        public static int cl_four_press = 2131296448;
        public static int cl_gesture = 2131296449;
        public static int cl_header = 2131296450;
        /**
         * 提示语
         */
        public static int cl_hint = 2131296451;
        public static int cl_long_press = 2131296452;
        public static int cl_music_press = 2131296453;
        public static int cl_privacy_policy = 2131296454;
        public static int cl_product_help = 2131296455;
        public static int cl_product_manuals = 2131296456;
        public static int cl_select_language = 2131296457;
        public static int cl_select_voice = 2131296458;
        public static int cl_single_click = 2131296459;
        public static int cl_support_devices = 2131296460;
        public static int cl_triple_click = 2131296461;
        public static int cl_triple_press = 2131296462;
        public static int cl_user_protocol = 2131296463;
        public static int cl_voice_hint = 2131296464;
        public static int container = 2131296474;
        public static int device = 2131296502;
        public static int device_navigation = 2131296503;
        public static int divider = 2131296512;
        public static int dual_device = 2131296522;
        public static int dual_device_info = 2131296523;
        public static int dual_device_layout = 2131296524;
        public static int dual_switch_btn = 2131296525;
        public static int earbudsName = 2131296526;
        public static int earbudsSettings = 2131296527;
        public static int earbudsUpgrade = 2131296528;
        public static int earbudsVersion = 2131296529;
        public static int earbudsVoice = 2131296530;
        public static int editEqualizer = 2131296535;
        public static int eq_title = 2131296544;
        public static int equalizer_editor = 2131296545;
        public static int et_name = 2131296546;
        public static int expandable = 2131296549;
        public static int findEarbuds = 2131296556;
        public static int four_item = 2131296566;
        public static int game_device = 2131296570;
        public static int game_layout = 2131296571;
        public static int game_switch_btn = 2131296572;
        public static int gesture = 2131296573;
        public static int gesture_t20 = 2131296574;
        public static int gesture_t7 = 2131296575;
        public static int group_hint = 2131296583;
        public static int group_not_found = 2131296584;
        public static int hi_res_switch_btn = 2131296590;
        public static int hires_layout = 2131296592;
        public static int home = 2131296593;
        public static int home_navigation = 2131296595;
        public static int ic_warnings = 2131296600;
        /**
         * 返回键
         */
        public static int iv_back = 2131296621;
        public static int iv_box = 2131296622;
        public static int iv_box_charge = 2131296623;
        public static int iv_check = 2131296624;
        public static int iv_earbuds_left = 2131296625;
        public static int iv_earbuds_right = 2131296626;
        public static int iv_edit = 2131296627;
        public static int iv_equalizer = 2131296628;
        public static int iv_header = 2131296629;
        public static int iv_hi_res = 2131296630;

        public static int iv_icon = 2131296631;
        public static int iv_icon_double = 2131296632;
        public static int iv_icon_four = 2131296633;
        public static int iv_icon_single = 2131296634;
        public static int iv_icon_triple = 2131296635;
        public static int iv_info = 2131296636;
        public static int iv_label_left = 2131296637;
        public static int iv_label_right = 2131296638;
        public static int iv_left = 2131296639;
        public static int iv_left_charge = 2131296640;
        public static int iv_logo = 2131296641;
        public static int iv_more = 2131296642;
        public static int iv_next = 2131296643;
        public static int iv_previous = 2131296644;
        public static int iv_product = 2131296645;
        public static int iv_right = 2131296646;
        public static int iv_right_charge = 2131296647;
        public static int iv_volume_down = 2131296648;
        public static int iv_volume_up = 2131296649;
        public static int label_2 = 2131296652;
        public static int line = 2131296658;
        public static int menu_desc = 2131296695;
        public static int menu_name = 2131296696;
        public static int mySupportList = 2131296734;
        public static int next_pre_sound = 2131296747;

        public static int options1 = 2131296761;


        public static int options2 = 2131296762;

        public static int options3 = 2131296763;

        public static int optionspicker = 2131296764;

        public static int play_pause_menu = 2131296782;
        public static int power_off_menu = 2131296785;
        public static int power_on_menu = 2131296786;
        public static int progress_circular = 2131296788;
        public static int progressshape = 2131296790;
        public static int protocolWeb = 2131296791;
        public static int radio_btn = 2131296793;
        public static int rb_left = 2131296795;
        public static int rb_right = 2131296796;
        public static int refuse_call_menu = 2131296799;
        public static int rv_item = 2131296810;
        public static int rv_support_device = 2131296811;
        public static int rv_topbar = 2131296812;
        public static int seekbar = 2131296835;
        public static int sidetone_sound = 2131296846;
        public static int smooth_view = 2131296851;
        public static int spreadView = 2131296863;
        public static int spread_left = 2131296865;
        public static int spread_right = 2131296866;
        public static int supportList = 2131296884;
        public static int switch_btn = 2131296886;
        public static int tag = 2131296888;
        public static int toolbar = 2131296925;
        public static int triple_item = 2131296937;
        /**
         * 标题
         */
        public static int tvTitle = 2131296938;
        public static int tv_adjust_volume = 2131296939;
        public static int tv_battery_box = 2131296940;
        public static int tv_battery_left = 2131296941;
        public static int tv_battery_right = 2131296942;
        /**
         * 取消
         */
        public static int tv_cancel = 2131296943;
        public static int tv_command = 2131296944;
        public static int tv_command_double = 2131296945;
        public static int tv_command_four = 2131296946;
        public static int tv_command_single = 2131296947;
        public static int tv_command_triple = 2131296948;
        /**
         * 确定
         */
        public static int tv_confirm = 2131296949;
        public static int tv_content = 2131296950;
        public static int tv_desc = 2131296951;
        public static int tv_earbuds_version = 2131296952;
        public static int tv_equalizer = 2131296953;
        public static int tv_hi_res = 2131296954;
        public static int tv_hint = 2131296955;
        public static int tv_hint_1 = 2131296956;
        public static int tv_hint_2 = 2131296957;
        public static int tv_hint_3 = 2131296958;
        public static int tv_label = 2131296959;
        public static int tv_language_title = 2131296960;
        public static int tv_menu = 2131296961;
        public static int tv_name = 2131296962;
        public static int tv_no_device = 2131296963;
        public static int tv_operation = 2131296964;
        public static int tv_operation_double = 2131296965;
        public static int tv_operation_four = 2131296966;
        public static int tv_operation_single = 2131296967;
        public static int tv_operation_triple = 2131296968;
        public static int tv_privacy_police = 2131296969;
        public static int tv_reset = 2131296971;
        public static int tv_restrict = 2131296972;
        public static int tv_restrict_desc = 2131296973;
        public static int tv_restrict_volumn = 2131296974;
        public static int tv_right = 2131296975;
        public static int tv_save = 2131296976;
        public static int tv_size = 2131296977;
        public static int tv_space_sound = 2131296978;
        public static int tv_status = 2131296979;
        public static int tv_suggest = 2131296980;
        public static int tv_support_1 = 2131296981;
        public static int tv_support_2 = 2131296982;
        public static int tv_support_3 = 2131296983;
        public static int tv_title = 2131296984;
        public static int tv_upgrade_title = 2131296985;
        public static int tv_user_protocol = 2131296986;
        public static int tv_value = 2131296987;
        public static int tv_version = 2131296988;
        public static int tv_version_title = 2131296989;
        public static int tv_volume_balance = 2131296990;
        public static int va_menu = 2131296996;
        public static int vertical_line = 2131296998;
        public static int view_space = 2131297001;
        public static int volume_limit_seekbar = 2131297009;
        public static int volume_sound_menu = 2131297010;
        public static int webview = 2131297011;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_content = 2131492892;
        public static int activity_device_about = 2131492893;
        public static int activity_device_list = 2131492894;
        public static int activity_device_scan = 2131492895;
        public static int activity_home = 2131492896;
        public static int activity_language = 2131492897;
        /**
         * 支持设备页面
         */
        public static int activity_support_list = 2131492899;
        public static int dialog_common_notice = 2131492918;
        public static int dialog_dual_notice = 2131492919;
        public static int dialog_gesture = 2131492920;
        public static int dialog_menu = 2131492921;
        public static int dialog_only_confirm = 2131492922;
        public static int dialog_protocol = 2131492923;
        /**
         * about 界面
         */
        public static int fragment_about = 2131492924;
        public static int fragment_app_version = 2131492925;
        public static int fragment_device = 2131492926;
        public static int fragment_earbuds = 2131492927;
        public static int fragment_earbuds_name = 2131492928;
        public static int fragment_earbuds_settings = 2131492929;
        public static int fragment_earbuds_upgrade = 2131492930;
        public static int fragment_earbuds_version = 2131492931;
        public static int fragment_earbuds_voice = 2131492932;
        public static int fragment_edit_equalizer = 2131492933;
        public static int fragment_find_earbuds = 2131492934;
        public static int fragment_gestures = 2131492935;
        public static int fragment_gestures_t20 = 2131492936;
        public static int fragment_gestures_t7 = 2131492937;
        public static int fragment_home = 2131492938;
        public static int fragment_protocol_web = 2131492939;
        public static int fragment_seaching_device = 2131492940;
        public static int fragment_select_device = 2131492941;
        public static int fragment_support_list = 2131492942;
        public static int fragment_welcome = 2131492943;
        public static int include_my_pickerview_topbar = 2131492944;
        public static int include_toolbar = 2131492946;
        public static int include_toolbar_fit = 2131492947;
        public static int item_command = 2131492949;
        public static int item_device = 2131492950;
        public static int item_equlizer = 2131492951;
        public static int item_gesture = 2131492952;
        public static int item_language = 2131492953;
        public static int item_menu = 2131492954;
        public static int item_om_device = 2131492955;
        public static int item_voice = 2131492956;
        public static int layout_adjust_volume = 2131492957;
        public static int layout_battery_and_tips = 2131492959;
        public static int layout_device_empty = 2131492960;
        public static int layout_equalizer = 2131492961;
        public static int layout_gesture = 2131492962;
        public static int layout_gesture_menu = 2131492963;
        public static int layout_menu = 2131492964;
        public static int layout_pop_menu = 2131492965;
        public static int layout_product = 2131492966;
        public static int layout_restrict_volume = 2131492967;
        public static int layout_select = 2131492968;
        public static int layout_space_sound = 2131492969;
        public static int layout_volume_balance = 2131492970;

        public static int my_pickview_options = 2131493019;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int lightning = 2131624051;
    }

    public static final class navigation {
        private navigation() {
        }

        public static int device_navigation = 2131689472;
        public static int home_navigation = 2131689473;
        public static int my_support_list_navigation = 2131689474;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_One_more = 2131886681;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] BalanceSeekBar = {2130772036, 2130772757, 2130772776, 2130772899, 2130772902, 2130773135};
        public static int BalanceSeekBar_backgroundDrawable = 0;
        public static int BalanceSeekBar_max = 1;
        public static int BalanceSeekBar_min = 2;
        public static int BalanceSeekBar_progress = 3;
        public static int BalanceSeekBar_progressDrawable = 4;
        public static int BalanceSeekBar_thumb = 5;
        public static int[] CircularView = {2130772173, 2130772174, 2130772175, 2130772176, 2130772177};
        public static int CircularView_circular_completeColor = 0;
        public static int CircularView_circular_failColor = 1;
        public static int CircularView_circular_scaleColor = 2;
        public static int CircularView_circular_scaleStartRadio = 3;
        public static int CircularView_circular_scaleWidth = 4;
        public static int[] EqualizerView = {2130772052, 2130772449, 2130772902, 2130773135};
        public static int EqualizerView_bands = 0;
        public static int EqualizerView_fontFamily = 1;
        public static int EqualizerView_progressDrawable = 2;
        public static int EqualizerView_thumb = 3;
        public static int[] GestureMenuView = {2130772770, 2130772772, 2130772773};
        public static int GestureMenuView_menuChecked = 0;
        public static int GestureMenuView_menuNameDesc = 1;
        public static int GestureMenuView_menuNameText = 2;
        public static int[] SpreadView = {2130772981, 2130772982, 2130772983, 2130772984, 2130772985, 2130772986,
                2130772987};
        public static int SpreadView_spreadCenterColor = 0;
        public static int SpreadView_spreadDelayMilliseconds = 1;
        public static int SpreadView_spreadDistance = 2;
        public static int SpreadView_spreadMaxRadius = 3;
        public static int SpreadView_spreadRadius = 4;
        public static int SpreadView_spreadSpreadColor = 5;
        public static int SpreadView_spreadWidth = 6;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2132017153;
        public static int file_paths = 2132017155;
    }
}
