/*
 * Holds fixed integer values, sorted by resource kind into static nested classes: one int field
 * per name, and in Styleable one int array per name. There are no methods and no state that
 * changes, so callers read values straight off the class path, as in
 * MbridgeResources.Id.mbridge_iv_close, without creating any instance. Within each nested class of
 * single ints, every value is distinct. Several of those classes fill an unbroken numeric run, so
 * a repeated value would make two names indistinguishable to any code that compares them. Ten
 * nested classes declare nothing at all and add only a name.
 */
package com.evlavio.clean.app;

/**
 * Only nested classes live here: no fields of its own and no methods. Inside this class and all
 * its nested classes, the simple name String means the nested String class declared below, not
 * java.lang.String. Any code added in this file that needs text must write java.lang.String in
 * full.
 */
public final class MbridgeResources {
	/**
	 * Two values one apart, 2130772003 and 2130772004. They lie far from the 2130969333 run in
	 * AttrEffect, so the two Attr groups do not share one sequence.
	 */
	public final static class AttrReward {
		/**
		 * A static final int set from a literal is a constant expression. Other classes compile
		 * the number itself into their own code and may use it as a switch case label. A changed
		 * value here reaches only classes that are recompiled afterwards.
		 */
		public final static int mbridge_reward_activity_open = 2130772003;
		public final static int mbridge_reward_activity_stay = 2130772004;
	}    

	/**
	 * Declares no members. Any reference such as MbridgeResources.AnimResources.x fails at compile
	 * time.
	 */
	public final static class AnimResources {

	}

	/**
	 * Empty. Unlike Styleable it holds no int arrays, so nothing can be looked up through it.
	 */
	public final static class ArrayResources {

	}

	/**
	 * Six values from 2130969333 to 2130969338, rising by one per field in listing order, which is
	 * also the alphabetical order of the names. The position of a name therefore gives its value:
	 * mbridge_report, fifth in the list, is 2130969333 + 4 = 2130969337.
	 */
	public final static class AttrEffect {
		public final static int mbridge_click = 2130969333;
		public final static int mbridge_data = 2130969334;
		public final static int mbridge_effect = 2130969335;
		public final static int mbridge_effect_strategy = 2130969336;
		public final static int mbridge_report = 2130969337;
		public final static int mbridge_strategy = 2130969338;
	}
	
	/**
	 * No constants. Code that names a member of this class will not compile.
	 */
	public final static class BoolResources{
		
	}

	/**
	 * Sixty values filling 2131100346 through 2131100405, with no gap and no repeat, but the
	 * listing is not in value order. Sorted by value, the names come out alphabetical:
	 * mbridge_black is 2131100346 and mbridge_black_66 is the next, 2131100347. A field's place in
	 * the list therefore says nothing about its number, and a new field needs a value outside this
	 * full range to stay distinct.
	 */
	public final static class Color2 {
	    public final static int mbridge_color_cc000000 = 2131100352;
	    public final static int mbridge_black = 2131100346;
	    /**
	     * The name differs from mbridge_color_cc000000 only by the trailing 1, and the value is
	     * one higher (2131100353 against 2131100352). They are separate constants, so a caller
	     * that mixes them up still compiles but compares unequal.
	     */
	    public final static int mbridge_color_cc0000001 = 2131100353;
	    public final static int mbridge_color_999999 = 2131100351;
	    public final static int mbridge_more_offer_list_bg = 2131100367;
	    /**
	     * The highest value in the class, 2131100405, although it is listed sixth. It sorts last
	     * alphabetically among the colour names.
	     */
	    public final static int mbridge_white = 2131100405;
	    /**
	     * These three names, plain, 1 and 2, take 2131100387, 2131100388 and 2131100389 in that
	     * order, because a name that is a prefix of another sorts first.
	     */
	    public final static int mbridge_reward_six_black_transparent = 2131100387;
	    public final static int mbridge_reward_six_black_transparent1 = 2131100388;
	    public final static int mbridge_reward_six_black_transparent2 = 2131100389;
	    public final static int mbridge_black_66 = 2131100347;
	    public final static int mbridge_cpb_white = 2131100362;
	    public final static int mbridge_cpb_grey = 2131100359;
	    public final static int mbridge_cpb_blue = 2131100355;
	    public final static int mbridge_cpb_green = 2131100357;
	    public final static int mbridge_cpb_red = 2131100360;
	    /**
	     * mbridge_common_white (2131100354) is a separate constant from mbridge_white
	     * (2131100405), mbridge_cpb_white, mbridge_interstitial_white and mbridge_reward_white.
	     * Matching on one of them never matches the others.
	     */
	    public final static int mbridge_common_white = 2131100354;
	    public final static int mbridge_interstitial_black = 2131100365;
	    public final static int mbridge_interstitial_white = 2131100366;
	    public final static int mbridge_teal_200 = 2131100393;
	    public final static int mbridge_teal_700 = 2131100394;
	    public final static int mbridge_purple_200 = 2131100374;
	    public final static int mbridge_purple_500 = 2131100375;
	    public final static int mbridge_purple_700 = 2131100376;
	    public final static int mbridge_reward_black = 2131100377;
	    public final static int mbridge_reward_white = 2131100391;
	    public final static int mbridge_reward_desc_textcolor = 2131100379;
	    public final static int mbridge_reward_title_textcolor = 2131100390;
	    public final static int mbridge_reward_cta_bg = 2131100378;
	    public final static int mbridge_reward_minicard_bg = 2131100386;
	    public final static int mbridge_reward_layer_text_bg = 2131100385;
	    public final static int mbridge_reward_kiloo_background = 2131100384;
	    public final static int mbridge_nativex_cta_txt_nor = 2131100368;
	    public final static int mbridge_nativex_cta_txt_pre = 2131100369;
	    public final static int mbridge_nativex_land_cta_bg_nor = 2131100370;
	    public final static int mbridge_nativex_por_cta_bg_nor = 2131100371;
	    public final static int mbridge_nativex_por_cta_bg_pre = 2131100372;
	    public final static int mbridge_nativex_sound_bg = 2131100373;
	    /**
	     * Each _dark name sits one above its base colour by value. mbridge_cpb_blue is 2131100355
	     * and this one is 2131100356, then green 2131100357 and green_dark 2131100358, even though
	     * the listing places the dark ones later.
	     */
	    public final static int mbridge_cpb_blue_dark = 2131100356;
	    public final static int mbridge_cpb_red_dark = 2131100361;
	    public final static int mbridge_cpb_green_dark = 2131100358;
	    /**
	     * mbridge_black_alpha_50 (2131100348) comes directly after mbridge_black_66 (2131100347),
	     * because the character 6 sorts before a.
	     */
	    public final static int mbridge_black_alpha_50 = 2131100348;
	    public final static int mbridge_dd_grey = 2131100363;
	    public final static int mbridge_ee_grey = 2131100364;
	    public final static int mbridge_splash_count_time_skip_text_color = 2131100392;
	    public final static int mbridge_reward_endcard_hor_bg = 2131100380;
	    public final static int mbridge_reward_endcard_line_bg = 2131100382;
	    public final static int mbridge_reward_endcard_land_bg = 2131100381;
	    public final static int mbridge_reward_endcard_vast_bg = 2131100383;
	    /**
	     * From here to mbridge_video_common_alertview_bg the listing runs in falling value order,
	     * from 2131100404 down to 2131100395. The one exception, 2131100403, is listed two lines
	     * further down.
	     */
	    public final static int mbridge_video_common_alertview_title_textcolor = 2131100404;
	    public final static int mbridge_video_common_alertview_content_textcolor = 2131100402;
	    public final static int mbridge_video_common_alertview_confirm_button_textcolor = 2131100401;
	    public final static int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131100400;
	    public final static int mbridge_video_common_alertview_confirm_button_bg_default = 2131100399;
	    public final static int mbridge_video_common_alertview_cancel_button_textcolor = 2131100398;
	    public final static int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131100397;
	    public final static int mbridge_video_common_alertview_cancel_button_bg_default = 2131100396;
	    public final static int mbridge_video_common_alertview_bg = 2131100395;
	    /**
	     * The name is kept exactly as written. Its value, 2131100349, sits between
	     * mbridge_black_alpha_50 and mbridge_cm_feedback_rb_text_color_color_list.
	     */
	    public final static int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131100349;
	    public final static int mbridge_video_common_alertview_feedback_rb_bg = 2131100403;
	    public final static int mbridge_cm_feedback_rb_text_color_color_list = 2131100350;
	}
	
