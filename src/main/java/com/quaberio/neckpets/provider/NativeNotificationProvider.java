/*
 * Routes JSON commands from the Cocos game layer to native Android features. These include chat
 * login, Alipay, WeChat and Huawei payment, social sign-in and sharing, Umeng analytics, room and
 * camera control, local alarms, the clipboard and the soft keyboard. doProvider parses the string,
 * reads "nativeCmd" and hands "nativeParam" to a helper or acts inline. Results never come back
 * through the return value. They are posted back to the game through
 * NativeServiceInvokUtil.postNotificationOnGlThread under names such as PAY_SUCCESS or
 * AUTH_FINISHED. State is shared through static fields on MyApplication and Config, so
 * GET_SYSTEM_CONFIG_FINISH must arrive before wxPay or getWxAppId can use the WeChat ids it
 * stores.
 */
package com.quaberio.neckpets.provider;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.hwid.handler.SignInHandler;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.quaberio.neckpets.MyApplication;
import com.quaberio.neckpets.activity.KeyBoardActivity;
import com.quaberio.neckpets.alipay.HuaWeiPay;
import com.quaberio.neckpets.alipay.PayResult;
import com.quaberio.neckpets.util.AlarmHelper;
import com.quaberio.neckpets.util.Config;
import com.quaberio.neckpets.util.LogUtils;
import com.zhixizg.zzwwj.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理native通知
 */
public class NativeNotificationProvider extends BaseServiceProvider {

    private static final String TAG = NativeNotificationProvider.class.getSimpleName();

