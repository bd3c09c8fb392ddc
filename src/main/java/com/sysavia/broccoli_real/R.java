package com.sysavia.broccoli_real;

public final class R {

    private R() {}

    public static final class anim {

        public static final int f_broccoli_anim_26 = 2130771996;

        public static final int f_broccoli_anim_27 = 2130771997;

        public static final int f_broccoli_anim_28 = 2130771998;

        public static final int f_broccoli_anim_29 = 2130771999;

        public static final int f_broccoli_anim_30 = 2130772000;

        public static final int f_broccoli_anim_31 = 2130772001;

        public static final int f_broccoli_anim_32 = 2130772002;

        public static final int f_broccoli_anim_33 = 2130772003;

        public static final int f_broccoli_anim_34 = 2130772004;

        public static final int f_broccoli_anim_35 = 2130772005;

        public static final int f_broccoli_anim_36 = 2130772006;

        public static final int f_broccoli_anim_37 = 2130772007;

        public static final int f_broccoli_anim_38 = 2130772008;

        private anim() {}
    }

    public static final class attr {

        public static final int bb_arrowDirection = 2130903142;

        public static final int bb_arrowHeight = 2130903143;

        public static final int bb_arrowOffset = 2130903144;

        public static final int bb_arrowTo = 2130903145;

        public static final int bb_arrowWidth = 2130903146;

        public static final int bb_borderColor = 2130903147;

        public static final int bb_borderWidth = 2130903148;

        public static final int bb_cornerBottomLeftRadius = 2130903149;

        public static final int bb_cornerBottomRightRadius = 2130903150;

        public static final int bb_cornerRadius = 2130903151;

        public static final int bb_cornerTopLeftRadius = 2130903152;

        public static final int bb_cornerTopRightRadius = 2130903153;

        public static final int bb_fillColor = 2130903154;

        public static final int bb_fillPadding = 2130903155;

        public static final int bottomLeftRadius = 2130903172;

        public static final int bottomRightRadius = 2130903174;

        public static final int cornerRadius = 2130903387;

        public static final int countdownTime = 2130903393;

        public static final int fixdBug = 2130903524;

        public static final int fletBackground = 2130903525;

        public static final int fletPadding = 2130903526;

        public static final int fletPaddingBottom = 2130903527;

        public static final int fletPaddingLeft = 2130903528;

        public static final int fletPaddingRight = 2130903529;

        public static final int fletPaddingTop = 2130903530;

        public static final int fletTextAppearance = 2130903531;

        public static final int isAllRounded = 2130903632;

        public static final int leftBottomCorner = 2130903744;

        public static final int leftTopCorner = 2130903745;

        public static final int outBackground = 2130903905;

        public static final int paddingColor = 2130903910;

        public static final int progressTextColor = 2130903950;

        public static final int progressTextSize = 2130903951;

        public static final int radius = 2130903957;

        public static final int rightBottomCorner = 2130903969;

        public static final int rightTopCorner = 2130903970;

        public static final int ringColor = 2130903971;

        public static final int ringWidth = 2130903972;

        public static final int secondTextSize = 2130903985;

        public static final int topLeftRadius = 2130904221;

        public static final int topRightRadius = 2130904222;

        private attr() {}
    }

    public static final class color {

        public static final int broccoli__color_0 = 2131034152;

        public static final int broccoli__color_1 = 2131034153;

        public static final int broccoli__color_10 = 2131034154;

        public static final int broccoli__color_11 = 2131034155;

        public static final int broccoli__color_12 = 2131034156;

        public static final int broccoli__color_13 = 2131034157;

        public static final int broccoli__color_14 = 2131034158;

        public static final int broccoli__color_15 = 2131034159;

        public static final int broccoli__color_16 = 2131034160;

        public static final int broccoli__color_17 = 2131034161;

        public static final int broccoli__color_18 = 2131034162;

        public static final int broccoli__color_19 = 2131034163;

        public static final int broccoli__color_2 = 2131034164;

        public static final int broccoli__color_20 = 2131034165;

        public static final int broccoli__color_21 = 2131034166;

        public static final int broccoli__color_22 = 2131034167;

        public static final int broccoli__color_23 = 2131034168;

        public static final int broccoli__color_24 = 2131034169;

        public static final int broccoli__color_25 = 2131034170;

        public static final int broccoli__color_26 = 2131034171;

        public static final int broccoli__color_27 = 2131034172;

        public static final int broccoli__color_28 = 2131034173;

        public static final int broccoli__color_29 = 2131034174;

        public static final int broccoli__color_3 = 2131034175;

        public static final int broccoli__color_30 = 2131034176;

        public static final int broccoli__color_31 = 2131034177;

        public static final int broccoli__color_32 = 2131034178;

        public static final int broccoli__color_33 = 2131034179;

        public static final int broccoli__color_34 = 2131034180;

        public static final int broccoli__color_35 = 2131034181;

        public static final int broccoli__color_36 = 2131034182;

        public static final int broccoli__color_37 = 2131034183;

        public static final int broccoli__color_38 = 2131034184;

        public static final int broccoli__color_39 = 2131034185;

        public static final int broccoli__color_4 = 2131034186;

        public static final int broccoli__color_40 = 2131034187;

        public static final int broccoli__color_41 = 2131034188;

        public static final int broccoli__color_42 = 2131034189;

        public static final int broccoli__color_43 = 2131034190;

        public static final int broccoli__color_44 = 2131034191;

        public static final int broccoli__color_5 = 2131034192;

        public static final int broccoli__color_6 = 2131034193;

        public static final int broccoli__color_7 = 2131034194;

        public static final int broccoli__color_8 = 2131034195;

        public static final int broccoli__color_9 = 2131034196;

        public static final int f_broccoli_color_39 = 2131034277;

        public static final int f_broccoli_color_40 = 2131034278;

        public static final int f_broccoli_color_41 = 2131034279;

        public static final int f_broccoli_layout_257_78 = 2131034280;

        private color() {}
    }

    public static final class dimen {

        public static final int broccoli__color_13 = 2131099730;

        public static final int broccoli__dimen_45 = 2131099731;

        public static final int broccoli__dimen_46 = 2131099732;

        public static final int broccoli__dimen_47 = 2131099733;

        public static final int broccoli__dimen_48 = 2131099734;

        public static final int broccoli__dimen_49 = 2131099735;

        public static final int broccoli__dimen_50 = 2131099736;

        public static final int broccoli__dimen_51 = 2131099737;

        public static final int broccoli__dimen_52 = 2131099738;

        public static final int broccoli__dimen_53 = 2131099739;

        public static final int broccoli__dimen_54 = 2131099740;

        public static final int broccoli__dimen_55 = 2131099741;

        public static final int broccoli__dimen_56 = 2131099742;

        public static final int broccoli__dimen_57 = 2131099743;

