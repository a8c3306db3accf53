package com.evtetec.core;

public final class R {

    public static final class drawable {
        public static final int traveler_illustration = 2131231719;

        public static final int ic_currency_dollar = 2131231342;
        public static final int ic_currency_euro = 2131231343;
        public static final int ic_currency_frank = 2131231344;
        public static final int ic_currency_grivna = 2131231345;
        public static final int ic_currency_ruble = 2131231346;

        public static final int ic_passport_tiny_none = 2131231433;
        public static final int ic_passport_tiny_rus = 2131231434;
        public static final int ic_passport_tiny_world = 2131231435;

        public static final int ic_profile_female = 2131231451;
        public static final int ic_profile_male = 2131231452;
        public static final int ic_radio_off = 2131231458;
        public static final int ic_radio_on = 2131231459;
        public static final int icn_person_lite_he = 2131231545;
        public static final int icn_person_lite_she = 2131231547;
        public static final int icn_person_notebook_he = 2131231549;
        public static final int icn_person_notebook_she = 2131231550;
        public static final int icn_person_tiny_he = 2131231551;
        public static final int icn_person_tiny_she = 2131231552;
        public static final int logo_mastercard = 2131231562;
        public static final int logo_mastercard_gray = 2131231563;
        public static final int logo_mir = 2131231564;
        public static final int logo_mir_gray = 2131231565;
        public static final int logo_visa = 2131231566;
        public static final int logo_visa_gray = 2131231567;
        public static final int selector_icn_person_lite_he = 2131231685;
        public static final int selector_icn_person_lite_she = 2131231686;

        private drawable() {}
    }

    public static final class font {
        public static final int gilroy_extrabold_800 = 2131296256;
        public static final int gilroy_light_300 = 2131296257;
        public static final int sf_compact = 2131296258;
        public static final int sf_pro = 2131296259;

        private font() {}
    }

    public static final class id {
        public static final int DASHES_INNER_ROUND = 2131361796;
        public static final int action_avia = 2131361852;
        public static final int action_dev_ac = 2131361863;
        public static final int action_hotels = 2131361866;
        public static final int action_my_awad = 2131361877;

        public static final int birthDay = 2131361990;

        public static final int birthDayAdult = 2131361991;

        public static final int bonusCard = 2131362011;
        public static final int cardNumber = 2131362124;

        public static final int edit = 2131362478;

        public static final int email = 2131362491;

        public static final int exponent = 2131362508;

        public static final int firstName = 2131362551;

        public static final int lastName = 2131363193;
        public static final int line = 2131363212;
        public static final int menu_popup_copy = 2131363273;
        public static final int middleName = 2131363276;
        public static final int none = 2131363334;
        public static final int normal = 2131363335;

        public static final int numberFloat = 2131363353;

        public static final int numberInt = 2131363354;

        public static final int passport = 2131363570;

        public static final int phone = 2131363703;

        public static final int profileFirstName = 2131363756;

        public static final int profileLastName = 2131363757;

        public static final int promo_cities_view = 2131363802;
        public static final int search_params_view = 2131363941;

        public static final int shorts = 2131363960;

        public static final int ticket_bg_border_with_corners_gradient_drawable_left = 2131364082;
        public static final int ticket_bg_border_with_corners_gradient_drawable_right = 2131364083;

        public static final int ticket_bg_left_bottom_custom_corner_drawable = 2131364084;
        public static final int ticket_bg_left_top_custom_corner_drawable = 2131364085;
        public static final int ticket_bg_right_bottom_custom_corner_drawable = 2131364086;
        public static final int ticket_bg_right_top_custom_corner_drawable = 2131364087;

        public static final int validity = 2131364185;

        private id() {}
    }

    public static final class integer {
        public static final int anim_time_long = 2131427330;

        private integer() {}
    }

    public static final class menu {
        public static final int menu_bottom_navigation = 2131689472;
        public static final int menu_bottom_navigation_dev = 2131689473;
        public static final int menu_popup_copy = 2131689474;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        private mipmap() {}
    }

    public static final class raw {

        public static final int cities = 2131951620;
        public static final int gtm_container_v40 = 2131951629;

        public static final int regula = 2131951635;
        public static final int root = 2131951636;
        public static final int sub = 2131951637;
        public static final int trustedroot = 2131951638;
        public static final int trustedsub = 2131951639;

        private raw() {}
    }

    public static final class string {
        public static final int allow_push_notification = 2132017180;

