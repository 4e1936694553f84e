package com.caltatro.android.apps.mediashell;

public final class R {
    public static final class anim {

        public static final int fade_in = 0x7f050000;

        public static final int fade_out = 0x7f050001;

        public static final int fragment_slide_left_in = 0x7f050002;

        public static final int fragment_slide_left_out = 0x7f050003;

        public static final int fragment_slide_right_in = 0x7f050004;

        public static final int fragment_slide_right_out = 0x7f050005;

        public static final int hard_cut_in = 0x7f050006;

        public static final int lb_dialog_fade_out = 0x7f050007;

        public static final int pin_dialog_enter = 0x7f050008;

        public static final int pin_dialog_exit = 0x7f050009;

        public static final int settings_fragment_fade_in = 0x7f05000a;

        public static final int settings_fragment_fade_out = 0x7f05000b;

        public static final int setup_scroll_adapter = 0x7f05000c;
    }

    public static final class animator {

        public static final int lb_playback_bg_fade_in = 0x7f060000;

        public static final int lb_playback_bg_fade_out = 0x7f060001;

        public static final int lb_playback_controls_fade_in = 0x7f060002;

        public static final int lb_playback_controls_fade_out = 0x7f060003;

        public static final int lb_playback_description_fade_in = 0x7f060004;

        public static final int lb_playback_description_fade_out = 0x7f060005;

        public static final int lb_playback_rows_fade_in = 0x7f060006;

        public static final int lb_playback_rows_fade_out = 0x7f060007;
    }

    public static final class array {

        public static final int account_detail_settings = 0x7f100016;

        public static final int alphabet_keys = 0x7f10002b;

        public static final int ampm = 0x7f10002e;

        public static final int animator_duration_scale_entries = 0x7f100021;

        public static final int animator_duration_scale_values = 0x7f100022;

        public static final int app_process_limit_entries = 0x7f100025;

        public static final int app_process_limit_values = 0x7f100026;

        public static final int captioning_color_selector_ids = 0x7f100011;

        public static final int captioning_color_selector_titles = 0x7f100010;

        public static final int captioning_edge_type_selector_titles = 0x7f10000e;

        public static final int captioning_edge_type_selector_values = 0x7f10000f;

        public static final int captioning_font_size_selector_titles = 0x7f10000c;

        public static final int captioning_font_size_selector_values = 0x7f10000d;

        public static final int captioning_opacity_selector_titles = 0x7f100012;

        public static final int captioning_opacity_selector_values = 0x7f100013;

        public static final int captioning_preset_selector_titles = 0x7f100014;

        public static final int captioning_preset_selector_values = 0x7f100015;

        public static final int captioning_typeface_selector_titles = 0x7f10000a;

        public static final int captioning_typeface_selector_values = 0x7f10000b;

        public static final int date_format_values = 0x7f100018;

        public static final int debug_hw_overdraw_entries = 0x7f100006;

        public static final int debug_hw_overdraw_values = 0x7f100007;

        public static final int enable_opengl_traces_entries = 0x7f10001b;

        public static final int enable_opengl_traces_values = 0x7f10001c;

        public static final int hdcp_checking_summaries = 0x7f10001a;

        public static final int hdcp_checking_values = 0x7f100019;

        public static final int hdmi_optimization_entries = 0x7f100008;

        public static final int hdmi_optimization_values = 0x7f100009;

        public static final int number_keys = 0x7f10002c;

        public static final int playback_rate = 0x7f10002d;

        public static final int screen_off_timeout_entries = 0x7f100004;

        public static final int screen_off_timeout_values = 0x7f100005;

        public static final int sleep_timeout_entries = 0x7f100002;

        public static final int sleep_timeout_values = 0x7f100003;

        public static final int track_frame_time_entries = 0x7f100023;

        public static final int track_frame_time_values = 0x7f100024;

        public static final int transition_animation_scale_entries = 0x7f10001f;

        public static final int transition_animation_scale_values = 0x7f100020;

        public static final int tts_demo_string_langs = 0x7f100028;

        public static final int tts_demo_strings = 0x7f100027;

        public static final int tts_rate_entries = 0x7f100029;

        public static final int tts_rate_values = 0x7f10002a;

        public static final int wifi_signal_strength = 0x7f100017;

        public static final int wifi_status = 0x7f100000;

        public static final int wifi_status_with_ssid = 0x7f100001;

        public static final int window_animation_scale_entries = 0x7f10001d;

        public static final int window_animation_scale_values = 0x7f10001e;
    }

    public static final class attr {

        public static final int actionbarCompatItemHomeStyle = 0x7f0100a0;

        public static final int actionbarCompatItemStyle = 0x7f01009f;

        public static final int actionbarCompatProgressIndicatorStyle = 0x7f0100a1;

        public static final int actionbarCompatTitleStyle = 0x7f01009e;

        public static final int activatedAnimationDuration = 0x7f01000f;

        public static final int adSize = 0x7f010064;

        public static final int adSizes = 0x7f010065;

        public static final int adUnitId = 0x7f010066;

        public static final int allowShortcuts = 0x7f01007a;

        public static final int autoUnrefOnDetach = 0x7f010063;

        public static final int baseCardViewStyle = 0x7f010036;

        public static final int browsePaddingBottom = 0x7f010028;

        public static final int browsePaddingLeft = 0x7f010025;

        public static final int browsePaddingRight = 0x7f010026;

        public static final int browsePaddingTop = 0x7f010027;

        public static final int browseRowsFadingEdgeLength = 0x7f01002b;

        public static final int browseRowsMarginStart = 0x7f010029;

        public static final int browseRowsMarginTop = 0x7f01002a;

        public static final int browseTitleIconStyle = 0x7f01002d;

        public static final int browseTitleTextStyle = 0x7f01002c;

        public static final int browseTitleViewStyle = 0x7f01002e;

        public static final int buyButtonAppearance = 0x7f010097;

        public static final int buyButtonHeight = 0x7f010094;

        public static final int buyButtonText = 0x7f010096;

        public static final int buyButtonWidth = 0x7f010095;

        public static final int cameraBearing = 0x7f010084;

        public static final int cameraTargetLat = 0x7f010085;

        public static final int cameraTargetLng = 0x7f010086;

        public static final int cameraTilt = 0x7f010087;

        public static final int cameraZoom = 0x7f010088;

        public static final int cardType = 0x7f01000a;

        public static final int closed_captioning = 0x7f010024;

        public static final int columnWidth = 0x7f010008;

        public static final int contentProviderUri = 0x7f010069;

        public static final int corpusId = 0x7f010067;

        public static final int corpusVersion = 0x7f010068;

        public static final int defaultBrandColor = 0x7f010040;

        public static final int defaultIntentAction = 0x7f010077;

        public static final int defaultIntentActivity = 0x7f010079;

        public static final int defaultIntentData = 0x7f010078;

        public static final int defaultSearchBrightColor = 0x7f010042;

        public static final int defaultSearchColor = 0x7f010041;

        public static final int defaultSearchIcon = 0x7f010044;

        public static final int defaultShadow = 0x7f01004f;

        public static final int detailsActionButtonStyle = 0x7f01003b;

        public static final int detailsDescriptionBodyStyle = 0x7f01003a;

        public static final int detailsDescriptionSubtitleStyle = 0x7f010039;

        public static final int detailsDescriptionTitleStyle = 0x7f010038;

        public static final int drawableBottom = 0x7f010050;

        public static final int emptyColor = 0x7f01004d;

        public static final int environment = 0x7f010092;

        public static final int errorMessageStyle = 0x7f01003f;

        public static final int expandedItemInAnim = 0x7f01005e;

        public static final int expandedItemOutAnim = 0x7f01005f;

        public static final int extraVisibility = 0x7f01000c;

        public static final int fast_forward = 0x7f010018;

        public static final int featureType = 0x7f010071;

        public static final int focusOutEnd = 0x7f010003;

        public static final int focusOutFront = 0x7f010002;

        public static final int form_divider_background = 0x7f0100a2;

        public static final int fragmentTheme = 0x7f010093;

        public static final int gridSetting = 0x7f010053;

        public static final int headerStyle = 0x7f010030;

        public static final int headersVerticalGridStyle = 0x7f01002f;

        public static final int highItemTransform = 0x7f01005d;

        public static final int high_quality = 0x7f010023;

        public static final int horizontalMargin = 0x7f010004;

        public static final int imageCardViewStyle = 0x7f010037;

        public static final int indexPrefixes = 0x7f01006f;

        public static final int infoAreaBackground = 0x7f010011;

        public static final int infoVisibility = 0x7f01000b;

        public static final int inputEnabled = 0x7f01007b;

        public static final int itemFocusable = 0x7f010052;

        public static final int itemsVerticalGridStyle = 0x7f01003e;

        public static final int layout_viewType = 0x7f010010;

        public static final int lerperDivisor = 0x7f01005b;

        public static final int lowItemTransform = 0x7f01005c;

        public static final int mapType = 0x7f010083;

        public static final int maskedWalletDetailsBackground = 0x7f010099;

        public static final int maskedWalletDetailsButtonBackground = 0x7f01009b;

        public static final int maskedWalletDetailsButtonTextColor = 0x7f01009a;

        public static final int maskedWalletDetailsLogoImageType = 0x7f01009d;

        public static final int maskedWalletDetailsLogoTextColor = 0x7f01009c;

        public static final int maskedWalletDetailsTextColor = 0x7f010098;

        public static final int minTickWidth = 0x7f01004e;

        public static final int navigateInAnimationAllowed = 0x7f010062;

        public static final int navigateOutAllowed = 0x7f010060;

        public static final int navigateOutOfOffAxisAllowed = 0x7f010061;

        public static final int noIndex = 0x7f01006d;

        public static final int numberOfColumns = 0x7f010009;

        public static final int numberOfRows = 0x7f010007;

        public static final int orientation = 0x7f010051;

        public static final int overlayDimActiveLevel = 0x7f010049;

        public static final int overlayDimDimmedLevel = 0x7f01004a;

        public static final int overlayDimMaskColor = 0x7f010048;

        public static final int paramName = 0x7f010072;

        public static final int paramValue = 0x7f010073;

        public static final int pause = 0x7f010017;

        public static final int play = 0x7f010016;

        public static final int playbackControlsActionIcons = 0x7f010047;

        public static final int playbackControlsButtonStyle = 0x7f01003c;

        public static final int playbackControlsIconHighlightColor = 0x7f010046;

        public static final int playbackControlsTimeStyle = 0x7f01003d;

        public static final int playbackProgressPrimaryColor = 0x7f010045;

        public static final int preference = 0x7f01004b;

        public static final int repeat = 0x7f010020;

        public static final int repeat_one = 0x7f010021;

        public static final int rewind = 0x7f010019;

        public static final int rowHeaderStyle = 0x7f010033;

        public static final int rowHeight = 0x7f010006;

        public static final int rowHorizontalGridStyle = 0x7f010032;

        public static final int rowHoverCardDescriptionStyle = 0x7f010035;

        public static final int rowHoverCardTitleStyle = 0x7f010034;

        public static final int rowsVerticalGridStyle = 0x7f010031;

        public static final int scrollCenterOffset = 0x7f010058;

        public static final int scrollCenterOffsetPercent = 0x7f010059;

        public static final int scrollCenterStrategy = 0x7f010057;

        public static final int scrollItemAlign = 0x7f01005a;

        public static final int searchEnabled = 0x7f010074;

        public static final int searchLabel = 0x7f010075;

        public static final int searchOrbBrightColor = 0x7f010015;

        public static final int searchOrbColor = 0x7f010014;

        public static final int searchOrbIcon = 0x7f010012;

        public static final int searchOrbIconColor = 0x7f010013;

        public static final int searchOrbViewStyle = 0x7f010043;

        public static final int sectionContent = 0x7f010082;

        public static final int sectionFormat = 0x7f01006c;

        public static final int sectionId = 0x7f01006b;

        public static final int sectionType = 0x7f010081;

        public static final int sectionWeight = 0x7f01006e;

        public static final int select_dialog_multichoice = 0x7f010000;

        public static final int select_dialog_singlechoice = 0x7f010001;

        public static final int selectableBackgroundDrawable = 0x7f0100a3;

        public static final int selectedAnimationDelay = 0x7f01000d;

        public static final int selectedAnimationDuration = 0x7f01000e;

        public static final int selectedSize = 0x7f010055;

        public static final int selectedTakesMoreSpace = 0x7f010056;

        public static final int settingsDescription = 0x7f010076;

        public static final int shuffle = 0x7f010022;

        public static final int skip_next = 0x7f01001a;

        public static final int skip_previous = 0x7f01001b;

        public static final int sourceClass = 0x7f01007c;

        public static final int space = 0x7f010054;

        public static final int state_encrypted = 0x7f01004c;

        public static final int subsectionSeparator = 0x7f010070;

        public static final int theme = 0x7f010091;

        public static final int thumb_down = 0x7f01001f;

        public static final int thumb_down_outline = 0x7f01001e;

        public static final int thumb_up = 0x7f01001d;

        public static final int thumb_up_outline = 0x7f01001c;

        public static final int toAddressesSection = 0x7f010080;

        public static final int trimmable = 0x7f01006a;

        public static final int uiCompass = 0x7f010089;

        public static final int uiRotateGestures = 0x7f01008a;

        public static final int uiScrollGestures = 0x7f01008b;

        public static final int uiTiltGestures = 0x7f01008c;

        public static final int uiZoomControls = 0x7f01008d;

        public static final int uiZoomGestures = 0x7f01008e;

        public static final int useViewLifecycle = 0x7f01008f;

        public static final int userInputSection = 0x7f01007e;

        public static final int userInputTag = 0x7f01007d;

        public static final int userInputValue = 0x7f01007f;

        public static final int verticalMargin = 0x7f010005;

        public static final int zOrderOnTop = 0x7f010090;
    }

    public static final class bool {

        public static final int multiple_accounts_enabled = 0x7f110000;
    }

    public static final class color {

        public static final int action_fragment_background = 0x7f0a0087;

        public static final int add_accessory_hint_text_color = 0x7f0a0037;

        public static final int background = 0x7f0a0029;

        public static final int captioning_color_000000 = 0x7f0a0039;

        public static final int captioning_color_000055 = 0x7f0a0040;

        public static final int captioning_color_0000AA = 0x7f0a0041;

        public static final int captioning_color_0000FF = 0x7f0a003e;

        public static final int captioning_color_005500 = 0x7f0a0042;

        public static final int captioning_color_005555 = 0x7f0a0043;

        public static final int captioning_color_0055AA = 0x7f0a0044;

        public static final int captioning_color_0055FF = 0x7f0a0045;

        public static final int captioning_color_00AA00 = 0x7f0a0046;

        public static final int captioning_color_00AA55 = 0x7f0a0047;

        public static final int captioning_color_00AAAA = 0x7f0a0048;

        public static final int captioning_color_00AAFF = 0x7f0a0049;

        public static final int captioning_color_00FF00 = 0x7f0a003c;

        public static final int captioning_color_00FF55 = 0x7f0a004a;

        public static final int captioning_color_00FFAA = 0x7f0a004b;

        public static final int captioning_color_00FFFF = 0x7f0a003d;

        public static final int captioning_color_550000 = 0x7f0a004c;

        public static final int captioning_color_550055 = 0x7f0a004d;

        public static final int captioning_color_5500AA = 0x7f0a004e;

        public static final int captioning_color_5500FF = 0x7f0a004f;

        public static final int captioning_color_555500 = 0x7f0a0050;

        public static final int captioning_color_555555 = 0x7f0a0051;

        public static final int captioning_color_5555AA = 0x7f0a0052;

        public static final int captioning_color_5555FF = 0x7f0a0053;

        public static final int captioning_color_55AA00 = 0x7f0a0054;

        public static final int captioning_color_55AA55 = 0x7f0a0055;

        public static final int captioning_color_55AAAA = 0x7f0a0056;

        public static final int captioning_color_55AAFF = 0x7f0a0057;

        public static final int captioning_color_55FF00 = 0x7f0a0058;

        public static final int captioning_color_55FF55 = 0x7f0a0059;

        public static final int captioning_color_55FFAA = 0x7f0a005a;

        public static final int captioning_color_55FFFF = 0x7f0a005b;

        public static final int captioning_color_AA0000 = 0x7f0a005c;

        public static final int captioning_color_AA0055 = 0x7f0a005d;

        public static final int captioning_color_AA00AA = 0x7f0a005e;

        public static final int captioning_color_AA00FF = 0x7f0a005f;

        public static final int captioning_color_AA5500 = 0x7f0a0060;

        public static final int captioning_color_AA5555 = 0x7f0a0061;

        public static final int captioning_color_AA55AA = 0x7f0a0062;

        public static final int captioning_color_AA55FF = 0x7f0a0063;

        public static final int captioning_color_AAAA00 = 0x7f0a0064;

        public static final int captioning_color_AAAA55 = 0x7f0a0065;

        public static final int captioning_color_AAAAAA = 0x7f0a0066;

        public static final int captioning_color_AAAAFF = 0x7f0a0067;

        public static final int captioning_color_AAFF00 = 0x7f0a0068;

        public static final int captioning_color_AAFF55 = 0x7f0a0069;

        public static final int captioning_color_AAFFAA = 0x7f0a006a;

        public static final int captioning_color_AAFFFF = 0x7f0a006b;

        public static final int captioning_color_FF0000 = 0x7f0a003a;

        public static final int captioning_color_FF0055 = 0x7f0a006c;

        public static final int captioning_color_FF00AA = 0x7f0a006d;

        public static final int captioning_color_FF00FF = 0x7f0a003f;

        public static final int captioning_color_FF5500 = 0x7f0a006e;

        public static final int captioning_color_FF5555 = 0x7f0a006f;

        public static final int captioning_color_FF55AA = 0x7f0a0070;

        public static final int captioning_color_FF55FF = 0x7f0a0071;

        public static final int captioning_color_FFAA00 = 0x7f0a0072;

        public static final int captioning_color_FFAA55 = 0x7f0a0073;

        public static final int captioning_color_FFAAAA = 0x7f0a0074;

        public static final int captioning_color_FFAAFF = 0x7f0a0075;

        public static final int captioning_color_FFFF00 = 0x7f0a003b;

        public static final int captioning_color_FFFF55 = 0x7f0a0076;

        public static final int captioning_color_FFFFAA = 0x7f0a0077;

        public static final int captioning_color_FFFFFF = 0x7f0a0038;

        public static final int color_picker_background_color = 0x7f0a0001;

        public static final int color_picker_border_color = 0x7f0a0000;

        public static final int common_action_bar_splitter = 0x7f0a009d;

        public static final int common_signin_btn_dark_text_default = 0x7f0a0094;

        public static final int common_signin_btn_dark_text_disabled = 0x7f0a0096;

        public static final int common_signin_btn_dark_text_focused = 0x7f0a0097;

