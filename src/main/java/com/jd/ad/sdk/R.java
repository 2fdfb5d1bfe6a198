package com.jd.ad.sdk;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int tt_dislike_animation_dismiss = 2131034127;
        public static final int tt_dislike_animation_show = 2131034128;

        private anim() {
        }
    }

    public static final class attr {
        public static final int jad_AutoPlayTime = 2130772203;
        public static final int jad_bannerBottomMargin = 2130772228;
        public static final int jad_clipChildrenLeftRightMargin = 2130772223;
        public static final int jad_clipChildrenTopBottomMargin = 2130772224;
        public static final int jad_indicatorDrawable = 2130772206;
        public static final int jad_isAutoPlay = 2130772201;
        public static final int jad_isClickSide = 2130772230;
        public static final int jad_isClipChildrenMode = 2130772222;
        public static final int jad_isClipChildrenModeLessThree = 2130772226;
        public static final int jad_isHandLoop = 2130772202;
        public static final int jad_isShowIndicatorOnlyOne = 2130772219;
        public static final int jad_isShowNumberIndicator = 2130772217;
        public static final int jad_isShowTips = 2130772227;
        public static final int jad_isTipsMarquee = 2130772208;
        public static final int jad_numberIndicatorBacgroud = 2130772218;
        public static final int jad_pageChangeDuration = 2130772220;
        public static final int jad_placeholderDrawable = 2130772221;
        public static final int jad_pointContainerLeftRightPadding = 2130772212;
        public static final int jad_pointContainerPosition = 2130772211;
        public static final int jad_pointLeftRightPadding = 2130772214;
        public static final int jad_pointNormal = 2130772204;
        public static final int jad_pointSelect = 2130772205;
        public static final int jad_pointTopBottomPadding = 2130772213;
        public static final int jad_pointsContainerBackground = 2130772210;
        public static final int jad_pointsPosition = 2130772209;
        public static final int jad_pointsVisibility = 2130772207;
        public static final int jad_tipTextColor = 2130772215;
        public static final int jad_tipTextSize = 2130772216;
        public static final int jad_viewPagerClipChildren = 2130772229;
        public static final int jad_viewpagerMargin = 2130772225;

        private attr() {
        }
    }

    public static final class color {
        public static final int jad_color_accent = 2131492903;
        public static final int jad_color_primary = 2131492904;
        public static final int jad_color_primary_dark = 2131492905;
        public static final int jad_common_half_alpha = 2131492906;
        public static final int jad_common_white = 2131492907;
        public static final int jad_default_window_bg = 2131492908;
        public static final int jad_white = 2131492909;
        public static final int tt_cancle_bg = 2131492989;
        public static final int tt_dislike_transparent = 2131492993;
        public static final int tt_divider = 2131492994;
        public static final int tt_download_app_name = 2131492995;
        public static final int tt_download_bar_background = 2131492996;
        public static final int tt_download_bar_background_new = 2131492997;
        public static final int tt_download_text_background = 2131492998;
        public static final int tt_draw_btn_back = 2131492999;
        public static final int tt_full_screen_skip_bg = 2131493003;
        public static final int tt_header_font = 2131493005;
        public static final int tt_heise3 = 2131493006;
        public static final int tt_listview = 2131493007;
        public static final int tt_listview_press = 2131493008;
        public static final int tt_rating_comment = 2131493009;
        public static final int tt_rating_comment_vertical = 2131493010;
        public static final int tt_rating_star = 2131493011;
        public static final int tt_skip_red = 2131493012;
        public static final int tt_ssxinbaise4 = 2131493013;
        public static final int tt_ssxinbaise4_press = 2131493014;
        public static final int tt_ssxinheihui3 = 2131493015;
        public static final int tt_ssxinhongse1 = 2131493016;
        public static final int tt_ssxinmian1 = 2131493017;
        public static final int tt_ssxinmian11 = 2131493018;
        public static final int tt_ssxinmian15 = 2131493019;
        public static final int tt_ssxinmian6 = 2131493020;
        public static final int tt_ssxinmian7 = 2131493021;
        public static final int tt_ssxinmian8 = 2131493022;
        public static final int tt_ssxinxian11 = 2131493023;
        public static final int tt_ssxinxian11_selected = 2131493024;
        public static final int tt_ssxinxian3 = 2131493025;
        public static final int tt_ssxinxian3_press = 2131493026;
        public static final int tt_ssxinzi12 = 2131493027;
        public static final int tt_ssxinzi15 = 2131493028;
        public static final int tt_ssxinzi4 = 2131493029;
        public static final int tt_ssxinzi9 = 2131493030;
        public static final int tt_text_font = 2131493031;
        public static final int tt_titlebar_background_dark = 2131493032;
        public static final int tt_titlebar_background_ffffff = 2131493033;
        public static final int tt_titlebar_background_light = 2131493034;
        public static final int tt_trans_black = 2131493035;
        public static final int tt_trans_half_black = 2131493036;
        public static final int tt_transparent = 2131493037;
        public static final int tt_video_player_text = 2131493038;
        public static final int tt_video_player_text_withoutnight = 2131493039;
        public static final int tt_video_playerbg_color = 2131493040;
        public static final int tt_video_shadow_color = 2131493041;
        public static final int tt_video_shaoow_color_fullscreen = 2131493042;
        public static final int tt_video_time_color = 2131493043;
        public static final int tt_video_traffic_tip_background_color = 2131493044;
        public static final int tt_video_transparent = 2131493045;
        public static final int tt_white = 2131493046;

        private color() {
        }
    }

    public static final class dimen {
        public static final int tt_video_container_maxheight = 2131296405;
        public static final int tt_video_container_minheight = 2131296406;
        public static final int tt_video_cover_padding_horizon = 2131296407;
        public static final int tt_video_cover_padding_vertical = 2131296408;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int jad_back_close = 2130837633;
        public static final int jad_border_download_btn = 2130837634;
        public static final int jad_border_view = 2130837635;
        public static final int jad_btn1 = 2130837636;
        public static final int jad_btn_skip_background = 2130837637;
        public static final int jad_ic_ad = 2130837638;
        public static final int jad_ic_ad_text = 2130837639;
        public static final int jad_ic_close = 2130837640;
        public static final int jad_ic_download_blue = 2130837641;
        public static final int jad_ic_download_font_blue = 2130837642;
        public static final int jad_ic_express_close = 2130837643;
        public static final int jad_jzt_ic = 2130837644;
        public static final int jad_logo_no_ic = 2130837645;
        public static final int jad_logo_normal = 2130837646;
        public static final int jad_shape_point_normal = 2130837647;
        public static final int jad_shape_point_select = 2130837648;
        public static final int jad_white_close = 2130837649;
        public static final int tt_ad_backup_bk = 2130837765;
        public static final int tt_ad_backup_bk2 = 2130837766;
        public static final int tt_ad_cover_btn_begin_bg = 2130837767;
        public static final int tt_ad_cover_btn_draw_begin_bg = 2130837768;
        public static final int tt_ad_download_progress_bar_horizontal = 2130837769;
        public static final int tt_ad_logo = 2130837770;
        public static final int tt_ad_logo_background = 2130837771;
        public static final int tt_ad_logo_reward_full = 2130837772;
        public static final int tt_ad_logo_small = 2130837773;
        public static final int tt_ad_skip_btn_bg = 2130837775;
        public static final int tt_back_video = 2130837788;
        public static final int tt_backup_btn_1 = 2130837789;
        public static final int tt_backup_btn_2 = 2130837790;
        public static final int tt_browser_download_selector = 2130837791;
        public static final int tt_browser_progress_style = 2130837792;
        public static final int tt_circle_solid_mian = 2130837793;
        public static final int tt_close_move_detail = 2130837794;
        public static final int tt_close_move_details_normal = 2130837795;
        public static final int tt_close_move_details_pressed = 2130837796;
        public static final int tt_comment_tv = 2130837797;
        public static final int tt_custom_dialog_bg = 2130837800;
        public static final int tt_detail_video_btn_bg = 2130837801;
        public static final int tt_dislike_bottom_seletor = 2130837802;
        public static final int tt_dislike_cancle_bg_selector = 2130837803;
        public static final int tt_dislike_dialog_bg = 2130837804;
        public static final int tt_dislike_icon = 2130837806;
        public static final int tt_dislike_icon2 = 2130837807;
        public static final int tt_dislike_middle_seletor = 2130837810;
        public static final int tt_dislike_son_tag = 2130837811;
        public static final int tt_dislike_top_bg = 2130837812;
        public static final int tt_dislike_top_seletor = 2130837813;
        public static final int tt_download_corner_bg = 2130837815;
        public static final int tt_draw_back_bg = 2130837817;
        public static final int tt_enlarge_video = 2130837818;
        public static final int tt_forward_video = 2130837819;
        public static final int tt_install_bk = 2130837820;
        public static final int tt_install_btn_bk = 2130837821;
        public static final int tt_leftbackbutton_titlebar_photo_preview = 2130837822;
        public static final int tt_leftbackicon_selector = 2130837823;
        public static final int tt_leftbackicon_selector_for_dark = 2130837824;
        public static final int tt_lefterbackicon_titlebar = 2130837825;
        public static final int tt_lefterbackicon_titlebar_for_dark = 2130837826;
        public static final int tt_lefterbackicon_titlebar_press = 2130837827;
        public static final int tt_lefterbackicon_titlebar_press_for_dark = 2130837828;
        public static final int tt_mute = 2130837829;
        public static final int tt_mute_btn_bg = 2130837830;
        public static final int tt_new_pause_video = 2130837831;
        public static final int tt_new_pause_video_press = 2130837832;
        public static final int tt_new_play_video = 2130837833;
        public static final int tt_normalscreen_loading = 2130837834;
        public static final int tt_play_movebar_textpage = 2130837837;
        public static final int tt_playable_btn_bk = 2130837838;
        public static final int tt_playable_l_logo = 2130837839;
        public static final int tt_playable_progress_style = 2130837840;
        public static final int tt_refreshing_video_textpage = 2130837841;
        public static final int tt_refreshing_video_textpage_normal = 2130837842;
        public static final int tt_refreshing_video_textpage_pressed = 2130837843;
        public static final int tt_reward_countdown_bg = 2130837844;
        public static final int tt_reward_dislike_icon = 2130837845;
        public static final int tt_reward_full_new_bar_bg = 2130837846;
        public static final int tt_reward_full_new_bar_btn_bg = 2130837847;
        public static final int tt_reward_full_video_backup_btn_bg = 2130837848;
        public static final int tt_reward_video_download_btn_bg = 2130837849;
        public static final int tt_seek_progress = 2130837851;
        public static final int tt_seek_thumb = 2130837852;
        public static final int tt_seek_thumb_fullscreen = 2130837853;
        public static final int tt_seek_thumb_fullscreen_press = 2130837854;
        public static final int tt_seek_thumb_fullscreen_selector = 2130837855;
        public static final int tt_seek_thumb_normal = 2130837856;
        public static final int tt_seek_thumb_press = 2130837857;
        public static final int tt_shadow_btn_back = 2130837858;
        public static final int tt_shadow_btn_back_withoutnight = 2130837859;
        public static final int tt_shadow_fullscreen_top = 2130837860;
        public static final int tt_shadow_lefterback_titlebar = 2130837861;
        public static final int tt_shadow_lefterback_titlebar_press = 2130837862;
        public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2130837863;
        public static final int tt_shadow_lefterback_titlebar_withoutnight = 2130837864;
        public static final int tt_shrink_fullscreen = 2130837865;
        public static final int tt_shrink_video = 2130837866;
        public static final int tt_skip_text_bg = 2130837867;
        public static final int tt_splash_mute = 2130837873;
        public static final int tt_splash_unmute = 2130837874;
        public static final int tt_star_empty_bg = 2130837875;
        public static final int tt_star_full_bg = 2130837876;
        public static final int tt_stop_movebar_textpage = 2130837877;
        public static final int tt_suggestion_logo = 2130837878;
        public static final int tt_titlebar_close_drawable = 2130837879;
        public static final int tt_titlebar_close_for_dark = 2130837880;
        public static final int tt_titlebar_close_press = 2130837881;
        public static final int tt_titlebar_close_press_for_dark = 2130837882;
        public static final int tt_titlebar_close_seletor = 2130837883;
        public static final int tt_titlebar_close_seletor_for_dark = 2130837884;
        public static final int tt_unmute = 2130837885;
        public static final int tt_video_black_desc_gradient = 2130837886;
        public static final int tt_video_close_drawable = 2130837887;
        public static final int tt_video_loading_progress_bar = 2130837888;
        public static final int tt_video_progress_drawable = 2130837889;
        public static final int tt_video_traffic_continue_play_bg = 2130837890;
        public static final int tt_white_lefterbackicon_titlebar = 2130837891;
        public static final int tt_white_lefterbackicon_titlebar_press = 2130837892;

        private drawable() {
        }
    }

    public static final class id {
        public static final int jad_BOTTOM = 2131558462;
        public static final int jad_CENTER = 2131558459;
        public static final int jad_LEFT = 2131558460;
        public static final int jad_RIGHT = 2131558461;
        public static final int jad_TOP = 2131558463;
        public static final int jad_ad = 2131558578;
        public static final int jad_banner_pointId = 2131558407;
        public static final int jad_close = 2131558585;
        public static final int jad_download = 2131558584;
        public static final int jad_glide_custom_view_target_tag = 2131558408;
        public static final int jad_icon = 2131558580;
        public static final int jad_im_toast_icon = 2131558592;
        public static final int jad_im_toast_icon1 = 2131558594;
        public static final int jad_image = 2131558586;
        public static final int jad_layout_dialog = 2131558591;
        public static final int jad_logo = 2131558588;
        public static final int jad_native_insert_ad_img = 2131558598;
        public static final int jad_native_insert_ad_root = 2131558597;
        public static final int jad_score = 2131558582;
        public static final int jad_score_bar = 2131558583;
        public static final int jad_source = 2131558590;
        public static final int jad_splash_image = 2131558595;
        public static final int jad_splash_skip_btn = 2131558596;
        public static final int jad_src = 2131558589;
        public static final int jad_title = 2131558581;
        public static final int jad_toolbar_back = 2131558575;
        public static final int jad_toolbar_title = 2131558576;
        public static final int jad_tv_toast_content = 2131558593;
        public static final int jad_webView = 2131558577;
        public static final int jad_xbanner = 2131558579;
        public static final int tt_ad_logo = 2131558857;
        public static final int tt_backup_draw_bg = 2131558959;
        public static final int tt_battery_time_layout = 2131559065;
        public static final int tt_browser_download_btn = 2131558979;
        public static final int tt_browser_download_btn_stub = 2131558891;
        public static final int tt_browser_progress = 2131558892;
        public static final int tt_browser_titlebar_dark_view_stub = 2131558889;
        public static final int tt_browser_titlebar_view_stub = 2131558888;
        public static final int tt_browser_webview = 2131558890;
        public static final int tt_browser_webview_loading = 2131558880;
        public static final int tt_bu_close = 2131558953;
        public static final int tt_bu_desc = 2131558954;
        public static final int tt_bu_dislike = 2131558974;
        public static final int tt_bu_download = 2131558952;
        public static final int tt_bu_icon = 2131558947;
        public static final int tt_bu_img = 2131558956;
        public static final int tt_bu_img_1 = 2131558963;
        public static final int tt_bu_img_2 = 2131558964;
        public static final int tt_bu_img_3 = 2131558965;
        public static final int tt_bu_img_container = 2131558961;
        public static final int tt_bu_img_content = 2131558966;
        public static final int tt_bu_name = 2131558958;
        public static final int tt_bu_score = 2131558949;
        public static final int tt_bu_score_bar = 2131558950;
        public static final int tt_bu_title = 2131558948;
        public static final int tt_bu_video_container = 2131558960;
        public static final int tt_bu_video_container_inner = 2131558967;
        public static final int tt_bu_video_icon = 2131558968;
        public static final int tt_bu_video_name1 = 2131558969;
        public static final int tt_bu_video_name2 = 2131558970;
        public static final int tt_bu_video_score = 2131558971;
        public static final int tt_bu_video_score_bar = 2131558972;
        public static final int tt_click_lower_non_content_layout = 2131558877;
        public static final int tt_click_upper_non_content_layout = 2131558876;
        public static final int tt_column_line = 2131558998;
        public static final int tt_comment_backup = 2131558872;
        public static final int tt_comment_close = 2131559003;
        public static final int tt_comment_commit = 2131559004;
        public static final int tt_comment_content = 2131559005;
        public static final int tt_comment_number = 2131559006;
        public static final int tt_comment_vertical = 2131558854;
        public static final int tt_dislike_line1 = 2131559011;
        public static final int tt_edit_suggestion = 2131559012;
        public static final int tt_filer_words_lv = 2131559010;
        public static final int tt_image = 2131558995;
        public static final int tt_insert_ad_img = 2131559014;
        public static final int tt_insert_ad_logo = 2131558946;
        public static final int tt_insert_ad_text = 2131558587;
        public static final int tt_insert_dislike_icon_img = 2131559015;
        public static final int tt_insert_express_ad_fl = 2131559013;
        public static final int tt_install_btn_no = 2131559018;
        public static final int tt_install_btn_yes = 2131559019;
        public static final int tt_install_content = 2131559017;
        public static final int tt_install_title = 2131559016;
        public static final int tt_item_tv = 2131559000;
        public static final int tt_item_tv_son = 2131559001;
        public static final int tt_message = 2131558996;
        public static final int tt_native_video_container = 2131558904;
        public static final int tt_native_video_frame = 2131559023;
        public static final int tt_native_video_img_cover = 2131559025;
        public static final int tt_native_video_img_cover_viewStub = 2131559024;
        public static final int tt_native_video_img_id = 2131559026;
        public static final int tt_native_video_layout = 2131559022;
        public static final int tt_native_video_play = 2131559027;
        public static final int tt_native_video_titlebar = 2131558898;
        public static final int tt_negtive = 2131558997;
        public static final int tt_playable_ad_close = 2131558897;
        public static final int tt_playable_ad_close_layout = 2131558896;
        public static final int tt_playable_loading = 2131558893;
        public static final int tt_playable_pb_view = 2131559028;
        public static final int tt_playable_play = 2131559030;
        public static final int tt_playable_progress_tip = 2131559029;
        public static final int tt_positive = 2131558999;
        public static final int tt_rb_score = 2131558853;
        public static final int tt_rb_score_backup = 2131558871;
        public static final int tt_reward_ad_appname = 2131558861;
        public static final int tt_reward_ad_appname_backup = 2131558870;
        public static final int tt_reward_ad_download = 2131558862;
        public static final int tt_reward_ad_download_backup = 2131558886;
        public static final int tt_reward_ad_download_layout = 2131558887;
        public static final int tt_reward_ad_icon = 2131558860;
        public static final int tt_reward_ad_icon_backup = 2131558869;
        public static final int tt_reward_browser_webview = 2131558878;
        public static final int tt_reward_full_endcard_backup = 2131558885;
        public static final int tt_reward_playable_loading = 2131558874;
        public static final int tt_reward_root = 2131558858;
        public static final int tt_rl_download = 2131558906;
        public static final int tt_root_view = 2131559052;
        public static final int tt_splash_ad_gif = 2131559036;
        public static final int tt_splash_express_container = 2131559034;
        public static final int tt_splash_skip_btn = 2131559038;
        public static final int tt_splash_video_ad_mute = 2131559037;
        public static final int tt_splash_video_container = 2131559035;
        public static final int tt_title = 2131558994;
        public static final int tt_titlebar_back = 2131558899;
        public static final int tt_titlebar_close = 2131558900;
        public static final int tt_titlebar_dislike = 2131558902;
        public static final int tt_titlebar_title = 2131558901;
        public static final int tt_top_dislike = 2131559043;
        public static final int tt_top_layout_proxy = 2131558875;
        public static final int tt_top_mute = 2131559042;
        public static final int tt_top_skip = 2131559044;
        public static final int tt_video_ad_bottom_layout = 2131559068;
        public static final int tt_video_ad_button = 2131558910;
        public static final int tt_video_ad_button_draw = 2131559050;
        public static final int tt_video_ad_close_layout = 2131559045;
        public static final int tt_video_ad_cover = 2131559073;
        public static final int tt_video_ad_cover_center_layout = 2131559048;
        public static final int tt_video_ad_cover_center_layout_draw = 2131559049;
        public static final int tt_video_ad_covers = 2131559046;
        public static final int tt_video_ad_finish_cover_image = 2131559047;
        public static final int tt_video_ad_full_screen = 2131559072;
        public static final int tt_video_ad_logo_image = 2131558907;
        public static final int tt_video_ad_name = 2131558909;
        public static final int tt_video_ad_replay = 2131559051;
        public static final int tt_video_back = 2131559074;
        public static final int tt_video_btn_ad_image_tv = 2131558908;
        public static final int tt_video_close = 2131559060;
        public static final int tt_video_current_time = 2131559066;
        public static final int tt_video_draw_layout_viewStub = 2131559075;
        public static final int tt_video_fullscreen_back = 2131559063;
        public static final int tt_video_loading_cover_image = 2131559054;
        public static final int tt_video_loading_progress = 2131559055;
        public static final int tt_video_loading_retry = 2131559056;
        public static final int tt_video_loading_retry_layout = 2131559053;
        public static final int tt_video_play = 2131559059;
        public static final int tt_video_progress = 2131559067;
        public static final int tt_video_retry = 2131559057;
        public static final int tt_video_retry_des = 2131559058;
        public static final int tt_video_reward_bar = 2131558868;
        public static final int tt_video_reward_container = 2131558873;
        public static final int tt_video_seekbar = 2131559070;
        public static final int tt_video_time_left_time = 2131559071;
        public static final int tt_video_time_play = 2131559069;
        public static final int tt_video_title = 2131559061;
        public static final int tt_video_top_layout = 2131559062;
        public static final int tt_video_top_title = 2131559064;
        public static final int tt_video_traffic_continue_play_btn = 2131559079;
        public static final int tt_video_traffic_continue_play_tv = 2131559080;
        public static final int tt_video_traffic_tip_layout = 2131559077;
        public static final int tt_video_traffic_tip_layout_viewStub = 2131559076;
        public static final int tt_video_traffic_tip_tv = 2131559078;

        private id() {
        }
    }

    public static final class integer {
        public static final int tt_video_progress_max = 2131623941;

        private integer() {
        }
    }

    public static final class layout {
        public static final int jad_activity_webview = 2130968611;
        public static final int jad_ad1 = 2130968612;
        public static final int jad_banner_layout = 2130968613;
        public static final int jad_banner_layout1 = 2130968614;
        public static final int jad_banner_layout2 = 2130968615;
        public static final int jad_feed_layout = 2130968616;
        public static final int jad_feed_layout_tmp0 = 2130968617;
        public static final int jad_feed_layout_tmp1 = 2130968618;
        public static final int jad_feed_layout_tmp2 = 2130968619;
        public static final int jad_feed_layout_tmp3 = 2130968620;
        public static final int jad_feed_layout_tmp4 = 2130968621;
        public static final int jad_feed_layout_tmp5 = 2130968622;
        public static final int jad_interstitial_layout = 2130968623;
        public static final int jad_layout_splash = 2130968624;
        public static final int jad_native_insert_layout = 2130968625;
        public static final int tt_activity_reward_and_full_video_bar = 2130968729;
        public static final int tt_activity_reward_and_full_video_new_bar = 2130968730;
        public static final int tt_activity_ttlandingpage = 2130968731;
        public static final int tt_activity_ttlandingpage_playable = 2130968732;
        public static final int tt_activity_videolandingpage = 2130968734;
        public static final int tt_backup_ad = 2130968742;
        public static final int tt_backup_ad1 = 2130968743;
        public static final int tt_backup_ad2 = 2130968744;
        public static final int tt_backup_banner_layout1 = 2130968745;
        public static final int tt_backup_banner_layout2 = 2130968746;
        public static final int tt_backup_banner_layout3 = 2130968747;
        public static final int tt_backup_draw = 2130968748;
        public static final int tt_backup_feed_horizontal = 2130968749;
        public static final int tt_backup_feed_img_group = 2130968750;
        public static final int tt_backup_feed_img_small = 2130968751;
        public static final int tt_backup_feed_vertical = 2130968752;
        public static final int tt_backup_feed_video = 2130968753;
        public static final int tt_backup_full_reward = 2130968754;
        public static final int tt_backup_insert_layout1 = 2130968755;
        public static final int tt_backup_insert_layout2 = 2130968756;
        public static final int tt_backup_insert_layout3 = 2130968757;
        public static final int tt_browser_download_layout = 2130968759;
        public static final int tt_browser_titlebar = 2130968760;
        public static final int tt_browser_titlebar_for_dark = 2130968761;
        public static final int tt_custom_dailog_layout = 2130968763;
        public static final int tt_dialog_listview_item = 2130968764;
        public static final int tt_dislike_comment_layout = 2130968765;
        public static final int tt_dislike_dialog_layout = 2130968766;
        public static final int tt_insert_ad_layout = 2130968767;
        public static final int tt_install_dialog_layout = 2130968768;
        public static final int tt_native_video_ad_view = 2130968778;
        public static final int tt_native_video_img_cover_layout = 2130968779;
        public static final int tt_playable_loading_layout = 2130968780;
        public static final int tt_splash_view = 2130968783;
        public static final int tt_top_reward_dislike_2 = 2130968784;
        public static final int tt_video_ad_cover_layout = 2130968785;
        public static final int tt_video_detail_layout = 2130968786;
        public static final int tt_video_draw_btn_layout = 2130968787;
        public static final int tt_video_play_layout_for_live = 2130968788;
        public static final int tt_video_traffic_tip = 2130968789;
        public static final int tt_video_traffic_tips_layout = 2130968790;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131230863;
        public static final int jad_ad_txt = 2131230867;
        public static final int jad_download_now = 2131230868;
        public static final int jad_logo_txt = 2131230869;
        public static final int jad_sdk_name = 2131230870;
        public static final int tt_00_00 = 2131230749;
        public static final int tt_ad = 2131230750;
        public static final int tt_ad_logo_txt = 2131230751;
        public static final int tt_app_name = 2131230752;
        public static final int tt_auto_play_cancel_text = 2131230754;
        public static final int tt_cancel = 2131230755;
        public static final int tt_comment_num = 2131230757;
        public static final int tt_comment_num_backup = 2131230758;
        public static final int tt_comment_score = 2131230759;
        public static final int tt_confirm_download = 2131230763;
        public static final int tt_confirm_download_have_app_name = 2131230764;
        public static final int tt_dislike_header_tv_back = 2131230768;
        public static final int tt_dislike_header_tv_title = 2131230769;
        public static final int tt_full_screen_skip_tx = 2131230776;
        public static final int tt_label_cancel = 2131230778;
        public static final int tt_label_ok = 2131230779;
        public static final int tt_no_network = 2131230780;
        public static final int tt_permission_denied = 2131230787;
        public static final int tt_playable_btn_play = 2131230788;
        public static final int tt_request_permission_descript_external_storage = 2131230790;
        public static final int tt_request_permission_descript_location = 2131230791;
        public static final int tt_request_permission_descript_read_phone_state = 2131230792;
        public static final int tt_reward_feedback = 2131230793;
        public static final int tt_reward_screen_skip_tx = 2131230794;
        public static final int tt_splash_skip_tv_text = 2131230795;
        public static final int tt_tip = 2131230796;
        public static final int tt_unlike = 2131230797;
        public static final int tt_video_bytesize = 2131230798;
        public static final int tt_video_bytesize_M = 2131230799;
        public static final int tt_video_bytesize_MB = 2131230800;
        public static final int tt_video_continue_play = 2131230801;
        public static final int tt_video_dial_phone = 2131230802;
        public static final int tt_video_download_apk = 2131230804;
        public static final int tt_video_mobile_go_detail = 2131230805;
        public static final int tt_video_retry_des_txt = 2131230806;
        public static final int tt_video_without_wifi_tips = 2131230807;
        public static final int tt_web_title_default = 2131230808;
        public static final int tt_will_play = 2131230809;

        private string() {
        }
    }

    public static final class style {
        public static final int EditTextStyle = 2131362005;
        public static final int JadSplashTheme = 2131362006;
        public static final int jad_native_insert_dialog = 2131362158;
        public static final int tt_Widget_ProgressBar_Horizontal = 2131362160;
        public static final int Theme_Dialog_TTDownload = 2131362074;
        public static final int Theme_Dialog_TTDownloadOld = 2131362075;
        public static final int tt_back_view = 2131362164;
        public static final int tt_custom_dialog = 2131362165;
        public static final int tt_dislikeDialog = 2131362167;
        public static final int tt_dislikeDialogAnimation = 2131362168;
        public static final int tt_dislikeDialog_new = 2131362169;
        public static final int tt_ss_popup_toast_anim = 2131362172;
        public static final int tt_wg_insert_dialog = 2131362173;
        public static final int tt_widget_gifView = 2131362174;

        private style() {
        }
    }

    public static final class styleable {
        public static final int JadBannerView_android_scaleType = 0;
        public static final int JadBannerView_jad_AutoPlayTime = 3;
        public static final int JadBannerView_jad_bannerBottomMargin = 28;
        public static final int JadBannerView_jad_clipChildrenLeftRightMargin = 23;
        public static final int JadBannerView_jad_clipChildrenTopBottomMargin = 24;
        public static final int JadBannerView_jad_indicatorDrawable = 6;
        public static final int JadBannerView_jad_isAutoPlay = 1;
        public static final int JadBannerView_jad_isClickSide = 30;
        public static final int JadBannerView_jad_isClipChildrenMode = 22;
        public static final int JadBannerView_jad_isClipChildrenModeLessThree = 26;
        public static final int JadBannerView_jad_isHandLoop = 2;
        public static final int JadBannerView_jad_isShowIndicatorOnlyOne = 19;
        public static final int JadBannerView_jad_isShowNumberIndicator = 17;
        public static final int JadBannerView_jad_isShowTips = 27;
        public static final int JadBannerView_jad_isTipsMarquee = 8;
        public static final int JadBannerView_jad_numberIndicatorBacgroud = 18;
        public static final int JadBannerView_jad_pageChangeDuration = 20;
        public static final int JadBannerView_jad_placeholderDrawable = 21;
        public static final int JadBannerView_jad_pointContainerLeftRightPadding = 12;
        public static final int JadBannerView_jad_pointContainerPosition = 11;
        public static final int JadBannerView_jad_pointLeftRightPadding = 14;
        public static final int JadBannerView_jad_pointNormal = 4;
        public static final int JadBannerView_jad_pointSelect = 5;
        public static final int JadBannerView_jad_pointTopBottomPadding = 13;
        public static final int JadBannerView_jad_pointsContainerBackground = 10;
        public static final int JadBannerView_jad_pointsPosition = 9;
        public static final int JadBannerView_jad_pointsVisibility = 7;
        public static final int JadBannerView_jad_tipTextColor = 15;
        public static final int JadBannerView_jad_tipTextSize = 16;
        public static final int JadBannerView_jad_viewPagerClipChildren = 29;
        public static final int JadBannerView_jad_viewpagerMargin = 25;
        public static final int[] JadBannerView = new int[] {
                android.R.attr.scaleType, R.attr.jad_isAutoPlay, R.attr.jad_isHandLoop, R.attr.jad_AutoPlayTime,
                R.attr.jad_pointNormal, R.attr.jad_pointSelect, R.attr.jad_indicatorDrawable, R.attr.jad_pointsVisibility,
                R.attr.jad_isTipsMarquee, R.attr.jad_pointsPosition, R.attr.jad_pointsContainerBackground,
                R.attr.jad_pointContainerPosition, R.attr.jad_pointContainerLeftRightPadding,
                R.attr.jad_pointTopBottomPadding, R.attr.jad_pointLeftRightPadding, R.attr.jad_tipTextColor,
                R.attr.jad_tipTextSize, R.attr.jad_isShowNumberIndicator, R.attr.jad_numberIndicatorBacgroud,
                R.attr.jad_isShowIndicatorOnlyOne, R.attr.jad_pageChangeDuration, R.attr.jad_placeholderDrawable,
                R.attr.jad_isClipChildrenMode, R.attr.jad_clipChildrenLeftRightMargin, R.attr.jad_clipChildrenTopBottomMargin,
                R.attr.jad_viewpagerMargin, R.attr.jad_isClipChildrenModeLessThree, R.attr.jad_isShowTips,
                R.attr.jad_bannerBottomMargin, R.attr.jad_viewPagerClipChildren, R.attr.jad_isClickSide };

        private styleable() {
        }
    }
}