    public static final int SDK_PAY_FLAG = 100001;
    /**
     * Attached only to image shares; the link-share branch below sets no callback, so these toasts
     * appear for image shares alone, all shown on MyApplication.cocosActivity.
     */
    private UMShareListener shareListener =new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(MyApplication.cocosActivity,"成功了",Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(MyApplication.cocosActivity,"失败"+t.getMessage(),Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(MyApplication.cocosActivity,"取消了",Toast.LENGTH_LONG).show();
        }

        // Left empty so no toast is shown when a share merely begins; feedback comes only on
        // result, error or cancel.
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

    };
    /**
     * A missing or mistyped key throws JSONException, which aborts the rest of that command and is
     * only printed by the outer catch. An unknown nativeCmd matches no branch and does nothing.
     * The method always returns null.
     */
    @Override
    public PrividerResult doProvider(String notification) {
        LogUtils.d(TAG, "NativeNotificationdoProvider" + notification);
        try {
            JSONObject jsonObject = new JSONObject(notification);
            // getString throws when "nativeCmd" is absent, so such a notification goes straight to
            // the outer catch and nothing runs.
            String cmd = jsonObject.getString("nativeCmd");
            LogUtils.d(TAG, "openDollCaapture3" + cmd);
            if (cmd.equals("loginHX")) {
                login(jsonObject.getJSONObject("nativeParam"));
            } else if (cmd.equals("SHOW_DOLL_PLAY_VIEW")) {
                openDollCapture(jsonObject.getJSONObject("nativeParam"));
            } else if (cmd.equals("PAY_BY_ALIPAY")) {
                alipayBuy(jsonObject.getJSONObject("nativeParam"));
            } else if (cmd.equals("PAY_BY_WX")) {
                // The local catch handles the checked NoSuchAlgorithmException that wxPay
                // declares; a JSONException from wxPay still propagates to the outer catch.
                try {
                    wxPay(jsonObject.getJSONObject("nativeParam"));
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            } else if (cmd.equals("PAY_BY_HUAWEI")) {
                HuaWeiPay.huaWeipay(jsonObject.getJSONObject("nativeParam"));
            } else if (cmd.equals("BEGIN_AUTH")) {
                beginAuth(jsonObject.getJSONObject("nativeParam"));
            } else if (cmd.equals("HUAWEI_BEGIN_AUTH")) {
                beginHuaweiAuth(jsonObject.getJSONObject("nativeParam"));
            } else if (cmd.equals("SEND_CASH_DATA_TO_ANDROID")) {
                //接收可提现金额库
                MyApplication.cashJson = jsonObject.getJSONArray("nativeParam");
                LogUtils.d(TAG, "SEND_CASH_DATA_TO_ANDROID" + MyApplication.cashJson.length());
            } else if (cmd.equals("SEND_NAME_DATA_TO_ANDROID")) {
                //接收随机姓名
                MyApplication.randNameJson = jsonObject.getJSONArray("nativeParam");
                LogUtils.d(TAG, "SEND_NAME_DATA_TO_ANDROID" + MyApplication.randNameJson.length());
            } else if (cmd.equals("SHOW_COCOS_TEXT_VIEW")) {
                // An application context is used, and starting an activity from a non-Activity
                // context requires FLAG_ACTIVITY_NEW_TASK, which is why that flag is set below.
                Context context = MyApplication.cocosActivity.getApplicationContext();
                Intent intent = new Intent(context, KeyBoardActivity.class);
                Bundle bundle = new Bundle();
                // getString coerces a non-string value to its text, so an object nativeParam
                // reaches KeyBoardActivity as its JSON string under "JsonStr".
                bundle.putString("JsonStr", jsonObject.getString("nativeParam"));
                intent.putExtras(bundle);
                // EXCLUDE_FROM_RECENTS keeps the keyboard activity out of the recent-apps list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(intent);

            } else if (cmd.equals("HIDE_KEYBOARD")) {
                LogUtils.d("hashvrlog", "隐藏输入法");
                hideSoftInput(MyApplication.cocosActivity);
            } else if (cmd.equals("SEND_USERTOKEN_TO_ANDROID")) {
                // optString returns "" for a missing key, so absent user fields are stored as
                // empty strings instead of throwing like getString would.
                JSONObject js = jsonObject.getJSONObject("nativeParam");
                String userToken = js.optString("userToken");
                String userId = js.optString("userId");
                String wechatName = js.optString("WechatName");
                String wechatIconUrl = js.optString("WechatIconurl");

                //接收获得usertoken接口
                LogUtils.d(TAG, "SEND_USERTOKEN_TO_ANDROID" + (userToken.isEmpty() ? "" : "***"));
                Config.setData(userToken, userId, wechatName, wechatIconUrl);

            } else if (cmd.equals("SEND_BUYED_TO_ANDROID")) {
                //下发购买商品
                JSONArray buyedJson = jsonObject.getJSONArray("nativeParam");
                LogUtils.d(TAG, "SEND_BUYED_TO_ANDROID" + buyedJson.length());
                Config.buyedJson = buyedJson;
            } else if (cmd.equals("OPEN_RECHARGE_VIEW")) {

            } else if (cmd.equals("ANALYZE_EVENT_ANDROID")) {
                // eventId is required; a missing key throws before MobclickAgent is called, so no
                // event is counted.
                Context context = MyApplication.cocosActivity.getApplicationContext();
                JSONObject params = jsonObject.getJSONObject("nativeParam");
                String eventId = params.getString("eventId");
                MobclickAgent.onEvent(context, eventId);
                LogUtils.i("CLICK", eventId);
            } else if (cmd.equals("SHARE_SNS")) {
                JSONObject params = jsonObject.getJSONObject("nativeParam");
                // optString gives "" when shareUrl is missing, which selects the image-share
                // branch; a non-empty URL selects the web-link branch.
                String shareUrl = params.optString("shareUrl");
                if (shareUrl.equals("")) {
                    String shareLabel = params.getString("platform");

                    /** 分享图 **/
                    String shareImageName = params.getString("shareImageName");

                    LogUtils.d(TAG, "shareImageName" + shareLabel + shareImageName);
                    // WEIXIN is the default, so an unrecognised platform label such as "Facebook"
                    // still shares to a WeChat session.
                    SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
                    if(shareLabel.equals("WechatSession")){
                        platform = SHARE_MEDIA.WEIXIN;//微信
                    }else if(shareLabel.equals("WechatTimeline"))
                    {
                        platform = SHARE_MEDIA.WEIXIN_CIRCLE;}//微信朋友圈
                    else if(shareLabel.equals("Weibo")) {
                        platform = SHARE_MEDIA.SINA;//新浪微博
                    }else if(shareLabel.equals("QQ")) {
                        platform = SHARE_MEDIA.QQ;}// QQ

                    // shareImageName is read as a file path by BitmapFactory.decodeFile, so it
                    // must point to a decodable image on the device.
                    new ShareAction(MyApplication.cocosActivity).setPlatform(platform)
                            .withMedia(new UMImage(MyApplication.cocosActivity, BitmapFactory.decodeFile(shareImageName)))
                            .setCallback(shareListener)
                            .share();

                } else {
                    String shareLabel = params.getString("platform");//分享平台
                    String shareTitle = params.getString("shareTitle");//分享标题
                    String shareContent = params.getString("shareContent");//分享内容
                    SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
                    if(shareLabel.equals("WechatSession")){
                        platform = SHARE_MEDIA.WEIXIN;//微信
                    }else if(shareLabel.equals("WechatTimeline"))
                    {
                        platform = SHARE_MEDIA.WEIXIN_CIRCLE;}//微信朋友圈
                    else if(shareLabel.equals("Weibo")) {
                        platform = SHARE_MEDIA.SINA;//新浪微博
                    }else if(shareLabel.equals("QQ")) {
                        platform = SHARE_MEDIA.QQ;}// QQ

                    // The thumbnail is always the app launcher icon, whatever the shared page is.
                    UMImage image = new UMImage(MyApplication.cocosActivity, R.drawable.ic_launcher);//资源文件
                    UMWeb web = new UMWeb(shareUrl);
                    web.setTitle(shareTitle);//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription(shareContent);//描述
                    new ShareAction(MyApplication.cocosActivity).setPlatform(platform)
                            .withMedia(web)
                            .share();
                }
            } else if (cmd.equals("CUSTOM_UMEN_EVENT")) {
                Log.d(TAG,"android CUSTOM_UMEN_EVENT");
                JSONObject params = jsonObject.getJSONObject("nativeParam");
                String eventId = params.getString("eventId");
                JSONObject eventDict = params.getJSONObject("eventDict");
                // All four eventDict keys are read with getString, so if any one is missing the
                // whole event is dropped before MobclickAgent runs.
                Map<String,String> map = new HashMap<>();
                map.put("userid",eventDict.getString("userid"));
                map.put("orderid",eventDict.getString("orderid"));
                map.put("item",eventDict.getString("item"));
                map.put("amount",eventDict.getString("amount"));
                MobclickAgent.onEvent(MyApplication.cocosActivity.getApplicationContext(), eventId, map);
            } else if (cmd.equals("GET_SYSTEM_CONFIG_FINISH")) {
                Log.d(TAG,"android GET_SYSTEM_CONFIG_FINISH");
                JSONObject params = jsonObject.getJSONObject("nativeParam");
                // These three static fields are the defaults that wxPay and the getWxAppId reply
                // read; the secret is logged only as a mask.
                Config.wxAppId = params.getString("WeChatPayKey");
                Config.wxSecretId = params.getString("WeChatPaySecret");
                Config.wxPartnerId = params.getString("WeChatPayPartnerId");
                Log.d(TAG,"GET_SYSTEM_CONFIG_FINISH WeChatPayKey:" + Config.wxAppId);
                Log.d(TAG,"GET_SYSTEM_CONFIG_FINISH WeChatPaySecret:***");
                Log.d(TAG,"GET_SYSTEM_CONFIG_FINISH WeChatPayPartnerId:" + Config.wxPartnerId);
            } else if (cmd.equals("ENTER_ROOM")) {
                //进入房间
                JSONObject params = jsonObject.getJSONObject("nativeParam");
                try {
                    JSONArray  doMachineModels = params.getJSONArray("doMachineModels");

                    // An empty list gives index 0, which getJSONObject refuses like a missing list.
                    int index = new Random().nextInt(Math.max(doMachineModels.length(), 1));
                    // getJSONObject also throws when the chosen element is not an object, which
                    // lands in the inner catch below.
                    MyApplication.machineModel = doMachineModels.getJSONObject(index);

                    // Order matters on failure: if "crystalNum" is missing, machineModel and
                    // roomJson are already overwritten, but enterRoom is never called.
                    MyApplication.roomJson = params;
                    MyApplication.crystalNum = params.getInt("crystalNum");
                    MyApplication.mainActivity.enterRoom();
                } catch (JSONException es) {
                    // The inner catch tells the UI through cocosActivity.mHandler with what = 1
                    // instead of letting the error reach the outer catch silently.
                    Message msg = new Message();
                    msg.what = 1;//表明是点开房间出错
                    MyApplication.cocosActivity.mHandler.sendMessage(msg);

                    es.printStackTrace();
                }

            } else if (cmd.equals("EXIT_ROOM"))  {
                // EXIT_ROOM and the three camera commands dereference MyApplication.roomFragment
                // directly, so it must be set before they arrive.
                MyApplication.roomFragment.exitRoom();

            } else if (cmd.equals("CHANGE_CAMERA")) {
                String param = jsonObject.getString("nativeParam");
                MyApplication.roomFragment.camChange(param);

            } else if (cmd.equals("SHOW_CAMERA")) {
                MyApplication.roomFragment.showCam();

            } else if (cmd.equals("HIDE_CAMERA")) {
                MyApplication.roomFragment.hideCam();

            } else if (cmd.equals("REPORT_QUESTION")) {
                //反馈
                MyApplication.cocosActivity.showFeedback();

            } else if (cmd.equals("SEND_HX_CMD_MESSAGE")) {
                JSONObject params = jsonObject.getJSONObject("nativeParam");
                MyApplication.mainActivity.sendHxCmdMessage(params);

            } else if (cmd.equals("ENTER_PMD_ROOM")) {

            } else if (cmd.equals("OPEN_SCAN_VIEW")) {

            } else if (cmd.equals("CREATE_EWM_IMAGE")) {
                jsonObject.getJSONObject("nativeParam");

            } else if (cmd.equals("getWxAppId")) {
                // If GET_SYSTEM_CONFIG_FINISH has not run yet, these Config values may be null,
                // and JSONObject.put with a null value leaves the key out of the reply.
                JSONObject v = new JSONObject();
                v.put("appId", Config.wxAppId);
                v.put("partnerId", Config.wxPartnerId);
                NativeServiceInvokUtil.postNotificationOnGlThread(MyApplication.cocosSurfaceView, "RECEIVE_WX_APPID", v.toString());

            } else if (cmd.equals("PLAY_NATIVE_MUSIC")) {
                // Music starts only while the fragment reports isInRoom; stopping below skips that
                // check, so a pause is allowed at any time.
                if (MyApplication.roomFragment != null && MyApplication.roomFragment.mMediaPlayer != null && MyApplication.roomFragment.isInRoom) {
                    MyApplication.roomFragment.mMediaPlayer.start();
                }

            } else if (cmd.equals("STOP_NATIVE_MUSIC")) {
                if (MyApplication.roomFragment != null && MyApplication.roomFragment.mMediaPlayer != null) {
                    MyApplication.roomFragment.mMediaPlayer.pause();
                }

            } else if (cmd.equals("REGISTER_LOCAL_NOTIFY_DAYINTIME")) {
                JSONObject params = jsonObject.getJSONObject("nativeParam");
                LogUtils.d("addAlarm", "");
                // Every field is read with getString or getInt, so a missing one throws and no
                // alarm is registered; the same id is later passed to REMOVE_ALARM.
                AlarmHelper.registerAlarm(
                    Config.appName,
                    params.getString("content"),
                    params.getInt("year"),
                    params.getInt("month"),
                    params.getInt("day"),
                    params.getInt("hour"),
                    params.getInt("min"),
                    params.getInt("id")
                );

            } else if (cmd.equals("REMOVE_ALARM")) {
                // optInt yields 0 when nativeParam is missing or not numeric, so removal is then
                // attempted for id 0.
                long id = jsonObject.optInt("nativeParam");
                LogUtils.d("delAlarm", String.valueOf(id));
                AlarmHelper.removeAlarm(id);

            } else if (cmd.equals("HIDE_MAIN_LOGIN")) {
                if (MyApplication.mainActivity != null) {
                    MyApplication.mainActivity.hideMainLogin();
                }

            } else if (cmd.equals("EXIT_APP")) {

            } else if (cmd.equals("OUT_APP")) {
                //退出游戏
                android.os.Process.killProcess(android.os.Process.myPid());
                // System.exit follows killProcess as a second way to end the process.
                System.exit(0);
            } else if (cmd.equals("QA_COPY")) {
                //复制内容到粘贴板
                JSONObject params = jsonObject.getJSONObject("nativeParam");
                // "qq" is required; the label "myLabel" is only the clip's description, while the
                // copied text is the qq value.
                String qq = params.getString("qq");
                ClipboardManager clipboard = (ClipboardManager) MyApplication.cocosActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("myLabel",qq));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }


    public static void registLoader(String key, NativeDataLoader loader) {

    }

    /**
     * Hides the keyboard using the window token of the focused view. When nothing has focus, a
     * fresh View is used instead, so getWindowToken is never called on null. A missing
     * InputMethodManager makes the call a no-op.
     */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        //隐藏输入法
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }



    /**
     * 登录聊天服务器
     * @param jsonObject
     */
    public void login(JSONObject jsonObject) {
        // Creates the account first and then logs in, both under the id "WAWA_" plus the userId,
        // so userId "42" becomes "WAWA_42".
        LogUtils.d(TAG, "login");

        //不影响主流程 失败不影响登录
        try {
            // This call blocks the calling thread. A HyphenateException, for example an existing
            // account, is only logged, so login below still runs.
            EMClient.getInstance().createAccount(String.format("WAWA_%s", jsonObject.getString("userId")), "888888");//同步方法
        } catch (HyphenateException e) {
            LogUtils.d(TAG,"创建账号失败" + e.getDescription());
        }catch (JSONException e1) {
            e1.printStackTrace();
        }

        try {
            LogUtils.d(TAG, String.format("WAWA_%s", jsonObject.getString("userId")));

            // The login is asynchronous. Success opens the PMD room only if mainActivity exists.
            // Failure is only logged and nothing is posted back to the game.
            EMClient.getInstance().login(String.format("WAWA_%s", jsonObject.getString("userId")), "888888", new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    LogUtils.d(TAG,"登录聊天服务器成功！");
                    Log.d(TAG,"登录聊天服务器成功!!!!");
                    if (MyApplication.mainActivity != null) {
                        MyApplication.mainActivity.enterPmdRoom();
                    }

                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    LogUtils.d(TAG,"登录聊天服务器失败！");
                }
            });
        }catch (JSONException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Only logs the received data; no capture view is opened.
     */
    public void openDollCapture(JSONObject data) {
        LogUtils.d(TAG, "openDollCaapture" + data.toString());
    }


    /**
     * Appends the current time in milliseconds to type: for type "img" at millis 123456 the result
     * is "img123456"; a null type gives "123456" alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * orderInfo is required and read before the thread starts, so a missing key throws to
     * doProvider without starting a payment. The worker thread maps the Alipay result to exactly
     * one of PAY_SUCCESS or PAY_FAIL.
     */
    public static void alipayBuy(JSONObject jsonObject) throws JSONException {
        final String orderInfo = jsonObject.getString("orderInfo");


        LogUtils.d(TAG, "alipayBuy" + orderInfo);


        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                LogUtils.d(TAG, "alipayrun");

                PayTask alipay = new PayTask(MyApplication.cocosActivity);
                // payV2 blocks until the Alipay flow finishes, which is why this runs on its own
                // thread instead of the UI thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                PayResult payResult = new PayResult(result);
                payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                LogUtils.d(TAG, "alipayrun" + resultStatus);
                // TextUtils.equals is null-safe, so a null status, a cancel or any other
                // non-success code all fall to the PAY_FAIL branch.
                if (TextUtils.equals(resultStatus, "9000")) {

                    LogUtils.d(TAG, "支付成功");
                    NativeServiceInvokUtil.postNotificationOnGlThread(MyApplication.cocosSurfaceView, "PAY_SUCCESS", "");
                    LogUtils.d(TAG, "alipayBuy  success");


                } else {

                    LogUtils.d(TAG, "支付失败");

                    NativeServiceInvokUtil.postNotificationOnGlThread(MyApplication.cocosSurfaceView, "PAY_FAIL", "");


                }

            }

        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Returns the MD5 of text as lowercase hex, always 32 characters, using the platform default
     * charset for getBytes. Null or empty input returns "". If MD5 is unavailable, the exception
     * occurs before any byte is appended, so the result is also "".
     */
    public static String md5(String text) {
        String ret = "";
        if (!TextUtils.isEmpty(text)) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                byte[] digestByte = messageDigest.digest(text.getBytes());
                for (byte b : digestByte) {
                    String temp = Integer.toHexString(b & 0xFF);//byte转int，计算机通信都是用补码：高位补1，负数最高位符号位为1，故高位补1；正数需要高位补0，使用按位与0xFF计算得到。
                    // toHexString drops leading zeros, so byte 0x0A gives "a" and is padded to
                    // "0a", while byte -1 masked to 255 gives "ff".
                    if (temp.length() == 1) {
                        ret += "0" + temp;
                    } else {
                        ret += temp;
                    }
                }
            } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
                noSuchAlgorithmException.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * appid and mchid start from the Config values and are replaced by "appId" and "mchId" when
     * present. isNull is true both for a missing key and for a JSON null, so either one keeps the
     * Config default. prePayId and nonceStr are required.
     */
    public static void wxPay( JSONObject jsonObject ) throws JSONException, NoSuchAlgorithmException {
        LogUtils.d(TAG, "wxPay_53719_" + Config.wxPartnerId);
        String appid = Config.wxAppId;
        String mchid = Config.wxPartnerId;

        if (!jsonObject.isNull("appId")) {
            appid = jsonObject.getString("appId");
        }
        if (!jsonObject.isNull("mchId")) {
            mchid = jsonObject.getString("mchId");
        }

        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.cocosActivity, appid);

        // The app id is registered with the WeChat API before sendReq, using the same id the
        // request carries.
        api.registerApp(appid);

        PayReq req = new PayReq();

        req.appId = appid;
        req.partnerId = mchid;
        req.prepayId = jsonObject.getString("prePayId");
        req.packageValue = "Sign=WXPay";  //商家根据文档填写的数据和签名
        req.nonceStr = jsonObject.getString("nonceStr");
        // The timestamp is the current time in milliseconds as a decimal string, and the same
        // string is signed below, so request and signature agree.
        req.timeStamp = System.currentTimeMillis() + "";  //生成的时间戳

        // This literal is used unless the command supplies a non-null "privateKey".
        String key = "YOUR_WX_PAY_KEY";  //商家获取的密钥
        if (!jsonObject.isNull("privateKey")) {
            key = jsonObject.getString("privateKey");
        }
        // Fields are joined in ascending key order (appid, noncestr, package, partnerid, prepayid,
        // timestamp) with key last, for example
        // "appid=A&noncestr=N&package=Sign=WXPay&partnerid=P&prepayid=Y&timestamp=T&key=K".
        StringBuilder strSign = new StringBuilder("");
        strSign.append("appid=" + appid);
        strSign.append("&noncestr=" + req.nonceStr);
        strSign.append("&package=" + req.packageValue);
        strSign.append("&partnerid=" + req.partnerId);
        strSign.append("&prepayid=" + req.prepayId);
        strSign.append("&timestamp=" + req.timeStamp);
        strSign.append("&key=" + key);

        // The signature covers the req values set above, so changing any of them after this line
        // would break the match.
        req.sign = md5(strSign.toString());
        LogUtils.d(TAG, "sign" + req.sign);
        api.sendReq(req);

    }