        public static final int common_signin_btn_dark_text_pressed = 0x7f0a0095;

        public static final int common_signin_btn_default_background = 0x7f0a009c;

        public static final int common_signin_btn_light_text_default = 0x7f0a0098;

        public static final int common_signin_btn_light_text_disabled = 0x7f0a009a;

        public static final int common_signin_btn_light_text_focused = 0x7f0a009b;

        public static final int common_signin_btn_light_text_pressed = 0x7f0a0099;

        public static final int common_signin_btn_text_dark = 0x7f0a009e;

        public static final int common_signin_btn_text_light = 0x7f0a009f;

        public static final int content_breadcrumb_text_color = 0x7f0a0088;

        public static final int content_description_text_color = 0x7f0a0089;

        public static final int content_fragment_default_icon_color = 0x7f0a008a;

        public static final int content_title_text_color = 0x7f0a008b;

        public static final int dialog_activity_background = 0x7f0a008c;

        public static final int dropdown_dark_divider_color = 0x7f0a0003;

        public static final int dropdown_divider_color = 0x7f0a0002;

        public static final int icon_background = 0x7f0a0035;

        public static final int indigo_500 = 0x7f0a0082;

        public static final int lb_action_fragment_background = 0x7f0a007f;

        public static final int lb_action_text_color = 0x7f0a0011;

        public static final int lb_background_protection = 0x7f0a0008;

        public static final int lb_basic_card_bg_color = 0x7f0a001a;

        public static final int lb_basic_card_content_text_color = 0x7f0a001d;

        public static final int lb_basic_card_info_bg_color = 0x7f0a001b;

        public static final int lb_basic_card_title_text_color = 0x7f0a001c;

        public static final int lb_browse_header_color = 0x7f0a0006;

        public static final int lb_browse_title_color = 0x7f0a0005;

        public static final int lb_content_breadcrumb_text_color = 0x7f0a007d;

        public static final int lb_content_description_text_color = 0x7f0a007e;

        public static final int lb_content_title_text_color = 0x7f0a007c;

        public static final int lb_control_button_color = 0x7f0a0020;

        public static final int lb_default_brand_color = 0x7f0a001e;

        public static final int lb_default_search_color = 0x7f0a001f;

        public static final int lb_details_description_body_color = 0x7f0a000c;

        public static final int lb_details_description_color = 0x7f0a000b;

        public static final int lb_details_overview_bg_color = 0x7f0a000a;

        public static final int lb_dialog_activity_background = 0x7f0a007a;

        public static final int lb_dialog_list_item_unselected_text_color = 0x7f0a007b;

        public static final int lb_dialog_selector_color = 0x7f0a0080;

        public static final int lb_error_background_color_opaque = 0x7f0a000d;

        public static final int lb_error_background_color_translucent = 0x7f0a000e;

        public static final int lb_error_message_color_on_opaque = 0x7f0a000f;

        public static final int lb_error_message_color_on_translucent = 0x7f0a0010;

        public static final int lb_grey = 0x7f0a0004;

        public static final int lb_list_item_unselected_text_color = 0x7f0a0007;

        public static final int lb_playback_background_progress_color = 0x7f0a0024;

        public static final int lb_playback_controls_background_dark = 0x7f0a0026;

        public static final int lb_playback_controls_background_light = 0x7f0a0025;

        public static final int lb_playback_controls_time_text_color = 0x7f0a0027;

        public static final int lb_playback_icon_highlight_no_theme = 0x7f0a0022;

        public static final int lb_playback_progress_color_no_theme = 0x7f0a0021;

        public static final int lb_playback_secondary_progress_color = 0x7f0a0023;

        public static final int lb_search_bar_hint = 0x7f0a0014;

        public static final int lb_search_bar_hint_speech_mode = 0x7f0a0015;

        public static final int lb_search_bar_text = 0x7f0a0012;

        public static final int lb_search_bar_text_speech_mode = 0x7f0a0013;

        public static final int lb_speech_orb_not_recording = 0x7f0a0016;

        public static final int lb_speech_orb_not_recording_icon = 0x7f0a0019;

        public static final int lb_speech_orb_not_recording_pulsed = 0x7f0a0017;

        public static final int lb_speech_orb_recording = 0x7f0a0018;

        public static final int lb_tv_white = 0x7f0a0081;

        public static final int lb_view_dim_mask_color = 0x7f0a0009;

        public static final int legacy_app_item_background = 0x7f0a002b;

        public static final int list_item_selected_description_text_color = 0x7f0a008d;

        public static final int list_item_selected_summary_text_color = 0x7f0a0036;

        public static final int list_item_selected_title_text_color = 0x7f0a008e;

        public static final int list_item_unselected_text_color = 0x7f0a008f;

        public static final int normal = 0x7f0a0028;

        public static final int overlay_blended_light_primary = 0x7f0a0078;

        public static final int overlay_blended_light_secondary = 0x7f0a0079;

        public static final int pin_dialog_background = 0x7f0a0083;

        public static final int pin_dialog_text_color = 0x7f0a00a0;

        public static final int pin_dialog_text_color_disabled = 0x7f0a0085;

        public static final int pin_dialog_text_color_enabled = 0x7f0a0084;

        public static final int pin_number_picker_focused_background = 0x7f0a0086;

        public static final int quiet = 0x7f0a002a;

        public static final int selector_color = 0x7f0a0090;

        public static final int settings_background = 0x7f0a002c;

        public static final int storage_apps_usage = 0x7f0a002f;

        public static final int storage_avail = 0x7f0a002e;

        public static final int storage_cache = 0x7f0a0033;

        public static final int storage_dcim = 0x7f0a0031;

        public static final int storage_downloads = 0x7f0a0030;

        public static final int storage_misc = 0x7f0a0034;

        public static final int storage_music = 0x7f0a0032;

        public static final int storage_used = 0x7f0a002d;

        public static final int text_focused_bright = 0x7f0a00a1;

        public static final int toast_notification_background = 0x7f0a0091;

        public static final int toast_notification_text_color = 0x7f0a0092;

        public static final int tv_white = 0x7f0a0093;
    }

    public static final class dimen {

        public static final int account_content_text_bottom_margin = 0x7f0b00fe;

        public static final int account_content_text_top_margin = 0x7f0b00ff;

        public static final int action_fragment_selector_min_height = 0x7f0b0100;

        public static final int action_min_height = 0x7f0b00c7;

        public static final int add_accessory_padding_left = 0x7f0b00c8;

        public static final int alpha_activity_in_bkg_end = 0x7f0b013a;

        public static final int alpha_activity_in_bkg_start = 0x7f0b013b;

        public static final int alpha_activity_out_bkg_end = 0x7f0b013c;

        public static final int alpha_activity_out_bkg_start = 0x7f0b013d;

        public static final int alpha_animiation_max_opacity = 0x7f0b0138;

        public static final int alpha_animiation_min_opacity = 0x7f0b0139;

        public static final int app_icon_list_margin_bottom = 0x7f0b00c0;

        public static final int app_icon_margin_left = 0x7f0b00be;

        public static final int app_icon_margin_right = 0x7f0b00bf;

        public static final int app_icon_size = 0x7f0b00b6;

        public static final int app_icon_size_minus_margin = 0x7f0b00b7;

        public static final int app_info_size = 0x7f0b00b5;

        public static final int app_management_content_select_padding = 0x7f0b00bd;

        public static final int browse_item_bottom_padding = 0x7f0b00d1;

        public static final int browse_item_description_font_size = 0x7f0b00d0;

        public static final int browse_item_description_marginBottom = 0x7f0b00a0;

        public static final int browse_item_height = 0x7f0b009b;

        public static final int browse_item_icon_height = 0x7f0b009d;

        public static final int browse_item_icon_width = 0x7f0b009e;

        public static final int browse_item_text_marginHor = 0x7f0b009f;

        public static final int browse_item_title_font_size = 0x7f0b00cf;

        public static final int browse_item_title_marginBottom = 0x7f0b00a1;

        public static final int browse_item_unfocused_alpha = 0x7f0b00cd;

        public static final int browse_item_unfocused_satuation = 0x7f0b00cc;

        public static final int browse_item_width = 0x7f0b009c;

        public static final int bt_secure_pair_hint_left_margin = 0x7f0b00c9;

        public static final int bt_secure_pair_hint_top_margin = 0x7f0b00ca;

        public static final int color_button_height = 0x7f0b0001;

        public static final int color_picker_gradient_margin = 0x7f0b0000;

        public static final int config_min_scaling_span = 0x7f0b0004;

        public static final int config_min_scaling_touch_major = 0x7f0b0005;

        public static final int content_fragment_badge_icon_height = 0x7f0b0109;

        public static final int content_fragment_badge_icon_width = 0x7f0b0108;

        public static final int content_fragment_breadcrumb_text_size = 0x7f0b0101;

        public static final int content_fragment_caption_text_size = 0x7f0b00b2;

        public static final int content_fragment_default_icon_height = 0x7f0b0102;

        public static final int content_fragment_default_icon_width = 0x7f0b0103;

        public static final int content_fragment_delimiter_padding = 0x7f0b0104;

        public static final int content_fragment_description_text_size = 0x7f0b0105;

        public static final int content_fragment_icon_height = 0x7f0b0107;

        public static final int content_fragment_icon_width = 0x7f0b0106;

        public static final int content_fragment_left_padding = 0x7f0b010a;

        public static final int content_fragment_max_icon_height = 0x7f0b010b;

        public static final int content_fragment_text_padding = 0x7f0b00b3;

        public static final int content_fragment_text_size = 0x7f0b00b4;

        public static final int content_fragment_title_text_bottom_padding = 0x7f0b010c;

        public static final int content_fragment_title_text_size = 0x7f0b010d;

        public static final int content_fragment_title_text_top_padding = 0x7f0b010e;

        public static final int device_storage_usage_indicator_height = 0x7f0b00c6;

        public static final int device_storage_usage_indicator_width = 0x7f0b00c5;

        public static final int dropdown_item_divider_height = 0x7f0b0003;

        public static final int dropdown_item_height = 0x7f0b0002;

        public static final int edit_text_width_default = 0x7f0b010f;

        public static final int edit_text_width_small = 0x7f0b0110;

        public static final int icon_padding = 0x7f0b009a;

        public static final int indeterminate_bottom_padding = 0x7f0b0111;

        public static final int lb_action_1_line_height = 0x7f0b0040;

        public static final int lb_action_2_lines_height = 0x7f0b0041;

        public static final int lb_action_button_corner_radius = 0x7f0b0047;

        public static final int lb_action_fragment_selector_min_height = 0x7f0b00d2;

        public static final int lb_action_icon_margin = 0x7f0b0045;

        public static final int lb_action_padding_horizontal = 0x7f0b0042;

        public static final int lb_action_section_width = 0x7f0b00dc;

        public static final int lb_action_text_size = 0x7f0b0046;

        public static final int lb_action_text_width = 0x7f0b00e8;

        public static final int lb_action_text_width_no_icon = 0x7f0b00e9;

        public static final int lb_action_with_icon_padding_left = 0x7f0b0043;

        public static final int lb_action_with_icon_padding_right = 0x7f0b0044;

        public static final int lb_basic_card_content_text_size = 0x7f0b0084;

        public static final int lb_basic_card_info_badge_size = 0x7f0b0085;

        public static final int lb_basic_card_info_height = 0x7f0b0080;

        public static final int lb_basic_card_info_padding = 0x7f0b0081;

        public static final int lb_basic_card_info_text_margin = 0x7f0b0082;

        public static final int lb_basic_card_main_height = 0x7f0b007f;

        public static final int lb_basic_card_main_width = 0x7f0b007e;

        public static final int lb_basic_card_title_text_size = 0x7f0b0083;

        public static final int lb_browse_expanded_row_no_hovercard_bottom_padding = 0x7f0b0025;

        public static final int lb_browse_expanded_selected_row_top_padding = 0x7f0b0024;

        public static final int lb_browse_header_fading_length = 0x7f0b001a;

        public static final int lb_browse_header_height = 0x7f0b0019;

        public static final int lb_browse_header_padding_right = 0x7f0b001b;

        public static final int lb_browse_header_select_duration = 0x7f0b001c;

        public static final int lb_browse_header_select_scale = 0x7f0b001d;

        public static final int lb_browse_header_text_size = 0x7f0b0018;

        public static final int lb_browse_headers_vertical_margin = 0x7f0b0017;

        public static final int lb_browse_headers_width = 0x7f0b0016;

        public static final int lb_browse_headers_z = 0x7f0b008d;

        public static final int lb_browse_item_horizontal_margin = 0x7f0b0021;

        public static final int lb_browse_item_vertical_margin = 0x7f0b0022;

        public static final int lb_browse_padding_bottom = 0x7f0b000b;

        public static final int lb_browse_padding_left = 0x7f0b0008;

        public static final int lb_browse_padding_right = 0x7f0b000a;

        public static final int lb_browse_padding_top = 0x7f0b0009;

        public static final int lb_browse_row_hovercard_description_font_size = 0x7f0b0020;

        public static final int lb_browse_row_hovercard_max_width = 0x7f0b001e;

        public static final int lb_browse_row_hovercard_title_font_size = 0x7f0b001f;

        public static final int lb_browse_rows_fading_edge = 0x7f0b000e;

        public static final int lb_browse_rows_margin_start = 0x7f0b000c;

        public static final int lb_browse_rows_margin_top = 0x7f0b000d;

        public static final int lb_browse_selected_row_top_padding = 0x7f0b0023;

        public static final int lb_browse_title_height = 0x7f0b0010;

        public static final int lb_browse_title_icon_height = 0x7f0b0011;

        public static final int lb_browse_title_icon_margin_right = 0x7f0b0013;

        public static final int lb_browse_title_icon_width = 0x7f0b0012;

        public static final int lb_browse_title_text_size = 0x7f0b0014;

        public static final int lb_browse_title_text_width = 0x7f0b0015;

        public static final int lb_content_fragment_breadcrumb_text_size = 0x7f0b00da;

        public static final int lb_content_fragment_delimiter_padding = 0x7f0b00e3;

        public static final int lb_content_fragment_description_text_size = 0x7f0b00db;

        public static final int lb_content_fragment_icon_width = 0x7f0b00e7;

        public static final int lb_content_fragment_left_padding = 0x7f0b00e2;

        public static final int lb_content_fragment_max_icon_height = 0x7f0b00e4;

        public static final int lb_content_fragment_title_text_bottom_padding = 0x7f0b00e0;

        public static final int lb_content_fragment_title_text_size = 0x7f0b00e6;

        public static final int lb_content_fragment_title_text_top_padding = 0x7f0b00e5;

        public static final int lb_content_section_width = 0x7f0b00e1;

        public static final int lb_control_button_diameter = 0x7f0b005a;

        public static final int lb_control_button_height = 0x7f0b005b;

        public static final int lb_control_button_secondary_diameter = 0x7f0b005c;

        public static final int lb_control_button_secondary_height = 0x7f0b005d;

        public static final int lb_control_icon_height = 0x7f0b005f;

        public static final int lb_control_icon_width = 0x7f0b005e;

        public static final int lb_details_description_body_line_spacing = 0x7f0b003c;

        public static final int lb_details_description_body_text_size = 0x7f0b003a;

        public static final int lb_details_description_subtitle_text_size = 0x7f0b0039;

        public static final int lb_details_description_title_baseline = 0x7f0b003d;

        public static final int lb_details_description_title_line_spacing = 0x7f0b003b;

        public static final int lb_details_description_title_text_size = 0x7f0b0038;

        public static final int lb_details_description_under_subtitle_baseline_margin = 0x7f0b003f;

        public static final int lb_details_description_under_title_baseline_margin = 0x7f0b003e;

        public static final int lb_details_overview_action_items_margin = 0x7f0b0031;

        public static final int lb_details_overview_action_select_duration = 0x7f0b0032;

        public static final int lb_details_overview_actions_fade_size = 0x7f0b0036;

        public static final int lb_details_overview_actions_height = 0x7f0b0035;

        public static final int lb_details_overview_actions_padding_left = 0x7f0b0033;

        public static final int lb_details_overview_actions_padding_right = 0x7f0b0034;

        public static final int lb_details_overview_description_margin_bottom = 0x7f0b002e;

        public static final int lb_details_overview_description_margin_left = 0x7f0b002c;

        public static final int lb_details_overview_description_margin_right = 0x7f0b002d;

        public static final int lb_details_overview_description_margin_top = 0x7f0b002b;

        public static final int lb_details_overview_height_large = 0x7f0b0026;

        public static final int lb_details_overview_height_small = 0x7f0b0027;

        public static final int lb_details_overview_image_margin_horizontal = 0x7f0b002f;

        public static final int lb_details_overview_image_margin_vertical = 0x7f0b0030;

        public static final int lb_details_overview_margin_bottom = 0x7f0b002a;

        public static final int lb_details_overview_margin_left = 0x7f0b0028;

        public static final int lb_details_overview_margin_right = 0x7f0b0029;

        public static final int lb_details_overview_z = 0x7f0b008b;

        public static final int lb_details_rows_align_top = 0x7f0b0037;

        public static final int lb_dialog_list_item_checkmark_diameter = 0x7f0b00d7;

        public static final int lb_dialog_list_item_delimiter_padding = 0x7f0b00d8;

        public static final int lb_dialog_list_item_description_font_size = 0x7f0b00df;

        public static final int lb_dialog_list_item_icon_height = 0x7f0b00de;

        public static final int lb_dialog_list_item_icon_width = 0x7f0b00dd;

        public static final int lb_dialog_list_item_left_padding = 0x7f0b00d5;

        public static final int lb_dialog_list_item_min_height = 0x7f0b00d3;

        public static final int lb_dialog_list_item_right_padding = 0x7f0b00d6;

        public static final int lb_dialog_list_item_title_font_size = 0x7f0b00d9;

        public static final int lb_dialog_list_item_vertical_padding = 0x7f0b00d4;

        public static final int lb_error_image_max_height = 0x7f0b0060;

        public static final int lb_error_message_max_width = 0x7f0b0061;

        public static final int lb_error_message_text_size = 0x7f0b0062;

        public static final int lb_error_under_image_baseline_margin = 0x7f0b0063;

        public static final int lb_error_under_message_baseline_margin = 0x7f0b0064;

        public static final int lb_list_row_height = 0x7f0b0007;

        public static final int lb_material_shadow_details_z = 0x7f0b0088;

        public static final int lb_material_shadow_focused_z = 0x7f0b0087;

        public static final int lb_material_shadow_normal_z = 0x7f0b0086;

        public static final int lb_playback_controls_align_bottom = 0x7f0b0048;

        public static final int lb_playback_controls_card_height = 0x7f0b004c;

        public static final int lb_playback_controls_child_margin_bigger = 0x7f0b0058;

        public static final int lb_playback_controls_child_margin_biggest = 0x7f0b0059;

