// Stand-in for the Hyphenate chat SDK (not served); see EMClient.java. Only command messages to
// chat rooms are sent here.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/**
 * createSendMessage ignores its type argument, while the Hyphenate SDK sets the message type from
 * it.
 */
public class EMMessage {
    public enum Type { CMD }

    public enum ChatType { ChatRoom }

    String from;
    String to;
    private ChatType chatType;
    private EMMessageBody body;
    private final Map<String, Object> ext = new HashMap<>();

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage();
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setAttribute(String key, String value) {
        ext.put(key, value);
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String conversationId() {
        return to;
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = ext.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public Map<String, Object> ext() {
        return ext;
    }

    @Override
    public String toString() {
        return chatType + " " + from + " -> " + to + " " + ((EMCmdMessageBody) body).action() + " " + ext;
    }
}
