package com.quaberio.neckpets.util;

import org.json.JSONArray;

/**
 * Process-wide settings and the data that cocos hands over. serverIp and pmdRoomId are the two
 * settings: the system properties "serverIp" and "pmdRoomId", by default this machine and "pmd".
 */
public class Config {
    public static String appName;
    public static String clientVersion;
    // Starts as the interned empty literal, which MyApplication compares by reference.
    public static String appChannel = "";
    public static String idfa;
    /**
     * The property is read once, when the class loads. The field can still be reassigned later, as
     * the tests do to reach a mock server.
     */
    public static String serverIp = System.getProperty("serverIp", "http://127.0.0.1:8080/");
    public static String pmdRoomId = System.getProperty("pmdRoomId", "pmd");

    public static String wxAppId;
    public static String wxSecretId;
    public static String wxPartnerId;

    public static String userToken;
    public static String userId;
    public static String wechatName;
    public static String wechatIconUrl;
    public static JSONArray buyedJson;

    /**
     * All four user fields are replaced together; null arguments leave them null.
     */
    public static void setData(String userToken, String userId, String wechatName, String wechatIconUrl) {
        Config.userToken = userToken;
        Config.userId = userId;
        Config.wechatName = wechatName;
        Config.wechatIconUrl = wechatIconUrl;
    }

    public static String getUserId() {
        return userId;
    }
}
