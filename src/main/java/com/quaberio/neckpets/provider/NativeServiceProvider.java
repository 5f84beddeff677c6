/*
 * Contract for a service handler: one doProvider method that takes the raw parameter string, plus
 * string constants whose values equal their names and serve as service codes.
 */
package com.quaberio.neckpets.provider;

public interface NativeServiceProvider {

    //显示提示
    String SHOW_TOAST_SERVICE = "SHOW_TOAST_SERVICE";

    //更新标题
    String UPDATE_TITLE_BAR_SERVICE = "UPDATE_TITLE_BAR_SERVICE";

    //社交分享
    String SOCIAL_SHARE_SERVICE = "SOCIAL_SHARE_SERVICE";

    //点赞请求
    String LIKE_POST_SERVICE = "LIKE_POST_SERVICE";

    //前往反馈
    String TO_US_SERVICE = "TO_US_SERVICE";

    //收到推送，到达帖子
    String SHOW_PUSH_POST_SERVICE = "SHOW_PUSH_POST_SERVICE";
    //帖子详情
    String TO_POST_SERVICE = "TO_POST_SERVICE";


    //原生通知
    String NATIVE_NOTIFICATION = "NATIVE_NOTIFICATION";
    //加载数据
    String LOAD_DATA_SERVICE = "LOAD_DATA_SERVICE";

    //切换主菜单
    String TOGGLE_MAIN_MENU_SERVICE = "TOGGLE_MAIN_MENU_SERVICE";

    //切换弹框
    String TOGGLE_DIALOG_SERVICE = "TOGGLE_DIALOG_SERVICE";

    /**
     * Returns the result that doInvork serializes; a null return makes doInvork return an empty
     * string.
     */
    PrividerResult doProvider(String params);

}