        public static final int answers_to_common_questions = 2132017184;
        public static final int app_debug = 2132017185;
        public static final int app_name = 2132017186;
        public static final int append_bonus_points = 2132017188;
        public static final int ask_question_title = 2132017189;

        public static final int auth_account_login = 2132017190;
        public static final int auth_back_to_login = 2132017191;
        public static final int auth_email = 2132017192;

        public static final int auth_email_error;

        public static final int auth_forgot_passowrd = 2132017194;
        public static final int auth_login = 2132017195;
        public static final int auth_message = 2132017196;
        public static final int auth_password = 2132017197;
        public static final int auth_password_recovery = 2132017198;
        public static final int auth_password_recovery_title = 2132017199;
        public static final int auth_recovery_link_sended;
        public static final int auth_registation = 2132017201;
        public static final int auth_reset = 2132017202;
        public static final int auth_reset_error_400;
        public static final int auth_reset_error_404;
        public static final int auth_reset_error_415;
        public static final int auth_signin_error_400;
        public static final int auth_signin_error_401_CannotSendNewPassword;
        public static final int auth_signin_error_401_IncorrectEmailOrOrderNumber = 2132017208;
        public static final int auth_signin_error_401_IncorrectEmailOrPassword;
        public static final int auth_signin_error_401_InternalError = 2132017210;
        public static final int auth_signin_error_401_TemporaryBlocked;
        public static final int auth_signin_error_401_Unknown = 2132017212;
        public static final int auth_signin_error_403;
        public static final int auth_signin_error_404;
        public static final int auth_signin_error_500 = 2132017215;
        public static final int auth_signup = 2132017216;
        public static final int auth_signup_error_400 = 2132017217;
        public static final int auth_signup_error_400_BadRequest;
        public static final int auth_signup_error_400_UserAlreadyExists;
        public static final int auth_signup_error_500;
        public static final int auth_signup_success_button = 2132017224;
        public static final int auth_signup_success_message = 2132017225;
        public static final int auth_signup_success_title = 2132017226;
        public static final int auth_signup_title = 2132017227;

        public static final int bank_card = 2132017230;

        public static final int blog_title = 2132017231;

        public static final int bonus_points_hint = 2132017256;
        public static final int booking = 2132017257;
        public static final int btn_collapse_variants = 2132017264;
        public static final int btn_fare_rules = 2132017265;
        public static final int btn_more_variants = 2132017266;
        public static final int button_accept = 2132017267;
        public static final int button_accept_suggestion = 2132017268;

        public static final int button_add = 2132017269;
        public static final int button_add_more = 2132017270;
        public static final int button_add_return_flight = 2132017271;

        public static final int button_already_selected = 2132017272;
        public static final int button_apply = 2132017273;
        public static final int button_avia_fare_rules = 2132017274;

        public static final int button_back = 2132017275;

        public static final int button_booking = 2132017276;
        public static final int button_calendar_text = 2132017277;
        public static final int button_cancel = 2132017278;
        public static final int button_change = 2132017279;

        public static final int button_change_password = 2132017280;
        public static final int button_change_to_text = 2132017281;
        public static final int button_chat = 2132017282;
        public static final int button_clear_all = 2132017283;
        public static final int button_clear_current = 2132017284;
        public static final int button_close = 2132017285;
        public static final int button_confirm = 2132017286;
        public static final int button_confirm_suggestion = 2132017287;
        public static final int button_continue = 2132017288;
        public static final int button_continue_route = 2132017289;
        public static final int button_copy = 2132017290;
        public static final int button_create_new_exchange = 2132017291;
        public static final int button_create_new_refund = 2132017292;
        public static final int button_currency_chf;
        public static final int button_currency_eur;
        public static final int button_currency_rub;
        public static final int button_currency_uah;
        public static final int button_currency_usd;
        public static final int button_delete = 2132017298;
        public static final int button_discard = 2132017299;
        public static final int button_do_not_accept = 2132017300;
        public static final int button_drop = 2132017301;
        public static final int button_dynamic_prices = 2132017302;
        public static final int button_edit = 2132017303;
        public static final int button_exchanging = 2132017304;
        public static final int button_forgot_password = 2132017307;
        public static final int button_get_promocode = 2132017308;
        public static final int button_inmportant_information = 2132017309;
        public static final int button_insurance_more_info = 2132017310;