	/**
	 * Eleven values filling 2131165587 through 2131165597 with no gaps or repeats, listed out of
	 * order. Sorted by value the names are alphabetical, so ..._bg_padding is the lowest and
	 * ..._title_size the highest.
	 */
	public final static class Dimen {
	    public final static int mbridge_video_common_alertview_bg_padding = 2131165587;
	    public final static int mbridge_video_common_alertview_button_radius = 2131165590;
	    /**
	     * minwidth (2131165596) and maxwidth (2131165595 on the line below) are separate plain
	     * ints one apart. Swapping them in a caller compiles without complaint.
	     */
	    public final static int mbridge_video_common_alertview_contentview_minwidth = 2131165596;
	    public final static int mbridge_video_common_alertview_button_margintop = 2131165589;
	    public final static int mbridge_video_common_alertview_title_size = 2131165597;
	    public final static int mbridge_video_common_alertview_button_textsize = 2131165591;
	    public final static int mbridge_video_common_alertview_contentview_maxwidth = 2131165595;
	    public final static int mbridge_video_common_alertview_button_width = 2131165592;
	    public final static int mbridge_video_common_alertview_content_size = 2131165594;
	    public final static int mbridge_video_common_alertview_button_height = 2131165588;
	    public final static int mbridge_video_common_alertview_content_margintop = 2131165593;
	}
	