        public static final int broccoli__dimen_58 = 2131099744;

        public static final int broccoli__dimen_59 = 2131099745;

        private dimen() {}
    }

    public static final class drawable {

        public static final int f_broccoli_drawable_0 = 2131165356;

        public static final int f_broccoli_drawable_1 = 2131165357;

        public static final int f_broccoli_drawable_10 = 2131165358;

        public static final int f_broccoli_drawable_100 = 2131165359;

        public static final int f_broccoli_drawable_101 = 2131165360;

        public static final int f_broccoli_drawable_102 = 2131165361;

        public static final int f_broccoli_drawable_103 = 2131165362;

        public static final int f_broccoli_drawable_104 = 2131165363;

        public static final int f_broccoli_drawable_105 = 2131165364;

        public static final int f_broccoli_drawable_106 = 2131165365;

        public static final int f_broccoli_drawable_107 = 2131165366;

        public static final int f_broccoli_drawable_108 = 2131165367;

        public static final int f_broccoli_drawable_109 = 2131165368;

        public static final int f_broccoli_drawable_11 = 2131165369;

        public static final int f_broccoli_drawable_110 = 2131165370;

        public static final int f_broccoli_drawable_111 = 2131165371;

        public static final int f_broccoli_drawable_112 = 2131165372;

        public static final int f_broccoli_drawable_113 = 2131165373;

        public static final int f_broccoli_drawable_114 = 2131165374;

        public static final int f_broccoli_drawable_115 = 2131165375;

        public static final int f_broccoli_drawable_116 = 2131165376;

        public static final int f_broccoli_drawable_117 = 2131165377;

        public static final int f_broccoli_drawable_118 = 2131165378;

        public static final int f_broccoli_drawable_119 = 2131165379;

        public static final int f_broccoli_drawable_12 = 2131165380;

        public static final int f_broccoli_drawable_120 = 2131165381;

        public static final int f_broccoli_drawable_121 = 2131165382;

        public static final int f_broccoli_drawable_122 = 2131165383;

        public static final int f_broccoli_drawable_123 = 2131165384;

        public static final int f_broccoli_drawable_124 = 2131165385;

        public static final int f_broccoli_drawable_125 = 2131165386;

        public static final int f_broccoli_drawable_126 = 2131165387;

        public static final int f_broccoli_drawable_127 = 2131165388;

        public static final int f_broccoli_drawable_128 = 2131165389;

        public static final int f_broccoli_drawable_129 = 2131165390;

        public static final int f_broccoli_drawable_13 = 2131165391;

        public static final int f_broccoli_drawable_130 = 2131165392;

        public static final int f_broccoli_drawable_131 = 2131165393;

        public static final int f_broccoli_drawable_132 = 2131165394;

        public static final int f_broccoli_drawable_133 = 2131165395;

        public static final int f_broccoli_drawable_134 = 2131165396;

        public static final int f_broccoli_drawable_135 = 2131165397;

        public static final int f_broccoli_drawable_136 = 2131165398;

        public static final int f_broccoli_drawable_137 = 2131165399;

        public static final int f_broccoli_drawable_138 = 2131165400;

        public static final int f_broccoli_drawable_139 = 2131165401;

        public static final int f_broccoli_drawable_14 = 2131165402;

        public static final int f_broccoli_drawable_140 = 2131165403;

        public static final int f_broccoli_drawable_141 = 2131165404;

        public static final int f_broccoli_drawable_142 = 2131165405;

        public static final int f_broccoli_drawable_143 = 2131165406;

        public static final int f_broccoli_drawable_144 = 2131165407;

        public static final int f_broccoli_drawable_145 = 2131165408;

        public static final int f_broccoli_drawable_146 = 2131165409;

        public static final int f_broccoli_drawable_147 = 2131165410;

        public static final int f_broccoli_drawable_148 = 2131165411;

        public static final int f_broccoli_drawable_149 = 2131165412;

        public static final int f_broccoli_drawable_15 = 2131165413;

        public static final int f_broccoli_drawable_150 = 2131165414;

        public static final int f_broccoli_drawable_151 = 2131165415;

        public static final int f_broccoli_drawable_152 = 2131165416;

        public static final int f_broccoli_drawable_153 = 2131165417;

        public static final int f_broccoli_drawable_154 = 2131165418;

        public static final int f_broccoli_drawable_155 = 2131165419;

        public static final int f_broccoli_drawable_156 = 2131165420;

        public static final int f_broccoli_drawable_157 = 2131165421;

        public static final int f_broccoli_drawable_158 = 2131165422;

        public static final int f_broccoli_drawable_159 = 2131165423;

        public static final int f_broccoli_drawable_16 = 2131165424;

        public static final int f_broccoli_drawable_160 = 2131165425;

        public static final int f_broccoli_drawable_161 = 2131165426;

        public static final int f_broccoli_drawable_162 = 2131165427;

        public static final int f_broccoli_drawable_163 = 2131165428;

        public static final int f_broccoli_drawable_164 = 2131165429;

        public static final int f_broccoli_drawable_165 = 2131165430;

        public static final int f_broccoli_drawable_166 = 2131165431;

        public static final int f_broccoli_drawable_167 = 2131165432;

        public static final int f_broccoli_drawable_168 = 2131165433;

        public static final int f_broccoli_drawable_169 = 2131165434;

        public static final int f_broccoli_drawable_17 = 2131165435;

        public static final int f_broccoli_drawable_170 = 2131165436;

        public static final int f_broccoli_drawable_171 = 2131165437;

        public static final int f_broccoli_drawable_172 = 2131165438;

        public static final int f_broccoli_drawable_173 = 2131165439;

        public static final int f_broccoli_drawable_174 = 2131165440;

        public static final int f_broccoli_drawable_175 = 2131165441;

        public static final int f_broccoli_drawable_176 = 2131165442;

        public static final int f_broccoli_drawable_177 = 2131165443;

        public static final int f_broccoli_drawable_178 = 2131165444;

        public static final int f_broccoli_drawable_179 = 2131165445;

        public static final int f_broccoli_drawable_18 = 2131165446;

        public static final int f_broccoli_drawable_180 = 2131165447;

        public static final int f_broccoli_drawable_181 = 2131165448;

        public static final int f_broccoli_drawable_182 = 2131165449;

        public static final int f_broccoli_drawable_183 = 2131165450;

        public static final int f_broccoli_drawable_184 = 2131165451;

        public static final int f_broccoli_drawable_185 = 2131165452;

        public static final int f_broccoli_drawable_186 = 2131165453;

        public static final int f_broccoli_drawable_187 = 2131165454;

        public static final int f_broccoli_drawable_188 = 2131165455;

        public static final int f_broccoli_drawable_189 = 2131165456;

        public static final int f_broccoli_drawable_19 = 2131165457;

