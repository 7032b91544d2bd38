package com.VALTALIA.supermarketrammal;

public final class R {
    private R() {}

    public static final class anim {
        public static final int app_name_animation = 0x7f01000c;
        public static final int app_name_animation_back = 0x7f01000d;
        public static final int base_slide_left_out = 0x7f01000e;
        public static final int base_slide_right_in = 0x7f01000f;
        public static final int default_out_anim = 0x7f01001c;
        public static final int donot_move = 0x7f010021;
        public static final int fade_in = 0x7f010022;
        public static final int fade_out = 0x7f010023;
        public static final int from_middle = 0x7f010025;
        public static final int grow_color = 0x7f010026;
        public static final int logo_animation = 0x7f010027;
        public static final int logo_animation_back = 0x7f010028;
        public static final int pro_animation = 0x7f01002c;
        public static final int pro_animation_back = 0x7f01002d;
        public static final int shrink_color = 0x7f01002e;
        public static final int simple_grow = 0x7f01002f;
        public static final int slide_down = 0x7f010030;
        public static final int slide_in_left = 0x7f010031;
        public static final int slide_in_right = 0x7f010032;
        public static final int slide_in_up = 0x7f010033;
        public static final int slide_left = 0x7f010034;
        public static final int slide_out_left = 0x7f010035;
        public static final int slide_out_right = 0x7f010036;
        public static final int slide_out_up = 0x7f010037;
        public static final int slide_right = 0x7f010038;
        public static final int slide_up = 0x7f010039;
        public static final int slide_up_left = 0x7f01003a;
        public static final int slide_up_right = 0x7f01003b;
        public static final int to_middle = 0x7f01003c;

        private anim() {}
    }

