// Stand-in for Umeng share (not served); see ../ShareAction.java.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Umeng's enum lists many more platforms.
     */
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ
}