        public static final int f_broccoli_drawable_190 = 2131165458;

        public static final int f_broccoli_drawable_191 = 2131165459;

        public static final int f_broccoli_drawable_192 = 2131165460;

        public static final int f_broccoli_drawable_193 = 2131165461;

        public static final int f_broccoli_drawable_194 = 2131165462;

        public static final int f_broccoli_drawable_195 = 2131165463;

        public static final int f_broccoli_drawable_196 = 2131165464;

        public static final int f_broccoli_drawable_197 = 2131165465;

        public static final int f_broccoli_drawable_198 = 2131165466;

        public static final int f_broccoli_drawable_199 = 2131165467;

        public static final int f_broccoli_drawable_2 = 2131165468;

        public static final int f_broccoli_drawable_20 = 2131165469;

        public static final int f_broccoli_drawable_200 = 2131165470;

        public static final int f_broccoli_drawable_201 = 2131165471;

        public static final int f_broccoli_drawable_202 = 2131165472;

        public static final int f_broccoli_drawable_203 = 2131165473;

        public static final int f_broccoli_drawable_204 = 2131165474;

        public static final int f_broccoli_drawable_205 = 2131165475;

        public static final int f_broccoli_drawable_206 = 2131165476;

        public static final int f_broccoli_drawable_207 = 2131165477;

        public static final int f_broccoli_drawable_208 = 2131165478;

        public static final int f_broccoli_drawable_209 = 2131165479;

        public static final int f_broccoli_drawable_21 = 2131165480;

        public static final int f_broccoli_drawable_210 = 2131165481;

        public static final int f_broccoli_drawable_211 = 2131165482;

        public static final int f_broccoli_drawable_212 = 2131165483;

        public static final int f_broccoli_drawable_213 = 2131165484;

        public static final int f_broccoli_drawable_214 = 2131165485;

        public static final int f_broccoli_drawable_215 = 2131165486;

        public static final int f_broccoli_drawable_216 = 2131165487;

        public static final int f_broccoli_drawable_217 = 2131165488;

        public static final int f_broccoli_drawable_218 = 2131165489;

        public static final int f_broccoli_drawable_219 = 2131165490;

        public static final int f_broccoli_drawable_220 = 2131165491;

        public static final int f_broccoli_drawable_221 = 2131165492;

        public static final int f_broccoli_drawable_222 = 2131165493;

        public static final int f_broccoli_drawable_223 = 2131165494;

        public static final int f_broccoli_drawable_224 = 2131165495;

        public static final int f_broccoli_drawable_225 = 2131165496;

        public static final int f_broccoli_drawable_226 = 2131165497;

        public static final int f_broccoli_drawable_227 = 2131165498;

        public static final int f_broccoli_drawable_228 = 2131165499;

        public static final int f_broccoli_drawable_229 = 2131165500;

        public static final int f_broccoli_drawable_230 = 2131165501;

        public static final int f_broccoli_drawable_231 = 2131165502;

        public static final int f_broccoli_drawable_232 = 2131165503;

        public static final int f_broccoli_drawable_233 = 2131165504;

        public static final int f_broccoli_drawable_234 = 2131165505;

        public static final int f_broccoli_drawable_235 = 2131165506;

        public static final int f_broccoli_drawable_236 = 2131165507;

        public static final int f_broccoli_drawable_237 = 2131165508;

        public static final int f_broccoli_drawable_238 = 2131165509;

        public static final int f_broccoli_drawable_239 = 2131165510;

        public static final int f_broccoli_drawable_240 = 2131165511;

        public static final int f_broccoli_drawable_241 = 2131165512;

        public static final int f_broccoli_drawable_242 = 2131165513;

        public static final int f_broccoli_drawable_243 = 2131165514;

        public static final int f_broccoli_drawable_244 = 2131165515;

        public static final int f_broccoli_drawable_245 = 2131165516;

        public static final int f_broccoli_drawable_3 = 2131165517;

        public static final int f_broccoli_drawable_4 = 2131165518;

        public static final int f_broccoli_drawable_42 = 2131165519;

        public static final int f_broccoli_drawable_43 = 2131165520;

        public static final int f_broccoli_drawable_44 = 2131165521;

        public static final int f_broccoli_drawable_45 = 2131165522;

        public static final int f_broccoli_drawable_46 = 2131165523;

        public static final int f_broccoli_drawable_47 = 2131165524;

        public static final int f_broccoli_drawable_48 = 2131165525;

        public static final int f_broccoli_drawable_49 = 2131165526;

        public static final int f_broccoli_drawable_5 = 2131165527;

        public static final int f_broccoli_drawable_50 = 2131165528;

        public static final int f_broccoli_drawable_51 = 2131165529;

        public static final int f_broccoli_drawable_52 = 2131165530;

        public static final int f_broccoli_drawable_53 = 2131165531;

        public static final int f_broccoli_drawable_54 = 2131165532;

        public static final int f_broccoli_drawable_55 = 2131165533;

        public static final int f_broccoli_drawable_56 = 2131165534;

        public static final int f_broccoli_drawable_57 = 2131165535;

        public static final int f_broccoli_drawable_58 = 2131165536;

        public static final int f_broccoli_drawable_59 = 2131165537;

        public static final int f_broccoli_drawable_6 = 2131165538;

        public static final int f_broccoli_drawable_60 = 2131165539;

        public static final int f_broccoli_drawable_61 = 2131165540;

        public static final int f_broccoli_drawable_62 = 2131165541;

        public static final int f_broccoli_drawable_63 = 2131165542;

        public static final int f_broccoli_drawable_64 = 2131165543;

        public static final int f_broccoli_drawable_65 = 2131165544;

        public static final int f_broccoli_drawable_66 = 2131165545;

        public static final int f_broccoli_drawable_67 = 2131165546;

        public static final int f_broccoli_drawable_68 = 2131165547;

        public static final int f_broccoli_drawable_69 = 2131165548;

        public static final int f_broccoli_drawable_7 = 2131165549;

        public static final int f_broccoli_drawable_70 = 2131165550;

        public static final int f_broccoli_drawable_71 = 2131165551;

        public static final int f_broccoli_drawable_72 = 2131165552;

        public static final int f_broccoli_drawable_73 = 2131165553;

        public static final int f_broccoli_drawable_74 = 2131165554;

        public static final int f_broccoli_drawable_75 = 2131165555;

        public static final int f_broccoli_drawable_76 = 2131165556;

        public static final int f_broccoli_drawable_77 = 2131165557;

        public static final int f_broccoli_drawable_78 = 2131165558;

        public static final int f_broccoli_drawable_79 = 2131165559;

        public static final int f_broccoli_drawable_8 = 2131165560;

        public static final int f_broccoli_drawable_80 = 2131165561;