        public static final int button_insurance_policy_pdf = 2132017311;
        public static final int button_insurance_policy_terms = 2132017312;
        public static final int button_insurance_rate_premium;
        public static final int button_insurance_rate_standard;
        public static final int button_insurance_rate_standard_full = 2132017315;
        public static final int button_load = 2132017316;
        public static final int button_load_previous_chat = 2132017317;
        public static final int button_log_in = 2132017318;
        public static final int button_logout = 2132017319;
        public static final int button_make_payment = 2132017320;
        public static final int button_make_payment_google_pay = 2132017321;
        public static final int button_new = 2132017322;
        public static final int button_next_step = 2132017323;
        public static final int button_no = 2132017324;
        public static final int button_offer_book_for = 2132017325;
        public static final int button_offer_choose = 2132017326;
        public static final int button_ok = 2132017327;
        public static final int button_order_cancel = 2132017329;
        public static final int button_order_insurance_add = 2132017330;
        public static final int button_profile_delete = 2132017331;
        public static final int button_profile_logout = 2132017332;
        public static final int button_profile_my_anyway = 2132017333;
        public static final int button_ready = 2132017334;
        public static final int button_refresh = 2132017335;
        public static final int button_refunding = 2132017336;
        public static final int button_register_text = 2132017337;
        public static final int button_remind_me_later = 2132017338;
        public static final int button_retry = 2132017339;
        public static final int button_rules_baggage = 2132017340;
        public static final int button_save = 2132017341;
        public static final int button_sber_make_payment = 2132017342;
        public static final int button_search = 2132017343;
        public static final int button_select = 2132017345;
        public static final int button_send = 2132017346;
        public static final int button_send_mail = 2132017347;
        public static final int button_services_refund = 2132017348;
        public static final int button_settings = 2132017349;
        public static final int button_tab_iata = 2132017350;
        public static final int button_tab_offer = 2132017351;
        public static final int button_tab_personal = 2132017352;
        public static final int button_tab_terms_fare = 2132017353;
        public static final int button_terms_translate = 2132017354;
        public static final int button_thank_you = 2132017355;
        public static final int button_thank_you_order = 2132017356;
        public static final int button_thank_you_order_to_main = 2132017357;
        public static final int button_turn_on = 2132017358;
        public static final int button_version_validation_update = 2132017359;
        public static final int button_yes = 2132017360;
        public static final int button_yes_with_exclamation_mark = 2132017361;
        public static final int buy_with_googlepay_button_content_description = 2132017362;

        public static final int calendar_additional_text = 2132017363;

        public static final int cancel_button_in_alert = 2132017371;

        public static final int compound_booking = 2132017397;

        public static final int currency_rus = 2132017399;

        public static final int description_error_typ = 2132017404;
        public static final int description_error_typ_amount_exceeded = 2132017405;
        public static final int description_error_typ_cant_block_money = 2132017406;

        public static final int description_error_typ_cant_block_money_not_enough = 2132017407;
        public static final int description_error_typ_cant_create_reservation = 2132017408;
        public static final int description_error_typ_cart_already_canceled = 2132017409;

        public static final int description_error_typ_cart_is_pending_for_money_guaranted = 2132017410;
        public static final int description_error_typ_duplicated_order_error = 2132017411;
        public static final int description_error_typ_expired = 2132017412;

        public static final int description_error_typ_internal_server_error = 2132017413;
        public static final int description_error_typ_invalid_3ds_authentication = 2132017414;
        public static final int description_error_typ_invalid_card_number = 2132017415;

        public static final int description_error_typ_invalid_promo_code = 2132017416;
        public static final int description_error_typ_invalid_request_payment = 2132017417;
        public static final int description_error_typ_invalid_request_reserve = 2132017418;

        public static final int description_error_typ_issuer_fail = 2132017419;
        public static final int description_error_typ_not_confirmed = 2132017420;
        public static final int description_error_typ_ny_silent_lag_closed_sales = 2132017421;

        public static final int description_error_typ_partial_reservation = 2132017422;
        public static final int description_error_typ_pay_in_progres = 2132017423;
        public static final int description_error_typ_payment = 2132017425;

        public static final int description_error_typ_phone_not_exists_in_sberbank = 2132017426;
        public static final int description_error_typ_price_changed = 2132017427;
        public static final int description_error_typ_threeds_error = 2132017428;

        public static final int description_error_typ_threeds_issuer_fail = 2132017429;
        public static final int description_error_typ_time_limit_expired = 2132017430;
        public static final int description_error_typ_wrong_card_data = 2132017431;

