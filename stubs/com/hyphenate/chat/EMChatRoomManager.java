// Stand-in for the Hyphenate chat SDK (not served); see EMClient.java. A room comes into being when
// it is first joined.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EMChatRoomManager {
    private static final Map<String, EMChatRoom> rooms = new ConcurrentHashMap<>();

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            callback.onError(201, "user is not login");
            return;
        }
        EMChatRoom room = rooms.computeIfAbsent(roomId, EMChatRoom::new);
        room.members.add(user);
        EMClient.getInstance().log(user + " joined room " + roomId);
        callback.onSuccess(room);
    }

    public EMChatRoom fetchChatRoomFromServer(String roomId) throws HyphenateException {
        EMChatRoom room = room(roomId);
        if (room == null) {
            throw new HyphenateException(600, "no chat room " + roomId);
        }
        return room;
    }

    public void leaveChatRoom(String roomId) {
        EMChatRoom room = room(roomId);
        if (room != null) {
            room.members.remove(EMClient.getInstance().getCurrentUser());
        }
    }

    /** The room of that id, or null when there is none (or no id). */
    static EMChatRoom room(String roomId) {
        return roomId == null ? null : rooms.get(roomId);
    }
}