        public static final int f_broccoli_drawable_81 = 2131165562;

        public static final int f_broccoli_drawable_82 = 2131165563;

        public static final int f_broccoli_drawable_83 = 2131165564;

        public static final int f_broccoli_drawable_84 = 2131165565;

        public static final int f_broccoli_drawable_85 = 2131165566;

        public static final int f_broccoli_drawable_86 = 2131165567;

        public static final int f_broccoli_drawable_87 = 2131165568;

        public static final int f_broccoli_drawable_88 = 2131165569;

        public static final int f_broccoli_drawable_89 = 2131165570;

        public static final int f_broccoli_drawable_9 = 2131165571;

        public static final int f_broccoli_drawable_90 = 2131165572;

        public static final int f_broccoli_drawable_91 = 2131165573;

        public static final int f_broccoli_drawable_92 = 2131165574;

        public static final int f_broccoli_drawable_93 = 2131165575;

        public static final int f_broccoli_drawable_94 = 2131165576;

        public static final int f_broccoli_drawable_95 = 2131165577;

        public static final int f_broccoli_drawable_96 = 2131165578;

        public static final int f_broccoli_drawable_97 = 2131165579;

        public static final int f_broccoli_drawable_98 = 2131165580;

        public static final int f_broccoli_drawable_99 = 2131165581;

        private drawable() {}
    }

    public static final class id {

        public static final int Down = 2131230724;

        public static final int Left = 2131230726;

        public static final int None = 2131230729;

        public static final int Right = 2131230730;

        public static final int Up = 2131230738;

        public static final int f_broccoli_drawable_227_247 = 2131230912;

        public static final int f_broccoli_drawable_228_248 = 2131230913;

        public static final int f_broccoli_drawable_228_249 = 2131230914;

        public static final int f_broccoli_drawable_229_254 = 2131230915;

        public static final int f_broccoli_drawable_229_255 = 2131230916;

        public static final int f_broccoli_drawable_229_256 = 2131230917;

        public static final int f_broccoli_drawable_230_260 = 2131230918;

        public static final int f_broccoli_drawable_230_261 = 2131230919;

        public static final int f_broccoli_layout_22_0 = 2131230920;

        public static final int f_broccoli_layout_22_1 = 2131230921;

        public static final int f_broccoli_layout_22_10 = 2131230922;

        public static final int f_broccoli_layout_22_11 = 2131230923;

        public static final int f_broccoli_layout_22_12 = 2131230924;

        public static final int f_broccoli_layout_22_2 = 2131230925;

        public static final int f_broccoli_layout_22_3 = 2131230926;

        public static final int f_broccoli_layout_22_4 = 2131230927;

        public static final int f_broccoli_layout_22_5 = 2131230928;

        public static final int f_broccoli_layout_22_6 = 2131230929;

        public static final int f_broccoli_layout_22_7 = 2131230930;

        public static final int f_broccoli_layout_22_8 = 2131230931;

        public static final int f_broccoli_layout_22_9 = 2131230932;

        public static final int f_broccoli_layout_246_22 = 2131230933;

        public static final int f_broccoli_layout_247_23 = 2131230934;

        public static final int f_broccoli_layout_247_24 = 2131230935;

        public static final int f_broccoli_layout_247_25 = 2131230936;

        public static final int f_broccoli_layout_247_26 = 2131230937;

        public static final int f_broccoli_layout_247_27 = 2131230938;

        public static final int f_broccoli_layout_247_28 = 2131230939;

        public static final int f_broccoli_layout_247_29 = 2131230940;

        public static final int f_broccoli_layout_24_13 = 2131230941;

        public static final int f_broccoli_layout_24_14 = 2131230942;

        public static final int f_broccoli_layout_24_15 = 2131230943;

        public static final int f_broccoli_layout_24_16 = 2131230944;

        public static final int f_broccoli_layout_250_30 = 2131230945;

        public static final int f_broccoli_layout_250_31 = 2131230946;

        public static final int f_broccoli_layout_250_32 = 2131230947;

        public static final int f_broccoli_layout_250_33 = 2131230948;

        public static final int f_broccoli_layout_250_34 = 2131230949;

        public static final int f_broccoli_layout_250_35 = 2131230950;

        public static final int f_broccoli_layout_250_36 = 2131230951;

        public static final int f_broccoli_layout_250_37 = 2131230952;

        public static final int f_broccoli_layout_251_38 = 2131230953;

        public static final int f_broccoli_layout_251_39 = 2131230954;

        public static final int f_broccoli_layout_251_40 = 2131230955;

        public static final int f_broccoli_layout_251_41 = 2131230956;

        public static final int f_broccoli_layout_251_42 = 2131230957;

        public static final int f_broccoli_layout_251_43 = 2131230958;

        public static final int f_broccoli_layout_251_44 = 2131230959;

        public static final int f_broccoli_layout_251_45 = 2131230960;

        public static final int f_broccoli_layout_251_46 = 2131230961;

        public static final int f_broccoli_layout_251_47 = 2131230962;

        public static final int f_broccoli_layout_251_48 = 2131230963;

        public static final int f_broccoli_layout_251_49 = 2131230964;

        public static final int f_broccoli_layout_251_50 = 2131230965;

        public static final int f_broccoli_layout_251_51 = 2131230966;

        public static final int f_broccoli_layout_251_52 = 2131230967;

        public static final int f_broccoli_layout_252_53 = 2131230968;

        public static final int f_broccoli_layout_252_54 = 2131230969;

        public static final int f_broccoli_layout_252_55 = 2131230970;

        public static final int f_broccoli_layout_252_56 = 2131230971;

        public static final int f_broccoli_layout_252_57 = 2131230972;

        public static final int f_broccoli_layout_252_58 = 2131230973;

        public static final int f_broccoli_layout_253_59 = 2131230974;

        public static final int f_broccoli_layout_253_60 = 2131230975;

        public static final int f_broccoli_layout_254_61 = 2131230976;

        public static final int f_broccoli_layout_256_62 = 2131230977;

        public static final int f_broccoli_layout_256_63 = 2131230978;

        public static final int f_broccoli_layout_257_64 = 2131230979;

        public static final int f_broccoli_layout_257_65 = 2131230980;

        public static final int f_broccoli_layout_257_66 = 2131230981;

        public static final int f_broccoli_layout_257_67 = 2131230982;

        public static final int f_broccoli_layout_257_68 = 2131230983;

        public static final int f_broccoli_layout_257_69 = 2131230984;

        public static final int f_broccoli_layout_257_70 = 2131230985;

        public static final int f_broccoli_layout_257_71 = 2131230986;

        public static final int f_broccoli_layout_257_72 = 2131230987;

        public static final int f_broccoli_layout_257_73 = 2131230988;

        public static final int f_broccoli_layout_257_74 = 2131230989;

