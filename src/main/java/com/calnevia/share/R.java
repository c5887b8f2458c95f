package com.calnevia.share;

public final class R
{

	public static final class anim
	{
		public static final int umeng_socialize_fade_in = 0x7f050020;
		public static final int umeng_socialize_fade_out = 0x7f050021;
		public static final int umeng_socialize_shareboard_animation_in = 0x7f050022;
		public static final int umeng_socialize_shareboard_animation_out = 0x7f050023;
		public static final int umeng_socialize_slide_in_from_bottom = 0x7f050024;
		public static final int umeng_socialize_slide_out_from_bottom = 0x7f050025;
	}

	public static final class attr
	{
		public static final int column = 0x7f010165;
		public static final int title1 = 0x7f01001e;
	}

	public static final class color
	{
		public static final int umeng_background = 0x7f0c00be;
		public static final int umeng_black = 0x7f0c00bf;
		public static final int umeng_blue = 0x7f0c00c0;
		public static final int umeng_divide = 0x7f0c00c1;
		public static final int umeng_socialize_color_group = 0x7f0c00c2;
		public static final int umeng_socialize_comments_bg = 0x7f0c00c3;
		public static final int umeng_socialize_divider = 0x7f0c00c4;
		public static final int umeng_socialize_edit_bg = 0x7f0c00c5;
		public static final int umeng_socialize_grid_divider_line = 0x7f0c00c6;
		public static final int umeng_socialize_list_item_bgcolor = 0x7f0c00c7;
		public static final int umeng_socialize_list_item_textcolor = 0x7f0c00c8;
		public static final int umeng_socialize_shareactivity = 0x7f0c00c9;
		public static final int umeng_socialize_shareactivitydefault = 0x7f0c00ca;
		public static final int umeng_socialize_text_friends_list = 0x7f0c00cb;
		public static final int umeng_socialize_text_share_content = 0x7f0c00cc;
		public static final int umeng_socialize_text_time = 0x7f0c00cd;
		public static final int umeng_socialize_text_title = 0x7f0c00ce;
		public static final int umeng_socialize_text_ucenter = 0x7f0c00cf;
		public static final int umeng_socialize_ucenter_bg = 0x7f0c00d0;
		public static final int umeng_socialize_web_bg = 0x7f0c00d1;
		public static final int umeng_text_color = 0x7f0c00d2;
		public static final int umeng_white = 0x7f0c00d3;
		public static final int vk_black = 0x7f0c00d4;
		public static final int vk_black_pressed = 0x7f0c00d5;
		public static final int vk_clear = 0x7f0c00d6;
		public static final int vk_color = 0x7f0c00d7;
		public static final int vk_grey_color = 0x7f0c00d8;
		public static final int vk_light_color = 0x7f0c00d9;
		public static final int vk_share_blue_color = 0x7f0c00da;
		public static final int vk_share_gray_line = 0x7f0c00db;
		public static final int vk_share_link_color = 0x7f0c00dc;
		public static final int vk_share_link_title_color = 0x7f0c00dd;
		public static final int vk_share_top_blue_color = 0x7f0c00de;
		public static final int vk_white = 0x7f0c00df;
	}