	/**
	 * 154 values from 2131231132 to 2131231285, each one above the last in listing order, so the
	 * field at zero-based position n is 2131231132 + n. For example, mbridge_banner_close at
	 * position 4 is 2131231136. Inserting a field mid-list without renumbering the rest would
	 * repeat a value.
	 */
	public final static class Drawable {
		public final static int mbridge_arrow_down_white = 2131231132;
		public final static int mbridge_arrow_down_white_blackbg = 2131231133;
		public final static int mbridge_arrow_up_black = 2131231134;
		public final static int mbridge_arrow_up_white = 2131231135;
		public final static int mbridge_banner_close = 2131231136;
		public final static int mbridge_bottom_media_control = 2131231137;
		public final static int mbridge_cm_alertview_bg = 2131231138;
		public final static int mbridge_cm_alertview_cancel_bg = 2131231139;
		public final static int mbridge_cm_alertview_cancel_bg_nor = 2131231140;
		public final static int mbridge_cm_alertview_cancel_bg_pressed = 2131231141;
		public final static int mbridge_cm_alertview_confirm_bg = 2131231142;
		public final static int mbridge_cm_alertview_confirm_bg_nor = 2131231143;
		public final static int mbridge_cm_alertview_confirm_bg_pressed = 2131231144;
		public final static int mbridge_cm_backward = 2131231145;
		public final static int mbridge_cm_backward_disabled = 2131231146;
		public final static int mbridge_cm_backward_nor = 2131231147;
		public final static int mbridge_cm_backward_selected = 2131231148;
		public final static int mbridge_cm_browser = 2131231149;
		public final static int mbridge_cm_btn_shake = 2131231150;
		public final static int mbridge_cm_circle_50black = 2131231151;
		public final static int mbridge_cm_end_animation = 2131231152;
		public final static int mbridge_cm_exits = 2131231153;
		public final static int mbridge_cm_exits_nor = 2131231154;
		public final static int mbridge_cm_exits_selected = 2131231155;
		public final static int mbridge_cm_feedback_btn_bg = 2131231156;
		public final static int mbridge_cm_feedback_choice_btn_bg = 2131231157;
		public final static int mbridge_cm_feedback_choice_btn_bg_nor = 2131231158;
		public final static int mbridge_cm_feedback_choice_btn_bg_pressed = 2131231159;
		public final static int mbridge_cm_feedback_dialog_view_bg = 2131231160;
		public final static int mbridge_cm_feedback_dialog_view_btn_bg = 2131231161;
		public final static int mbridge_cm_forward = 2131231162;
		public final static int mbridge_cm_forward_disabled = 2131231163;
		public final static int mbridge_cm_forward_nor = 2131231164;
		public final static int mbridge_cm_forward_selected = 2131231165;
		public final static int mbridge_cm_head = 2131231166;
		public final static int mbridge_cm_highlight = 2131231167;
		public final static int mbridge_cm_progress = 2131231168;
		public final static int mbridge_cm_progress_drawable = 2131231169;
		public final static int mbridge_cm_progress_icon = 2131231170;
		public final static int mbridge_cm_refresh = 2131231171;
		public final static int mbridge_cm_refresh_nor = 2131231172;
		public final static int mbridge_cm_refresh_selected = 2131231173;
		public final static int mbridge_cm_tail = 2131231174;
		public final static int mbridge_demo_star_nor = 2131231175;
		public final static int mbridge_demo_star_sel = 2131231176;
		public final static int mbridge_finger_media_control = 2131231177;
		public final static int mbridge_icon_click_circle = 2131231178;
		public final static int mbridge_icon_click_hand = 2131231179;
		public final static int mbridge_icon_play_bg = 2131231180;
		public final static int mbridge_interstitial_close = 2131231181;
		public final static int mbridge_interstitial_over = 2131231182;
		public final static int mbridge_native_advanced_close_icon = 2131231183;
		public final static int mbridge_native_bg_loading_camera = 2131231184;
		public final static int mbridge_nativex_close = 2131231185;
		public final static int mbridge_nativex_cta_land_nor = 2131231186;
		public final static int mbridge_nativex_cta_land_pre = 2131231187;
		public final static int mbridge_nativex_cta_por_nor = 2131231188;
		public final static int mbridge_nativex_cta_por_pre = 2131231189;
		public final static int mbridge_nativex_full_land_close = 2131231190;
		public final static int mbridge_nativex_full_protial_close = 2131231191;
		public final static int mbridge_nativex_fullview_background = 2131231192;
		public final static int mbridge_nativex_pause = 2131231193;
		public final static int mbridge_nativex_play = 2131231194;
		public final static int mbridge_nativex_play_bg = 2131231195;
		public final static int mbridge_nativex_play_progress = 2131231196;
		/**
		 * sound1 through sound8 hold eight consecutive values, 2131231197 to 2131231204. The
		 * number in a name matches its offset plus one: sound8 is 2131231197 + 7.
		 */
		public final static int mbridge_nativex_sound1 = 2131231197;
		public final static int mbridge_nativex_sound2 = 2131231198;
		public final static int mbridge_nativex_sound3 = 2131231199;
		public final static int mbridge_nativex_sound4 = 2131231200;
		public final static int mbridge_nativex_sound5 = 2131231201;
		public final static int mbridge_nativex_sound6 = 2131231202;
		public final static int mbridge_nativex_sound7 = 2131231203;
		public final static int mbridge_nativex_sound8 = 2131231204;
		public final static int mbridge_nativex_sound_animation = 2131231205;
		public final static int mbridge_nativex_sound_bg = 2131231206;
		public final static int mbridge_nativex_sound_close = 2131231207;
		public final static int mbridge_nativex_sound_open = 2131231208;
		public final static int mbridge_order_layout_list_bg = 2131231209;
		/**
		 * The long names keep their alphabetical slot like any other: ..._ad_end_land_des_rl_hot
		 * is 2131231210 and sorts just before mbridge_reward_close at 2131231211.
		 */
		public final static int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131231210;
		public final static int mbridge_reward_close = 2131231211;
		public final static int mbridge_reward_close_ec = 2131231212;
		public final static int mbridge_reward_end_card_shape_bg = 2131231213;
		public final static int mbridge_reward_end_close_shape_oval = 2131231214;
		public final static int mbridge_reward_end_land_shape = 2131231215;
		public final static int mbridge_reward_end_pager_logo = 2131231216;
		public final static int mbridge_reward_end_shape_oval = 2131231217;
		public final static int mbridge_reward_flag_cn = 2131231218;
		public final static int mbridge_reward_flag_en = 2131231219;
		public final static int mbridge_reward_more_offer_default_bg = 2131231220;
		public final static int mbridge_reward_notice = 2131231221;
		public final static int mbridge_reward_popview_close = 2131231222;
		public final static int mbridge_reward_shape_choice = 2131231223;
		public final static int mbridge_reward_shape_choice_rl = 2131231224;
		public final static int mbridge_reward_shape_end_pager = 2131231225;
		public final static int mbridge_reward_shape_mf_selector = 2131231226;
		public final static int mbridge_reward_shape_mof_like_normal = 2131231227;
		public final static int mbridge_reward_shape_mof_like_pressed = 2131231228;
		public final static int mbridge_reward_shape_order = 2131231229;
		public final static int mbridge_reward_shape_order_history = 2131231230;
		public final static int mbridge_reward_shape_progress = 2131231231;
		public final static int mbridge_reward_shape_videoend_buttonbg = 2131231232;
		public final static int mbridge_reward_sound_close = 2131231233;
		public final static int mbridge_reward_sound_open = 2131231234;
		/**
		 * The land and por forms of each title name are adjacent, with land first: arabia_land
		 * 2131231235, arabia_por 2131231236. The two zh names further down have no such pair.
		 */
		public final static int mbridge_reward_two_title_arabia_land = 2131231235;
		public final static int mbridge_reward_two_title_arabia_por = 2131231236;
		public final static int mbridge_reward_two_title_en_land = 2131231237;
		public final static int mbridge_reward_two_title_en_por = 2131231238;
		public final static int mbridge_reward_two_title_france_land = 2131231239;
		public final static int mbridge_reward_two_title_france_por = 2131231240;
		public final static int mbridge_reward_two_title_germany_land = 2131231241;
		public final static int mbridge_reward_two_title_germany_por = 2131231242;
		public final static int mbridge_reward_two_title_japan_land = 2131231243;
		public final static int mbridge_reward_two_title_japan_por = 2131231244;
		public final static int mbridge_reward_two_title_korea_land = 2131231245;
		public final static int mbridge_reward_two_title_korea_por = 2131231246;
		public final static int mbridge_reward_two_title_russian_land = 2131231247;
		public final static int mbridge_reward_two_title_russian_por = 2131231248;
		public final static int mbridge_reward_two_title_zh = 2131231249;
		public final static int mbridge_reward_two_title_zh_trad = 2131231250;
		public final static int mbridge_reward_user = 2131231251;
		public final static int mbridge_reward_vast_end_close = 2131231252;
		public final static int mbridge_reward_vast_end_ok = 2131231253;
		public final static int mbridge_reward_video_icon = 2131231254;
		public final static int mbridge_reward_video_progress_bg = 2131231255;
		public final static int mbridge_reward_video_progressbar_bg = 2131231256;
		public final static int mbridge_reward_video_time_count_num_bg = 2131231257;
		public final static int mbridge_shape_btn = 2131231258;
		public final static int mbridge_shape_corners_bg = 2131231259;
		public final static int mbridge_shape_line = 2131231260;
		public final static int mbridge_shape_splash_circle_14 = 2131231261;
		public final static int mbridge_shape_splash_corners_14 = 2131231262;
		public final static int mbridge_shape_splash_rightbottom_corners_10 = 2131231263;
		public final static int mbridge_slide_hand = 2131231264;
		public final static int mbridge_slide_rightarrow = 2131231265;
		public final static int mbridge_splash_ad_right_bottom_corner_en = 2131231266;
		public final static int mbridge_splash_ad_right_bottom_corner_zh = 2131231267;
		public final static int mbridge_splash_btn_arrow_right = 2131231268;
		public final static int mbridge_splash_btn_circle = 2131231269;
		public final static int mbridge_splash_btn_finger = 2131231270;
		public final static int mbridge_splash_btn_go = 2131231271;
		public final static int mbridge_splash_btn_light = 2131231272;
		public final static int mbridge_splash_button_bg_gray = 2131231273;
		public final static int mbridge_splash_button_bg_gray_55 = 2131231274;
		public final static int mbridge_splash_button_bg_green = 2131231275;
		public final static int mbridge_splash_close_bg = 2131231276;
		public final static int mbridge_splash_m_circle = 2131231277;
		public final static int mbridge_splash_notice = 2131231278;
		public final static int mbridge_splash_pop_ad = 2131231279;
		public final static int mbridge_splash_pop_ad_en = 2131231280;
		public final static int mbridge_splash_popview_close = 2131231281;
		public final static int mbridge_splash_popview_default = 2131231282;
		public final static int mbridge_video_common_full_star = 2131231283;
		public final static int mbridge_video_common_full_while_star = 2131231284;
		public final static int mbridge_video_common_half_star = 2131231285;
	}