        public static final int f_broccoli_layout_257_75 = 2131230990;

        public static final int f_broccoli_layout_257_76 = 2131230991;

        public static final int f_broccoli_layout_257_77 = 2131230992;

        public static final int f_broccoli_layout_257_78 = 2131230993;

        public static final int f_broccoli_layout_257_79 = 2131230994;

        public static final int f_broccoli_layout_257_80 = 2131230995;

        public static final int f_broccoli_layout_257_81 = 2131230996;

        public static final int f_broccoli_layout_258_100 = 2131230997;

        public static final int f_broccoli_layout_258_101 = 2131230998;

        public static final int f_broccoli_layout_258_102 = 2131230999;

        public static final int f_broccoli_layout_258_103 = 2131231000;

        public static final int f_broccoli_layout_258_104 = 2131231001;

        public static final int f_broccoli_layout_258_105 = 2131231002;

        public static final int f_broccoli_layout_258_106 = 2131231003;

        public static final int f_broccoli_layout_258_107 = 2131231004;

        public static final int f_broccoli_layout_258_108 = 2131231005;

        public static final int f_broccoli_layout_258_109 = 2131231006;

        public static final int f_broccoli_layout_258_110 = 2131231007;

        public static final int f_broccoli_layout_258_111 = 2131231008;

        public static final int f_broccoli_layout_258_112 = 2131231009;

        public static final int f_broccoli_layout_258_113 = 2131231010;

        public static final int f_broccoli_layout_258_114 = 2131231011;

        public static final int f_broccoli_layout_258_115 = 2131231012;

        public static final int f_broccoli_layout_258_116 = 2131231013;

        public static final int f_broccoli_layout_258_117 = 2131231014;

        public static final int f_broccoli_layout_258_118 = 2131231015;

        public static final int f_broccoli_layout_258_119 = 2131231016;

        public static final int f_broccoli_layout_258_120 = 2131231017;

        public static final int f_broccoli_layout_258_121 = 2131231018;

        public static final int f_broccoli_layout_258_122 = 2131231019;

        public static final int f_broccoli_layout_258_123 = 2131231020;

        public static final int f_broccoli_layout_258_124 = 2131231021;

        public static final int f_broccoli_layout_258_125 = 2131231022;

        public static final int f_broccoli_layout_258_126 = 2131231023;

        public static final int f_broccoli_layout_258_127 = 2131231024;

        public static final int f_broccoli_layout_258_128 = 2131231025;

        public static final int f_broccoli_layout_258_129 = 2131231026;

        public static final int f_broccoli_layout_258_130 = 2131231027;

        public static final int f_broccoli_layout_258_131 = 2131231028;

        public static final int f_broccoli_layout_258_132 = 2131231029;

        public static final int f_broccoli_layout_258_133 = 2131231030;

        public static final int f_broccoli_layout_258_134 = 2131231031;

        public static final int f_broccoli_layout_258_135 = 2131231032;

        public static final int f_broccoli_layout_258_136 = 2131231033;

        public static final int f_broccoli_layout_258_137 = 2131231034;

        public static final int f_broccoli_layout_258_138 = 2131231035;

        public static final int f_broccoli_layout_258_139 = 2131231036;

        public static final int f_broccoli_layout_258_140 = 2131231037;

        public static final int f_broccoli_layout_258_141 = 2131231038;

        public static final int f_broccoli_layout_258_142 = 2131231039;

        public static final int f_broccoli_layout_258_143 = 2131231040;

        public static final int f_broccoli_layout_258_144 = 2131231041;

        public static final int f_broccoli_layout_258_145 = 2131231042;

        public static final int f_broccoli_layout_258_146 = 2131231043;

        public static final int f_broccoli_layout_258_147 = 2131231044;

        public static final int f_broccoli_layout_258_148 = 2131231045;

        public static final int f_broccoli_layout_258_149 = 2131231046;

        public static final int f_broccoli_layout_258_150 = 2131231047;

        public static final int f_broccoli_layout_258_151 = 2131231048;

        public static final int f_broccoli_layout_258_152 = 2131231049;

        public static final int f_broccoli_layout_258_153 = 2131231050;

        public static final int f_broccoli_layout_258_154 = 2131231051;

        public static final int f_broccoli_layout_258_155 = 2131231052;

        public static final int f_broccoli_layout_258_156 = 2131231053;

        public static final int f_broccoli_layout_258_157 = 2131231054;

        public static final int f_broccoli_layout_258_82 = 2131231055;

        public static final int f_broccoli_layout_258_83 = 2131231056;

        public static final int f_broccoli_layout_258_84 = 2131231057;

        public static final int f_broccoli_layout_258_85 = 2131231058;

        public static final int f_broccoli_layout_258_86 = 2131231059;

        public static final int f_broccoli_layout_258_87 = 2131231060;

        public static final int f_broccoli_layout_258_88 = 2131231061;

        public static final int f_broccoli_layout_258_89 = 2131231062;

        public static final int f_broccoli_layout_258_90 = 2131231063;

        public static final int f_broccoli_layout_258_91 = 2131231064;

        public static final int f_broccoli_layout_258_92 = 2131231065;

        public static final int f_broccoli_layout_258_93 = 2131231066;

        public static final int f_broccoli_layout_258_94 = 2131231067;

        public static final int f_broccoli_layout_258_95 = 2131231068;

        public static final int f_broccoli_layout_258_96 = 2131231069;

        public static final int f_broccoli_layout_258_97 = 2131231070;

        public static final int f_broccoli_layout_258_98 = 2131231071;

        public static final int f_broccoli_layout_258_99 = 2131231072;

        public static final int f_broccoli_layout_259_158 = 2131231073;

        public static final int f_broccoli_layout_259_159 = 2131231074;

        public static final int f_broccoli_layout_259_160 = 2131231075;

        public static final int f_broccoli_layout_259_161 = 2131231076;

        public static final int f_broccoli_layout_25_17 = 2131231077;

        public static final int f_broccoli_layout_25_18 = 2131231078;

        public static final int f_broccoli_layout_25_19 = 2131231079;

        public static final int f_broccoli_layout_25_20 = 2131231080;

        public static final int f_broccoli_layout_25_21 = 2131231081;

        public static final int f_broccoli_layout_260_162 = 2131231082;

        public static final int f_broccoli_layout_260_163 = 2131231083;

        public static final int f_broccoli_layout_261_164 = 2131231084;

        public static final int f_broccoli_layout_261_165 = 2131231085;

        public static final int f_broccoli_layout_262_166 = 2131231086;

        public static final int f_broccoli_layout_262_167 = 2131231087;

        public static final int f_broccoli_layout_263_168 = 2131231088;

        public static final int f_broccoli_layout_263_169 = 2131231089;

        public static final int f_broccoli_layout_263_170 = 2131231090;

