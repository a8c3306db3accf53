package com.evtetec.android;

/** Integer type resource identifiers used by the application.
 */
public final class R {

    public static final class drawable {
        public static final int country_cd=0x7f080140;
        public static final int country_cf=0x7f080141;
        public static final int country_cg=0x7f080142;
        public static final int country_ch=0x7f080143;
        public static final int country_ci=0x7f080144;
        public static final int country_ck=0x7f080145;
        public static final int country_cl=0x7f080146;
        public static final int country_cm=0x7f080147;
        public static final int country_cn=0x7f080148;
        public static final int country_co=0x7f080149;
        public static final int country_cr=0x7f08014a;
        public static final int country_cu=0x7f08014b;
        public static final int country_cv=0x7f08014c;
        public static final int country_cw=0x7f08014d;
        public static final int country_cx=0x7f08014e;
        public static final int country_cy=0x7f08014f;
        public static final int country_cz=0x7f080150;
        public static final int country_de=0x7f080151;
        public static final int country_dj=0x7f080152;
        public static final int country_dk=0x7f080153;
        public static final int country_dm=0x7f080154;
        public static final int country_do=0x7f080155;
        public static final int country_dz=0x7f080156;
        public static final int country_ec=0x7f080157;
        public static final int country_ee=0x7f080158;
        public static final int country_eg=0x7f080159;
        public static final int country_eh=0x7f08015a;
        public static final int country_er=0x7f08015b;
        public static final int country_es=0x7f08015c;
        public static final int country_et=0x7f08015d;
        public static final int country_eu=0x7f08015e;
        public static final int country_fi=0x7f08015f;
        public static final int country_fj=0x7f080160;
        public static final int country_fk=0x7f080161;
        public static final int country_fm=0x7f080162;
        public static final int country_fo=0x7f080163;
        public static final int country_fr=0x7f080164;
        public static final int country_ga=0x7f080165;
        public static final int country_gb=0x7f080166;
        public static final int country_gd=0x7f080167;
        public static final int country_ge=0x7f080168;
        public static final int country_gg=0x7f080169;
        public static final int country_gh=0x7f08016a;
        public static final int country_gi=0x7f08016b;
        public static final int country_gl=0x7f08016c;
        public static final int country_gm=0x7f08016d;
        public static final int country_gn=0x7f08016e;
        public static final int country_gq=0x7f08016f;
        public static final int country_gr=0x7f080170;
        public static final int country_gs=0x7f080171;
        public static final int country_gt=0x7f080172;
        public static final int country_gu=0x7f080173;
        public static final int country_gw=0x7f080174;
        public static final int country_gy=0x7f080175;
        public static final int country_hk=0x7f080176;
        public static final int country_hn=0x7f080177;
        public static final int country_hr=0x7f080178;
        public static final int country_ht=0x7f080179;
        public static final int country_hu=0x7f08017a;
        public static final int country_ic=0x7f08017b;
        public static final int country_id=0x7f08017c;
        public static final int country_ie=0x7f08017d;
        public static final int country_il=0x7f08017e;
        public static final int country_im=0x7f08017f;
        public static final int country_in=0x7f080180;
        public static final int country_iq=0x7f080181;
        public static final int country_ir=0x7f080182;
        public static final int country_is=0x7f080183;
        public static final int country_it=0x7f080184;
        public static final int country_je=0x7f080185;
        public static final int country_jm=0x7f080186;
        public static final int country_jo=0x7f080187;
        public static final int country_jp=0x7f080188;
        public static final int country_ke=0x7f080189;
        public static final int country_kg=0x7f08018a;
        public static final int country_kh=0x7f08018b;
        public static final int country_ki=0x7f08018c;
        public static final int country_km=0x7f08018d;
        public static final int country_kn=0x7f08018e;
        public static final int country_kp=0x7f08018f;
        public static final int country_kr=0x7f080190;
        public static final int country_kw=0x7f080191;
        public static final int country_ky=0x7f080192;
        public static final int country_kz=0x7f080193;
        public static final int country_la=0x7f080194;
        public static final int country_lb=0x7f080195;
        public static final int country_lc=0x7f080196;
        public static final int country_li=0x7f080197;
        public static final int country_lk=0x7f080198;
        public static final int country_lr=0x7f080199;
        public static final int country_ls=0x7f08019a;
        public static final int country_lt=0x7f08019b;
        public static final int country_lu=0x7f08019c;
        public static final int country_lv=0x7f08019d;
        public static final int country_ly=0x7f08019e;
        public static final int country_ma=0x7f08019f;
        public static final int country_mc=0x7f0801a0;
        public static final int country_md=0x7f0801a1;
        public static final int country_me=0x7f0801a2;
        public static final int country_mf=0x7f0801a3;
        public static final int country_mg=0x7f0801a4;
        public static final int country_mh=0x7f0801a5;
        public static final int country_mk=0x7f0801a6;
        public static final int country_ml=0x7f0801a7;
        public static final int country_mm=0x7f0801a8;
        public static final int country_mn=0x7f0801a9;
        public static final int country_mo=0x7f0801aa;
        public static final int country_mp=0x7f0801ab;
        public static final int country_mq=0x7f0801ac;
        public static final int country_mr=0x7f0801ad;
        public static final int country_ms=0x7f0801ae;
        public static final int country_mt=0x7f0801af;
        public static final int country_mu=0x7f0801b0;
        public static final int country_mv=0x7f0801b1;
        public static final int country_mw=0x7f0801b2;
        public static final int country_mx=0x7f0801b3;
        public static final int country_my=0x7f0801b4;
        public static final int country_mz=0x7f0801b5;
        public static final int country_na=0x7f0801b6;
        public static final int country_nc=0x7f0801b7;
        public static final int country_ne=0x7f0801b8;
        public static final int country_nf=0x7f0801b9;
        public static final int country_ng=0x7f0801ba;
        public static final int country_ni=0x7f0801bb;
        public static final int country_nl=0x7f0801bc;
        public static final int country_no=0x7f0801bd;
        public static final int country_np=0x7f0801be;
        public static final int country_nr=0x7f0801bf;
        public static final int country_nu=0x7f0801c0;
        public static final int country_nz=0x7f0801c1;
        public static final int country_om=0x7f0801c2;
        public static final int country_pa=0x7f0801c3;
        public static final int country_pe=0x7f0801c4;
        public static final int country_pf=0x7f0801c5;
        public static final int country_pg=0x7f0801c6;
        public static final int country_ph=0x7f0801c7;
        public static final int country_pk=0x7f0801c8;
        public static final int country_pl=0x7f0801c9;
        public static final int country_pn=0x7f0801ca;
        public static final int country_pr=0x7f0801cb;
        public static final int country_ps=0x7f0801cc;
        public static final int country_pt=0x7f0801cd;
        public static final int country_pw=0x7f0801ce;
        public static final int country_py=0x7f0801cf;
        public static final int country_qa=0x7f0801d0;
        public static final int country_ro=0x7f0801d1;
        public static final int country_rs=0x7f0801d2;
        public static final int country_ru=0x7f0801d3;
        public static final int country_rw=0x7f0801d4;
        public static final int country_sa=0x7f0801d5;
        public static final int country_sb=0x7f0801d6;
        public static final int country_sc=0x7f0801d7;
        public static final int country_sd=0x7f0801d8;
        public static final int country_se=0x7f0801d9;
        public static final int country_sg=0x7f0801da;
        public static final int country_sh=0x7f0801db;
        public static final int country_si=0x7f0801dc;
        public static final int country_sk=0x7f0801dd;
        public static final int country_sl=0x7f0801de;
        public static final int country_sm=0x7f0801df;
        public static final int country_sn=0x7f0801e0;
        public static final int country_so=0x7f0801e1;
        public static final int country_sr=0x7f0801e2;
        public static final int country_ss=0x7f0801e3;
        public static final int country_st=0x7f0801e4;
        public static final int country_sv=0x7f0801e5;
        public static final int country_sy=0x7f0801e6;
        public static final int country_sz=0x7f0801e7;
        public static final int country_tc=0x7f0801e8;
        public static final int country_td=0x7f0801e9;
        public static final int country_tf=0x7f0801ea;
        public static final int country_tg=0x7f0801eb;
        public static final int country_th=0x7f0801ec;
        public static final int country_tj=0x7f0801ed;
        public static final int country_tk=0x7f0801ee;
        public static final int country_tl=0x7f0801ef;
        public static final int country_tm=0x7f0801f0;
        public static final int country_tn=0x7f0801f1;
        public static final int country_to=0x7f0801f2;
        public static final int country_tr=0x7f0801f3;
        public static final int country_tt=0x7f0801f4;
        public static final int country_tv=0x7f0801f5;
        public static final int country_tw=0x7f0801f6;
        public static final int country_tz=0x7f0801f7;
        public static final int country_ua=0x7f0801f8;
        public static final int country_ug=0x7f0801f9;
        public static final int country_us=0x7f0801fa;
        public static final int country_uy=0x7f0801fb;
        public static final int country_uz=0x7f0801fc;
        public static final int country_va=0x7f0801fd;
        public static final int country_vc=0x7f0801fe;
        public static final int country_ve=0x7f0801ff;
        public static final int country_vg=0x7f080200;
        public static final int country_vi=0x7f080201;
        public static final int country_vn=0x7f080202;
        public static final int country_vu=0x7f080203;
        public static final int country_wf=0x7f080204;
        public static final int country_ws=0x7f080205;
        public static final int country_ye=0x7f080206;
        public static final int country_yt=0x7f080207;
        public static final int country_za=0x7f080208;
        public static final int country_zm=0x7f080209;
        public static final int country_zw=0x7f08020a;
        public static final int credit_card_img=0x7f08020b;
        public static final int drawer_shadow=0x7f080211;
        public static final int empty_bonus_icon=0x7f080212;
        public static final int empty_search=0x7f080213;
        public static final int googlepay_button_background=0x7f080218;
        public static final int googlepay_button_background2=0x7f080219;
        public static final int googlepay_button_background_image=0x7f08021a;
        public static final int googlepay_button_background_image92=0x7f08021b;
        public static final int googlepay_button_background_image_focused=0x7f08021c;
        public static final int googlepay_button_background_image_focused92=0x7f08021d;
        public static final int googlepay_button_background_image_pressed=0x7f08021e;
        public static final int googlepay_button_background_image_pressed92=0x7f08021f;
        public static final int googlepay_button_content=0x7f080220;
        public static final int googlepay_button_content2=0x7f080221;
        public static final int googlepay_button_no_shadow_background=0x7f080222;
        public static final int googlepay_button_no_shadow_background2=0x7f080223;
        public static final int googlepay_button_no_shadow_background_image=0x7f080224;
        public static final int googlepay_button_no_shadow_background_image92=0x7f080225;
        public static final int googlepay_button_no_shadow_background_image_focused=0x7f080226;
        public static final int googlepay_button_no_shadow_background_image_focused92=0x7f080227;
        public static final int googlepay_button_no_shadow_background_image_pressed=0x7f080228;
        public static final int googlepay_button_no_shadow_background_image_pressed92=0x7f080229;
        public static final int googlepay_button_overlay=0x7f08022a;
        public static final int googlepay_button_overlay2=0x7f08022b;
        public static final int group_10=0x7f08022c;
        public static final int group_8=0x7f08022d;
        public static final int hotel_map_bg_radial_gradient=0x7f08022e;
        public static final int hotel_small=0x7f08022f;
        public static final int ic_account_balance_wallet_black_33dp=0x7f080230;
        public static final int ic_add_24dp=0x7f080231;
        public static final int ic_add_circle_outline_24dp=0x7f080232;
        public static final int ic_add_plus_in_dash_active=0x7f080233;
        public static final int ic_add_plus_in_dash_disabled=0x7f080234;
        public static final int ic_air_company_placeholder=0x7f080235;
        public static final int ic_airplane=0x7f080236;
        public static final int ic_airplanemode_active_black_24dp=0x7f080237;
        public static final int ic_arrow_back_24dp=0x7f080238;
        public static final int ic_arrow_blue_right_small=0x7f08023a;
        public static final int ic_arrow_drop_down_24dp=0x7f08023b;
        public static final int ic_arrow_right_blue=0x7f08023c;
        public static final int ic_arrow_right_blue_24dp=0x7f08023d;
        public static final int ic_arrow_right_grey=0x7f08023e;
        public static final int ic_arrow_right_white=0x7f08023f;
        public static final int ic_bagages=0x7f080240;
        public static final int ic_baggage_group=0x7f080241;
        public static final int ic_baggage_none=0x7f080242;
        public static final int ic_baggage_registr=0x7f080243;
        public static final int ic_baseline_how_to_reg_24px=0x7f080244;
        public static final int ic_bird=0x7f080245;
        public static final int ic_bnpl_info=0x7f080246;
        public static final int ic_bonus=0x7f080247;
        public static final int ic_bonuses=0x7f080248;
        public static final int ic_calendar=0x7f080249;
        public static final int ic_calendar_empty=0x7f08024a;
        public static final int ic_cancel=0x7f080251;
        public static final int ic_card_giftcard_24dp=0x7f080252;
        public static final int ic_card_scan=0x7f080253;
        public static final int ic_check_box_24dp=0x7f080254;
        public static final int ic_check_box_disable_24dp=0x7f080255;
        public static final int ic_check_box_outline_blank_24dp=0x7f080256;
        public static final int ic_check_large=0x7f080259;
        public static final int ic_check_white_24dp=0x7f08025a;
        public static final int ic_checkbox_intermidiate=0x7f08025e;
        public static final int ic_chevron_left_24dp=0x7f080261;
        public static final int ic_chevron_right_24dp=0x7f080262;
        public static final int ic_chevron_right_grey_24dp=0x7f080263;
        public static final int ic_circle_8dp=0x7f080264;
        public static final int ic_class_econom_plus=0x7f080265;
        public static final int ic_clear_white_24dp=0x7f080267;
        public static final int ic_close=0x7f080269;
        public static final int ic_close_24dp=0x7f08026a;
        public static final int ic_close_large=0x7f08026b;
        public static final int ic_conditions_no=0x7f08026c;
        public static final int ic_conditions_yes=0x7f08026d;
        public static final int ic_currency_dollar=0x7f08026e;
        public static final int ic_currency_euro=0x7f08026f;
        public static final int ic_currency_frank=0x7f080270;
        public static final int ic_currency_grivna=0x7f080271;
        public static final int ic_currency_ruble=0x7f080272;
        public static final int ic_delete_segment=0x7f080273;
        public static final int ic_delete_white_24dp=0x7f080274;
        public static final int ic_discounts=0x7f080275;
        public static final int ic_document=0x7f080276;
        public static final int ic_document_image=0x7f080277;
        public static final int ic_documents_scan_small=0x7f080278;
        public static final int ic_dynamic_price=0x7f080279;
        public static final int ic_dzen=0x7f08027a;
        public static final int ic_dzen_light=0x7f08027b;
        public static final int ic_edit_white_24dp=0x7f08027c;
        public static final int ic_email_48dp=0x7f08027d;
        public static final int ic_empty_gallery=0x7f08027e;
        public static final int ic_empty_orders=0x7f08027f;
        public static final int ic_envelope=0x7f080280;
        public static final int ic_expand_grey=0x7f080281;
        public static final int ic_expand_less_24dp=0x7f080282;
        public static final int ic_expand_more_24dp=0x7f080283;
        public static final int ic_fare_ticket=0x7f080284;
        public static final int ic_ff_info=0x7f080285;
        public static final int ic_file_download_black_24dp=0x7f080286;
        public static final int ic_filter=0x7f080287;
        public static final int ic_filter_list_24dp=0x7f080288;
        public static final int ic_flight_back_white_24dp=0x7f080289;
        public static final int ic_google_pay_mark=0x7f08028a;
        public static final int ic_google_play=0x7f08028b;
        public static final int ic_gray_logo=0x7f08028c;
        public static final int ic_headphones=0x7f08028d;
        public static final int ic_home=0x7f08028e;
        public static final int ic_hotel=0x7f08028f;
        public static final int ic_hotels_geo=0x7f080290;
        public static final int ic_hotels_info=0x7f080291;
        public static final int ic_info=0x7f080293;
        public static final int ic_info_outline_black_24dp=0x7f080294;
        public static final int ic_info_outline_blue_24dp=0x7f080295;
        public static final int ic_info_ticket_deprecated=0x7f080296;
        public static final int ic_insert_drive_file_black_24dp=0x7f080297;
        public static final int ic_list_gray_24dp=0x7f080299;
        public static final int ic_lock=0x7f08029a;
        public static final int ic_lock_24dp=0x7f08029b;
        public static final int ic_logo_awad=0x7f08029c;
        public static final int ic_logo_awad_yellow=0x7f08029d;
        public static final int ic_logo_route=0x7f08029e;
        public static final int ic_logo_with_text=0x7f08029f;
        public static final int ic_mail=0x7f0802a3;
        public static final int ic_mail_inbox=0x7f0802a4;
        public static final int ic_map_cluster_big=0x7f0802a5;
        public static final int ic_map_cluster_city=0x7f0802a6;
        public static final int ic_map_cluster_med=0x7f0802a7;
        public static final int ic_map_cluster_pin=0x7f0802a8;
        public static final int ic_map_cluster_pin_selected=0x7f0802a9;
        public static final int ic_map_cluster_small=0x7f0802aa;
        public static final int ic_mastercard_logo=0x7f0802ab;
        public static final int ic_menu_24dp=0x7f0802ac;
        public static final int ic_menu_avia=0x7f0802ad;
        public static final int ic_menu_bonus=0x7f0802ae;
        public static final int ic_menu_cards=0x7f0802af;
        public static final int ic_menu_hotels=0x7f0802b0;
        public static final int ic_menu_logo=0x7f0802b1;
        public static final int ic_menu_notebook=0x7f0802b2;
        public static final int ic_menu_orders=0x7f0802b3;
        public static final int ic_menu_support=0x7f0802b4;
        public static final int ic_mic_24dp=0x7f0802b5;
        public static final int ic_nodata_hotels=0x7f0802ba;
        public static final int ic_none_stroke=0x7f0802bb;
        public static final int ic_ok_stroke=0x7f0802bc;
        public static final int ic_one_way=0x7f0802bd;
        public static final int ic_onlice_checkin=0x7f0802be;
        public static final int ic_online_icon=0x7f0802bf;
        public static final int ic_order_status_avia=0x7f0802c0;
        public static final int ic_order_status_exchange=0x7f0802c1;
        public static final int ic_order_status_hotel=0x7f0802c2;
        public static final int ic_oval_custom_color=0x7f0802c4;
        public static final int ic_paper_plane=0x7f0802c5;
        public static final int ic_pass_minus=0x7f0802c6;
        public static final int ic_pass_plus=0x7f0802c7;
        public static final int ic_passport_tiny_none=0x7f0802c9;
        public static final int ic_passport_tiny_rus=0x7f0802ca;
        public static final int ic_passport_tiny_world=0x7f0802cb;
        public static final int ic_password_hidden=0x7f0802cd;
        public static final int ic_password_visible=0x7f0802ce;
        public static final int ic_phone=0x7f0802cf;
        public static final int ic_place_gray_24dp=0x7f0802d0;
        public static final int ic_plane=0x7f0802d1;
        public static final int ic_plane_calendar=0x7f0802d2;
        public static final int ic_plane_shade=0x7f0802d3;
        public static final int ic_podeli=0x7f0802d8;
        public static final int ic_print_black_24dp=0x7f0802d9;
        public static final int ic_profile_corporator=0x7f0802da;
        public static final int ic_profile_female=0x7f0802db;
        public static final int ic_profile_male=0x7f0802dc;
        public static final int ic_profile_scan_img=0x7f0802dd;
        public static final int ic_public_24dp=0x7f0802de;
        public static final int ic_push_logo=0x7f0802df;
        public static final int ic_query_builder_24dp=0x7f0802e0;
        public static final int ic_radio_off=0x7f0802e2;
        public static final int ic_radio_on=0x7f0802e3;
        public static final int ic_raiting_big_full=0x7f0802e4;
        public static final int ic_raiting_big_void=0x7f0802e5;
        public static final int ic_raiting_small_full=0x7f0802e6;
        public static final int ic_raiting_small_void=0x7f0802e7;
        public static final int ic_refresh=0x7f0802e8;
        public static final int ic_reg_star=0x7f0802e9;
        public static final int ic_replay_24dp_blue=0x7f0802ea;
        public static final int ic_ribbon_green=0x7f0802eb;
        public static final int ic_right_arrow=0x7f0802ec;
        public static final int ic_rooms_all=0x7f0802ed;
        public static final int ic_rooms_four=0x7f0802ee;
        public static final int ic_rooms_one=0x7f0802ef;
        public static final int ic_rooms_three=0x7f0802f0;
        public static final int ic_rooms_two=0x7f0802f1;
        public static final int ic_round_trip=0x7f0802f2;
        public static final int ic_santa_1=0x7f0802f3;
        public static final int ic_santa_2=0x7f0802f4;
        public static final int ic_santa_shadow_1=0x7f0802f5;
        public static final int ic_santa_shadow_2=0x7f0802f6;
        public static final int ic_save_24dp=0x7f0802f7;
        public static final int ic_sber_bnpl=0x7f0802f8;
        public static final int ic_sber_pay_colored=0x7f0802f9;
        public static final int ic_sbp=0x7f0802fd;
        public static final int ic_sbp_colored=0x7f0802fe;
        public static final int ic_search=0x7f0802ff;
        public static final int ic_search_24dp=0x7f080300;
        public static final int ic_searchpanel_pass_adult=0x7f080302;
        public static final int ic_searchpanel_pass_child=0x7f080303;
        public static final int ic_searchpanel_pass_infant=0x7f080304;
        public static final int ic_snowflare=0x7f080305;
        public static final int ic_sort=0x7f080306;
        public static final int ic_sort_24dp=0x7f080307;
        public static final int ic_star_white=0x7f080308;
        public static final int ic_star_white_pink_bg=0x7f080309;
        public static final int ic_swap=0x7f08030a;
        public static final int ic_swap_vert_gray_24dp=0x7f08030b;
        public static final int ic_telegram=0x7f08030c;
        public static final int ic_text_fields_black_24dp=0x7f08030d;
        public static final int ic_than_you_fr=0x7f08030e;
        public static final int ic_ticket_header_flight=0x7f08030f;
        public static final int ic_ticket_header_policities=0x7f080310;
        public static final int ic_tip_fare_family=0x7f080311;
        public static final int ic_tip_online=0x7f080312;
        public static final int ic_tip_value=0x7f080313;
        public static final int ic_tip_vzr=0x7f080314;
        public static final int ic_tips_filter=0x7f080315;
        public static final int ic_toolbar_key=0x7f080316;
        public static final int ic_train=0x7f080318;
        public static final int ic_tree_1=0x7f080319;
        public static final int ic_tree_2=0x7f08031a;
        public static final int ic_tree_3=0x7f08031b;
        public static final int ic_trip_blog=0x7f08031c;
        public static final int ic_twotone_how_to_reg_24px=0x7f08031d;
        public static final int ic_union=0x7f08031e;
        public static final int ic_user=0x7f080320;
        public static final int ic_visa_logo=0x7f080321;
        public static final int ic_vk=0x7f080322;
        public static final int ic_vlad_1=0x7f080323;
        public static final int ic_vlad_2=0x7f080324;
        public static final int ic_vlad_3=0x7f080325;
        public static final int ic_vlad_shadow_1=0x7f080326;
        public static final int ic_vlad_shadow_2=0x7f080327;
        public static final int ic_vlad_shadow_3=0x7f080328;
        public static final int ic_warning_24dp=0x7f080329;
        public static final int ic_warnings_baggage=0x7f08032a;
        public static final int ic_warnings_exchange=0x7f08032b;
        public static final int ic_warnings_time=0x7f08032c;
        public static final int ic_warnings_world=0x7f08032d;
        public static final int icn_arrow_right_blue=0x7f08032e;
        public static final int icn_class_business=0x7f08032f;
        public static final int icn_class_econom=0x7f080330;
        public static final int icn_class_first=0x7f080331;
        public static final int icn_mo_visa=0x7f080332;
        public static final int icn_mock_client=0x7f080333;
        public static final int icn_passengers_left_disable=0x7f080334;
        public static final int icn_passengers_left_normal=0x7f080335;
        public static final int icn_passengers_rite_disable=0x7f080336;
        public static final int icn_passengers_rite_normal=0x7f080337;
        public static final int icn_person_he_icn_person_he_icn_person_he=0x7f080338;
        public static final int icn_person_lite_he=0x7f080339;
        public static final int icn_person_lite_he_selected=0x7f08033a;
        public static final int icn_person_lite_she=0x7f08033b;
        public static final int icn_person_lite_she_selected=0x7f08033c;
        public static final int icn_person_notebook_he=0x7f08033d;
        public static final int icn_person_notebook_she=0x7f08033e;
    public static final int icn_person_tiny_he=0x7f08033f;
    public static final int icn_person_tiny_she=0x7f080340;
    public static final int icn_voice_error=0x7f080341;
    public static final int icn_voice_search=0x7f080342;
    public static final int icon_add_bonuscard=0x7f080343;
    public static final int icon_delete_card=0x7f080344;
    public static final int icon_onboarding=0x7f080345;
    public static final int icon_ticket=0x7f080346;
    public static final int invalid_name=0x7f080348;
    public static final int list_item_divider=0x7f080349;
    public static final int logo_mastercard=0x7f08034a;
    public static final int logo_mastercard_gray=0x7f08034b;
    public static final int logo_mir=0x7f08034c;
    public static final int logo_mir_gray=0x7f08034d;
    public static final int logo_visa=0x7f08034e;
    public static final int logo_visa_gray=0x7f08034f;
    public static final int luggagevector=0x7f080350;
    public static final int man_of_world=0x7f08035c;
    public static final int map=0x7f08035d;
    public static final int map_copy=0x7f08035e;
    public static final int map_drawer_menu=0x7f08035f;
    public static final int map_fill=0x7f080360;
    public static final int map_stroke=0x7f080361;
    public static final int name_awad=0x7f080392;
    public static final int noluggagevector=0x7f080394;
    public static final int passport_img=0x7f0803a2;
    public static final int pic_card_pattern=0x7f0803a3;
    public static final int pic_document=0x7f0803a4;
    public static final int pic_document_small=0x7f0803a5;
    public static final int pic_empty_no_orders=0x7f0803a6;
    public static final int pic_empty_no_search_orders=0x7f0803a7;
    public static final int pic_no_internet=0x7f0803a8;
    public static final int pic_vip_insur=0x7f0803a9;
    public static final int plane_small=0x7f0803aa;
    public static final int progress_drawable=0x7f0803ab;
    public static final int progress_indeterminate_vlad=0x7f0803ac;
    public static final int progress_plane=0x7f0803ad;
    public static final int radio_button_checked=0x7f0803ae;
    public static final int radio_button_drawable=0x7f0803af;
    public static final int radio_button_unchecked=0x7f0803b0;
    public static final int ratingbar_big_awad=0x7f0803b1;
    public static final int ratingbar_small_awad=0x7f0803b2;
    public static final int report=0x7f0803b3;
    public static final int round_shape_button=0x7f0803b4;
    public static final int sber_icon=0x7f0803b5;
    public static final int sberpay=0x7f0803b6;
    public static final int sbp=0x7f0803b7;
    public static final int selector_arrow_expand_dark_gray=0x7f0803b8;
    public static final int selector_arrow_left_blue=0x7f0803b9;
    public static final int selector_arrow_right_blue=0x7f0803ba;
    public static final int selector_bg_btn_grey_actionbar=0x7f0803bb;
    public static final int selector_bg_btn_grey_transparent=0x7f0803bc;
    public static final int selector_bg_dark_50_btn_grey=0x7f0803bd;
    public static final int selector_bg_plane_ring=0x7f0803be;
    public static final int selector_btn_plus_in_dash=0x7f0803bf;
    public static final int selector_checkbox_blue=0x7f0803c0;
    public static final int selector_drawer_menu_list_item_ripple=0x7f0803c1;
    public static final int selector_drawer_menu_list_item_text=0x7f0803c2;
    public static final int selector_edittext=0x7f0803c3;
    public static final int selector_edittext_short=0x7f0803c4;
    public static final int selector_icn_person_lite_he=0x7f0803c5;
    public static final int selector_icn_person_lite_she=0x7f0803c6;
    public static final int selector_order_list=0x7f0803c7;
    public static final int selector_order_list_toolbar_view_spinner=0x7f0803c8;
    public static final int selector_payment_card_edit_text=0x7f0803c9;
    public static final int selector_ring_plane=0x7f0803ca;
    public static final int selector_textcolor_blue_disabled_blue=0x7f0803cb;
    public static final int selector_textcolor_blue_disabled_grey=0x7f0803cc;
    public static final int selector_textcolor_button_orange=0x7f0803cd;
    public static final int selector_textcolor_pink_disabled_grey=0x7f0803ce;
    public static final int selector_textcolor_pink_disabled_pink=0x7f0803cf;
    public static final int selector_textcolor_white_blue=0x7f0803d0;
    public static final int separator_dashes_line=0x7f0803d1;
    public static final int separator_dashes_rectangle=0x7f0803d2;
    public static final int snowflare=0x7f0803d3;
    public static final int status_error_plane=0x7f0803d4;
    public static final int status_in_progress_plane=0x7f0803d5;
    public static final int status_success_plane=0x7f0803d6;
    public static final int textfield_normal=0x7f0803d8;
    public static final int textfield_normal_short=0x7f0803d9;
    public static final int textfield_selected=0x7f0803da;
    public static final int textfield_short_selected=0x7f0803db;
    public static final int thfr_1=0x7f0803dc;
    public static final int ticket_bg_border_with_corners=0x7f0803dd;
    public static final int ticket_bg_left_bottom_custom_corner=0x7f0803de;
    public static final int ticket_bg_left_top_custom_corner=0x7f0803df;
    public static final int ticket_bg_right_bottom_custom_corner=0x7f0803e0;
    public static final int ticket_bg_right_top_custom_corner=0x7f0803e1;
    public static final int ticket_img=0x7f0803e2;
    public static final int toolbar_bg=0x7f0803e3;
    public static final int tourist_illustration=0x7f0803e6;
    public static final int traveler_illustration=0x7f0803e7;