        public static final int description_in_progress_typ = 2132017432;
        public static final int description_in_progress_typ_manual_mode = 2132017433;
        public static final int description_in_progress_typ_money_blocked_fraud = 2132017434;
        public static final int description_in_progress_typ_unknown_payment_state = 2132017435;

        public static final int description_success_typ = 2132017436;
        public static final int description_success_typ_booking = 2132017437;

        public static final int dialog_text_cancel_online_checkin = 2132017439;

        public static final int dialog_title_error = 2132017440;

        public static final int dialog_title_no_services = 2132017441;

        public static final int dialog_title_warning = 2132017442;

        public static final int error_default = 2132017448;

        public static final int error_ssl_date_invalid = 2132017450;

        public static final int error_ssl_expired = 2132017451;

        public static final int error_ssl_id_mismatch = 2132017452;

        public static final int error_ssl_not_yet_valid = 2132017453;

        public static final int error_ssl_untrusted = 2132017454;

        public static final int faq_title = 2132017458;

        public static final int fare_families_base_text = 2132017459;

        public static final int find_trip_ideas = 2132017461;

        public static final int flight_filters_fab_behavior = 2132017470;

        public static final int flight_soon = 2132017471;

        public static final int flights_order_button_bar_behavior = 2132017472;

        public static final int format_arrival_time = 2132017473;
        public static final int format_departure_time = 2132017474;
        public static final int format_max_travel_time = 2132017475;
        public static final int format_selected_airlines_count = 2132017476;
        public static final int format_ticket_price = 2132017477;

        public static final int go_to_settings = 2132017484;

        public static final int google_play = 2132017489;
        public static final int googlepay_button_content_description = 2132017491;

        public static final int hint_city = 2132017494;
        public static final int hint_date = 2132017495;
        public static final int hint_email = 2132017496;
        public static final int hint_insert_message = 2132017497;
        public static final int hint_latin_only;
        public static final int hint_message = 2132017499;

        public static final int hint_orders_search = 2132017500;
        public static final int hint_passengers_search = 2132017501;
        public static final int hint_passport_issue_city = 2132017502;
        public static final int hint_passport_issue_date = 2132017503;
        public static final int hint_passport_number = 2132017504;
        public static final int hint_password = 2132017505;
        public static final int hint_password_current = 2132017506;
        public static final int hint_password_new = 2132017507;
        public static final int hint_payment_card_acc_number = 2132017508;
        public static final int hint_payment_card_month_year = 2132017509;
        public static final int hint_payment_card_owner = 2132017510;
        public static final int hint_phone = 2132017511;
        public static final int hint_promocode_number = 2132017512;

        public static final int hotel_offer_toolbar_behavior = 2132017513;

        public static final int label_GooglePay = 2132017519;
        public static final int label_GooglePay_addition_text = 2132017520;
        public static final int label_accept_terms_flights = 2132017521;
        public static final int label_accept_terms_flights_and_insurances = 2132017522;
        public static final int label_accept_terms_flights_dialog = 2132017523;
        public static final int label_accept_terms_flights_dialog_cancel = 2132017524;
        public static final int label_accept_terms_flights_dialog_confirm = 2132017525;
        public static final int label_accept_terms_hotel = 2132017526;
        public static final int label_accept_terms_insurance = 2132017527;
        public static final int label_add_bonus_card = 2132017528;
        public static final int label_add_passengers_to_proceed = 2132017529;
        public static final int label_additional_services = 2132017530;
        public static final int label_additional_services_order_list = 2132017531;
        public static final int label_aeroexpress = 2132017532;
        public static final int label_aiprots = 2132017533;
        public static final int label_airline = 2132017534;
        public static final int label_airlines = 2132017535;
        public static final int label_all = 2132017536;
        public static final int label_all_air_companies = 2132017537;
        public static final int label_all_passengers = 2132017538;

        public static final int label_already_registered = 2132017539;
        public static final int label_anytime = 2132017540;

        public static final int label_append_bonus_points = 2132017541;
        public static final int label_april = 2132017542;

        public static final int label_arrival_city = 2132017543;
        public static final int label_arrival_next_short = 2132017544;
        public static final int label_attach_docs = 2132017545;
        public static final int label_attachment = 2132017546;
        public static final int label_attachment_file = 2132017547;
        public static final int label_august = 2132017548;
        public static final int label_avia_fare_rules_change = 2132017549;
        public static final int label_avia_fare_rules_refund = 2132017550;
        public static final int label_avia_ticket_info_agency = 2132017551;
        public static final int label_avia_ticket_info_agency_iata = 2132017552;
        public static final int label_avia_ticket_info_agent = 2132017553;
        public static final int label_avia_ticket_info_agent_discount = 2132017554;