        public static final int lb_playback_controls_child_margin_default = 0x7f0b0057;

        public static final int lb_playback_controls_margin_bottom = 0x7f0b004f;

        public static final int lb_playback_controls_margin_left = 0x7f0b004d;

        public static final int lb_playback_controls_margin_right = 0x7f0b004e;

        public static final int lb_playback_controls_padding_bottom = 0x7f0b0049;

        public static final int lb_playback_controls_time_text_size = 0x7f0b0053;

        public static final int lb_playback_controls_z = 0x7f0b008c;

        public static final int lb_playback_current_time_margin_start = 0x7f0b0054;

        public static final int lb_playback_description_margin_end = 0x7f0b0052;

        public static final int lb_playback_description_margin_start = 0x7f0b0051;

        public static final int lb_playback_description_margin_top = 0x7f0b0050;

        public static final int lb_playback_major_fade_translate_y = 0x7f0b004a;

        public static final int lb_playback_minor_fade_translate_y = 0x7f0b004b;

        public static final int lb_playback_time_padding_top = 0x7f0b0056;

        public static final int lb_playback_total_time_margin_end = 0x7f0b0055;

        public static final int lb_rounded_rect_corner_radius = 0x7f0b008e;

        public static final int lb_search_bar_edit_text_margin_left = 0x7f0b0073;

        public static final int lb_search_bar_height = 0x7f0b0065;

        public static final int lb_search_bar_hint_margin_left = 0x7f0b0074;

        public static final int lb_search_bar_icon_height = 0x7f0b0070;

        public static final int lb_search_bar_icon_margin_left = 0x7f0b0072;

        public static final int lb_search_bar_icon_width = 0x7f0b0071;

        public static final int lb_search_bar_inner_margin_bottom = 0x7f0b006f;

        public static final int lb_search_bar_inner_margin_top = 0x7f0b006e;

        public static final int lb_search_bar_items_height = 0x7f0b006c;

        public static final int lb_search_bar_items_layout_margin_top = 0x7f0b006a;

        public static final int lb_search_bar_items_margin_left = 0x7f0b006d;

        public static final int lb_search_bar_items_width = 0x7f0b006b;

        public static final int lb_search_bar_padding_left = 0x7f0b0066;

        public static final int lb_search_bar_padding_top = 0x7f0b0067;

        public static final int lb_search_bar_speech_orb_margin_left = 0x7f0b007d;

        public static final int lb_search_bar_speech_orb_size = 0x7f0b007c;

        public static final int lb_search_bar_text_size = 0x7f0b0068;

        public static final int lb_search_bar_unfocused_text_size = 0x7f0b0069;

        public static final int lb_search_browse_row_padding_left = 0x7f0b0076;

        public static final int lb_search_browse_rows_align_top = 0x7f0b0075;

        public static final int lb_search_orb_focused_z = 0x7f0b008a;

        public static final int lb_search_orb_margin_bottom = 0x7f0b0079;

        public static final int lb_search_orb_margin_left = 0x7f0b007a;

        public static final int lb_search_orb_margin_right = 0x7f0b007b;

        public static final int lb_search_orb_margin_top = 0x7f0b0078;

        public static final int lb_search_orb_size = 0x7f0b0077;

        public static final int lb_search_orb_unfocused_z = 0x7f0b0089;

        public static final int lb_vertical_grid_padding_bottom = 0x7f0b000f;

        public static final int legacy_app_item_unfocused_alpha = 0x7f0b00ce;

        public static final int link_preview_overlay_radius = 0x7f0b0006;

        public static final int list_header_height = 0x7f0b00cb;

        public static final int list_item_badge_icon_height = 0x7f0b0112;

        public static final int list_item_badge_icon_margin_left = 0x7f0b0113;

        public static final int list_item_badge_icon_width = 0x7f0b0114;

        public static final int list_item_checkmark_diameter = 0x7f0b0115;

        public static final int list_item_delimiter_padding = 0x7f0b0116;

        public static final int list_item_description_font_size = 0x7f0b0117;

        public static final int list_item_disabled_chevron_background_alpha = 0x7f0b0092;

        public static final int list_item_disabled_description_text_alpha = 0x7f0b0093;

        public static final int list_item_disabled_title_text_alpha = 0x7f0b0094;

        public static final int list_item_height = 0x7f0b0118;

        public static final int list_item_icon_big_height = 0x7f0b0119;

        public static final int list_item_icon_big_margin_right = 0x7f0b011a;

        public static final int list_item_icon_big_width = 0x7f0b011b;

        public static final int list_item_icon_height = 0x7f0b011c;

        public static final int list_item_icon_size = 0x7f0b011d;

        public static final int list_item_icon_small_height = 0x7f0b011e;

        public static final int list_item_icon_small_width = 0x7f0b011f;

        public static final int list_item_icon_width = 0x7f0b0120;

        public static final int list_item_left_padding = 0x7f0b0121;

        public static final int list_item_min_height = 0x7f0b0122;

        public static final int list_item_right_padding = 0x7f0b0123;

        public static final int list_item_selected_chevron_background_alpha = 0x7f0b0095;

        public static final int list_item_selected_description_text_alpha = 0x7f0b008f;

        public static final int list_item_selected_title_text_alpha = 0x7f0b0090;

        public static final int list_item_timestamp_font_size = 0x7f0b0124;

        public static final int list_item_title_font_size = 0x7f0b0125;

        public static final int list_item_unselected_description_text_alpha = 0x7f0b0096;

        public static final int list_item_unselected_text_alpha = 0x7f0b0091;

        public static final int list_item_vertical_padding = 0x7f0b0126;

        public static final int network_list_height = 0x7f0b00c1;

        public static final int network_list_margin = 0x7f0b00c3;

        public static final int network_list_width = 0x7f0b00c2;

        public static final int pad_left_unsafe_action = 0x7f0b0127;

        public static final int pad_left_unsafe_description = 0x7f0b0128;

        public static final int pad_right_unsafe_action = 0x7f0b0129;

        public static final int pad_top_unsafe_progress = 0x7f0b012a;

        public static final int padding_remote_enable_list = 0x7f0b00ac;

        public static final int padding_wifi_network_list = 0x7f0b00aa;

        public static final int picker_column_height = 0x7f0b012b;

        public static final int picker_column_horizontal_padding = 0x7f0b012c;

        public static final int picker_item_height = 0x7f0b012d;

        public static final int picker_item_invisible_column_item_alpha = 0x7f0b0097;

        public static final int picker_item_separator_alpha = 0x7f0b0098;

        public static final int picker_item_visible_column_item_alpha = 0x7f0b0099;

        public static final int picker_left_padding = 0x7f0b012e;

        public static final int picker_separator_horizontal_padding = 0x7f0b012f;

        public static final int pin_dialog_bottom_padding = 0x7f0b00f2;

        public static final int pin_dialog_elevation = 0x7f0b00f4;

        public static final int pin_dialog_height = 0x7f0b00f0;

        public static final int pin_dialog_horizontal_padding = 0x7f0b00f1;

        public static final int pin_dialog_pin_number_spacing = 0x7f0b00f8;

        public static final int pin_dialog_pin_numbers_height = 0x7f0b00fb;

        public static final int pin_dialog_pin_numbers_horizontal_padding = 0x7f0b00f9;

        public static final int pin_dialog_pin_numbers_width = 0x7f0b00fa;

        public static final int pin_dialog_title_bottom_margin = 0x7f0b00f7;

        public static final int pin_dialog_title_height = 0x7f0b00f6;

        public static final int pin_dialog_title_text_size = 0x7f0b00fc;

        public static final int pin_dialog_title_width = 0x7f0b00f5;

        public static final int pin_dialog_top_padding = 0x7f0b00f3;

        public static final int pin_dialog_width = 0x7f0b00ef;

        public static final int pin_dialog_wrong_pin_text_size = 0x7f0b00fd;

        public static final int pin_number_picker_height = 0x7f0b00ee;

        public static final int pin_number_picker_text_size = 0x7f0b00ea;

        public static final int pin_number_picker_text_view_height = 0x7f0b00ec;

        public static final int pin_number_picker_text_view_width = 0x7f0b00eb;

        public static final int pin_number_picker_width = 0x7f0b00ed;

        public static final int progress_bar_horizontal_padding = 0x7f0b00af;

        public static final int progress_bar_horizontal_width = 0x7f0b00b1;

        public static final int progress_bar_vertical_padding = 0x7f0b00b0;

        public static final int remote_settings_pane_padding = 0x7f0b00ae;

        public static final int settings_list_app_contents_padding = 0x7f0b00ba;

        public static final int settings_list_app_padding = 0x7f0b00b9;

        public static final int settings_list_fade_length = 0x7f0b00bc;

        public static final int settings_list_padding_vertical = 0x7f0b00bb;

        public static final int settings_list_text_padding_vertical = 0x7f0b00b8;

        public static final int setup_activity_overscan_margin = 0x7f0b0130;

        public static final int setup_scroll_list_top_padding = 0x7f0b0131;

        public static final int setup_title_height = 0x7f0b0132;

        public static final int storage_bar_min_tick_width = 0x7f0b00c4;

        public static final int text_padding_vertical = 0x7f0b00ad;

        public static final int text_size_description = 0x7f0b00a4;

        public static final int text_size_heading = 0x7f0b00a2;

        public static final int text_size_heading2 = 0x7f0b00a3;

        public static final int text_size_hint = 0x7f0b00a5;

        public static final int text_size_scroll_list_focused = 0x7f0b00a7;

        public static final int text_size_scroll_list_header_focused = 0x7f0b00a8;

        public static final int text_size_scroll_list_unfocused = 0x7f0b00a6;

        public static final int tos_webview_padding_with_progress_bar = 0x7f0b0134;

        public static final int tos_webview_padding_without_progress_bar = 0x7f0b0133;

        public static final int width_action = 0x7f0b0135;

        public static final int width_description = 0x7f0b0136;

        public static final int width_remote_enable_list = 0x7f0b00ab;

        public static final int width_setup_max = 0x7f0b0137;

        public static final int width_wifi_network_list = 0x7f0b00a9;
    }

    public static final class drawable {

        public static final int actionbar_compat_item = 0x7f020000;

        public static final int actionbar_compat_item_focused = 0x7f020001;

        public static final int actionbar_compat_item_pressed = 0x7f020002;

        public static final int arrow_next = 0x7f020003;

        public static final int art_frame_shadow = 0x7f020004;

        public static final int btnstart = 0x7f020115;

        public static final int btnstop = 0x7f020116;

        public static final int bubble = 0x7f020005;

        public static final int bubble_arrow_up = 0x7f020006;

        public static final int button_start = 0x7f020117;

        public static final int button_stop = 0x7f020118;

        public static final int caption_background = 0x7f020007;

        public static final int clickable_item_bg = 0x7f020008;

        public static final int color_button_background = 0x7f020009;

        public static final int color_picker_advanced_select_handle = 0x7f02000a;

        public static final int color_picker_border = 0x7f02000b;

        public static final int common_signin_btn_icon_dark = 0x7f02000c;

        public static final int common_signin_btn_icon_disabled_dark = 0x7f02000d;

        public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f02000e;

        public static final int common_signin_btn_icon_disabled_focus_light = 0x7f02000f;

        public static final int common_signin_btn_icon_disabled_light = 0x7f020010;

        public static final int common_signin_btn_icon_focus_dark = 0x7f020011;

        public static final int common_signin_btn_icon_focus_light = 0x7f020012;

        public static final int common_signin_btn_icon_light = 0x7f020013;

        public static final int common_signin_btn_icon_normal_dark = 0x7f020014;

        public static final int common_signin_btn_icon_normal_light = 0x7f020015;

        public static final int common_signin_btn_icon_pressed_dark = 0x7f020016;

        public static final int common_signin_btn_icon_pressed_light = 0x7f020017;

        public static final int common_signin_btn_text_dark = 0x7f020018;

        public static final int common_signin_btn_text_disabled_dark = 0x7f020019;

        public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02001a;

        public static final int common_signin_btn_text_disabled_focus_light = 0x7f02001b;

        public static final int common_signin_btn_text_disabled_light = 0x7f02001c;

        public static final int common_signin_btn_text_focus_dark = 0x7f02001d;

        public static final int common_signin_btn_text_focus_light = 0x7f02001e;

        public static final int common_signin_btn_text_light = 0x7f02001f;

        public static final int common_signin_btn_text_normal_dark = 0x7f020020;

        public static final int common_signin_btn_text_normal_light = 0x7f020021;

        public static final int common_signin_btn_text_pressed_dark = 0x7f020022;

        public static final int common_signin_btn_text_pressed_light = 0x7f020023;

        public static final int content_fragment_default_icon = 0x7f020024;

        public static final int default_contact_picture = 0x7f020025;

        public static final int dropdown_popup_background = 0x7f020026;

        public static final int dropdown_popup_background_down = 0x7f020027;

        public static final int dropdown_popup_background_up = 0x7f020028;

        public static final int ellipsis_light_00 = 0x7f020029;

        public static final int ellipsis_light_01 = 0x7f02002a;

        public static final int ellipsis_light_02 = 0x7f02002b;

        public static final int ellipsis_light_03 = 0x7f02002c;

        public static final int ellipsis_light_04 = 0x7f02002d;

        public static final int ellipsis_light_05 = 0x7f02002e;

        public static final int ellipsis_light_06 = 0x7f02002f;

        public static final int ellipsis_light_07 = 0x7f020030;

        public static final int ellipsis_light_08 = 0x7f020031;

        public static final int ellipsis_light_09 = 0x7f020032;

        public static final int ellipsis_light_10 = 0x7f020033;

        public static final int ellipsis_light_11 = 0x7f020034;

        public static final int ellipsis_light_12 = 0x7f020035;

        public static final int ellipsis_light_13 = 0x7f020036;

        public static final int ellipsis_light_14 = 0x7f020037;

        public static final int ellipsis_light_15 = 0x7f020038;

        public static final int ellipsis_light_16 = 0x7f020039;

        public static final int ellipsis_light_17 = 0x7f02003a;

        public static final int ellipsis_light_18 = 0x7f02003b;

        public static final int ellipsis_light_19 = 0x7f02003c;

        public static final int ellipsis_light_20 = 0x7f02003d;

        public static final int ellipsis_light_21 = 0x7f02003e;

        public static final int ellipsis_light_22 = 0x7f02003f;

        public static final int ellipsis_light_23 = 0x7f020040;

        public static final int ellipsis_light_24 = 0x7f020041;

        public static final int ellipsis_light_25 = 0x7f020042;

        public static final int ellipsis_light_26 = 0x7f020043;

        public static final int ellipsis_light_27 = 0x7f020044;

        public static final int ellipsis_light_28 = 0x7f020045;

        public static final int ellipsis_light_29 = 0x7f020046;

        public static final int ellipsis_light_30 = 0x7f020047;

        public static final int ellipsis_light_31 = 0x7f020048;

        public static final int ellipsis_light_32 = 0x7f020049;

        public static final int ellipsis_light_33 = 0x7f02004a;

        public static final int ellipsis_light_34 = 0x7f02004b;

        public static final int ellipsis_light_35 = 0x7f02004c;

        public static final int ellipsis_light_36 = 0x7f02004d;

        public static final int ellipsis_light_37 = 0x7f02004e;

        public static final int ellipsis_light_38 = 0x7f02004f;

        public static final int ellipsis_light_39 = 0x7f020050;

        public static final int ellipsis_light_40 = 0x7f020051;

        public static final int ellipsis_light_41 = 0x7f020052;

        public static final int ellipsis_light_42 = 0x7f020053;

        public static final int ellipsis_light_43 = 0x7f020054;

        public static final int ellipsis_light_44 = 0x7f020055;

        public static final int ellipsis_light_45 = 0x7f020056;

        public static final int ellipsis_light_46 = 0x7f020057;

        public static final int ellipsis_light_47 = 0x7f020058;

        public static final int ellipsis_light_48 = 0x7f020059;

        public static final int ic_ab = 0x7f020119;

        public static final int ic_about = 0x7f02011a;

        public static final int ic_avatar_default = 0x7f02005a;

        public static final int ic_boot = 0x7f02011b;

        public static final int ic_browse_search = 0x7f02005b;

        public static final int ic_custom_services = 0x7f02011c;

        public static final int ic_displayname = 0x7f02011d;

        public static final int ic_launcher_banner_settings = 0x7f02005c;

        public static final int ic_launcher_settings = 0x7f02005d;

        public static final int ic_list_chevron = 0x7f02005e;

        public static final int ic_menu_add = 0x7f02005f;

        public static final int ic_menu_search_holo_light = 0x7f020060;

        public static final int ic_menu_share_holo_light = 0x7f020061;

        public static final int ic_notification_launcher_icon = 0x7f020062;

        public static final int ic_person_white = 0x7f020063;

        public static final int ic_plusone_medium_off_client = 0x7f020064;

        public static final int ic_plusone_small_off_client = 0x7f020065;

        public static final int ic_plusone_standard_off_client = 0x7f020066;

        public static final int ic_plusone_tall_off_client = 0x7f020067;

        public static final int ic_qs_bluetooth_not_connected = 0x7f020068;

        public static final int ic_qs_bluetooth_off = 0x7f020069;

        public static final int ic_reload = 0x7f02011e;

        public static final int ic_search = 0x7f02011f;

        public static final int ic_service = 0x7f020120;

        public static final int ic_settings_about = 0x7f02006a;

        public static final int ic_settings_accessibility = 0x7f02006b;

        public static final int ic_settings_add = 0x7f02006c;

        public static final int ic_settings_addaccount = 0x7f02006d;

        public static final int ic_settings_app_icon = 0x7f02006e;

        public static final int ic_settings_apps = 0x7f02006f;

        public static final int ic_settings_backuprestore = 0x7f020070;

        public static final int ic_settings_bluetooth = 0x7f020071;

        public static final int ic_settings_bt_cellphone = 0x7f020072;

        public static final int ic_settings_bt_keyboard_hid = 0x7f020073;

        public static final int ic_settings_bt_misc_hid = 0x7f020074;

        public static final int ic_settings_bt_pointing_hid = 0x7f020075;

        public static final int ic_settings_camera = 0x7f020076;

        public static final int ic_settings_cast = 0x7f020077;

        public static final int ic_settings_computer = 0x7f020078;

        public static final int ic_settings_connection_status = 0x7f020079;

        public static final int ic_settings_datetime = 0x7f02007a;

        public static final int ic_settings_daydream = 0x7f02007b;

        public static final int ic_settings_developeroptions = 0x7f02007c;

        public static final int ic_settings_display = 0x7f02007d;

        public static final int ic_settings_dock = 0x7f02007e;

        public static final int ic_settings_ethernet = 0x7f02007f;

        public static final int ic_settings_ethernet_active = 0x7f020080;

        public static final int ic_settings_ethernet_active_launcher = 0x7f020081;