    private drawable() {}
    }

    public static final class font {
    public static final int gilroy_extrabold_800=0x7f090000;
    public static final int gilroy_light_300=0x7f090001;

    private font() {}
    }

    public static final class id {
    public static final int DASHES_INNER_ROUND=0x7f0a0004;
    public static final int XXXL=0x7f0a000f;
    public static final int actionButton=0x7f0a0034;
    public static final int actionLayout=0x7f0a0037;
    public static final int actionTv=0x7f0a0038;
    public static final int action_action_my_awad_to_onboardingGateFragment2=0x7f0a003a;
    public static final int action_action_my_awad_to_onboardingGateFragment3=0x7f0a003b;
    public static final int action_avia=0x7f0a003c;
    public static final int action_button=0x7f0a0044;
    public static final int action_dev_ac=0x7f0a0047;
    public static final int action_global_profileCabinetLoginFragment=0x7f0a0049;
    public static final int action_hotels=0x7f0a004a;
    public static final int action_hotelsFragment_to_profileContainerFragment=0x7f0a004b;
    public static final int action_hotelsFragment_to_searchAviaFragment=0x7f0a004c;
    public static final int action_loginFragment2_to_onboardingGateFragment2_passenger=0x7f0a004e;
    public static final int action_loginFragment_to_onboardingGateFragment=0x7f0a004f;
    public static final int action_my_awad=0x7f0a0055;
    public static final int action_notebookFragment_to_profileCabinetLoginFragment=0x7f0a0056;
    public static final int action_onboardingGateFragment2_to_profileCabinetFragment=0x7f0a0057;
    public static final int action_onboardingGateFragment2_to_profileCabinetLoginFragment=0x7f0a0058;
    public static final int action_onboardingGateFragment2_to_profileUserCorporatorFragment=0x7f0a0059;
    public static final int action_onboardingGateFragment3_to_profileCabinetFragment=0x7f0a005a;
    public static final int action_onboardingGateFragment3_to_profileCabinetLoginFragment=0x7f0a005b;
    public static final int action_onboardingGateFragment3_to_profileUserCorporatorFragment=0x7f0a005c;
    public static final int action_onboardingGateFragment_to_action_my_awad2=0x7f0a005d;
    public static final int action_onboardingGateFragment_to_profile_navigate_graph2=0x7f0a005e;
    public static final int action_onboardingPushFragment_to_action_avia=0x7f0a005f;
    public static final int action_paymentConfirmFragment_to_paymentTYPFragment=0x7f0a0060;
    public static final int action_paymentConfirmFragment_to_paymentWebViewFragment=0x7f0a0061;
    public static final int action_paymentOrderFragment_to_paymentConfirmFragment=0x7f0a0062;
    public static final int action_paymentOrderFragment_to_paymentTYPFragment=0x7f0a0063;
    public static final int action_paymentOrderFragment_to_paymentWebViewFragment=0x7f0a0064;
    public static final int action_paymentWebViewFragment_to_paymentTYPFragment=0x7f0a0065;
    public static final int action_profileCabinetFragment_to_bonusPointsFragment=0x7f0a0066;
    public static final int action_profileCabinetFragment_to_legalDocumentsFragment=0x7f0a0067;
    public static final int action_profileCabinetFragment_to_notebookFragment=0x7f0a0068;
    public static final int action_profileCabinetFragment_to_onboardingGateFragment2=0x7f0a0069;
    public static final int action_profileCabinetFragment_to_onboardingGateFragment22=0x7f0a006a;
    public static final int action_profileCabinetFragment_to_orderListFragment=0x7f0a006b;
    public static final int action_profileCabinetFragment_to_paymentCardListFragment=0x7f0a006c;
    public static final int action_profileCabinetFragment_to_profileCabinetLoginFragment=0x7f0a006d;
    public static final int action_profileCabinetFragment_to_profilePhysicFragment=0x7f0a006e;
    public static final int action_profileCabinetFragment_to_profileUserCorporatorFragment=0x7f0a006f;
    public static final int action_profileCabinetFragment_to_supportFragment=0x7f0a0070;
    public static final int action_profileCabinetLoginFragment_to_legalDocumentsFragment=0x7f0a0071;
    public static final int action_profileCabinetLoginFragment_to_onboardingGateFragment2=0x7f0a0072;
    public static final int action_profileCabinetLoginFragment_to_profileCabinetFragment=0x7f0a0073;
    public static final int action_profileCabinetLoginFragment_to_supportFragment=0x7f0a0074;
    public static final int action_profileContainerFragment_to_hotelsFragment=0x7f0a0075;
    public static final int action_profileContainerFragment_to_searchAviaFragment=0x7f0a0076;
    public static final int action_profilePhysicFragment_to_profileCabinetLoginFragment=0x7f0a0077;
    public static final int action_profileUserCorporatorFragment_to_onboardingGateFragment2=0x7f0a0078;
    public static final int action_profileUserCorporatorFragment_to_profileCabinetLoginFragment=0x7f0a0079;
    public static final int action_searchAviaFragment_to_hotelsFragment=0x7f0a007a;
    public static final int action_searchAviaFragment_to_profileContainerFragment=0x7f0a007b;
    public static final int add_promocode_btn=0x7f0a0080;
    public static final int additional_info_item_additional_item_icon=0x7f0a0081;
    public static final int additional_info_item_additional_item_text=0x7f0a0082;
    public static final int additional_info_item_linear_extra_space=0x7f0a0083;
    public static final int additional_information_view_container=0x7f0a0084;
    public static final int additional_information_view_icn_arrow=0x7f0a0085;
    public static final int additional_information_view_image_view_arrow=0x7f0a0086;
    public static final int additional_information_view_linear_content=0x7f0a0087;
    public static final int additional_information_view_linear_header=0x7f0a0088;
    public static final int additional_information_view_text_description=0x7f0a0089;
    public static final int airCompanyRadioBtn=0x7f0a008c;
    public static final int air_company_check_box=0x7f0a008d;
    public static final int air_company_check_select_all_check_box=0x7f0a008e;
    public static final int air_filter_ac_toolbar=0x7f0a008f;
    public static final int air_port_check_box=0x7f0a0090;
    public static final int alertTitle=0x7f0a0091;
    public static final int allow_permission_push_button=0x7f0a0095;
    public static final int already_registered=0x7f0a0096;
    public static final int appBarLayout=0x7f0a00a3;
    public static final int apply_btn=0x7f0a00a4;
    public static final int apply_promo_code_btn=0x7f0a00a5;
    public static final int archived=0x7f0a00a7;
    public static final int arrivalTimeRadioBtn=0x7f0a00a8;
    public static final int arrowIcon=0x7f0a00a9;
    public static final int arrowImg=0x7f0a00aa;
    public static final int avia_text_info=0x7f0a00b1;
    public static final int awad_logo_image_view=0x7f0a00b2;
    public static final int badge_frame_layout=0x7f0a00b4;
    public static final int badge_text_view=0x7f0a00b5;
    public static final int bank_card=0x7f0a00b6;
    public static final int barrier=0x7f0a00b7;
    public static final int base_search_list_ac_bg_image=0x7f0a00b8;
    public static final int base_search_list_ac_container=0x7f0a00b9;
    public static final int base_search_list_ac_empty_view=0x7f0a00ba;
    public static final int base_search_list_ac_list=0x7f0a00bb;
    public static final int base_search_list_ac_toolbar=0x7f0a00bc;
    public static final int base_terms_fr_container=0x7f0a00bd;
    public static final int base_terms_fr_empty_view=0x7f0a00be;
    public static final int base_terms_fr_progress_bar=0x7f0a00bf;
    public static final int birthDay=0x7f0a00c6;
    public static final int birthDayAdult=0x7f0a00c7;
    public static final int bnplAmcountPeriodCountTextView=0x7f0a00c9;
    public static final int bnplAmountBarrier=0x7f0a00ca;
    public static final int bnplAmountPay=0x7f0a00cb;
    public static final int bnplAmountPaymentTextView=0x7f0a00cc;
    public static final int bnplCommissionTextView=0x7f0a00cd;
    public static final int bnplGreenLightLineView=0x7f0a00ce;
    public static final int bnplGreenLineView=0x7f0a00cf;
    public static final int bnplInfoImageView=0x7f0a00d0;
    public static final int bnplInfoLayout=0x7f0a00d1;
    public static final int bnplItemTextView=0x7f0a00d2;
    public static final int bnplPartPrice=0x7f0a00d3;
    public static final int bnplPaymentCountsAmountTextView=0x7f0a00d4;
    public static final int bnplPaymentCountsTextView=0x7f0a00d5;
    public static final int bnplPeriodPaymentTextView=0x7f0a00d6;
    public static final int bnplPeriodRecyclerView=0x7f0a00d7;
    public static final int bnplTodayAmountTextView=0x7f0a00d8;
    public static final int bnplTodayTextView=0x7f0a00d9;
    public static final int bnpl_info=0x7f0a00da;
    public static final int bonusCard=0x7f0a00db;
    public static final int bonusPointsFragment=0x7f0a00dc;
    public static final int bonus_card_view_divider_top=0x7f0a00dd;
    public static final int bonus_card_view_edit_number=0x7f0a00de;
    public static final int bonus_card_view_label_airline=0x7f0a00df;
    public static final int bonus_card_view_spinner_airline=0x7f0a00e0;
    public static final int bonus_card_view_text_view_delete=0x7f0a00e1;
    public static final int bonus_points_buy_code_ac_button_buy=0x7f0a00e2;
    public static final int bonus_points_buy_code_ac_button_rules=0x7f0a00e3;
    public static final int bonus_points_buy_code_ac_check_box_confirm_rules=0x7f0a00e4;
    public static final int bonus_points_buy_code_ac_edit_text_description=0x7f0a00e5;
    public static final int bonus_points_buy_code_ac_edit_text_spend_points=0x7f0a00e6;
    public static final int bonus_points_buy_code_ac_progress=0x7f0a00e7;
    public static final int bonus_points_buy_code_ac_text_all_points=0x7f0a00e8;
    public static final int bonus_points_buy_code_ac_text_amount=0x7f0a00e9;
    public static final int bonus_points_buy_code_ac_toolbar=0x7f0a00ea;
    public static final int bonus_points_completed_buy_ac_button_copy=0x7f0a00eb;
    public static final int bonus_points_completed_buy_ac_text_code=0x7f0a00ec;
    public static final int bonus_points_completed_buy_ac_toolbar=0x7f0a00ed;
    public static final int bonus_points_fr_btn_add=0x7f0a00ee;
    public static final int bonus_points_fr_content=0x7f0a00ef;
    public static final int bonus_points_fr_empty_view=0x7f0a00f0;
    public static final int bonus_points_fr_image=0x7f0a00f1;
    public static final int bonus_points_fr_label_level1=0x7f0a00f2;
    public static final int bonus_points_fr_label_level2=0x7f0a00f3;
    public static final int bonus_points_fr_label_level3=0x7f0a00f4;
    public static final int bonus_points_fr_linear=0x7f0a00f5;
    public static final int bonus_points_fr_progress=0x7f0a00f6;
    public static final int bonus_points_fr_text_bonus_count=0x7f0a00f7;
    public static final int bonus_points_fr_text_bonus_count_description=0x7f0a00f8;
    public static final int bonus_points_fr_text_flight_description=0x7f0a00f9;
    public static final int bonus_points_fr_text_flight_percent=0x7f0a00fa;
    public static final int bonus_points_fr_text_hotel_description=0x7f0a00fb;
    public static final int bonus_points_fr_text_hotel_percent=0x7f0a00fc;
    public static final int bonus_points_fr_toolbar=0x7f0a00fd;
    public static final int bonus_points_report_ac_empty_view=0x7f0a00fe;
    public static final int bonus_points_report_ac_list=0x7f0a00ff;
    public static final int bonus_points_report_ac_list_item_total_text_expenses=0x7f0a0100;
    public static final int bonus_points_report_ac_list_item_total_text_profit=0x7f0a0101;
    public static final int bonus_points_report_ac_list_item_transaction_image_type=0x7f0a0102;
    public static final int bonus_points_report_ac_list_item_transaction_text_expenses=0x7f0a0103;
    public static final int bonus_points_report_ac_list_item_transaction_text_label=0x7f0a0104;
    public static final int bonus_points_report_ac_list_item_transaction_text_profit=0x7f0a0105;
    public static final int bonus_points_report_ac_toolbar=0x7f0a0106;
    public static final int bonus_points_report_period_ac_container_end=0x7f0a0107;
    public static final int bonus_points_report_period_ac_container_start=0x7f0a0108;
    public static final int bonus_points_report_period_ac_switch_all_time=0x7f0a0109;
    public static final int bonus_points_report_period_ac_text_date_end=0x7f0a010a;
    public static final int bonus_points_report_period_ac_text_date_start=0x7f0a010b;
    public static final int bonus_points_report_period_ac_toolbar=0x7f0a010c;
    public static final int bottomBar=0x7f0a010f;
    public static final int bottomLayout=0x7f0a0110;
    public static final int bottom_navigation=0x7f0a0111;
    public static final int btnCancelRegula=0x7f0a0116;
    public static final int btnPay=0x7f0a0117;
    public static final int btnScanRegula=0x7f0a0118;
    public static final int btnShowTickets=0x7f0a0119;
    public static final int btnTryRegula=0x7f0a011a;
    public static final int buttonPanel=0x7f0a011b;
    public static final int button_show_tickets=0x7f0a011c;
    public static final int buy_payment_card_page_fr_button=0x7f0a011f;
    public static final int buy_payment_card_page_fr_pager_indicator=0x7f0a0120;
    public static final int buy_payment_card_page_fr_payment_card_name=0x7f0a0121;
    public static final int buy_payment_card_page_fr_view_pager=0x7f0a0122;
    public static final int cabinet_menu_fr_list_item_login_content=0x7f0a0125;
    public static final int cabinet_menu_fr_list_item_profile_email=0x7f0a0126;
    public static final int cabinet_menu_fr_list_item_profile_name=0x7f0a0127;
    public static final int cabinet_menu_list_item_icon=0x7f0a0128;
    public static final int cabinet_menu_list_item_text_title=0x7f0a0129;
    public static final int cabinet_notification_container=0x7f0a012a;
    public static final int cabinet_notification_tv=0x7f0a012b;
    public static final int calendar_ac_background=0x7f0a012d;
    public static final int calendar_ac_grid=0x7f0a012e;
    public static final int calendar_ac_grid_item_flight_icon=0x7f0a012f;
    public static final int calendar_ac_grid_item_hotel_icon=0x7f0a0130;
    public static final int calendar_ac_grid_item_text_view_day=0x7f0a0131;
    public static final int calendar_ac_grid_item_text_view_description=0x7f0a0132;
    public static final int calendar_ac_header=0x7f0a0133;
    public static final int calendar_ac_image_background=0x7f0a0134;
    public static final int calendar_ac_image_header=0x7f0a0135;
    public static final int calendar_ac_layout_week=0x7f0a0136;
    public static final int calendar_ac_segment_divider=0x7f0a0137;
    public static final int calendar_ac_text_view_month=0x7f0a0138;
    public static final int calendar_ac_text_view_year=0x7f0a0139;
    public static final int calendar_ac_toolbar=0x7f0a013a;
    public static final int calendar_header_day_of_week_text_friday=0x7f0a013b;
    public static final int calendar_header_day_of_week_text_monday=0x7f0a013c;
    public static final int calendar_header_day_of_week_text_saturday=0x7f0a013d;
    public static final int calendar_header_day_of_week_text_sunday=0x7f0a013e;
    public static final int calendar_header_day_of_week_text_thursday=0x7f0a013f;
    public static final int calendar_header_day_of_week_text_tuesday=0x7f0a0140;
    public static final int calendar_header_day_of_week_text_wednesday=0x7f0a0141;
    public static final int calendar_segment_view_image_four=0x7f0a0142;
    public static final int calendar_segment_view_image_one=0x7f0a0143;
    public static final int calendar_segment_view_image_three=0x7f0a0144;
    public static final int calendar_segment_view_image_two=0x7f0a0145;
    public static final int calendar_segment_view_ll_one_two=0x7f0a0146;
    public static final int calendar_segment_view_ll_three_four=0x7f0a0147;
    public static final int cancel_button=0x7f0a014a;
    public static final int canceled=0x7f0a014b;
    public static final int cardNumber=0x7f0a014c;
    public static final int card_and_price_view_card=0x7f0a014d;
    public static final int card_and_price_view_price=0x7f0a014e;
    public static final int cbAirlinesSelectAll=0x7f0a0150;
    public static final int cbBaggageOnly=0x7f0a0151;
    public static final int cbDirectOnly=0x7f0a0152;
    public static final int cbWithoutNightTrip=0x7f0a0153;
    public static final int change_birth_date_dialog_edit=0x7f0a015c;
    public static final int change_password_dialog_edit_text_new_pass=0x7f0a015d;
    public static final int change_password_dialog_edit_text_old_pass=0x7f0a015e;
    public static final int chat_ac_list_item_button_load_more=0x7f0a015f;
    public static final int chat_ac_list_item_chat_end_text=0x7f0a0160;
    public static final int chat_ac_list_item_chat_start_text=0x7f0a0161;
    public static final int chat_ac_list_item_document_text_extension=0x7f0a0162;
    public static final int chat_ac_list_item_image_container=0x7f0a0163;
    public static final int chat_ac_list_item_image_image=0x7f0a0164;
    public static final int chat_ac_list_item_operator_bubble_linear_files=0x7f0a0165;
    public static final int chat_ac_list_item_operator_bubble_text_date=0x7f0a0166;
    public static final int chat_ac_list_item_operator_bubble_text_message=0x7f0a0167;
    public static final int chat_ac_list_item_suggestion_button_accept=0x7f0a0168;
    public static final int chat_ac_list_item_suggestion_button_reject=0x7f0a0169;
    public static final int chat_ac_list_item_ticket_exchange_paid_text_date=0x7f0a016a;
    public static final int chat_ac_list_item_ticket_exchange_paid_text_name=0x7f0a016b;
    public static final int chat_ac_list_item_ticket_exchange_paid_text_number=0x7f0a016c;
    public static final int chat_ac_list_item_ticket_exchange_success_text_date=0x7f0a016d;
    public static final int chat_ac_list_item_ticket_exchange_success_text_number=0x7f0a016e;
    public static final int chat_ac_list_item_ticket_exchange_waiting_for_payment_limit=0x7f0a016f;
    public static final int chat_ac_list_item_ticket_exchange_waiting_for_payment_name=0x7f0a0170;
    public static final int chat_ac_list_item_ticket_exchange_waiting_for_payment_number=0x7f0a0171;
    public static final int chat_ac_list_item_ticket_exchange_waiting_for_payment_price=0x7f0a0172;
    public static final int chat_ac_list_item_user_bubble_linear_files=0x7f0a0173;
    public static final int chat_ac_list_item_user_bubble_text_date=0x7f0a0174;
    public static final int chat_ac_list_item_user_bubble_text_message=0x7f0a0175;
    public static final int chat_ac_recycler_view_attaches=0x7f0a0176;
    public static final int chat_ac_recycler_view_messages=0x7f0a0177;
    public static final int chat_ac_recycler_view_states=0x7f0a0178;
    public static final int chat_ac_state_item_single_action_button=0x7f0a0179;
    public static final int chat_ac_state_item_user_message_button_send=0x7f0a017a;
    public static final int chat_ac_state_item_user_message_edit_text=0x7f0a017b;
    public static final int chat_ac_state_item_user_message_icon_attach=0x7f0a017c;
    public static final int chat_ac_toolbar=0x7f0a017d;
    public static final int chat_init_session_ac_btn_attach=0x7f0a017e;
    public static final int chat_init_session_ac_edit_text_message=0x7f0a017f;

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
    public static final int flights_additional_services_ac_list_item_insurance_header_fly_text_description = 0x7f0a0320;
    public static final int flights_additional_services_ac_list_item_insurance_header_fly_text_prices_for_each = 0x7f0a0321;
    public static final int flights_additional_services_ac_list_item_insurance_header_fly_text_total_prices = 0x7f0a0322;
    public static final int flights_additional_services_ac_list_item_insurance_header_travel_checkbox = 0x7f0a0323;
    public static final int flights_additional_services_ac_list_item_insurance_header_travel_icn_info = 0x7f0a0324;
    public static final int flights_additional_services_ac_list_item_insurance_header_travel_label_type1 = 0x7f0a0325;
    public static final int flights_additional_services_ac_list_item_insurance_header_travel_label_visa = 0x7f0a0326;
    public static final int flights_additional_services_ac_list_item_insurance_header_travel_text_description = 0x7f0a0327;
    public static final int flights_additional_services_ac_list_item_insurance_header_travel_text_total_prices = 0x7f0a0328;
    public static final int flights_additional_services_ac_list_item_insurance_online_info = 0x7f0a0329;
    public static final int flights_additional_services_ac_list_item_insured_checkbox = 0x7f0a032a;
    public static final int flights_additional_services_ac_list_item_insured_text_birth_date = 0x7f0a032b;
    public static final int flights_additional_services_ac_list_item_insured_text_error = 0x7f0a032c;
    public static final int flights_additional_services_ac_list_item_insured_text_full_name = 0x7f0a032d;
    public static final int flights_additional_services_ac_list_item_insured_travel_checkbox = 0x7f0a032e;
    public static final int flights_additional_services_ac_list_item_insured_travel_container_details = 0x7f0a032f;
    public static final int flights_additional_services_ac_list_item_insured_travel_container_passenger = 0x7f0a0330;
    public static final int flights_additional_services_ac_list_item_insured_travel_spinner_sport_type = 0x7f0a0331;
    public static final int flights_additional_services_ac_list_item_insured_travel_text_birth_date = 0x7f0a0332;
    public static final int flights_additional_services_ac_list_item_insured_travel_text_error = 0x7f0a0333;
    public static final int flights_additional_services_ac_list_item_insured_travel_text_full_name = 0x7f0a0334;
    public static final int flights_additional_services_ac_list_item_insured_travel_text_price = 0x7f0a0335;
    public static final int flights_additional_services_ac_list_item_online_header_travel_label_type = 0x7f0a0336;
    public static final int flights_additional_services_ac_list_item_online_header_travel_text_description = 0x7f0a0337;
    public static final int flights_additional_services_ac_list_item_price_avia_ancillary_info = 0x7f0a0338;
    public static final int flights_additional_services_ac_list_item_price_online_info = 0x7f0a0339;
    public static final int flights_additional_services_ac_recycler_view = 0x7f0a033a;
    public static final int flights_additional_services_ac_text_price = 0x7f0a033b;
    public static final int flights_additional_services_ac_toolbar = 0x7f0a033c;
    public static final int flights_additional_services_avia_ancillary_footer_container = 0x7f0a033d;
    public static final int flights_complex_view_linear_date = 0x7f0a033e;
    public static final int flights_confirm_ac_button = 0x7f0a033f;
    public static final int flights_confirm_ac_recycler_view = 0x7f0a0340;
    public static final int flights_confirm_ac_toolbar = 0x7f0a0341;
    public static final int flights_confirm_list_item_aviaAncillary_text_name = 0x7f0a0342;
    public static final int flights_confirm_list_item_insurance_passenger_text_birthday = 0x7f0a0343;
    public static final int flights_confirm_list_item_insurance_passenger_text_passport = 0x7f0a0344;
    public static final int flights_confirm_list_item_insurance_text_name = 0x7f0a0345;
    public static final int flights_confirm_list_item_insurance_text_packages = 0x7f0a0346;
    public static final int flights_confirm_list_item_online_text_name = 0x7f0a0347;
    public static final int flights_confirm_list_item_passenger_text_birthday = 0x7f0a0348;
    public static final int flights_confirm_list_item_passenger_text_bonus_card = 0x7f0a0349;
    public static final int flights_confirm_list_item_passenger_text_name = 0x7f0a034a;
    public static final int flights_confirm_list_item_passenger_text_passport = 0x7f0a034b;
    public static final int flights_confirm_list_item_policy_holder_label_attention = 0x7f0a034c;
    public static final int flights_confirm_list_item_policy_holder_text_name = 0x7f0a034d;
    public static final int flights_confirm_list_item_travel_insurance_text_name = 0x7f0a034e;
    public static final int flights_confirm_list_item_travel_insurance_text_sport_type = 0x7f0a034f;
    public static final int flights_customer_and_passengers_ac_btn_next = 0x7f0a0350;
    public static final int flights_customer_and_passengers_ac_list_item_already_registered = 0x7f0a0351;
    public static final int flights_customer_and_passengers_ac_list_item_email_corporator_label = 0x7f0a0352;
    public static final int flights_customer_and_passengers_ac_list_item_email_physic_label = 0x7f0a0353;
    public static final int flights_customer_and_passengers_ac_list_item_enter_number_email = 0x7f0a0354;
    public static final int flights_customer_and_passengers_ac_list_item_heading_text = 0x7f0a0355;
    public static final int flights_customer_and_passengers_ac_list_item_login = 0x7f0a0356;
    public static final int flights_customer_and_passengers_ac_list_item_login_choose_passengers = 0x7f0a0357;
    public static final int flights_customer_and_passengers_ac_list_item_new_email_edit_text = 0x7f0a0358;
    public static final int flights_customer_and_passengers_ac_list_item_passenger_checkbox = 0x7f0a0359;
    public static final int flights_customer_and_passengers_ac_list_item_passenger_frame_document = 0x7f0a035a;
    public static final int flights_customer_and_passengers_ac_list_item_passenger_text_birth_date = 0x7f0a035b;
    public static final int flights_customer_and_passengers_ac_list_item_passenger_text_document = 0x7f0a035c;
    public static final int flights_customer_and_passengers_ac_list_item_passenger_text_full_name = 0x7f0a035d;
    public static final int flights_customer_and_passengers_ac_list_item_passengers_heading_button_new = 0x7f0a035e;
    public static final int flights_customer_and_passengers_ac_list_item_passengers_link_content = 0x7f0a035f;
    public static final int flights_customer_and_passengers_ac_list_item_phone_view = 0x7f0a0360;
    public static final int flights_customer_and_passengers_ac_recycler_view = 0x7f0a0361;
    public static final int flights_customer_and_passengers_ac_text_current_counts = 0x7f0a0362;
    public static final int flights_customer_and_passengers_ac_toolbar = 0x7f0a0363;
    public static final int flights_customer_and_passengers_ac_view_footer = 0x7f0a0364;
    public static final int flights_fare_families_ac_ac_recycler_view = 0x7f0a0365;
    public static final int flights_fare_families_ac_btn_next = 0x7f0a0366;
    public static final int flights_fare_families_ac_container_footer = 0x7f0a0367;
    public static final int flights_fare_families_ac_text_price = 0x7f0a0368;
    public static final int flights_fare_families_ac_toolbar = 0x7f0a0369;
    public static final int flights_filter_ac_list_item_airport_checkbox = 0x7f0a036a;
    public static final int flights_filter_ac_list_item_airport_label_direct = 0x7f0a036b;
    public static final int flights_filter_ac_list_item_airport_space_bottom = 0x7f0a036c;
    public static final int flights_filter_ac_list_item_airport_space_top = 0x7f0a036d;
    public static final int flights_filter_ac_list_item_day_diapason_time_seek_bar = 0x7f0a036e;
    public static final int flights_filter_ac_list_item_day_diapason_time_space_bottom = 0x7f0a036f;
    public static final int flights_filter_ac_list_item_direction_background = 0x7f0a0370;
    public static final int flights_filter_ac_list_item_direction_text_description = 0x7f0a0371;
    public static final int flights_filter_ac_list_item_price_seek_bar = 0x7f0a0372;
    public static final int flights_filter_ac_list_item_transfers_checkbox_direct = 0x7f0a0373;
    public static final int flights_filter_ac_list_item_transfers_checkbox_with_transfers = 0x7f0a0374;
    public static final int flights_filter_ac_list_item_transfers_label = 0x7f0a0375;
    public static final int flights_filter_ac_list_item_travel_time_seek_bar = 0x7f0a0376;
    public static final int flights_fr_passenger_number_picker_adt = 0x7f0a0377;
    public static final int flights_fr_passenger_number_picker_cnn = 0x7f0a0378;
    public static final int flights_fr_passenger_number_picker_inf = 0x7f0a0379;
    public static final int flights_order_ac_button_delete_order = 0x7f0a037a;
    public static final int flights_order_ac_button_exchange = 0x7f0a037b;
    public static final int flights_order_ac_button_refund = 0x7f0a037c;
    public static final int flights_order_ac_empty_view = 0x7f0a037d;
    public static final int flights_order_ac_linear_footer = 0x7f0a037e;
    public static final int flights_order_ac_linear_footer_buttons = 0x7f0a037f;
    public static final int flights_order_ac_list_item_additional_services_ancillary_info_icon = 0x7f0a0380;
    public static final int flights_order_ac_list_item_additional_services_footer_button = 0x7f0a0381;
    public static final int flights_order_ac_list_item_additional_services_header_button = 0x7f0a0382;
    public static final int flights_order_ac_list_item_additional_services_header_icon = 0x7f0a0383;
    public static final int flights_order_ac_list_item_additional_services_header_label = 0x7f0a0384;
    public static final int flights_order_ac_list_item_additional_services_info_icon = 0x7f0a0385;
    public static final int flights_order_ac_list_item_additional_services_status_text_date = 0x7f0a0386;
    public static final int flights_order_ac_list_item_additional_services_status_text_description = 0x7f0a0387;
    public static final int flights_order_ac_list_item_additional_sub_air_company_icon_plane = 0x7f0a0388;
    public static final int flights_order_ac_list_item_additional_sub_air_company_text_segment = 0x7f0a0389;
    public static final int flights_order_ac_list_item_air_company_container_logo = 0x7f0a038a;
    public static final int flights_order_ac_list_item_air_company_icn_grey = 0x7f0a038b;
    public static final int flights_order_ac_list_item_air_company_icn_normal = 0x7f0a038c;
    public static final int flights_order_ac_list_item_air_company_main_container = 0x7f0a038d;
    public static final int flights_order_ac_list_item_air_company_text_condition = 0x7f0a038e;
    public static final int flights_order_ac_list_item_air_company_text_fare_rules = 0x7f0a038f;
    public static final int flights_order_ac_list_item_air_company_text_name = 0x7f0a0390;
    public static final int flights_order_ac_list_item_avia_ancillary_checkbox = 0x7f0a0391;
    public static final int flights_order_ac_list_item_avia_ancillary_label_refund = 0x7f0a0392;
    public static final int flights_order_ac_list_item_avia_ancillary_label_refunding = 0x7f0a0393;
    public static final int flights_order_ac_list_item_avia_ancillary_text_name = 0x7f0a0394;
    public static final int flights_order_ac_list_item_avia_ancillary_text_type = 0x7f0a0395;
    public static final int flights_order_ac_list_item_checkin_icon_receipt = 0x7f0a0396;
    public static final int flights_order_ac_list_item_exchange_header_icon_arrow = 0x7f0a0397;
    public static final int flights_order_ac_list_item_exchange_header_text = 0x7f0a0398;
    public static final int flights_order_ac_list_item_exchange_in_progress_button_pay = 0x7f0a0399;
    public static final int flights_order_ac_list_item_exchange_in_progress_label_paid = 0x7f0a039a;
    public static final int flights_order_ac_list_item_exchange_in_progress_text_name = 0x7f0a039b;
    public static final int flights_order_ac_list_item_exchange_in_progress_text_state = 0x7f0a039c;
    public static final int flights_order_ac_list_item_exchange_in_progress_text_ticket_number = 0x7f0a039d;
    public static final int flights_order_ac_list_item_existed_chat_btn_chat = 0x7f0a039e;
    public static final int flights_order_ac_list_item_existed_chat_label_need_answer = 0x7f0a039f;
    public static final int flights_order_ac_list_item_existed_chat_label_type = 0x7f0a03a0;
    public static final int flights_order_ac_list_item_existed_chat_relative_right = 0x7f0a03a1;
    public static final int flights_order_ac_list_item_existed_chat_text_status = 0x7f0a03a2;
    public static final int flights_order_ac_list_item_insurance_checkbox = 0x7f0a03a3;
    public static final int flights_order_ac_list_item_insurance_label_refund = 0x7f0a03a4;
    public static final int flights_order_ac_list_item_insurance_label_refund_decline = 0x7f0a03a5;
    public static final int flights_order_ac_list_item_insurance_label_refunding = 0x7f0a03a6;
    public static final int flights_order_ac_list_item_insurance_text_name = 0x7f0a03a7;
    public static final int flights_order_ac_list_item_insurance_text_number = 0x7f0a03a8;
    public static final int flights_order_ac_list_item_insurance_text_type = 0x7f0a03a9;
    public static final int flights_order_ac_list_item_online_check_in_checkbox = 0x7f0a03aa;
    public static final int flights_order_ac_list_item_online_check_in_label_refund = 0x7f0a03ab;
    public static final int flights_order_ac_list_item_online_check_in_label_refunding = 0x7f0a03ac;
    public static final int flights_order_ac_list_item_online_check_in_label_registred = 0x7f0a03ad;
    public static final int flights_order_ac_list_item_online_check_in_text_name = 0x7f0a03ae;
    public static final int flights_order_ac_list_item_only_condition_text = 0x7f0a03af;
    public static final int flights_order_ac_list_item_passenger_checkbox = 0x7f0a03b0;
    public static final int flights_order_ac_list_item_passenger_icon_gender = 0x7f0a03b1;
    public static final int flights_order_ac_list_item_passenger_icon_receipt = 0x7f0a03b2;
    public static final int flights_order_ac_list_item_passenger_text_name = 0x7f0a03b3;
    public static final int flights_order_ac_list_item_passenger_text_reservation_number = 0x7f0a03b4;
    public static final int flights_order_ac_list_item_passenger_text_ticket_number = 0x7f0a03b5;
    public static final int flights_order_ac_list_item_pay_button_cancel = 0x7f0a03b6;
    public static final int flights_order_ac_list_item_pay_button_pay = 0x7f0a03b7;
    public static final int flights_order_ac_list_item_travel_insurance_checkbox = 0x7f0a03b8;
    public static final int flights_order_ac_list_item_travel_insurance_label_refund = 0x7f0a03b9;
    public static final int flights_order_ac_list_item_travel_insurance_label_refund_decline = 0x7f0a03ba;
    public static final int flights_order_ac_list_item_travel_insurance_label_refunding = 0x7f0a03bb;
    public static final int flights_order_ac_list_item_travel_insurance_text_name = 0x7f0a03bc;
    public static final int flights_order_ac_list_item_travel_insurance_text_number = 0x7f0a03bd;
    public static final int flights_order_ac_main_container = 0x7f0a03be;
    public static final int flights_order_ac_recycler_view = 0x7f0a03bf;
    public static final int flights_order_ac_text_need_reload_order_cache = 0x7f0a03c0;
    public static final int flights_order_ac_text_online_check_in = 0x7f0a03c1;
    public static final int flights_order_ac_toolbar = 0x7f0a03c2;
    public static final int flights_order_additional_services_ac_btn_next = 0x7f0a03c3;
    public static final int flights_order_additional_services_ac_footer = 0x7f0a03c4;
    public static final int flights_order_additional_services_ac_recycler_view = 0x7f0a03c5;
    public static final int flights_order_additional_services_ac_text_price = 0x7f0a03c6;
    public static final int flights_order_additional_services_ac_toolbar = 0x7f0a03c7;
    public static final int flights_params_fr_list_item_content = 0x7f0a03c8;
    public static final int flights_pay_additional_services_ac_payment_cart_view = 0x7f0a03c9;
    public static final int flights_pay_additional_services_ac_price_view = 0x7f0a03ca;
    public static final int flights_pay_reservation_ac_discount_view = 0x7f0a03cb;
    public static final int flights_pay_reservation_ac_payment_cart_view = 0x7f0a03cc;
    public static final int flights_pay_reservation_ac_price_view = 0x7f0a03cd;
    public static final int flights_pay_reservation_ac_toolbar = 0x7f0a03ce;
    public static final int flights_pay_reservation_corporator_ac_discount_view = 0x7f0a03cf;
    public static final int flights_pay_reservation_corporator_ac_payment_cart_view = 0x7f0a03d0;
    public static final int flights_pay_reservation_corporator_ac_payment_deposit_view = 0x7f0a03d1;
    public static final int flights_pay_reservation_corporator_ac_price_view = 0x7f0a03d2;
    public static final int flights_pay_reservation_corporator_ac_tab_host_payments_types = 0x7f0a03d3;
    public static final int flights_pay_reservation_corporator_ac_toolbar = 0x7f0a03d4;
    public static final int flights_payment_ac_btn_pay = 0x7f0a03d5;
    public static final int flights_payment_ac_checkbox_terms = 0x7f0a03d6;
    public static final int flights_payment_ac_container_footer = 0x7f0a03d7;
    public static final int flights_payment_ac_icn_terms_details = 0x7f0a03d8;
    public static final int flights_payment_ac_recycler_view = 0x7f0a03d9;
    public static final int flights_payment_ac_text_total_price = 0x7f0a03da;
    public static final int flights_payment_ac_toolbar = 0x7f0a03db;
    public static final int flights_payment_list_item_booking_text_note = 0x7f0a03dc;
    public static final int flights_payment_list_item_booking_text_time_limit = 0x7f0a03dd;
    public static final int flights_payment_list_item_cash_space = 0x7f0a03de;
    public static final int flights_payment_list_item_cash_spinner_payment_type = 0x7f0a03df;
    public static final int flights_payment_list_item_cash_text_time_limit = 0x7f0a03e0;
    public static final int flights_payment_list_item_cash_without_services_warning_text = 0x7f0a03e1;
    public static final int flights_payment_list_item_credit_card_container_card_info = 0x7f0a03e2;
    public static final int flights_payment_list_item_credit_card_container_for_edit = 0x7f0a03e3;
    public static final int flights_payment_list_item_credit_cards_container_cvv = 0x7f0a03e4;
    public static final int flights_payment_list_item_credit_cards_edit_text_cvv = 0x7f0a03e5;
    public static final int flights_payment_list_item_credit_cards_icn_logo = 0x7f0a03e6;
    public static final int flights_payment_list_item_credit_cards_spinner = 0x7f0a03e7;
    public static final int flights_payment_list_item_credit_cards_spinner_dropdown_additional_item_text_name = 0x7f0a03e8;
    public static final int flights_payment_list_item_credit_cards_spinner_dropdown_item_icn_logo = 0x7f0a03e9;
    public static final int flights_payment_list_item_credit_cards_spinner_dropdown_item_text_name = 0x7f0a03ea;
    public static final int flights_payment_list_item_credit_cards_spinner_dropdown_item_text_number = 0x7f0a03eb;
    public static final int flights_payment_list_item_credit_cards_spinner_item_edited_card_text_name = 0x7f0a03ec;
    public static final int flights_payment_list_item_credit_cards_text_name = 0x7f0a03ed;
    public static final int flights_payment_list_item_credit_cards_text_number = 0x7f0a03ee;
    public static final int flights_payment_list_item_deposit_label = 0x7f0a03ef;
    public static final int flights_payment_list_item_deposit_text_count = 0x7f0a03f0;
    public static final int flights_payment_list_item_discount_added_icn_cancel = 0x7f0a03f1;
    public static final int flights_payment_list_item_discount_added_text_number = 0x7f0a03f2;
    public static final int flights_payment_list_item_discount_added_text_value = 0x7f0a03f3;
    public static final int flights_payment_list_item_discount_header_icn_add = 0x7f0a03f4;
    public static final int flights_payment_list_item_discount_number_btn_add = 0x7f0a03f5;
    public static final int flights_payment_list_item_discount_number_edit_text = 0x7f0a03f6;
    public static final int flights_payment_list_item_duplicate_currency_variant_container_select = 0x7f0a03f7;
    public static final int flights_payment_list_item_duplicate_currency_variant_icn_info = 0x7f0a03f8;
    public static final int flights_payment_list_item_duplicate_currency_variant_icn_state_disabled = 0x7f0a03f9;
    public static final int flights_payment_list_item_duplicate_currency_variant_icn_state_enabled = 0x7f0a03fa;
    public static final int flights_payment_list_item_duplicate_currency_variant_text_description = 0x7f0a03fb;
    public static final int flights_payment_list_item_duplicate_currency_variant_text_details = 0x7f0a03fc;
    public static final int flights_payment_list_item_duplicate_currency_variant_text_error = 0x7f0a03fd;
    public static final int flights_payment_list_item_edit_credit_card_cvv = 0x7f0a03fe;
    public static final int flights_payment_list_item_edit_credit_card_number = 0x7f0a03ff;
    public static final int flights_payment_list_item_edit_credit_card_owner = 0x7f0a0400;
    public static final int flights_payment_list_item_edit_credit_card_validity_date = 0x7f0a0401;
    public static final int flights_payment_list_item_payment_blocked_by_error_text = 0x7f0a0402;
    public static final int flights_payment_list_item_payment_generated_error_for_test_btn = 0x7f0a0403;
    public static final int flights_payment_list_item_pricing_variant_container_bonus = 0x7f0a0404;
    public static final int flights_payment_list_item_pricing_variant_container_details = 0x7f0a0405;
    public static final int flights_payment_list_item_pricing_variant_spinner_price = 0x7f0a0406;
    public static final int flights_payment_list_item_pricing_variant_text_bonus_point = 0x7f0a0407;
    public static final int flights_payment_list_item_pricing_variant_text_price = 0x7f0a0408;
    public static final int flights_payment_list_item_save_and_cancel_card_editing_btn_cancel = 0x7f0a0409;
    public static final int flights_payment_list_item_save_and_cancel_card_editing_btn_save = 0x7f0a040a;
    public static final int flights_route_item_short_info_label_bonus = 0x7f0a040b;
    public static final int flights_route_item_short_info_label_multiTicket = 0x7f0a040c;
    public static final int flights_route_item_short_info_text_additional_info = 0x7f0a040d;
    public static final int flights_route_item_short_info_text_arrival_date = 0x7f0a040e;
    public static final int flights_route_item_short_info_text_arrival_time = 0x7f0a040f;
    public static final int flights_route_item_short_info_text_departure_date = 0x7f0a0410;
    public static final int flights_route_item_short_info_text_departure_time = 0x7f0a0411;
    public static final int flights_route_item_short_info_text_direction = 0x7f0a0412;
    public static final int flights_route_part_image_travel_class = 0x7f0a0413;
    public static final int flights_route_part_label_arrival_next_day = 0x7f0a0414;
    public static final int flights_route_part_label_different_airports = 0x7f0a0415;
    public static final int flights_route_part_label_refund = 0x7f0a0416;
    public static final int flights_route_part_linear_detail_info = 0x7f0a0417;
    public static final int flights_route_part_linear_stops = 0x7f0a0418;
    public static final int flights_route_part_linear_times = 0x7f0a0419;
    public static final int flights_route_part_linear_transfer = 0x7f0a041a;
    public static final int flights_route_part_text_arrival_airport = 0x7f0a041b;
    public static final int flights_route_part_text_arrival_city_and_country = 0x7f0a041c;
    public static final int flights_route_part_text_arrival_date = 0x7f0a041d;
    public static final int flights_route_part_text_arrival_date_detail = 0x7f0a041e;
    public static final int flights_route_part_text_arrival_time = 0x7f0a041f;
    public static final int flights_route_part_text_arrival_time_detail = 0x7f0a0420;
    public static final int flights_route_part_text_baggage = 0x7f0a0421;
    public static final int flights_route_part_text_current_carrier = 0x7f0a0422;
    public static final int flights_route_part_text_departure_airport = 0x7f0a0423;
    public static final int flights_route_part_text_departure_city_and_country = 0x7f0a0424;
    public static final int flights_route_part_text_departure_date = 0x7f0a0425;
    public static final int flights_route_part_text_departure_date_detail = 0x7f0a0426;
    public static final int flights_route_part_text_departure_time = 0x7f0a0427;
    public static final int flights_route_part_text_departure_time_detail = 0x7f0a0428;
    public static final int flights_route_part_text_description = 0x7f0a0429;
    public static final int flights_route_part_text_direction = 0x7f0a042a;
    public static final int flights_route_part_text_location = 0x7f0a042b;
    public static final int flights_route_part_text_plane_air_company = 0x7f0a042c;
    public static final int flights_route_part_text_plane_number_and_name = 0x7f0a042d;
    public static final int flights_route_part_text_short_additional_baggage_info = 0x7f0a042e;
    public static final int flights_route_part_text_short_additional_info = 0x7f0a042f;
    public static final int flights_route_part_text_stop_locations = 0x7f0a0430;
    public static final int flights_route_part_text_travel_class = 0x7f0a0431;
    public static final int flights_route_part_text_travel_time = 0x7f0a0432;
    public static final int flights_search_params_fr_btn_search = 0x7f0a0433;
    public static final int flights_search_params_fr_list_item_edit_segment_divider = 0x7f0a0434;
    public static final int flights_search_params_fr_list_item_edit_segment_img_swap = 0x7f0a0435;
    }

