/**
 * Stand-in for the WeChat open SDK (sign-in): sendReq plays WeChat after the user agrees, opening the app's
 * .wxapi.WXEntryActivity with a fresh auth code; handleIntent turns that intent back into the answer. Not the real SDK.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

public class WXAPIFactory {
    /** Test hook: the next auth request is refused (ERR_AUTH_DENIED, no code), then it resets. */
    public static boolean refuseNext;

    private static final String ERR_CODE = "wx.errCode";
    private static final String CODE = "wx.code";
    private static final String STATE = "wx.state";

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof SendAuth.Req)) {
                    return false;
                }
                String pkg = context.getPackageName();
                Intent intent = new Intent().setClassName(pkg, pkg + ".wxapi.WXEntryActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(STATE, ((SendAuth.Req) req).state);
                if (refuseNext) {
                    refuseNext = false;
                    intent.putExtra(ERR_CODE, BaseResp.ErrCode.ERR_AUTH_DENIED);
                } else {
                    intent.putExtra(ERR_CODE, BaseResp.ErrCode.ERR_OK)
                            .putExtra(CODE, UUID.randomUUID().toString().replace("-", ""));
                }
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_OK);
                resp.code = intent.getStringExtra(CODE);
                resp.state = intent.getStringExtra(STATE);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
