package com.garvefen.dealhuntgo;

/**
 * Master class that holds references to UI resources.
 */
public final class R {
    private R() {
    }

    /**
     * Class that holds references to animation resources.
     */
    public static final class anim {
        public static final int enter = 0x7f01001c;
        public static final int exit = 0x7f01001d;
        public static final int item_anim_fall_down = 0x7f01001f;
        public static final int layout_animation_fall_down = 0x7f010020;
        public static final int pager_indicator_animation = 0x7f01002c;
        public static final int sacle_with_alpha = 0x7f01002d;
        private anim() {
        }

    }

    /**
     * Class that holds references to UI attributes.
     */
    public static final class attr {
        public static final int colorCompany = 0x7f0300f2;
        public static final int colorCompanyContainer = 0x7f0300f3;
        public static final int colorCompanymain = 0x7f0300f4;
        public static final int colorCompanymainContainer = 0x7f0300f5;
        public static final int colorOnCompany = 0x7f0300fd;
        public static final int colorOnCompanyContainer = 0x7f0300fe;
        public static final int colorOnCompanymain = 0x7f0300ff;
        public static final int colorOnCompanymainContainer = 0x7f030100;
        public static final int dot_drawable = 0x7f030173;
        public static final int dot_drawable_unselected = 0x7f030174;
        public static final int dot_height = 0x7f030175;
        public static final int dot_margin = 0x7f030176;
        public static final int dot_tint = 0x7f030177;
        public static final int dot_width = 0x7f030178;
        public static final int dots_animator = 0x7f030179;
        public static final int dots_animator_reverse = 0x7f03017a;
        public static final int dots_gravity = 0x7f03017b;
        public static final int dots_orientation = 0x7f03017c;
        public static final int harmonizeCompany = 0x7f030209;
        public static final int harmonizeCompanymain = 0x7f03020a;
        private attr() {
        }

    }

