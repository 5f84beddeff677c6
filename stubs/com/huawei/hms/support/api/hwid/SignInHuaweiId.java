// Stand-in for Huawei's HMS signed-in account (not rebuilt); see HMSAgent.java.
package com.huawei.hms.support.api.hwid;

public class SignInHuaweiId {
    private final String openId;
    private final String uid;
    private final String displayName;
    private final String photoUrl;
    private final String accessToken;
    private final int gender;

    public SignInHuaweiId(String openId, String uid, String displayName, String photoUrl, String accessToken, int gender) {
        this.openId = openId;
        this.uid = uid;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.accessToken = accessToken;
        this.gender = gender;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getGender() {
        return gender;
    }
}