	/**
	 * 187 values from 2131296809 to 2131296995, rising by one per field in listing order, which
	 * follows plain character order. The three camel-case names come first because an uppercase
	 * letter sorts before the underscore.
	 */
	public final static class Id {
		public final static int mbridgeAttached = 2131296809;
		public final static int mbridgeClicked = 2131296810;
		public final static int mbridgeDetached = 2131296811;
		public final static int mbridge_alertview_close_button = 2131296812;
		public final static int mbridge_alertview_contentview = 2131296813;
		public final static int mbridge_alertview_continue_button = 2131296814;
		public final static int mbridge_alertview_titleview = 2131296815;
		public final static int mbridge_animation_click_view = 2131296816;
		public final static int mbridge_bottom_finger_bg = 2131296817;
		public final static int mbridge_bottom_icon_iv = 2131296818;
		public final static int mbridge_bottom_item_rl = 2131296819;
		public final static int mbridge_bottom_iv = 2131296820;
		public final static int mbridge_bottom_play_bg = 2131296821;
		public final static int mbridge_bottom_ration = 2131296822;
		public final static int mbridge_bottom_title_tv = 2131296823;
		/**
		 * The same name exists in Layout with value 2131493063, while here it is 2131296824. Only
		 * the enclosing class tells them apart, so a caller must qualify which one it means.
		 */
		public final static int mbridge_bt_container = 2131296824;
		public final static int mbridge_bt_container_root = 2131296825;
		public final static int mbridge_center_view = 2131296826;
		public final static int mbridge_choice_frl = 2131296827;
		public final static int mbridge_choice_one_countdown_tv = 2131296828;
		public final static int mbridge_cta_layout = 2131296829;
		public final static int mbridge_ec_layout_center = 2131296830;
		public final static int mbridge_ec_layout_top = 2131296831;
		public final static int mbridge_full_animation_content = 2131296832;
		public final static int mbridge_full_animation_player = 2131296833;
		public final static int mbridge_full_iv_close = 2131296834;
		public final static int mbridge_full_pb_loading = 2131296835;
		public final static int mbridge_full_player_parent = 2131296836;
		public final static int mbridge_full_rl_close = 2131296837;
		public final static int mbridge_full_rl_playcontainer = 2131296838;
		public final static int mbridge_full_tv_display_content = 2131296839;
		public final static int mbridge_full_tv_display_description = 2131296840;
		public final static int mbridge_full_tv_display_icon = 2131296841;
		public final static int mbridge_full_tv_display_title = 2131296842;
		public final static int mbridge_full_tv_feeds_star = 2131296843;
		public final static int mbridge_full_tv_install = 2131296844;
		public final static int mbridge_interstitial_iv_close = 2131296845;
		public final static int mbridge_interstitial_pb = 2131296846;
		public final static int mbridge_interstitial_wv = 2131296847;
		public final static int mbridge_iv_adbanner = 2131296848;
		public final static int mbridge_iv_adbanner_bg = 2131296849;
		public final static int mbridge_iv_appicon = 2131296850;
		/**
		 * Id.mbridge_iv_close (2131296851) is unrelated to mbridge_full_iv_close,
		 * mbridge_interstitial_iv_close, mbridge_order_view_iv_close and mbridge_vec_iv_close.
		 * Each has its own value.
		 */
		public final static int mbridge_iv_close = 2131296851;
		public final static int mbridge_iv_flag = 2131296852;
		public final static int mbridge_iv_icon = 2131296853;
		public final static int mbridge_iv_iconbg = 2131296854;
		public final static int mbridge_iv_link = 2131296855;
		public final static int mbridge_iv_logo = 2131296856;
		public final static int mbridge_iv_pause = 2131296857;
		public final static int mbridge_iv_play = 2131296858;
		public final static int mbridge_iv_playend_pic = 2131296859;
		public final static int mbridge_iv_sound = 2131296860;
		public final static int mbridge_iv_sound_animation = 2131296861;
		public final static int mbridge_iv_vastclose = 2131296862;
		public final static int mbridge_iv_vastok = 2131296863;
		public final static int mbridge_layout_bottomLayout = 2131296864;
		public final static int mbridge_ll_loading = 2131296865;
		public final static int mbridge_ll_playerview_container = 2131296866;
		public final static int mbridge_lv_desc_tv = 2131296867;
		public final static int mbridge_lv_icon_iv = 2131296868;
		public final static int mbridge_lv_item_rl = 2131296869;
		public final static int mbridge_lv_iv = 2131296870;
		public final static int mbridge_lv_iv_bg = 2131296871;
		public final static int mbridge_lv_iv_burl = 2131296872;
		public final static int mbridge_lv_iv_cover = 2131296873;
		public final static int mbridge_lv_sv_starlevel = 2131296874;
		public final static int mbridge_lv_title_tv = 2131296875;
		public final static int mbridge_lv_tv_install = 2131296876;
		public final static int mbridge_more_offer_ll_item = 2131296877;
		public final static int mbridge_moreoffer_hls = 2131296878;
		public final static int mbridge_my_big_img = 2131296879;
		public final static int mbridge_native_ec_controller = 2131296880;
		public final static int mbridge_native_ec_layer_layout = 2131296881;
		public final static int mbridge_native_ec_layout = 2131296882;
		public final static int mbridge_native_ec_rl = 2131296883;
		public final static int mbridge_native_endcard_feed_btn = 2131296884;
		public final static int mbridge_native_order_camp_controller = 2131296885;
		public final static int mbridge_native_order_camp_feed_btn = 2131296886;
		public final static int mbridge_native_pb = 2131296887;
		public final static int mbridge_native_rl_root = 2131296888;
		public final static int mbridge_nativex_webview_layout = 2131296889;
		public final static int mbridge_nativex_webview_layout_webview = 2131296890;
		public final static int mbridge_order_view_h_lv = 2131296891;
		public final static int mbridge_order_view_iv_close = 2131296892;
		public final static int mbridge_order_view_lv = 2131296893;
		public final static int mbridge_order_viewed_tv = 2131296894;
		public final static int mbridge_playercommon_ll_loading = 2131296895;
		public final static int mbridge_playercommon_ll_sur_container = 2131296896;
		public final static int mbridge_playercommon_rl_root = 2131296897;
		/**
		 * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 take 2131296898,
		 * 2131296899 and 2131296900. A name that is a prefix of another always comes first in this
		 * run.
		 */
		public final static int mbridge_progress = 2131296898;
		public final static int mbridge_progressBar = 2131296899;
		public final static int mbridge_progressBar1 = 2131296900;
		public final static int mbridge_reward_bottom_layout = 2131296901;
		public final static int mbridge_reward_bottom_widget = 2131296902;
		public final static int mbridge_reward_choice_one_like_iv = 2131296903;
		public final static int mbridge_reward_click_tv = 2131296904;
		public final static int mbridge_reward_cta_layout = 2131296905;
		public final static int mbridge_reward_desc_tv = 2131296906;
		public final static int mbridge_reward_end_card_item_iv = 2131296907;
		public final static int mbridge_reward_end_card_item_title_tv = 2131296908;
		public final static int mbridge_reward_end_card_like_tv = 2131296909;
		public final static int mbridge_reward_end_card_more_offer_rl = 2131296910;
		public final static int mbridge_reward_end_card_offer_title_rl = 2131296911;
		public final static int mbridge_reward_header_layout = 2131296912;
		public final static int mbridge_reward_icon_riv = 2131296913;
		public final static int mbridge_reward_logo_iv = 2131296914;
		public final static int mbridge_reward_popview = 2131296915;
		public final static int mbridge_reward_root_container = 2131296916;
		public final static int mbridge_reward_scale_webview_layout = 2131296917;
		public final static int mbridge_reward_segment_progressbar = 2131296918;
		public final static int mbridge_reward_stars_mllv = 2131296919;
		public final static int mbridge_reward_title_tv = 2131296920;
		public final static int mbridge_rl_content = 2131296921;
		public final static int mbridge_rl_mediaview_root = 2131296922;
		public final static int mbridge_rl_playing_close = 2131296923;
		public final static int mbridge_sound_switch = 2131296924;
		public final static int mbridge_splash_feedback = 2131296925;
		public final static int mbridge_splash_iv_foregroundimage = 2131296926;
		public final static int mbridge_splash_iv_icon = 2131296927;
		public final static int mbridge_splash_iv_image = 2131296928;
		public final static int mbridge_splash_iv_image_bg = 2131296929;
		public final static int mbridge_splash_iv_link = 2131296930;
		public final static int mbridge_splash_landscape_foreground = 2131296931;
		public final static int mbridge_splash_layout_appinfo = 2131296932;
		public final static int mbridge_splash_layout_foreground = 2131296933;
		public final static int mbridge_splash_topcontroller = 2131296934;
		public final static int mbridge_splash_tv_adcircle = 2131296935;
		public final static int mbridge_splash_tv_adrect = 2131296936;
		public final static int mbridge_splash_tv_app_desc = 2131296937;
		public final static int mbridge_splash_tv_appinfo = 2131296938;
		public final static int mbridge_splash_tv_click = 2131296939;
		public final static int mbridge_splash_tv_permission = 2131296940;
		public final static int mbridge_splash_tv_privacy = 2131296941;
		public final static int mbridge_splash_tv_skip = 2131296942;
		public final static int mbridge_splash_tv_title = 2131296943;
		public final static int mbridge_sv_starlevel = 2131296944;
		public final static int mbridge_tag_icon = 2131296945;
		public final static int mbridge_tag_title = 2131296946;
		public final static int mbridge_temp_container = 2131296947;
		/**
		 * mbridge_textView (2131296948) sorts before mbridge_text_layout (2131296949) because
		 * uppercase V sorts before the underscore. mbridge_textureview follows at 2131296950
		 * because the underscore sorts before u.
		 */
		public final static int mbridge_textView = 2131296948;
		public final static int mbridge_text_layout = 2131296949;
		public final static int mbridge_textureview = 2131296950;
		public final static int mbridge_title_layout = 2131296951;
		public final static int mbridge_top_control = 2131296952;
		public final static int mbridge_top_finger_bg = 2131296953;
		public final static int mbridge_top_icon_iv = 2131296954;
		public final static int mbridge_top_item_rl = 2131296955;
		public final static int mbridge_top_iv = 2131296956;
		public final static int mbridge_top_play_bg = 2131296957;
		public final static int mbridge_top_ration = 2131296958;
		public final static int mbridge_top_title_tv = 2131296959;
		public final static int mbridge_tv_appdesc = 2131296960;
		public final static int mbridge_tv_apptitle = 2131296961;
		public final static int mbridge_tv_count = 2131296962;
		public final static int mbridge_tv_cta = 2131296963;
		public final static int mbridge_tv_desc = 2131296964;
		public final static int mbridge_tv_flag = 2131296965;
		public final static int mbridge_tv_install = 2131296966;
		public final static int mbridge_tv_number = 2131296967;
		public final static int mbridge_tv_number_layout = 2131296968;
		public final static int mbridge_tv_reward_status = 2131296969;
		public final static int mbridge_tv_title = 2131296970;
		public final static int mbridge_tv_vasttag = 2131296971;
		public final static int mbridge_tv_vasttitle = 2131296972;
		public final static int mbridge_vec_btn = 2131296973;
		public final static int mbridge_vec_iv_close = 2131296974;
		public final static int mbridge_vec_iv_icon = 2131296975;
		public final static int mbridge_vec_tv_desc = 2131296976;
		public final static int mbridge_vec_tv_title = 2131296977;
		public final static int mbridge_vfpv = 2131296978;
		public final static int mbridge_vfpv_fl = 2131296979;
		public final static int mbridge_video_common_alertview_cancel_button = 2131296980;
		public final static int mbridge_video_common_alertview_confirm_button = 2131296981;
		public final static int mbridge_video_common_alertview_contentview = 2131296982;
		public final static int mbridge_video_common_alertview_contentview_scrollview = 2131296983;
		public final static int mbridge_video_common_alertview_private_action_button = 2131296984;
		public final static int mbridge_video_common_alertview_titleview = 2131296985;
		public final static int mbridge_video_progress_bar = 2131296986;
		public final static int mbridge_video_templete_container = 2131296987;
		public final static int mbridge_video_templete_progressbar = 2131296988;
		public final static int mbridge_video_templete_videoview = 2131296989;
		public final static int mbridge_video_templete_webview_parent = 2131296990;
		public final static int mbridge_videoview_bg = 2131296991;
		public final static int mbridge_view_cover = 2131296992;
		public final static int mbridge_viewgroup_ctaroot = 2131296993;
		public final static int mbridge_windwv_close = 2131296994;
		/**
		 * The final Id value: 2131296995 = 2131296809 + 186, which matches the 187 fields above
		 * with no gap.
		 */
		public final static int mbridge_windwv_content_rl = 2131296995;
		
	}

