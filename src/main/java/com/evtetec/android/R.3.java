package com.evtetec.android;

public final class R {

    public static final class id {

        // Chat init session views
        public static final int chat_init_session_ac_recycler_attachments = 0x7f0a0180;
        public static final int chat_init_session_ac_spinner_reason = 0x7f0a0181;
        public static final int chat_init_session_ac_text_reason = 0x7f0a0182;
        public static final int chat_init_session_ac_text_reason_info = 0x7f0a0183;
        public static final int chat_init_session_ac_toolbar = 0x7f0a0184;

        public static final int check = 0x7f0a0185;
        public static final int checkIv = 0x7f0a0186;
        public static final int checkboxTerms = 0x7f0a0188;

        public static final int choose_date_btn_apply = 0x7f0a018a;
        public static final int choose_date_btn_clear = 0x7f0a018b;
        public static final int choose_date_hotel_bg = 0x7f0a018c;
        public static final int choose_date_hotel_linear = 0x7f0a018d;
        public static final int choose_date_hotel_stars = 0x7f0a018e;
        public static final int choose_date_hotel_txt_address = 0x7f0a018f;
        public static final int choose_date_hotel_txt_name = 0x7f0a0190;
        public static final int choose_date_linear_date_from = 0x7f0a0191;
        public static final int choose_date_linear_date_to = 0x7f0a0192;
        public static final int choose_date_offer_bg = 0x7f0a0193;
        public static final int choose_date_offer_divider = 0x7f0a0194;
        public static final int choose_date_offer_txt_name = 0x7f0a0195;
        public static final int choose_date_toolbar = 0x7f0a0196;
        public static final int choose_date_txt_date_from = 0x7f0a0197;
        public static final int choose_date_txt_date_to = 0x7f0a0198;
        public static final int choose_passengers = 0x7f0a0199;

        public static final int clearSearch = 0x7f0a019d;

        public static final int closeButton = 0x7f0a01a2;
        public static final int closeButtonLayout = 0x7f0a01a3;
        public static final int colorBackground = 0x7f0a01a6;
        public static final int common_list_item_disposable_tip_button = 0x7f0a01a7;
        public static final int common_list_item_disposable_tip_button_gpay = 0x7f0a01a8;
        public static final int common_list_item_disposable_tip_edit_text = 0x7f0a01a9;
        public static final int common_list_item_disposable_tip_gpay_edit_text = 0x7f0a01aa;

        public static final int completed_buy_ac_button_ok = 0x7f0a01ab;
        public static final int compose_container = 0x7f0a01ac;

        public static final int condition_info_ac_list_item_text_body = 0x7f0a01b0;
        public static final int condition_info_ac_list_item_text_header = 0x7f0a01b1;
        public static final int condition_info_ac_recycler_view = 0x7f0a01b2;
        public static final int condition_info_ac_toolbar = 0x7f0a01b3;

        public static final int confirmButton = 0x7f0a01b4;

        public static final int container = 0x7f0a01b8;
        public static final int containerFooter = 0x7f0a01b9;
        public static final int container_views = 0x7f0a01ba;

        public static final int contentLayout = 0x7f0a01bc;

        public static final int create_new_promo_code = 0x7f0a01c5;

        public static final int creditCardBarrier = 0x7f0a01c6;
        public static final int creditCardListLayout = 0x7f0a01c7;

        public static final int currency_spinner_item_icon = 0x7f0a01c8;
        public static final int currency_spinner_item_left_space = 0x7f0a01c9;
        public static final int currency_spinner_item_text = 0x7f0a01ca;

        public static final int current = 0x7f0a01cb;
        public static final int currentState = 0x7f0a01cc;

        public static final int customer = 0x7f0a01cf;

        public static final int customer_info_view_edit_text_email = 0x7f0a01d0;
        public static final int customer_info_view_edit_text_phone = 0x7f0a01d1;
        public static final int customer_info_view_text_email = 0x7f0a01d2;

        public static final int date_picker_with_arrows_view_text_date = 0x7f0a01d6;
        public static final int date_picker_with_arrows_view_text_date_img_arrow_left = 0x7f0a01d7;
        public static final int date_picker_with_arrows_view_text_date_img_arrow_right = 0x7f0a01d8;
        public static final int date_picker_with_arrows_view_text_days_count = 0x7f0a01d9;