  public static final class string {
    public static final int validate_rule_passenger_warning_jan_1st = 0x7f1406c8;

    public static final int validate_rule_passenger_warning_not_child_need_passport = 0x7f1406c9;

    public static final int validate_rule_passenger_warning_passenger_name_gds_cut = 0x7f1406ca;

    public static final int validate_rule_passenger_warning_sequence = 0x7f1406cb;

    public static final int validate_rule_passenger_warning_short_name = 0x7f1406cc;

    public static final int validate_rule_passenger_warning_test_name = 0x7f1406cd;

    public static final int validate_rule_passenger_warning_translit160310 = 0x7f1406ce;

    public static final int validate_rule_unknown = 0x7f1406cf;

    private string() {
    }
  }

  public static final class style {
    public static final int AlertDialog_AppCompat_Main = 0x7f150002;

    public static final int AppTheme = 0x7f15000c;

    public static final int AppTheme_ColorStatus = 0x7f15000d;

    public static final int AppTheme_Main = 0x7f15000e;

    public static final int AppTheme_Main_Start = 0x7f15000f;

    public static final int ButtonBlueRightTriangle = 0x7f150126;

    public static final int ButtonMaterial = 0x7f150127;

    public static final int ButtonMaterial_Blue = 0x7f150128;

    public static final int ButtonMaterial_BlueDisabledBlue = 0x7f150129;