	/**
	 * Empty. No integer constant can be read through this class.
	 */
	public final static class IntegerResources {

	}
	
	/**
	 * Declares nothing. Any member reference to it is a compile error.
	 */
	public final static class InterpolatorResources {

	}
	
	/**
	 * 47 values from 2131493061 to 2131493107, one per field in listing order. Names with numeric
	 * suffixes take their alphabetical slot: mbridge_reward_layer_floor is 2131493092 and
	 * mbridge_reward_layer_floor_302 is 2131493093.
	 */
	public final static class Layout {
		public final static int mbridge_activity = 2131493061;
		public final static int mbridge_alertview_layout = 2131493062;
		public final static int mbridge_bt_container = 2131493063;
		public final static int mbridge_cm_alertview = 2131493064;
		public final static int mbridge_cm_feedback_notice_layout = 2131493065;
		public final static int mbridge_cm_feedbackview = 2131493066;
		public final static int mbridge_cm_loading_layout = 2131493067;
		public final static int mbridge_interstitial_activity = 2131493068;
		public final static int mbridge_more_offer_activity = 2131493069;
		public final static int mbridge_nativex_fullbasescreen = 2131493070;
		public final static int mbridge_nativex_fullscreen_top = 2131493071;
		public final static int mbridge_nativex_mbmediaview = 2131493072;
		public final static int mbridge_nativex_playerview = 2131493073;
		public final static int mbridge_order_layout_item = 2131493074;
		public final static int mbridge_order_layout_list_landscape = 2131493075;
		public final static int mbridge_order_layout_list_portrait = 2131493076;
		public final static int mbridge_playercommon_player_view = 2131493077;
		public final static int mbridge_reward_activity_video_templete = 2131493078;
		public final static int mbridge_reward_activity_video_templete_transparent = 2131493079;
		public final static int mbridge_reward_clickable_cta = 2131493080;
		public final static int mbridge_reward_end_card_layout_landscape = 2131493081;
		/**
		 * The _1302 form follows its base name directly, 2131493081 then 2131493082. The portrait
		 * pair below repeats that pattern at 2131493083 and 2131493084.
		 */
		public final static int mbridge_reward_end_card_layout_landscape_1302 = 2131493082;
		public final static int mbridge_reward_end_card_layout_portrait = 2131493083;
		public final static int mbridge_reward_end_card_layout_portrait_1302 = 2131493084;
		public final static int mbridge_reward_end_card_more_offer_item = 2131493085;
		public final static int mbridge_reward_endcard_h5 = 2131493086;
		public final static int mbridge_reward_endcard_native_half_landscape = 2131493087;
		public final static int mbridge_reward_endcard_native_half_portrait = 2131493088;
		public final static int mbridge_reward_endcard_native_hor = 2131493089;
		public final static int mbridge_reward_endcard_native_land = 2131493090;
		public final static int mbridge_reward_endcard_vast = 2131493091;
		public final static int mbridge_reward_layer_floor = 2131493092;
		/**
		 * The suffixed floors order by their first character, 3, 5, 8, 9, then b and h. So
		 * _5002010 (2131493094) sits between _302 and _802 despite being the longest number.
		 */
		public final static int mbridge_reward_layer_floor_302 = 2131493093;
		public final static int mbridge_reward_layer_floor_5002010 = 2131493094;
		public final static int mbridge_reward_layer_floor_802 = 2131493095;
		public final static int mbridge_reward_layer_floor_902 = 2131493096;
		public final static int mbridge_reward_layer_floor_904 = 2131493097;
		public final static int mbridge_reward_layer_floor_bottom = 2131493098;
		public final static int mbridge_reward_layer_floor_half_portrait = 2131493099;
		public final static int mbridge_reward_more_offer_view = 2131493100;
		public final static int mbridge_reward_videoend_cover = 2131493101;
		public final static int mbridge_reward_videoview_item = 2131493102;
		public final static int mbridge_reward_view_tag_item = 2131493103;
		public final static int mbridge_same_choice_one_layout_landscape = 2131493104;
		public final static int mbridge_same_choice_one_layout_portrait = 2131493105;
		public final static int mbridge_splash_landscape = 2131493106;
		public final static int mbridge_splash_portrait = 2131493107;
	}
	