        public static final int f_broccoli_layout_263_171 = 2131231091;

        public static final int f_broccoli_layout_264_172 = 2131231092;

        public static final int f_broccoli_layout_264_173 = 2131231093;

        public static final int f_broccoli_layout_264_174 = 2131231094;

        public static final int f_broccoli_layout_264_175 = 2131231095;

        public static final int f_broccoli_layout_266_176 = 2131231096;

        public static final int f_broccoli_layout_266_177 = 2131231097;

        public static final int f_broccoli_layout_266_178 = 2131231098;

        public static final int f_broccoli_layout_266_179 = 2131231099;

        public static final int f_broccoli_layout_266_180 = 2131231100;

        public static final int f_broccoli_layout_266_181 = 2131231101;

        public static final int f_broccoli_layout_266_182 = 2131231102;

        public static final int f_broccoli_layout_266_183 = 2131231103;

        public static final int f_broccoli_layout_266_184 = 2131231104;

        public static final int f_broccoli_layout_266_185 = 2131231105;

        public static final int f_broccoli_layout_266_186 = 2131231106;

        public static final int f_broccoli_layout_267_187 = 2131231107;

        public static final int f_broccoli_layout_267_188 = 2131231108;

        public static final int f_broccoli_layout_268_189 = 2131231109;

        public static final int f_broccoli_layout_268_190 = 2131231110;

        public static final int f_broccoli_layout_268_191 = 2131231111;

        public static final int f_broccoli_layout_270_192 = 2131231112;

        public static final int f_broccoli_layout_270_193 = 2131231113;

        public static final int f_broccoli_layout_271_194 = 2131231114;

        public static final int f_broccoli_layout_271_195 = 2131231115;

        public static final int f_broccoli_layout_271_196 = 2131231116;

        public static final int f_broccoli_layout_272_197 = 2131231117;

        public static final int f_broccoli_layout_272_198 = 2131231118;

        public static final int f_broccoli_layout_272_199 = 2131231119;

        public static final int f_broccoli_layout_273_200 = 2131231120;

        public static final int f_broccoli_layout_274_201 = 2131231121;

        public static final int f_broccoli_layout_274_202 = 2131231122;

        public static final int f_broccoli_layout_277_203 = 2131231123;

        public static final int f_broccoli_layout_277_204 = 2131231124;

        public static final int f_broccoli_layout_277_205 = 2131231125;

        public static final int f_broccoli_layout_277_206 = 2131231126;

        public static final int f_broccoli_layout_277_207 = 2131231127;

        public static final int f_broccoli_layout_277_208 = 2131231128;

        public static final int f_broccoli_layout_277_209 = 2131231129;

        public static final int f_broccoli_layout_277_210 = 2131231130;

        public static final int f_broccoli_layout_277_211 = 2131231131;

        public static final int f_broccoli_layout_277_212 = 2131231132;

        public static final int f_broccoli_layout_277_213 = 2131231133;

        public static final int f_broccoli_layout_277_214 = 2131231134;

        public static final int f_broccoli_layout_277_215 = 2131231135;

        public static final int f_broccoli_layout_277_216 = 2131231136;

        public static final int f_broccoli_layout_277_217 = 2131231137;

        public static final int f_broccoli_layout_277_218 = 2131231138;

        public static final int f_broccoli_layout_277_219 = 2131231139;

        public static final int f_broccoli_layout_277_220 = 2131231140;

        public static final int f_broccoli_layout_277_221 = 2131231141;

        public static final int f_broccoli_layout_277_222 = 2131231142;

        public static final int f_broccoli_layout_277_223 = 2131231143;

        public static final int f_broccoli_layout_277_224 = 2131231144;

        public static final int f_broccoli_layout_278_225 = 2131231145;

        public static final int f_broccoli_layout_278_226 = 2131231146;

        public static final int f_broccoli_layout_278_227 = 2131231147;

        public static final int f_broccoli_layout_278_228 = 2131231148;

        public static final int f_broccoli_layout_278_229 = 2131231149;

        public static final int f_broccoli_layout_278_230 = 2131231150;

        public static final int f_broccoli_layout_278_231 = 2131231151;

        public static final int f_broccoli_layout_278_232 = 2131231152;

        public static final int f_broccoli_layout_278_233 = 2131231153;

        public static final int f_broccoli_layout_279_234 = 2131231154;

        public static final int f_broccoli_layout_281_235 = 2131231155;

        public static final int f_broccoli_layout_281_236 = 2131231156;

        public static final int f_broccoli_layout_281_237 = 2131231157;

        public static final int f_broccoli_layout_282_238 = 2131231158;

        public static final int f_broccoli_layout_282_239 = 2131231159;

        public static final int f_broccoli_layout_282_240 = 2131231160;

        public static final int f_broccoli_layout_282_241 = 2131231161;

        public static final int f_broccoli_layout_282_242 = 2131231162;

        public static final int f_broccoli_layout_282_243 = 2131231163;

        public static final int f_broccoli_layout_282_244 = 2131231164;

        public static final int f_broccoli_layout_283_245 = 2131231165;

        public static final int f_broccoli_layout_283_246 = 2131231166;

        public static final int f_broccoli_layout_284_250 = 2131231167;

        public static final int f_broccoli_layout_285_251 = 2131231168;

        public static final int f_broccoli_layout_286_252 = 2131231169;

        public static final int f_broccoli_layout_286_253 = 2131231170;

        public static final int f_broccoli_layout_287_257 = 2131231171;

        public static final int f_broccoli_layout_288_258 = 2131231172;

        public static final int f_broccoli_layout_288_259 = 2131231173;

        public static final int f_broccoli_layout_289_262 = 2131231174;

        public static final int f_broccoli_layout_289_263 = 2131231175;

        public static final int f_broccoli_layout_290_264 = 2131231176;

        public static final int f_broccoli_layout_290_265 = 2131231177;

        public static final int f_broccoli_layout_290_266 = 2131231178;

        public static final int f_broccoli_layout_290_267 = 2131231179;

        public static final int f_broccoli_layout_292_268 = 2131231180;

        public static final int f_broccoli_layout_292_269 = 2131231181;

        public static final int f_broccoli_layout_293_270 = 2131231182;

        public static final int f_broccoli_layout_293_271 = 2131231183;

        public static final int f_broccoli_layout_293_272 = 2131231184;

        public static final int f_broccoli_layout_293_273 = 2131231185;

        public static final int f_broccoli_layout_293_274 = 2131231186;

        public static final int f_broccoli_layout_293_275 = 2131231187;

        public static final int f_broccoli_layout_293_276 = 2131231188;

        public static final int f_broccoli_layout_294_277 = 2131231189;

        public static final int f_broccoli_layout_294_278 = 2131231190;

        public static final int f_broccoli_layout_295_279 = 2131231191;