    public static final int ButtonMaterial_Borderless = 0x7f15012a;

    public static final int ButtonMaterial_Borderless_DarkRipple = 0x7f15012b;

    public static final int ButtonMaterial_Borderless_Pink = 0x7f15012c;

    public static final int ButtonMaterial_Borderless_Red = 0x7f15012d;

    public static final int ButtonMaterial_Borderless_White = 0x7f15012e;

    public static final int ButtonMaterial_Orange = 0x7f15012f;

    public static final int ButtonMaterial_Pink = 0x7f150130;

    public static final int ButtonMaterial_PinkWithDisable = 0x7f150131;

    public static final int CheckBoxColored = 0x7f150135;

    public static final int CheckBoxColored_Blue = 0x7f150136;

    public static final int CheckBoxColored_DarkGreyUnchecked = 0x7f150137;

    public static final int CheckBoxColored_Green = 0x7f150138;

    public static final int CheckBoxColored_Orange = 0x7f150139;

    public static final int CheckBoxColored_Pink = 0x7f15013a;

    public static final int DrawerMenuListItemText = 0x7f15013d;

    public static final int FullScreenDialogTheme = 0x7f150141;

    public static final int Indent = 0x7f150142;

    public static final int Indent_ButtonAllowPush = 0x7f150143;

