/*
 * Lists animation resource ids as int fields named after their resources. Most are literal
 * constants, which javac copies into every class that reads them, so a changed value reaches
 * callers only after they are recompiled. base_fade_in and base_fade_out are instead set from the
 * app's R in the static block and read at run time.
 */
package app.cache;

import androidx.annotation.AnimRes;

public final class AnimationIds {
  @AnimRes
  public static final int abc_fade_in = 2130771968;

  @AnimRes
  public static final int abc_fade_out = 2130771969;

  @AnimRes
  public static final int abc_grow_fade_in_from_bottom = 2130771970;

  @AnimRes
  public static final int abc_popup_enter = 2130771971;

  @AnimRes
  public static final int abc_popup_exit = 2130771972;

  @AnimRes
  public static final int abc_shrink_fade_out_from_bottom = 2130771973;

  @AnimRes
  public static final int abc_slide_in_bottom = 2130771974;

  @AnimRes
  public static final int abc_slide_in_top = 2130771975;

  @AnimRes
  public static final int abc_slide_out_bottom = 2130771976;

  @AnimRes
  public static final int abc_slide_out_top = 2130771977;

  @AnimRes
  public static final int abc_tooltip_enter = 2130771978;

  @AnimRes
  public static final int abc_tooltip_exit = 2130771979;

  @AnimRes
  public static final int base_enter_from_left = 2130771980;

  @AnimRes
  public static final int base_enter_from_right = 2130771981;

  @AnimRes
  public static final int base_exit_to_left = 2130771982;

  @AnimRes
  public static final int base_exit_to_right = 2130771983;

  /**
   * This is a blank final, so it is not a constant expression and cannot be a switch case label.
   * The static block must assign it exactly once, or the class fails to compile.
   */
  @AnimRes
  public static final int base_fade_in;

  /**
   * Same as base_fade_in: its value is whatever the app's R class holds when this class is
   * initialised.
   */
  @AnimRes
  public static final int base_fade_out;

  @AnimRes
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771986;

  @AnimRes
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771987;

  @AnimRes
  public static final int btn_checkbox_to_checked_icon_null_animation = 2130771988;

  @AnimRes
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771989;

  @AnimRes
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771990;

  @AnimRes
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771991;

  @AnimRes
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771992;

  @AnimRes
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771993;

  @AnimRes
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771994;

  @AnimRes
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771995;

  @AnimRes
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771996;

  @AnimRes
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771997;

  @AnimRes
  public static final int design_bottom_sheet_slide_in = 2130771998;

  @AnimRes
  public static final int design_bottom_sheet_slide_out = 2130771999;

  @AnimRes
  public static final int design_snackbar_in = 2130772000;

  @AnimRes
  public static final int design_snackbar_out = 2130772001;

  /**
   * Values need not be consecutive: this one is four above design_snackbar_out (2130772005 minus
   * 2130772001).
   */
  @AnimRes
  public static final int fragment_fast_out_extra_slow_in = 2130772005;

  @AnimRes
  public static final int mtrl_bottom_sheet_slide_in = 2130772008;

  @AnimRes
  public static final int mtrl_bottom_sheet_slide_out = 2130772009;

  @AnimRes
  public static final int mtrl_card_lowers_interpolator = 2130772010;

  static {
    // These two come from the app's R: aapt v1 keeps type 0x01 for attr, so anims can't keep 0x7f01 ids.
    base_fade_in = com.jsmobile.animatronics.R.anim.base_fade_in;
    base_fade_out = com.jsmobile.animatronics.R.anim.base_fade_out;
  }
}