        public static final int ic_settings_gamepad = 0x7f020082;

        public static final int ic_settings_googleplus = 0x7f020083;

        public static final int ic_settings_headphones = 0x7f020084;

        public static final int ic_settings_headset = 0x7f020085;

        public static final int ic_settings_inputs = 0x7f020086;

        public static final int ic_settings_keyboard = 0x7f020087;

        public static final int ic_settings_language = 0x7f020088;

        public static final int ic_settings_launcher_icon = 0x7f020089;

        public static final int ic_settings_location = 0x7f02008a;

        public static final int ic_settings_mouse = 0x7f02008b;

        public static final int ic_settings_notification = 0x7f02008c;

        public static final int ic_settings_now_events = 0x7f02008d;

        public static final int ic_settings_now_generic = 0x7f02008e;

        public static final int ic_settings_now_movies = 0x7f02008f;

        public static final int ic_settings_now_sports = 0x7f020090;

        public static final int ic_settings_now_stock = 0x7f020091;

        public static final int ic_settings_now_weather = 0x7f020092;

        public static final int ic_settings_overscan = 0x7f020093;

        public static final int ic_settings_phone = 0x7f020094;

        public static final int ic_settings_remote = 0x7f020095;

        public static final int ic_settings_remove = 0x7f020096;

        public static final int ic_settings_request = 0x7f020097;

        public static final int ic_settings_restricted_profile = 0x7f020098;

        public static final int ic_settings_search = 0x7f020099;

        public static final int ic_settings_security = 0x7f02009a;

        public static final int ic_settings_sound_off = 0x7f02009b;

        public static final int ic_settings_sound_on = 0x7f02009c;

        public static final int ic_settings_sync = 0x7f02009d;

        public static final int ic_settings_sync_error = 0x7f02009e;

        public static final int ic_settings_systemupdate = 0x7f02009f;

        public static final int ic_settings_texttospeach = 0x7f0200a0;

        public static final int ic_settings_widi = 0x7f0200a1;

        public static final int ic_setup_bubble_down = 0x7f0200a2;

        public static final int ic_setup_bubble_left = 0x7f0200a3;

        public static final int ic_setup_bubble_right = 0x7f0200a4;

        public static final int ic_setup_input = 0x7f0200a5;

        public static final int ic_setup_power = 0x7f0200a6;

        public static final int ic_setup_volume = 0x7f0200a7;

        public static final int ic_start = 0x7f020121;

        public static final int ic_stop = 0x7f020122;

        public static final int ic_wps = 0x7f0200a8;

        public static final int indeterminate_progress = 0x7f0200a9;

        public static final int item_background = 0x7f0200aa;

        public static final int lb_action_bg = 0x7f0200ab;

        public static final int lb_action_bg_focused = 0x7f0200ac;

        public static final int lb_background = 0x7f0200ad;

        public static final int lb_card_foreground = 0x7f0200ae;

        public static final int lb_card_shadow_focused = 0x7f0200af;

        public static final int lb_card_shadow_normal = 0x7f0200b0;

        public static final int lb_control_button_primary = 0x7f0200b1;

        public static final int lb_control_button_secondary = 0x7f0200b2;

        public static final int lb_dialog_list_item_checkmark = 0x7f0200b3;

        public static final int lb_headers_right_fading = 0x7f0200b4;

        public static final int lb_ic_actions_right_arrow = 0x7f0200b5;

        public static final int lb_ic_card_info_text_fade = 0x7f0200b6;

        public static final int lb_ic_cc = 0x7f0200b7;

        public static final int lb_ic_fast_forward = 0x7f0200b8;

        public static final int lb_ic_fast_rewind = 0x7f0200b9;

        public static final int lb_ic_hq = 0x7f0200ba;

        public static final int lb_ic_in_app_search = 0x7f0200bb;

        public static final int lb_ic_list_chevron = 0x7f0200bc;

        public static final int lb_ic_loop = 0x7f0200bd;

        public static final int lb_ic_loop_one = 0x7f0200be;

        public static final int lb_ic_more = 0x7f0200bf;

        public static final int lb_ic_pause = 0x7f0200c0;

        public static final int lb_ic_play = 0x7f0200c1;

        public static final int lb_ic_playback_loop = 0x7f0200c2;

        public static final int lb_ic_replay = 0x7f0200c3;

        public static final int lb_ic_sad_cloud = 0x7f0200c4;

        public static final int lb_ic_search_mic = 0x7f0200c5;

        public static final int lb_ic_search_mic_out = 0x7f0200c6;

        public static final int lb_ic_shuffle = 0x7f0200c7;

        public static final int lb_ic_skip_next = 0x7f0200c8;

        public static final int lb_ic_skip_previous = 0x7f0200c9;

        public static final int lb_ic_stop = 0x7f0200ca;

        public static final int lb_ic_thumb_down = 0x7f0200cb;

        public static final int lb_ic_thumb_down_outline = 0x7f0200cc;

        public static final int lb_ic_thumb_up = 0x7f0200cd;

        public static final int lb_ic_thumb_up_outline = 0x7f0200ce;

        public static final int lb_in_app_search_bg = 0x7f0200cf;

        public static final int lb_in_app_search_shadow_focused = 0x7f0200d0;

        public static final int lb_in_app_search_shadow_normal = 0x7f0200d1;

        public static final int lb_playback_progress_bar = 0x7f0200d2;

        public static final int lb_rounded_rect_bg = 0x7f0200d3;

        public static final int lb_search_orb = 0x7f0200d4;

        public static final int lb_speech_orb = 0x7f0200d5;

        public static final int legacy_app_item_background = 0x7f0200d6;

        public static final int list_item_checkmark = 0x7f0200d7;

        public static final int livewallpaper_placeholder = 0x7f0200d8;

        public static final int navigation_next_item = 0x7f0200d9;

        public static final int navigation_next_item_unfocused = 0x7f0200da;

        public static final int network_item = 0x7f020114;

        public static final int network_item_focus = 0x7f020113;

        public static final int ondemand_overlay = 0x7f0200db;

        public static final int pageinfo_warning_major = 0x7f0200dc;

        public static final int pin_dialog_background = 0x7f0200dd;

        public static final int pin_number_picker_focused_background = 0x7f0200de;

        public static final int powered_by_google_dark = 0x7f0200df;

        public static final int powered_by_google_light = 0x7f0200e0;

        public static final int settings_background = 0x7f0200e1;

        public static final int settings_default_icon = 0x7f0200e2;

        public static final int settings_item_bg_disabled = 0x7f020112;

        public static final int settings_item_bg_normal = 0x7f020110;

        public static final int settings_item_bg_pressed = 0x7f020111;

        public static final int stat_sys_adb = 0x7f0200e3;

        public static final int verify_checkmark = 0x7f020123;

        public static final int volume_01 = 0x7f0200e4;

        public static final int volume_02 = 0x7f0200e5;

        public static final int volume_03 = 0x7f0200e6;

        public static final int volume_04 = 0x7f0200e7;

        public static final int volume_05 = 0x7f0200e8;

        public static final int volume_06 = 0x7f0200e9;

        public static final int volume_07 = 0x7f0200ea;

        public static final int volume_08 = 0x7f0200eb;

        public static final int volume_09 = 0x7f0200ec;

        public static final int volume_10 = 0x7f0200ed;

        public static final int volume_11 = 0x7f0200ee;

        public static final int volume_12 = 0x7f0200ef;

        public static final int volume_13 = 0x7f0200f0;

        public static final int volume_14 = 0x7f0200f1;

        public static final int volume_15 = 0x7f0200f2;

        public static final int volume_16 = 0x7f0200f3;

        public static final int volume_17 = 0x7f0200f4;

        public static final int volume_18 = 0x7f0200f5;

        public static final int volume_19 = 0x7f0200f6;

        public static final int volume_20 = 0x7f0200f7;

        public static final int volume_21 = 0x7f0200f8;

        public static final int volume_22 = 0x7f0200f9;

        public static final int volume_23 = 0x7f0200fa;

        public static final int volume_24 = 0x7f0200fb;

        public static final int volume_25 = 0x7f0200fc;

        public static final int volume_26 = 0x7f0200fd;

        public static final int volume_27 = 0x7f0200fe;

        public static final int volume_28 = 0x7f0200ff;

        public static final int volume_29 = 0x7f020100;

        public static final int volume_30 = 0x7f020101;

        public static final int volume_mute_01 = 0x7f020102;

        public static final int volume_mute_02 = 0x7f020103;

        public static final int volume_mute_03 = 0x7f020104;

        public static final int volume_mute_04 = 0x7f020105;

        public static final int volume_mute_05 = 0x7f020106;

        public static final int volume_mute_06 = 0x7f020107;

        public static final int volume_mute_07 = 0x7f020108;

        public static final int volume_mute_08 = 0x7f020109;

        public static final int volume_mute_09 = 0x7f02010a;

        public static final int volume_mute_10 = 0x7f02010b;

        public static final int volume_mute_11 = 0x7f02010c;

        public static final int volume_mute_12 = 0x7f02010d;

        public static final int volume_mute_13 = 0x7f02010e;

        public static final int volume_mute_14 = 0x7f02010f;
    }

    public static final class fraction {

        public static final int lb_browse_header_unselect_alpha = 0x7f0f0001;

        public static final int lb_browse_rows_scale = 0x7f0f0000;

        public static final int lb_focus_zoom_factor_large = 0x7f0f0004;

        public static final int lb_focus_zoom_factor_medium = 0x7f0f0003;

        public static final int lb_focus_zoom_factor_small = 0x7f0f0002;

        public static final int lb_search_bar_speech_orb_max_level_zoom = 0x7f0f0008;

        public static final int lb_search_orb_focused_zoom = 0x7f0f0007;

        public static final int lb_view_active_level = 0x7f0f0005;

        public static final int lb_view_dimmed_level = 0x7f0f0006;
    }

    public static final class float_type {

        public static final int pin_alpha_for_adjacent_number = 0x7f120001;

        public static final int pin_alpha_for_focused_number = 0x7f120000;
    }

    public static final class id {

        public static final int ControllerTagId = 0x7f0d0027;

        public static final int LoaderTagId = 0x7f0d0028;

        public static final int ScrollAdapterViewChild = 0x7f0d0023;

        public static final int ShadowView = 0x7f0d0025;

        public static final int ShadowedView = 0x7f0d0026;

        public static final int action = 0x7f0d004d;

        public static final int action_checkmark = 0x7f0d0084;

        public static final int action_content = 0x7f0d0086;

        public static final int action_description = 0x7f0d0088;

        public static final int action_fragment = 0x7f0d008b;

        public static final int action_icon = 0x7f0d0085;

        public static final int action_next_chevron = 0x7f0d0089;

        public static final int action_next_chevron_background = 0x7f0d00dd;

        public static final int action_title = 0x7f0d0087;

        public static final int activated = 0x7f0d0007;

        public static final int always = 0x7f0d0006;

        public static final int ampm = 0x7f0d00c4;

        public static final int arrow_image = 0x7f0d00ee;

        public static final int background_color = 0x7f0d00f4;

        public static final int background_dim = 0x7f0d00f7;

        public static final int background_imagein = 0x7f0d00f6;

        public static final int background_imageout = 0x7f0d00f5;

        public static final int background_theme = 0x7f0d00f3;

        public static final int book_now = 0x7f0d0048;

        public static final int bottom_spacer = 0x7f0d00a5;

        public static final int breadcrumb = 0x7f0d0064;

        public static final int browse_badge = 0x7f0d00b2;

        public static final int browse_container_dock = 0x7f0d0072;

        public static final int browse_dummy = 0x7f0d0070;

        public static final int browse_frame = 0x7f0d0071;

        public static final int browse_grid = 0x7f0d00b5;

        public static final int browse_grid_dock = 0x7f0d00b6;

        public static final int browse_headers = 0x7f0d0091;

        public static final int browse_headers_dock = 0x7f0d0073;

        public static final int browse_orb = 0x7f0d00b4;

        public static final int browse_title = 0x7f0d00b3;

        public static final int browse_title_group = 0x7f0d0074;

        public static final int button = 0x7f0d0076;

        public static final int buy_now = 0x7f0d0047;

        public static final int buy_with_google = 0x7f0d0046;

        public static final int center = 0x7f0d0020;

        public static final int classic = 0x7f0d0049;

        public static final int color_button_swatch = 0x7f0d00f1;

        public static final int color_picker_advanced = 0x7f0d005b;

        public static final int color_picker_simple = 0x7f0d005c;

        public static final int column = 0x7f0d00ce;

        public static final int contact = 0x7f0d0030;

        public static final int container = 0x7f0d0055;

        public static final int container_list = 0x7f0d00a7;

        public static final int content = 0x7f0d00e2;

        public static final int content_fragment = 0x7f0d008c;

        public static final int content_frame = 0x7f0d008a;

        public static final int content_text = 0x7f0d0096;

        public static final int content_wrapper = 0x7f0d00de;

        public static final int contentview_holder = 0x7f0d0056;

        public static final int control_bar = 0x7f0d0075;

        public static final int controls_card = 0x7f0d00a0;

        public static final int controls_container = 0x7f0d009c;

        public static final int controls_dock = 0x7f0d00a3;

        public static final int current_number = 0x7f0d00da;

        public static final int current_time = 0x7f0d009e;

        public static final int date_picker = 0x7f0d0065;

        public static final int date_time_suggestion = 0x7f0d0067;

        public static final int date_time_suggestion_label = 0x7f0d0069;

        public static final int date_time_suggestion_value = 0x7f0d0068;

        public static final int demote_common_words = 0x7f0d002d;

        public static final int demote_rfc822_hostnames = 0x7f0d002e;

        public static final int description = 0x7f0d004c;

        public static final int description_dock = 0x7f0d00a1;

        public static final int description_text = 0x7f0d00e6;

        public static final int details_frame = 0x7f0d007c;

        public static final int details_overview = 0x7f0d007d;

        public static final int details_overview_actions = 0x7f0d0081;

        public static final int details_overview_description = 0x7f0d0080;

        public static final int details_overview_image = 0x7f0d007e;

        public static final int details_overview_right_panel = 0x7f0d007f;

        public static final int dialog_fragment = 0x7f0d006a;

        public static final int dropdown_label = 0x7f0d006c;

        public static final int dropdown_menu_text = 0x7f0d006b;

        public static final int dropdown_popup_window = 0x7f0d0000;

        public static final int dropdown_sublabel = 0x7f0d006d;

        public static final int dummy = 0x7f0d007a;

        public static final int editText1 = 0x7f0d004e;

        public static final int editText2 = 0x7f0d004f;

        public static final int editText3 = 0x7f0d0050;

        public static final int editText4 = 0x7f0d0051;

        public static final int edit_suffix_text = 0x7f0d00c9;

        public static final int edittext = 0x7f0d006e;

        public static final int email = 0x7f0d002f;

        public static final int enter_pin = 0x7f0d00d2;

        public static final int error_frame = 0x7f0d008d;

        public static final int extra = 0x7f0d000b;

        public static final int extra_badge = 0x7f0d0097;

        public static final int fade_mask = 0x7f0d0098;

        public static final int fade_out_edge = 0x7f0d0092;

        public static final int first = 0x7f0d00d3;

        public static final int fixed = 0x7f0d001d;

        public static final int fixedPercent = 0x7f0d001e;

        public static final int fixedToEnd = 0x7f0d001f;

        public static final int focused_background = 0x7f0d00d6;

        public static final int fourth = 0x7f0d00d5;

        public static final int fragment_dock = 0x7f0d007b;

        public static final int gradient = 0x7f0d0059;

        public static final int gradient_border = 0x7f0d0058;

        public static final int grayscale = 0x7f0d004a;

        public static final int high = 0x7f0d0022;

        public static final int holo_dark = 0x7f0d0040;

        public static final int holo_light = 0x7f0d0041;

        public static final int horizontal = 0x7f0d001a;

        public static final int hour = 0x7f0d00be;

        public static final int hovercard_panel = 0x7f0d009a;

        public static final int html = 0x7f0d002a;

        public static final int hybrid = 0x7f0d003f;

        public static final int icon = 0x7f0d0063;

        public static final int icon_big = 0x7f0d00c6;

        public static final int icon_small = 0x7f0d00c7;

        public static final int icon_uri = 0x7f0d0034;

        public static final int icon_view = 0x7f0d00ec;

        public static final int image = 0x7f0d008e;

        public static final int imageDownloadTask = 0x7f0d0024;

        public static final int indeterminate_progress_animation = 0x7f0d00f2;

        public static final int info = 0x7f0d000a;

        public static final int infoOver = 0x7f0d0003;

        public static final int infoUnder = 0x7f0d0004;

        public static final int infoUnderWithExtra = 0x7f0d0005;

        public static final int info_field = 0x7f0d0094;

        public static final int instant_message = 0x7f0d0031;

        public static final int intent_action = 0x7f0d0035;

        public static final int intent_activity = 0x7f0d003a;

        public static final int intent_data = 0x7f0d0036;

        public static final int intent_data_id = 0x7f0d0037;

        public static final int intent_extra_data = 0x7f0d0038;

        public static final int keepCenter = 0x7f0d001c;

        public static final int large_icon_uri = 0x7f0d0039;

        public static final int lb_action_button = 0x7f0d006f;

        public static final int lb_control_closed_captioning = 0x7f0d0019;

        public static final int lb_control_fast_forward = 0x7f0d000f;

        public static final int lb_control_fast_rewind = 0x7f0d0010;

        public static final int lb_control_high_quality = 0x7f0d0018;

        public static final int lb_control_more_actions = 0x7f0d0013;

        public static final int lb_control_play_pause = 0x7f0d000e;

        public static final int lb_control_repeat = 0x7f0d0016;

        public static final int lb_control_shuffle = 0x7f0d0017;

        public static final int lb_control_skip_next = 0x7f0d0011;

        public static final int lb_control_skip_previous = 0x7f0d0012;

        public static final int lb_control_thumbs_down = 0x7f0d0015;

        public static final int lb_control_thumbs_up = 0x7f0d0014;

        public static final int lb_details_description_body = 0x7f0d0079;

        public static final int lb_details_description_subtitle = 0x7f0d0078;

        public static final int lb_details_description_title = 0x7f0d0077;

        public static final int lb_focus_animator = 0x7f0d000c;

        public static final int lb_results_frame = 0x7f0d00ad;

        public static final int lb_row_container_header_dock = 0x7f0d00a6;

        public static final int lb_search_bar = 0x7f0d00ae;

        public static final int lb_search_bar_badge = 0x7f0d00aa;

        public static final int lb_search_bar_items = 0x7f0d00a9;

        public static final int lb_search_bar_speech_orb = 0x7f0d00a8;

        public static final int lb_search_frame = 0x7f0d00ac;

        public static final int lb_search_text_editor = 0x7f0d00ab;

        public static final int lb_shadow_focused = 0x7f0d00b1;

