// Stand-in for the Hyphenate chat SDK (not served); see EMClient.java. A message sent to a chat
// room reaches every member's listeners; the member on this client is its logged-in user.
package com.hyphenate.chat;

import android.util.Log;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * This also echoes the sender's own message, unlike the real SDK.
     */
    public void sendMessage(EMMessage message) {
        message.from = EMClient.getInstance().getCurrentUser();
        EMChatRoom room = EMChatRoomManager.room(message.to);
        if (message.from == null || room == null || !room.members.contains(message.from)) {
            Log.w("EMChatManager", "not delivered, sender is not in room " + message.to);
            return;
        }
        EMClient.getInstance().log("delivered " + message);
        for (EMMessageListener listener : listeners) {
            listener.onCmdMessageReceived(Collections.singletonList(message));
        }
    }
}
