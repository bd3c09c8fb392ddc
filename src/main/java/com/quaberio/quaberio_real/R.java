package com.quaberio.quaberio_real;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int f_quaberio_anim_0 = 0x7f010029;
        public static final int f_quaberio_anim_1 = 0x7f01002a;
        public static final int f_quaberio_anim_2 = 0x7f01002b;
        public static final int f_quaberio_anim_3 = 0x7f01002c;
    }

    public static final class attr {
        private attr() {}

        public static final int StrokeWidth = 0x7f030000;
        public static final int aspectRatio = 0x7f030039;
        public static final int bottomLeftRadius = 0x7f030084;
        public static final int bottomRightRadius = 0x7f030086;
        public static final int duration_max = 0x7f0301a2;
        public static final int iconLeft = 0x7f03023a;
        public static final int iconMargin = 0x7f03023b;
        public static final int iconRight = 0x7f03023d;
        public static final int iconSize = 0x7f03023e;
        public static final int iconSrc = 0x7f03023f;
        public static final int isSuper = 0x7f030255;
        public static final int maxWidth = 0x7f030318;
        public static final int radius = 0x7f030395;
        public static final int shadowColor = 0x7f0303b7;
        public static final int shadowRadius = 0x7f0303b8;
        public static final int shadow_x = 0x7f0303b9;
        public static final int shadow_y = 0x7f0303ba;
        public static final int spanCount = 0x7f0303df;
        public static final int stroke = 0x7f0303fb;
        public static final int strokeColor = 0x7f0303fc;
        public static final int strokeWidth = 0x7f0303fd;
        public static final int synthesized_default_image = 0x7f030411;
        public static final int synthesized_image_bg = 0x7f030412;
        public static final int synthesized_image_gap = 0x7f030413;
        public static final int synthesized_image_size = 0x7f030414;
        public static final int topLeftRadius = 0x7f03049d;
        public static final int topRightRadius = 0x7f03049e;
    }

    public static final class color {
        private color() {}

        public static final int black = 0x7f050021;
        public static final int gmColorBlack = 0x7f0500ab;
        public static final int gmColorEEE = 0x7f0500ac;
        public static final int gmColorRed = 0x7f0500ad;
        public static final int quaberio_color_0 = 0x7f0500ae;
        public static final int quaberio_color_1 = 0x7f0500af;
        public static final int quaberio_color_10 = 0x7f0500b0;
        public static final int quaberio_color_11 = 0x7f0500b1;
        public static final int quaberio_color_12 = 0x7f0500b2;
        public static final int quaberio_color_13 = 0x7f0500b3;
        public static final int quaberio_color_14 = 0x7f0500b4;
        public static final int quaberio_color_15 = 0x7f0500b5;
        public static final int quaberio_color_16 = 0x7f0500b6;
        public static final int quaberio_color_17 = 0x7f0500b7;
        public static final int quaberio_color_18 = 0x7f0500b8;
        public static final int quaberio_color_19 = 0x7f0500b9;
        public static final int quaberio_color_2 = 0x7f0500ba;
        public static final int quaberio_color_20 = 0x7f0500bb;
        public static final int quaberio_color_21 = 0x7f0500bc;
        public static final int quaberio_color_22 = 0x7f0500bd;
        public static final int quaberio_color_23 = 0x7f0500be;
        public static final int quaberio_color_24 = 0x7f0500bf;
        public static final int quaberio_color_25 = 0x7f0500c0;
        public static final int quaberio_color_26 = 0x7f0500c1;
        public static final int quaberio_color_27 = 0x7f0500c2;
        public static final int quaberio_color_28 = 0x7f0500c3;
        public static final int quaberio_color_29 = 0x7f0500c4;
        public static final int quaberio_color_3 = 0x7f0500c5;
        public static final int quaberio_color_30 = 0x7f0500c6;
        public static final int quaberio_color_31 = 0x7f0500c7;
        public static final int quaberio_color_32 = 0x7f0500c8;
        public static final int quaberio_color_33 = 0x7f0500c9;
        public static final int quaberio_color_34 = 0x7f0500ca;
        public static final int quaberio_color_35 = 0x7f0500cb;
        public static final int quaberio_color_36 = 0x7f0500cc;
        public static final int quaberio_color_37 = 0x7f0500cd;
        public static final int quaberio_color_38 = 0x7f0500ce;
        public static final int quaberio_color_39 = 0x7f0500cf;
        public static final int quaberio_color_4 = 0x7f0500d0;
        public static final int quaberio_color_40 = 0x7f0500d1;
        public static final int quaberio_color_41 = 0x7f0500d2;
        public static final int quaberio_color_42 = 0x7f0500d3;
        public static final int quaberio_color_43 = 0x7f0500d4;
        public static final int quaberio_color_44 = 0x7f0500d5;
        public static final int quaberio_color_5 = 0x7f0500d6;
        public static final int quaberio_color_6 = 0x7f0500d7;
        public static final int quaberio_color_7 = 0x7f0500d8;
        public static final int quaberio_color_8 = 0x7f0500d9;
        public static final int quaberio_color_9 = 0x7f0500da;
        public static final int green = 0x7f0500db;
        public static final int line = 0x7f0500de;
        public static final int transparent = 0x7f050368;
        public static final int white = 0x7f050369;
    }

    public static final class dimen {
        private dimen() {}

        public static final int quaberio_dimen_45 = 0x7f0600b5;
        public static final int quaberio_dimen_46 = 0x7f0600b6;
        public static final int quaberio_dimen_47 = 0x7f0600b7;
        public static final int quaberio_dimen_48 = 0x7f0600b8;
        public static final int quaberio_dimen_49 = 0x7f0600b9;
        public static final int quaberio_dimen_50 = 0x7f0600ba;
        public static final int quaberio_dimen_51 = 0x7f0600bb;
        public static final int quaberio_dimen_52 = 0x7f0600bc;
        public static final int quaberio_dimen_53 = 0x7f0600bd;
        public static final int quaberio_dimen_54 = 0x7f0600be;
        public static final int quaberio_dimen_55 = 0x7f0600bf;
        public static final int quaberio_dimen_56 = 0x7f0600c0;
        public static final int quaberio_dimen_57 = 0x7f0600c1;
        public static final int quaberio_dimen_58 = 0x7f0600c2;
        public static final int quaberio_dimen_59 = 0x7f0600c3;
        public static final int quaberio_dimen_60 = 0x7f0600c4;
        public static final int quaberio_dimen_61 = 0x7f0600c5;
        public static final int quaberio_dimen_62 = 0x7f0600c6;
        public static final int quaberio_dimen_63 = 0x7f0600c7;
        public static final int quaberio_dimen_64 = 0x7f0600c8;
        public static final int quaberio_dimen_65 = 0x7f0600c9;
        public static final int quaberio_dimen_66 = 0x7f0600ca;
        public static final int quaberio_dimen_67 = 0x7f0600cb;
        public static final int quaberio_dimen_68 = 0x7f0600cc;
        public static final int quaberio_dimen_69 = 0x7f0600cd;
        public static final int quaberio_dimen_70 = 0x7f0600ce;
        public static final int quaberio_dimen_71 = 0x7f0600cf;
        public static final int quaberio_dimen_72 = 0x7f0600d0;
        public static final int quaberio_dimen_73 = 0x7f0600d1;
        public static final int quaberio_dimen_74 = 0x7f0600d2;
        public static final int quaberio_dimen_75 = 0x7f0600d3;
        public static final int quaberio_dimen_76 = 0x7f0600d4;
        public static final int quaberio_dimen_77 = 0x7f0600d5;
        public static final int quaberio_dimen_78 = 0x7f0600d6;
        public static final int quaberio_dimen_79 = 0x7f0600d7;
        public static final int quaberio_dimen_80 = 0x7f0600d8;
        public static final int quaberio_dimen_81 = 0x7f0600d9;
        public static final int quaberio_dimen_82 = 0x7f0600da;
        public static final int quaberio_dimen_83 = 0x7f0600db;
        public static final int quaberio_dimen_84 = 0x7f0600dc;
        public static final int quaberio_dimen_85 = 0x7f0600dd;
        public static final int quaberio_dimen_86 = 0x7f0600de;
        public static final int quaberio_dimen_87 = 0x7f0600df;
        public static final int quaberio_dimen_88 = 0x7f0600e0;
        public static final int quaberio_dimen_89 = 0x7f0600e1;
        public static final int quaberio_dimen_90 = 0x7f0600e2;
        public static final int quaberio_dimen_91 = 0x7f0600e3;
    }

    public static final class drawable {
        private drawable() {}

        public static final int f_quaberio_drawable_10 = 0x7f07018e;
        public static final int f_quaberio_drawable_11 = 0x7f07018f;
        public static final int f_quaberio_drawable_12 = 0x7f070190;
        public static final int f_quaberio_drawable_13 = 0x7f070191;
        public static final int f_quaberio_drawable_14 = 0x7f070192;
        public static final int f_quaberio_drawable_15 = 0x7f070193;
        public static final int f_quaberio_drawable_16 = 0x7f070194;
        public static final int f_quaberio_drawable_17 = 0x7f070195;
        public static final int f_quaberio_drawable_18 = 0x7f070196;
        public static final int f_quaberio_drawable_19 = 0x7f070197;
        public static final int f_quaberio_drawable_20 = 0x7f070198;
        public static final int f_quaberio_drawable_21 = 0x7f070199;
        public static final int f_quaberio_drawable_22 = 0x7f07019a;
        public static final int f_quaberio_drawable_23 = 0x7f07019b;
        public static final int f_quaberio_drawable_24 = 0x7f07019c;
        public static final int f_quaberio_drawable_25 = 0x7f07019d;
        public static final int f_quaberio_drawable_26 = 0x7f07019e;
        public static final int f_quaberio_drawable_27 = 0x7f07019f;
        public static final int f_quaberio_drawable_28 = 0x7f0701a0;
        public static final int f_quaberio_drawable_29 = 0x7f0701a1;
        public static final int f_quaberio_drawable_30 = 0x7f0701a2;
        public static final int f_quaberio_drawable_31 = 0x7f0701a3;
        public static final int f_quaberio_drawable_32 = 0x7f0701a4;
        public static final int f_quaberio_drawable_33 = 0x7f0701a5;
        public static final int f_quaberio_drawable_34 = 0x7f0701a6;
        public static final int f_quaberio_drawable_35 = 0x7f0701a7;
        public static final int f_quaberio_drawable_36 = 0x7f0701a8;
        public static final int f_quaberio_drawable_37 = 0x7f0701a9;
        public static final int f_quaberio_drawable_38 = 0x7f0701aa;
        public static final int f_quaberio_drawable_39 = 0x7f0701ab;
        public static final int f_quaberio_drawable_4 = 0x7f0701ac;
        public static final int f_quaberio_drawable_40 = 0x7f0701ad;
        public static final int f_quaberio_drawable_41 = 0x7f0701ae;
        public static final int f_quaberio_drawable_42 = 0x7f0701af;
        public static final int f_quaberio_drawable_43 = 0x7f0701b0;
        public static final int f_quaberio_drawable_5 = 0x7f0701b1;
        public static final int f_quaberio_drawable_6 = 0x7f0701b2;
        public static final int f_quaberio_drawable_7 = 0x7f0701b3;
        public static final int f_quaberio_drawable_8 = 0x7f0701b4;
        public static final int f_quaberio_drawable_9 = 0x7f0701b5;
    }

    public static final class id {
        private id() {}

        public static final int getBtn = 0x7f08020a;
        public static final int gridView = 0x7f080211;
        public static final int layout_res_broccoli_id_0 = 0x7f080230;
        public static final int layout_res_broccoli_id_1 = 0x7f080231;
        public static final int layout_res_broccoli_id_10 = 0x7f080232;
        public static final int layout_res_broccoli_id_11 = 0x7f080233;
        public static final int layout_res_broccoli_id_12 = 0x7f080234;
        public static final int layout_res_broccoli_id_13 = 0x7f080235;
        public static final int layout_res_broccoli_id_14 = 0x7f080236;
        public static final int layout_res_broccoli_id_15 = 0x7f080237;
        public static final int layout_res_broccoli_id_16 = 0x7f080238;
        public static final int layout_res_broccoli_id_17 = 0x7f080239;
        public static final int layout_res_broccoli_id_18 = 0x7f08023a;
        public static final int layout_res_broccoli_id_19 = 0x7f08023b;
        public static final int layout_res_broccoli_id_2 = 0x7f08023c;
        public static final int layout_res_broccoli_id_20 = 0x7f08023d;
        public static final int layout_res_broccoli_id_21 = 0x7f08023e;
        public static final int layout_res_broccoli_id_22 = 0x7f08023f;
        public static final int layout_res_broccoli_id_23 = 0x7f080240;
        public static final int layout_res_broccoli_id_24 = 0x7f080241;
        public static final int layout_res_broccoli_id_25 = 0x7f080242;
        public static final int layout_res_broccoli_id_26 = 0x7f080243;
        public static final int layout_res_broccoli_id_27 = 0x7f080244;
        public static final int layout_res_broccoli_id_28 = 0x7f080245;
        public static final int layout_res_broccoli_id_29 = 0x7f080246;
        public static final int layout_res_broccoli_id_3 = 0x7f080247;
        public static final int layout_res_broccoli_id_30 = 0x7f080248;
        public static final int layout_res_broccoli_id_31 = 0x7f080249;
        public static final int layout_res_broccoli_id_32 = 0x7f08024a;
        public static final int layout_res_broccoli_id_33 = 0x7f08024b;
        public static final int layout_res_broccoli_id_34 = 0x7f08024c;
        public static final int layout_res_broccoli_id_35 = 0x7f08024d;
        public static final int layout_res_broccoli_id_36 = 0x7f08024e;
        public static final int layout_res_broccoli_id_37 = 0x7f08024f;
        public static final int layout_res_broccoli_id_38 = 0x7f080250;
        public static final int layout_res_broccoli_id_39 = 0x7f080251;
        public static final int layout_res_broccoli_id_4 = 0x7f080252;
        public static final int layout_res_broccoli_id_40 = 0x7f080253;
        public static final int layout_res_broccoli_id_41 = 0x7f080254;
        public static final int layout_res_broccoli_id_42 = 0x7f080255;
        public static final int layout_res_broccoli_id_43 = 0x7f080256;
        public static final int layout_res_broccoli_id_44 = 0x7f080257;
        public static final int layout_res_broccoli_id_45 = 0x7f080258;
        public static final int layout_res_broccoli_id_5 = 0x7f080259;
        public static final int layout_res_broccoli_id_6 = 0x7f08025a;
        public static final int layout_res_broccoli_id_7 = 0x7f08025b;
        public static final int layout_res_broccoli_id_8 = 0x7f08025c;
        public static final int layout_res_broccoli_id_9 = 0x7f08025d;
        public static final int propGridView = 0x7f0802da;
        public static final int rootView = 0x7f0802e4;
        public static final int selected = 0x7f0802fc;
        public static final int title = 0x7f080342;
        public static final int titleTv = 0x7f080344;
        public static final int xslb_item_porp_bg = 0x7f080368;
        public static final int xslb_item_porp_icon = 0x7f080369;
        public static final int xslb_item_porp_name = 0x7f08036a;
        public static final int xslb_item_porp_num = 0x7f08036b;
    }

    public static final class layout {
        private layout() {}

        public static final int f_quaberio_layout_44 = 0x7f0b0076;
        public static final int f_quaberio_layout_45 = 0x7f0b0077;
        public static final int f_quaberio_layout_46 = 0x7f0b0078;
        public static final int f_quaberio_layout_47 = 0x7f0b0079;
        public static final int f_quaberio_layout_48 = 0x7f0b007a;
        public static final int f_quaberio_layout_49 = 0x7f0b007b;
        public static final int f_quaberio_layout_50 = 0x7f0b007c;
        public static final int f_quaberio_layout_51 = 0x7f0b007d;
        public static final int f_quaberio_layout_52 = 0x7f0b007e;
    }

    public static final class string {
        private string() {}

        public static final int banned = 0x7f100023;
        public static final int completed = 0x7f10008c;
        public static final int delivered = 0x7f10008e;
        public static final int downloaded = 0x7f10008f;
        public static final int downloading = 0x7f100090;
        public static final int drafts = 0x7f100091;
        public static final int etc = 0x7f100094;
        public static final int file = 0x7f10009c;
        public static final int quaberio_string_100 = 0x7f10009e;
        public static final int quaberio_string_101 = 0x7f10009f;
        public static final int quaberio_string_102 = 0x7f1000a0;
        public static final int quaberio_string_103 = 0x7f1000a1;
        public static final int quaberio_string_104 = 0x7f1000a2;
        public static final int quaberio_string_105 = 0x7f1000a3;
        public static final int quaberio_string_106 = 0x7f1000a4;
        public static final int quaberio_string_107 = 0x7f1000a5;
        public static final int quaberio_string_108 = 0x7f1000a6;
        public static final int quaberio_string_109 = 0x7f1000a7;
        public static final int quaberio_string_110 = 0x7f1000a8;
        public static final int quaberio_string_111 = 0x7f1000a9;
        public static final int quaberio_string_112 = 0x7f1000aa;
        public static final int quaberio_string_113 = 0x7f1000ab;
        public static final int quaberio_string_114 = 0x7f1000ac;
        public static final int quaberio_string_115 = 0x7f1000ad;
        public static final int quaberio_string_116 = 0x7f1000ae;
        public static final int quaberio_string_117 = 0x7f1000af;
        public static final int quaberio_string_118 = 0x7f1000b0;
        public static final int quaberio_string_119 = 0x7f1000b1;
        public static final int quaberio_string_120 = 0x7f1000b2;
        public static final int quaberio_string_121 = 0x7f1000b3;
        public static final int quaberio_string_122 = 0x7f1000b4;
        public static final int quaberio_string_123 = 0x7f1000b5;
        public static final int quaberio_string_124 = 0x7f1000b6;
        public static final int quaberio_string_125 = 0x7f1000b7;
        public static final int quaberio_string_126 = 0x7f1000b8;
        public static final int quaberio_string_127 = 0x7f1000b9;
        public static final int quaberio_string_128 = 0x7f1000ba;
        public static final int quaberio_string_129 = 0x7f1000bb;
        public static final int quaberio_string_130 = 0x7f1000bc;
        public static final int quaberio_string_131 = 0x7f1000bd;
        public static final int quaberio_string_132 = 0x7f1000be;
        public static final int quaberio_string_133 = 0x7f1000bf;
        public static final int quaberio_string_134 = 0x7f1000c0;
        public static final int quaberio_string_135 = 0x7f1000c1;
        public static final int quaberio_string_136 = 0x7f1000c2;
        public static final int quaberio_string_137 = 0x7f1000c3;
        public static final int quaberio_string_138 = 0x7f1000c4;
        public static final int quaberio_string_139 = 0x7f1000c5;
        public static final int quaberio_string_140 = 0x7f1000c6;
        public static final int quaberio_string_141 = 0x7f1000c7;
        public static final int quaberio_string_142 = 0x7f1000c8;
        public static final int quaberio_string_143 = 0x7f1000c9;
        public static final int quaberio_string_144 = 0x7f1000ca;
        public static final int quaberio_string_145 = 0x7f1000cb;
        public static final int quaberio_string_146 = 0x7f1000cc;
        public static final int quaberio_string_147 = 0x7f1000cd;
        public static final int quaberio_string_148 = 0x7f1000ce;
        public static final int quaberio_string_149 = 0x7f1000cf;
        public static final int quaberio_string_150 = 0x7f1000d0;
        public static final int quaberio_string_151 = 0x7f1000d1;
        public static final int quaberio_string_152 = 0x7f1000d2;
        public static final int quaberio_string_153 = 0x7f1000d3;
        public static final int quaberio_string_154 = 0x7f1000d4;
        public static final int quaberio_string_155 = 0x7f1000d5;
        public static final int quaberio_string_156 = 0x7f1000d6;
        public static final int quaberio_string_157 = 0x7f1000d7;
        public static final int quaberio_string_158 = 0x7f1000d8;
        public static final int quaberio_string_159 = 0x7f1000d9;
        public static final int quaberio_string_160 = 0x7f1000da;
        public static final int quaberio_string_161 = 0x7f1000db;
        public static final int quaberio_string_162 = 0x7f1000dc;
        public static final int quaberio_string_163 = 0x7f1000dd;
        public static final int quaberio_string_164 = 0x7f1000de;
        public static final int quaberio_string_165 = 0x7f1000df;
        public static final int quaberio_string_166 = 0x7f1000e0;
        public static final int quaberio_string_167 = 0x7f1000e1;
        public static final int quaberio_string_168 = 0x7f1000e2;
        public static final int quaberio_string_169 = 0x7f1000e3;
        public static final int quaberio_string_170 = 0x7f1000e4;
        public static final int quaberio_string_171 = 0x7f1000e5;
        public static final int quaberio_string_172 = 0x7f1000e6;
        public static final int quaberio_string_173 = 0x7f1000e7;
        public static final int quaberio_string_174 = 0x7f1000e8;
        public static final int quaberio_string_175 = 0x7f1000e9;
        public static final int quaberio_string_176 = 0x7f1000ea;
        public static final int quaberio_string_177 = 0x7f1000eb;
        public static final int quaberio_string_178 = 0x7f1000ec;
        public static final int quaberio_string_179 = 0x7f1000ed;
        public static final int quaberio_string_180 = 0x7f1000ee;
        public static final int quaberio_string_181 = 0x7f1000ef;
        public static final int quaberio_string_182 = 0x7f1000f0;
        public static final int quaberio_string_183 = 0x7f1000f1;
        public static final int quaberio_string_184 = 0x7f1000f2;
        public static final int quaberio_string_185 = 0x7f1000f3;
        public static final int quaberio_string_186 = 0x7f1000f4;
        public static final int quaberio_string_187 = 0x7f1000f5;
        public static final int quaberio_string_188 = 0x7f1000f6;
        public static final int quaberio_string_189 = 0x7f1000f7;
        public static final int quaberio_string_190 = 0x7f1000f8;
        public static final int quaberio_string_191 = 0x7f1000f9;
        public static final int quaberio_string_192 = 0x7f1000fa;
        public static final int quaberio_string_193 = 0x7f1000fb;
        public static final int quaberio_string_194 = 0x7f1000fc;
        public static final int quaberio_string_195 = 0x7f1000fd;
        public static final int quaberio_string_196 = 0x7f1000fe;
        public static final int quaberio_string_197 = 0x7f1000ff;
        public static final int quaberio_string_198 = 0x7f100100;
        public static final int quaberio_string_199 = 0x7f100101;
        public static final int quaberio_string_200 = 0x7f100102;
        public static final int quaberio_string_201 = 0x7f100103;
        public static final int quaberio_string_202 = 0x7f100104;
        public static final int quaberio_string_203 = 0x7f100105;
        public static final int quaberio_string_204 = 0x7f100106;
        public static final int quaberio_string_205 = 0x7f100107;
        public static final int quaberio_string_206 = 0x7f100108;
        public static final int quaberio_string_207 = 0x7f100109;
        public static final int quaberio_string_208 = 0x7f10010a;
        public static final int quaberio_string_209 = 0x7f10010b;
        public static final int quaberio_string_210 = 0x7f10010c;
        public static final int quaberio_string_211 = 0x7f10010d;
        public static final int quaberio_string_212 = 0x7f10010e;
        public static final int quaberio_string_213 = 0x7f10010f;
        public static final int quaberio_string_214 = 0x7f100110;
        public static final int quaberio_string_215 = 0x7f100111;
        public static final int quaberio_string_216 = 0x7f100112;
        public static final int quaberio_string_217 = 0x7f100113;
        public static final int quaberio_string_218 = 0x7f100114;
        public static final int quaberio_string_219 = 0x7f100115;
        public static final int quaberio_string_220 = 0x7f100116;
        public static final int quaberio_string_221 = 0x7f100117;
        public static final int quaberio_string_222 = 0x7f100118;
        public static final int quaberio_string_223 = 0x7f100119;
        public static final int quaberio_string_224 = 0x7f10011a;
        public static final int quaberio_string_225 = 0x7f10011b;
        public static final int quaberio_string_226 = 0x7f10011c;
        public static final int quaberio_string_227 = 0x7f10011d;
        public static final int quaberio_string_228 = 0x7f10011e;
        public static final int quaberio_string_229 = 0x7f10011f;
        public static final int quaberio_string_230 = 0x7f100120;
        public static final int quaberio_string_231 = 0x7f100121;
        public static final int quaberio_string_232 = 0x7f100122;
        public static final int quaberio_string_233 = 0x7f100123;
        public static final int quaberio_string_234 = 0x7f100124;
        public static final int quaberio_string_235 = 0x7f100125;
        public static final int quaberio_string_236 = 0x7f100126;
        public static final int quaberio_string_237 = 0x7f100127;
        public static final int quaberio_string_238 = 0x7f100128;
        public static final int quaberio_string_239 = 0x7f100129;
        public static final int quaberio_string_240 = 0x7f10012a;
        public static final int quaberio_string_241 = 0x7f10012b;
        public static final int quaberio_string_242 = 0x7f10012c;
        public static final int quaberio_string_243 = 0x7f10012d;
        public static final int quaberio_string_244 = 0x7f10012e;
        public static final int quaberio_string_245 = 0x7f10012f;
        public static final int quaberio_string_246 = 0x7f100130;
        public static final int quaberio_string_247 = 0x7f100131;
        public static final int quaberio_string_248 = 0x7f100132;
        public static final int quaberio_string_249 = 0x7f100133;
        public static final int quaberio_string_250 = 0x7f100134;
        public static final int quaberio_string_251 = 0x7f100135;
        public static final int quaberio_string_252 = 0x7f100136;
        public static final int quaberio_string_253 = 0x7f100137;
        public static final int quaberio_string_254 = 0x7f100138;
        public static final int quaberio_string_255 = 0x7f100139;
        public static final int quaberio_string_256 = 0x7f10013a;
        public static final int quaberio_string_257 = 0x7f10013b;
        public static final int quaberio_string_258 = 0x7f10013c;
        public static final int quaberio_string_259 = 0x7f10013d;
        public static final int quaberio_string_260 = 0x7f10013e;
        public static final int quaberio_string_261 = 0x7f10013f;
        public static final int quaberio_string_262 = 0x7f100140;
        public static final int quaberio_string_263 = 0x7f100141;
        public static final int quaberio_string_264 = 0x7f100142;
        public static final int quaberio_string_265 = 0x7f100143;
        public static final int quaberio_string_266 = 0x7f100144;
        public static final int quaberio_string_267 = 0x7f100145;
        public static final int quaberio_string_268 = 0x7f100146;
        public static final int quaberio_string_269 = 0x7f100147;
        public static final int quaberio_string_270 = 0x7f100148;
        public static final int quaberio_string_271 = 0x7f100149;
        public static final int quaberio_string_272 = 0x7f10014a;
        public static final int quaberio_string_273 = 0x7f10014b;
        public static final int quaberio_string_274 = 0x7f10014c;
        public static final int quaberio_string_275 = 0x7f10014d;
        public static final int quaberio_string_276 = 0x7f10014e;
        public static final int quaberio_string_277 = 0x7f10014f;
        public static final int quaberio_string_278 = 0x7f100150;
        public static final int quaberio_string_279 = 0x7f100151;
        public static final int quaberio_string_280 = 0x7f100152;
        public static final int quaberio_string_281 = 0x7f100153;
        public static final int quaberio_string_282 = 0x7f100154;
        public static final int quaberio_string_283 = 0x7f100155;
        public static final int quaberio_string_284 = 0x7f100156;
        public static final int quaberio_string_285 = 0x7f100157;
        public static final int quaberio_string_286 = 0x7f100158;
        public static final int quaberio_string_287 = 0x7f100159;
        public static final int quaberio_string_288 = 0x7f10015a;
        public static final int quaberio_string_289 = 0x7f10015b;
        public static final int quaberio_string_290 = 0x7f10015c;
        public static final int quaberio_string_291 = 0x7f10015d;
        public static final int quaberio_string_292 = 0x7f10015e;
        public static final int quaberio_string_293 = 0x7f10015f;
        public static final int quaberio_string_294 = 0x7f100160;
        public static final int quaberio_string_295 = 0x7f100161;
        public static final int quaberio_string_296 = 0x7f100162;
        public static final int quaberio_string_297 = 0x7f100163;
        public static final int quaberio_string_298 = 0x7f100164;
        public static final int quaberio_string_299 = 0x7f100165;
        public static final int quaberio_string_300 = 0x7f100166;
        public static final int quaberio_string_301 = 0x7f100167;
        public static final int quaberio_string_302 = 0x7f100168;
        public static final int quaberio_string_303 = 0x7f100169;
        public static final int quaberio_string_304 = 0x7f10016a;
        public static final int quaberio_string_305 = 0x7f10016b;
        public static final int quaberio_string_306 = 0x7f10016c;
        public static final int quaberio_string_307 = 0x7f10016d;
        public static final int quaberio_string_308 = 0x7f10016e;
        public static final int quaberio_string_309 = 0x7f10016f;
        public static final int quaberio_string_310 = 0x7f100170;
        public static final int quaberio_string_311 = 0x7f100171;
        public static final int quaberio_string_312 = 0x7f100172;
        public static final int quaberio_string_313 = 0x7f100173;
        public static final int quaberio_string_314 = 0x7f100174;
        public static final int quaberio_string_315 = 0x7f100175;
        public static final int quaberio_string_316 = 0x7f100176;
        public static final int quaberio_string_317 = 0x7f100177;
        public static final int quaberio_string_318 = 0x7f100178;
        public static final int quaberio_string_319 = 0x7f100179;
        public static final int quaberio_string_320 = 0x7f10017a;
        public static final int quaberio_string_321 = 0x7f10017b;
        public static final int quaberio_string_322 = 0x7f10017c;
        public static final int quaberio_string_323 = 0x7f10017d;
        public static final int quaberio_string_324 = 0x7f10017e;
        public static final int quaberio_string_325 = 0x7f10017f;
        public static final int quaberio_string_326 = 0x7f100180;
        public static final int quaberio_string_327 = 0x7f100181;
        public static final int quaberio_string_328 = 0x7f100182;
        public static final int quaberio_string_329 = 0x7f100183;
        public static final int quaberio_string_330 = 0x7f100184;
        public static final int quaberio_string_331 = 0x7f100185;
        public static final int quaberio_string_332 = 0x7f100186;
        public static final int quaberio_string_333 = 0x7f100187;
        public static final int quaberio_string_334 = 0x7f100188;
        public static final int quaberio_string_335 = 0x7f100189;
        public static final int quaberio_string_336 = 0x7f10018a;
        public static final int quaberio_string_337 = 0x7f10018b;
        public static final int quaberio_string_338 = 0x7f10018c;
        public static final int quaberio_string_339 = 0x7f10018d;
        public static final int quaberio_string_340 = 0x7f10018e;
        public static final int quaberio_string_341 = 0x7f10018f;
        public static final int quaberio_string_342 = 0x7f100190;
        public static final int quaberio_string_343 = 0x7f100191;
        public static final int quaberio_string_344 = 0x7f100192;
        public static final int quaberio_string_345 = 0x7f100193;
        public static final int quaberio_string_346 = 0x7f100194;
        public static final int quaberio_string_347 = 0x7f100195;
        public static final int quaberio_string_348 = 0x7f100196;
        public static final int quaberio_string_349 = 0x7f100197;
        public static final int quaberio_string_350 = 0x7f100198;
        public static final int quaberio_string_351 = 0x7f100199;
        public static final int quaberio_string_352 = 0x7f10019a;
        public static final int quaberio_string_353 = 0x7f10019b;
        public static final int quaberio_string_354 = 0x7f10019c;
        public static final int quaberio_string_355 = 0x7f10019d;
        public static final int quaberio_string_356 = 0x7f10019e;
        public static final int quaberio_string_357 = 0x7f10019f;
        public static final int quaberio_string_358 = 0x7f1001a0;
        public static final int quaberio_string_359 = 0x7f1001a1;
        public static final int quaberio_string_360 = 0x7f1001a2;
        public static final int quaberio_string_361 = 0x7f1001a3;
        public static final int quaberio_string_362 = 0x7f1001a4;
        public static final int quaberio_string_363 = 0x7f1001a5;
        public static final int quaberio_string_364 = 0x7f1001a6;
        public static final int quaberio_string_365 = 0x7f1001a7;
        public static final int quaberio_string_366 = 0x7f1001a8;
        public static final int quaberio_string_367 = 0x7f1001a9;
        public static final int quaberio_string_368 = 0x7f1001aa;
        public static final int quaberio_string_369 = 0x7f1001ab;
        public static final int quaberio_string_370 = 0x7f1001ac;
        public static final int quaberio_string_371 = 0x7f1001ad;
        public static final int quaberio_string_372 = 0x7f1001ae;
        public static final int quaberio_string_373 = 0x7f1001af;
        public static final int quaberio_string_374 = 0x7f1001b0;
        public static final int quaberio_string_375 = 0x7f1001b1;
        public static final int quaberio_string_376 = 0x7f1001b2;
        public static final int quaberio_string_377 = 0x7f1001b3;
        public static final int quaberio_string_378 = 0x7f1001b4;
        public static final int quaberio_string_379 = 0x7f1001b5;
        public static final int quaberio_string_380 = 0x7f1001b6;
        public static final int quaberio_string_381 = 0x7f1001b7;
        public static final int quaberio_string_382 = 0x7f1001b8;
        public static final int quaberio_string_383 = 0x7f1001b9;
        public static final int quaberio_string_384 = 0x7f1001ba;
        public static final int quaberio_string_385 = 0x7f1001bb;
        public static final int quaberio_string_386 = 0x7f1001bc;
        public static final int quaberio_string_387 = 0x7f1001bd;
        public static final int quaberio_string_388 = 0x7f1001be;
        public static final int quaberio_string_389 = 0x7f1001bf;
        public static final int quaberio_string_390 = 0x7f1001c0;
        public static final int quaberio_string_391 = 0x7f1001c1;
        public static final int quaberio_string_392 = 0x7f1001c2;
        public static final int quaberio_string_393 = 0x7f1001c3;
        public static final int quaberio_string_394 = 0x7f1001c4;
        public static final int quaberio_string_395 = 0x7f1001c5;
        public static final int quaberio_string_396 = 0x7f1001c6;
        public static final int quaberio_string_397 = 0x7f1001c7;
        public static final int quaberio_string_398 = 0x7f1001c8;
        public static final int quaberio_string_399 = 0x7f1001c9;
        public static final int quaberio_string_400 = 0x7f1001ca;
        public static final int quaberio_string_401 = 0x7f1001cb;
        public static final int quaberio_string_402 = 0x7f1001cc;
        public static final int quaberio_string_92 = 0x7f1001cd;
        public static final int quaberio_string_93 = 0x7f1001ce;
        public static final int quaberio_string_94 = 0x7f1001cf;
        public static final int quaberio_string_95 = 0x7f1001d0;
        public static final int quaberio_string_96 = 0x7f1001d1;
        public static final int quaberio_string_97 = 0x7f1001d2;
        public static final int quaberio_string_98 = 0x7f1001d3;
        public static final int quaberio_string_99 = 0x7f1001d4;
        public static final int live = 0x7f1001df;
        public static final int photo = 0x7f100249;
        public static final int pic = 0x7f10024a;
        public static final int send = 0x7f10024f;
        public static final int sended = 0x7f100250;
        public static final int sending = 0x7f100251;
        public static final int setting = 0x7f100252;
        public static final int typing = 0x7f10025b;
        public static final int unread = 0x7f10025c;
        public static final int video = 0x7f10025d;
    }

    public static final class style {
        private style() {}

        public static final int AnimDownToTop = 0x7f110002;
        public static final int AnimRightToLeft = 0x7f110003;
        public static final int Theme_TestIm = 0x7f11027b;
        public static final int quaberio_style_403 = 0x7f11047c;
        public static final int quaberio_style_404 = 0x7f11047d;
        public static final int quaberio_style_405 = 0x7f11047e;
        public static final int quaberio_style_406 = 0x7f11047f;
        public static final int quaberio_style_407 = 0x7f110480;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] JCameraView = {
            0x7f0301a2, 0x7f03023a, 0x7f03023b, 0x7f03023d,
            0x7f03023e, 0x7f03023f
        };
        public static final int JCameraView_duration_max = 0;
        public static final int JCameraView_iconLeft = 1;
        public static final int JCameraView_iconMargin = 2;
        public static final int JCameraView_iconRight = 3;
        public static final int JCameraView_iconSize = 4;
        public static final int JCameraView_iconSrc = 5;
        public static final int[] NewLotteryView = {
            0x7f030255
        };
        public static final int NewLotteryView_isSuper = 0;
        public static final int[] RoundRelativeLayout = {
            0x7f030084, 0x7f030086, 0x7f030395, 0x7f0303b7,
            0x7f0303b8, 0x7f0303b9, 0x7f0303ba, 0x7f0303fc,
            0x7f0303fd, 0x7f03049d, 0x7f03049e
        };
        public static final int RoundRelativeLayout_bottomLeftRadius = 0;
        public static final int RoundRelativeLayout_bottomRightRadius = 1;
        public static final int RoundRelativeLayout_radius = 2;
        public static final int RoundRelativeLayout_shadowColor = 3;
        public static final int RoundRelativeLayout_shadowRadius = 4;
        public static final int RoundRelativeLayout_shadow_x = 5;
        public static final int RoundRelativeLayout_shadow_y = 6;
        public static final int RoundRelativeLayout_strokeColor = 7;
        public static final int RoundRelativeLayout_strokeWidth = 8;
        public static final int RoundRelativeLayout_topLeftRadius = 9;
        public static final int RoundRelativeLayout_topRightRadius = 10;
        public static final int[] SpannedGridLayoutManager = {
            16842948, 0x7f030039, 0x7f0303df
        };
        public static final int SpannedGridLayoutManager_android_orientation = 0;
        public static final int SpannedGridLayoutManager_aspectRatio = 1;
        public static final int SpannedGridLayoutManager_spanCount = 2;
        public static final int[] StrokeTextView = {
            0x7f030000, 0x7f0303fb
        };
        public static final int StrokeTextView_StrokeWidth = 0;
        public static final int StrokeTextView_stroke = 1;
        public static final int[] SynthesizedImageView = {
            0x7f030411, 0x7f030412, 0x7f030413, 0x7f030414
        };
        public static final int SynthesizedImageView_synthesized_default_image = 0;
        public static final int SynthesizedImageView_synthesized_image_bg = 1;
        public static final int SynthesizedImageView_synthesized_image_gap = 2;
        public static final int SynthesizedImageView_synthesized_image_size = 3;
        public static final int[] max_width_style = {
            0x7f030318
        };
        public static final int max_width_style_maxWidth = 0;
    }
}