    public static final int Indent_ButtonMainAc = 0x7f150144;

    public static final int Indent_ButtonMaterialSmallGroupWithIndent = 0x7f150145;

    public static final int Indent_ButtonMaterialx2 = 0x7f150146;

    public static final int Indent_TransparentStatusBar = 0x7f150147;

    public static final int Indent_x1 = 0x7f150148;

    public static final int Indent_x2 = 0x7f150149;

    public static final int LikeAppDialog = 0x7f15014a;

    public static final int MaterialAppTheme = 0x7f15015f;

    public static final int RadioButtonFilter = 0x7f15016f;

    public static final int RadioButton_DarkGreyUnchecked = 0x7f15016e;

    public static final int RatingBarBigAwad = 0x7f150170;

    public static final int RatingBarNormal = 0x7f150171;

    public static final int RatingBarSmallAwad = 0x7f150172;

    public static final int Ripple = 0x7f150173;

    public static final int Ripple_Blue = 0x7f150174;

    public static final int Ripple_BlueOval = 0x7f150175;

    public static final int Ripple_Content = 0x7f150176;

    public static final int Ripple_Oval = 0x7f150177;

    public static final int Ripple_Oval_Bg_Color_Blue = 0x7f150178;

    public static final int Ripple_Oval_Bg_Color_BtnGrey = 0x7f150179;