	/**
	 * Holds no members.
	 */
	public final static class MenuResources {

	}

	/**
	 * Empty, so code naming any field inside it cannot compile.
	 */
	public final static class Mipmap {

	}    

	/**
	 * Declares nothing.
	 */
	public final static class PluralsResources {

	}
	
	/**
	 * No constants. Any lookup through this class fails at compile time.
	 */
	public final static class RawResources {

	}

	/**
	 * 43 values from 2131820829 to 2131820871, one per field in listing order. Because this class
	 * is named String, a declaration written anywhere in this file as String s refers to this
	 * holder of ints, not to text.
	 */
	public final static class String {
	    public final static int mbridge_cm_feedback_btn_text = 2131820829;
	    public final static int mbridge_cm_feedback_dialog_close_close = 2131820830;
	    public final static int mbridge_cm_feedback_dialog_close_submit = 2131820831;
	    public final static int mbridge_cm_feedback_dialog_content_fraud = 2131820832;
	    public final static int mbridge_cm_feedback_dialog_content_misleading = 2131820833;
	    public final static int mbridge_cm_feedback_dialog_content_not_play = 2131820834;
	    public final static int mbridge_cm_feedback_dialog_content_other = 2131820835;
	    public final static int mbridge_cm_feedback_dialog_content_por_violence = 2131820836;
	    public final static int mbridge_cm_feedback_dialog_content_sound_problems = 2131820837;
	    public final static int mbridge_cm_feedback_dialog_privacy_des = 2131820838;
	    public final static int mbridge_cm_feedback_dialog_submit_notice = 2131820839;
	    public final static int mbridge_cm_feedback_dialog_title = 2131820840;
	    public final static int mbridge_download_notify_cancel = 2131820841;
	    public final static int mbridge_download_notify_continue = 2131820842;
	    public final static int mbridge_download_notify_download_failed = 2131820843;
	    public final static int mbridge_download_notify_download_finish_to_install = 2131820844;
	    public final static int mbridge_download_notify_download_interrupt = 2131820845;
	    public final static int mbridge_download_notify_downloading = 2131820846;
	    public final static int mbridge_download_notify_ins = 2131820847;
	    public final static int mbridge_download_notify_ins_progress_des = 2131820848;
	    public final static int mbridge_download_notify_network_error = 2131820849;
	    public final static int mbridge_download_notify_open = 2131820850;
	    public final static int mbridge_download_notify_open_progress_des = 2131820851;
	    public final static int mbridge_download_notify_pause = 2131820852;
	    /**
	     * The two prefix names take 2131820853 and 2131820854. They sit between
	     * mbridge_download_notify_pause and mbridge_download_notify_start_download because of
	     * character order.
	     */
	    public final static int mbridge_download_notify_prefix_download = 2131820853;
	    public final static int mbridge_download_notify_prefix_pause = 2131820854;
	    public final static int mbridge_download_notify_start_download = 2131820855;
	    public final static int mbridge_download_notify_update_finish_to_install = 2131820856;
	    public final static int mbridge_download_notify_update_package = 2131820857;
	    public final static int mbridge_reward_appdesc = 2131820858;
	    public final static int mbridge_reward_apptitle = 2131820859;
	    public final static int mbridge_reward_clickable_cta_btntext = 2131820860;
	    public final static int mbridge_reward_endcard_ad = 2131820861;
	    public final static int mbridge_reward_endcard_vast_notice = 2131820862;
	    public final static int mbridge_reward_heat_count_unit = 2131820863;
	    public final static int mbridge_reward_install = 2131820864;
	    /**
	     * The three reward_time names take 2131820865, 2131820866 and 2131820867. The longer
	     * ..._left_skip_time follows ..._left because the shorter name is its prefix.
	     */
	    public final static int mbridge_reward_video_view_reward_time_complete = 2131820865;
	    public final static int mbridge_reward_video_view_reward_time_left = 2131820866;
	    public final static int mbridge_reward_video_view_reward_time_left_skip_time = 2131820867;
	    public final static int mbridge_reward_viewed_text_str = 2131820868;
	    /**
	     * The three count_time_can_skip names are prefixes of one another and take 2131820869,
	     * 2131820870 and 2131820871 in that order. Each is a separate int, so choosing the wrong
	     * suffix still compiles.
	     */
	    public final static int mbridge_splash_count_time_can_skip = 2131820869;
	    public final static int mbridge_splash_count_time_can_skip_not = 2131820870;
	    public final static int mbridge_splash_count_time_can_skip_s = 2131820871;
	}