	public static final class dimen
	{
		public static final int actionbar_height = 0x7f09004c;
		public static final int actionbar_item_height = 0x7f09004d;
		public static final int actionbar_item_width = 0x7f09004e;
		public static final int alphabet_size = 0x7f090050;
		public static final int body_padding_large = 0x7f090051;
		public static final int body_padding_medium = 0x7f090052;
		public static final int speaker_image_padding = 0x7f090083;
		public static final int speaker_image_size = 0x7f090084;
		public static final int text_size_large = 0x7f0900bb;
		public static final int text_size_medium = 0x7f0900bc;
		public static final int text_size_small = 0x7f0900bd;
		public static final int text_size_xlarge = 0x7f0900be;
		public static final int titlebar = 0x7f0900c0;
		public static final int umeng_socialize_pad_window_height = 0x7f0900c1;
		public static final int umeng_socialize_pad_window_width = 0x7f0900c2;
		public static final int vendor_image_size = 0x7f0900c3;
		public static final int vk_share_dialog_padding = 0x7f0900c4;
		public static final int vk_share_dialog_padding_top = 0x7f0900c5;
		public static final int vk_share_dialog_view_padding = 0x7f0900c6;
		public static final int vk_share_link_top_margin = 0x7f0900c7;
		public static final int vk_share_send_text_size = 0x7f0900c8;
		public static final int vk_share_settings_button_min_height = 0x7f0900c9;
		public static final int vk_share_title_link_host_size = 0x7f0900ca;
		public static final int vk_share_title_link_title_size = 0x7f0900cb;
		public static final int vk_share_title_text_size = 0x7f0900cc;
		public static final int vk_share_top_button_padding_left = 0x7f0900cd;
		public static final int vk_share_top_button_padding_right = 0x7f0900ce;
		public static final int vk_share_top_image_margin = 0x7f0900cf;
		public static final int vk_share_top_line_margin = 0x7f0900d0;
		public static final int vk_share_top_panel_height = 0x7f0900d1;
		public static final int vk_share_top_title_margin = 0x7f0900d2;
	}

	public static final class drawable
	{
		public static final int ic_launcher11 = 0x7f02006c;
		public static final int umeng_socialize_back_icon = 0x7f0200ba;
		public static final int umeng_socialize_btn_bg = 0x7f0200bb;
		public static final int umeng_socialize_delete = 0x7f0200bc;
		public static final int umeng_socialize_edit_bg = 0x7f0200bd;

		/**
		 * 收藏
		 */
		public static final int umeng_socialize_fav = 0x7f0200be;
		public static final int umeng_socialize_menu_default = 0x7f0200bf;

		/**
		 * 更多图标
		 */
		public static final int umeng_socialize_more = 0x7f0200c0;

		/**
		 * QQ
		 */
		public static final int umeng_socialize_qq = 0x7f0200c1;

		/**
		 * QQ空间
		 */
		public static final int umeng_socialize_qzone = 0x7f0200c2;

		/**
		 * 音乐
		 */
		public static final int umeng_socialize_share_music = 0x7f0200c3;

		/**
		 * 视频
		 */
		public static final int umeng_socialize_share_video = 0x7f0200c4;

		/**
		 * 网页
		 */
		public static final int umeng_socialize_share_web = 0x7f0200c5;

		/**
		 * 新浪微博
		 */
		public static final int umeng_socialize_sina = 0x7f0200c6;
		public static final int umeng_socialize_sms = 0x7f0200c7;

		/**
		 * 微信
		 */
		public static final int umeng_socialize_wechat = 0x7f0200c8;

		/**
		 * 微信圈
		 */
		public static final int umeng_socialize_wxcircle = 0x7f0200c9;
	}

	public static final class id
	{
		public static final int progress_bar_parent = 0x7f0d0217;
		public static final int root = 0x7f0d0218;

		/**
		 * 分享
		 */
		public static final int socialize_image_view = 0x7f0d01fb;
		public static final int socialize_text_view = 0x7f0d01fc;

		public static final int umeng_back = 0x7f0d0212;
		public static final int umeng_del = 0x7f0d021f;
		public static final int umeng_image_edge = 0x7f0d021d;
		public static final int umeng_share_btn = 0x7f0d0213;
		public static final int umeng_share_icon = 0x7f0d021e;
		public static final int umeng_socialize_follow = 0x7f0d0214;
		public static final int umeng_socialize_follow_check = 0x7f0d0215;
		public static final int umeng_socialize_share_bottom_area = 0x7f0d021c;
		public static final int umeng_socialize_share_edittext = 0x7f0d021a;
		public static final int umeng_socialize_share_titlebar = 0x7f0d0219;
		public static final int umeng_socialize_share_word_num = 0x7f0d021b;
		public static final int umeng_socialize_titlebar = 0x7f0d0210;
		public static final int umeng_title = 0x7f0d0211;
		public static final int webView = 0x7f0d00fc;
		public static final int webView_container = 0x7f0d0216;
	}