    public static final int Ripple_Oval_Bg_Color_Pink = 0x7f15017a;

    public static final int Ripple_Oval_Dark = 0x7f15017b;

    public static final int Ripple_Oval_ToolbarIcon = 0x7f15017c;

    public static final int Ripple_Oval_ToolbarSmall = 0x7f15017d;

    public static final int Ripple_Pink = 0x7f15017e;

    public static final int Ripple_Rectangle = 0x7f15017f;

    public static final int Ripple_Rectangle_Bg_Color_ActionBar = 0x7f150180;

    public static final int Ripple_Rectangle_Dark = 0x7f150181;

    public static final int SberButton = 0x7f150193;

    public static final int Text = 0x7f1501d2;

    public static final int Text_Black = 0x7f1501d3;

    public static final int Text_Black_Black = 0x7f1501d4;

    public static final int Text_Black_Black_Size_24 = 0x7f1501d5;

    public static final int Text_Black_Italic = 0x7f1501d6;

    public static final int Text_Black_Italic_Black = 0x7f1501d7;

    public static final int Text_Black_Italic_Black_Size_24 = 0x7f1501d8;

    public static final int Text_Bold = 0x7f1501d9;

    public static final int Text_Bold_ActionBar = 0x7f1501da;

    public static final int Text_Bold_ActionBar_Size_14 = 0x7f1501db;