        public static final int f_broccoli_layout_296_280 = 2131231192;

        public static final int f_broccoli_layout_296_281 = 2131231193;

        public static final int f_broccoli_layout_297_282 = 2131231194;

        public static final int f_broccoli_layout_297_283 = 2131231195;

        public static final int f_broccoli_layout_298_284 = 2131231196;

        public static final int f_broccoli_layout_298_285 = 2131231197;

        public static final int f_broccoli_layout_299_286 = 2131231198;

        public static final int f_broccoli_layout_299_287 = 2131231199;

        public static final int f_broccoli_layout_299_288 = 2131231200;

        public static final int f_broccoli_layout_299_289 = 2131231201;

        public static final int f_broccoli_layout_299_290 = 2131231202;

        public static final int f_broccoli_layout_299_291 = 2131231203;

        public static final int f_broccoli_layout_299_292 = 2131231204;

        public static final int f_broccoli_layout_299_293 = 2131231205;

        public static final int f_broccoli_layout_299_294 = 2131231206;

        public static final int f_broccoli_layout_299_295 = 2131231207;

        public static final int f_broccoli_layout_299_296 = 2131231208;

        public static final int f_broccoli_layout_300_297 = 2131231209;

        public static final int f_broccoli_layout_300_298 = 2131231210;

        public static final int f_broccoli_layout_301_299 = 2131231211;

        public static final int f_broccoli_layout_301_300 = 2131231212;

        public static final int f_broccoli_layout_301_301 = 2131231213;

        public static final int f_broccoli_layout_301_302 = 2131231214;

        public static final int f_broccoli_layout_301_303 = 2131231215;

        public static final int f_broccoli_layout_301_304 = 2131231216;

        public static final int f_broccoli_layout_301_305 = 2131231217;

        public static final int f_broccoli_layout_301_306 = 2131231218;

        public static final int f_broccoli_layout_301_307 = 2131231219;

        public static final int f_broccoli_layout_302_308 = 2131231220;

        public static final int f_broccoli_layout_304_309 = 2131231221;

        public static final int f_broccoli_layout_304_310 = 2131231222;

        public static final int selected = 2131231484;

        private id() {}
    }

    public static final class layout {

        public static final int f_broccoli_drawable_227 = 2131427379;

        public static final int f_broccoli_drawable_228 = 2131427380;

        public static final int f_broccoli_drawable_229 = 2131427381;

        public static final int f_broccoli_drawable_230 = 2131427382;

        public static final int f_broccoli_layout_22 = 2131427383;

        public static final int f_broccoli_layout_23 = 2131427384;

        public static final int f_broccoli_layout_24 = 2131427385;

        public static final int f_broccoli_layout_246 = 2131427386;

        public static final int f_broccoli_layout_247 = 2131427387;

        public static final int f_broccoli_layout_248 = 2131427388;

        public static final int f_broccoli_layout_249 = 2131427389;

        public static final int f_broccoli_layout_25 = 2131427390;

        public static final int f_broccoli_layout_250 = 2131427391;

        public static final int f_broccoli_layout_251 = 2131427392;

        public static final int f_broccoli_layout_252 = 2131427393;

        public static final int f_broccoli_layout_253 = 2131427394;

        public static final int f_broccoli_layout_254 = 2131427395;

        public static final int f_broccoli_layout_255 = 2131427396;

        public static final int f_broccoli_layout_256 = 2131427397;

        public static final int f_broccoli_layout_257 = 2131427398;

        public static final int f_broccoli_layout_258 = 2131427399;

        public static final int f_broccoli_layout_259 = 2131427400;

        public static final int f_broccoli_layout_260 = 2131427401;

        public static final int f_broccoli_layout_261 = 2131427402;

        public static final int f_broccoli_layout_262 = 2131427403;

        public static final int f_broccoli_layout_263 = 2131427404;

        public static final int f_broccoli_layout_264 = 2131427405;

        public static final int f_broccoli_layout_265 = 2131427406;

        public static final int f_broccoli_layout_266 = 2131427407;

        public static final int f_broccoli_layout_267 = 2131427408;

        public static final int f_broccoli_layout_268 = 2131427409;

        public static final int f_broccoli_layout_269 = 2131427410;

        public static final int f_broccoli_layout_270 = 2131427411;

        public static final int f_broccoli_layout_271 = 2131427412;

        public static final int f_broccoli_layout_272 = 2131427413;

        public static final int f_broccoli_layout_273 = 2131427414;

        public static final int f_broccoli_layout_274 = 2131427415;

        public static final int f_broccoli_layout_275 = 2131427416;

        public static final int f_broccoli_layout_276 = 2131427417;

        public static final int f_broccoli_layout_277 = 2131427418;

        public static final int f_broccoli_layout_278 = 2131427419;

        public static final int f_broccoli_layout_279 = 2131427420;

        public static final int f_broccoli_layout_280 = 2131427421;

        public static final int f_broccoli_layout_281 = 2131427422;

        public static final int f_broccoli_layout_282 = 2131427423;

        public static final int f_broccoli_layout_283 = 2131427424;

        public static final int f_broccoli_layout_284 = 2131427425;

        public static final int f_broccoli_layout_285 = 2131427426;

        public static final int f_broccoli_layout_286 = 2131427427;

        public static final int f_broccoli_layout_287 = 2131427428;

        public static final int f_broccoli_layout_288 = 2131427429;

        public static final int f_broccoli_layout_289 = 2131427430;

        public static final int f_broccoli_layout_290 = 2131427431;

        public static final int f_broccoli_layout_291 = 2131427432;

        public static final int f_broccoli_layout_292 = 2131427433;

        public static final int f_broccoli_layout_293 = 2131427434;

        public static final int f_broccoli_layout_294 = 2131427435;

        public static final int f_broccoli_layout_295 = 2131427436;

        public static final int f_broccoli_layout_296 = 2131427437;

        public static final int f_broccoli_layout_297 = 2131427438;

        public static final int f_broccoli_layout_298 = 2131427439;

        public static final int f_broccoli_layout_299 = 2131427440;

        public static final int f_broccoli_layout_300 = 2131427441;

        public static final int f_broccoli_layout_301 = 2131427442;

        public static final int f_broccoli_layout_302 = 2131427443;

        public static final int f_broccoli_layout_303 = 2131427444;

        public static final int f_broccoli_layout_304 = 2131427445;

        private layout() {}
    }

    public static final class string {

        public static final int broccoli__string_100 = 2131755050;

        public static final int broccoli__string_101 = 2131755051;

        public static final int broccoli__string_102 = 2131755052;

        public static final int broccoli__string_103 = 2131755053;

        public static final int broccoli__string_60 = 2131755054;

        public static final int broccoli__string_61 = 2131755055;

        public static final int broccoli__string_62 = 2131755056;