	public static final class layout
	{
		/**
		 * 社会化分享页面
		 */
		public static final int share_layout = 0x7f040084;
		public static final int socialize_share_menu_item = 0x7f040087;
		public static final int umeng_socialize_oauth_dialog = 0x7f040093;
		public static final int umeng_socialize_share = 0x7f040094;
	}

	public static final class string
	{
		public static final int UMAppUpdate = 0x7f07001d;
		public static final int UMBreak_Network = 0x7f07001e;
		public static final int UMDialog_InstallAPK = 0x7f07001f;
		public static final int UMGprsCondition = 0x7f070020;
		public static final int UMIgnore = 0x7f070021;
		public static final int UMNewVersion = 0x7f070022;
		public static final int UMNotNow = 0x7f070023;
		public static final int UMTargetSize = 0x7f070024;
		public static final int UMToast_IsUpdating = 0x7f070025;
		public static final int UMUpdateContent = 0x7f070026;
		public static final int UMUpdateNow = 0x7f070027;
		public static final int UMUpdateSize = 0x7f070028;
		public static final int UMUpdateTitle = 0x7f070029;
		public static final int app_name = 0x7f07005b;
		public static final int com_facebook_dialogloginactivity_ok_button = 0x7f070077;
		public static final int com_facebook_requesterror_password_changed = 0x7f070078;
		public static final int com_facebook_requesterror_permissions = 0x7f070079;
		public static final int com_facebook_requesterror_reconnect = 0x7f07007a;
		public static final int facebook_app_id = 0x7f07009c;
		public static final int flickr_content = 0x7f0700a4;
		public static final int flickr_no_client = 0x7f0700a5;
		public static final int flickr_no_content = 0x7f0700a6;
		public static final int flickr_showword = 0x7f0700a7;
		public static final int foursquare_content = 0x7f0700aa;
		public static final int foursquare_no_client = 0x7f0700ab;
		public static final int foursquare_showword = 0x7f0700ac;
		public static final int kakao_content = 0x7f0700d6;
		public static final int kakao_no_client = 0x7f0700d7;
		public static final int kakao_no_content = 0x7f0700d8;
		public static final int kakao_showword = 0x7f0700d9;
		public static final int line_content = 0x7f0700dc;
		public static final int line_no_client = 0x7f0700dd;
		public static final int line_no_content = 0x7f0700de;
		public static final int line_showword = 0x7f0700df;
		public static final int linkedin_content = 0x7f0700e0;
		public static final int linkedin_no_client = 0x7f0700e1;
		public static final int linkedin_showword = 0x7f0700e2;
		public static final int pocket_content = 0x7f070122;
		public static final int pocket_no_client = 0x7f070123;
		public static final int pocket_showword = 0x7f070124;
		public static final int tumblr_content = 0x7f07017c;
		public static final int tumblr_no_client = 0x7f07017d;
		public static final int tumblr_no_content = 0x7f07017e;
		public static final int tumblr_showword = 0x7f07017f;
		public static final int umeng_auth_title = 0x7f070181;
		public static final int umeng_check_alipay = 0x7f070182;
		public static final int umeng_check_fb = 0x7f070183;
		public static final int umeng_check_qq = 0x7f070184;
		public static final int umeng_check_sign = 0x7f070185;
		public static final int umeng_check_sina = 0x7f070186;
		public static final int umeng_check_title = 0x7f070187;
		public static final int umeng_check_vk = 0x7f070188;
		public static final int umeng_check_wx = 0x7f070189;
		public static final int umeng_choose_style = 0x7f07018a;
		public static final int umeng_common_action_cancel = 0x7f07003d;
		public static final int umeng_common_action_continue = 0x7f07003e;
		public static final int umeng_common_action_info_exist = 0x7f07003f;
		public static final int umeng_common_action_pause = 0x7f070040;
		public static final int umeng_common_download_failed = 0x7f070041;
		public static final int umeng_common_download_finish = 0x7f070042;
		public static final int umeng_common_download_notification_prefix = 0x7f070043;
		public static final int umeng_common_info_interrupt = 0x7f070044;
		public static final int umeng_common_network_break_alert = 0x7f070045;
		public static final int umeng_common_patch_finish = 0x7f070046;
		public static final int umeng_common_pause_notification_prefix = 0x7f070047;
		public static final int umeng_common_silent_download_finish = 0x7f070048;
		public static final int umeng_common_start_download_notification = 0x7f070049;
		public static final int umeng_common_start_patch_notification = 0x7f07004a;
		public static final int umeng_delauth_title = 0x7f07018b;
		public static final int umeng_example_home_btn_plus = 0x7f07018c;
		public static final int umeng_getinfo_title = 0x7f07018d;
		public static final int umeng_home_title = 0x7f07018e;
		public static final int umeng_home_update = 0x7f07018f;
		public static final int umeng_menu_title = 0x7f070190;
		public static final int umeng_share_title = 0x7f070191;
		public static final int umeng_sharebutton_copy = 0x7f070192;
		public static final int umeng_sharebutton_copyurl = 0x7f070193;
		public static final int umeng_socialize_cancel_btn_str = 0x7f070194;
		public static final int umeng_socialize_content_hint = 0x7f070195;
		public static final int umeng_socialize_female = 0x7f070196;
		public static final int umeng_socialize_laiwang_default_content = 0x7f070197;
		public static final int umeng_socialize_mail = 0x7f070198;
		public static final int umeng_socialize_male = 0x7f070199;
		public static final int umeng_socialize_send_btn_str = 0x7f07019a;
		public static final int umeng_socialize_share = 0x7f07019b;
		public static final int umeng_socialize_sharetodouban = 0x7f07019c;
		public static final int umeng_socialize_sharetolinkin = 0x7f07019d;
		public static final int umeng_socialize_sharetorenren = 0x7f07019e;
		public static final int umeng_socialize_sharetosina = 0x7f07019f;
		public static final int umeng_socialize_sharetotencent = 0x7f0701a0;
		public static final int umeng_socialize_sharetotwitter = 0x7f0701a1;
		public static final int umeng_socialize_sina = 0x7f0701a2;
		public static final int umeng_socialize_sms = 0x7f0701a3;
		public static final int umeng_socialize_text_add_custom_platform = 0x7f0701a4;
		public static final int umeng_socialize_text_alipay_key = 0x7f0701a5;
		public static final int umeng_socialize_text_dingding_key = 0x7f0701a6;
		public static final int umeng_socialize_text_douban_key = 0x7f0701a7;
		public static final int umeng_socialize_text_dropbox_key = 0x7f0701a8;
		public static final int umeng_socialize_text_evernote_key = 0x7f0701a9;
		public static final int umeng_socialize_text_facebook_key = 0x7f0701aa;
		public static final int umeng_socialize_text_facebookmessager_key = 0x7f0701ab;
		public static final int umeng_socialize_text_flickr_key = 0x7f0701ac;
		public static final int umeng_socialize_text_foursquare_key = 0x7f0701ad;
		public static final int umeng_socialize_text_googleplus_key = 0x7f0701ae;
		public static final int umeng_socialize_text_instagram_key = 0x7f0701af;
		public static final int umeng_socialize_text_kakao_key = 0x7f0701b0;
		public static final int umeng_socialize_text_laiwang_dynamic_key = 0x7f0701b1;
		public static final int umeng_socialize_text_laiwang_key = 0x7f0701b2;
		public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f0701b3;
		public static final int umeng_socialize_text_line_key = 0x7f0701b4;
		public static final int umeng_socialize_text_linkedin_key = 0x7f0701b5;
		public static final int umeng_socialize_text_more_key = 0x7f0701b6;
		public static final int umeng_socialize_text_pinterest_key = 0x7f0701b7;
		public static final int umeng_socialize_text_pocket_key = 0x7f0701b8;
		public static final int umeng_socialize_text_qq_key = 0x7f0701b9;
		public static final int umeng_socialize_text_qq_zone_key = 0x7f0701ba;
		public static final int umeng_socialize_text_renren_key = 0x7f0701bb;
		public static final int umeng_socialize_text_sina_key = 0x7f0701bc;
		public static final int umeng_socialize_text_tencent_key = 0x7f0701bd;
		public static final int umeng_socialize_text_tumblr_key = 0x7f0701be;
		public static final int umeng_socialize_text_twitter_key = 0x7f0701bf;
		public static final int umeng_socialize_text_vkontakte_key = 0x7f0701c0;
		public static final int umeng_socialize_text_waitting_share = 0x7f0701c1;
		public static final int umeng_socialize_text_weixin_circle_key = 0x7f0701c2;
		public static final int umeng_socialize_text_weixin_fav_key = 0x7f0701c3;
		public static final int umeng_socialize_text_weixin_key = 0x7f0701c4;
		public static final int umeng_socialize_text_wenxin_fav = 0x7f0701c5;
		public static final int umeng_socialize_text_whatsapp_key = 0x7f0701c6;
		public static final int umeng_socialize_text_ydnote_key = 0x7f0701c7;
		public static final int umeng_socialize_text_yixin_key = 0x7f0701c8;
		public static final int umeng_socialize_text_yixincircle_key = 0x7f0701c9;
		public static final int umeng_update_content = 0x7f0701ca;
		public static final int update_linkedin_app_cancel = 0x7f0701cc;
		public static final int update_linkedin_app_download = 0x7f0701cd;
		public static final int update_linkedin_app_message = 0x7f0701ce;
		public static final int update_linkedin_app_title = 0x7f0701cf;
		public static final int vk_enter_captcha_text = 0x7f0701d6;
		public static final int vk_name = 0x7f0701d7;
		public static final int vk_new_message_text = 0x7f0701d8;
		public static final int vk_new_post_settings = 0x7f0701d9;
		public static final int vk_retry = 0x7f0701da;
		public static final int vk_send = 0x7f0701db;
		public static final int vk_share = 0x7f0701dc;
		public static final int whatsapp_content = 0x7f0701de;
		public static final int whatsapp_no_client = 0x7f0701df;
		public static final int whatsapp_no_content = 0x7f0701e0;
		public static final int whatsapp_showword = 0x7f0701e1;
		public static final int ynote_content = 0x7f0701e2;
		public static final int ynote_no_client = 0x7f0701e3;
		public static final int ynote_no_content = 0x7f0701e4;
		public static final int ynote_showword = 0x7f0701e5;
	}

	public static final class style
	{
		public static final int ACPLDialog = 0x7f0a0088;
		public static final int Theme_UMDefault = 0x7f0a0112;
		public static final int Theme_UMDialog = 0x7f0a0113;
		public static final int VKAlertDialog = 0x7f0a011a;
		public static final int VK_Transparent = 0x7f0a0119;
		public static final int umeng_socialize_action_bar_item_im = 0x7f0a0172;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f0a0173;
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f0a0174;
		public static final int umeng_socialize_divider = 0x7f0a0175;
		public static final int umeng_socialize_edit_padding = 0x7f0a0176;
		public static final int umeng_socialize_list_item = 0x7f0a0177;
		public static final int umeng_socialize_popup_dialog = 0x7f0a0178;
	}

	public static final class styleable
	{
		public static final int board_column_column = 0x00000000;
		public static final int ActionBar_title1 = 0x0000001a;

		public static final int[] ActionBar = new int[]
		{ 0x7f010001, 0x7f010003, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01005a, };
		public static final int[] board_column =
		{ 0x7f010165 };
	}
}