    /**
     * The jsonObject argument is not read. The method asks Umeng for WeChat platform info. Success
     * posts AUTH_FINISHED with the user fields, while error and cancel both post AUTH_START with
     * "auth_start", so the game cannot tell those two apart.
     */
    public void beginAuth(JSONObject jsonObject) throws JSONException{
        LogUtils.d(TAG, "beginAuth");

        //授权
        UMAuthListener authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //授权开始的回调
            }


            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                try {
                    JSONObject userInfo = new JSONObject();
                    // data.get returns null for an absent key, and put with null omits that key,
                    // so missing fields are simply absent from the payload.
                    userInfo.put("uid", data.get("uid"));
                    userInfo.put("openid", data.get("openid"));
                    userInfo.put("refreshToken", data.get("refreshToken"));
                    userInfo.put("expiration", data.get("expiration"));
                    userInfo.put("accessToken", data.get("accessToken"));
                    userInfo.put("name", data.get("name"));
                    userInfo.put("iconurl", data.get("iconurl"));
                    userInfo.put("gender", data.get("gender"));
                    // The value 1 here and 4 in beginHuaweiAuth let the game tell the two sign-in
                    // payloads apart, since both share the same keys.
                    userInfo.put("platformType", 1);
                    NativeServiceInvokUtil.postNotificationOnGlThread(MyApplication.cocosSurfaceView, "AUTH_FINISHED", userInfo.toString());
                }catch (JSONException e) {
                    e.printStackTrace();
                 }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                LogUtils.d(TAG, "umengon错误" + t.getMessage());
                NativeServiceInvokUtil.postNotificationOnGlThread(MyApplication.cocosSurfaceView, "AUTH_START", "auth_start");
            }



            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                NativeServiceInvokUtil.postNotificationOnGlThread(MyApplication.cocosSurfaceView, "AUTH_START", "auth_start");
            }


        };


        UMShareAPI.get(MyApplication.cocosActivity).getPlatformInfo(MyApplication.cocosActivity, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * The jsonObject argument is not read. Only a success code together with a non-null account
     * posts HUAWEI_AUTH_FINISHED; any other result is only logged, so the game receives no
     * notification.
     */
    public void beginHuaweiAuth(JSONObject jsonObject) throws JSONException {
        LogUtils.d(TAG, "beginAuth" + "${UMENG_CHANNEL_VALUE}");
        HMSAgent.Hwid.signIn(true, new SignInHandler() {
            @Override
            public void onResult(int retCode, SignInHuaweiId signInHuaweiId) {
                if (retCode == HMSAgent.AgentResultCode.HMSAGENT_SUCCESS && signInHuaweiId != null) {
                    LogUtils.d(TAG, "登录成功=========");
                    LogUtils.d(TAG, "昵称:" + signInHuaweiId.getDisplayName());
                    LogUtils.d(TAG, "openid:" + signInHuaweiId.getOpenId());
                    LogUtils.d(TAG, "accessToken:***");
                    LogUtils.d(TAG, "头像url:" + signInHuaweiId.getPhotoUrl());
                    LogUtils.d(TAG, "getUid:" + signInHuaweiId.getUid());
                    try {
                        JSONObject userInfo = new JSONObject();
                        // The openid fills both uid and openid, keeping the payload keys the same
                        // as the WeChat sign-in payload.
                        userInfo.put("uid", signInHuaweiId.getOpenId());
                        userInfo.put("openid", signInHuaweiId.getOpenId());
                        // Empty strings, unlike nulls, keep refreshToken and expiration present as
                        // keys in the JSON sent to the game.
                        userInfo.put("refreshToken", "");
                        userInfo.put("expiration", "");
                        userInfo.put("accessToken", signInHuaweiId.getAccessToken());
                        userInfo.put("name", signInHuaweiId.getDisplayName());
                        userInfo.put("iconurl", signInHuaweiId.getPhotoUrl());
                        userInfo.put("gender", signInHuaweiId.getGender());
                        userInfo.put("platformType", 4);

                        NativeServiceInvokUtil.postNotificationOnGlThread(MyApplication.cocosSurfaceView, "HUAWEI_AUTH_FINISHED", userInfo.toString());
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    LogUtils.d(TAG, "登录---error: " + retCode);
                }
            }
        });
    }


}
