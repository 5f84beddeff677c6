// Stand-in for Huawei's HMS agent (not rebuilt); see HMSAgent.java.
package com.huawei.android.hms.agent.pay.handler;

public interface PayHandler {
    void onResult(int retCode);
}
