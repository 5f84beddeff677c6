/*
 * Builds an HMS payment request from the order JSON cocos sends and reports the outcome to cocos
 * as a bare event with empty params.
 */
package com.quaberio.neckpets.alipay;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.quaberio.neckpets.MyApplication;
import com.quaberio.neckpets.provider.NativeServiceInvokUtil;
import com.quaberio.neckpets.util.LogUtils;

import org.json.JSONObject;

/**
 * Pays an order through HMS and tells cocos PAY_SUCCESS or PAY_FAIL, as alipayBuy does.
 */
public class HuaWeiPay {
    private static final String TAG = HuaWeiPay.class.getSimpleName();

    public static void huaWeipay(JSONObject jsonObject) {
        PayReq req = new PayReq();
        // optString turns each missing key into an empty string, so the request is built even from
        // incomplete JSON and HMS decides whether it is valid.
        req.productName = jsonObject.optString("productName");
        req.productDesc = jsonObject.optString("productDesc");
        req.amount = jsonObject.optString("amount");
        req.requestId = jsonObject.optString("requestId");
        req.sign = jsonObject.optString("sign");
        HMSAgent.Pay.pay(req, new PayHandler() {
            @Override
            public void onResult(int retCode) {
                LogUtils.d(TAG, "huaWeipay " + retCode);
                // Only HMSAGENT_SUCCESS counts as paid; every other return code becomes PAY_FAIL,
                // so cocos gets no detail about why a payment failed.
                NativeServiceInvokUtil.postNotificationOnGlThread(MyApplication.cocosSurfaceView,
                        retCode == HMSAgent.AgentResultCode.HMSAGENT_SUCCESS ? "PAY_SUCCESS" : "PAY_FAIL", "");
            }
        });
    }
}
