/*
 * Holds one integer handle per drawable resource, so that code can refer to each image or shape by
 * a named `int` and pass that handle to the Android resource APIs instead of using a file name.
 * Every member is a `public static final int` with a literal initializer. Java therefore treats
 * each one as a compile-time constant, copies the value into any class that reads it, and allows
 * it as a `case` label. The values rise strictly from top to bottom but have gaps between them.
 * The table has no methods, no mutable state and no required order of use.
 */
package com.raltevan.cocosandroid.sqlite_library;

/**
 * The class is final and holds only static fields, so nothing ever creates or subclasses it.
 * Callers read the fields directly, for example `R$drawable.tt_mute`. A changed value reaches a
 * caller only after that caller is recompiled, because each caller keeps its own inlined copy.
 * Because the numbers have gaps, code must not work out one id from another by adding an offset.
 * Look each id up by its name.
 */
public final class R$drawable {
    /**
     * Each id packs package, type and entry into one 32-bit value, following the standard Android
     * resource id layout. For example, 2131230728 is 0x7F080008, which is entry 0x0008 of type
     * 0x08 in package 0x7F. Every value in this table has the same 0x7F08 upper half, so entries
     * differ only in their low 16 bits.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
    public static final int abc_action_bar_item_background_material = 2131230729;
    public static final int abc_btn_borderless_material = 2131230730;
    public static final int abc_btn_check_material = 2131230731;
    public static final int abc_btn_check_material_anim = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
    public static final int abc_btn_colored_material = 2131230735;
    public static final int abc_btn_default_mtrl_shape = 2131230736;
    public static final int abc_btn_radio_material = 2131230737;
    public static final int abc_btn_radio_material_anim = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
    public static final int abc_cab_background_internal_bg = 2131230743;
    public static final int abc_cab_background_top_material = 2131230744;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230745;
    public static final int abc_control_background_material = 2131230746;
    public static final int abc_dialog_material_background = 2131230747;
    public static final int abc_edit_text_material = 2131230748;
    public static final int abc_ic_ab_back_material = 2131230749;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;
    public static final int abc_ic_clear_material = 2131230751;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;
    public static final int abc_ic_go_search_api_material = 2131230753;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;
    public static final int abc_ic_menu_overflow_material = 2131230756;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;
    public static final int abc_ic_search_api_material = 2131230760;
    public static final int abc_ic_star_black_16dp = 2131230761;
    public static final int abc_ic_star_black_36dp = 2131230762;
    public static final int abc_ic_star_black_48dp = 2131230763;
    public static final int abc_ic_star_half_black_16dp = 2131230764;
    public static final int abc_ic_star_half_black_36dp = 2131230765;
    public static final int abc_ic_star_half_black_48dp = 2131230766;
    public static final int abc_ic_voice_search_api_material = 2131230767;
    public static final int abc_item_background_holo_dark = 2131230768;
    public static final int abc_item_background_holo_light = 2131230769;
    public static final int abc_list_divider_material = 2131230770;
    public static final int abc_list_divider_mtrl_alpha = 2131230771;
    public static final int abc_list_focused_holo = 2131230772;
    public static final int abc_list_longpressed_holo = 2131230773;
    public static final int abc_list_pressed_holo_dark = 2131230774;
    public static final int abc_list_pressed_holo_light = 2131230775;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230776;
    public static final int abc_list_selector_background_transition_holo_light = 2131230777;
    public static final int abc_list_selector_disabled_holo_dark = 2131230778;
    public static final int abc_list_selector_disabled_holo_light = 2131230779;
    public static final int abc_list_selector_holo_dark = 2131230780;
    public static final int abc_list_selector_holo_light = 2131230781;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230782;
    public static final int abc_popup_background_mtrl_mult = 2131230783;
    public static final int abc_ratingbar_indicator_material = 2131230784;
    public static final int abc_ratingbar_material = 2131230785;
    public static final int abc_ratingbar_small_material = 2131230786;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230788;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230789;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230790;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230791;
    public static final int abc_seekbar_thumb_material = 2131230792;
    public static final int abc_seekbar_tick_mark_material = 2131230793;
    public static final int abc_seekbar_track_material = 2131230794;
    public static final int abc_spinner_mtrl_am_alpha = 2131230795;
    public static final int abc_spinner_textfield_background_material = 2131230796;
    public static final int abc_switch_thumb_material = 2131230797;
    public static final int abc_switch_track_mtrl_alpha = 2131230798;
    public static final int abc_tab_indicator_material = 2131230799;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230800;
    public static final int abc_text_cursor_material = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230802;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230804;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230806;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230807;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230808;
    public static final int abc_textfield_default_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230811;
    public static final int abc_textfield_search_material = 2131230812;
    /**
     * This entry ends the `abc_` group. That group is the one unbroken run in the table: it covers
     * 2131230728 through 2131230813, which is 86 consecutive ids for 86 names.
     */
    public static final int abc_vector_test = 2131230813;
    /**
     * The `appdownloader_` group takes the next six ids, 2131230814 to 2131230819, which is entry
     * 0x5E to 0x63. The `_night` variant on the last line has its own id and is not tied to its
     * plain partner. Any choice between the two has to be made by the code that reads these
     * fields.
     */
    public static final int appdownloader_action_bg = 2131230814;
    public static final int appdownloader_ad_detail_download_progress = 2131230815;
    public static final int appdownloader_detail_download_progress_bar_horizontal = 2131230816;
    public static final int appdownloader_detail_download_success_bg = 2131230817;
    public static final int appdownloader_download_progress_bar_horizontal = 2131230818;
    public static final int appdownloader_download_progress_bar_horizontal_night = 2131230819;
    /**
     * The numbers jump here from 2131230819 to 2131230821, so the value 2131230820 is not used by
     * any name in this table.
     */
    public static final int avd_hide_password = 2131230821;
    public static final int avd_show_password = 2131230822;
    public static final int back = 2131230823;
    /**
     * The `btn_` entries run from 2131230830 to 2131230837, which is entry 0x6E to 0x75. Each
     * still state has its own id, and each `_animation` transition between two states has a
     * separate id. Using a state id where an animation id is expected still compiles, because both
     * are plain `int` values.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230830;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230831;
    public static final int btn_checkbox_unchecked_mtrl = 2131230832;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230833;
    public static final int btn_radio_off_mtrl = 2131230834;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230835;
    public static final int btn_radio_on_mtrl = 2131230836;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230837;
    /**
     * From here to the `tt_` group, the ids are scattered: `card` is 2131230838 and `collect` is
     * 2131230841. Because the values are not consecutive, a name's position in the file tells you
     * nothing about its number.
     */
    public static final int card = 2131230838;
    public static final int collect = 2131230841;
    /**
     * The six `design_` ids are consecutive, from 2131230846 to 2131230851. `design_ic_visibility`
     * and `design_ic_visibility_off` are separate ids with nothing linking them.
     */
    public static final int design_bottom_navigation_item_background = 2131230846;
    public static final int design_fab_background = 2131230847;
    public static final int design_ic_visibility = 2131230848;
    public static final int design_ic_visibility_off = 2131230849;
    public static final int design_password_eye = 2131230850;
    public static final int design_snackbar_background = 2131230851;
    /**
     * `fuxi` (2131230855) and `haibao` (2131230857) each stand alone, with an unused value on each
     * side.
     */
    public static final int fuxi = 2131230855;
    public static final int haibao = 2131230857;
    /**
     * The `ic_` entries share a prefix but do not share a contiguous range. They start at
     * 2131230860 and skip 2131230861, 2131230862 and 2131230866. Code that iterates over them
     * would need an explicit list of names.
     */
    public static final int ic_android_black_24dp = 2131230860;
    public static final int ic_calendar_black_24dp = 2131230863;
    public static final int ic_clear_black_24dp = 2131230864;
    public static final int ic_edit_black_24dp = 2131230865;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131230867;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131230868;
    public static final int ic_menu_arrow_down_black_24dp = 2131230869;
    public static final int ic_menu_arrow_up_black_24dp = 2131230870;
    /**
     * The four `ic_mtrl_` ids, 2131230871 through 2131230874, are consecutive and directly follow
     * the two menu-arrow ids.
     */
    public static final int ic_mtrl_checked_circle = 2131230871;
    public static final int ic_mtrl_chip_checked_black = 2131230872;
    public static final int ic_mtrl_chip_checked_circle = 2131230873;
    public static final int ic_mtrl_chip_close_circle = 2131230874;
    public static final int icon_close_fill_circle = 2131230878;
    /**
     * `in_collect` (2131230879) and `collect` (2131230841, declared above) are two independent ids
     * 38 apart. Switching between them means assigning one constant or the other, not adjusting a
     * number.
     */
    public static final int in_collect = 2131230879;
    public static final int minilogo = 2131230890;
    public static final int more = 2131230891;
    /**
     * The `mtrl_` entries cover 2131230892 through 2131230900 with no gaps. The dark popup
     * background is its own entry, one above the plain one.
     */
    public static final int mtrl_dialog_background = 2131230892;
    public static final int mtrl_dropdown_arrow = 2131230893;
    public static final int mtrl_ic_arrow_drop_down = 2131230894;
    public static final int mtrl_ic_arrow_drop_up = 2131230895;
    public static final int mtrl_ic_cancel = 2131230896;
    public static final int mtrl_ic_error = 2131230897;
    public static final int mtrl_popupmenu_background = 2131230898;
    public static final int mtrl_popupmenu_background_dark = 2131230899;
    public static final int mtrl_tabs_default_indicator = 2131230900;
    public static final int navigation_empty_icon = 2131230901;
    /**
     * The twelve `notification_` and `notify_` ids are consecutive, from 2131230903 to 2131230914.
     * `_low`, `_normal` and `_pressed` each name a separate drawable, not a flag added to a base
     * id.
     */
    public static final int notification_action_background = 2131230903;
    public static final int notification_bg = 2131230904;
    public static final int notification_bg_low = 2131230905;
    public static final int notification_bg_low_normal = 2131230906;
    public static final int notification_bg_low_pressed = 2131230907;
    public static final int notification_bg_normal = 2131230908;
    public static final int notification_bg_normal_pressed = 2131230909;
    public static final int notification_icon_background = 2131230910;
    public static final int notification_template_icon_bg = 2131230911;
    public static final int notification_template_icon_low_bg = 2131230912;
    public static final int notification_tile_bg = 2131230913;
    public static final int notify_panel_notification_icon_bg = 2131230914;
    /**
     * `qrcode`, `round_bt_bg`, `save`, `simple_words` and `test_custom_background` are isolated
     * ids between 2131230919 and 2131230953. Each has gaps on both sides.
     */
    public static final int qrcode = 2131230919;
    public static final int round_bt_bg = 2131230927;
    public static final int save = 2131230929;
    public static final int simple_words = 2131230937;
    public static final int test_custom_background = 2131230953;
    /**
     * The two tooltip frames are neighbours, 2131230955 and 2131230956. The dark and light
     * versions are separate ids, like the other paired variants in this table.
     */
    public static final int tooltip_frame_dark = 2131230955;
    public static final int tooltip_frame_light = 2131230956;
    /**
     * The `tt_` group starts at 2131230958, which is 0x7F0800EE. It is the longest run in the
     * table and has no gaps through the end of the group.
     */
    public static final int tt_ad_backup_bk = 2131230958;
    public static final int tt_ad_backup_bk2 = 2131230959;
    public static final int tt_ad_cover_btn_begin_bg = 2131230960;
    public static final int tt_ad_cover_btn_draw_begin_bg = 2131230961;
    public static final int tt_ad_download_progress_bar_horizontal = 2131230962;
    public static final int tt_ad_logo = 2131230963;
    public static final int tt_ad_logo_background = 2131230964;
    public static final int tt_ad_logo_reward_full = 2131230965;
    public static final int tt_ad_logo_small = 2131230966;
    public static final int tt_ad_skip_btn_bg = 2131230967;
    public static final int tt_back_video = 2131230968;
    public static final int tt_backup_btn_1 = 2131230969;
    public static final int tt_backup_btn_2 = 2131230970;
    public static final int tt_browser_download_selector = 2131230971;
    public static final int tt_browser_progress_style = 2131230972;
    public static final int tt_circle_solid_mian = 2131230973;
    public static final int tt_close_move_detail = 2131230974;
    public static final int tt_close_move_details_normal = 2131230975;
    public static final int tt_close_move_details_pressed = 2131230976;
    public static final int tt_custom_dialog_bg = 2131230977;
    public static final int tt_detail_video_btn_bg = 2131230978;
    /**
     * Names such as `tt_dislike_bottom_seletor` must be referenced with exactly this spelling. The
     * Java compiler rejects any other spelling as an unknown field.
     */
    public static final int tt_dislike_bottom_seletor = 2131230979;
    /**
     * `tt_dislike_cancle_bg_selector` also has to be written exactly as declared to compile.
     */
    public static final int tt_dislike_cancle_bg_selector = 2131230980;
    public static final int tt_dislike_icon = 2131230981;
    public static final int tt_dislike_icon2 = 2131230982;
    public static final int tt_dislike_middle_seletor = 2131230983;
    public static final int tt_dislike_top_bg = 2131230984;
    public static final int tt_dislike_top_seletor = 2131230985;
    public static final int tt_download_corner_bg = 2131230986;
    public static final int tt_draw_back_bg = 2131230987;
    public static final int tt_enlarge_video = 2131230988;
    public static final int tt_forward_video = 2131230989;
    public static final int tt_install_bk = 2131230990;
    public static final int tt_install_btn_bk = 2131230991;
    public static final int tt_leftbackbutton_titlebar_photo_preview = 2131230992;
    public static final int tt_leftbackicon_selector = 2131230993;
    /**
     * Like the `_for_dark` entries below it, this variant is a separate constant and not a
     * modifier on `tt_leftbackicon_selector`. The two ids differ by one only because of where they
     * sit in the sequence.
     */
    public static final int tt_leftbackicon_selector_for_dark = 2131230994;
    public static final int tt_lefterbackicon_titlebar = 2131230995;
    public static final int tt_lefterbackicon_titlebar_for_dark = 2131230996;
    public static final int tt_lefterbackicon_titlebar_press = 2131230997;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131230998;
    public static final int tt_mute = 2131230999;
    public static final int tt_mute_btn_bg = 2131231000;
    public static final int tt_new_pause_video = 2131231001;
    public static final int tt_new_pause_video_press = 2131231002;
    public static final int tt_new_play_video = 2131231003;
    public static final int tt_normalscreen_loading = 2131231004;
    public static final int tt_play_movebar_textpage = 2131231005;
    public static final int tt_playable_btn_bk = 2131231006;
    public static final int tt_playable_l_logo = 2131231007;
    public static final int tt_playable_progress_style = 2131231008;
    public static final int tt_refreshing_video_textpage = 2131231009;
    public static final int tt_refreshing_video_textpage_normal = 2131231010;
    public static final int tt_refreshing_video_textpage_pressed = 2131231011;
    public static final int tt_reward_countdown_bg = 2131231012;
    public static final int tt_reward_dislike_icon = 2131231013;
    public static final int tt_reward_full_new_bar_bg = 2131231014;
    public static final int tt_reward_full_new_bar_btn_bg = 2131231015;
    public static final int tt_reward_full_video_backup_btn_bg = 2131231016;
    public static final int tt_reward_video_download_btn_bg = 2131231017;
    public static final int tt_seek_progress = 2131231018;
    public static final int tt_seek_thumb = 2131231019;
    public static final int tt_seek_thumb_fullscreen = 2131231020;
    public static final int tt_seek_thumb_fullscreen_press = 2131231021;
    /**
     * `tt_seek_thumb_fullscreen_selector` is one of several related ids from 2131231019 to
     * 2131231024. Code that uses the selector id and code that uses a single-state id like
     * `tt_seek_thumb_press` are referring to different drawables.
     */
    public static final int tt_seek_thumb_fullscreen_selector = 2131231022;
    public static final int tt_seek_thumb_normal = 2131231023;
    public static final int tt_seek_thumb_press = 2131231024;
    public static final int tt_shadow_btn_back = 2131231025;
    public static final int tt_shadow_btn_back_withoutnight = 2131231026;
    public static final int tt_shadow_fullscreen_top = 2131231027;
    public static final int tt_shadow_lefterback_titlebar = 2131231028;
    public static final int tt_shadow_lefterback_titlebar_press = 2131231029;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131231030;
    /**
     * The `_withoutnight` names are separate ids, just as the `_for_dark` and `_night` variants
     * are elsewhere in this table.
     */
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131231031;
    public static final int tt_shrink_fullscreen = 2131231032;
    public static final int tt_shrink_video = 2131231033;
    public static final int tt_skip_text_bg = 2131231034;
    public static final int tt_splash_mute = 2131231035;
    public static final int tt_splash_unmute = 2131231036;
    public static final int tt_star_empty_bg = 2131231037;
    public static final int tt_star_full_bg = 2131231038;
    public static final int tt_stop_movebar_textpage = 2131231039;
    public static final int tt_titlebar_close_drawable = 2131231040;
    public static final int tt_titlebar_close_for_dark = 2131231041;
    public static final int tt_titlebar_close_press = 2131231042;
    public static final int tt_titlebar_close_press_for_dark = 2131231043;
    /**
     * The two `seletor` close ids, 2131231044 and 2131231045, come directly after the four close
     * states they sit beside.
     */
    public static final int tt_titlebar_close_seletor = 2131231044;
    public static final int tt_titlebar_close_seletor_for_dark = 2131231045;
    public static final int tt_unmute = 2131231046;
    public static final int tt_video_black_desc_gradient = 2131231047;
    public static final int tt_video_close_drawable = 2131231048;
    public static final int tt_video_loading_progress_bar = 2131231049;
    public static final int tt_video_progress_drawable = 2131231050;
    public static final int tt_video_traffic_continue_play_bg = 2131231051;
    public static final int tt_white_lefterbackicon_titlebar = 2131231052;
    /**
     * This entry ends the `tt_` group at 2131231053. The group spans 2131230958 through
     * 2131231053, which is 96 consecutive ids, one for each `tt_` field.
     */
    public static final int tt_white_lefterbackicon_titlebar_press = 2131231053;
    /**
     * After the `tt_` run, the numbers skip 2131231054 and 2131231055. `vbg` and `voice` then take
     * the next two values.
     */
    public static final int vbg = 2131231056;
    public static final int voice = 2131231057;
    /**
     * The three `word_detailsdee` ids are consecutive, from 2131231061 to 2131231063, and are
     * separate constants. They include a base id, a background id and an unpressed id.
     */
    public static final int word_detailsdee = 2131231061;
    public static final int word_detailsdee_bg = 2131231062;
    /**
     * This is the highest id in the table, 2131231063, which is 0x7F080157 or entry 343 of this
     * type. A new field would need a value that does not clash with any id already listed here,
     * because callers compare these constants by value.
     */
    public static final int word_detailsdee_unpress = 2131231063;
}
