/*
 * Lists string resource ids as int fields named after their resources, each marked @StringRes so
 * lint can check where the ints are passed. All but share are literal constants that javac copies
 * into reading classes, so a changed value reaches them only after recompiling. share is a blank
 * final set in the static block and read at run time. Values rise strictly in declaration order,
 * share included, so no two fields hold the same id.
 */
package app.cache;

import androidx.annotation.StringRes;

public final class StringIds {
  /**
   * This is a constant expression, so unlike share it can be used as a switch case label or an
   * annotation value.
   */
  @StringRes
  public static final int abc_action_bar_home_description = 2131886094;

  @StringRes
  public static final int abc_action_bar_up_description = 2131886095;

  @StringRes
  public static final int abc_action_menu_overflow_description = 2131886096;

  @StringRes
  public static final int abc_action_mode_done = 2131886097;

  @StringRes
  public static final int abc_activity_chooser_view_see_all = 2131886098;

  @StringRes
  public static final int abc_activitychooserview_choose_application = 2131886099;

  @StringRes
  public static final int abc_capital_off = 2131886100;

  @StringRes
  public static final int abc_capital_on = 2131886101;

  @StringRes
  public static final int abc_menu_alt_shortcut_label = 2131886102;

  @StringRes
  public static final int abc_menu_ctrl_shortcut_label = 2131886103;

  @StringRes
  public static final int abc_menu_delete_shortcut_label = 2131886104;

  @StringRes
  public static final int abc_menu_enter_shortcut_label = 2131886105;

  @StringRes
  public static final int abc_menu_function_shortcut_label = 2131886106;

  @StringRes
  public static final int abc_menu_meta_shortcut_label = 2131886107;

  @StringRes
  public static final int abc_menu_shift_shortcut_label = 2131886108;

  @StringRes
  public static final int abc_menu_space_shortcut_label = 2131886109;

  @StringRes
  public static final int abc_menu_sym_shortcut_label = 2131886110;

  @StringRes
  public static final int abc_prepend_shortcut_label = 2131886111;

  @StringRes
  public static final int abc_search_hint = 2131886112;

  @StringRes
  public static final int abc_searchview_description_clear = 2131886113;

  @StringRes
  public static final int abc_searchview_description_query = 2131886114;

  @StringRes
  public static final int abc_searchview_description_search = 2131886115;

  @StringRes
  public static final int abc_searchview_description_submit = 2131886116;

  @StringRes
  public static final int abc_searchview_description_voice = 2131886117;

  @StringRes
  public static final int abc_shareactionprovider_share_with = 2131886118;

  @StringRes
  public static final int abc_shareactionprovider_share_with_application = 2131886119;

  @StringRes
  public static final int abc_toolbar_collapse_description = 2131886120;

  /**
   * The ids are not contiguous: this one is 2131886126, six above abc_toolbar_collapse_description
   * at 2131886120, so these ids cannot index a dense array.
   */
  @StringRes
  public static final int appbar_scrolling_view_behavior = 2131886126;

  @StringRes
  public static final int bottom_sheet_behavior = 2131886127;

  @StringRes
  public static final int bottomsheet_action_expand_halfway = 2131886128;

  @StringRes
  public static final int cancel = 2131886129;

  @StringRes
  public static final int character_counter_content_description = 2131886132;

  @StringRes
  public static final int character_counter_overflowed_content_description = 2131886133;

  @StringRes
  public static final int character_counter_pattern = 2131886134;

  @StringRes
  public static final int chip_text = 2131886135;

  @StringRes
  public static final int clear_text_end_icon_content_description = 2131886136;

  /**
   * There is another gap here: copy is 21 above clear_text_end_icon_content_description
   * (2131886157 minus 2131886136).
   */
  @StringRes
  public static final int copy = 2131886157;

  @StringRes
  public static final int copy_toast_msg = 2131886158;

  @StringRes
  public static final int english = 2131886165;

  @StringRes
  public static final int error_icon_content_description = 2131886166;

  @StringRes
  public static final int expand_button_title = 2131886167;

  @StringRes
  public static final int exposed_dropdown_menu_content_description = 2131886168;

  @StringRes
  public static final int fab_transformation_scrim_behavior = 2131886169;

  @StringRes
  public static final int fab_transformation_sheet_behavior = 2131886170;

  @StringRes
  public static final int fallback_menu_item_copy_link = 2131886171;

  @StringRes
  public static final int fallback_menu_item_open_in_browser = 2131886172;

  @StringRes
  public static final int fallback_menu_item_share_link = 2131886173;

  @StringRes
  public static final int hide_bottom_view_on_scroll_behavior = 2131886184;

  @StringRes
  public static final int icon_content_description = 2131886187;

  @StringRes
  public static final int item_view_role_description = 2131886188;

  @StringRes
  public static final int material_clock_display_divider = 2131886195;

  @StringRes
  public static final int material_clock_toggle_content_description = 2131886196;

  @StringRes
  public static final int material_hour_selection = 2131886197;

  @StringRes
  public static final int material_hour_suffix = 2131886198;

  @StringRes
  public static final int material_minute_selection = 2131886199;

  @StringRes
  public static final int material_minute_suffix = 2131886200;

