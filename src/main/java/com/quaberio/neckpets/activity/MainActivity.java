package com.quaberio.neckpets.activity;

import android.os.Bundle;
import android.view.View;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.quaberio.neckpets.MyApplication;
import com.quaberio.neckpets.util.Config;
import com.quaberio.neckpets.util.LogUtils;
import com.zhixizg.zzwwj.R;

import java.util.Iterator;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;

/**
 * The launcher: the cocos screen with the native views laid over it (the main view, the login
 * cover, and the container of the room screen).
 */
public class MainActivity extends AppActivity {
    private static final String TAG = MainActivity.class.getSimpleName();
    private static final String ROOM_TAG = "room";

    public View mainView;
    private View loginCover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set first so that anything reaching MainActivity through MyApplication finds
        // this instance.
        MyApplication.mainActivity = this;
        // The overlays go into cocos's frame layout, after the GL view, so they draw above it.
        getLayoutInflater().inflate(R.layout.activity_main, mFrameLayout);
        mainView = findViewById(R.id.mainView);
        loginCover = findViewById(R.id.loginCover);
    }

    /**
     * This may be called from any thread, so the view change is posted to the UI thread.
     */
    public void hideMainLogin() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loginCover.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the room screen: added the first time, reset for every later room.
     */
    public void enterRoom() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The tag tells a first entry from a later one. The fragment is added only once,
                // and later rooms rely on MyApplication.roomFragment pointing at it.
                if (getFragmentManager().findFragmentByTag(ROOM_TAG) == null) {
                    getFragmentManager().beginTransaction().add(R.id.roomContainer, new RoomFragment(), ROOM_TAG).commit();
                } else {
                    MyApplication.roomFragment.resetView();
                }
            }
        });
    }

    /**
     * Sends a command message to the room the player is in (the app-wide room outside one): the
     * "action" param is its action, the other params its attributes.
     */
    public void sendHxCmdMessage(JSONObject params) {
        // Outside a room, or before the room screen exists, the message goes to the app-wide room
        // pmdRoomId.
        boolean inRoom = MyApplication.roomFragment != null && MyApplication.roomFragment.isInRoom;
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.setChatType(EMMessage.ChatType.ChatRoom);
        // A machineModel without "chatRoom" gives "" here, because optString never returns null.
        message.setTo(inRoom ? MyApplication.machineModel.optString("chatRoom") : Config.pmdRoomId);
        // Every param except "action" becomes a string attribute; optString turns a number 3 into
        // "3".
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!key.equals("action")) {
                message.setAttribute(key, params.optString(key));
            }
        }
        // A missing "action" gives an empty action.
        message.addBody(new EMCmdMessageBody(params.optString("action")));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Joins the app-wide chat room, whose commands reach cocos through the room screen's listener.
     */
    public void enterPmdRoom() {
        // The outcome is only logged: a failed join is not retried and cocos is not told.
        EMClient.getInstance().chatroomManager().joinChatRoom(Config.pmdRoomId, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom chatRoom) {
                LogUtils.d(TAG, "enterPmdRoom " + chatRoom.getId());
            }

            @Override
            public void onError(int error, String errorMsg) {
                LogUtils.d(TAG, "enterPmdRoom failed " + errorMsg);
            }
        });
    }
}
