// Stand-in for Huawei's HMS agent (sign-in and billing services, not rebuilt). Sign-in finds no
// account and pay answers unpaid, unless a test's own call has set an account or paid.
package com.huawei.android.hms.agent;

import android.app.Application;

import com.huawei.android.hms.agent.hwid.handler.SignInHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;

public class HMSAgent {

    public static boolean init(Application application) {
        return true;
    }

    public static class AgentResultCode {
        public static final int HMSAGENT_SUCCESS = 0;
        public static final int NOT_SIGNED_IN = -1;
        public static final int NOT_PAID = -2;
    }

    public static class Hwid {
        private static volatile SignInHuaweiId accountForTest;

        /** Only tests call this. */
        public static void setAccountForTest(SignInHuaweiId account) {
            accountForTest = account;
        }

        public static void signIn(boolean forceLogin, SignInHandler handler) {
            SignInHuaweiId account = accountForTest;
            handler.onResult(account == null ? AgentResultCode.NOT_SIGNED_IN : AgentResultCode.HMSAGENT_SUCCESS, account);
        }
    }

    public static class Pay {
        private static volatile boolean paidForTest;

        /** Only tests call this. */
        public static void setPaidForTest(boolean paid) {
            paidForTest = paid;
        }

        public static void pay(PayReq request, PayHandler handler) {
            handler.onResult(paidForTest ? AgentResultCode.HMSAGENT_SUCCESS : AgentResultCode.NOT_PAID);
        }
    }
}
