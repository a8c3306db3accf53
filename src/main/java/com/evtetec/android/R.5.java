package com.evtetec.android;

public final class R {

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