        public static final int dates_with_prices_ac_frame_price_types = 0x7f0a01da;
        public static final int dates_with_prices_ac_list_item_date_image_price = 0x7f0a01db;
        public static final int dates_with_prices_ac_list_item_date_text = 0x7f0a01dc;
        public static final int dates_with_prices_ac_recycler_dates = 0x7f0a01dd;
        public static final int dates_with_prices_ac_recycler_days_of_week = 0x7f0a01de;
        public static final int dates_with_prices_ac_recycler_prices = 0x7f0a01df;
        public static final int dates_with_prices_ac_relative = 0x7f0a01e0;
        public static final int dates_with_prices_ac_toolbar = 0x7f0a01e1;

        public static final int dates_with_prices_list_item_month_text_month = 0x7f0a01e2;
        public static final int dates_with_prices_list_item_month_text_year = 0x7f0a01e3;

        public static final int dates_with_prices_list_item_no_network_btn = 0x7f0a01e4;

        public static final int dates_with_prices_list_item_planes_first = 0x7f0a01e5;
        public static final int dates_with_prices_list_item_planes_fourth = 0x7f0a01e6;
        public static final int dates_with_prices_list_item_planes_second = 0x7f0a01e7;
        public static final int dates_with_prices_list_item_planes_third = 0x7f0a01e8;

        public static final int dates_with_prices_list_item_price_type_bg = 0x7f0a01e9;
        public static final int dates_with_prices_list_item_price_type_text = 0x7f0a01ea;

        public static final int deep_link_confirm_fare_ac_image_logo = 0x7f0a01ee;
        public static final int deep_link_confirm_fare_ac_label_redirect = 0x7f0a01ef;
        public static final int deep_link_confirm_fare_ac_progress = 0x7f0a01f0;

        public static final int delete_promo_code = 0x7f0a01f3;

        public static final int departureTimeRadioBtn = 0x7f0a01f5;

        public static final int deposit = 0x7f0a01f7;
        public static final int description = 0x7f0a01f8;
        public static final int descriptionInfo = 0x7f0a01f9;
        public static final int descriptionTvContainer = 0x7f0a01fa;

        public static final int description_text_view = 0x7f0a01fb;

        public static final int dev_ac_broke_calculate_price = 0x7f0a0201;
        public static final int dev_ac_button_clear_cache_like_app = 0x7f0a0202;
        public static final int dev_ac_button_clear_cookie = 0x7f0a0203;
        public static final int dev_ac_button_clear_payment_card = 0x7f0a0204;
        public static final int dev_ac_button_features = 0x7f0a0205;
        public static final int dev_ac_button_generate_payment_card = 0x7f0a0206;
        public static final int dev_ac_button_generate_payment_card_for_3ds_errors = 0x7f0a0207;
        public static final int dev_ac_button_mock_client_lk_clear_bonus_airlines = 0x7f0a0208;
        public static final int dev_ac_button_mock_graph = 0x7f0a0209;
        public static final int dev_ac_button_mock_insurances = 0x7f0a020a;
        public static final int dev_ac_button_mock_show_flights = 0x7f0a020b;
        public static final int dev_ac_button_mock_show_hotels = 0x7f0a020c;
        public static final int dev_ac_button_mock_show_lk = 0x7f0a020d;