        public static final int lb_shadow_normal = 0x7f0d00b0;

        public static final int lb_slide_transition_value = 0x7f0d000d;

        public static final int license = 0x7f0d00b8;

        public static final int license_title = 0x7f0d00b7;

        public static final int list = 0x7f0d0083;

        public static final int list_item = 0x7f0d00cf;

        public static final int list_item_icon = 0x7f0d00e3;

        public static final int list_item_text = 0x7f0d00e4;

        public static final int low = 0x7f0d0021;

        public static final int main = 0x7f0d0009;

        public static final int mainOnly = 0x7f0d0002;

        public static final int main_image = 0x7f0d0093;

        public static final int main_text = 0x7f0d00ef;

        public static final int match_global_nicknames = 0x7f0d002c;

        public static final int match_parent = 0x7f0d0045;

        public static final int message = 0x7f0d008f;

        public static final int milli = 0x7f0d00c3;

        public static final int minute = 0x7f0d00bf;

        public static final int monochrome = 0x7f0d004b;

        public static final int more_actions_dock = 0x7f0d009d;

        public static final int more_colors_button = 0x7f0d005e;

        public static final int more_colors_button_border = 0x7f0d005d;

        public static final int next2_number = 0x7f0d00dc;

        public static final int next_number = 0x7f0d00db;

        public static final int none = 0x7f0d003b;

        public static final int normal = 0x7f0d003c;

        public static final int number_view_holder = 0x7f0d00d7;

        public static final int picker = 0x7f0d00cd;

        public static final int picker_background = 0x7f0d00cc;

        public static final int picker_frame = 0x7f0d00cb;

        public static final int pickers = 0x7f0d00e8;

        public static final int plain = 0x7f0d0029;

        public static final int playback_progress = 0x7f0d009b;

        public static final int player = 0x7f0d00bc;

        public static final int position_in_year = 0x7f0d00e9;

        public static final int preview_text = 0x7f0d0053;

        public static final int preview_window = 0x7f0d0052;

        public static final int previous2_number = 0x7f0d00d8;

        public static final int previous_number = 0x7f0d00d9;

        public static final int production = 0x7f0d0042;

        public static final int progress = 0x7f0d00e0;

        public static final int progress_bar = 0x7f0d00ba;

        public static final int remote = 0x7f0d00bb;

        public static final int rfc822 = 0x7f0d002b;

        public static final int row_content = 0x7f0d0099;

        public static final int row_header = 0x7f0d0090;

        public static final int sandbox = 0x7f0d0043;

        public static final int satellite = 0x7f0d003d;

        public static final int search_orb = 0x7f0d00af;

        public static final int second = 0x7f0d00c1;

        public static final int second_colon = 0x7f0d00c0;

        public static final int second_dot = 0x7f0d00c2;

        public static final int secondary_controls_dock = 0x7f0d00a4;

        public static final int seek_bar = 0x7f0d005a;

        public static final int select_action_menu_copy = 0x7f0d00fa;

        public static final int select_action_menu_cut = 0x7f0d00f9;

        public static final int select_action_menu_paste = 0x7f0d00fb;

        public static final int select_action_menu_select_all = 0x7f0d00f8;

        public static final int select_action_menu_share = 0x7f0d00fc;

        public static final int select_action_menu_web_search = 0x7f0d00fd;

        public static final int selected = 0x7f0d0008;

        public static final int selected_color_view = 0x7f0d0061;

        public static final int selected_color_view_border = 0x7f0d0060;

        public static final int selector = 0x7f0d0082;

        public static final int separator = 0x7f0d00d0;

        public static final int setup_layout_wrapper = 0x7f0d00e1;

        public static final int setup_scroll_list = 0x7f0d00e5;

        public static final int shadow_layout = 0x7f0d0062;

        public static final int shell_container = 0x7f0d0054;

        public static final int spacer = 0x7f0d00a2;

        public static final int status_text = 0x7f0d00df;

        public static final int strict_sandbox = 0x7f0d0044;

        public static final int sub_text = 0x7f0d00f0;

        public static final int surface = 0x7f0d00bd;

        public static final int terrain = 0x7f0d003e;

        public static final int text = 0x7f0d0057;

        public static final int text1 = 0x7f0d0032;

        public static final int text2 = 0x7f0d0033;

        public static final int text_input = 0x7f0d00c8;

        public static final int text_obfuscation_toggle = 0x7f0d00ca;

        public static final int text_wrapper = 0x7f0d00ed;

        public static final int third = 0x7f0d00d4;

        public static final int time_picker = 0x7f0d0066;

        public static final int title = 0x7f0d005f;

        public static final int title_text = 0x7f0d0095;

        public static final int toast_layout_root = 0x7f0d00e7;

        public static final int top_view = 0x7f0d00eb;

        public static final int total_time = 0x7f0d009f;

        public static final int vertical = 0x7f0d001b;

        public static final int web_view = 0x7f0d00b9;

        public static final int webview = 0x7f0d00c5;

        public static final int wrap_content = 0x7f0d0001;

        public static final int wrong_pin = 0x7f0d00d1;

        public static final int year = 0x7f0d00ea;

        public static final int settings_options_start_service = 0x7f0d00fe;

        public static final int settings_options_stop_service = 0x7f0d00ff;

        public static final int settings_options_restart_service = 0x7f0d0100;
    }

    public static final class integer {

        public static final int action_description_min_lines = 0x7f0e0028;

        public static final int action_title_max_lines = 0x7f0e001b;

        public static final int action_title_min_lines = 0x7f0e0029;

        public static final int alpha_activity_in_bkg_delay = 0x7f0e002c;

        public static final int alpha_activity_in_bkg_duration = 0x7f0e002d;

        public static final int alpha_activity_out_bkg_delay = 0x7f0e002e;

        public static final int alpha_activity_out_bkg_duration = 0x7f0e002f;

        public static final int animate_delay = 0x7f0e0024;

        public static final int animate_in_duration = 0x7f0e0023;

        public static final int base_animation_duration = 0x7f0e002b;

        public static final int captioning_preview_default_font_size = 0x7f0e001d;

        public static final int dialog_animation_duration = 0x7f0e001c;

        public static final int google_play_services_version = 0x7f0e0035;

        public static final int indeterminate_frame_duration = 0x7f0e002a;

        public static final int lb_browse_headers_transition_delay = 0x7f0e0000;

        public static final int lb_browse_headers_transition_duration = 0x7f0e0001;

        public static final int lb_browse_rows_anim_duration = 0x7f0e0002;

        public static final int lb_card_activated_animation_duration = 0x7f0e000c;

        public static final int lb_card_selected_animation_delay = 0x7f0e000a;

        public static final int lb_card_selected_animation_duration = 0x7f0e000b;

        public static final int lb_details_description_body_max_lines = 0x7f0e0005;

        public static final int lb_details_description_body_min_lines = 0x7f0e0006;

        public static final int lb_details_description_subtitle_max_lines = 0x7f0e0004;

        public static final int lb_details_description_title_max_lines = 0x7f0e0003;

        public static final int lb_dialog_action_description_min_lines = 0x7f0e0021;

        public static final int lb_dialog_action_title_max_lines = 0x7f0e0022;

        public static final int lb_dialog_action_title_min_lines = 0x7f0e001f;

        public static final int lb_dialog_animation_duration = 0x7f0e001e;

        public static final int lb_dialog_fade_out_duration = 0x7f0e0020;

        public static final int lb_error_message_max_lines = 0x7f0e0007;

        public static final int lb_playback_bg_fade_in_ms = 0x7f0e000f;

        public static final int lb_playback_bg_fade_out_ms = 0x7f0e0010;

        public static final int lb_playback_controls_fade_in_ms = 0x7f0e0011;

        public static final int lb_playback_controls_fade_out_ms = 0x7f0e0012;

        public static final int lb_playback_controls_show_time_ms = 0x7f0e0018;

        public static final int lb_playback_description_fade_in_ms = 0x7f0e0013;

        public static final int lb_playback_description_fade_out_ms = 0x7f0e0014;

        public static final int lb_playback_rows_fade_delay_ms = 0x7f0e0017;

        public static final int lb_playback_rows_fade_in_ms = 0x7f0e0015;

        public static final int lb_playback_rows_fade_out_ms = 0x7f0e0016;

        public static final int lb_search_bar_speech_mode_background_alpha = 0x7f0e000e;

        public static final int lb_search_bar_text_mode_background_alpha = 0x7f0e000d;

        public static final int lb_search_orb_pulse_duration_ms = 0x7f0e0008;

        public static final int lb_search_orb_scale_duration_ms = 0x7f0e0009;

        public static final int pin_dialog_anim_duration = 0x7f0e0030;

        public static final int pin_dialog_enter_offset_y = 0x7f0e0031;

        public static final int pin_dialog_exit_offset_y = 0x7f0e0032;

        public static final int pin_number_scroll_anim_duration = 0x7f0e0034;

        public static final int pin_number_scroll_duration = 0x7f0e0033;

        public static final int secondary_animate_delay = 0x7f0e0025;

        public static final int settings_fade_in_duration = 0x7f0e0019;

        public static final int settings_fade_out_duration = 0x7f0e001a;

        public static final int slide_in_distance = 0x7f0e0027;

        public static final int slide_in_stagger = 0x7f0e0026;
    }

    public static final class layout {

        public static final int account_content_area = 0x7f040000;

        public static final int activity_test_ime = 0x7f040001;

        public static final int captioning_preview = 0x7f040002;

        public static final int cast_shell_activity = 0x7f040003;

        public static final int cast_window_view = 0x7f040004;

        public static final int color_picker_advanced_component = 0x7f040005;

        public static final int color_picker_dialog_content = 0x7f040006;

        public static final int color_picker_dialog_title = 0x7f040007;

        public static final int content_fragment = 0x7f040008;

        public static final int content_fragment_default_icon = 0x7f040009;

        public static final int date_time_picker_dialog = 0x7f04000a;

        public static final int date_time_suggestion = 0x7f04000b;

        public static final int dialog_container = 0x7f04000c;

        public static final int dropdown_item = 0x7f04000d;

        public static final int edittext_fragment = 0x7f04000e;

        public static final int lb_action_1_line = 0x7f04000f;

        public static final int lb_action_2_lines = 0x7f040010;

        public static final int lb_background_window = 0x7f040011;

        public static final int lb_browse_fragment = 0x7f040012;

        public static final int lb_browse_title = 0x7f040013;

        public static final int lb_card_color_overlay = 0x7f040014;

        public static final int lb_control_bar = 0x7f040015;

        public static final int lb_control_button_primary = 0x7f040016;

        public static final int lb_control_button_secondary = 0x7f040017;

        public static final int lb_details_description = 0x7f040018;

        public static final int lb_details_fragment = 0x7f040019;

        public static final int lb_details_overview = 0x7f04001a;

        public static final int lb_dialog_action_list = 0x7f04001b;

        public static final int lb_dialog_action_list_item = 0x7f04001c;

        public static final int lb_dialog_content = 0x7f04001d;

        public static final int lb_dialog_fragment = 0x7f04001e;

        public static final int lb_dialog_static_list_item = 0x7f04001f;

        public static final int lb_error_fragment = 0x7f040020;

        public static final int lb_header = 0x7f040021;

        public static final int lb_headers_fragment = 0x7f040022;

        public static final int lb_image_card_view = 0x7f040023;

        public static final int lb_list_row = 0x7f040024;

        public static final int lb_list_row_hovercard = 0x7f040025;

        public static final int lb_playback_controls = 0x7f040026;

        public static final int lb_playback_controls_row = 0x7f040027;

        public static final int lb_row_container = 0x7f040028;

        public static final int lb_row_header = 0x7f040029;

        public static final int lb_rows_fragment = 0x7f04002a;

        public static final int lb_search_bar = 0x7f04002b;

        public static final int lb_search_fragment = 0x7f04002c;

        public static final int lb_search_orb = 0x7f04002d;

        public static final int lb_shadow = 0x7f04002e;

        public static final int lb_speech_orb = 0x7f04002f;

        public static final int lb_title_view = 0x7f040030;

        public static final int lb_vertical_grid = 0x7f040031;

        public static final int lb_vertical_grid_fragment = 0x7f040032;

        public static final int license_activity = 0x7f040033;

        public static final int licenses_activity = 0x7f040034;

        public static final int list_item_remote = 0x7f040035;

        public static final int media_shell_activity = 0x7f040036;

        public static final int mediashell_view = 0x7f040037;

        public static final int mirroring_activity = 0x7f040038;

        public static final int multi_field_time_picker_dialog = 0x7f040039;

        public static final int navigable_webview = 0x7f04003a;

        public static final int notification_content_fragment = 0x7f04003b;

        public static final int password_text_input = 0x7f04003c;

        public static final int picker = 0x7f04003d;

        public static final int picker_column = 0x7f04003e;

        public static final int picker_item = 0x7f04003f;

        public static final int picker_separator = 0x7f040040;

        public static final int pin_dialog = 0x7f040041;

        public static final int pin_number_picker = 0x7f040042;

        public static final int privacy_activity = 0x7f040043;

        public static final int settings_list = 0x7f040044;

        public static final int settings_list_item = 0x7f040045;

        public static final int setup_activity = 0x7f040046;

        public static final int setup_activity_progress = 0x7f040047;

        public static final int setup_auth_activity = 0x7f040048;

        public static final int setup_content_area = 0x7f040049;

        public static final int setup_list_item = 0x7f04004a;

        public static final int setup_list_item_header = 0x7f04004b;

        public static final int setup_list_item_text_only = 0x7f04004c;

        public static final int setup_scroll_adapter_view = 0x7f04004d;

        public static final int setup_text_and_description = 0x7f04004e;

        public static final int toast_notification = 0x7f04004f;

        public static final int two_field_date_picker = 0x7f040050;

        public static final int two_pane_dialog_frame = 0x7f040051;

        public static final int validation_message_bubble = 0x7f040052;
    }

    public static final class menu {

        public static final int select_action_menu = 0x7f140000;

        public static final int settings_service_running = 0x7f140001;

        public static final int settings_service_stopped = 0x7f140002;
    }

    public static final class mipmap {

        public static final int app_icon = 0x7f030000;
    }

    public static final class plurals {

        public static final int inputs_header_connected_input = 0x7f130001;

        public static final int inputs_header_disconnected_input = 0x7f130003;

        public static final int inputs_header_standby_input = 0x7f130002;

        public static final int restricted_profile_configure_apps_description = 0x7f130004;

        public static final int show_dev_countdown = 0x7f130000;
    }

    public static final class raw {

        public static final int lb_voice_failure = 0x7f080000;

        public static final int lb_voice_no_input = 0x7f080001;

        public static final int lb_voice_open = 0x7f080002;

        public static final int lb_voice_success = 0x7f080003;
    }

    public static final class string {

        public static final int about_additional_terms = 0x7f09009a;

        public static final int about_build = 0x7f09009f;

        public static final int about_legal_info = 0x7f090095;

        public static final int about_legal_license = 0x7f090097;

        public static final int about_license_activity_unavailable = 0x7f09009b;

        public static final int about_model = 0x7f09009c;

        public static final int about_preference = 0x7f090093;

        public static final int about_privacy_policy = 0x7f090099;

        public static final int about_serial = 0x7f09009e;

        public static final int about_system_update = 0x7f090092;

        public static final int about_terms_of_service = 0x7f090098;

        public static final int about_version = 0x7f09009d;

        public static final int about_warranty = 0x7f090096;

        public static final int accessibility_captions = 0x7f090155;

        public static final int accessibility_captions_description = 0x7f090156;

        public static final int accessibility_content_view = 0x7f090002;

        public static final int accessibility_date_picker_month = 0x7f090012;

        public static final int accessibility_date_picker_week = 0x7f090013;

        public static final int accessibility_date_picker_year = 0x7f090014;

        public static final int accessibility_datetime_picker_date = 0x7f090010;

        public static final int accessibility_datetime_picker_time = 0x7f090011;

        public static final int accessibility_none = 0x7f090091;

        public static final int accessibility_service_settings = 0x7f090154;

        public static final int accessibility_time_picker_ampm = 0x7f090019;

        public static final int accessibility_time_picker_hour = 0x7f090015;

        public static final int accessibility_time_picker_milli = 0x7f090018;

        public static final int accessibility_time_picker_minute = 0x7f090016;

        public static final int accessibility_time_picker_second = 0x7f090017;

        public static final int accessories_add = 0x7f09006b;

        public static final int accessories_add_bluetooth_inst = 0x7f090078;

        public static final int accessories_add_multiple = 0x7f09007b;

        public static final int accessories_add_multiple_select = 0x7f09007c;

        public static final int accessories_add_title = 0x7f090077;

        public static final int accessories_add_title_multiple = 0x7f09007a;

        public static final int accessories_autopair_msg = 0x7f090079;

        public static final int accessories_camera = 0x7f09006a;

        public static final int accessories_remote = 0x7f090069;

        public static final int accessories_remote_list_title = 0x7f0901d5;

        public static final int accessories_wifi_display = 0x7f09006c;

        public static final int accessories_wifi_display_enable = 0x7f0901d3;

        public static final int accessories_wifi_display_pin_required = 0x7f0901d4;

        public static final int accessories_wifi_display_rename_device = 0x7f0901d2;

        public static final int accessory_connected = 0x7f090076;

        public static final int accessory_options = 0x7f090072;

        public static final int accessory_rename = 0x7f090073;

        public static final int accessory_state_canceled = 0x7f090070;

        public static final int accessory_state_connecting = 0x7f09006e;

        public static final int accessory_state_error = 0x7f09006f;

        public static final int accessory_state_paired = 0x7f090071;

        public static final int accessory_state_pairing = 0x7f09006d;

        public static final int accessory_unpair = 0x7f090074;

        public static final int accessory_unpairing = 0x7f090075;

        public static final int account_header_remove_account = 0x7f09004f;

        public static final int account_header_sync = 0x7f09004e;

        public static final int account_remove = 0x7f090058;

        public static final int account_remove_failed = 0x7f090059;

        public static final int account_sync = 0x7f090051;

        public static final int action_off_description = 0x7f0901c0;

        public static final int action_off_title = 0x7f0901be;

        public static final int action_on_description = 0x7f0901bf;

        public static final int action_on_title = 0x7f0901bd;

        public static final int actionbar_share = 0x7f090000;

        public static final int actionbar_web_search = 0x7f090001;

        public static final int add_account = 0x7f09004d;

        public static final int add_account_button_label = 0x7f0901cc;

        public static final int add_network = 0x7f0900c5;

        public static final int agree = 0x7f0901c1;

        public static final int alwaysUseOption = 0x7f0901da;

        public static final int alwaysUseQuestion = 0x7f0901d9;

        public static final int app_name = 0x7f090035;

        public static final int app_not_supported_in_limited = 0x7f0901f7;

