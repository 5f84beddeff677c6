// Stand-in for the Hyphenate chat SDK (not served); see EMClient.java.
package com.hyphenate.chat;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * getName returns the id and getAnnouncement is always empty, unlike the Hyphenate SDK, which
 * returns the room's own name and announcement.
 */
public class EMChatRoom {
    private final String id;
    final Set<String> members = ConcurrentHashMap.newKeySet();

    EMChatRoom(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return id;
    }

    public String getAnnouncement() {
        return "";
    }

    public int getMemberCount() {
        return members.size();
    }
}
