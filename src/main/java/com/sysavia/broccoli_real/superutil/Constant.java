/*
 * Holds the SDK's shared constants, all resolved once when the class is first loaded: server
 * endpoint URLs built by appending paths to a host read from the manifest, validation regexes,
 * paging values, error-code strings, JSON reply templates, action names prefixed with this class's
 * name, and the storage permissions needed on the running Android version. Static fields
 * initialize in textual order, so any field that a later field reads, such as TAG and HOST, has to
 * stay declared above it.
 */
package com.sysavia.broccoli_real.superutil;

import android.Manifest;
import android.os.Build;

import com.sysavia.broccoli_real.common.bean.ActionNames;

import java.util.HashMap;
import java.util.Map;

public class Constant {
    /**
     * The fully qualified class name, used as the prefix for every action name built with
     * ActionNames.concat below; it comes from a method call and is not a compile-time constant, so
     * those fields would read it before it is set if it were moved below them.
     */
    private static final String TAG = Constant.class.getName();

    public static final String  version_code = "2.7";

    /**
     * Looked up once through SuperUtil.getManifest when the class loads, the same way HOST is.
     */
    public static final String  CHANNEL_ID = SuperUtil.getManifest("Super_Channe_ID");

    public static boolean isCheckLogin = true;

    public static String ACTION_DEBUG = "com.qipa.debug.ACTION";
    public static String tagError = "sperroring";
    public static String tagWarn = "spwarning";

    /**
     * Base that every endpoint below is concatenated onto; the paths have no leading slash, so any
     * separator has to come from this value. It must stay above the endpoints, or they would be
     * built while it is still null and begin with the text null.
     */
    private static final String HOST = SuperUtil.getManifest("Super_Api_Host");

    public static final String GAME_MESSAGE = HOST + "game/index";
    public static final String GET_MESSAGE = HOST + "game/news";
    public static final String GET_GAME_GIFT = HOST + "game/gift?game_id=";
    public static final String GET_GIFT = HOST + "game/getgift";
    public static final String GET_GAME_CARD = HOST + "gift/getcardno";
    public static final String GET_MY_GIFT = HOST + "gift/my";
    public static final String RECORD_MESSAGE = HOST + "member/record";
    /**
     * USER_MESSAGE, LOGIN_TOkEN and TRUMPET_MEMBER all resolve to the same member/index URL.
     */
    public static final String USER_MESSAGE = HOST + "member/index";
    public static final String REG = HOST + "reg/index";
    public static final String REG_FAST = HOST + "reg/fast";
    public static final String REG_SEND_CODE = HOST + "reg/sendbymess";
    public static final String REG_PHONE = HOST + "reg/accountbymess";
    public static final String LOGIN = HOST + "login/index";
    public static final String LOGIN_FAST = HOST + "login/fastloginbymess";
    public static final String LOGIN_SEND_CODE = HOST + "login/fastbymess";
    public static final String FORGEST_SEND_CODE = HOST + "login/forgetbymess";
    public static final String BIND_PHONE_SEND_CODE = HOST + "member/bindbymess";
    public static final String UNBIND_SEND_CODE = HOST + "member/unbindbymess";
    public static final String CHANGE_SEND_CODE = HOST + "member/bindnewbymess";
    public static final String FORGEST_PASSWORD = HOST + "member/modifybypwd";
    public static final String LOGIN_TOkEN = HOST + "member/index";
    public static final String BIND_PHONE = HOST + "member/updatebymobile";
    public static final String USER_IS_ONLINE = "dev-api/gameApi/getPlayerOnline";
    public static final String CHANGE_BIND_PHONE = HOST + "member/unbindbymobile";
    public static final String UPDATA_USRINFO = HOST + "member/updateinfo";
    public static final String DEFIND_CARD_ID = HOST + "member/realnameauth";
    public static final String FORGEST_PHONE = HOST + "login/modifybypwd";
    public static final String PAY = HOST + "pay/c";
    public static final String GET_GIFT_TO_ACCOUNT = HOST + "bubble/bubbleConvertProp";
    public static final String BOOT = HOST + "boot/a";
    public static final String TRUMPET_MEMBER = HOST + "member/index";
    public static final String TRUMPET_CREAT = HOST + "member/createtrumpet";
    public static final String PAY_RESULT = HOST + "pay/status";
    public static final String ROLE = HOST + "role/index";
    public static final String PAY_INDEX = HOST + "pay/index";
    public static final String LOGIN_JIGUANG = HOST + "verify/index";
    public static final String GET_QQ = HOST + "boot/chat";
    /**
     * keys
     */
    public static final String SIGN = "SIGN_KEY_PLACEHOLDER";
    public static final String BOOT_KEY = "BOOT_KEY_PLACEHOLDER";