        public static final int label_avia_ticket_info_arrive = 2132017555;
        public static final int label_avia_ticket_info_arrive_terminal = 2132017556;
        public static final int label_avia_ticket_info_baggage = 2132017557;
        public static final int label_avia_ticket_info_class = 2132017558;
        public static final int label_avia_ticket_info_contact_center = 2132017559;
        public static final int label_avia_ticket_info_date = 2132017560;
        public static final int label_avia_ticket_info_depart = 2132017561;
        public static final int label_avia_ticket_info_departure_terminal = 2132017562;
        public static final int label_avia_ticket_info_description_agent = 2132017563;
        public static final int label_avia_ticket_info_description_agent_discount = 2132017564;
        public static final int label_avia_ticket_info_description_arrive = 2132017565;
        public static final int label_avia_ticket_info_description_arrive_terminal = 2132017566;
        public static final int label_avia_ticket_info_description_baggage = 2132017567;
        public static final int label_avia_ticket_info_description_class = 2132017568;
        public static final int label_avia_ticket_info_description_date = 2132017569;
        public static final int label_avia_ticket_info_description_depart = 2132017570;
        public static final int label_avia_ticket_info_description_departure_terminal = 2132017571;
        public static final int label_avia_ticket_info_description_endorsement = 2132017572;
        public static final int label_avia_ticket_info_description_fare = 2132017573;
        public static final int label_avia_ticket_info_description_fare_basis = 2132017574;
        public static final int label_avia_ticket_info_description_fare_information = 2132017575;
        public static final int label_avia_ticket_info_description_flight = 2132017576;
        public static final int label_avia_ticket_info_description_not_available = 2132017577;
        public static final int label_avia_ticket_info_description_passenger_name = 2132017578;
        public static final int label_avia_ticket_info_description_reservation_number = 2132017579;
        public static final int label_avia_ticket_info_description_status = 2132017580;

        public static final int label_avia_ticket_info_description_taxes = 2132017581;
        public static final int label_avia_ticket_info_description_ticket_issue_date = 2132017582;
        public static final int label_avia_ticket_info_description_ticket_number = 2132017583;
        public static final int label_avia_ticket_info_description_total_amount = 2132017584;
        public static final int label_avia_ticket_info_description_vendor_reservation_number = 2132017585;
        public static final int label_avia_ticket_info_endorsement = 2132017586;
        public static final int label_avia_ticket_info_fare = 2132017587;
        public static final int label_avia_ticket_info_fare_basis = 2132017588;
        public static final int label_avia_ticket_info_fare_information = 2132017589;
        public static final int label_avia_ticket_info_flight = 2132017590;
        public static final int label_avia_ticket_info_not_available = 2132017591;
        public static final int label_avia_ticket_info_not_valid_after = 2132017592;
        public static final int label_avia_ticket_info_not_valid_before = 2132017593;
        public static final int label_avia_ticket_info_passenger_name = 2132017594;
        public static final int label_avia_ticket_info_reservation_number = 2132017595;
        public static final int label_avia_ticket_info_status = 2132017596;

        public static final int label_avia_ticket_info_taxes = 2132017597;
        public static final int label_avia_ticket_info_ticket_issue_date = 2132017598;
        public static final int label_avia_ticket_info_ticket_number = 2132017599;
        public static final int label_avia_ticket_info_total_amount = 2132017600;
        public static final int label_avia_ticket_info_vendor_reservation_number = 2132017601;
        public static final int label_avia_trip_arrival = 2132017602;
        public static final int label_avia_trip_departure = 2132017603;
        public static final int label_avia_trip_flight = 2132017604;
        public static final int label_avia_trip_terminal = 2132017605;
        public static final int label_avia_trip_travel_time = 2132017606;
        public static final int label_avia_trip_travel_time_full = 2132017607;
        public static final int label_back_to_search_results = 2132017608;
        public static final int label_baggage_only = 2132017609;
        public static final int label_baggages = 2132017610;
        public static final int label_belorussky;
        public static final int label_birth_date = 2132017612;
        public static final int label_birth_day_short = 2132017613;
        public static final int label_bonus_card_number = 2132017614;
        public static final int label_bonus_flight = 2132017615;
        public static final int label_bonus_flight_not_use_it = 2132017616;
        public static final int label_bonus_man_world = 2132017617;
    }

}
