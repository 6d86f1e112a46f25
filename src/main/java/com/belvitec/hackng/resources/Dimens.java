/*
 * Holds int identifiers for dimension resources as static final fields, one per name, with no
 * methods and no instance state. Callers read a field and pass the int wherever a dimension
 * identifier is expected. Most fields are initialized where they are declared, which makes them
 * compile-time constants. Twelve are blank finals that the static initializer assigns instead. The
 * two groups behave differently for callers, so check which group a field belongs to before moving
 * an entry or adding one.
 */
package com.belvitec.hackng.resources;

/**
 * The class is final and every member is static, so code reads the fields through the class name
 * and never needs an instance.
 */
public final class Dimens {
	/**
	 * A field initialized on its declaration line is a constant variable. javac copies its literal
	 * into each class that reads it, so changing the value here reaches those classes only after
	 * they are recompiled. Reading such a field also does not trigger initialization of this
	 * class.
	 */
	public static final int abc_action_bar_content_inset_material = 2131100248;
	public static final int abc_action_bar_content_inset_with_nav = 2131100249;
	public static final int abc_action_bar_default_height_material = 2131100250;
	public static final int abc_action_bar_default_padding_end_material = 2131100251;
	public static final int abc_action_bar_default_padding_start_material = 2131100252;
	public static final int abc_action_bar_elevation_material = 2131100253;
	public static final int abc_action_bar_icon_vertical_padding_material = 2131100254;
	public static final int abc_action_bar_overflow_padding_end_material = 2131100255;
	public static final int abc_action_bar_overflow_padding_start_material = 2131100256;
	/**
	 * Blank final: the static block below must assign it exactly once, or compilation fails. It is
	 * not a constant variable, so it cannot be a switch case label; case Dimens.abc_switch_padding
	 * compiles, but case Dimens.abc_action_bar_stacked_max_height does not.
	 */
	public static final int abc_action_bar_stacked_max_height;
	public static final int abc_action_bar_stacked_tab_max_width;
	/**
	 * Within each run the values rise by one in declaration order. This one, 2131100259, follows
	 * the two blank finals above, which the static block sets to 2131100257 and 2131100258. No two
	 * fields in this class share a value, so a new entry must take a value unused here.
	 */
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131100259;
	public static final int abc_action_bar_subtitle_top_margin_material = 2131100260;
	public static final int abc_action_button_min_height_material = 2131100261;
	public static final int abc_action_button_min_width_material = 2131100262;
	public static final int abc_action_button_min_width_overflow_material = 2131100263;
	public static final int abc_alert_dialog_button_bar_height = 2131100264;
	public static final int abc_alert_dialog_button_dimen = 2131100265;
	public static final int abc_button_inset_horizontal_material = 2131100266;
	public static final int abc_button_inset_vertical_material = 2131100267;
	public static final int abc_button_padding_horizontal_material = 2131100268;
	public static final int abc_button_padding_vertical_material = 2131100269;
	/**
	 * Another pair of blank finals. The static block gives them 2131100270 and 2131100271, which
	 * fills the gap between abc_button_padding_vertical_material and abc_control_corner_material.
	 */
	public static final int abc_cascading_menus_min_smallest_width;
	public static final int abc_config_prefDialogWidth;
	public static final int abc_control_corner_material = 2131100272;
	public static final int abc_control_inset_material = 2131100273;
	public static final int abc_control_padding_material = 2131100274;
	public static final int abc_dialog_corner_radius_material = 2131100275;
	public static final int abc_dialog_fixed_height_major = 2131100276;
	public static final int abc_dialog_fixed_height_minor = 2131100277;
	public static final int abc_dialog_fixed_width_major = 2131100278;
	public static final int abc_dialog_fixed_width_minor = 2131100279;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 2131100280;
	public static final int abc_dialog_list_padding_top_no_title = 2131100281;
	public static final int abc_dialog_min_width_major = 2131100282;
	public static final int abc_dialog_min_width_minor = 2131100283;
	public static final int abc_dialog_padding_material = 2131100284;
	public static final int abc_dialog_padding_top_material = 2131100285;
	public static final int abc_dialog_title_divider_material = 2131100286;
	public static final int abc_disabled_alpha_material_dark = 2131100287;
	public static final int abc_disabled_alpha_material_light = 2131100288;
	/**
	 * The static block sets this pair to 2131100289 and 2131100290, and the inline
	 * abc_dropdownitem_text_padding_right continues at 2131100291. Only the second and third of
	 * the three dropdown fields are resolved at run time.
	 */
	public static final int abc_dropdownitem_icon_width;
	public static final int abc_dropdownitem_text_padding_left;
	public static final int abc_dropdownitem_text_padding_right = 2131100291;
	public static final int abc_edit_text_inset_bottom_material = 2131100292;
	public static final int abc_edit_text_inset_horizontal_material = 2131100293;
	public static final int abc_edit_text_inset_top_material = 2131100294;
	public static final int abc_floating_window_z = 2131100295;
	public static final int abc_list_item_height_large_material = 2131100296;
	public static final int abc_list_item_height_material = 2131100297;
	public static final int abc_list_item_height_small_material = 2131100298;
	public static final int abc_list_item_padding_horizontal_material = 2131100299;
	public static final int abc_panel_menu_list_width = 2131100300;
	public static final int abc_progress_bar_height_material = 2131100301;
	/**
	 * Assigned 2131100302 and 2131100303 in the static block; the run resumes inline at 2131100304
	 * on the next line.
	 */
	public static final int abc_search_view_preferred_height;
	public static final int abc_search_view_preferred_width;
	public static final int abc_seekbar_track_background_height_material = 2131100304;
	public static final int abc_seekbar_track_progress_height_material = 2131100305;
	public static final int abc_select_dialog_padding_start_material = 2131100306;
	public static final int abc_switch_padding = 2131100307;
	public static final int abc_text_size_body_1_material = 2131100308;
	public static final int abc_text_size_body_2_material = 2131100309;
	public static final int abc_text_size_button_material = 2131100310;
	public static final int abc_text_size_caption_material = 2131100311;
	public static final int abc_text_size_display_1_material = 2131100312;
	public static final int abc_text_size_display_2_material = 2131100313;
	public static final int abc_text_size_display_3_material = 2131100314;
	public static final int abc_text_size_display_4_material = 2131100315;
	public static final int abc_text_size_headline_material = 2131100316;
	public static final int abc_text_size_large_material = 2131100317;
	public static final int abc_text_size_medium_material = 2131100318;
	public static final int abc_text_size_menu_header_material = 2131100319;
	public static final int abc_text_size_menu_material = 2131100320;
	public static final int abc_text_size_small_material = 2131100321;
	public static final int abc_text_size_subhead_material = 2131100322;
	public static final int abc_text_size_subtitle_material_toolbar = 2131100323;
	public static final int abc_text_size_title_material = 2131100324;
	public static final int abc_text_size_title_material_toolbar = 2131100325;
	/**
	 * The run restarts at 2131100340 after 2131100325. No field in this class holds the values in
	 * between, so the numeric order of these fields is not an unbroken sequence.
	 */
	public static final int compat_button_inset_horizontal_material = 2131100340;
	public static final int compat_button_inset_vertical_material = 2131100341;
	public static final int compat_button_padding_horizontal_material = 2131100342;
	public static final int compat_button_padding_vertical_material = 2131100343;
	public static final int compat_control_corner_material = 2131100344;
	public static final int compat_notification_large_icon_max_height = 2131100345;
	public static final int compat_notification_large_icon_max_width = 2131100346;
	public static final int disabled_alpha_material_dark = 2131100392;
	public static final int disabled_alpha_material_light = 2131100393;
	public static final int highlight_alpha_material_colored = 2131100398;
	public static final int highlight_alpha_material_dark = 2131100399;
	public static final int highlight_alpha_material_light = 2131100400;
	public static final int hint_alpha_material_dark = 2131100401;
	public static final int hint_alpha_material_light = 2131100402;
	public static final int hint_pressed_alpha_material_dark = 2131100403;
	public static final int hint_pressed_alpha_material_light = 2131100404;
	public static final int notification_action_icon_size = 2131100461;
	public static final int notification_action_text_size = 2131100462;
	public static final int notification_big_circle_margin = 2131100463;
	public static final int notification_content_margin_start = 2131100464;
	public static final int notification_large_icon_height = 2131100465;
	public static final int notification_large_icon_width = 2131100466;
	public static final int notification_main_column_padding_top = 2131100467;
	public static final int notification_media_narrow_margin = 2131100468;
	public static final int notification_right_icon_size = 2131100469;
	public static final int notification_right_side_padding_top = 2131100470;
	public static final int notification_small_icon_background_padding = 2131100471;
	public static final int notification_small_icon_size_as_large = 2131100472;
	public static final int notification_subtext_size = 2131100473;
	public static final int notification_top_pad = 2131100474;
	public static final int notification_top_pad_large_text = 2131100475;
	public static final int tooltip_corner_radius = 2131100482;
	public static final int tooltip_horizontal_padding = 2131100483;
	public static final int tooltip_margin = 2131100484;
	/**
	 * These two fall inside the tooltip run but are assigned in the static block. Unlike
	 * tooltip_margin, they are read from this class at run time rather than copied into callers.
	 */
	public static final int tooltip_precise_anchor_extra_offset;
	public static final int tooltip_precise_anchor_threshold;
	public static final int tooltip_vertical_padding = 2131100487;
	public static final int tooltip_y_offset_non_touch;
	public static final int tooltip_y_offset_touch;

	static {
		abc_action_bar_stacked_max_height = 2131100257;
		abc_action_bar_stacked_tab_max_width = 2131100258;
		abc_cascading_menus_min_smallest_width = 2131100270;
		abc_config_prefDialogWidth = 2131100271;
		abc_dropdownitem_icon_width = 2131100289;
		abc_dropdownitem_text_padding_left = 2131100290;
		abc_search_view_preferred_height = 2131100302;
		abc_search_view_preferred_width = 2131100303;
		tooltip_precise_anchor_extra_offset = 2131100485;
		tooltip_precise_anchor_threshold = 2131100486;
		tooltip_y_offset_non_touch = 2131100488;
		tooltip_y_offset_touch = 2131100489;
	}
}
