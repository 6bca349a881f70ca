/*
 * Holds the integer ids of Android string resources as public static final int fields, each marked
 * @StringRes so Android lint can flag one passed where another kind of resource id is expected.
 * Most fields take their value from an initializer and are compile-time constants that javac
 * copies into every class that reads them. Eight are blank finals that get their values from the
 * static block at the end, so they are read from the field at run time, and the first read runs
 * that block. Nothing is computed here: values rise in the same order as the field names, and no
 * two are equal.
 */
package app.di;

import androidx.annotation.StringRes;

/**
 * Both suppressions only quiet IDE inspections, for fields with no reader and for names the spell
 * checker flags; they change nothing in the compiled behaviour.
 */
@SuppressWarnings({"unused", "SpellCheckingInspection"})
public final class AppStringIds {

    // An initialized constant like this one is inlined at each use, so a reader compiled against
    // an older value keeps that number until it is recompiled too.
    @StringRes
    public static final int _days_abbreviated_format = 2131886085;

    @StringRes
    public static final int _error_network = 2131886094;

    // With no initializer, _feet_format is not a constant expression: it cannot serve as a switch
    // case label or an annotation argument, and its value exists only after the static block at
    // the bottom has run.
    @StringRes
    public static final int _feet_format;

    @StringRes
    public static final int _hours_abbreviated_format = 2131886099;

    // Java requires each blank static final to be assigned exactly once before class
    // initialization ends, so dropping its line from the static block, or adding a second one,
    // fails to compile.
    @StringRes
    public static final int _kilometers_format;

    // _meters_format follows the same pattern; its value 2131886102 sits between
    // _kilometers_format and _microseconds_abbreviated_format, which keeps the table in ascending
    // order.
    @StringRes
    public static final int _meters_format;

    @StringRes
    public static final int _microseconds_abbreviated_format = 2131886103;

    @StringRes
    public static final int _milliseconds_abbreviated_format = 2131886104;

    @StringRes
    public static final int _minute_format = 2131886105;

    @StringRes
    public static final int _minutes_abbreviated_format = 2131886106;

    @StringRes
    public static final int _nanoseconds_abbreviated_format = 2131886108;

    @StringRes
    public static final int _seconds_abbreviated_format = 2131886113;

    // The abc_ fields from here to abc_toolbar_collapse_description take the 27 consecutive values
    // 2131886116 through 2131886142, one per field with no gaps.
    @StringRes
    public static final int abc_action_bar_home_description = 2131886116;

    @StringRes
    public static final int abc_action_bar_up_description = 2131886117;

    @StringRes
    public static final int abc_action_menu_overflow_description = 2131886118;

    @StringRes
    public static final int abc_action_mode_done = 2131886119;

    @StringRes
    public static final int abc_activity_chooser_view_see_all = 2131886120;

    @StringRes
    public static final int abc_activitychooserview_choose_application = 2131886121;

    @StringRes
    public static final int abc_capital_off = 2131886122;

    @StringRes
    public static final int abc_capital_on = 2131886123;

    @StringRes
    public static final int abc_menu_alt_shortcut_label = 2131886124;

    @StringRes
    public static final int abc_menu_ctrl_shortcut_label = 2131886125;

    @StringRes
    public static final int abc_menu_delete_shortcut_label = 2131886126;

    @StringRes
    public static final int abc_menu_enter_shortcut_label = 2131886127;

    @StringRes
    public static final int abc_menu_function_shortcut_label = 2131886128;

    @StringRes
    public static final int abc_menu_meta_shortcut_label = 2131886129;

    @StringRes
    public static final int abc_menu_shift_shortcut_label = 2131886130;

    @StringRes
    public static final int abc_menu_space_shortcut_label = 2131886131;

    @StringRes
    public static final int abc_menu_sym_shortcut_label = 2131886132;

    @StringRes
    public static final int abc_prepend_shortcut_label = 2131886133;

    @StringRes
    public static final int abc_search_hint = 2131886134;

    @StringRes
    public static final int abc_searchview_description_clear = 2131886135;

    @StringRes
    public static final int abc_searchview_description_query = 2131886136;

    @StringRes
    public static final int abc_searchview_description_search = 2131886137;

    @StringRes
    public static final int abc_searchview_description_submit = 2131886138;

    @StringRes
    public static final int abc_searchview_description_voice = 2131886139;

    @StringRes
    public static final int abc_shareactionprovider_share_with = 2131886140;

    @StringRes
    public static final int abc_shareactionprovider_share_with_application = 2131886141;