    /**
     * Class that holds references to UI colors.
     */
    public static final class color {
        public static final int background = 0x7f05001d;
        public static final int backgroundColor = 0x7f05001e;
        public static final int bg_edt = 0x7f050023;
        public static final int bgclr = 0x7f050024;
        public static final int bgsetting = 0x7f050025;
        public static final int black = 0x7f050026;
        public static final int blue = 0x7f050027;
        public static final int btnBg = 0x7f05002e;
        public static final int card_bg = 0x7f050031;
        public static final int company = 0x7f050041;
        public static final int companymain = 0x7f050042;
        public static final int darkBackgroundColor = 0x7f050043;
        public static final int darkBlue = 0x7f050044;
        public static final int grey_font = 0x7f050073;
        public static final int hintColor = 0x7f050076;
        public static final int ic_launcher_background = 0x7f050077;
        public static final int lgGray = 0x7f050078;
        public static final int md_theme_dark_background = 0x7f050228;
        public static final int md_theme_dark_error = 0x7f050229;
        public static final int md_theme_dark_errorContainer = 0x7f05022a;
        public static final int md_theme_dark_inverseOnSurface = 0x7f05022b;
        public static final int md_theme_dark_inversePrimary = 0x7f05022c;
        public static final int md_theme_dark_inverseSurface = 0x7f05022d;
        public static final int md_theme_dark_onBackground = 0x7f05022e;
        public static final int md_theme_dark_onError = 0x7f05022f;
        public static final int md_theme_dark_onErrorContainer = 0x7f050230;
        public static final int md_theme_dark_onPrimary = 0x7f050231;
        public static final int md_theme_dark_onPrimaryContainer = 0x7f050232;
        public static final int md_theme_dark_onSecondary = 0x7f050233;
        public static final int md_theme_dark_onSecondaryContainer = 0x7f050234;
        public static final int md_theme_dark_onSurface = 0x7f050235;
        public static final int md_theme_dark_onSurfaceVariant = 0x7f050236;
        public static final int md_theme_dark_onTertiary = 0x7f050237;
        public static final int md_theme_dark_onTertiaryContainer = 0x7f050238;
        public static final int md_theme_dark_outline = 0x7f050239;
        public static final int md_theme_dark_outlineVariant = 0x7f05023a;
        public static final int md_theme_dark_primary = 0x7f05023b;
        public static final int md_theme_dark_primaryContainer = 0x7f05023c;
        public static final int md_theme_dark_scrim = 0x7f05023d;
        public static final int md_theme_dark_secondary = 0x7f05023e;
        public static final int md_theme_dark_secondaryContainer = 0x7f05023f;
        public static final int md_theme_dark_shadow = 0x7f050240;
        public static final int md_theme_dark_surface = 0x7f050241;
        public static final int md_theme_dark_surfaceTint = 0x7f050242;
        public static final int md_theme_dark_surfaceVariant = 0x7f050243;
        public static final int md_theme_dark_tertiary = 0x7f050244;
        public static final int md_theme_dark_tertiaryContainer = 0x7f050245;
        public static final int md_theme_light_background = 0x7f050246;
        public static final int md_theme_light_error = 0x7f050247;
        public static final int md_theme_light_errorContainer = 0x7f050248;
        public static final int md_theme_light_inverseOnSurface = 0x7f050249;
        public static final int md_theme_light_inversePrimary = 0x7f05024a;
        public static final int md_theme_light_inverseSurface = 0x7f05024b;
        public static final int md_theme_light_onBackground = 0x7f05024c;
        public static final int md_theme_light_onError = 0x7f05024d;
        public static final int md_theme_light_onErrorContainer = 0x7f05024e;
        public static final int md_theme_light_onPrimary = 0x7f05024f;
        public static final int md_theme_light_onPrimaryContainer = 0x7f050250;
        public static final int md_theme_light_onSecondary = 0x7f050251;
        public static final int md_theme_light_onSecondaryContainer = 0x7f050252;
        public static final int md_theme_light_onSurface = 0x7f050253;
        public static final int md_theme_light_onSurfaceVariant = 0x7f050254;
        public static final int md_theme_light_onTertiary = 0x7f050255;
        public static final int md_theme_light_onTertiaryContainer = 0x7f050256;
        public static final int md_theme_light_outline = 0x7f050257;
        public static final int md_theme_light_outlineVariant = 0x7f050258;
        public static final int md_theme_light_primary = 0x7f050259;
        public static final int md_theme_light_primaryContainer = 0x7f05025a;
        public static final int md_theme_light_scrim = 0x7f05025b;
        public static final int md_theme_light_secondary = 0x7f05025c;
        public static final int md_theme_light_secondaryContainer = 0x7f05025d;
        public static final int md_theme_light_shadow = 0x7f05025e;
        public static final int md_theme_light_surface = 0x7f05025f;
        public static final int md_theme_light_surfaceTint = 0x7f050260;
        public static final int md_theme_light_surfaceVariant = 0x7f050261;
        public static final int md_theme_light_tertiary = 0x7f050262;
        public static final int md_theme_light_tertiaryContainer = 0x7f050263;
        public static final int seed = 0x7f0502ab;
        public static final int white = 0x7f0502b5;
        public static final int yellow = 0x7f0502b6;
        public static final int yellow_selected = 0x7f0502b7;
        private color() {
        }

    }