	/**
	 * Four consecutive values, 2131887215 to 2131887218, in listing order: the two
	 * common_activity_style names alternate with the two theme names alphabetically.
	 */
	public final static class Style {
		public final static int mbridge_common_activity_style = 2131887215;
		public final static int mbridge_reward_theme = 2131887216;
		public final static int mbridge_transparent_common_activity_style = 2131887217;
		public final static int mbridge_transparent_theme = 2131887218;
	}

	/**
	 * Each field here is an int array rather than a single int, and each array lists its values in
	 * rising order. These fields are not constant expressions: the arrays are created when
	 * Styleable is first initialised, every read returns that same array object, they cannot serve
	 * as switch labels, and final fixes only the reference.
	 */
	public final static class Styleable {
		/**
		 * Four entries that rise with a gap: 2130968582, 2130968583, 2130968584, then 2130968587.
		 * An element's index cannot be worked out from its value, so index 3 holds 2130968587, and
		 * index 4 is past the end and throws ArrayIndexOutOfBoundsException.
		 */
		public final static int[] AttrStar = {2130968582, 2130968583, 2130968584, 2130968587};
		/**
		 * Two entries, so the only valid indexes are 0 and 1. Index 0 is 2130969156 and index 1 is
		 * 2130969562.
		 */
		public final static int[] AttrProgress = {2130969156, 2130969562};
		/**
		 * Seven entries split over two source lines but forming one array. Index 0 is 2130968938
		 * and index 6 is 2130969485.
		 */
		public final static int[] AttrVideo = {2130968938, 2130968945, 2130969127, 2130969393, 2130969453, 2130969457,
				2130969485};
		/**
		 * A single-element array, so 0 is its only valid index, holding 2130969327.
		 */
		public final static int[] BANNER_APPLOVIN = {2130969327};
		/**
		 * A single entry, 2130968588, one above AttrStar's last value 2130968587. This is a
		 * separate array, not an extension of that one, and a change to one does not affect the
		 * other.
		 */
		public final static int[] radiusStyle = {2130968588};
	}    

	/**
	 * Empty, like the other resource kinds that declare nothing. It ends the list of nested
	 * classes.
	 */
	public final static class XmlResources {

	}
}