    public static final class color {
        public static final int aliceblue = 0x7f05001b;
        public static final int antiquewhite = 0x7f05001e;
        public static final int aqua = 0x7f05001f;
        public static final int aquamarine = 0x7f050020;
        public static final int azure = 0x7f050021;
        public static final int beige = 0x7f050026;
        public static final int bisque = 0x7f050027;
        public static final int black = 0x7f050028;
        public static final int black1 = 0x7f050029;
        public static final int black90 = 0x7f05002a;
        public static final int blanchedalmond = 0x7f05002b;
        public static final int blue = 0x7f05002c;
        public static final int blueviolet = 0x7f05002d;
        public static final int brown = 0x7f050034;
        public static final int burlywood = 0x7f050039;
        public static final int cadetblue = 0x7f05003c;
        public static final int chartreuse = 0x7f050041;
        public static final int chocolate = 0x7f050043;
        public static final int coral = 0x7f050052;
        public static final int cornflowerblue = 0x7f050053;
        public static final int cornsilk = 0x7f050054;
        public static final int crimson = 0x7f050055;
        public static final int cuitgreen = 0x7f050056;
        public static final int cyan = 0x7f050057;
        public static final int darkblue = 0x7f050058;
        public static final int darkcyan = 0x7f050059;
        public static final int darkgoldenrod = 0x7f05005a;
        public static final int darkgray = 0x7f05005b;
        public static final int darkgreen = 0x7f05005c;
        public static final int darkgrey = 0x7f05005d;
        public static final int darkkhaki = 0x7f05005e;
        public static final int darkmagenta = 0x7f05005f;
        public static final int darkolivegreen = 0x7f050060;
        public static final int darkorange = 0x7f050061;
        public static final int darkorchid = 0x7f050062;
        public static final int darkred = 0x7f050063;
        public static final int darksalmon = 0x7f050064;
        public static final int darkseagreen = 0x7f050065;
        public static final int darkslateblue = 0x7f050066;
        public static final int darkslategray = 0x7f050067;
        public static final int darkslategrey = 0x7f050068;
        public static final int darkturquoise = 0x7f050069;
        public static final int darkviolet = 0x7f05006a;
        public static final int deeppink = 0x7f05006b;
        public static final int deepskyblue = 0x7f05006c;
        public static final int dimgray = 0x7f050097;
        public static final int dimgrey = 0x7f050098;
        public static final int dodgerblue = 0x7f050099;
        public static final int firebrick = 0x7f05009c;
        public static final int floralwhite = 0x7f05009d;
        public static final int forestgreen = 0x7f0500a0;
        public static final int fuchsia = 0x7f0500a1;
        public static final int gainsboro = 0x7f0500a2;
        public static final int ghostwhite = 0x7f0500a3;
        public static final int gold = 0x7f0500a4;
        public static final int goldenrod = 0x7f0500a5;
        public static final int gray = 0x7f0500a6;
        public static final int green = 0x7f0500a7;
        public static final int greenyellow = 0x7f0500a8;
        public static final int grey = 0x7f0500a9;
        public static final int honeydew = 0x7f0500ac;
        public static final int hotpink = 0x7f0500ad;
        public static final int indianred = 0x7f0500ae;
        public static final int indigo = 0x7f0500af;
        public static final int ivory = 0x7f0500b0;
        public static final int khaki = 0x7f0500b1;
        public static final int lavender = 0x7f0500b2;
        public static final int lavenderblush = 0x7f0500b3;
        public static final int lawngreen = 0x7f0500b4;
        public static final int lemonchiffon = 0x7f0500b5;
        public static final int lightblue = 0x7f0500b6;
        public static final int lightcoral = 0x7f0500b7;
        public static final int lightcyan = 0x7f0500b8;
        public static final int lightgoldenrodyellow = 0x7f0500b9;
        public static final int lightgray = 0x7f0500ba;
        public static final int lightgreen = 0x7f0500bb;
        public static final int lightgrey = 0x7f0500bc;
        public static final int lightpink = 0x7f0500bd;
        public static final int lightsalmon = 0x7f0500be;
        public static final int lightseagreen = 0x7f0500bf;
        public static final int lightskyblue = 0x7f0500c0;
        public static final int lightslategray = 0x7f0500c1;
        public static final int lightslategrey = 0x7f0500c2;
        public static final int lightsteelblue = 0x7f0500c3;
        public static final int lightyellow = 0x7f0500c4;
        public static final int lime = 0x7f0500c5;
        public static final int limegreen = 0x7f0500c6;
        public static final int linen = 0x7f0500c7;
        public static final int magenta = 0x7f0500c8;
        public static final int maroon = 0x7f0500c9;
        public static final int mediumaquamarine = 0x7f0500ec;
        public static final int mediumblue = 0x7f0500ed;
        public static final int mediumorchid = 0x7f0500ee;
        public static final int mediumpurple = 0x7f0500ef;
        public static final int mediumseagreen = 0x7f0500f0;
        public static final int mediumslateblue = 0x7f0500f1;
        public static final int mediumspringgreen = 0x7f0500f2;
        public static final int mediumturquoise = 0x7f0500f3;
        public static final int mediumvioletred = 0x7f0500f4;
        public static final int midnightblue = 0x7f0500f5;
        public static final int mintcream = 0x7f0500f6;
        public static final int mistyrose = 0x7f0500f7;
        public static final int moccasin = 0x7f0500f8;
        public static final int navajowhite = 0x7f05012c;
        public static final int navy = 0x7f05012d;
        public static final int oldlace = 0x7f050131;
        public static final int olive = 0x7f050132;
        public static final int olivedrab = 0x7f050133;
        public static final int orange = 0x7f050134;
        public static final int orangered = 0x7f050135;
        public static final int orchid = 0x7f050136;
        public static final int palegoldenrod = 0x7f050137;
        public static final int palegreen = 0x7f050138;
        public static final int paleturquoise = 0x7f050139;
        public static final int palevioletred = 0x7f05013a;
        public static final int papayawhip = 0x7f05013b;
        public static final int peachpuff = 0x7f05013c;
        public static final int peru = 0x7f05013d;
        public static final int pink = 0x7f05013e;
        public static final int plum = 0x7f05013f;
        public static final int powderblue = 0x7f050140;
        public static final int purple = 0x7f050149;
        public static final int purple_200 = 0x7f05014a;
        public static final int purple_500 = 0x7f05014b;
        public static final int purple_700 = 0x7f05014c;
        public static final int red = 0x7f05014e;
        public static final int rosybrown = 0x7f050151;
        public static final int royalblue = 0x7f050152;
        public static final int saddlebrown = 0x7f050153;
        public static final int salmon = 0x7f050154;
        public static final int sandybrown = 0x7f050155;
        public static final int seagreen = 0x7f050156;
        public static final int seashell = 0x7f050157;
        public static final int sienna = 0x7f05015c;
        public static final int silver = 0x7f05015d;
        public static final int skyblue = 0x7f05015e;
        public static final int slateblue = 0x7f05015f;
        public static final int slategray = 0x7f050160;
        public static final int slategrey = 0x7f050161;
        public static final int snow = 0x7f050162;
        public static final int springgreen = 0x7f050163;
        public static final int steelblue = 0x7f050164;
        public static final int tan = 0x7f05016b;
        public static final int teal = 0x7f05016c;
        public static final int teal_200 = 0x7f05016d;
        public static final int teal_700 = 0x7f05016e;
        public static final int thistle = 0x7f050171;
        public static final int tomato = 0x7f050172;
        public static final int turquoise = 0x7f050175;
        public static final int violet = 0x7f050179;
        public static final int wheat = 0x7f05017a;
        public static final int white = 0x7f05017b;
        public static final int white1 = 0x7f05017c;
        public static final int whitesmoke = 0x7f05017d;
        public static final int yellow = 0x7f05017e;