    /**
     * 正则
     */
    public static final String REGEX_USERNAME = "^[a-zA-Z0-9_-]{6,18}$";

    /**
     * Accepts exactly 11 digits starting with 1: the leading 1 and two more digits in the group,
     * then eight digits; e.g. 13812345678 matches, while 23812345678 (wrong first digit) and
     * 1381234567 (ten digits) do not.
     */
    public static final String REGEX_MOBILE = "^((1[0-9][0-9]))\\d{8}$";

    /**
     * Six to twenty ASCII letters or digits and nothing else, so abc12 (five characters) and
     * abc_123 (underscore) both fail.
     */
    public static final String REGEX_PWD = "^[a-zA-Z0-9]{6,20}$";

    /**
     * 请求设定的分页
     */
    public static final String PAGE_SIZE = "20";
    public static final String PAGE_NUM = "1";

    /**
     * Short code strings for failures, separate from the JSON templates further down, which carry
     * codes in the 1000 range.
     */
    public static final String NETWORK_ERROR = "code:2000";
    public static final String ASSETS_ERROR = "code:4000";

    /**
     * Matches six digits, a year 19xx or 20xx, a month 01-12, a day 01-31, three digits and an
     * optional final digit or X/x, so 17 or 18 characters; the day is not checked against the
     * month, so a 31st of February still passes.
     */
    public static final String CARD_ID = "^(\\d{6})(19|20)(\\d{2})(1[0-2]|0[1-9])(0[1-9]|[1-2][0-9]|3[0-1])(\\d{3})(\\d|X|x)?$";

    public static final String LOGIN_ERROR = "code:2001";
    public static final String NEW_ADDED_ERROR = "code:2002";
    //上报角色错误
    public static final String REPORT_ROLE_ERROR = "code:2003";

    public static final String SUPERAPPLICATION_NULL = "code:-1 ";

    //初始化错误
    public static final String INIT_ERROR = "code:-2";

    //支付发的错误
    public static final String PAY_ERROR = "code:3000";


    // 1009  游戏不存在
    public static final String NOT_GAME = "{\"code\":1009,\"msg\":\"游戏不存在\"}";

    // 1010  没有选择区服
    public static final String NOT_SELECT_SERVICE = "{\"code\":1010,\"msg\":\"没有选择区服\"}";

    // 1007 没有登陆
    public static final String NOT_LOGIN = "{\"code\":1007,\"msg\":\"没有登陆\"}";

    //1008  网络请求失败
    public static final String NOT_WEB = "{\"code\":1008,\"msg\":\"网络请求失败\"}";

    //支付返回1000    充值成功
    public static final String PAY_SUCCESS = "{\"code\":1000,\"message\":\"充值成功\",\"orderNo\":\"order_no\"}";

    //支付返回错误1001    充值失败
    public static final String PAY_FAILURE = "{\"code\":1001 ,\"message\":\"充值失败\",\"orderNo\":\"order_no\"}";

    //支付返回错误1002    取消充值
    public static final String PAY_CANCEL = "{\"code\":1002 ,\"message\":\"取消充值\",\"orderNo\":\"order_no\"}";