    /**
     * Class that holds references to UI dimensions.
     */
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f0602e5;
        public static final int activity_vertical_margin = 0x7f0602e6;
        public static final int fragment_horizontal_margin = 0x7f060329;
        public static final int fragment_vertical_margin = 0x7f06032a;
        private dimen() {
        }

    }

    /**
     * Class that holds references to UI drawables.
     */
    public static final class drawable {
        public static final int appicon = 0x7f070071;
        public static final int apple = 0x7f070072;
        public static final int bg_round = 0x7f070075;
        public static final int bg_round_white = 0x7f070076;
        public static final int bg_rounded = 0x7f070077;
        public static final int bgedit = 0x7f070078;
        public static final int big_star = 0x7f070079;
        public static final int black_dot = 0x7f07007a;
        public static final int bottom_menu_icon = 0x7f07007b;
        public static final int box = 0x7f07007c;
        public static final int burger = 0x7f070085;
        public static final int camara = 0x7f070086;
        public static final int clock = 0x7f070087;
        public static final int edit = 0x7f0700a2;
        public static final int eye = 0x7f0700a3;
        public static final int gold = 0x7f0700a4;
        public static final int google = 0x7f0700a5;
        public static final int home = 0x7f0700a8;
        public static final int ic_arrow_back = 0x7f0700a9;
        public static final int ic_bin = 0x7f0700aa;
        public static final int ic_close = 0x7f0700ac;
        public static final int ic_close_round = 0x7f0700ad;
        public static final int ic_eye = 0x7f0700ae;
        public static final int ic_filter = 0x7f0700af;
        public static final int ic_gift_box = 0x7f0700b0;
        public static final int ic_heart = 0x7f0700b1;
        public static final int ic_helpcenter = 0x7f0700b2;
        public static final int ic_info = 0x7f0700b3;
        public static final int ic_location = 0x7f0700b5;
        public static final int ic_lock = 0x7f0700b6;
        public static final int ic_marker = 0x7f0700ba;
        public static final int ic_my_location = 0x7f0700bf;
        public static final int ic_noti = 0x7f0700c0;
        public static final int ic_peekeye = 0x7f0700c1;
        public static final int ic_refer = 0x7f0700c2;
        public static final int ic_report = 0x7f0700c3;
        public static final int ic_search = 0x7f0700c4;
        public static final int ic_setting = 0x7f0700c5;
        public static final int ic_signup = 0x7f0700c6;
        public static final int ic_tag = 0x7f0700c7;
        public static final int ima = 0x7f0700c9;
        public static final int loginicon = 0x7f0700ca;
        public static final int logo = 0x7f0700cb;
        public static final int mcdonalds = 0x7f0700de;
        public static final int menu = 0x7f0700df;
        public static final int more = 0x7f0700e0;
        public static final int notification = 0x7f070107;
        public static final int partial = 0x7f070114;
        public static final int person = 0x7f070115;
        public static final int powerbtn = 0x7f070116;
        public static final int profile = 0x7f070117;
        public static final int quest = 0x7f070118;
        public static final int sample = 0x7f070119;
        public static final int splashbg = 0x7f07011a;
        public static final int star = 0x7f07011b;
        public static final int start_one = 0x7f07011c;
        public static final int start_three = 0x7f07011d;
        public static final int start_two = 0x7f07011e;
        public static final int tady = 0x7f07011f;
        private drawable() {
        }

    }

    /**
     * Class that holds references to UI fonts.
     */
    public static final class font {
        public static final int interregular = 0x7f080000;
        private font() {
        }

    }

    /**
     * Class that holds references to UI components.
     */
    public static final class id {
        public static final int aboutFragment = 0x7f09000e;
        public static final int accountFragment = 0x7f090031;
        public static final int action_accountFragment_to_closeAccountFragment = 0x7f090035;
        public static final int action_dealListViewFragment_to_dealSuccessFragment = 0x7f09003f;
        public static final int action_dealListViewFragment_to_fullDealFragment = 0x7f090040;
        public static final int action_fullDealFragment_to_dealSuccessFragment = 0x7f090042;
        public static final int action_homeFragment_to_dealListViewFragment = 0x7f090043;
        public static final int action_homeFragment_to_dealSuccessFragment = 0x7f090044;
        public static final int action_homeFragment_to_fullDealFragment = 0x7f090045;
        public static final int action_homeFragment_to_scanBrandFragment = 0x7f090046;
        public static final int action_homeFragment_to_searchCouponFragment = 0x7f090047;
        public static final int action_interestFragment_to_onboardFragment = 0x7f090049;
        public static final int action_loginFragment_to_homeFragment = 0x7f09004a;
        public static final int action_loginFragment_to_nameFragment = 0x7f09004b;
        public static final int action_nameFragment_to_interestFragment = 0x7f090051;
        public static final int action_onboardFragment_to_homeFragment = 0x7f090052;
        public static final int action_settingsFragment_to_aboutFragment = 0x7f090053;
        public static final int action_settingsFragment_to_accountFragment = 0x7f090054;
        public static final int action_settingsFragment_to_dealsClaimedFragment = 0x7f090055;
        public static final int action_settingsFragment_to_inviteFragment = 0x7f090056;
        public static final int action_settingsFragment_to_notificationFragment = 0x7f090057;
        public static final int action_settingsFragment_to_notificationSettingFragment = 0x7f090058;
        public static final int action_settingsFragment_to_privacyFragment = 0x7f090059;
        public static final int action_settingsFragment_to_reportFragment = 0x7f09005a;
        public static final int ageFragment = 0x7f090061;
        public static final int appCompatButton = 0x7f09006c;
        public static final int appCompatButton10 = 0x7f09006d;
        public static final int appCompatButton2 = 0x7f09006e;
        public static final int appCompatButton3 = 0x7f09006f;
        public static final int appCompatButton4 = 0x7f090070;
        public static final int appCompatButton5 = 0x7f090071;
        public static final int appCompatButton6 = 0x7f090072;
        public static final int appCompatButton7 = 0x7f090073;
        public static final int appCompatButton8 = 0x7f090074;
        public static final int appStartFragment = 0x7f090075;
        public static final int btnAbout = 0x7f090089;
        public static final int btnAccount = 0x7f09008a;
        public static final int btnApple = 0x7f09008b;
        public static final int btnBack = 0x7f09008c;
        public static final int btnBuy = 0x7f09008d;
        public static final int btnCamera = 0x7f09008e;
        public static final int btnCapture = 0x7f09008f;
        public static final int btnClear = 0x7f090090;
        public static final int btnClose = 0x7f090091;
        public static final int btnCopy = 0x7f090092;
        public static final int btnDeals = 0x7f090093;
        public static final int btnDelete = 0x7f090094;
        public static final int btnFilter = 0x7f090095;
        public static final int btnGoogle = 0x7f090096;
        public static final int btnHelp = 0x7f090097;
        public static final int btnInvite = 0x7f090098;
        public static final int btnList = 0x7f090099;
        public static final int btnMarket = 0x7f09009a;
        public static final int btnNotification = 0x7f09009b;
        public static final int btnPrivacy = 0x7f09009c;
        public static final int btnRefer = 0x7f09009d;
        public static final int btnReport = 0x7f09009e;
        public static final int btnSave = 0x7f09009f;
        public static final int btnSignup = 0x7f0900a0;
        public static final int btnSnap = 0x7f0900a1;
        public static final int btnWebsite = 0x7f0900a2;
        public static final int button = 0x7f0900a3;
        public static final int buttonNext = 0x7f0900a4;
        public static final int buyPartialsFragment = 0x7f0900a6;
        public static final int cameraView = 0x7f0900a9;
        public static final int cardView = 0x7f0900ab;
        public static final int cardView2 = 0x7f0900ac;
        public static final int cardView3 = 0x7f0900ad;
        public static final int cardView4 = 0x7f0900ae;
        public static final int cardView5 = 0x7f0900af;
        public static final int closeAccountFragment = 0x7f0900c1;
        public static final int constraint = 0x7f0900c7;
        public static final int cvOffer = 0x7f0900d5;
        public static final int dailyQuestFragment = 0x7f0900d6;
        public static final int dealListViewFragment = 0x7f0900d9;
        public static final int dealSuccessFragment = 0x7f0900da;
        public static final int dealsClaimedFragment = 0x7f0900db;
        public static final int dialogCardView = 0x7f0900e7;
        public static final int dimView = 0x7f0900e9;
        public static final int editText3 = 0x7f0900fe;
        public static final int editname = 0x7f090100;
        public static final int editname1 = 0x7f090101;
        public static final int editname2 = 0x7f090102;
        public static final int editname3 = 0x7f090103;
        public static final int edtAge = 0x7f090104;
        public static final int edtFullname = 0x7f090105;
        public static final int edtGender = 0x7f090106;
        public static final int edtInterest = 0x7f090107;
        public static final int edtReferral = 0x7f090108;
        public static final int edtSearch = 0x7f090109;
        public static final int edtUsername = 0x7f09010a;
        public static final int etFullName = 0x7f090111;
        public static final int etUserName = 0x7f090112;
        public static final int filterFragment = 0x7f09011e;
        public static final int fullDealFragment = 0x7f09012a;
        public static final int genderFragment = 0x7f09012c;
        public static final int homeFragment = 0x7f090140;
        public static final int horizontal = 0x7f090142;
        public static final int imRefer = 0x7f09014b;
        public static final int image = 0x7f09014c;
        public static final int imageView = 0x7f09014d;
        public static final int imageView10 = 0x7f09014e;
        public static final int imageView11 = 0x7f09014f;
        public static final int imageView12 = 0x7f090150;
        public static final int imageView13 = 0x7f090151;
        public static final int imageView14 = 0x7f090152;
        public static final int imageView18 = 0x7f090153;
        public static final int imageView2 = 0x7f090154;
        public static final int imageView3 = 0x7f090155;
        public static final int imageView4 = 0x7f090156;
        public static final int imageView6 = 0x7f090157;
        public static final int imageView7 = 0x7f090158;
        public static final int imageView8 = 0x7f090159;
        public static final int imageView9 = 0x7f09015a;
        public static final int interestFragment = 0x7f09015f;
        public static final int inviteFragment = 0x7f090161;
        public static final int ivAd = 0x7f090165;
        public static final int ivBack = 0x7f090166;
        public static final int ivBg = 0x7f090167;
        public static final int ivCategory = 0x7f090168;
        public static final int ivInterest = 0x7f090169;
        public static final int ivMarker = 0x7f09016a;
        public static final int ivMcdonald = 0x7f09016b;
        public static final int ivNotification = 0x7f09016c;
        public static final int linearLayout = 0x7f090178;
        public static final int linearLayout2 = 0x7f090179;
        public static final int linearLayout3 = 0x7f09017a;
        public static final int linearLayout4 = 0x7f09017b;
        public static final int linearLayout5 = 0x7f09017c;
        public static final int linearLayout6 = 0x7f09017d;
        public static final int linearLayout7 = 0x7f09017e;
        public static final int linearLayout8 = 0x7f09017f;
        public static final int linearLayout9 = 0x7f090180;
        public static final int lloSnapBtn = 0x7f090183;
        public static final int loginFragment = 0x7f090186;
        public static final int mapFragment = 0x7f090189;
        public static final int mobile_navigation = 0x7f0901a4;
        public static final int nameFragment = 0x7f0901c4;
        public static final int nav_host_fragment_activity_main = 0x7f0901c6;
        public static final int nav_view = 0x7f0901c8;
        public static final int notificationFragment = 0x7f0901d8;
        public static final int notificationSettingFragment = 0x7f0901d9;
        public static final int onboardFragment = 0x7f0901e0;
        public static final int privacyFragment = 0x7f0901f4;
        public static final int profileFragment = 0x7f0901f5;
        public static final int progress_bar = 0x7f0901f6;
        public static final int rcvDeals = 0x7f0901fb;
        public static final int rcvDealsClaimed = 0x7f0901fc;
        public static final int rcvDealsNew = 0x7f0901fd;
        public static final int rcvFilters = 0x7f0901fe;
        public static final int recyclerView = 0x7f090200;
        public static final int referFragment = 0x7f090201;
        public static final int referral = 0x7f090202;
        public static final int reportFragment = 0x7f090203;
        public static final int rvInterest = 0x7f09020e;
        public static final int scanBrandFragment = 0x7f090214;
        public static final int searchCouponFragment = 0x7f09021b;
        public static final int settingsFragment = 0x7f090229;
        public static final int submitBtn = 0x7f090252;
        public static final int text = 0x7f090264;
        public static final int textInputLayout = 0x7f090267;
        public static final int textInputLayout1 = 0x7f090268;
        public static final int textInputLayout2 = 0x7f090269;
        public static final int textInputLayout3 = 0x7f09026a;
        public static final int textView = 0x7f09026f;
        public static final int textView1 = 0x7f090270;
        public static final int textView10 = 0x7f090271;
        public static final int textView11 = 0x7f090272;
        public static final int textView12 = 0x7f090273;
        public static final int textView126 = 0x7f090274;
        public static final int textView13 = 0x7f090275;
        public static final int textView135 = 0x7f090276;
        public static final int textView16 = 0x7f090277;
        public static final int textView17 = 0x7f090278;
        public static final int textView18 = 0x7f090279;
        public static final int textView19 = 0x7f09027a;
        public static final int textView2 = 0x7f09027b;
        public static final int textView20 = 0x7f09027c;
        public static final int textView21 = 0x7f09027d;
        public static final int textView22 = 0x7f09027e;
        public static final int textView23 = 0x7f09027f;
        public static final int textView24 = 0x7f090280;
        public static final int textView25 = 0x7f090281;
        public static final int textView26 = 0x7f090282;
        public static final int textView27 = 0x7f090283;
        public static final int textView35 = 0x7f090284;
        public static final int textView4 = 0x7f090285;
        public static final int textView5 = 0x7f090286;
        public static final int textView6 = 0x7f090287;
        public static final int textView7 = 0x7f090288;
        public static final int textView8 = 0x7f090289;
        public static final int textView9 = 0x7f09028a;
        public static final int tvAdName = 0x7f0902a4;
        public static final int tvAddress = 0x7f0902a5;
        public static final int tvAge = 0x7f0902a6;
        public static final int tvAmount = 0x7f0902a7;
        public static final int tvBio = 0x7f0902a8;
        public static final int tvCategory = 0x7f0902a9;
        public static final int tvCode = 0x7f0902aa;
        public static final int tvCount = 0x7f0902ab;
        public static final int tvDate = 0x7f0902ac;
        public static final int tvDeal = 0x7f0902ad;
        public static final int tvDeals = 0x7f0902ae;
        public static final int tvDistance = 0x7f0902af;
        public static final int tvEmail = 0x7f0902b0;
        public static final int tvFullname = 0x7f0902b1;
        public static final int tvInterest = 0x7f0902b2;
        public static final int tvKm = 0x7f0902b3;
        public static final int tvName = 0x7f0902b4;
        public static final int tvNotification = 0x7f0902b5;
        public static final int tvOffer = 0x7f0902b6;
        public static final int tvOfferCount = 0x7f0902b7;
        public static final int tvOwner = 0x7f0902b8;
        public static final int tvPeeks = 0x7f0902b9;
        public static final int tvReadCount = 0x7f0902ba;
        public static final int tvReferral = 0x7f0902bb;
        public static final int tvTokken = 0x7f0902bc;
        public static final int tvType = 0x7f0902bd;
        public static final int tvUnreadCount = 0x7f0902be;
        public static final int tvUsername = 0x7f0902bf;
        public static final int vertical = 0x7f0902c5;
        public static final int view = 0x7f0902c7;
        public static final int viewPager = 0x7f0902c8;
        public static final int webView = 0x7f0902d1;
        private id() {
        }

    }

    /**
     * Class that holds references to UI layouts.
     */
    public static final class layout {
        public static final int activity_main = 0x7f0c001c;
        public static final int circular_progress_bar = 0x7f0c001d;
        public static final int complete_profile = 0x7f0c001e;
        public static final int custom_map_marker = 0x7f0c0020;
        public static final int dialog_coupon_view = 0x7f0c0030;
        public static final int fragment_about = 0x7f0c0032;
        public static final int fragment_account = 0x7f0c0033;
        public static final int fragment_age = 0x7f0c0034;
        public static final int fragment_app_start = 0x7f0c0035;
        public static final int fragment_buy_partials = 0x7f0c0036;
        public static final int fragment_close_account = 0x7f0c0037;
        public static final int fragment_daily_quest = 0x7f0c0039;
        public static final int fragment_deal_list_view = 0x7f0c003a;
        public static final int fragment_deal_success = 0x7f0c003b;
        public static final int fragment_deals_claimed = 0x7f0c003c;
        public static final int fragment_filter = 0x7f0c003d;
        public static final int fragment_first_name = 0x7f0c003e;
        public static final int fragment_full_deal = 0x7f0c003f;
        public static final int fragment_gender = 0x7f0c0040;
        public static final int fragment_home = 0x7f0c0041;
        public static final int fragment_interest = 0x7f0c0042;
        public static final int fragment_invite = 0x7f0c0043;
        public static final int fragment_login = 0x7f0c0044;
        public static final int fragment_name = 0x7f0c0045;
        public static final int fragment_notification = 0x7f0c0046;
        public static final int fragment_notification_setting = 0x7f0c0047;
        public static final int fragment_onboard = 0x7f0c0048;
        public static final int fragment_privacy = 0x7f0c0049;
        public static final int fragment_profile = 0x7f0c004a;
        public static final int fragment_refer = 0x7f0c004b;
        public static final int fragment_report = 0x7f0c004c;
        public static final int fragment_scan_brand = 0x7f0c004d;
        public static final int fragment_search_coupon = 0x7f0c004e;
        public static final int fragment_settings = 0x7f0c004f;
        public static final int item_age = 0x7f0c0050;
        public static final int item_coupon = 0x7f0c0051;
        public static final int item_deal = 0x7f0c0052;
        public static final int item_deal_conent = 0x7f0c0053;
        public static final int item_deal_list_view = 0x7f0c0054;
        public static final int item_filter = 0x7f0c0055;
        public static final int item_interest = 0x7f0c0056;
        public static final int item_notification = 0x7f0c0057;
        public static final int onboard_one = 0x7f0c008e;
        private layout() {
        }

    }

    /**
     * Class that holds references to UI menu resources.
     */
    public static final class menu {
        public static final int bottom_nav_menu = 0x7f0e0000;
        private menu() {
        }

    }

    /**
     * Class that holds references to UI mipmap.
     */
    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_foreground = 0x7f0f0001;
        public static final int ic_launcher_round = 0x7f0f0002;
        private mipmap() {
        }

    }

    /**
     * Class that holds references to UI navigation resources.
     */
    public static final class navigation {
        public static final int mobile_navigation = 0x7f100000;
        private navigation() {
        }

    }

    /**
     * Class that holds references to UI raw resources.
     */
    public static final class raw {
        public static final int loader = 0x7f120001;
        private raw() {
        }

    }

    /**
     * Class that holds references to UI string values.
     */
    public static final class string {
        public static final int _03_04_01 = 0x7f130000;
        public static final int _15_off_on_all_big_mac_and_double_cheese_burgers_n_40_off_when_you_buy_7_or_more_mc_chickens = 0x7f130001;
        public static final int _1_offer_s = 0x7f130002;
        public static final int _1_peek_1_usd = 0x7f130003;
        public static final int _1_s_peek_s = 0x7f130004;
        public static final int _2_3_km = 0x7f130005;
        public static final int _2_more_days_for_free_peek = 0x7f130006;
        public static final int abc123_asdas_com = 0x7f130007;
        public static final int about = 0x7f130023;
        public static final int account_and_login = 0x7f130024;
        public static final int address = 0x7f130025;
        public static final int age = 0x7f130026;
        public static final int ali_shakeel = 0x7f130027;
        public static final int all_deals_claimed = 0x7f130028;
        public static final int all_notifications = 0x7f130029;
        public static final int app_name = 0x7f13002b;
        public static final int apple = 0x7f13002d;
        public static final int back_to_map = 0x7f13002e;
        public static final int buy_now = 0x7f130035;
        public static final int capture_now = 0x7f130036;
        public static final int clear_all = 0x7f13003a;
        public static final int close_account = 0x7f13003c;
        public static final int coins = 0x7f13003d;
        public static final int coins_each = 0x7f13003e;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f13003f;
        public static final int congratulations = 0x7f130052;
        public static final int continues = 0x7f130053;
        public static final int copy_code = 0x7f130054;
        public static final int copy_to_clipboard = 0x7f130055;
        public static final int credit_card_details = 0x7f130056;
        public static final int daily_quest = 0x7f130057;
        public static final int dealhuntgo = 0x7f130058;
        public static final int deals_claimed = 0x7f130059;
        public static final int default_web_client_id = 0x7f13005a;
        public static final int delete_account = 0x7f13005b;
        public static final int email = 0x7f13005c;
        public static final int enable_gps = 0x7f13005d;
        public static final int enable_now = 0x7f13005e;
        public static final int enter_referral_code_if_you_have_any = 0x7f13005f;
        public static final int expiry_date_mm_dd_yy = 0x7f130062;
        public static final int facebook_messenger = 0x7f130066;
        public static final int fast_food = 0x7f130067;
        public static final int fast_food_restaurant = 0x7f130068;
        public static final int filters = 0x7f130069;
        public static final int find_brands_hidden_ndeals_and_offers = 0x7f13006a;
        public static final int forgot_password = 0x7f13006b;
        public static final int full_name = 0x7f13006c;
        public static final int gcm_defaultSenderId = 0x7f13006d;
        public static final int gender = 0x7f13006e;
        public static final int go_invisible = 0x7f13006f;
        public static final int go_to_marketplace = 0x7f130070;
        public static final int google = 0x7f130071;
        public static final int google_api_key = 0x7f130072;
        public static final int google_app_id = 0x7f130073;
        public static final int google_crash_reporting_api_key = 0x7f130074;
        public static final int google_storage_bucket = 0x7f130075;
        public static final int hello_blank_fragment = 0x7f130076;
        public static final int home = 0x7f130078;
        public static final int hunt_50_70_off_deals_nnear_you = 0x7f130079;
        public static final int invite_friends = 0x7f13007b;
        public static final int list_view = 0x7f13007d;
        public static final int log_in = 0x7f13007e;
        public static final int logout = 0x7f13007f;
        public static final int mc_donalds = 0x7f13009f;
        public static final int message = 0x7f1300a0;
        public static final int more = 0x7f1300a1;
        public static final int more_apps = 0x7f1300a2;
        public static final int name_1_s = 0x7f1300db;
        public static final int name_or_card = 0x7f1300dc;
        public static final int navigation_history = 0x7f1300df;
        public static final int need_help = 0x7f1300e0;
        public static final int new_deals = 0x7f1300e1;
        public static final int new_notifications = 0x7f1300e2;
        public static final int normal = 0x7f1300e3;
        public static final int notification = 0x7f1300e4;
        public static final int number_xxx_xxx_xxxx = 0x7f1300e5;
        public static final int offer_expires = 0x7f1300e6;
        public static final int offers = 0x7f1300e7;
        public static final int or_sign_in_with = 0x7f1300e8;
        public static final int owner_1_s = 0x7f1300e9;
        public static final int partial_peek = 0x7f1300ea;
        public static final int password = 0x7f1300eb;
        public static final int personalize_your_ads = 0x7f1300f1;
        public static final int postal_code = 0x7f1300f2;
        public static final int privacy = 0x7f1300f3;
        public static final int profile = 0x7f1300f4;
        public static final int project_id = 0x7f1300f5;
        public static final int push_notifications = 0x7f1300f6;
        public static final int rate_us_on_app_store = 0x7f1300f7;
        public static final int receive_push_notification = 0x7f1300f8;
        public static final int recent_location = 0x7f1300f9;
        public static final int refer_friend = 0x7f1300fa;
        public static final int refer_now = 0x7f1300fb;
        public static final int referral_code = 0x7f1300fc;
        public static final int report_an_issue = 0x7f1300fd;
        public static final int required_for_this_app = 0x7f1300fe;
        public static final int save = 0x7f1300ff;
        public static final int save_your_money_on_nyour_favorite_brands = 0x7f130100;
        public static final int search_coupons = 0x7f130101;
        public static final int settings = 0x7f130103;
        public static final int sign_in_up = 0x7f130104;
        public static final int sign_up_bonus = 0x7f130105;
        public static final int sign_up_now = 0x7f130106;
        public static final int snap_deals = 0x7f130107;
        public static final int something_went_wrong = 0x7f130108;
        public static final int start_searching = 0x7f130109;
        public static final int submit = 0x7f13010b;
        public static final int title_home = 0x7f13010c;
        public static final int to_view_premium_offers_and_deals = 0x7f13010d;
        public static final int try_again = 0x7f13010e;
        public static final int type_here = 0x7f13010f;
        public static final int user_name = 0x7f130110;
        public static final int user_name_or_email = 0x7f130111;
        public static final int username = 0x7f130112;
        public static final int value_1_s = 0x7f130113;
        public static final int view_coupon = 0x7f130114;
        public static final int we_re_here_to_help = 0x7f130115;
        public static final int website = 0x7f130116;
        public static final int xxxxxxxx = 0x7f130117;
        public static final int you_have_hunt_this_offer_and_is_now_ready_to_redeem = 0x7f130118;
        private string() {
        }

    }

    /**
     * Class that holds references to UI styles.
     */
    public static final class style {
        public static final int AppTheme = 0x7f140007;
        private style() {
        }

    }

    /**
     * Class that holds references to UI styleable resources.
     */
    public static final class styleable {
        public static final int DotsIndicator_dot_drawable = 0;
        public static final int DotsIndicator_dot_drawable_unselected = 1;
        public static final int DotsIndicator_dot_height = 2;
        public static final int DotsIndicator_dot_margin = 3;
        public static final int DotsIndicator_dot_tint = 4;
        public static final int DotsIndicator_dot_width = 5;
        public static final int DotsIndicator_dots_animator = 6;
        public static final int DotsIndicator_dots_animator_reverse = 7;
        public static final int DotsIndicator_dots_gravity = 8;
        public static final int DotsIndicator_dots_orientation = 9;
        public static final int[] DotsIndicator = {
            0x7f030173, 0x7f030174, 0x7f030175, 0x7f030176,
            0x7f030177, 0x7f030178, 0x7f030179, 0x7f03017a,
            0x7f03017b, 0x7f03017c
        };
        private styleable() {
        }

    }

    /**
     * Class that holds references to UI XML resources.
     */
    public static final class xml {
        public static final int backup_rules = 0x7f160000;
        public static final int data_extraction_rules = 0x7f160001;
        private xml() {
        }

    }

}