        public static final int dev_ac_checkbox_always_show_like_app_dialog = 0x7f0a020e;
        public static final int dev_ac_checkbox_analytic_fabric_log = 0x7f0a020f;
        public static final int dev_ac_checkbox_analytic_gtm_log = 0x7f0a0210;
        public static final int dev_ac_checkbox_analytic_gtm_send_hits = 0x7f0a0211;
        public static final int dev_ac_checkbox_analytic_gtm_user_log = 0x7f0a0212;
        public static final int dev_ac_checkbox_auto_login = 0x7f0a0213;
        public static final int dev_ac_checkbox_deactivate_reprice = 0x7f0a0214;
        public static final int dev_ac_checkbox_deactivate_update_request = 0x7f0a0215;
        public static final int dev_ac_checkbox_deep_link = 0x7f0a0216;
        public static final int dev_ac_checkbox_disable_dev_by_volume = 0x7f0a0217;
        public static final int dev_ac_checkbox_disable_prices_for_adt = 0x7f0a0218;
        public static final int dev_ac_checkbox_disable_prices_for_cnn = 0x7f0a0219;
        public static final int dev_ac_checkbox_disable_prices_for_inf = 0x7f0a021a;
        public static final int dev_ac_checkbox_disable_prices_for_package_1_premium = 0x7f0a021b;
        public static final int dev_ac_checkbox_disable_prices_for_package_1_standard = 0x7f0a021c;
        public static final int dev_ac_checkbox_disable_prices_for_package_2 = 0x7f0a021d;
        public static final int dev_ac_checkbox_disable_prices_for_travel_insurances = 0x7f0a021e;
        public static final int dev_ac_checkbox_disable_request_auto_update = 0x7f0a021f;
        public static final int dev_ac_checkbox_happy_progress_dialog = 0x7f0a0220;
        public static final int dev_ac_checkbox_hotel_gds_mode = 0x7f0a0221;
        public static final int dev_ac_checkbox_hotel_pseudo_3ds = 0x7f0a0222;
        public static final int dev_ac_checkbox_hotel_reservation = 0x7f0a0223;
        public static final int dev_ac_checkbox_increased_request_time = 0x7f0a0224;
        public static final int dev_ac_checkbox_mock_client = 0x7f0a0225;
        public static final int dev_ac_checkbox_mock_client_flights_add_more_sirena_like_prices = 0x7f0a0226;
        public static final int dev_ac_checkbox_mock_client_flights_additional_services_booking = 0x7f0a0227;
        public static final int dev_ac_checkbox_mock_client_flights_auto_select_passport = 0x7f0a0228;
        public static final int dev_ac_checkbox_mock_client_flights_change_price = 0x7f0a0229;
        public static final int dev_ac_checkbox_mock_client_flights_change_time = 0x7f0a022a;
        public static final int dev_ac_checkbox_mock_client_flights_checkbox_aeroexpress_is_test = 0x7f0a022b;
        public static final int dev_ac_checkbox_mock_client_flights_checkbox_insurance_is_test = 0x7f0a022c;
        public static final int dev_ac_checkbox_mock_client_flights_checkbox_travel_insurance_is_test = 0x7f0a022d;
        public static final int dev_ac_checkbox_mock_client_flights_do_not_confirm = 0x7f0a022e;
        public static final int dev_ac_checkbox_mock_client_flights_do_not_load_confirm = 0x7f0a022f;
        public static final int dev_ac_checkbox_mock_client_flights_do_not_update_flights_passengers_and_profile = 0x7f0a0230;
        public static final int dev_ac_checkbox_mock_client_flights_do_not_validate = 0x7f0a0231;
        public static final int dev_ac_checkbox_mock_client_flights_gds = 0x7f0a0232;
        public static final int dev_ac_checkbox_mock_client_flights_hide_different_ac = 0x7f0a0233;
        public static final int dev_ac_checkbox_mock_client_flights_middle_name_physic_aka_corp = 0x7f0a0234;
        public static final int dev_ac_checkbox_mock_client_flights_middle_name_tip = 0x7f0a0235;
        public static final int dev_ac_checkbox_mock_client_flights_price_variants_errors = 0x7f0a0236;
        public static final int dev_ac_checkbox_mock_client_flights_show_bonus = 0x7f0a0237;
        public static final int dev_ac_checkbox_mock_client_flights_skip_fare_families = 0x7f0a0238;
        public static final int dev_ac_checkbox_mock_client_flights_spinner_booking = 0x7f0a0239;
        public static final int dev_ac_checkbox_mock_client_flights_spinner_payment = 0x7f0a023a;
        public static final int dev_ac_checkbox_mock_client_flights_tip_card = 0x7f0a023b;
        public static final int dev_ac_checkbox_mock_client_flights_tip_passengers = 0x7f0a023c;
        public static final int dev_ac_checkbox_mock_client_lk_clear_bonus_airlines = 0x7f0a023d;
        public static final int dev_ac_checkbox_mock_client_lk_clear_orders = 0x7f0a023e;
        public static final int dev_ac_checkbox_mock_client_lk_clear_passenger = 0x7f0a023f;
        public static final int dev_ac_checkbox_not_confirmed_profile = 0x7f0a0240;
        public static final int dev_ac_checkbox_not_remove_payment_card = 0x7f0a0241;
        public static final int dev_ac_checkbox_onboadring_gate_mode_on = 0x7f0a0242;
        public static final int dev_ac_checkbox_packets_lost = 0x7f0a0243;
        public static final int dev_ac_checkbox_random_graph_empty = 0x7f0a0244;
        public static final int dev_ac_checkbox_random_graph_equals = 0x7f0a0245;
        public static final int dev_ac_checkbox_random_graph_log = 0x7f0a0246;
        public static final int dev_ac_checkbox_random_graph_random = 0x7f0a0247;
        public static final int dev_ac_checkbox_remove_payment_bnpl = 0x7f0a0248;
        public static final int dev_ac_checkbox_remove_payment_booking = 0x7f0a0249;
        public static final int dev_ac_checkbox_remove_payment_card = 0x7f0a024a;
        public static final int dev_ac_checkbox_remove_payment_cash = 0x7f0a024b;
        public static final int dev_ac_checkbox_remove_payment_deposit = 0x7f0a024c;
        public static final int dev_ac_checkbox_remove_payment_podeli = 0x7f0a024d;
        public static final int dev_ac_checkbox_rotate = 0x7f0a024e;
        public static final int dev_ac_checkbox_send4fares_and_6hotels = 0x7f0a024f;
        public static final int dev_ac_checkbox_services_availability_always_none = 0x7f0a0250;
        public static final int dev_ac_checkbox_splash_without_delay = 0x7f0a0251;
        public static final int dev_ac_checkbox_test_activity = 0x7f0a0252;
        public static final int dev_ac_checkbox_trust_cer = 0x7f0a0253;
        public static final int dev_ac_checkbox_user_entity = 0x7f0a0254;