        private color() {}
    }

    public static final class dimen {
        public static final int fab_margin = 0x7f060092;

        private dimen() {}
    }

    public static final class drawable {
        public static final int adroid = 0x7f070058;
        public static final int adroid1 = 0x7f070059;
        public static final int bg = 0x7f07005c;
        public static final int camera1 = 0x7f070065;
        public static final int camera2 = 0x7f070066;
        public static final int camera3 = 0x7f070067;
        public static final int camera4 = 0x7f070068;
        public static final int camera6 = 0x7f070069;
        public static final int ic_baseline_chat = 0x7f070088;
        public static final int ic_baseline_keyboard_arrow_up_24 = 0x7f070089;
        public static final int ic_baseline_share = 0x7f07008a;
        public static final int ic_launcher = 0x7f07008d;
        public static final int ic_launcher_background = 0x7f07008e;
        public static final int ic_launcher_foreground = 0x7f07008f;
        public static final int ic_whatsapp_background = 0x7f070094;
        public static final int openchat = 0x7f0700b6;
        public static final int text_round = 0x7f0700ba;
        public static final int whatsapp = 0x7f0700bd;
        public static final int whatsapp2 = 0x7f0700be;
        public static final int whatts1 = 0x7f0700bf;

        private drawable() {}
    }

    public static final class id {
        public static final int adView = 0x7f080047;
        public static final int book_img_id = 0x7f080062;
        public static final int book_title_id = 0x7f080063;
        public static final int cardview_id = 0x7f080073;
        public static final int etbarcode = 0x7f0800c1;
        public static final int fab_chat = 0x7f0800c5;
        public static final int fab_share = 0x7f0800c6;
        public static final int ivarrow = 0x7f0800f2;
        public static final int ivcamera = 0x7f0800f3;
        public static final int ivcamera1 = 0x7f0800f4;
        public static final int lottie_dialog_animation = 0x7f080103;
        public static final int lottie_dialog_animation_container = 0x7f080104;
        public static final int lottie_dialog_buttons_layout = 0x7f080105;
        public static final int lottie_dialog_layout = 0x7f080106;
        public static final int lottie_dialog_message = 0x7f080107;
        public static final int lottie_dialog_title = 0x7f080108;
        public static final int recyclerview_id = 0x7f08016d;
        public static final int slider = 0x7f080198;
        public static final int text11 = 0x7f0801ca;
        public static final int txtbody = 0x7f0801eb;
        public static final int txtdesc = 0x7f0801ec;
        public static final int txtprice = 0x7f0801ed;
        public static final int txttitle = 0x7f0801ee;

