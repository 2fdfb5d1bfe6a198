/** Stand-in for the WeChat open SDK (sign-in): the base of WeChat's answer, with its error code. Not the real SDK. */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_AUTH_DENIED = -4;
    }
}
