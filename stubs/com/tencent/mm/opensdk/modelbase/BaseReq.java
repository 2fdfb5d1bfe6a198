/** Stand-in for the WeChat open SDK (sign-in): the base of a request to WeChat. Not the real SDK. */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