    public static final int Text_Bold_ActionBar_Size_16 = 0x7f1501dc;

    public static final int Text_Bold_Black = 0x7f1501dd;

    public static final int Text_Bold_Black_Size_18 = 0x7f1501de;

    public static final int Text_Bold_Black_Size_24 = 0x7f1501df;

    public static final int Text_Bold_Blue = 0x7f1501e0;

    public static final int Text_Bold_Blue_Size_16 = 0x7f1501e1;

    public static final int Text_Bold_Blue_Size_20 = 0x7f1501e2;

    public static final int Text_Bold_CardBg = 0x7f1501e3;

    public static final int Text_Bold_CardBg_Size_14 = 0x7f1501e4;

    public static final int Text_Bold_Italic = 0x7f1501e5;

    public static final int Text_Bold_Italic_Black = 0x7f1501e6;

    public static final int Text_Bold_Italic_Black_Size_24 = 0x7f1501e7;

    public static final int Text_Bold_LightGrey = 0x7f1501e8;

    public static final int Text_Bold_LightGrey_Size_14 = 0x7f1501e9;

    public static final int Text_Bold_Orange = 0x7f1501ea;

    public static final int Text_Bold_Orange_Size_16 = 0x7f1501eb;

    public static final int Text_Bold_Pink = 0x7f1501ec;

    public static final int Text_Bold_Pink_Size_14 = 0x7f1501ed;

    public static final int Text_Bold_White = 0x7f1501ee;

    public static final int Text_Bold_White_Size_12 = 0x7f1501ef;

    public static final int Text_Bold_White_Size_14 = 0x7f1501f0;

    public static final int Text_Bold_White_Size_20 = 0x7f1501f1;

    public static final int Text_Light = 0x7f1501f2;

    public static final int Text_Light_Black = 0x7f1501f3;

    public static final int Text_Light_Black_Size_24 = 0x7f1501f4;

    public static final int Text_Light_Italic = 0x7f1501f5;

    public static final int Text_Light_Italic_Black = 0x7f1501f6;

    public static final int Text_Light_Italic_Black_Size_24 = 0x7f1501f7;

    public static final int Text_Light_White = 0x7f1501f8;

    public static final int Text_Light_White_Size_24 = 0x7f1501f9;

    public static final int Text_Medium = 0x7f1501fa;

    public static final int Text_Medium_ActionBar = 0x7f1501fb;

    public static final int Text_Medium_ActionBar_Size_14 = 0x7f1501fc;

    public static final int Text_Medium_ActionBar_Size_16 = 0x7f1501fd;

    public static final int Text_Medium_ActionBar_Size_20 = 0x7f1501fe;

    public static final int Text_Medium_ActionBar_Size_24 = 0x7f1501ff;

    public static final int Text_Medium_Black = 0x7f150200;

    public static final int Text_Medium_Black_Size_18 = 0x7f150201;

    public static final int Text_Medium_Black_Size_24 = 0x7f150202;

    public static final int Text_Medium_Blue = 0x7f150203;

    public static final int Text_Medium_Blue_Size_10 = 0x7f150204;

    public static final int Text_Medium_Blue_Size_14 = 0x7f150205;

    public static final int Text_Medium_Blue_Size_16 = 0x7f150206;

    public static final int Text_Medium_CardBg = 0x7f150207;

    public static final int Text_Medium_CardBg_Size_20 = 0x7f150208;

    public static final int Text_Medium_CardTextGrey = 0x7f150209;

    public static final int Text_Medium_CardTextGrey_Size_14 = 0x7f15020a;

    public static final int Text_Medium_CardTextGrey_Size_16 = 0x7f15020b;

    public static final int Text_Medium_CardTextGrey_Size_20 = 0x7f15020c;

    public static final int Text_Medium_DarkGrey = 0x7f15020d;

    public static final int Text_Medium_DarkGrey_Size_10 = 0x7f15020e;

    public static final int Text_Medium_DarkGrey_Size_12 = 0x7f15020f;

    public static final int Text_Medium_DarkGrey_Size_14 = 0x7f150210;

    public static final int Text_Medium_DarkGrey_Size_16 = 0x7f150211;

    public static final int Text_Medium_DarkGrey_Size_18 = 0x7f150212;

    public static final int Text_Medium_Green = 0x7f150213;

    public static final int Text_Medium_Green_Size_14 = 0x7f150214;

    public static final int Text_Medium_Grey = 0x7f150215;

    public static final int Text_Medium_Grey_Size_12 = 0x7f150216;

    public static final int Text_Medium_Grey_Size_14 = 0x7f150217;

    public static final int Text_Medium_Grey_Size_16 = 0x7f150218;

    public static final int Text_Medium_Grey_Size_18 = 0x7f150219;

    public static final int Text_Medium_Grey_Size_22 = 0x7f15021a;

    public static final int Text_Medium_Italic = 0x7f15021b;

    public static final int Text_Medium_Italic_Black = 0x7f15021c;

    public static final int Text_Medium_Italic_Black_Size_24 = 0x7f15021d;

    public static final int Text_Medium_LightGreen = 0x7f15021e;

    public static final int Text_Medium_LightGreen_Size_10 = 0x7f15021f;

    public static final int Text_Medium_LightGreen_Size_12 = 0x7f150220;

    public static final int Text_Medium_LightGreen_Size_14 = 0x7f150221;

    public static final int Text_Medium_LightGrey = 0x7f150222;

    public static final int Text_Medium_LightGrey_Size_12 = 0x7f150223;

    public static final int Text_Medium_LightGrey_Size_14 = 0x7f150224;

    public static final int Text_Medium_LightGrey_Size_16 = 0x7f150225;

    public static final int Text_Medium_Orange = 0x7f150226;

    public static final int Text_Medium_Orange_Size_10 = 0x7f150227;

    public static final int Text_Medium_Orange_Size_12 = 0x7f150228;

    public static final int Text_Medium_Orange_Size_14 = 0x7f150229;

    public static final int Text_Medium_Pink = 0x7f15022a;

    public static final int Text_Medium_Pink_Size_12 = 0x7f15022b;

    public static final int Text_Medium_Pink_Size_14 = 0x7f15022c;

    public static final int Text_Medium_Pink_Size_16 = 0x7f15022d;

    public static final int Text_Medium_Red = 0x7f15022e;

    public static final int Text_Medium_Red_Size_14 = 0x7f15022f;

    public static final int Text_Medium_White = 0x7f150230;

    public static final int Text_Medium_White_Size_10 = 0x7f150231;

    public static final int Text_Medium_White_Size_12 = 0x7f150232;

    public static final int Text_Medium_White_Size_14 = 0x7f150233;

    public static final int Text_Medium_White_Size_16 = 0x7f150234;

    public static final int Text_Medium_White_Size_18 = 0x7f150235;

    public static final int Text_Medium_White_Size_20 = 0x7f150236;

    public static final int Text_Medium_White_Size_22 = 0x7f150237;

    public static final int Text_Medium_White_Size_24 = 0x7f150238;

    public static final int Text_Medium_White_Size_26 = 0x7f150239;

    public static final int Text_Regular = 0x7f15023a;

    public static final int Text_Regular_ActionBar = 0x7f15023b;

    public static final int Text_Regular_ActionBar_Size_14 = 0x7f15023c;

    public static final int Text_Regular_ActionBar_Size_16 = 0x7f15023d;

    public static final int Text_Regular_ActionBar_Size_20 = 0x7f15023e;

    public static final int Text_Regular_Actionbar = 0x7f15023f;

    public static final int Text_Regular_Black = 0x7f150240;

    public static final int Text_Regular_Black_Size_12 = 0x7f150241;

    public static final int Text_Regular_Black_Size_14 = 0x7f150242;

    public static final int Text_Regular_Black_Size_16 = 0x7f150243;

    public static final int Text_Regular_Black_Size_24 = 0x7f150244;

    public static final int Text_Regular_Blue = 0x7f150245;

