package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.ViewGroup;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelridex.union.sdk.UnionBannerAd;
import com.pelridex.union.sdk.UnionInterstitialAd;
import com.pelridex.union.sdk.UnionRewardVideoAd;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class MySDKHelper{
    private static Context curContext;
    private static boolean bVideoEnd;
    private static boolean bVideoLoading;

    private static IWXAPI myWxApi;
    private static SendAuth.Req myWxReq;
    private static WxTokenHandler myWxTokenHandler;
    private static String apkTmpPath = "";

    // Ad SDK
    private static String AD_APPID = "YOUR_AD_APPID";
    private static String AD_BANNERID = "YOUR_AD_BANNERID";
    private static String AD_INTERID = "YOUR_AD_INTERID";
    private static String AD_SCREENID = "YOUR_AD_SCREENID";
    private static String AD_VIDEOID = "YOUR_AD_VIDEOID";
    private static boolean isAdDebug = true;
    private static ViewGroup bannerGroup;
    private static ViewGroup loadingView;
    private static ViewGroup otherView;
    private static UnionBannerAd curBannerAd;
    private static UnionInterstitialAd curInterAd;
    private static UnionRewardVideoAd curVideoAd;

    // UMENG SDK
    private static String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
    private static String UMENG_CHANNEL = "Wechat_wrsl";
    private static String WX_APPID = "YOUR_WX_APPID";
    private static String WX_APPSECRET = "YOUR_WX_APPSECRET";

    private static String userAgreeStr = "useragree";
    public static final int delayStepTime = 5;

    public static Activity getCurActivity(){
        return (Activity)curContext;
    }

    public static Context getCurContext(){
        return curContext;
    }

    public static void doPrint(String pStr) {
        Log.i( "JS", "" + pStr);
    }

    public static String getVersionName()
    {
        try {
            return Cocos2dxActivity.getContext().getPackageManager()
                    .getPackageInfo(Cocos2dxActivity.getContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getVersionCode()
    {
        try {
            return Cocos2dxActivity.getContext().getPackageManager()
                    .getPackageInfo(Cocos2dxActivity.getContext().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 1;
        }
    }

    // >>> init
    public static void init(Context context) {
        curContext = context;

        if (0 >= getLocalData(userAgreeStr).length()) {
            showNeedDialog(1);
        }

        // init wechat sdk
        myWxTokenHandler = new WxTokenHandler();
        myWxApi = WXAPIFactory.createWXAPI(getCurContext(), MySDKHelper.getWxAppid(), true);
        myWxReq = new SendAuth.Req();

        doInitJsGame(1);
    }

    // Retries until the JS side has registered its init callback.
    public static void doInitJsGame(final int _state) {
        ((Cocos2dxActivity) curContext).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if(0 == Cocos2dxJavascriptJavaBridge.evalString("if(window.doJsInitCallback){window.doJsInitCallback("+_state+")}")){
                    ((Cocos2dxActivity) curContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    doInitJsGame(1);
                                }
                            }, delayStepTime);
                        }
                    });
                }
            }
        });
    }
    // <<< init

    public static void doEnterBackgroundCallback() {
        ((Cocos2dxActivity) curContext).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("if(window.enterBackground){window.enterBackground()}");
            }
        });
    }

    public static void doEnterForegroundCallback() {
        ((Cocos2dxActivity) curContext).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("if(window.enterForeground){window.enterForeground()}");
            }
        });
    }

    public static void doInstallApk(String pPath) {
        if (pPath.length() > 0) {
            apkTmpPath = pPath;
        }
        ((Cocos2dxActivity) curContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                File file = new File(apkTmpPath);
                if (!file.exists()) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                try {
                    if (Build.VERSION.SDK_INT >= 24) {
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri contentUri = FileProvider.getUriForFile(curContext, curContext.getPackageName() + ".fileProvider", file);
                        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    }
                    curContext.startActivity(intent);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static void askForPermissionSetting() {
        Uri packageURI = Uri.parse("package:" + curContext.getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getCurActivity().startActivityForResult(intent, 1234);
    }

    public static String getSavingPath() {
        File file = Environment.getExternalStorageDirectory();
        String savingPath = file.getAbsolutePath();
        if (Build.VERSION.SDK_INT >= 24) {
            savingPath = Cocos2dxHelper.getWritablePath() + "/yqwlapktmp/";
        }
        return savingPath;
    }
    
    public static boolean onKeyBackClicked() {
        ((Activity)curContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
        return true;
    }
}