        public static final int app_sees_restricted_accounts = 0x7f0901f8;

        public static final int apps_downloaded = 0x7f090066;

        public static final int apps_running = 0x7f090068;

        public static final int apps_system = 0x7f090067;

        public static final int auth_client_needs_enabling_title = 0x7f090243;

        public static final int auth_client_needs_installation_title = 0x7f090244;

        public static final int auth_client_needs_update_title = 0x7f090245;

        public static final int auth_client_play_services_err_notification_msg = 0x7f090246;

        public static final int auth_client_requested_by_msg = 0x7f090247;

        public static final int auth_client_using_bad_version_title = 0x7f090242;

        public static final int bluetooth_cancel = 0x7f090086;

        public static final int bluetooth_confirm_passkey_msg = 0x7f09007f;

        public static final int bluetooth_display_passkey_pin_msg = 0x7f090081;

        public static final int bluetooth_enter_passkey_msg = 0x7f090083;

        public static final int bluetooth_enter_pin_msg = 0x7f090082;

        public static final int bluetooth_incoming_pairing_msg = 0x7f090080;

        public static final int bluetooth_pair = 0x7f090085;

        public static final int bluetooth_pairing_request = 0x7f09007e;

        public static final int bluetooth_pin_values_hint = 0x7f090084;

        public static final int browse_scale_anim_factor = 0x7f090044;

        public static final int browser_process_initialization_failed = 0x7f090036;

        public static final int btn_done = 0x7f090219;

        public static final int btn_mode_alphabet = 0x7f09021c;

        public static final int btn_mode_number = 0x7f09021a;

        public static final int captioning_preview_text = 0x7f090166;

        public static final int captions_backgroundcolor = 0x7f090164;

        public static final int captions_backgroundopacity = 0x7f090165;

        public static final int captions_captionstyle = 0x7f09015e;

        public static final int captions_configure = 0x7f09015b;

        public static final int captions_customoptions = 0x7f09015f;

        public static final int captions_display = 0x7f090157;

        public static final int captions_display_off = 0x7f090159;

        public static final int captions_display_on = 0x7f090158;

        public static final int captions_edgecolor = 0x7f090163;

        public static final int captions_edgetype = 0x7f090162;

        public static final int captions_fontfamily = 0x7f090160;

        public static final int captions_lanaguage = 0x7f09015c;

        public static final int captions_textcolor = 0x7f090161;

        public static final int captions_textopacity = 0x7f090167;

        public static final int captions_textsize = 0x7f09015d;

        public static final int captions_windowcolor = 0x7f090168;

        public static final int captions_windowopacity = 0x7f090169;

        public static final int cast_mirroring_client_failed = 0x7f090249;

        public static final int cast_settings = 0x7f09024d;

        public static final int choose_account_title = 0x7f0901cb;

        public static final int choose_account_type_title = 0x7f0901ca;

        public static final int color_black = 0x7f09016d;

        public static final int color_blue = 0x7f090170;

        public static final int color_custom = 0x7f090174;

        public static final int color_cyan = 0x7f090171;

        public static final int color_gray = 0x7f09016c;

        public static final int color_green = 0x7f09016f;

        public static final int color_magenta = 0x7f090173;

        public static final int color_none = 0x7f09016a;

        public static final int color_picker_button_black = 0x7f090032;

        public static final int color_picker_button_blue = 0x7f09002e;

        public static final int color_picker_button_cancel = 0x7f09002a;

        public static final int color_picker_button_cyan = 0x7f09002d;

        public static final int color_picker_button_green = 0x7f09002f;

        public static final int color_picker_button_magenta = 0x7f090030;

        public static final int color_picker_button_more = 0x7f090025;

        public static final int color_picker_button_red = 0x7f09002c;

        public static final int color_picker_button_set = 0x7f090029;

        public static final int color_picker_button_white = 0x7f090033;

        public static final int color_picker_button_yellow = 0x7f090031;

        public static final int color_picker_dialog_title = 0x7f09002b;

        public static final int color_picker_hue = 0x7f090026;

        public static final int color_picker_saturation = 0x7f090027;

        public static final int color_picker_value = 0x7f090028;

        public static final int color_red = 0x7f09016e;

        public static final int color_white = 0x7f09016b;

        public static final int color_yellow = 0x7f090172;

        public static final int common_google_play_services_enable_button = 0x7f090233;

        public static final int common_google_play_services_enable_text = 0x7f090232;

        public static final int common_google_play_services_enable_title = 0x7f090231;

        public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f09022c;

        public static final int common_google_play_services_install_button = 0x7f090230;

        public static final int common_google_play_services_install_text_phone = 0x7f09022e;

        public static final int common_google_play_services_install_text_tablet = 0x7f09022f;

        public static final int common_google_play_services_install_title = 0x7f09022d;

        public static final int common_google_play_services_invalid_account_text = 0x7f090239;

        public static final int common_google_play_services_invalid_account_title = 0x7f090238;

        public static final int common_google_play_services_needs_enabling_title = 0x7f09022b;

        public static final int common_google_play_services_network_error_text = 0x7f090237;

        public static final int common_google_play_services_network_error_title = 0x7f090236;

        public static final int common_google_play_services_notification_needs_installation_title = 0x7f090229;

        public static final int common_google_play_services_notification_needs_update_title = 0x7f09022a;

        public static final int common_google_play_services_notification_ticker = 0x7f090228;

        public static final int common_google_play_services_unknown_issue = 0x7f09023a;

        public static final int common_google_play_services_unsupported_date_text = 0x7f09023d;

        public static final int common_google_play_services_unsupported_text = 0x7f09023c;

        public static final int common_google_play_services_unsupported_title = 0x7f09023b;

        public static final int common_google_play_services_update_button = 0x7f09023e;

        public static final int common_google_play_services_update_text = 0x7f090235;

        public static final int common_google_play_services_update_title = 0x7f090234;

        public static final int common_signin_button_text = 0x7f09023f;

        public static final int common_signin_button_text_long = 0x7f090240;

        public static final int computing_size = 0x7f0901d0;

        public static final int connected = 0x7f0900bd;

        public static final int connectivity_advanced_options = 0x7f09010e;

        public static final int connectivity_advanced_options_description = 0x7f09010f;

        public static final int connectivity_ethernet = 0x7f09005c;

        public static final int connectivity_network = 0x7f09005a;

        public static final int connectivity_wifi = 0x7f09005b;

        public static final int content_description_backspace = 0x7f09021e;

        public static final int content_description_btn_mode_alphabet = 0x7f09021d;

        public static final int content_description_btn_mode_number = 0x7f09021b;

        public static final int content_description_colon = 0x7f090223;

        public static final int content_description_comma = 0x7f090222;

        public static final int content_description_exclamation_mark = 0x7f090220;

        public static final int content_description_period = 0x7f090221;

        public static final int content_description_question_mark = 0x7f09021f;

        public static final int content_description_space = 0x7f090224;

        public static final int copy_to_clipboard_failure_message = 0x7f090034;

        public static final int date_picker_dialog_clear = 0x7f090005;

        public static final int date_picker_dialog_other_button_label = 0x7f090006;

        public static final int date_picker_dialog_set = 0x7f090004;

        public static final int date_picker_dialog_title = 0x7f090003;

        public static final int date_separator = 0x7f090225;

        public static final int date_time_picker_dialog_title = 0x7f090007;

        public static final int delete_location_history_desc = 0x7f090152;

        public static final int delete_location_history_title = 0x7f090151;

        public static final int desc_auto_date_time = 0x7f090138;

        public static final int desc_configure_keyboard = 0x7f0901cf;

        public static final int device_apps = 0x7f090060;

        public static final int device_backup_restore = 0x7f090063;

        public static final int device_calibration = 0x7f090065;

        public static final int device_daydream = 0x7f09005d;

        public static final int device_display = 0x7f09005e;

        public static final int device_name = 0x7f090094;

        public static final int device_reset = 0x7f090064;

        public static final int device_sound_effects = 0x7f09005f;

        public static final int device_storage = 0x7f090062;

        public static final int device_storage_reset = 0x7f090061;

        public static final int dhcp = 0x7f090112;

        public static final int disagree = 0x7f0901c2;

        public static final int display_options = 0x7f09015a;

        public static final int error_action_not_supported = 0x7f09007d;

        public static final int font = 0x7f09020c;

        public static final int gateway = 0x7f090114;

        public static final int google_location_services_title = 0x7f09014b;

        public static final int header_category_accessories = 0x7f09004b;

        public static final int header_category_device = 0x7f090049;

        public static final int header_category_personal = 0x7f09004c;

        public static final int header_category_preferences = 0x7f09004a;

        public static final int header_category_system = 0x7f090140;

        public static final int inputs_aux = 0x7f0901e5;

        public static final int inputs_blu_ray = 0x7f0901e1;

        public static final int inputs_cable = 0x7f0901e2;

        public static final int inputs_cec_settings = 0x7f0901e0;

        public static final int inputs_custom_name = 0x7f0901e6;

        public static final int inputs_custom_title = 0x7f0901e9;

        public static final int inputs_device_auto_off = 0x7f0901ec;

        public static final int inputs_device_auto_off_desc = 0x7f0901ed;

        public static final int inputs_dvd = 0x7f0901e3;

        public static final int inputs_game = 0x7f0901e4;

        public static final int inputs_hdmi_control = 0x7f0901ea;

        public static final int inputs_hdmi_control_desc = 0x7f0901eb;

        public static final int inputs_header_cec = 0x7f0901df;

        public static final int inputs_hide = 0x7f0901e7;

        public static final int inputs_hide_desc = 0x7f0901e8;

        public static final int inputs_inputs = 0x7f0901de;

        public static final int inputs_state_connected = 0x7f0901f0;

        public static final int inputs_state_connected_standby = 0x7f0901f1;

        public static final int inputs_state_disconnected = 0x7f0901f2;

        public static final int inputs_tv_auto_on = 0x7f0901ee;

        public static final int inputs_tv_auto_on_desc = 0x7f0901ef;

        public static final int justOnceOption = 0x7f0901db;

        public static final int last_synced = 0x7f090055;

        public static final int launcher_network_app_name = 0x7f090047;

        public static final int launcher_restricted_profile_app_name = 0x7f090048;

        public static final int launcher_settings_app_name = 0x7f090046;

        public static final int lb_dialog_list_item_disabled_chevron_background_alpha = 0x7f09003f;

        public static final int lb_dialog_list_item_disabled_description_text_alpha = 0x7f090043;

        public static final int lb_dialog_list_item_disabled_title_text_alpha = 0x7f090041;

        public static final int lb_dialog_list_item_selected_chevron_background_alpha = 0x7f09003e;

        public static final int lb_dialog_list_item_selected_description_text_alpha = 0x7f090042;

        public static final int lb_dialog_list_item_selected_title_text_alpha = 0x7f090040;

        public static final int lb_dialog_list_item_unselected_description_text_alpha = 0x7f09003d;

        public static final int lb_dialog_list_item_unselected_text_alpha = 0x7f09003c;

        public static final int lb_search_bar_hint = 0x7f090038;

        public static final int lb_search_bar_hint_speech = 0x7f090039;

        public static final int lb_search_bar_hint_with_title = 0x7f09003a;

        public static final int lb_search_bar_hint_with_title_speech = 0x7f09003b;

        public static final int learn_more = 0x7f09024c;

        public static final int licenses_unavailable = 0x7f090256;

        public static final int light_font = 0x7f09020d;

        public static final int location_category_recent_location_requests = 0x7f090142;

        public static final int location_high_battery_use = 0x7f090144;

        public static final int location_history = 0x7f09014e;

        public static final int location_history_desc = 0x7f090150;

        public static final int location_low_battery_use = 0x7f090145;

        public static final int location_mode_title = 0x7f090141;

        public static final int location_mode_wifi_description = 0x7f090146;

        public static final int location_no_recent_apps = 0x7f090143;

        public static final int location_reporting = 0x7f09014d;

        public static final int location_reporting_desc = 0x7f09014f;

        public static final int location_services = 0x7f090148;

        public static final int location_status = 0x7f090147;

        public static final int location_title = 0x7f09013f;

        public static final int low_memory_error = 0x7f090023;

        public static final int media_player_error_button = 0x7f09001d;

        public static final int media_player_error_text_invalid_progressive_playback = 0x7f09001b;

        public static final int media_player_error_text_unknown = 0x7f09001c;

        public static final int media_player_error_title = 0x7f09001a;

        public static final int media_player_loading_video = 0x7f09001e;

        public static final int month_picker_dialog_title = 0x7f09000e;

        public static final int network_ssid = 0x7f0900c6;

        public static final int no = 0x7f09024b;

        public static final int noApplications = 0x7f0901dc;

        public static final int noAppsGoBack = 0x7f0901dd;

        public static final int no_application = 0x7f0901c8;

        public static final int normal_date_format = 0x7f0901bc;

        public static final int not_connected = 0x7f0900be;

        public static final int off = 0x7f09014a;

        public static final int on = 0x7f090149;

        public static final int opening_file_error = 0x7f090024;

        public static final int option_desc_cast_enabled = 0x7f09024f;

        public static final int option_desc_send_serial_number = 0x7f090253;

        public static final int option_desc_send_usage_stats = 0x7f090251;

        public static final int option_title_cast_enabled = 0x7f09024e;

        public static final int option_title_cast_licenses = 0x7f090255;

        public static final int option_title_cast_version = 0x7f090254;

        public static final int option_title_send_serial_number = 0x7f090252;

        public static final int option_title_send_usage_stats = 0x7f090250;

        public static final int orb_search_action = 0x7f090037;

        public static final int other_network = 0x7f0900ca;

        public static final int password = 0x7f0900c8;

        public static final int pin_button_cancel = 0x7f090216;

        public static final int pin_button_done = 0x7f090215;

        public static final int pin_enter_again = 0x7f090212;

        public static final int pin_enter_new_pin = 0x7f090211;

        public static final int pin_enter_old_pin = 0x7f090213;

        public static final int pin_enter_pin = 0x7f090210;

        public static final int pin_enter_unlock_channel = 0x7f09020e;

        public static final int pin_enter_unlock_program = 0x7f09020f;

        public static final int pin_enter_wrong = 0x7f090214;

        public static final int pin_toast_not_match = 0x7f090218;

        public static final int pin_toast_wrong = 0x7f090217;

        public static final int pre_release_do_not_ship = 0x7f090241;

        public static final int profiler_error_toast = 0x7f090022;

        public static final int profiler_no_storage_toast = 0x7f090021;

        public static final int profiler_started_toast = 0x7f09001f;

        public static final int profiler_stopped_toast = 0x7f090020;

        public static final int proxy_error_empty_host_set_port = 0x7f090104;

        public static final int proxy_error_empty_port = 0x7f090103;

        public static final int proxy_error_invalid_exclusion_list = 0x7f090102;

        public static final int proxy_error_invalid_host = 0x7f090101;

        public static final int proxy_error_invalid_port = 0x7f090105;

        public static final int proxy_exclusionlist_hint = 0x7f090108;

        public static final int proxy_hostname_hint = 0x7f090109;

        public static final int proxy_port_hint = 0x7f090107;

        public static final int proxy_warning_limited_support = 0x7f090106;

        public static final int rename_device = 0x7f09011a;

        public static final int restricted_profile_allowed = 0x7f090202;

        public static final int restricted_profile_change_password_title = 0x7f090206;

        public static final int restricted_profile_configure_apps_description_loading = 0x7f090205;

        public static final int restricted_profile_configure_apps_title = 0x7f090201;

        public static final int restricted_profile_configure_title = 0x7f090200;

        public static final int restricted_profile_confirm_password = 0x7f090208;

        public static final int restricted_profile_create = 0x7f0901fb;

        public static final int restricted_profile_customize_restrictions = 0x7f090204;

        public static final int restricted_profile_delete_description = 0x7f0901ff;

        public static final int restricted_profile_delete_dialog_title = 0x7f09020a;

        public static final int restricted_profile_delete_title = 0x7f0901fe;

        public static final int restricted_profile_enter_password = 0x7f090209;

        public static final int restricted_profile_not_allowed = 0x7f090203;

        public static final int restricted_profile_set_password = 0x7f090207;

        public static final int restricted_profile_switch_out = 0x7f0901fd;

        public static final int restricted_profile_switch_to = 0x7f0901fc;

        public static final int restriction_description = 0x7f09020b;

        public static final int restriction_location_enable_summary = 0x7f0901fa;

        public static final int restriction_location_enable_title = 0x7f0901f9;

        public static final int search_title = 0x7f090050;

        public static final int security_type = 0x7f0900c7;

        public static final int security_unknown_sources_confirm_desc = 0x7f0901c5;

        public static final int security_unknown_sources_desc = 0x7f0901c4;

        public static final int security_unknown_sources_title = 0x7f0901c3;

        public static final int security_verify_apps_desc = 0x7f0901c7;

        public static final int security_verify_apps_title = 0x7f0901c6;

        public static final int settings_app_name = 0x7f090045;

        public static final int show_dev_already = 0x7f0900a1;

        public static final int show_dev_on = 0x7f0900a0;

        public static final int skip_network = 0x7f0900cb;

        public static final int storage_apps_usage = 0x7f09011f;

        public static final int storage_available = 0x7f09011c;

        public static final int storage_calculating_size = 0x7f09011e;

        public static final int storage_dcim_usage = 0x7f090121;

        public static final int storage_downloads_usage = 0x7f090120;

        public static final int storage_media_cache_usage = 0x7f090124;

        public static final int storage_media_misc_usage = 0x7f090123;

        public static final int storage_music_usage = 0x7f090122;

        public static final int storage_size = 0x7f09011d;

        public static final int storage_title = 0x7f09011b;

        public static final int sync_cancel = 0x7f090053;

        public static final int sync_disabled = 0x7f090056;

        public static final int sync_in_progress = 0x7f090054;

        public static final int sync_is_failing = 0x7f090057;

        public static final int sync_now = 0x7f090052;

        public static final int system_accessibility = 0x7f09008f;

        public static final int system_accessibility_config = 0x7f090176;

        public static final int system_accessibility_service_off_confirm_desc = 0x7f09017a;

        public static final int system_accessibility_service_off_confirm_title = 0x7f090179;

        public static final int system_accessibility_service_on_confirm_desc = 0x7f090178;

        public static final int system_accessibility_service_on_confirm_title = 0x7f090177;

        public static final int system_accessibility_status = 0x7f090175;

        public static final int system_accessibility_tts_output = 0x7f09017b;

        public static final int system_allow_mock_locations = 0x7f090194;

        public static final int system_always_check = 0x7f090190;

        public static final int system_animator_duration_scale = 0x7f0901a4;

        public static final int system_apps = 0x7f090186;

        public static final int system_auto_date_time = 0x7f090137;

        public static final int system_background_process_limit = 0x7f0901aa;

        public static final int system_backup_password = 0x7f090188;

