/*
 * Robolectric tests that drive the app through the native commands Cocos sends, using command with
 * a name and a JSON or plain payload, and then check Android state, the in-memory chat stubs and
 * the replies taken with awaitCocos. The assertions expect each reply to be the message name, a
 * space, then its parameters, which params turns into a JSONObject. State is shared across
 * commands within a test through static fields of MyApplication and Config and through the stubs'
 * static switches, such as PayTask.setPaidForTest, which a test flips between two commands to get
 * both outcomes. Order matters: login and user data go in before a room is entered.
 */
package com.quaberio.neckpets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.hyphenate.chat.EMClient;
import com.quaberio.neckpets.activity.KeyBoardActivity;
import com.quaberio.neckpets.util.Config;
import com.umeng.socialize.UMShareAPI;
import com.zhixizg.zzwwj.R;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lib.OrdersPlayer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NativeCommandsTest extends AppTestBase {
    /**
     * ENTER_ROOM payload template: crystalNum 5 is the value checked after entering, and the
     * single machine model gives a main and a sub camera URL plus the chat room id filled into %s
     * by enterRoom.
     */
    private static final String MACHINE = "{\"crystalNum\":5,\"doMachineModels\":[{\"mainCamera\":\"rtmp://localhost/main\","
            + "\"subCamera\":\"rtmp://localhost/sub\",\"chatRoom\":\"%s\"}]}";

    private static void enterRoom(String chatRoom) throws Exception {
        command("ENTER_ROOM", new JSONObject(String.format(MACHINE, chatRoom)));
    }

    /**
     * Reads the member set of the chat stub's room. fetchChatRoomFromServer throws
     * HyphenateException for a room nobody has joined yet, so call it only after a join.
     */
    private static int members(String chatRoom) throws Exception {
        return EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(chatRoom).getMemberCount();
    }

    /**
     * Valid only once a room has been entered, since it reads the player through the room fragment
     * kept on MyApplication.
     */
    private static MediaPlayer music() {
        return MyApplication.roomFragment.mMediaPlayer;
    }

    /**
     * Only the message texts, in logging order, are kept, so tests can match the lines the stubs
     * write, such as the sign and share lines.
     */
    private static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void chatLoginJoinsTheAppWideRoom() throws Exception {
        // Set before login because the test expects loginHX to join this room. It also expects
        // user id 5 to become chat user WAWA_5, this client being the room's only member.
        Config.pmdRoomId = "pmd-of-login-test";
        command("loginHX", new JSONObject().put("userId", "5"));
        assertEquals("WAWA_5", EMClient.getInstance().getCurrentUser());
        assertEquals(1, members("pmd-of-login-test"));
    }

    @Test
    public void roomShowsTheCamerasAndPassesCommandsUntilExit() throws Exception {
        // Stores user 6 and nickname amy, which must come back later in the PLAYER_JOIN_ROOM
        // message.
        command("SEND_USERTOKEN_TO_ANDROID", new JSONObject().put("userId", "6").put("WechatName", "amy"));
        command("loginHX", new JSONObject().put("userId", "6"));
        enterRoom("machine-6");
        // No parameters follow the space. The TXLivePlayer stub reports play-begin event 2004 as
        // soon as startPlay gets a non-empty URL.
        assertEquals("PLAY_VIDEO_BEGIN ", awaitCocos("PLAY_VIDEO_BEGIN"));
        assertEquals(5, MyApplication.crystalNum);
        assertEquals(View.GONE, activity.mainView.getVisibility());
        assertEquals(1, members("machine-6"));
        View room = MyApplication.roomFragment.getView();
        // With "sub", video_view is expected to be hidden and video_view_2 shown.
        command("CHANGE_CAMERA", "sub");
        assertEquals(View.GONE, room.findViewById(R.id.video_view).getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.video_view_2).getVisibility());
        command("HIDE_CAMERA", "");
        assertEquals(View.VISIBLE, room.findViewById(R.id.bgImage2).getVisibility());
        assertTrue(music().isPlaying());
        command("STOP_NATIVE_MUSIC", "");
        assertFalse(music().isPlaying());
        command("PLAY_NATIVE_MUSIC", "");
        assertTrue(music().isPlaying());

        // The EMChatManager stub delivers only when the sender is a member of the target room, and
        // then hands the message to every listener, this client's own included. That is why the
        // message comes back here as ON_CMD_MESSAGE_RECEIVED carrying the same attributes.
        command("SEND_HX_CMD_MESSAGE", new JSONObject().put("action", "CATCH_RESULT").put("messageType", "result").put("prize", "bear"));
        JSONObject received = params(awaitCocos("ON_CMD_MESSAGE_RECEIVED"));
        assertEquals("CATCH_RESULT", received.getString("action"));
        assertEquals("result", received.getString("messageType"));
        assertEquals("bear", received.getString("prize"));

        // Leaving is expected to drop this user from the room (0 members), show the main view
        // again and stop the music.
        command("EXIT_ROOM", "");
        assertEquals(View.VISIBLE, activity.mainView.getVisibility());
        assertEquals(0, members("machine-6"));
        assertFalse(music().isPlaying());
        // Entering again is expected to announce the player to the room with the nickname stored
        // at the start of the test.
        enterRoom("machine-6");
        received = params(awaitCocos("ON_CMD_MESSAGE_RECEIVED"));
        assertEquals("PLAYER_JOIN_ROOM", received.getString("action"));
        assertEquals("amy", received.getString("nickName"));
    }

    @Test
    public void roomWithoutMachineModelsTellsThePlayerAndOpensNone() throws Exception {
        MyApplication.machineModel = null;
        // Both a payload lacking doMachineModels and one with an empty array must fail in the same
        // way, which gives two toasts in total.
        command("ENTER_ROOM", new JSONObject().put("crystalNum", 1));
        command("ENTER_ROOM", new JSONObject().put("crystalNum", 1).put("doMachineModels", new JSONArray()));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("房间打开失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getFragmentManager().findFragmentById(R.id.roomContainer));
        assertEquals(View.VISIBLE, activity.mainView.getVisibility());
        // A later call must still get an answer after the two failed entries.
        assertTrue(invoke("LOAD_LOCAL_VERSION", "{}").contains("nowVersionNum"));
    }

    @Test
    public void roomJoinWhenNotLoggedInLogsInAgain() throws Exception {
        // The account exists with password 888888, but loginHX is never sent. The stub's
        // joinChatRoom fails with error 201 when nobody is logged in, and its login accepts only
        // the stored password, so the test expects the app to log in as WAWA_77 and then join.
        EMClient.getInstance().createAccount("WAWA_77", "888888");
        command("SEND_USERTOKEN_TO_ANDROID", new JSONObject().put("userId", "77"));
        enterRoom("machine-77");
        assertEquals("WAWA_77", EMClient.getInstance().getCurrentUser());
        assertEquals(1, members("machine-77"));
    }

    @Test
    public void paymentsAnswerUnpaidUnlessPaid() throws Exception {
        JSONObject alipay = new JSONObject().put("orderInfo", "order-1");
        // The stub answers resultStatus 6001 until paid is set and 9000 after that. The prefix
        // PAY_ matches both PAY_FAIL and PAY_SUCCESS.
        command("PAY_BY_ALIPAY", alipay);
        assertEquals("PAY_FAIL ", awaitCocos("PAY_"));
        PayTask.setPaidForTest(true);
        command("PAY_BY_ALIPAY", alipay);
        assertEquals("PAY_SUCCESS ", awaitCocos("PAY_"));

        JSONObject huawei = new JSONObject().put("productName", "crystals").put("amount", "6.00");
        // The HMSAgent.Pay stub answers NOT_PAID (-2), or HMSAGENT_SUCCESS (0) once paid is set.
        command("PAY_BY_HUAWEI", huawei);
        assertEquals("PAY_FAIL ", awaitCocos("PAY_"));
        HMSAgent.Pay.setPaidForTest(true);
        command("PAY_BY_HUAWEI", huawei);
        assertEquals("PAY_SUCCESS ", awaitCocos("PAY_"));
    }

    /** Pays with WeChat and checks the request was signed as app wx-app of merchant m1. */
    private static void assertPaidAsWxAppOfM1(JSONObject pay) throws Exception {
        // Cleared so that findFirst finds this payment's sign line and not one left by an earlier
        // payment.
        ShadowLog.clear();
        // The signed timestamp is read while the command runs, so the test brackets the call and
        // tries every millisecond value from before to after, both ends included.
        long before = System.currentTimeMillis();
        command("PAY_BY_WX", pay);
        long after = System.currentTimeMillis();
        // The line is "sign" followed by the value, and substring(4) drops the prefix. If there is
        // no such line, get throws and the test fails.
        String sign = logged("NativeNotificationProvider").stream().filter(msg -> msg.startsWith("sign")).findFirst().get().substring(4);
        boolean signed = false;
        for (long time = before; time <= after; time++) {
            // Fields in alphabetical key order joined by &, then &key= and the private key, all
            // hashed with MD5.
            byte[] md5 = MessageDigest.getInstance("MD5").digest(("appid=wx-app&noncestr=n1&package=Sign=WXPay&partnerid=m1"
                    + "&prepayid=p1&timestamp=" + time + "&key=k1").getBytes());
            // BigInteger(1, …) reads the digest as unsigned, and %032x pads to 32 lowercase hex
            // digits, so a digest starting with byte 0x0a gives "0a…" rather than "a…".
            signed |= sign.equals(String.format("%032x", new BigInteger(1, md5)));
        }
        assertTrue(signed);
    }

    @Test
    public void wechatPayIsSignedOverItsFieldsAndKey() throws Exception {
        JSONObject pay = new JSONObject().put("prePayId", "p1").put("nonceStr", "n1").put("privateKey", "k1");
        // Copied through toString so that the added appId and mchId stay out of pay, which is
        // reused below without them.
        assertPaidAsWxAppOfM1(new JSONObject(pay.toString()).put("appId", "wx-app").put("mchId", "m1"));
        // Without ids of its own, a payment takes those of the system config.
        command("GET_SYSTEM_CONFIG_FINISH", new JSONObject().put("WeChatPayKey", "wx-app").put("WeChatPaySecret", "s").put("WeChatPayPartnerId", "m1"));
        // The expected sign is the same because WeChatPayKey must serve as appid and
        // WeChatPayPartnerId as partnerid.
        assertPaidAsWxAppOfM1(pay);
    }

    @Test
    public void signInAnswersCocosWhenThereIsAUser() throws Exception {
        // With no user set in the share stub, only AUTH_START is expected. With a user set,
        // AUTH_FINISHED carries its uid and platformType 1.
        command("BEGIN_AUTH", new JSONObject());
        assertEquals("AUTH_START auth_start", awaitCocos("AUTH_"));
        UMShareAPI.setUserForTest(Collections.singletonMap("uid", "u1"));
        command("BEGIN_AUTH", new JSONObject());
        JSONObject user = params(awaitCocos("AUTH_FINISHED"));
        assertEquals("u1", user.getString("uid"));
        assertEquals(1, user.getInt("platformType"));

        // The Hwid stub answers NOT_SIGNED_IN with a null account until one is set. After that,
        // HUAWEI_AUTH_FINISHED is expected with the openid and platformType 4.
        command("HUAWEI_BEGIN_AUTH", new JSONObject());
        HMSAgent.Hwid.setAccountForTest(new SignInHuaweiId("open-2", "u2", "Amy", "", "token", 1));
        command("HUAWEI_BEGIN_AUTH", new JSONObject());
        user = params(awaitCocos("HUAWEI_AUTH_FINISHED"));
        assertEquals("open-2", user.getString("openid"));
        assertEquals(4, user.getInt("platformType"));
    }

    @Test
    public void shareSendsTheWebPageOrTheImageToThePlatform() throws Exception {
        // Weibo is expected to be shared as the SINA platform, as a web page with the URL, title
        // and content.
        command("SHARE_SNS", new JSONObject().put("platform", "Weibo").put("shareUrl", "http://localhost/invite")
                .put("shareTitle", "Play").put("shareContent", "Come"));
        // An empty shareUrl sends the named image file instead. The toast that follows is expected
        // to start with the failure text.
        command("SHARE_SNS", new JSONObject().put("platform", "QQ").put("shareUrl", "")
                .put("shareImageName", "src/main/res/drawable/ic_launcher.png"));
        List<String> shared = logged("ShareAction");
        assertTrue(shared.get(0).startsWith("share to SINA: web page http://localhost/invite \"Play\" \"Come\""));
        assertTrue(shared.get(1).startsWith("share to QQ: "));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("失败"));
    }

    @Test
    public void dataFromCocosIsKeptAndTheWechatIdsGoBack() throws Exception {
        command("SEND_USERTOKEN_TO_ANDROID", new JSONObject().put("userToken", "t9").put("userId", "9"));
        command("SEND_CASH_DATA_TO_ANDROID", new JSONArray("[{\"cash\":10}]"));
        command("SEND_NAME_DATA_TO_ANDROID", new JSONArray("[\"Lin\",\"Chen\"]"));
        command("SEND_BUYED_TO_ANDROID", new JSONArray("[{\"itemId\":1}]"));
        assertEquals("9", Config.getUserId());
        assertEquals(1, MyApplication.cashJson.length());
        assertEquals(2, MyApplication.randNameJson.length());
        assertEquals(1, Config.buyedJson.length());
        // getWxAppId must answer with WeChatPayKey as appId and WeChatPayPartnerId as partnerId.
        command("GET_SYSTEM_CONFIG_FINISH", new JSONObject().put("WeChatPayKey", "wx1").put("WeChatPaySecret", "s").put("WeChatPayPartnerId", "p1"));
        command("getWxAppId", "");
        JSONObject ids = params(awaitCocos("RECEIVE_WX_APPID"));
        assertEquals("wx1", ids.getString("appId"));
        assertEquals("p1", ids.getString("partnerId"));
    }

    @Test
    public void textInputOpensTheKeyboardAndSendsTheTextBack() throws Exception {
        command("SHOW_COCOS_TEXT_VIEW", new JSONObject().put("field", "nickname"));
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        // The text field must open KeyBoardActivity as a separate activity; the started intent is
        // then launched to get that activity.
        assertEquals(KeyBoardActivity.class.getName(), opened.getComponent().getClassName());
        KeyBoardActivity keyboard = (KeyBoardActivity) OrdersPlayer.launch(opened);
        EditText input = keyboard.findViewById(R.id.input);
        input.setText("Amy");
        // Done must post the field name given when the keyboard was opened, together with the
        // typed text, and must close the keyboard.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        JSONObject typed = params(awaitCocos("POST_KEYBOARD_INPUT"));
        assertEquals("nickname", typed.getString("field"));
        assertEquals("Amy", typed.getString("text"));
        assertTrue(keyboard.isFinishing());
    }

    @Test
    public void localNotificationShowsAtItsTimeUntilRemoved() throws Exception {
        // Month 1 in the payload must map to Calendar.JANUARY, which is 0, so the app has to shift
        // the month by one. clear() zeroes seconds and milliseconds so the trigger time can be
        // compared exactly.
        JSONObject notify = new JSONObject().put("content", "Free crystals").put("year", 2030).put("month", 1)
                .put("day", 2).put("hour", 9).put("min", 30).put("id", 7);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        command("REGISTER_LOCAL_NOTIFY_DAYINTIME", notify);
        Calendar when = Calendar.getInstance();
        when.clear();
        when.set(2030, Calendar.JANUARY, 2, 9, 30);
        assertEquals(when.getTimeInMillis(), alarms.peekNextScheduledAlarm().getTriggerAtMs());
        // Removal uses the id from the payload.
        command("REMOVE_ALARM", 7);
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        command("REGISTER_LOCAL_NOTIFY_DAYINTIME", notify);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        waitFor(() -> true);
        // The notification id is expected to be the payload id, 7, with a fixed app title and the
        // payload content as text.
        Notification shown = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        assertEquals("抓娃娃机", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Free crystals", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void analyticsEventsReachTheAgent() throws Exception {
        // Each event reaches the agent stub's log as "event" followed by its id.
        command("ANALYZE_EVENT_ANDROID", new JSONObject().put("eventId", "open_shop"));
        command("CUSTOM_UMEN_EVENT", new JSONObject().put("eventId", "pay").put("eventDict", new JSONObject()
                .put("userid", "9").put("orderid", "o1").put("item", "crystals").put("amount", "6")));
        List<String> events = logged("MobclickAgent");
        assertTrue(events.contains("event open_shop"));
        // The map's key order is not fixed, so only the prefix and one entry are matched.
        assertTrue(events.stream().anyMatch(event -> event.startsWith("event pay {") && event.contains("orderid=o1")));
    }

    @Test
    public void screenCommandsHideTheLoginCopyAndAskForAReport() throws Exception {
        // Hides the login cover, copies the QQ number to the clipboard, and then opens a feedback
        // dialog with a fixed title.
        command("HIDE_MAIN_LOGIN", "");
        assertEquals(View.GONE, activity.findViewById(R.id.loginCover).getVisibility());
        command("QA_COPY", new JSONObject().put("qq", "123456"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("123456", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        command("REPORT_QUESTION", "");
        assertEquals("问题反馈", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
