package video.whatsapp.forfree;

public final class R {
    public static final class anim {
        public static final int pull_in_from_left=0x7f040000;
        public static final int pull_in_from_right=0x7f040001;
        public static final int pull_out_to_left=0x7f040002;
        public static final int pull_out_to_right=0x7f040003;
    }
    public static final class array {
        public static final int listCategories=0x7f0c0001;
        public static final int listValues=0x7f0c0000;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int mapType=0x7f010003;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
    }
    public static final class color {
        public static final int black=0x7f07000d;
        public static final int blue=0x7f07000b;
        public static final int common_action_bar_splitter=0x7f070009;
        public static final int common_signin_btn_dark_text_default=0x7f070000;
        public static final int common_signin_btn_dark_text_disabled=0x7f070002;
        public static final int common_signin_btn_dark_text_focused=0x7f070003;
        public static final int common_signin_btn_dark_text_pressed=0x7f070001;
        public static final int common_signin_btn_default_background=0x7f070008;
        public static final int common_signin_btn_light_text_default=0x7f070004;
        public static final int common_signin_btn_light_text_disabled=0x7f070006;
        public static final int common_signin_btn_light_text_focused=0x7f070007;
        public static final int common_signin_btn_light_text_pressed=0x7f070005;
        public static final int common_signin_btn_text_dark=0x7f07000f;
        public static final int common_signin_btn_text_light=0x7f070010;
        public static final int dark_blue=0x7f07000c;
        public static final int gray=0x7f07000e;
        public static final int light_blue=0x7f07000a;
    }
    public static final class dimen {
        public static final int margin_left_rate_image=0x7f0b0001;
        public static final int top_layout_height=0x7f0b0000;
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int app_icon_small=0x7f020001;
        public static final int checkbox_checked1=0x7f020002;
        public static final int close_image=0x7f020003;
        public static final int common_signin_btn_icon_dark=0x7f020004;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020005;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020006;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020007;
        public static final int common_signin_btn_icon_disabled_light=0x7f020008;
        public static final int common_signin_btn_icon_focus_dark=0x7f020009;
        public static final int common_signin_btn_icon_focus_light=0x7f02000a;
        public static final int common_signin_btn_icon_light=0x7f02000b;
        public static final int common_signin_btn_icon_normal_dark=0x7f02000c;
        public static final int common_signin_btn_icon_normal_light=0x7f02000d;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000e;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000f;
        public static final int common_signin_btn_text_dark=0x7f020010;
        public static final int common_signin_btn_text_disabled_dark=0x7f020011;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020012;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020013;
        public static final int common_signin_btn_text_disabled_light=0x7f020014;
        public static final int common_signin_btn_text_focus_dark=0x7f020015;
        public static final int common_signin_btn_text_focus_light=0x7f020016;
        public static final int common_signin_btn_text_light=0x7f020017;
        public static final int common_signin_btn_text_normal_dark=0x7f020018;
        public static final int common_signin_btn_text_normal_light=0x7f020019;
        public static final int common_signin_btn_text_pressed_dark=0x7f02001a;
        public static final int common_signin_btn_text_pressed_light=0x7f02001b;
        public static final int ic_plusone_medium_off_client=0x7f02001c;
        public static final int ic_plusone_small_off_client=0x7f02001d;
        public static final int ic_plusone_standard_off_client=0x7f02001e;
        public static final int ic_plusone_tall_off_client=0x7f02001f;
        public static final int menu=0x7f020020;
        public static final int ouchapps=0x7f020021;
        public static final int play_image=0x7f020022;
        public static final int preferences=0x7f020023;
        public static final int rate_app_image=0x7f020024;
        public static final int selector=0x7f020025;
        public static final int selector2=0x7f020026;
        public static final int selector_cat=0x7f020027;
        public static final int send_image=0x7f020028;
        public static final int send_video_image=0x7f020029;
        public static final int separator_big=0x7f02002a;
        public static final int separator_small=0x7f02002b;
        public static final int share_image=0x7f02002c;
        public static final int splash_app_icon=0x7f02002d;
        public static final int splash_background=0x7f02002e;
        public static final int thumbgallery=0x7f02002f;
    }
    public static final class id {
        public static final int adView=0x7f080021;
        public static final int banner_layout=0x7f08001c;
        public static final int btn_close=0x7f08001d;
        public static final int btn_menu=0x7f08001f;
        public static final int btn_share=0x7f08001e;
        public static final int button1=0x7f080013;
        public static final int content_frame=0x7f08000b;
        public static final int gridView1=0x7f080014;
        public static final int hybrid=0x7f080004;
        public static final int imageView1=0x7f080006;
        public static final int imageView123=0x7f080018;
        public static final int imageView2=0x7f08000d;
        public static final int imageView3=0x7f08000f;
        public static final int imageView4=0x7f080010;
        public static final int imageViewOuchapps=0x7f080019;
        public static final int imageViewSep1=0x7f080024;
        public static final int imageViewSep2=0x7f080025;
        public static final int imageView_icon=0x7f080012;
        public static final int include_bottom_layout=0x7f08000c;
        public static final int include_top_layout=0x7f08000a;
        public static final int layout=0x7f08002a;
        public static final int layoutOuchApps=0x7f08001a;
        public static final int layoutPref=0x7f080005;
        public static final int layoutRateApp=0x7f080017;
        public static final int layout_grid_item=0x7f080016;
        public static final int layout_play_video=0x7f080022;
        public static final int layout_send_image=0x7f080026;
        public static final int layout_send_video=0x7f080028;
        public static final int listView1=0x7f080009;
        public static final int none=0x7f080000;
        public static final int normal=0x7f080001;
        public static final int satellite=0x7f080002;
        public static final int terrain=0x7f080003;
        public static final int textView1=0x7f080008;
        public static final int textView2=0x7f080011;
        public static final int textView3=0x7f08000e;
        public static final int textViewDummy=0x7f080023;
        public static final int textViewDummy2=0x7f080027;
        public static final int textViewDummy3=0x7f080029;
        public static final int textViewGoBack=0x7f08001b;
        public static final int top=0x7f080007;
        public static final int txt_view_app_name=0x7f080020;
        public static final int webView1=0x7f080015;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f0a0000;
    }
    public static final class layout {
        public static final int activity_categories=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_splash=0x7f030002;
        public static final int dialog_info=0x7f030003;
        public static final int fragment_grid_videos=0x7f030004;
        public static final int fragment_webview=0x7f030005;
        public static final int grid_item=0x7f030006;
        public static final int layout_bottom=0x7f030007;
        public static final int layout_top=0x7f030008;
        public static final int list_item_category=0x7f030009;
    }
    public static final class raw {
        public static final int ic_facebook=0x7f060000;
        public static final int ic_instagram=0x7f060001;
        public static final int ic_line=0x7f060002;
        public static final int ic_twitter=0x7f060003;
        public static final int ic_whatsapp=0x7f060004;
        public static final int sound_demonstrative=0x7f060005;
        public static final int sound_here_i_am=0x7f060006;
        public static final int sound_pack_nine=0x7f060007;
        public static final int sound_please_answer=0x7f060008;
        public static final int sound_ringing_bells=0x7f060009;
        public static final int sound_short_notice=0x7f06000a;
        public static final int sound_ti_na=0x7f06000b;
    }
    public static final class string {
        public static final int SENDER_ID=0x7f09003c;
        public static final int accept=0x7f090027;
        public static final int admob_adUnitId=0x7f09003a;
        public static final int app_name=0x7f090020;
        public static final int app_pkey=0x7f09003d;
        public static final int auth_client_needs_enabling_title=0x7f090015;
        public static final int auth_client_needs_installation_title=0x7f090016;
        public static final int auth_client_needs_update_title=0x7f090017;
        public static final int auth_client_play_services_err_notification_msg=0x7f090018;
        public static final int auth_client_requested_by_msg=0x7f090019;
        public static final int auth_client_using_bad_version_title=0x7f090014;
        public static final int categories=0x7f090021;
        public static final int common_google_play_services_enable_button=0x7f090006;
        public static final int common_google_play_services_enable_text=0x7f090005;
        public static final int common_google_play_services_enable_title=0x7f090004;
        public static final int common_google_play_services_install_button=0x7f090003;
        public static final int common_google_play_services_install_text_phone=0x7f090001;
        public static final int common_google_play_services_install_text_tablet=0x7f090002;
        public static final int common_google_play_services_install_title=0x7f090000;
        public static final int common_google_play_services_invalid_account_text=0x7f09000c;
        public static final int common_google_play_services_invalid_account_title=0x7f09000b;
        public static final int common_google_play_services_network_error_text=0x7f09000a;
        public static final int common_google_play_services_network_error_title=0x7f090009;
        public static final int common_google_play_services_unknown_issue=0x7f09000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f090010;
        public static final int common_google_play_services_unsupported_text=0x7f09000f;
        public static final int common_google_play_services_unsupported_title=0x7f09000e;
        public static final int common_google_play_services_update_button=0x7f090011;
        public static final int common_google_play_services_update_text=0x7f090008;
        public static final int common_google_play_services_update_title=0x7f090007;
        public static final int common_signin_button_text=0x7f090012;
        public static final int common_signin_button_text_long=0x7f090013;
        public static final int dialog_title=0x7f09001a;
        public static final int error_loading_data=0x7f090028;
        public static final int go_back=0x7f09002e;
        public static final int interstitialAd=0x7f09003b;
        public static final int language=0x7f09001f;
        public static final int later=0x7f09001d;
        public static final int no_connection=0x7f090026;
        public static final int no_external_storage_found=0x7f09002f;
        public static final int no_thanks=0x7f09001e;
        public static final int notify_new_content_text=0x7f090038;
        public static final int notify_new_content_title=0x7f090037;
        public static final int off=0x7f090036;
        public static final int on=0x7f090035;
        public static final int para=0x7f090023;
        public static final int play=0x7f090029;
        public static final int play_videos_inside_app=0x7f090033;
        public static final int preferences=0x7f090031;
        public static final int rate=0x7f09001c;
        public static final int rate_message=0x7f09001b;
        public static final int select_video=0x7f09002c;
        public static final int send_image=0x7f09002a;
        public static final int send_video=0x7f09002b;
        public static final int share=0x7f090025;
        public static final int share_info=0x7f090030;
        public static final int share_only_using_whatsapp=0x7f090034;
        public static final int share_text=0x7f090039;
        public static final int videos=0x7f090022;
        public static final int watch_this_video=0x7f09002d;
        public static final int whatsapp=0x7f090024;
        public static final int youtube_videos=0x7f090032;
    }
    public static final class style {
        public static final int AppTheme=0x7f0d0000;
        public static final int CatTheme=0x7f0d0001;
    }
    public static final class styleable {
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
        public static final int MapAttrs_cameraBearing=1;
        public static final int MapAttrs_cameraTargetLat=2;
        public static final int MapAttrs_cameraTargetLng=3;
        public static final int MapAttrs_cameraTilt=4;
        public static final int MapAttrs_cameraZoom=5;
        public static final int MapAttrs_mapType=0;
        public static final int MapAttrs_uiCompass=6;
        public static final int MapAttrs_uiRotateGestures=7;
        public static final int MapAttrs_uiScrollGestures=8;
        public static final int MapAttrs_uiTiltGestures=9;
        public static final int MapAttrs_uiZoomControls=10;
        public static final int MapAttrs_uiZoomGestures=11;
        public static final int MapAttrs_useViewLifecycle=12;
        public static final int MapAttrs_zOrderOnTop=13;
        public static final int[] AdsAttrs={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int[] MapAttrs={
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010
        };
    }
    public static final class xml {
        public static final int preferences=0x7f050000;
    }
}