        public static final int system_bt_hci_log = 0x7f090191;

        public static final int system_cast = 0x7f090087;

        public static final int system_check_for_drm_content_only = 0x7f09018f;

        public static final int system_choose_date_format = 0x7f090133;

        public static final int system_collecting_bug_report = 0x7f0901d6;

        public static final int system_collecting_bug_report_error = 0x7f0901d7;

        public static final int system_date = 0x7f090130;

        public static final int system_date_time = 0x7f090088;

        public static final int system_debugging = 0x7f090182;

        public static final int system_desc_backup_password = 0x7f0901ad;

        public static final int system_desc_bt_hci_log = 0x7f0901b1;

        public static final int system_desc_hdcp_checking = 0x7f0901af;

        public static final int system_desc_hdmi_optimization = 0x7f0901b0;

        public static final int system_desc_location = 0x7f09013a;

        public static final int system_desc_network_location = 0x7f09013c;

        public static final int system_desc_network_location_confirm = 0x7f09013e;

        public static final int system_desc_profile_gpu_rendering = 0x7f0901bb;

        public static final int system_desc_reboot_confirm = 0x7f09018d;

        public static final int system_desc_show_cpu_usage = 0x7f0901ba;

        public static final int system_desc_show_gpu_overdraw = 0x7f0901b7;

        public static final int system_desc_show_gpu_view_updates = 0x7f0901b5;

        public static final int system_desc_show_hardware_layer = 0x7f0901b6;

        public static final int system_desc_show_layout_bounds = 0x7f0901b4;

        public static final int system_desc_show_surface_updates = 0x7f0901b8;

        public static final int system_desc_stay_awake = 0x7f0901ae;

        public static final int system_desc_strict_mode_enabled = 0x7f0901b9;

        public static final int system_desc_take_bug_report = 0x7f0901ac;

        public static final int system_desc_usb_debugging = 0x7f0901b2;

        public static final int system_desc_verify_apps_over_usb = 0x7f090198;

        public static final int system_desc_wait_for_debugger = 0x7f0901b3;

        public static final int system_desc_wifi_verbose_logging = 0x7f09019a;

        public static final int system_developer_options = 0x7f090090;

        public static final int system_dont_keep_activities = 0x7f0901a9;

        public static final int system_drawing = 0x7f090184;

        public static final int system_email_address = 0x7f090192;

        public static final int system_enable_traces = 0x7f0901a8;

        public static final int system_general = 0x7f090181;

        public static final int system_hdcp_checking = 0x7f09018a;

        public static final int system_hdmi_optimization = 0x7f09018b;

        public static final int system_input = 0x7f090183;

        public static final int system_inputs = 0x7f09008e;

        public static final int system_install_voice_data = 0x7f090180;

        public static final int system_keyboard = 0x7f09008a;

        public static final int system_language = 0x7f090089;

        public static final int system_location = 0x7f090139;

        public static final int system_monitoring = 0x7f090185;

        public static final int system_network_location = 0x7f09013b;

        public static final int system_network_location_confirm = 0x7f09013d;

        public static final int system_never_check = 0x7f09018e;

        public static final int system_play_sample = 0x7f09017f;

        public static final int system_pointer_location = 0x7f09019c;

        public static final int system_preferred_engine = 0x7f09017d;

        public static final int system_profile_gpu_rendering = 0x7f0901a7;

        public static final int system_reboot_confirm = 0x7f09018c;

        public static final int system_search = 0x7f09008b;

        public static final int system_security = 0x7f09008c;

        public static final int system_select_debug_app = 0x7f090195;

        public static final int system_services = 0x7f090153;

        public static final int system_set_date = 0x7f090132;

        public static final int system_set_time = 0x7f090134;

        public static final int system_set_time_format = 0x7f090136;

        public static final int system_set_time_zone = 0x7f090135;

        public static final int system_show_all_anrs = 0x7f0901ab;

        public static final int system_show_cpu_usage = 0x7f0901a6;

        public static final int system_show_gpu_overdraw = 0x7f0901a0;

        public static final int system_show_gpu_view_updates = 0x7f09019e;

        public static final int system_show_hardware_layer = 0x7f09019f;

        public static final int system_show_layout_bounds = 0x7f09019d;

        public static final int system_show_surface_updates = 0x7f0901a1;

        public static final int system_show_touches = 0x7f09019b;

        public static final int system_speak_passwords = 0x7f09017c;

        public static final int system_speech = 0x7f09008d;

        public static final int system_speech_rate = 0x7f09017e;

        public static final int system_stay_awake = 0x7f090189;

        public static final int system_strict_mode_enabled = 0x7f0901a5;

        public static final int system_take_bug_report = 0x7f090187;

        public static final int system_time = 0x7f090131;

        public static final int system_transition_animation_scale = 0x7f0901a3;

        public static final int system_usb_debugging = 0x7f090193;

        public static final int system_verify_apps_over_usb = 0x7f090197;

        public static final int system_wait_for_debugger = 0x7f090196;

        public static final int system_wifi_verbose_logging = 0x7f090199;

        public static final int system_window_animation_scale = 0x7f0901a2;

        public static final int text_obfuscation_toggle_caption = 0x7f090227;

        public static final int third_party_location_services_title = 0x7f09014c;

        public static final int time_picker_dialog_am = 0x7f090009;

        public static final int time_picker_dialog_hour_minute_separator = 0x7f09000b;

        public static final int time_picker_dialog_minute_second_separator = 0x7f09000c;

        public static final int time_picker_dialog_pm = 0x7f09000a;

        public static final int time_picker_dialog_second_subsecond_separator = 0x7f09000d;

        public static final int time_picker_dialog_title = 0x7f090008;

        public static final int time_separator = 0x7f090226;

        public static final int title_cancel = 0x7f090119;

        public static final int title_configure = 0x7f0901ce;

        public static final int title_current_keyboard = 0x7f0901cd;

        public static final int title_dns_1 = 0x7f090116;

        public static final int title_dns_2 = 0x7f090117;

        public static final int title_internet_connection = 0x7f0900bc;

        public static final int title_ip_address = 0x7f0900ba;

        public static final int title_ip_settings = 0x7f090110;

        public static final int title_mac_address = 0x7f0900b8;

        public static final int title_network_prefix_length = 0x7f090115;

        public static final int title_ok = 0x7f090118;

        public static final int title_select_wifi_network = 0x7f0901d1;

        public static final int title_signal_strength = 0x7f0900b9;

        public static final int title_ssid = 0x7f0900bb;

        public static final int title_static = 0x7f090113;

        public static final int title_test_connection = 0x7f090111;

        public static final int title_wifi_advanced_options = 0x7f0900d6;

        public static final int title_wifi_could_not_connect = 0x7f0900d2;

        public static final int title_wifi_could_not_connect_ap_reject = 0x7f0900d5;

        public static final int title_wifi_could_not_connect_authentication_failure = 0x7f0900d4;

        public static final int title_wifi_could_not_connect_timeout = 0x7f0900d3;

        public static final int title_wifi_could_not_save = 0x7f0900d1;

        public static final int title_wifi_dns1 = 0x7f0900df;

        public static final int title_wifi_dns2 = 0x7f0900e0;

        public static final int title_wifi_gateway = 0x7f0900dd;

        public static final int title_wifi_ip_address = 0x7f0900dc;

        public static final int title_wifi_ip_settings = 0x7f0900db;

        public static final int title_wifi_ip_settings_invalid = 0x7f0900e2;

        public static final int title_wifi_known_network = 0x7f0900e3;

        public static final int title_wifi_network_prefix_length = 0x7f0900de;

        public static final int title_wifi_no_networks_available = 0x7f0900d0;

        public static final int title_wifi_proxy_bypass = 0x7f0900da;

        public static final int title_wifi_proxy_hostname = 0x7f0900d8;

        public static final int title_wifi_proxy_port = 0x7f0900d9;

        public static final int title_wifi_proxy_settings = 0x7f0900d7;

        public static final int title_wifi_proxy_settings_invalid = 0x7f0900e1;

        public static final int tts_rate_default_value = 0x7f0901c9;

        public static final int tutorial_source = 0x7f090257;

        public static final int tutorial_text = 0x7f090258;

        public static final int user_add_profile_item_summary = 0x7f0901f3;

        public static final int user_new_profile_name = 0x7f0901f4;

        public static final int user_restrictions_controlled_by = 0x7f0901f6;

        public static final int user_restrictions_title = 0x7f0901f5;

        public static final int wallet_buy_button_place_holder = 0x7f090248;

        public static final int week_picker_dialog_title = 0x7f09000f;

        public static final int whichApplication = 0x7f0901d8;

        public static final int wifi_action_advanced_no = 0x7f0900ef;

        public static final int wifi_action_advanced_options_description = 0x7f0900f7;

        public static final int wifi_action_advanced_options_title = 0x7f0900f6;

        public static final int wifi_action_advanced_yes = 0x7f0900ee;

        public static final int wifi_action_change_network = 0x7f0900ec;

        public static final int wifi_action_dhcp = 0x7f0900f2;

        public static final int wifi_action_dont_change_network = 0x7f0900ed;

        public static final int wifi_action_ok = 0x7f0900eb;

        public static final int wifi_action_proxy_manual = 0x7f0900f1;

        public static final int wifi_action_proxy_none = 0x7f0900f0;

        public static final int wifi_action_save = 0x7f0900f3;

        public static final int wifi_action_static = 0x7f0900f4;

        public static final int wifi_action_status_info = 0x7f0900f5;

        public static final int wifi_action_try_again = 0x7f0900e4;

        public static final int wifi_action_view_available_networks = 0x7f0900e5;

        public static final int wifi_connect = 0x7f0900e8;

        public static final int wifi_connecting = 0x7f0900e6;

        public static final int wifi_disabled_generic = 0x7f0900b0;

        public static final int wifi_disabled_network_failure = 0x7f0900b1;

        public static final int wifi_disabled_password_failure = 0x7f0900b2;

        public static final int wifi_dns1_hint = 0x7f0900fd;

        public static final int wifi_dns2_hint = 0x7f0900fe;

        public static final int wifi_forget_network = 0x7f0900e9;

        public static final int wifi_forget_network_description = 0x7f0900ea;

        public static final int wifi_gateway_hint = 0x7f0900ff;

        public static final int wifi_ip_address_hint = 0x7f0900fc;

        public static final int wifi_ip_settings_invalid_dns = 0x7f0900fa;

        public static final int wifi_ip_settings_invalid_gateway = 0x7f0900f9;

        public static final int wifi_ip_settings_invalid_ip_address = 0x7f0900f8;

        public static final int wifi_ip_settings_invalid_network_prefix_length = 0x7f0900fb;

        public static final int wifi_network_prefix_length_hint = 0x7f090100;

        public static final int wifi_not_in_range = 0x7f0900b3;

        public static final int wifi_remembered = 0x7f0900af;

        public static final int wifi_saving = 0x7f0900e7;

        public static final int wifi_secured_first_item = 0x7f0900b6;

        public static final int wifi_secured_second_item = 0x7f0900b7;

        public static final int wifi_security_eap = 0x7f0900ae;

        public static final int wifi_security_none = 0x7f0900a8;

        public static final int wifi_security_psk_generic = 0x7f0900ad;

        public static final int wifi_security_short_eap = 0x7f0900a7;

        public static final int wifi_security_short_psk_generic = 0x7f0900a6;

        public static final int wifi_security_short_wep = 0x7f0900a2;

        public static final int wifi_security_short_wpa = 0x7f0900a3;

        public static final int wifi_security_short_wpa2 = 0x7f0900a4;

        public static final int wifi_security_short_wpa_wpa2 = 0x7f0900a5;

        public static final int wifi_security_type_eap = 0x7f0900cf;

        public static final int wifi_security_type_none = 0x7f0900cc;

        public static final int wifi_security_type_wep = 0x7f0900cd;

        public static final int wifi_security_type_wpa = 0x7f0900ce;

        public static final int wifi_security_wep = 0x7f0900a9;

        public static final int wifi_security_wpa = 0x7f0900aa;

        public static final int wifi_security_wpa2 = 0x7f0900ab;

        public static final int wifi_security_wpa_wpa2 = 0x7f0900ac;

        public static final int wifi_setting_available_networks = 0x7f0900c2;

        public static final int wifi_setting_header_available_networks = 0x7f0900bf;

        public static final int wifi_setting_header_other_options = 0x7f0900c0;

        public static final int wifi_setting_other_options_add_network = 0x7f0900c4;

        public static final int wifi_setting_other_options_wps = 0x7f0900c3;

        public static final int wifi_setting_see_all = 0x7f0900c1;

        public static final int wifi_summary_description_connected_to_wifi_network = 0x7f09010c;

        public static final int wifi_summary_title_connected = 0x7f09010a;

        public static final int wifi_summary_title_not_connected = 0x7f09010b;

        public static final int wifi_summary_unknown_network = 0x7f09010d;

        public static final int wifi_wps_available_first_item = 0x7f0900b4;

        public static final int wifi_wps_available_second_item = 0x7f0900b5;

        public static final int wifi_wps_cancel_scan = 0x7f090125;

        public static final int wifi_wps_failed_generic = 0x7f09012c;

        public static final int wifi_wps_failed_overlap = 0x7f09012f;

        public static final int wifi_wps_failed_tkip = 0x7f09012e;

        public static final int wifi_wps_failed_wep = 0x7f09012d;

        public static final int wifi_wps_in_progress = 0x7f09012b;

        public static final int wifi_wps_instructions = 0x7f090128;

        public static final int wifi_wps_onstart_pin = 0x7f090129;

        public static final int wifi_wps_onstart_pin_description = 0x7f09012a;

        public static final int wifi_wps_retry_scan = 0x7f090126;

        public static final int wifi_wps_title = 0x7f090127;

        public static final int wps_network = 0x7f0900c9;

        public static final int yes = 0x7f09024a;
    }

    public static final class style {

        public static final int Canvas = 0x7f0c0063;

        public static final int Canvas_Image = 0x7f0c0070;

        public static final int Canvas_Image_Dialog = 0x7f0c0071;

        public static final int Canvas_Image_Dialog_Content = 0x7f0c0072;

        public static final int Canvas_Image_Dialog_Content_Icon = 0x7f0c0073;

        public static final int Canvas_Image_Dialog_List = 0x7f0c0074;

        public static final int Canvas_Image_Dialog_List_Checkmark = 0x7f0c006b;

        public static final int Canvas_Image_Dialog_List_Icon = 0x7f0c0075;

        public static final int Canvas_Text = 0x7f0c0064;

        public static final int Canvas_Text_Dialog = 0x7f0c0065;

        public static final int Canvas_Text_Dialog_Content = 0x7f0c0066;

        public static final int Canvas_Text_Dialog_Content_Breadcrumb = 0x7f0c0068;

        public static final int Canvas_Text_Dialog_Content_Description = 0x7f0c0069;

        public static final int Canvas_Text_Dialog_Content_Title = 0x7f0c0067;

        public static final int Canvas_Text_Dialog_List = 0x7f0c006a;

        public static final int Canvas_Text_Dialog_List_Badge = 0x7f0c006e;

        public static final int Canvas_Text_Dialog_List_Description = 0x7f0c006d;

        public static final int Canvas_Text_Dialog_List_Timestamp = 0x7f0c006f;

        public static final int Canvas_Text_Dialog_List_Title = 0x7f0c006c;

        public static final int CastShellTheme = 0x7f0c0002;

        public static final int ContentFragment = 0x7f0c005f;

        public static final int DropdownPopupWindow = 0x7f0c0000;

        public static final int HintText = 0x7f0c003d;

        public static final int MediaShellTheme = 0x7f0c0076;

        public static final int SelectPopupDialog = 0x7f0c0001;

        public static final int SettingsImage = 0x7f0c005a;

        public static final int SettingsImage_AppIcon = 0x7f0c005b;

        public static final int SettingsImage_AppIcon_Left = 0x7f0c005e;

        public static final int SettingsImage_AppIcon_List = 0x7f0c005c;

        public static final int SettingsImage_AppIcon_Right = 0x7f0c005d;

        public static final int SettingsList = 0x7f0c0059;

        public static final int SettingsStyle_TextAppearanceLarge = 0x7f0c0032;

        public static final int SettingsStyle_TextAppearanceMedium = 0x7f0c0031;

        public static final int SettingsText = 0x7f0c0051;

        public static final int SettingsText_Big = 0x7f0c0052;

        public static final int SettingsText_Header = 0x7f0c0053;

        public static final int SettingsText_List = 0x7f0c0054;

        public static final int SettingsText_List_AppIconInnerLabel = 0x7f0c0056;

        public static final int SettingsText_List_AppIconInnerLabel_Bottom = 0x7f0c0057;

        public static final int SettingsText_List_AppIconLabel = 0x7f0c0055;

        public static final int SettingsText_List_CenterLeft = 0x7f0c0058;

        public static final int SettingsWindowAnimationStyle = 0x7f0c0033;

        public static final int SetupFragmentFrame = 0x7f0c0037;

        public static final int SetupFragmentFrame_Clickable = 0x7f0c0038;

        public static final int SetupList = 0x7f0c0050;

        public static final int SetupListDivider = 0x7f0c0061;

        public static final int SetupListHeader = 0x7f0c0060;

        public static final int SetupPane = 0x7f0c0039;

        public static final int SetupPane_Left = 0x7f0c003a;

        public static final int SetupPane_Right = 0x7f0c003b;

        public static final int SetupText = 0x7f0c003e;

        public static final int SetupText_Center = 0x7f0c004b;

        public static final int SetupText_Center_Header = 0x7f0c004c;

        public static final int SetupText_Center_Header_Quiet = 0x7f0c004d;

        public static final int SetupText_Center_Hint = 0x7f0c004e;

        public static final int SetupText_Input = 0x7f0c004f;

        public static final int SetupText_LeftPane = 0x7f0c003f;

        public static final int SetupText_LeftPane_Description = 0x7f0c0041;

        public static final int SetupText_LeftPane_Header = 0x7f0c0040;

        public static final int SetupText_LeftPane_Hint = 0x7f0c0042;

        public static final int SetupText_LeftPane_Hint_Quiet = 0x7f0c0043;

        public static final int SetupText_LeftPane_List = 0x7f0c0044;

        public static final int SetupText_LeftPane_List_Quiet = 0x7f0c0045;

        public static final int SetupText_RightPane = 0x7f0c0046;

        public static final int SetupText_RightPane_List = 0x7f0c0047;

        public static final int SetupText_RightPane_List_Choice = 0x7f0c0049;

        public static final int SetupText_RightPane_List_Quiet = 0x7f0c0048;

        public static final int TextAppearance_Leanback = 0x7f0c0004;

        public static final int TextAppearance_LeanbackBase = 0x7f0c0003;

        public static final int TextAppearance_Leanback_DetailsActionButton = 0x7f0c000c;

