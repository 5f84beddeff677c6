/*
 * Serializable Gson-mapped record of a user's link to an outside account: access, refresh and user
 * tokens, expiration, creation and modification strings, the outside uid, name and picture,
 * openid, platform type and user id. Each field is read from and written to the JSON key named in
 * its annotation, not from the Java name. Getters and setters only read and write the fields with
 * no checks or conversion. A key missing from the JSON leaves string fields null and the numeric
 * fields platformType and userId at 0.
 */
package com.quaberio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserBindingModel extends DollBaseModel implements Serializable {
    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("gmtModify")
    private String gmtModify;
    @SerializedName("thirdName")
    private String thirdName;
    @SerializedName("thirdPic")
    private String thirdPic;
    /**
     * Kept as a raw int; a JSON without this key deserializes to 0, which callers cannot tell
     * apart from an explicit 0.
     */
    @SerializedName("platformType")
    private int platformType;
    /**
     * Stored as a plain string with no parsing, so any format the server sends is kept as is.
     */
    @SerializedName("expiration")
    private String expiration;
    @SerializedName("gmtCreate")
    private String gmtCreate;
    @SerializedName("userToken")
    private String userToken;
    /**
     * Held as a long, so ids beyond the int range deserialize without overflow.
     */
    @SerializedName("userId")
    private long userId;
    @SerializedName("thirdUid")
    private String thirdUid;
    @SerializedName("refreshToken")
    private String refreshToken;
    @SerializedName("openid")
    private String openid;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getGmtModify() {
        return gmtModify;
    }

    public void setGmtModify(String gmtModify) {
        this.gmtModify = gmtModify;
    }

    public String getThirdUid() {
        return thirdUid;
    }

    public void setThirdUid(String thirdUid) {
        this.thirdUid = thirdUid;
    }

    public String getThirdName() {
        return thirdName;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }

    public String getThirdPic() {
        return thirdPic;
    }

    public void setThirdPic(String thirdPic) {
        this.thirdPic = thirdPic;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