        public static final int broccoli__string_63 = 2131755057;

        public static final int broccoli__string_64 = 2131755058;

        public static final int broccoli__string_65 = 2131755059;

        public static final int broccoli__string_66 = 2131755060;

        public static final int broccoli__string_67 = 2131755061;

        public static final int broccoli__string_68 = 2131755062;

        public static final int broccoli__string_69 = 2131755063;

        public static final int broccoli__string_70 = 2131755064;

        public static final int broccoli__string_71 = 2131755065;

        public static final int broccoli__string_72 = 2131755066;

        public static final int broccoli__string_73 = 2131755067;

        public static final int broccoli__string_74 = 2131755068;

        public static final int broccoli__string_75 = 2131755069;

        public static final int broccoli__string_76 = 2131755070;

        public static final int broccoli__string_77 = 2131755071;

        public static final int broccoli__string_78 = 2131755072;

        public static final int broccoli__string_79 = 2131755073;

        public static final int broccoli__string_80 = 2131755074;

        public static final int broccoli__string_81 = 2131755075;

        public static final int broccoli__string_82 = 2131755076;

        public static final int broccoli__string_83 = 2131755077;

        public static final int broccoli__string_84 = 2131755078;

        public static final int broccoli__string_85 = 2131755079;

        public static final int broccoli__string_86 = 2131755080;

        public static final int broccoli__string_87 = 2131755081;

        public static final int broccoli__string_88 = 2131755082;

        public static final int broccoli__string_89 = 2131755083;

        public static final int broccoli__string_90 = 2131755084;

        public static final int broccoli__string_91 = 2131755085;

        public static final int broccoli__string_92 = 2131755086;

        public static final int broccoli__string_93 = 2131755087;

        public static final int broccoli__string_94 = 2131755088;

        public static final int broccoli__string_95 = 2131755089;

        public static final int broccoli__string_96 = 2131755090;

        public static final int broccoli__string_97 = 2131755091;

        public static final int broccoli__string_98 = 2131755092;

        public static final int broccoli__string_99 = 2131755093;

        public static final int f_broccoli_layout_253_59 = 2131755158;

        private string() {}
    }

    public static final class style {

        public static final int AppBaseTheme = 2131820557;

        public static final int broccoli__style_104 = 2131821672;

        public static final int broccoli__style_105 = 2131821673;

        public static final int broccoli__style_106 = 2131821674;

        public static final int broccoli__style_107 = 2131821675;

        public static final int broccoli__style_108 = 2131821676;

        public static final int broccoli__style_109 = 2131821677;

        public static final int broccoli__style_110 = 2131821678;

        public static final int broccoli__style_111 = 2131821679;

        public static final int broccoli__style_112 = 2131821680;

        public static final int broccoli__style_113 = 2131821681;

        public static final int broccoli__style_114 = 2131821682;

        public static final int broccoli__style_115 = 2131821683;

        public static final int broccoli__style_116 = 2131821684;

        public static final int broccoli__style_117 = 2131821685;

        private style() {}
    }

    public static final class styleable {

        public static final int[] BubbleStyle = {
            2130903142, 2130903143, 2130903144, 2130903145,
            2130903146, 2130903147, 2130903148, 2130903149,
            2130903150, 2130903151, 2130903152, 2130903153,
            2130903154, 2130903155
        };

        public static final int BubbleStyle_bb_arrowDirection = 0;

        public static final int BubbleStyle_bb_arrowHeight = 1;

        public static final int BubbleStyle_bb_arrowOffset = 2;

        public static final int BubbleStyle_bb_arrowTo = 3;

        public static final int BubbleStyle_bb_arrowWidth = 4;

        public static final int BubbleStyle_bb_borderColor = 5;

        public static final int BubbleStyle_bb_borderWidth = 6;

        public static final int BubbleStyle_bb_cornerBottomLeftRadius = 7;

        public static final int BubbleStyle_bb_cornerBottomRightRadius = 8;

        public static final int BubbleStyle_bb_cornerRadius = 9;

        public static final int BubbleStyle_bb_cornerTopLeftRadius = 10;

        public static final int BubbleStyle_bb_cornerTopRightRadius = 11;

        public static final int BubbleStyle_bb_fillColor = 12;

        public static final int BubbleStyle_bb_fillPadding = 13;

        public static final int[] CountDownView = {
            2130903393, 2130903910, 2130903950, 2130903951,
            2130903971, 2130903972, 2130903985
        };

        public static final int CountDownView_countdownTime = 0;

        public static final int CountDownView_paddingColor = 1;

        public static final int CountDownView_progressTextColor = 2;

        public static final int CountDownView_progressTextSize = 3;

        public static final int CountDownView_ringColor = 4;

        public static final int CountDownView_ringWidth = 5;

        public static final int CountDownView_secondTextSize = 6;

        public static final int[] FixdBugViewHHH = {
            2130903524
        };

        public static final int FixdBugViewHHH_fixdBug = 0;

        public static final int[] FloatLabeledEditText = {
            2130903525, 2130903526, 2130903527, 2130903528,
            2130903529, 2130903530, 2130903531
        };

        public static final int FloatLabeledEditText_fletBackground = 0;

        public static final int FloatLabeledEditText_fletPadding = 1;

        public static final int FloatLabeledEditText_fletPaddingBottom = 2;

        public static final int FloatLabeledEditText_fletPaddingLeft = 3;

        public static final int FloatLabeledEditText_fletPaddingRight = 4;

        public static final int FloatLabeledEditText_fletPaddingTop = 5;

        public static final int FloatLabeledEditText_fletTextAppearance = 6;

        public static final int[] ProgressCornersWebView = {
            2130903387, 2130903744, 2130903745, 2130903969,
            2130903970
        };

        public static final int ProgressCornersWebView_cornerRadius = 0;

        public static final int ProgressCornersWebView_leftBottomCorner = 1;

        public static final int ProgressCornersWebView_leftTopCorner = 2;

        public static final int ProgressCornersWebView_rightBottomCorner = 3;

        public static final int ProgressCornersWebView_rightTopCorner = 4;

        public static final int[] RoundedWebView = {
            2130903172, 2130903174, 2130903632, 2130903905,
            2130903957, 2130904221, 2130904222
        };

        public static final int RoundedWebView_bottomLeftRadius = 0;

        public static final int RoundedWebView_bottomRightRadius = 1;

        public static final int RoundedWebView_isAllRounded = 2;

        public static final int RoundedWebView_outBackground = 3;

        public static final int RoundedWebView_radius = 4;

        public static final int RoundedWebView_topLeftRadius = 5;

        public static final int RoundedWebView_topRightRadius = 6;

        private styleable() {}
    }

    public static final class xml {

        public static final int appsflyer_backup_rules = 2131951616;

        private xml() {}
    }
}