  @StringRes
  public static final int material_slider_range_end = 2131886201;

  @StringRes
  public static final int material_slider_range_start = 2131886202;

  @StringRes
  public static final int material_timepicker_am = 2131886203;

  @StringRes
  public static final int material_timepicker_clock_mode_description = 2131886204;

  @StringRes
  public static final int material_timepicker_hour = 2131886205;

  @StringRes
  public static final int material_timepicker_minute = 2131886206;

  @StringRes
  public static final int material_timepicker_pm = 2131886207;

  @StringRes
  public static final int material_timepicker_select_time = 2131886208;

  @StringRes
  public static final int material_timepicker_text_input_mode_description = 2131886209;

  @StringRes
  public static final int mtrl_badge_numberless_content_description = 2131886241;

  @StringRes
  public static final int mtrl_chip_close_icon_content_description = 2131886242;

  @StringRes
  public static final int mtrl_exceed_max_badge_number_content_description = 2131886243;

  @StringRes
  public static final int mtrl_exceed_max_badge_number_suffix = 2131886244;

  @StringRes
  public static final int mtrl_picker_a11y_next_month = 2131886245;

  @StringRes
  public static final int mtrl_picker_a11y_prev_month = 2131886246;

  @StringRes
  public static final int mtrl_picker_announce_current_selection = 2131886247;

  @StringRes
  public static final int mtrl_picker_cancel = 2131886248;

  @StringRes
  public static final int mtrl_picker_confirm = 2131886249;

  @StringRes
  public static final int mtrl_picker_date_header_selected = 2131886250;

  @StringRes
  public static final int mtrl_picker_date_header_title = 2131886251;

  @StringRes
  public static final int mtrl_picker_date_header_unselected = 2131886252;

  @StringRes
  public static final int mtrl_picker_day_of_week_column_header = 2131886253;

  @StringRes
  public static final int mtrl_picker_invalid_format = 2131886254;

  @StringRes
  public static final int mtrl_picker_invalid_format_example = 2131886255;

  @StringRes
  public static final int mtrl_picker_invalid_format_use = 2131886256;

  @StringRes
  public static final int mtrl_picker_invalid_range = 2131886257;

  @StringRes
  public static final int mtrl_picker_navigate_to_year_description = 2131886258;

  @StringRes
  public static final int mtrl_picker_out_of_range = 2131886259;

  @StringRes
  public static final int mtrl_picker_range_header_only_end_selected = 2131886260;

  @StringRes
  public static final int mtrl_picker_range_header_only_start_selected = 2131886261;

  @StringRes
  public static final int mtrl_picker_range_header_selected = 2131886262;

  @StringRes
  public static final int mtrl_picker_range_header_title = 2131886263;

  @StringRes
  public static final int mtrl_picker_range_header_unselected = 2131886264;

  @StringRes
  public static final int mtrl_picker_save = 2131886265;

  @StringRes
  public static final int mtrl_picker_text_input_date_hint = 2131886266;

  @StringRes
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131886267;

  @StringRes
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131886268;

  @StringRes
  public static final int mtrl_picker_text_input_day_abbr = 2131886269;

  @StringRes
  public static final int mtrl_picker_text_input_month_abbr = 2131886270;

  @StringRes
  public static final int mtrl_picker_text_input_year_abbr = 2131886271;

  @StringRes
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886272;

  @StringRes
  public static final int mtrl_picker_toggle_to_day_selection = 2131886273;

  @StringRes
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131886274;

  @StringRes
  public static final int mtrl_picker_toggle_to_year_selection = 2131886275;

  @StringRes
  public static final int not_set = 2131886279;

  @StringRes
  public static final int ok = 2131886287;

  @StringRes
  public static final int password_toggle_content_description = 2131886288;

  @StringRes
  public static final int path_password_eye = 2131886289;

  @StringRes
  public static final int path_password_eye_mask_strike_through = 2131886290;

  @StringRes
  public static final int path_password_eye_mask_visible = 2131886291;

  @StringRes
  public static final int path_password_strike_through = 2131886292;

  @StringRes
  public static final int preference_copied = 2131886295;

  @StringRes
  public static final int search = 2131886306;

  @StringRes
  public static final int search_menu_title = 2131886307;

  /**
   * Declared without a value, so it is a blank final that the static block assigns once; assigning
   * it anywhere else, or not at all, fails to compile.
   */
  @StringRes
  public static final int share;

  /**
   * share's value, 2131886312, lies between search_menu_title (2131886307) and this one
   * (2131886323), which keeps the ascending order.
   */
  @StringRes
  public static final int speech_recognition_is_not_supported = 2131886323;

  @StringRes
  public static final int status_bar_notification_info_overflow = 2131886324;

  @StringRes
  public static final int summary_collapsed_preference_list = 2131886326;

  @StringRes
  public static final int turkish = 2131886327;

  @StringRes
  public static final int v7_preference_off = 2131886328;

  @StringRes
  public static final int v7_preference_on = 2131886329;

  static {
    // Because share is assigned here, case StringIds.share does not compile in a switch while case
    // StringIds.search does. A changed value here also reaches readers without recompiling them.
    share = 2131886312;
  }
}
