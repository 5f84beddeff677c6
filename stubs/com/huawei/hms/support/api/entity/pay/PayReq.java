// Stand-in for Huawei's HMS pay request (not rebuilt); see HMSAgent.java.
package com.huawei.hms.support.api.entity.pay;

public class PayReq {
    public String productName;
    public String productDesc;
    public String amount;
    public String requestId;
    public String sign;
}
