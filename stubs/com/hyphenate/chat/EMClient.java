// Stand-in for the Hyphenate (easemob) chat SDK, which is not served: a small working chat service
// in this process's memory. Accounts and chat rooms are kept as a server keeps them; init starts a
// new client session (nobody logged in, no message listeners), as a new process would.
package com.hyphenate.chat;

import android.content.Context;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private static final Map<String, String> accounts = new ConcurrentHashMap<>();

    private final EMChatRoomManager chatroomManager = new EMChatRoomManager();
    private volatile EMChatManager chatManager = new EMChatManager();
    private volatile String currentUser;
    private boolean debugMode;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        currentUser = null;
        chatManager = new EMChatManager();
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void createAccount(String username, String password) throws HyphenateException {
        if (accounts.putIfAbsent(username, password) != null) {
            throw new HyphenateException(203, "user " + username + " already exists");
        }
        log("account created: " + username);
    }

    public void login(String username, String password, EMCallBack callback) {
        if (!password.equals(accounts.get(username))) {
            callback.onError(202, "wrong user name or password");
            return;
        }
        currentUser = username;
        log("logged in: " + username);
        callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    void log(String what) {
        if (debugMode) {
            Log.d("EMClient", what);
        }
    }
}