    //        支付返回错误1001    金额不正确
    public static final String PAY_MONEY_ERRO = "{\"code\":1001 ,\"message\":\"请输入正确的金额\",\"orderNo\":\"order_no\"}";

    //        支付返回错误1003    没有订单信息
    public static final String PAY_NOT_INFO = "{\"code\":1003 ,\"message\":\"请创建订单号\"}";

    //    登录返回的消息
    public static final String LOGIN_LISTEN_SUCCESS_ACTION = ActionNames.concat(TAG, "_login_listen_success_action");
    /**
     * Action names differ only by their suffix after TAG, so any new action added here needs a
     * suffix not already used.
     */
    public static final String LOGIN_LISTEN_FAILURE = ActionNames.concat(TAG, "_login_listen_failure_action");
    public static final String LOGIN_ENTER_LISTEN_SUCCESS_ACTION = ActionNames.concat(TAG, "_login_enter_listen_success_action");
    public static final String LOGIN_ENTER_LISTEN_FAILURE = ActionNames.concat(TAG, "_login_enter_listen_failure_action");

    //    修改游戏信息返回的消息
    public static final String MODIFY_GAME_INFO_SUCCESS_ACTION = ActionNames.concat(TAG, "_modify_game_info_success_action");
    public static final String MODIFY_GAME_INFO_FAILURE_ACTION = ActionNames.concat(TAG, "_modify_game_info_failure_action");

    //    支付返回的消息成功
    public static final String PAY_SUCCESS_ACTION = ActionNames.concat(TAG, "_pay_success_action");
    //    支付返回的消息失败
    public static final String PAY_FAILURE_ACTION = ActionNames.concat(TAG, "_pay_failure_action");

    public static final String GAME_SERVICE_SUCCESS_ACTION = ActionNames.concat(TAG, "_game_service_success_action");
    public static final String GAME_SERVICE_FAILURE_ACTION = ActionNames.concat(TAG, "_game_service_failure_action");

    public static final String LOGOUT_FAILURE = ActionNames.concat(TAG, "_logout_failure");
    public static final String LOGOUT_SUCCESS = ActionNames.concat(TAG, "_logout_success");

    public static final String LOGOUT_GAME_FAILURE = ActionNames.concat(TAG, "_logout_game_failure");
    public static final String LOGOUT_GAME_SUCCESS = ActionNames.concat(TAG, "_logout_game_success");

    public static final String GET_USER_INFO_FAILURE = ActionNames.concat(TAG, "_get_user_info_failure");
    public static final String GET_USER_INFO_SUCCESS = ActionNames.concat(TAG, "_get_user_info_success");

    public static final String BROADCAST_MSG = ActionNames.concat(TAG, "_broadcase_msg");

    public static final String WEB_URL = ActionNames.concat(TAG, "_web_url");
    public static final String WEB_PARAMS = ActionNames.concat(TAG, "_web_params");

    public static final String PAY_INFO = ActionNames.concat(TAG, "_pay");

    /**
     * Maps each permission to its display label, which is the same Korean text meaning storage
     * permission for every entry; it is filled only by the static block below.
     */
    public static final Map<String, String> NEED_PERMISSIONS = new HashMap<>();
    public static final Map<String, String> NEWNEED_PERMISSIONS = new HashMap<>();

    static {
        // Android 13 (TIRAMISU, API 33) and later split storage reads into separate image, video
        // and audio permissions, so those three are put in; older versions get the
        // external-storage read and write pair instead, giving a map of three or two entries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NEED_PERMISSIONS.put(Manifest.permission.READ_MEDIA_IMAGES, "스토리지 권한");
            NEED_PERMISSIONS.put(Manifest.permission.READ_MEDIA_VIDEO, "스토리지 권한");
            NEED_PERMISSIONS.put(Manifest.permission.READ_MEDIA_AUDIO, "스토리지 권한");
        } else {
            NEED_PERMISSIONS.put(Manifest.permission.READ_EXTERNAL_STORAGE, "스토리지 권한");
            NEED_PERMISSIONS.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "스토리지 권한");
        }

    }
}