        public static final int TextAppearance_Leanback_DetailsDescriptionBody = 0x7f0c000b;

        public static final int TextAppearance_Leanback_DetailsDescriptionSubtitle = 0x7f0c000a;

        public static final int TextAppearance_Leanback_DetailsDescriptionTitle = 0x7f0c0009;

        public static final int TextAppearance_Leanback_ErrorMessage = 0x7f0c000e;

        public static final int TextAppearance_Leanback_Header = 0x7f0c0006;

        public static final int TextAppearance_Leanback_PlaybackControlsTime = 0x7f0c000d;

        public static final int TextAppearance_Leanback_Row_Header = 0x7f0c0007;

        public static final int TextAppearance_Leanback_Row_HoverCardDescription = 0x7f0c0022;

        public static final int TextAppearance_Leanback_Row_HoverCardTitle = 0x7f0c0021;

        public static final int TextAppearance_Leanback_SearchTextEdit = 0x7f0c0008;

        public static final int TextAppearance_Leanback_Title = 0x7f0c0005;

        public static final int TextPair = 0x7f0c004a;

        public static final int Theme_Leanback = 0x7f0c0030;

        public static final int Theme_LeanbackBase = 0x7f0c002f;

        public static final int Theme_Leanback_FormWizard_Solid = 0x7f0c0035;

        public static final int Theme_Leanback_FormWizard_Transparent = 0x7f0c0036;

        public static final int Theme_Settings = 0x7f0c0034;

        public static final int Theme_Settings_BluetoothPairing = 0x7f0c003c;

        public static final int Widget_Leanback = 0x7f0c0010;

        public static final int Widget_LeanbackBase = 0x7f0c000f;

        public static final int Widget_Leanback_BaseCardViewStyle = 0x7f0c0011;

        public static final int Widget_Leanback_DetailsActionButtonStyle = 0x7f0c0029;

        public static final int Widget_Leanback_DetailsActionButtonStyleBase = 0x7f0c0028;

        public static final int Widget_Leanback_DetailsDescriptionBodyStyle = 0x7f0c0027;

        public static final int Widget_Leanback_DetailsDescriptionSubtitleStyle = 0x7f0c0026;

        public static final int Widget_Leanback_DetailsDescriptionTitleStyle = 0x7f0c0025;

        public static final int Widget_Leanback_ErrorMessageStyle = 0x7f0c002c;

        public static final int Widget_Leanback_GridItems = 0x7f0c001a;

        public static final int Widget_Leanback_GridItems_VerticalGridView = 0x7f0c001f;

        public static final int Widget_Leanback_Header = 0x7f0c001c;

        public static final int Widget_Leanback_Headers = 0x7f0c0017;

        public static final int Widget_Leanback_Headers_VerticalGridView = 0x7f0c001b;

        public static final int Widget_Leanback_ImageCardViewStyle = 0x7f0c0012;

        public static final int Widget_Leanback_PlaybackControlsActionIconsStyle = 0x7f0c002e;

        public static final int Widget_Leanback_PlaybackControlsButtonStyle = 0x7f0c002a;

        public static final int Widget_Leanback_PlaybackControlsTimeStyle = 0x7f0c002b;

        public static final int Widget_Leanback_Row = 0x7f0c0019;

        public static final int Widget_Leanback_Row_Header = 0x7f0c0020;

        public static final int Widget_Leanback_Row_HorizontalGridView = 0x7f0c001e;

        public static final int Widget_Leanback_Row_HoverCardDescription = 0x7f0c0024;

        public static final int Widget_Leanback_Row_HoverCardTitle = 0x7f0c0023;

        public static final int Widget_Leanback_Rows = 0x7f0c0018;

        public static final int Widget_Leanback_Rows_VerticalGridView = 0x7f0c001d;

        public static final int Widget_Leanback_SearchOrbViewStyle = 0x7f0c002d;

        public static final int Widget_Leanback_Title = 0x7f0c0014;

        public static final int Widget_Leanback_TitleView = 0x7f0c0013;

        public static final int Widget_Leanback_Title_Icon = 0x7f0c0016;

        public static final int Widget_Leanback_Title_Text = 0x7f0c0015;

        public static final int pin_dialog_animation = 0x7f0c0062;
    }

    public static final class styleable {

        public static final int AdsAttrs_adSize = 0;

        public static final int AdsAttrs_adSizes = 1;

        public static final int AdsAttrs_adUnitId = 2;

        public static final int CanvasSettings_preference = 0;

        public static final int Corpus_contentProviderUri = 2;

        public static final int Corpus_corpusId = 0;

        public static final int Corpus_corpusVersion = 1;

        public static final int Corpus_trimmable = 3;

        public static final int FeatureParam_paramName = 0;

        public static final int FeatureParam_paramValue = 1;

        public static final int FormDividerBackground_form_divider_background = 0;

        public static final int FrameLayoutWithShadows_defaultShadow = 0;

        public static final int FrameLayoutWithShadows_drawableBottom = 1;

        public static final int GlobalSearchCorpus_allowShortcuts = 0;

        public static final int GlobalSearchSection_sectionContent = 1;

        public static final int GlobalSearchSection_sectionType = 0;

        public static final int GlobalSearch_defaultIntentAction = 3;

        public static final int GlobalSearch_defaultIntentActivity = 5;

        public static final int GlobalSearch_defaultIntentData = 4;

        public static final int GlobalSearch_searchEnabled = 0;

        public static final int GlobalSearch_searchLabel = 1;

        public static final int GlobalSearch_settingsDescription = 2;

        public static final int IMECorpus_inputEnabled = 0;

        public static final int IMECorpus_sourceClass = 1;

        public static final int IMECorpus_toAddressesSection = 5;

        public static final int IMECorpus_userInputSection = 3;

        public static final int IMECorpus_userInputTag = 2;

        public static final int IMECorpus_userInputValue = 4;

        public static final int LeanbackTheme_baseCardViewStyle = 17;

        public static final int LeanbackTheme_browsePaddingBottom = 3;

        public static final int LeanbackTheme_browsePaddingLeft = 0;

        public static final int LeanbackTheme_browsePaddingRight = 1;

        public static final int LeanbackTheme_browsePaddingTop = 2;

        public static final int LeanbackTheme_browseRowsFadingEdgeLength = 6;

        public static final int LeanbackTheme_browseRowsMarginStart = 4;

        public static final int LeanbackTheme_browseRowsMarginTop = 5;

        public static final int LeanbackTheme_browseTitleIconStyle = 8;

        public static final int LeanbackTheme_browseTitleTextStyle = 7;

        public static final int LeanbackTheme_browseTitleViewStyle = 9;

        public static final int LeanbackTheme_defaultBrandColor = 27;

        public static final int LeanbackTheme_defaultSearchBrightColor = 29;

        public static final int LeanbackTheme_defaultSearchColor = 28;

        public static final int LeanbackTheme_defaultSearchIcon = 31;

        public static final int LeanbackTheme_detailsActionButtonStyle = 22;

        public static final int LeanbackTheme_detailsDescriptionBodyStyle = 21;

        public static final int LeanbackTheme_detailsDescriptionSubtitleStyle = 20;

        public static final int LeanbackTheme_detailsDescriptionTitleStyle = 19;

        public static final int LeanbackTheme_errorMessageStyle = 26;

        public static final int LeanbackTheme_headerStyle = 11;

        public static final int LeanbackTheme_headersVerticalGridStyle = 10;

        public static final int LeanbackTheme_imageCardViewStyle = 18;

        public static final int LeanbackTheme_itemsVerticalGridStyle = 25;

        public static final int LeanbackTheme_overlayDimActiveLevel = 36;

        public static final int LeanbackTheme_overlayDimDimmedLevel = 37;

        public static final int LeanbackTheme_overlayDimMaskColor = 35;

        public static final int LeanbackTheme_playbackControlsActionIcons = 34;

        public static final int LeanbackTheme_playbackControlsButtonStyle = 23;

        public static final int LeanbackTheme_playbackControlsIconHighlightColor = 33;

        public static final int LeanbackTheme_playbackControlsTimeStyle = 24;

        public static final int LeanbackTheme_playbackProgressPrimaryColor = 32;

        public static final int LeanbackTheme_rowHeaderStyle = 14;

        public static final int LeanbackTheme_rowHorizontalGridStyle = 13;

        public static final int LeanbackTheme_rowHoverCardDescriptionStyle = 16;

        public static final int LeanbackTheme_rowHoverCardTitleStyle = 15;

        public static final int LeanbackTheme_rowsVerticalGridStyle = 12;

        public static final int LeanbackTheme_searchOrbViewStyle = 30;

        public static final int MapAttrs_cameraBearing = 1;

        public static final int MapAttrs_cameraTargetLat = 2;

        public static final int MapAttrs_cameraTargetLng = 3;

        public static final int MapAttrs_cameraTilt = 4;

        public static final int MapAttrs_cameraZoom = 5;

        public static final int MapAttrs_mapType = 0;

        public static final int MapAttrs_uiCompass = 6;

        public static final int MapAttrs_uiRotateGestures = 7;

        public static final int MapAttrs_uiScrollGestures = 8;

        public static final int MapAttrs_uiTiltGestures = 9;

        public static final int MapAttrs_uiZoomControls = 10;

        public static final int MapAttrs_uiZoomGestures = 11;

        public static final int MapAttrs_useViewLifecycle = 12;

        public static final int MapAttrs_zOrderOnTop = 13;

        public static final int PercentageBarChart_emptyColor = 0;

        public static final int PercentageBarChart_minTickWidth = 1;

        public static final int RefcountImageView_autoUnrefOnDetach = 0;

        public static final int ScrollAdapterView_expandedItemInAnim = 13;

        public static final int ScrollAdapterView_expandedItemOutAnim = 14;

        public static final int ScrollAdapterView_gridSetting = 2;

        public static final int ScrollAdapterView_highItemTransform = 12;

        public static final int ScrollAdapterView_itemFocusable = 1;

        public static final int ScrollAdapterView_lerperDivisor = 10;

        public static final int ScrollAdapterView_lowItemTransform = 11;

        public static final int ScrollAdapterView_navigateInAnimationAllowed = 17;

        public static final int ScrollAdapterView_navigateOutAllowed = 15;

        public static final int ScrollAdapterView_navigateOutOfOffAxisAllowed = 16;

        public static final int ScrollAdapterView_orientation = 0;

        public static final int ScrollAdapterView_scrollCenterOffset = 7;

        public static final int ScrollAdapterView_scrollCenterOffsetPercent = 8;

        public static final int ScrollAdapterView_scrollCenterStrategy = 6;

        public static final int ScrollAdapterView_scrollItemAlign = 9;

        public static final int ScrollAdapterView_selectedSize = 4;

        public static final int ScrollAdapterView_selectedTakesMoreSpace = 5;

        public static final int ScrollAdapterView_space = 3;

        public static final int SectionFeature_featureType = 0;

        public static final int Section_indexPrefixes = 4;

        public static final int Section_noIndex = 2;

        public static final int Section_sectionFormat = 1;

        public static final int Section_sectionId = 0;

        public static final int Section_sectionWeight = 3;

        public static final int Section_subsectionSeparator = 5;

        public static final int SelectableBackground_selectableBackgroundDrawable = 0;

        public static final int Theme_RemoteControl_actionbarCompatItemHomeStyle = 2;

        public static final int Theme_RemoteControl_actionbarCompatItemStyle = 1;

        public static final int Theme_RemoteControl_actionbarCompatProgressIndicatorStyle = 3;

        public static final int Theme_RemoteControl_actionbarCompatTitleStyle = 0;

        public static final int WalletFragmentOptions_environment = 1;

        public static final int WalletFragmentOptions_fragmentTheme = 2;

        public static final int WalletFragmentOptions_theme = 0;

        public static final int WalletFragmentTheme_buyButtonAppearance = 3;

        public static final int WalletFragmentTheme_buyButtonHeight = 0;

        public static final int WalletFragmentTheme_buyButtonText = 2;

        public static final int WalletFragmentTheme_buyButtonWidth = 1;

        public static final int WalletFragmentTheme_maskedWalletDetailsBackground = 5;

        public static final int WalletFragmentTheme_maskedWalletDetailsButtonBackground = 7;

        public static final int WalletFragmentTheme_maskedWalletDetailsButtonTextColor = 6;

        public static final int WalletFragmentTheme_maskedWalletDetailsLogoImageType = 9;

        public static final int WalletFragmentTheme_maskedWalletDetailsLogoTextColor = 8;

        public static final int WalletFragmentTheme_maskedWalletDetailsTextColor = 4;

        public static final int WifiEncryptionState_state_encrypted = 0;

        public static final int lbBaseCardView_Layout_layout_viewType = 0;

        public static final int lbBaseCardView_activatedAnimationDuration = 5;

        public static final int lbBaseCardView_cardType = 0;

        public static final int lbBaseCardView_extraVisibility = 2;

        public static final int lbBaseCardView_infoVisibility = 1;

        public static final int lbBaseCardView_selectedAnimationDelay = 3;

        public static final int lbBaseCardView_selectedAnimationDuration = 4;

        public static final int lbBaseGridView_android_gravity = 0;

        public static final int lbBaseGridView_focusOutEnd = 2;

        public static final int lbBaseGridView_focusOutFront = 1;

        public static final int lbBaseGridView_horizontalMargin = 3;

        public static final int lbBaseGridView_verticalMargin = 4;

        public static final int lbHorizontalGridView_numberOfRows = 1;

        public static final int lbHorizontalGridView_rowHeight = 0;

        public static final int lbImageCardView_infoAreaBackground = 0;

        public static final int lbPlaybackControlsActionIcons_closed_captioning = 14;

        public static final int lbPlaybackControlsActionIcons_fast_forward = 2;

        public static final int lbPlaybackControlsActionIcons_high_quality = 13;

        public static final int lbPlaybackControlsActionIcons_pause = 1;

        public static final int lbPlaybackControlsActionIcons_play = 0;

        public static final int lbPlaybackControlsActionIcons_repeat = 10;

        public static final int lbPlaybackControlsActionIcons_repeat_one = 11;

        public static final int lbPlaybackControlsActionIcons_rewind = 3;

        public static final int lbPlaybackControlsActionIcons_shuffle = 12;

        public static final int lbPlaybackControlsActionIcons_skip_next = 4;

        public static final int lbPlaybackControlsActionIcons_skip_previous = 5;

        public static final int lbPlaybackControlsActionIcons_thumb_down = 9;

        public static final int lbPlaybackControlsActionIcons_thumb_down_outline = 8;

        public static final int lbPlaybackControlsActionIcons_thumb_up = 7;

        public static final int lbPlaybackControlsActionIcons_thumb_up_outline = 6;

        public static final int lbSearchOrbView_searchOrbBrightColor = 3;

        public static final int lbSearchOrbView_searchOrbColor = 2;

        public static final int lbSearchOrbView_searchOrbIcon = 0;

        public static final int lbSearchOrbView_searchOrbIconColor = 1;

        public static final int lbVerticalGridView_columnWidth = 0;

        public static final int lbVerticalGridView_numberOfColumns = 1;

        public static final int[] AdsAttrs = {0x7f010064, 0x7f010065, 0x7f010066};

        public static final int[] AppDataSearch = {};

        public static final int[] CanvasSettings = {0x7f01004b};

        public static final int[] Corpus = {0x7f010067, 0x7f010068, 0x7f010069, 0x7f01006a};

        public static final int[] FeatureParam = {0x7f010072, 0x7f010073};

        public static final int[] FormDividerBackground = {0x7f0100a2};

        public static final int[] FrameLayoutWithShadows = {0x7f01004f, 0x7f010050};

        public static final int[] GlobalSearch = {0x7f010074, 0x7f010075, 0x7f010076, 0x7f010077, 0x7f010078,
                0x7f010079};

        public static final int[] GlobalSearchCorpus = {0x7f01007a};

        public static final int[] GlobalSearchSection = {0x7f010081, 0x7f010082};

        public static final int[] IMECorpus = {0x7f01007b, 0x7f01007c, 0x7f01007d, 0x7f01007e, 0x7f01007f, 0x7f010080};

        public static final int[] LeanbackTheme = {0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029,
                0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031,
                0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039,
                0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041,
                0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049,
                0x7f01004a};

        public static final int[] MapAttrs = {0x7f010083, 0x7f010084, 0x7f010085, 0x7f010086, 0x7f010087, 0x7f010088,
                0x7f010089, 0x7f01008a, 0x7f01008b, 0x7f01008c, 0x7f01008d, 0x7f01008e, 0x7f01008f, 0x7f010090};

        public static final int[] PercentageBarChart = {0x7f01004d, 0x7f01004e};

        public static final int[] RefcountImageView = {0x7f010063};

        public static final int[] ScrollAdapterView = {0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055,
                0x7f010056, 0x7f010057, 0x7f010058, 0x7f010059, 0x7f01005a, 0x7f01005b, 0x7f01005c, 0x7f01005d,
                0x7f01005e, 0x7f01005f, 0x7f010060, 0x7f010061, 0x7f010062};

        public static final int[] Section = {0x7f01006b, 0x7f01006c, 0x7f01006d, 0x7f01006e, 0x7f01006f, 0x7f010070};

        public static final int[] SectionFeature = {0x7f010071};

        public static final int[] SelectableBackground = {0x7f0100a3};

        public static final int[] Theme_RemoteControl = {0x7f01009e, 0x7f01009f, 0x7f0100a0, 0x7f0100a1};

        public static final int[] WalletFragmentOptions = {0x7f010091, 0x7f010092, 0x7f010093};

        public static final int[] WalletFragmentTheme = {0x7f010094, 0x7f010095, 0x7f010096, 0x7f010097, 0x7f010098,
                0x7f010099, 0x7f01009a, 0x7f01009b, 0x7f01009c, 0x7f01009d};

        public static final int[] WifiEncryptionState = {0x7f01004c};

        public static final int[] lbBaseCardView = {0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
                0x7f01000f};

        public static final int[] lbBaseCardView_Layout = {0x7f010010};

        public static final int[] lbBaseGridView = {0x010100af, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005};

        public static final int[] lbHorizontalGridView = {0x7f010006, 0x7f010007};

        public static final int[] lbImageCardView = {0x7f010011};

        public static final int[] lbPlaybackControlsActionIcons = {0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019,
                0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021,
                0x7f010022, 0x7f010023, 0x7f010024};

        public static final int[] lbSearchOrbView = {0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015};

        public static final int[] lbVerticalGridView = {0x7f010008, 0x7f010009};
    }

    public static final class transition {

        public static final int lb_enter_transition = 0x7f070000;

        public static final int lb_return_transition = 0x7f070001;

        public static final int lb_shared_element_enter_transition = 0x7f070002;

        public static final int lb_shared_element_return_transition = 0x7f070003;
    }

    public static final class xml {

        public static final int settings = 0x7f150000;
    }
}