    @StringRes
    public static final int abc_toolbar_collapse_description = 2131886142;

    // After abc_toolbar_collapse_description the next value is 2131886309, so the table does not
    // require consecutive ids; each field simply keeps the number written beside it.
    @StringRes
    public static final int alert__unknown_error__message = 2131886309;

    @StringRes
    public static final int appbar_scrolling_view_behavior = 2131886320;

    @StringRes
    public static final int bottom_sheet_behavior = 2131886354;

    @StringRes
    public static final int bottomsheet_action_expand_halfway = 2131886355;

    // The three character_counter_ fields take 2131886366 to 2131886368, and chip_text and the two
    // clear_ fields continue straight on to 2131886371.
    @StringRes
    public static final int character_counter_content_description = 2131886366;

    @StringRes
    public static final int character_counter_overflowed_content_description = 2131886367;

    @StringRes
    public static final int character_counter_pattern = 2131886368;

    @StringRes
    public static final int chip_text = 2131886369;

    @StringRes
    public static final int clear_search_button_content_description = 2131886370;

    @StringRes
    public static final int clear_text_end_icon_content_description = 2131886371;

    @StringRes
    public static final int copy_toast_msg = 2131886406;

    @StringRes
    public static final int dismiss_button_content_description = 2131886427;

    // The four distance_units__ fields are blank finals set in the static block to 2131886428,
    // 2131886429, 2131886430 and 2131886431, which continues the order after
    // dismiss_button_content_description at 2131886427.
    @StringRes
    public static final int distance_units__selection__title;

    @StringRes
    public static final int distance_units__unit__automatic;

    @StringRes
    public static final int distance_units__unit__imperial;

    @StringRes
    public static final int distance_units__unit__metric;

    @StringRes
    public static final int error_icon_content_description = 2131886435;

    @StringRes
    public static final int exposed_dropdown_menu_content_description = 2131886438;

    @StringRes
    public static final int fab_transformation_scrim_behavior = 2131886439;

    @StringRes
    public static final int fab_transformation_sheet_behavior = 2131886440;

    // The three fallback_menu_item_ fields take 2131886441 to 2131886443, directly after the two
    // fab_transformation_ fields at 2131886439 and 2131886440.
    @StringRes
    public static final int fallback_menu_item_copy_link = 2131886441;

    @StringRes
    public static final int fallback_menu_item_open_in_browser = 2131886442;

    @StringRes
    public static final int fallback_menu_item_share_link = 2131886443;

    @StringRes
    public static final int global__button__ok = 2131886456;

    @StringRes
    public static final int hide_bottom_view_on_scroll_behavior = 2131886477;

    @StringRes
    public static final int icon_content_description = 2131886479;

    @StringRes
    public static final int item_view_role_description = 2131886508;

    // The material_ fields from here through material_timepicker_text_input_mode_description hold
    // the 15 consecutive values 2131886564 to 2131886578.
    @StringRes
    public static final int material_clock_display_divider = 2131886564;

    @StringRes
    public static final int material_clock_toggle_content_description = 2131886565;

    @StringRes
    public static final int material_hour_selection = 2131886566;

    @StringRes
    public static final int material_hour_suffix = 2131886567;

    @StringRes
    public static final int material_minute_selection = 2131886568;

    @StringRes
    public static final int material_minute_suffix = 2131886569;

    @StringRes
    public static final int material_slider_range_end = 2131886570;

    @StringRes
    public static final int material_slider_range_start = 2131886571;

    @StringRes
    public static final int material_timepicker_am = 2131886572;

    @StringRes
    public static final int material_timepicker_clock_mode_description = 2131886573;

    @StringRes
    public static final int material_timepicker_hour = 2131886574;

    @StringRes
    public static final int material_timepicker_minute = 2131886575;

    @StringRes
    public static final int material_timepicker_pm = 2131886576;

    @StringRes
    public static final int material_timepicker_select_time = 2131886577;

    @StringRes
    public static final int material_timepicker_text_input_mode_description = 2131886578;

    // The mtrl_ fields from here through mtrl_picker_toggle_to_year_selection hold the 35
    // consecutive values 2131886591 to 2131886625, and the two nav_app_bar_ fields that follow
    // continue with 2131886626 and 2131886627.
    @StringRes
    public static final int mtrl_badge_numberless_content_description = 2131886591;

    @StringRes
    public static final int mtrl_chip_close_icon_content_description = 2131886592;

    @StringRes
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886593;

    @StringRes
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886594;

    @StringRes
    public static final int mtrl_picker_a11y_next_month = 2131886595;

