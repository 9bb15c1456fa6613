package com.umeng;

public final class R {
	private R(){
	}

	public static final class drawable {
		private drawable(){
		}

		public static final int umeng_socialize_back_icon = 2131231129;
		public static final int umeng_socialize_btn_bg = 2131231130;
		public static final int umeng_socialize_copy = 2131231131;
		public static final int umeng_socialize_copyurl = 2131231132;
		public static final int umeng_socialize_delete = 2131231133;
		public static final int umeng_socialize_edit_bg = 2131231134;
		public static final int umeng_socialize_menu_default = 2131231136;
		public static final int umeng_socialize_more = 2131231137;
		public static final int umeng_socialize_share_music = 2131231140;
		public static final int umeng_socialize_share_video = 2131231141;
		public static final int umeng_socialize_share_web = 2131231142;
	}

	public static final class id {
		private id(){
		}

		public static final int root = 2131297190;
		public static final int progress_bar_parent = 2131297079;
		public static final int socialize_image_view = 2131297255;
		public static final int socialize_text_view = 2131297256;
		public static final int umeng_back = 2131297579;
		public static final int umeng_del = 2131297580;
		public static final int umeng_image_edge = 2131297581;
		public static final int umeng_share_btn = 2131297582;
		public static final int umeng_share_icon = 2131297583;
		public static final int umeng_socialize_follow = 2131297584;
		public static final int umeng_socialize_follow_check = 2131297585;
		public static final int umeng_socialize_share_bottom_area = 2131297586;
		public static final int umeng_socialize_share_edittext = 2131297587;
		public static final int umeng_socialize_share_titlebar = 2131297588;
		public static final int umeng_socialize_share_word_num = 2131297589;
		public static final int umeng_socialize_titlebar = 2131297590;
		public static final int umeng_title = 2131297591;
		public static final int umeng_web_title = 2131297592;
		public static final int webView = 2131297640;
	}

	public static final class layout {
		private layout(){
		}

		public static final int socialize_share_menu_item = 2131493214;
		public static final int umeng_socialize_oauth_dialog = 2131493241;
		public static final int umeng_socialize_share = 2131493242;
	}

	public static final class string {
		private string(){
		}

		public static final int app_name = 2131820609;
		public static final int umeng_socialize_sharetodouban = 2131820926;
		public static final int umeng_socialize_sharetolinkin = 2131820927;
		public static final int umeng_socialize_sharetorenren = 2131820928;
		public static final int umeng_socialize_sharetosina = 2131820929;
		public static final int umeng_socialize_sharetotencent = 2131820930;
		public static final int umeng_socialize_sharetotwitter = 2131820931;
	}

	public static final class style {
		private style(){
		}
		public static final int Theme_UMDefault = 2131886593;
		public static final int umeng_socialize_popup_dialog = 2131886884;
	}
}