    public static final int Text_Regular_Blue_Size_14 = 0x7f150246;

    public static final int Text_Regular_Blue_Size_16 = 0x7f150247;

    public static final int Text_Regular_Blue_Size_20 = 0x7f150248;

    public static final int Text_Regular_CardBg = 0x7f150249;

    public static final int Text_Regular_CardBg_Size_14 = 0x7f15024a;

    public static final int Text_Regular_CardBg_Size_16 = 0x7f15024b;

    public static final int Text_Regular_CardBg_Size_20 = 0x7f15024c;

    public static final int Text_Regular_CardBg_Size_24 = 0x7f15024d;

    public static final int Text_Regular_CardTextGrey = 0x7f15024e;

    public static final int Text_Regular_CardTextGrey_Size_14 = 0x7f15024f;

    public static final int Text_Regular_CardTextGrey_Size_16 = 0x7f150250;

    public static final int Text_Regular_Dark = 0x7f150251;

    public static final int Text_Regular_DarkGrey = 0x7f150253;

    public static final int Text_Regular_DarkGrey_Size_12 = 0x7f150254;

    public static final int Text_Regular_DarkGrey_Size_14 = 0x7f150255;

    public static final int Text_Regular_DarkGrey_Size_16 = 0x7f150256;

    public static final int Text_Regular_DarkGrey_Size_18 = 0x7f150257;

    public static final int Text_Regular_DarkGrey_Size_20 = 0x7f150258;

    public static final int Text_Regular_Dark_Size_16 = 0x7f150252;

    public static final int Text_Regular_GreenText = 0x7f150259;

    public static final int Text_Regular_GreenText_Size_14 = 0x7f15025a;

    public static final int Text_Regular_Grey = 0x7f15025b;

    public static final int Text_Regular_Grey_Size_10 = 0x7f15025c;

    public static final int Text_Regular_Grey_Size_12 = 0x7f15025d;

    public static final int Text_Regular_Grey_Size_14 = 0x7f15025e;

    public static final int Text_Regular_Grey_Size_16 = 0x7f15025f;

    public static final int Text_Regular_Grey_Size_18 = 0x7f150260;

    public static final int Text_Regular_Grey_Size_20 = 0x7f150261;

    public static final int Text_Regular_Grey_Size_24 = 0x7f150262;

    public static final int Text_Regular_Italic = 0x7f150263;

    public static final int Text_Regular_Italic_Black = 0x7f150264;

    public static final int Text_Regular_Italic_Black_Size_24 = 0x7f150265;

    public static final int Text_Regular_Italic_LightGrey = 0x7f150266;

    public static final int Text_Regular_Italic_LightGrey_Size_16 = 0x7f150267;

    public static final int Text_Regular_Italic_LightGrey_Size_20 = 0x7f150268;

    public static final int Text_Regular_LightGreen = 0x7f150269;

    public static final int Text_Regular_LightGreen_Size_12 = 0x7f15026a;

    public static final int Text_Regular_LightGreen_Size_16 = 0x7f15026b;

    public static final int Text_Regular_LightGreen_Size_20 = 0x7f15026c;

    public static final int Text_Regular_LightGrey = 0x7f15026d;

    public static final int Text_Regular_LightGrey_Size_12 = 0x7f15026e;

    public static final int Text_Regular_LightGrey_Size_14 = 0x7f15026f;

    public static final int Text_Regular_LightGrey_Size_16 = 0x7f150270;

    public static final int Text_Regular_LightGrey_Size_20 = 0x7f150271;

    public static final int Text_Regular_Orange = 0x7f150272;

    public static final int Text_Regular_Orange_Size_12 = 0x7f150273;

    public static final int Text_Regular_Orange_Size_14 = 0x7f150274;

    public static final int Text_Regular_Orange_Size_16 = 0x7f150275;

    public static final int Text_Regular_Orange_Size_20 = 0x7f150276;

    public static final int Text_Regular_Pink = 0x7f150277;

    public static final int Text_Regular_Pink_Size_12 = 0x7f150278;

    public static final int Text_Regular_Pink_Size_16 = 0x7f150279;

    public static final int Text_Regular_PlaceHolder = 0x7f15027a;

    public static final int Text_Regular_PlaceHolder_Size_16 = 0x7f15027b;

    public static final int Text_Regular_Red = 0x7f15027c;

    public static final int Text_Regular_Red_Size_12 = 0x7f15027d;

    public static final int Text_Regular_Red_Size_14 = 0x7f15027e;

    public static final int Text_Regular_White = 0x7f15027f;

    public static final int Text_Regular_White_Size_10 = 0x7f150280;

    public static final int Text_Regular_White_Size_12 = 0x7f150281;

    public static final int Text_Regular_White_Size_14 = 0x7f150282;

    public static final int Text_Regular_White_Size_16 = 0x7f150283;

    public static final int Text_Regular_White_Size_18 = 0x7f150284;

    public static final int Text_Regular_White_Size_20 = 0x7f150285;

    public static final int Text_Regular_White_Size_24 = 0x7f150286;

    public static final int Text_Regular_White_Size_25 = 0x7f150287;

    public static final int Text_Regular_White_Size_26 = 0x7f150288;

    public static final int Text_Regular_White_Size_29 = 0x7f150289;

    public static final int Text_Thin = 0x7f15028a;

    public static final int Text_Thin_Black = 0x7f15028b;

    public static final int Text_Thin_Black_Size_24 = 0x7f15028c;

    public static final int Text_Thin_Italic = 0x7f15028d;

    public static final int Text_Thin_Italic_Black = 0x7f15028e;

    public static final int Text_Thin_Italic_Black_Size_24 = 0x7f15028f;

    public static final int VoiceButton = 0x7f1503ea;

    public static final int VoiceButton_Restart = 0x7f1503eb;

    public static final int VoiceButton_Restart_Orange = 0x7f1503ec;

    public static final int VoiceButton_Restart_Red = 0x7f1503ed;

    public static final int VoiceButton_Start = 0x7f1503ee;

    public static final int VoiceSample = 0x7f1503ef;

    public static final int VoiceSample_Left = 0x7f1503f0;

    public static final int VoiceSample_Right = 0x7f1503f1;

    public static final int Widget_AppCompat_EditText_Main = 0x7f150411;

    private style() {
    }
  }

  public static final class styleable {
    public static final int BonusProgressView_primaryColor = 0x00000000;

    public static final int BonusProgressView_progress = 0x00000001;

    public static final int BonusProgressView_secondaryColor = 0x00000002;

    public static final int BonusProgressView_stepColor = 0x00000003;

    public static final int[] BonusProgressView = new int[] {
            0x7f040405, 0x7f040406, 0x7f040434, 0x7f040493
    };

    public static final int ColorStates_Activated_colorActivated = 0x00000000;

    public static final int ColorStates_colorActivated = 0x00000000;

    public static final int ColorStates_colorDefault = 0x00000001;

    public static final int ColorStates_colorDisabled = 0x00000002;

    public static final int ColorStates_colorPressed = 0x00000003;

    public static final int ColorStates_colorSelected = 0x00000004;

    public static final int[] ColorStates = new int[] {
            0x7f04010d, 0x7f040114, 0x7f040115, 0x7f040130, 0x7f040140
    };

    public static final int[] ColorStates_Activated = new int[] {
            0x7f04010d
    };

    public static final int DateTextView_calendarType = 0x00000000;

    public static final int[] DateTextView = new int[] {
            0x7f0400a9
    };

    public static final int EditTextFormatting_android_maxLength = 0x00000000;

    public static final int EditTextFormatting_filterType = 0x00000001;

    public static final int EditTextFormatting_sizeType = 0x00000002;

    public static final int[] EditTextFormatting = new int[] {
            0x01010160, 0x7f040216, 0x7f04045d
    };

    public static final int EditTextWithTitle_android_hint = 0x00000000;

    public static final int EditTextWithTitle_android_inputType = 0x00000001;

    public static final int EditTextWithTitle_android_textAllCaps = 0x00000002;

    public static final int EditTextWithTitle_filterType = 0x00000003;

    public static final int EditTextWithTitle_isFloatingTitle = 0x00000004;

    public static final int EditTextWithTitle_maxLines = 0x00000005;

    public static final int EditTextWithTitle_styleTextEdit = 0x00000006;

    public static final int EditTextWithTitle_styleTextTitle = 0x00000007;

    public static final int EditTextWithTitle_textTitle = 0x00000008;

    public static final int[] EditTextWithTitle = new int[] {
            0x01010150, 0x01010220, 0x0101038c, 0x7f040216, 0x7f040295, 0x7f04036f, 0x7f040496, 0x7f040497, 0x7f04050d
    };

    public static final int EmptyView_buttonText = 0x00000000;

    public static final int EmptyView_imageEmpty = 0x00000001;

    public static final int EmptyView_imageError = 0x00000002;

    public static final int EmptyView_showButton = 0x00000003;

    public static final int EmptyView_textEmpty = 0x00000004;

    public static final int EmptyView_textError = 0x00000005;

    public static final int[] EmptyView = new int[] {
            0x7f0400a2, 0x7f040283, 0x7f040284, 0x7f04044a, 0x7f0404fa, 0x7f0404fc
    };

    public static final int GenderView_styleTextTitle = 0x00000000;

    public static final int GenderView_textTitle = 0x00000001;

    public static final int[] GenderView = new int[] {
            0x7f040497, 0x7f04050d
    };

    public static final int ImageViewWithColorStates_colorActivated = 0x00000000;

    public static final int ImageViewWithColorStates_colorDefault = 0x00000001;

    public static final int ImageViewWithColorStates_colorDisabled = 0x00000002;

    public static final int ImageViewWithColorStates_colorPressed = 0x00000003;

    public static final int ImageViewWithColorStates_colorSelected = 0x00000004;

    public static final int[] ImageViewWithColorStates = new int[] {
            0x7f04010d, 0x7f040114, 0x7f040115, 0x7f040130, 0x7f040140
    };

    public static final int LocalDateBlockView_android_textAllCaps = 0x00000000;

    public static final int LocalDateBlockView_textTitle = 0x00000001;

    public static final int[] LocalDateBlockView = new int[] {
            0x0101038c, 0x7f04050d
    };

    public static final int OrderDividerView_dividerType = 0x00000000;

    public static final int[] OrderDividerView = new int[] {
            0x7f0401bc
    };

    public static final int PaymentCardView_editMode = 0x00000000;

    public static final int PaymentCardView_isShowCvvCode = 0x00000001;

    public static final int[] PaymentCardView = new int[] {
            0x7f0401d3, 0x7f04029b
    };

    public static final int PersonalDataView_isMiddleNameVisible = 0x00000000;

    public static final int[] PersonalDataView = new int[] {
            0x7f04029a
    };

    public static final int PseudoToolBar_customView = 0x00000000;

    public static final int PseudoToolBar_textSubTitle = 0x00000001;

    public static final int PseudoToolBar_textTitle = 0x00000002;

    public static final int PseudoToolBar_transparentBackground = 0x00000003;

    public static final int[] PseudoToolBar = new int[] {
            0x7f04018e, 0x7f04050c, 0x7f04050d, 0x7f040560
    };

    public static final int RangeSeekBarNew_backgroundColor = 0x00000000;

    public static final int RangeSeekBarNew_innerColor = 0x00000001;

    public static final int RangeSeekBarNew_outlineColor = 0x00000002;

    public static final int RangeSeekBarNew_rangeType = 0x00000003;

    public static final int RangeSeekBarNew_thumbRadius = 0x00000004;

    public static final int[] RangeSeekBarNew = new int[] {
            0x7f04004f, 0x7f040293, 0x7f0403d4, 0x7f040411, 0x7f04051b
    };

    public static final int TextViewWithColorStates_colorActivated = 0x00000000;

    public static final int TextViewWithColorStates_colorDefault = 0x00000001;

    public static final int TextViewWithColorStates_colorDisabled = 0x00000002;

    public static final int TextViewWithColorStates_colorPressed = 0x00000003;

    public static final int TextViewWithColorStates_colorSelected = 0x00000004;

    public static final int[] TextViewWithColorStates = new int[] {
            0x7f04010d, 0x7f040114, 0x7f040115, 0x7f040130, 0x7f040140
    };

    public static final int TintableImageView_colorActivated = 0x00000000;

    public static final int TintableImageView_colorNormal = 0x00000001;

    public static final int TintableImageView_colorPressedOld = 0x00000002;

    public static final int[] TintableImageView = new int[] {
            0x7f04010d, 0x7f040118, 0x7f040131
    };

    private styleable() {
    }
  }

  public static final class xml {
    public static final int network_security_config = 0x7f170001;

    public static final int provider_paths = 0x7f170002;

    public static final int remote_config_defaults = 0x7f170003;

    private xml() {
    }
  }
}
