/*
 * Connects the host's channel calls to the SuperHelper SDK. It forwards the activity lifecycle
 * callbacks to superHelper, passes login and logout results back through Accessor.Singleton(), and
 * builds pay and role reports from the latest UserInfo. onCreate must run first, because it sets
 * superHelper, which the other methods use. OnUserInfoGet must be called before Mai or
 * OnBehaviourTrigger, since both dereference userInfo. SDK results arrive through listener
 * objects, and failures are only logged.
 */
package com.zalrelor.njcqkr0;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.sysavia.broccoli_real.common.bean.GameInfor;
import com.sysavia.broccoli_real.common.bean.SupersdkPay;
import com.sysavia.broccoli_real.common.listen.GameInforListen;
import com.sysavia.broccoli_real.common.listen.LoginListen;
import com.sysavia.broccoli_real.common.listen.LogoutGameListen;
import com.sysavia.broccoli_real.common.listen.LogoutListen;
import com.sysavia.broccoli_real.common.listen.PayListen;
import com.sysavia.broccoli_real.presenter.SuperHelper;
import com.quaberio.quaberio_real.base.GMHelper;
import com.quaberio.quaberio_real.base.IGmTopupListen;
import com.quaberio.quaberio_real.constant.FunctionType;
import com.pellalix.MainActivity;
import com.pellalix.channelagent.Accessor;
import com.pellalix.channelagent.LoginData;
import com.pellalix.channelagent.MaiRequest;
import com.pellalix.channelagent.UserInfo;
import com.pellalix.nativeaccess.LocalNotification.locaNotificationAdapter;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class MainAgent extends Accessor {

    /**
     * Set in onCreate from SuperHelper.geApi(); null until then.
     */
    SuperHelper superHelper;

    /**
     * Latest role data passed to OnUserInfoGet; Mai and OnBehaviourTrigger read it for every
     * report.
     */
    private UserInfo userInfo;


    /**
     * Set to false when a Logout call succeeds.
     */
    private boolean iscanenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("MainAgent","--------------onCreate-----------------");


        // GMHelper is initialized with the activity before the SDK's own creation hook, which
        // receives the same saved state.
        GMHelper.init(MainActivity.Get());
        superHelper = SuperHelper.geApi();
        superHelper.activity_creat(MainActivity.Get(), savedInstanceState);

        // This registered listener reports a logout to Accessor with "0"; the listener passed in
        // Logout does not call LogoutCallBack.
        superHelper.register_logoutListen(new LogoutListen() {
            @Override
            public void logout_success(String s) {
                Accessor.Singleton().LogoutCallBack("0");

            }

            @Override
            public void logout_defeat(String s) {

            }

            @Override
            public void defeat(String s) {

            }
        });
        Log.e("MainAgent","--------------onCreate-----------------end");
    }

    // 获取当前渠道（代理编号
    public String AgentId() {
        return "cl1";
    }

    // SDK初始化
    public void Init() {
        // No SDK setup happens here; the SDK is set up in onCreate.
        Log.e("MainAgent","--------------Init-----------------");
        Log.e("MainAgent","--------------Init End-----------------");
    }


    // 登录
    public void Login() {
        Log.e("MainAgent","--------------Login-----------------");
        superHelper.login(new LoginListen() {
            @Override
            public void login_success(String s) {
                Log.e("sdklog",s);
                try {
                    Log.e("MainAgent","--------------Login login_success-----------------");
                    // If any of the four keys is missing, its getter throws JSONException, so
                    // LoginCallBack is never reached and only the error is logged.
                    JSONObject mainJsonObj = new JSONObject(s);
                    String SuperUserId = mainJsonObj.getString("super_user_id");
                    String Token = mainJsonObj.getString("token");
                    String Birthday = mainJsonObj.getString("birthday");
                    int auth = mainJsonObj.getInt("auth");
                    // Only the user id and token are passed on, along with a fixed CurrencyType
                    // entry; birthday and auth are only logged.
                    LoginData data = new LoginData();
                    data.SetAccountId(SuperUserId);
                    data.SetToken(Token);
                    data.AddCustomMap("CurrencyType", "3");

                    Accessor.Singleton().LoginCallBack(data);

                    Log.e("logininfo",SuperUserId+"==="+Token+"===birthday:"+Birthday+"===auth:"+auth);
                } catch (JSONException e) {
                    Log.e("MainAgent","--------------Login FAILED------------------"+e.getMessage());
                    e.printStackTrace();
                }

            }

            @Override
            public void login_defeat(String s) {
                Log.e("sdklog",s);
            }

            @Override
            public void defeat(String s) {
                Long la =123L;
                int i = la.intValue();
                Log.e("sdklog",s);
            }

        });
        Log.e("MainAgent","--------------Login END-----------------");
    }



    // 登出
    public void Logout() {
        // This listener only logs and clears iscanenter; it does not report back to Accessor.
        superHelper.logout(new LogoutListen() {
            @Override
            public void logout_success(String s) {
                Log.e("sdklog",s);
                iscanenter=false;
            }
            @Override
            public void logout_defeat(String s) {
                Log.e("sdklog",s);
            }


            @Override
            public void defeat(String s) {
                Log.e("sdklog",s);
            }


        });
    }



    // 角色信息同步
    public void OnUserInfoGet(UserInfo set_userInfo) {
        this.userInfo = set_userInfo;
    }


    /**
     * Opens one of three store pages, chosen by text; any other text is only logged. text must not
     * be null, because equals is called on it.
     */
    public void FacebookActive(String text) {
        super.FacebookActive(text);
        Log.e("MainAgent","---------------FacebookActive ["+text+"]----------------------");
        if(text.equals("GMStore")){
            GMHelper.geApi().openGMStore(FunctionType.GMStore, MainActivity.Get(), new IGmTopupListen() {
                @Override
                public void onTopupClick() {
                    Log.e("MainAgent","---------------FacebookActive GMStore-----------");
                }
            });
        }else if(text.equals("ResourcesStore")) {
            GMHelper.geApi().openGMStore(FunctionType.ResourcesStore, MainActivity.Get(), new IGmTopupListen() {
                @Override
                public void onTopupClick() {
                    Log.e("MainAgent","---------------FacebookActive ResourcesStore-----------");
                }
            });
        }else if(text.equals("SuperDiscount")) {
            GMHelper.geApi().openGMStore(FunctionType.SuperDiscount, MainActivity.Get(), new IGmTopupListen() {
                @Override
                public void onTopupClick() {
                    Log.e("MainAgent","---------------FacebookActive SuperDiscount-----------");
                }
            });
        }
        Log.e("MainAgent","---------------FacebookActive END----------------------");
    }

    public void Charge(String s, String s1, int i) {
    }

    //支付
    public void Mai(MaiRequest mail) {
        SupersdkPay pay = new SupersdkPay();
        pay.setCount(mail.Count());

        String  orderId = mail.GetOrderId();
        // The order id is split on underscores into at most 9 parts, and the last part keeps any
        // further underscores. orders[6] needs at least 7 parts, and orders[7] needs 8 when
        // orders[6] is 1.
        String[] orders = orderId.split("_",9);
        String leixing = orders[6];
        String pcg = MainActivity.Get().getPackageName();

        pay.setGame_order_sn(mail.GetOrderId());

        // Example: an id whose seventh part is 1 and eighth part is 2 gives com.bsz.vip. A seventh
        // part of 0 gives com.bsz, and any combination not listed keeps the app's own package
        // name.
        if(leixing.equals("0")){
            pcg = "com.bsz";
        }else if(leixing.equals("1")){
            String jifei = orders[7];
            if(jifei.equals("1")){
                pcg = "com.bsz.gift";
            }else if(jifei.equals("2")){
                pcg = "com.bsz.vip";
            }else if(jifei.equals("3")){
                pcg = "com.bsz.card";
            }else if(jifei.equals("4")||jifei.equals("5")){
                pcg = "com.bsz.gift2";
            }else if(jifei.equals("6")||jifei.equals("9")||jifei.equals("0")){
                pcg = "com.bsz";
            }
        }

        // The good id is the prefix, a dot and the money amount, so the same amount under
        // different prefixes gives different ids.
        pay.setGood_id(pcg+"."+mail.GetMoneyAmount());
        pay.setGood_name(mail.GetProductName());
        pay.setMoney(mail.GetMoneyAmount());
        // Pay time is the current epoch milliseconds as text; the order id is also copied into the
        // remark.
        pay.setPay_time(System.currentTimeMillis()+"");
        pay.setRemark(mail.GetOrderId());

        // These lines read userInfo, so OnUserInfoGet must already have run.
        pay.setRole_id(String.valueOf(userInfo.GetRoleId()));//角色id
        pay.setRole_name(userInfo.GetRoleName());//角色名
        pay.setRole_level(String.valueOf(userInfo.GeteRoleLevel()));//角色等阶

        pay.setService_id(String.valueOf(userInfo.GetZoneId()));//服id
        pay.setService_name(userInfo.GetZoneName());//服名



        Log.e("sdklog","商品id "+orderId);

        // The pay result is only logged; nothing is returned to the caller.
        superHelper.pay(pay, new PayListen() {
            @Override
            public void pay_success(String s) {
                Log.e("sdklog","支付上报成功"+s);
            }

            @Override
            public void pay_defeat(String s) {
                Log.e("sdklog","支付上报失败"+s);
            }

            @Override
            public void defeat(String s) {
                Log.e("sdklog","支付上报失败"+s);
            }
        });

    }

    //行为上报
    public void OnBehaviourTrigger(String trigger) {
        GameInfor roleInfo = new GameInfor();

        // Only LevelUp, CreateRole and SelectServer map to a role type. Any other trigger,
        // including null, which Objects.equals accepts, sends an empty role type.
        String roleType = "";
        if(Objects.equals(trigger, "LevelUp")) {
            roleType = "levelup";
        }
        if(Objects.equals(trigger, "CreateRole")) {
            roleType = "createrole";
        }
        if (Objects.equals(trigger, "SelectServer")) {
            roleType = "enterserver";
        }

        roleInfo.setRole_type(roleType);

        roleInfo.setService_name(String.valueOf(userInfo.GetZoneName()));//服务器名
        roleInfo.setService_id(String.valueOf(userInfo.GetZoneId()));//服务器id
        roleInfo.setRole_id(String.valueOf(userInfo.GetRoleId()));//角色ID
        roleInfo.setRole_name(userInfo.GetRoleName());//角色名
        roleInfo.setRole_level(String.valueOf(userInfo.GeteRoleLevel()));//角色等级
        roleInfo.setDescribe(""); //功能描述
        roleInfo.setMoney(String.valueOf(userInfo.GetDiamond()));//持有元宝
        roleInfo.setExperience("1");//游戏经验
        // A VIP level of 0 is reported as 1; any other level is sent as it is.
        roleInfo.setVip(userInfo.GetVip()!=0? String.valueOf(userInfo.GetVip()):"1");
        roleInfo.setPartyName(userInfo.GetPartyName());//帮派名
        // The current time is sent as the role time for every trigger, not only CreateRole.
        roleInfo.setRole_time(System.currentTimeMillis() + "");//创建角色时间
        superHelper.setData(roleInfo, new GameInforListen() {
            @Override
            public void game_info_success(String s) {
                Log.e("sdklog","角色上报成功"+s);
            }

            @Override
            public void game_info_defeat(String s) {
                Log.e("sdklog","角色上报失败"+s);
            }
            @Override
            public void defeat(String s) {
                Log.e("sdklog","角色上报失败"+s);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The lifecycle hooks below call super first and then the matching superHelper method. The
        // exceptions are onActivityResult, onNewIntent and onConfigurationChanged, which call the
        // SDK first.
        superHelper.activity_start();

        Log.e("onCreate",  "MainAgent onStart() start");


    }

    @Override
    public void onPause() {

        super.onPause();
        superHelper.activity_pause();

        Log.e("onCreate",  "MainAgent onPause() start");

    }

    @Override
    public void onRestart() {
        super.onRestart();
        superHelper.activity_restart();

    }

    @Override
    public void onResume() {
        super.onResume();
        superHelper.activity_resume();


    }

    @Override
    public void onStop() {

        super.onStop();
        superHelper.activity_stop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        superHelper.activity_destroy();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        superHelper.activity_Result(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        superHelper.activity_RequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onNewIntent(Intent intent) {
        superHelper.activity_newIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        superHelper.activity_configurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The saved state is passed to the SDK alone; the superclass method is not called here or
        // in onRestoreInstanceState.
        superHelper.activity_save_instance_state(savedInstanceState);

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        superHelper.activity_restore_instance_state(savedInstanceState);

    }

    @Override
    public void onBackPressed() {
        // Back presses go to the SDK's exit prompt instead of the superclass. confirm calls
        // locaNotificationAdapter.finish and then ends the process with System.exit(0), while
        // cancel leaves the game running.
        superHelper.EndGame(new LogoutGameListen() {
            @Override
            public void confirm() {
                System.out.println("我是游戏退出方法");
                locaNotificationAdapter.finish();
                System.exit(0);
            }

            @Override
            public void cancel() {
                System.out.println("我是游戏取消方法");
            }
        });

    }
}
