// Stand-in for Huawei's HMS agent (not rebuilt); see HMSAgent.java.
package com.huawei.android.hms.agent.hwid.handler;

import com.huawei.hms.support.api.hwid.SignInHuaweiId;

public interface SignInHandler {
    void onResult(int retCode, SignInHuaweiId signInHuaweiId);
}