    @StringRes
    public static final int mtrl_picker_a11y_prev_month = 2131886596;

    @StringRes
    public static final int mtrl_picker_announce_current_selection = 2131886597;

    @StringRes
    public static final int mtrl_picker_cancel = 2131886598;

    @StringRes
    public static final int mtrl_picker_confirm = 2131886599;

    @StringRes
    public static final int mtrl_picker_date_header_selected = 2131886600;

    @StringRes
    public static final int mtrl_picker_date_header_title = 2131886601;

    @StringRes
    public static final int mtrl_picker_date_header_unselected = 2131886602;

    @StringRes
    public static final int mtrl_picker_day_of_week_column_header = 2131886603;

    @StringRes
    public static final int mtrl_picker_invalid_format = 2131886604;

    @StringRes
    public static final int mtrl_picker_invalid_format_example = 2131886605;

    @StringRes
    public static final int mtrl_picker_invalid_format_use = 2131886606;

    @StringRes
    public static final int mtrl_picker_invalid_range = 2131886607;

    @StringRes
    public static final int mtrl_picker_navigate_to_year_description = 2131886608;

    @StringRes
    public static final int mtrl_picker_out_of_range = 2131886609;

    @StringRes
    public static final int mtrl_picker_range_header_only_end_selected = 2131886610;

    @StringRes
    public static final int mtrl_picker_range_header_only_start_selected = 2131886611;

    @StringRes
    public static final int mtrl_picker_range_header_selected = 2131886612;

    @StringRes
    public static final int mtrl_picker_range_header_title = 2131886613;

    @StringRes
    public static final int mtrl_picker_range_header_unselected = 2131886614;

    @StringRes
    public static final int mtrl_picker_save = 2131886615;

    @StringRes
    public static final int mtrl_picker_text_input_date_hint = 2131886616;

    @StringRes
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886617;

    @StringRes
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886618;

    @StringRes
    public static final int mtrl_picker_text_input_day_abbr = 2131886619;

    @StringRes
    public static final int mtrl_picker_text_input_month_abbr = 2131886620;

    @StringRes
    public static final int mtrl_picker_text_input_year_abbr = 2131886621;

    @StringRes
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886622;

    @StringRes
    public static final int mtrl_picker_toggle_to_day_selection = 2131886623;

    @StringRes
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886624;

    @StringRes
    public static final int mtrl_picker_toggle_to_year_selection = 2131886625;

    @StringRes
    public static final int nav_app_bar_navigate_up_description = 2131886626;

    @StringRes
    public static final int nav_app_bar_open_drawer_description = 2131886627;

    @StringRes
    public static final int no_result_found = 2131886630;

    @StringRes
    public static final int password_toggle_content_description = 2131886642;

    // The four path_password_ fields take 2131886643 to 2131886646, right after
    // password_toggle_content_description at 2131886642.
    @StringRes
    public static final int path_password_eye = 2131886643;

    @StringRes
    public static final int path_password_eye_mask_strike_through = 2131886644;

    @StringRes
    public static final int path_password_eye_mask_visible = 2131886645;

    @StringRes
    public static final int path_password_strike_through = 2131886646;

    // search_hint at 2131886752 and search_menu_title at 2131886753 are separate ids from
    // abc_search_hint at 2131886134, so each name resolves on its own even where the names look
    // alike.
    @StringRes
    public static final int search_hint = 2131886752;

    @StringRes
    public static final int search_menu_title = 2131886753;

    @StringRes
    public static final int select_country = 2131886755;

    // status_bar_notification_info_overflow at 2131886779 is the last constant before the
    // ui_alert_action__ pair, whose values 2131886828 and 2131886831 are not adjacent.
    @StringRes
    public static final int status_bar_notification_info_overflow = 2131886779;

    // ui_alert_action__cancel is a blank final while ui_alert_action__ok just below is a constant,
    // so code using both gets the ok id inlined and loads the cancel id from this class at run
    // time.
    @StringRes
    public static final int ui_alert_action__cancel;

    @StringRes
    public static final int ui_alert_action__ok = 2131886831;

    static {
        // This block runs once, when the class is first initialized; each line assigns a literal
        // and none reads another field, so the order of the eight assignments does not matter.
        _feet_format = 2131886098;
        _kilometers_format = 2131886100;
        _meters_format = 2131886102;
        distance_units__selection__title = 2131886428;
        distance_units__unit__automatic = 2131886429;
        distance_units__unit__imperial = 2131886430;
        distance_units__unit__metric = 2131886431;
        ui_alert_action__cancel = 2131886828;
    }
}
