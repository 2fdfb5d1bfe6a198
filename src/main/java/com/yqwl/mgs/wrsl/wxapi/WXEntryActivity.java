/*
 * Receives WeChat's reply when WeChat opens this activity. It hands the intent to a WeChat API
 * object built with MySDKHelper's app id, stores the sign-in result through MySDKHelper and closes
 * after any response.
 */
package com.yqwl.mgs.wrsl.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.MySDKHelper;

// WeChat answers the sign-in request here; the code (or "" when refused) goes to MySDKHelper.
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, MySDKHelper.getWxAppid(), false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when the running instance is reused; the new intent
        // then goes to the same API object.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any response that is not a successful SendAuth, including a refusal or a cancel, stores
        // "", so each response replaces the stored code.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            MySDKHelper.saveWxAuthCode(((SendAuth.Resp) resp).code);
        } else {
            MySDKHelper.saveWxAuthCode("");
        }
        // finish runs after every response, so the activity never stays open once a reply has been
        // handled.
        finish();
    }
}