        private id() {}
    }

    public static final class integer {
        public static final int config_slide_time = 0x7f090005;
        public static final int fade_animation_duration = 0x7f090009;
        public static final int slide_anim_time = 0x7f09001e;
        public static final int slide_animation_duration = 0x7f09001f;

        private integer() {}
    }

    public static final class layout {
        public static final int activity_bmall = 0x7f0b001c;
        public static final int activity_boroj = 0x7f0b001d;
        public static final int activity_boulivard = 0x7f0b001e;
        public static final int activity_check_price = 0x7f0b001f;
        public static final int activity_chtoura = 0x7f0b0020;
        public static final int activity_ghazia = 0x7f0b0021;
        public static final int activity_hara = 0x7f0b0022;
        public static final int activity_harouf = 0x7f0b0023;
        public static final int activity_helalia = 0x7f0b0024;
        public static final int activity_jamous = 0x7f0b0025;
        public static final int activity_jenah = 0x7f0b0026;
        public static final int activity_kafardonein = 0x7f0b0027;
        public static final int activity_kafarjoz = 0x7f0b0028;
        public static final int activity_kafra = 0x7f0b0029;
        public static final int activity_main = 0x7f0b002a;
        public static final int activity_note = 0x7f0b002b;
        public static final int activity_roeis = 0x7f0b002c;
        public static final int activity_santariz = 0x7f0b002d;
        public static final int activity_sarafnd = 0x7f0b002e;
        public static final int activity_tahwita = 0x7f0b002f;
        public static final int activity_tyr = 0x7f0b0030;
        public static final int activity_viewer = 0x7f0b0031;
        public static final int activity_zahleh = 0x7f0b0032;
        public static final int cardveiw_item_book = 0x7f0b0036;
        public static final int layout_lottie_dialog = 0x7f0b0048;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0c0000;
        public static final int ic_launcher_round = 0x7f0c0001;

        private mipmap() {}
    }

    public static final class raw {
        public static final int beep = 0x7f0e0000;
        public static final int beep02 = 0x7f0e0001;
        public static final int fffff = 0x7f0e0002;
        public static final int hani = 0x7f0e0004;
        public static final int internet = 0x7f0e0005;
        public static final int loading = 0x7f0e0006;
        public static final int location = 0x7f0e0007;
        public static final int no_internet = 0x7f0e0008;
        public static final int purple_notification = 0x7f0e0009;
        public static final int ripple = 0x7f0e000a;
        public static final int success_like = 0x7f0e000b;

        private raw() {}
    }

    public static final class string {
        public static final int app_name = 0x7f0f001c;
        public static final int default_web_client_id = 0x7f0f0038;
        public static final int first_fragment_label = 0x7f0f0041;
        public static final int gcm_defaultSenderId = 0x7f0f0042;
        public static final int google_api_key = 0x7f0f0043;
        public static final int google_app_id = 0x7f0f0044;
        public static final int google_crash_reporting_api_key = 0x7f0f0045;
        public static final int google_storage_bucket = 0x7f0f0046;
        public static final int hello_first_fragment = 0x7f0f0047;
        public static final int hello_second_fragment = 0x7f0f0048;
        public static final int next = 0x7f0f0086;
        public static final int previous = 0x7f0f0093;
        public static final int project_id = 0x7f0f0094;
        public static final int second_fragment_label = 0x7f0f009f;
        public static final int title_activity_hara = 0x7f0f00a1;

        private string() {}
    }

    public static final class style {
        public static final int Theme_SuperMarketRammal = 0x7f1001da;
        public static final int Theme_SuperMarketRammal_AppBarOverlay = 0x7f1001db;
        public static final int Theme_SuperMarketRammal_NoActionBar = 0x7f1001dc;
        public static final int Theme_SuperMarketRammal_PopupOverlay = 0x7f1001dd;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 0x7f120000;
        public static final int data_extraction_rules = 0x7f120001;

        private xml() {}
    }
}