        public static final int dev_ac_edit_app_version = 0x7f0a0255;
        public static final int dev_ac_edittext_deep_link = 0x7f0a0256;
        public static final int dev_ac_edittext_flights_partner = 0x7f0a0257;
        public static final int dev_ac_edittext_host = 0x7f0a0258;
        public static final int dev_ac_edittext_packets_lost_percent = 0x7f0a0259;
        public static final int dev_ac_features_layout = 0x7f0a025a;

        public static final int dev_ac_linear_analytic = 0x7f0a025b;
        public static final int dev_ac_linear_downloads = 0x7f0a025c;
        public static final int dev_ac_linear_mock = 0x7f0a025d;
        public static final int dev_ac_linear_mock_flights = 0x7f0a025e;
        public static final int dev_ac_linear_mock_graph = 0x7f0a025f;
        public static final int dev_ac_linear_mock_hotels = 0x7f0a0260;
        public static final int dev_ac_linear_mock_insurances = 0x7f0a0261;
        public static final int dev_ac_linear_mock_lk = 0x7f0a0262;

        public static final int dev_ac_spinner_hostname = 0x7f0a0263;
        public static final int dev_ac_spinner_hotel_booking = 0x7f0a0264;
        public static final int dev_ac_spinner_hotel_payment = 0x7f0a0265;
        public static final int dev_ac_spinner_mock_client_flights_gds = 0x7f0a0266;
        public static final int dev_ac_spinner_user_entity = 0x7f0a0267;

        public static final int dev_ac_text_analytic = 0x7f0a0268;
        public static final int dev_ac_text_auto_login = 0x7f0a0269;
        public static final int dev_ac_text_date_formats = 0x7f0a026a;
        public static final int dev_ac_text_downloads = 0x7f0a026b;
        public static final int dev_ac_text_mock = 0x7f0a026c;
        public static final int dev_ac_text_real_version = 0x7f0a026d;
        public static final int dev_ac_text_screen_type = 0x7f0a026e;
        public static final int dev_ac_toolbar = 0x7f0a026f;

        public static final int dialog_delete_acc_button_cancel = 0x7f0a0271;
        public static final int dialog_delete_acc_button_ok = 0x7f0a0272;
        public static final int dialog_login_fr_button_cancel = 0x7f0a0273;
        public static final int dialog_login_fr_button_ok = 0x7f0a0274;
        public static final int dialog_login_fr_fragment_forgot = 0x7f0a0275;
        public static final int dialog_login_fr_fragment_login = 0x7f0a0276;
        public static final int dialog_login_fr_text_forgot_password_or_cancel = 0x7f0a0277;
        public static final int dialog_select_bonus_card_fr_number = 0x7f0a0278;
        public static final int dialog_select_bonus_card_fr_spinner = 0x7f0a0279;

        public static final int discointItem = 0x7f0a0280;
        public static final int discountCard = 0x7f0a0281;
        public static final int discountCard2 = 0x7f0a0282;
        public static final int discountImg = 0x7f0a0283;
        public static final int discountLayout = 0x7f0a0284;
        public static final int discountTv = 0x7f0a0285;

        public static final int discount_view_button_add_promo_code = 0x7f0a0286;
        public static final int discount_view_button_buy_promo_code = 0x7f0a0287;
        public static final int discount_view_edit_promo_code = 0x7f0a0288;
        public static final int discount_view_item_old_image_action = 0x7f0a0289;
        public static final int discount_view_item_old_txt_description = 0x7f0a028a;
        public static final int discount_view_item_old_txt_discount = 0x7f0a028b;
        public static final int discount_view_linear_active_promo_codes = 0x7f0a028c;
        public static final int discount_view_linear_add_new_promo_code = 0x7f0a028d;

        public static final int divider_bottom = 0x7f0a028f;
        public static final int divider_top = 0x7f0a0290;

        public static final int documentsRecView = 0x7f0a0291;

        public static final int double_seek_bar_with_labels_view_label_type = 0x7f0a0294;
        public static final int double_seek_bar_with_labels_view_seek_bar = 0x7f0a0295;
        public static final int double_seek_bar_with_labels_view_text_value = 0x7f0a0296;

        public static final int drawer_menu_cabinet_fr_list = 0x7f0a029f;
        public static final int drawer_menu_cabinet_login_fr_list = 0x7f0a02a0;
        public static final int drawer_menu_fr_list = 0x7f0a02a1;
        public static final int drawer_menu_fr_list_item_login_content = 0x7f0a02a2;
        public static final int drawer_menu_fr_list_item_profile_content = 0x7f0a02a3;
        public static final int drawer_menu_fr_list_item_profile_email = 0x7f0a02a4;
        public static final int drawer_menu_list_item_divider = 0x7f0a02a5;
        public static final int drawer_menu_list_item_icon = 0x7f0a02a6;
        public static final int drawer_menu_list_item_text_title = 0x7f0a02a7;

        public static final int edit = 0x7f0a02ae;
        public static final int edit_promo_code_tv = 0x7f0a02af;

        public static final int edit_text_phone_country_code_list_item_text = 0x7f0a02b2;
        public static final int edit_text_phone_view_edit_phone = 0x7f0a02b3;
        public static final int edit_text_phone_view_spinner_country_code = 0x7f0a02b4;
        public static final int edit_text_phone_view_text_title = 0x7f0a02b5;

        public static final int edit_text_with_title_edit_text = 0x7f0a02b6;
        public static final int edit_text_with_title_title = 0x7f0a02b7;

        public static final int edittext_city_item_text_city_and_country = 0x7f0a02b8;
        public static final int edittext_city_item_text_city_code = 0x7f0a02b9;

        public static final int email = 0x7f0a02bb;

        public static final int empty_view_button = 0x7f0a02bd;
        public static final int empty_view_icon_text = 0x7f0a02be;

        public static final int enter_number_email = 0x7f0a02c6;
        public static final int error_tv = 0x7f0a02c7;

        public static final int exponent = 0x7f0a02cc;
        public static final int fareLayout = 0x7f0a02ce;

        public static final int fareNameTv = 0x7f0a02cf;
        public static final int fare_details_ac_btn_buy = 0x7f0a02d0;
        public static final int fare_details_ac_linear_footer = 0x7f0a02d1;
        public static final int fare_details_ac_liner_bonus_points = 0x7f0a02d2;
        public static final int fare_details_ac_recycle_view = 0x7f0a02d3;
        public static final int fare_details_ac_text_points = 0x7f0a02d4;
        public static final int fare_details_ac_toolbar = 0x7f0a02d5;

        public static final int fare_rules_detail_ac_text_route = 0x7f0a02d6;
        public static final int fare_rules_detail_ac_text_rules = 0x7f0a02d7;
        public static final int fare_rules_detail_ac_toolbar = 0x7f0a02d8;
        public static final int fare_rules_detail_translate_ac_empty_view = 0x7f0a02d9;
        public static final int fare_rules_detail_translate_ac_text = 0x7f0a02da;
        public static final int fare_rules_detail_translate_ac_toolbar = 0x7f0a02db;

        public static final int fare_rules_fr_list = 0x7f0a02dc;
        public static final int fare_rules_fr_list_header_text_rules_note = 0x7f0a02dd;
        public static final int fare_rules_fr_list_item_change_button_rules = 0x7f0a02de;
        public static final int fare_rules_fr_list_item_change_text_after_departure = 0x7f0a02df;
        public static final int fare_rules_fr_list_item_change_text_before_departure = 0x7f0a02e0;
        public static final int fare_rules_fr_list_item_refund_text_after_departure = 0x7f0a02e1;
        public static final int fare_rules_fr_list_item_refund_text_before_departure = 0x7f0a02e2;
        public static final int fare_rules_fr_list_item_text_route = 0x7f0a02e3;

        public static final int ff_card_item = 0x7f0a02e4;
        public static final int fillSpacer = 0x7f0a02e6;

        public static final int filters_ac_btn_clear = 0x7f0a02ea;
        public static final int filters_ac_btn_clear_current = 0x7f0a02eb;
        public static final int filters_ac_toolbar = 0x7f0a02ec;
        public static final int filters_ac_toolbar_tabs = 0x7f0a02ed;
        public static final int filters_ac_view_pager = 0x7f0a02ee;
        public static final int filters_container = 0x7f0a02ef;

        public static final int final_gpay_button = 0x7f0a02f0;
        public static final int final_gpay_button_ready_order = 0x7f0a02f1;
        public static final int final_gpay_button_ready_order_additionalServices = 0x7f0a02f2;

        public static final int firstName = 0x7f0a02f7;
        public static final int first_image = 0x7f0a02f8;

        public static final int flightTimeRadioBtn = 0x7f0a02ff;
        public static final int flightsSortedFiltersAcToolbar = 0x7f0a0300;

        public static final int flights_additional_services_ac_btn_next = 0x7f0a0301;
        public static final int flights_additional_services_ac_footer = 0x7f0a0302;
        public static final int flights_additional_services_ac_list_item_avia_ancillary_header_button_change = 0x7f0a0303;
        public static final int flights_additional_services_ac_list_item_avia_ancillary_header_checkbox = 0x7f0a0304;
        public static final int flights_additional_services_ac_list_item_avia_ancillary_header_icn_info = 0x7f0a0305;
        public static final int flights_additional_services_ac_list_item_avia_ancillary_header_label_type = 0x7f0a0306;
        public static final int flights_additional_services_ac_list_item_avia_ancillary_header_text_description = 0x7f0a0307;
        public static final int flights_additional_services_ac_list_item_avia_ancillary_header_text_total_prices = 0x7f0a0308;
        public static final int flights_additional_services_ac_list_item_avia_ancillary_info = 0x7f0a0309;
        public static final int flights_additional_services_ac_list_item_avia_ancillary_route = 0x7f0a030a;

        public static final int flights_additional_services_ac_list_item_avia_insured_checkbox = 0x7f0a030b;
        public static final int flights_additional_services_ac_list_item_avia_insured_text_birth_date = 0x7f0a030c;
        public static final int flights_additional_services_ac_list_item_avia_insured_text_error = 0x7f0a030d;
        public static final int flights_additional_services_ac_list_item_avia_insured_text_full_name = 0x7f0a030e;
        public static final int flights_additional_services_ac_list_item_insurance_header_cancel_button_change = 0x7f0a030f;
        public static final int flights_additional_services_ac_list_item_insurance_header_cancel_checkbox = 0x7f0a0310;
        public static final int flights_additional_services_ac_list_item_insurance_header_cancel_container_total_price = 0x7f0a0311;
        public static final int flights_additional_services_ac_list_item_insurance_header_cancel_icn_info = 0x7f0a0312;
        public static final int flights_additional_services_ac_list_item_insurance_header_cancel_label_type = 0x7f0a0313;
        public static final int flights_additional_services_ac_list_item_insurance_header_cancel_text_description = 0x7f0a0314;
        public static final int flights_additional_services_ac_list_item_insurance_header_cancel_text_prices_for_each = 0x7f0a0315;
        public static final int flights_additional_services_ac_list_item_insurance_header_cancel_text_total_prices = 0x7f0a0316;
        public static final int flights_additional_services_ac_list_item_insurance_header_fly_button_change = 0x7f0a0317;
        public static final int flights_additional_services_ac_list_item_insurance_header_fly_checkbox = 0x7f0a0318;
        public static final int flights_additional_services_ac_list_item_insurance_header_fly_container_rate = 0x7f0a0319;
        public static final int flights_additional_services_ac_list_item_insurance_header_fly_container_total_price = 0x7f0a031a;
        public static final int flights_additional_services_ac_list_item_insurance_header_fly_icn_info = 0x7f0a031b;
        public static final int flights_additional_services_ac_list_item_insurance_header_fly_label_type = 0x7f0a031c;
        public static final int flights_additional_services_ac_list_item_insurance_header_fly_label_vip = 0x7f0a031d;
        public static final int flights_additional_services_ac_list_item_insurance_header_fly_rate_premium = 0x7f0a031e;
        public static final int flights_additional_services_ac_list_item_insurance_header_fly_rate_standard = 0x7f0a031f;
    }
}
