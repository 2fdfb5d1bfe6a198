/*
 * Bridges a Cocos2d-x JavaScript game to Android services: a first-run consent dialog, WeChat
 * OAuth login, analytics logging, APK installation and ad display. The helper's state is static
 * and hangs on curContext, which init must set to the game's Cocos2dxActivity first, since most
 * methods cast it and post work to its UI or GL thread. Results go back to the game by evaluating
 * window callbacks through Cocos2dxJavascriptJavaBridge on the GL thread. Login data lives in
 * SharedPreferences under fixed keys, and WxTokenHandler parses each HTTP reply and chains the
 * next request until doWechatLoginEnd reports the outcome. Loaded ads are cached in static fields
 * so a later call can show or reuse them.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.pelridex.log.WNLogger;
import com.pelridex.union.sdk.UnionAdSdk;
import com.pelridex.union.sdk.UnionAdSlot;
import com.pelridex.union.sdk.UnionBannerAd;
import com.pelridex.union.sdk.UnionInterstitialAd;
import com.pelridex.union.sdk.UnionRewardVideoAd;
import com.pelridex.union.sdk.UnionSplashAd;
import com.yqwl.mgs.wrsl.R;
import com.yqwl.mgs.wrsl.wxapi.WxNetworkUtil;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class MySDKHelper{
    /**
     * Set by init and cast to Activity or Cocos2dxActivity by most methods, so every entry point
     * here assumes init has already run with the game activity.
     */
    private static Context curContext;
    /**
     * True once the current reward video completed or its reward was verified; read when the ad
     * closes to choose between reporting 2 and -2.
     */
    private static boolean bVideoEnd;
    /**
     * Blocks a second reward video load while one is in flight; both load callbacks clear it.
     */
    private static boolean bVideoLoading;

    private static IWXAPI myWxApi;
    private static SendAuth.Req myWxReq;
    /**
     * Created in init, and Handler() binds to the looper of the thread that creates it, so network
     * replies are handled on that thread.
     */
    private static WxTokenHandler myWxTokenHandler;
    /**
     * Last APK path given to doInstallApk; a later call with an empty path installs this file
     * again.
     */
    private static String apkTmpPath = "";

    // Ad SDK
    private static String AD_APPID = "YOUR_AD_APPID";
    private static String AD_BANNERID = "YOUR_AD_BANNERID";
    private static String AD_INTERID = "YOUR_AD_INTERID";
    private static String AD_SCREENID = "YOUR_AD_SCREENID";
    private static String AD_VIDEOID = "YOUR_AD_VIDEOID";
    /**
     * Exposed only through getIsAdDebug.
     */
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

    /**
     * SharedPreferences key that holds "1" once the user agrees in the consent dialog; an empty
     * value means no consent yet.
     */
    private static String userAgreeStr = "useragree";
    /**
     * Retry delay for doInitJsGame in milliseconds, as Handler.postDelayed takes it.
     */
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

    /**
     * Falls back to an empty string if the package lookup throws.
     */
    public static String getVersionName()
    {
        try {
            return Cocos2dxActivity.getContext().getPackageManager()
                    .getPackageInfo(Cocos2dxActivity.getContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns 1 if the package lookup throws.
     */
    public static int getVersionCode()
    {
        try {
            return Cocos2dxActivity.getContext().getPackageManager()
                    .getPackageInfo(Cocos2dxActivity.getContext().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * curContext must be set before getLocalData and the dialog, which both read it. The consent
     * dialog appears only while the stored agreement value is empty, and the game init call below
     * goes out without waiting for the user's answer.
     */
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
                // A return of 0 from evalString is taken as the JS callback not being ready. The
                // retry hops to the UI thread because new Handler() needs the current thread's
                // looper, which the UI thread has; each attempt then re-enters on the GL thread
                // after delayStepTime, e.g. every 5 ms, until evalString returns nonzero.
                if(0 == Cocos2dxJavascriptJavaBridge.evalString("window.doJsInitCallback("+_state+")")){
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

    public static void doEnterBackgroundCallback() {
        ((Cocos2dxActivity) curContext).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The guard in the script makes this a no-op when the game has not defined the
                // hook.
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
        // An empty path keeps the previous apkTmpPath; if that file does not exist the install
        // silently does nothing.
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
                    // From Android N on, file URIs cannot be handed to other apps, so a
                    // FileProvider content URI with read permission is used; its authority, the
                    // package name plus ".fileProvider", must match a FileProvider declared with
                    // that authority.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri contentUri = FileProvider.getUriForFile(curContext, curContext.getPackageName() + ".fileProvider", file);
                        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    } else {
                        // Older versions accept a plain file URI.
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

    /**
     * Opens the system screen where the user allows this app to install unknown apps; request code
     * 1234 comes back through the activity's onActivityResult.
     */
    private static void askForPermissionSetting() {
        Uri packageURI = Uri.parse("package:" + curContext.getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getCurActivity().startActivityForResult(intent, 1234);
    }

    /**
     * Below N this is the external storage root without a trailing slash; from N on it is a
     * yqwlapktmp folder under the Cocos writable path, ending in a slash.
     */
    public static String getSavingPath() {
        File file = Environment.getExternalStorageDirectory();
        String savingPath = file.getAbsolutePath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            savingPath = Cocos2dxHelper.getWritablePath() + "/yqwlapktmp/";
        }
        return savingPath;
    }
    
    /**
     * Reports the back key as handled by returning true; the posted runnable does nothing.
     */
    public static boolean onKeyBackClicked() {
        ((Activity)curContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
        return true;
    }

    // 1: consent to the user agreement and privacy policy; 3: privacy policy; 4: user agreement
    public static void showNeedDialog(int type) {
        // Any type other than 1 and 3 reaches the else branch and shows the agreement text, so 4
        // and unknown types behave alike.
        final Activity activity = getCurActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (type == 1) {
            String[] links = {activity.getString(R.string.link_agreement), activity.getString(R.string.link_privacy)};
            String message = activity.getString(R.string.consent_message, links[0], links[1]);
            SpannableString text = new SpannableString(message);
            // Each link text must appear verbatim in consent_message: indexOf finds its first
            // occurrence, and a missing one gives -1, which setSpan rejects with an exception.
            for (String link : links) {
                int start = message.indexOf(link);
                text.setSpan(new MyClickableSpan(link), start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // setCancelable(false) stops back presses and outside taps from closing it, so the
            // user has to agree or refuse.
            AlertDialog dialog = builder.setTitle(R.string.consent_title).setMessage(text).setCancelable(false)
                    .setPositiveButton(R.string.consent_agree, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Storing "1" makes the length check in init skip the dialog on later
                            // launches.
                            saveLocalData(userAgreeStr, "1");
                        }
                    })
                    .setNegativeButton(R.string.consent_refuse, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.finish();
                            // Refusing finishes the activity and kills the process, so the game
                            // does not keep running without consent.
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }).show();
            ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            builder.setTitle(type == 3 ? R.string.link_privacy : R.string.link_agreement)
                    .setMessage(type == 3 ? R.string.privacy_text : R.string.agreement_text)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }
	
	/**
	 * commit() writes synchronously, so a getLocalData right after sees the value; every key
	 * shares the "yqwl" preferences file.
	 */
	public static void saveLocalData(String key,String value){
		SharedPreferences prefs = getCurContext().getSharedPreferences("yqwl", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
	}
	/**
	 * Missing keys read as "", which the consent and login checks treat as absent.
	 */
	public static String getLocalData(String key){
		SharedPreferences prefs = getCurContext().getSharedPreferences("yqwl", Context.MODE_PRIVATE);
		return prefs.getString(key, "");
	}
	public static void doSDKLogin(final int nAuto){
		((Activity)curContext).runOnUiThread(new Runnable(){
			public void run(){
				doWechatAppLogin(nAuto);
			}
		});
	}
	public static String getWxAppid(){
		return WX_APPID;
	}
	public static String getWxAppsecret(){
		return WX_APPSECRET;
	}
	/**
	 * A cached player info string ends the login at once with success. Otherwise nAuto 0 checks a
	 * cached token and openid with the auth endpoint, or, if either is missing, asks the WeChat
	 * app for authorization with scope snsapi_userinfo; a nonzero nAuto without cached info
	 * reports failure with no request.
	 */
	public static void doWechatAppLogin(int nAuto){
		String myplayerinfo = getWxPlayerInfo();
		if(null != myplayerinfo && myplayerinfo.length() > 0){
			doWechatLoginEnd(true);
		}
		else{
			if(nAuto == 0){
				String checktoken = getWxAccessToken();
				String checkopenid = getWxOpenid();
				if(checktoken.length() > 0 && checkopenid.length() > 0){
					 doWechatAccessTokenCheck(checktoken,checkopenid);
				}
				else{
					if(null != myWxReq){
						myWxReq.scope = "snsapi_userinfo";
						myWxReq.state = "wechat_sdk_yqwl_login";
					}
					myWxApi.sendReq(myWxReq);
				}
			}
			else{
				doWechatLoginEnd(false);
			}
		}
	}
	/**
	 * The last argument to sendWxAPI matches the case of WxTokenHandler that parses the reply: 1
	 * token exchange, 2 token check, 3 refresh, 4 user info.
	 */
	public static void doWechatAccessTokenCheck(String accesstoken,String openid){
		WxNetworkUtil.sendWxAPI(myWxTokenHandler,String.format("https://api.weixin.qq.com/sns/auth?access_token=%s&openid=%s", 
				accesstoken,openid),2);
	}
	/**
	 * Exchanges the stored auth code for tokens using the app id and secret.
	 */
	public static void doWechatAccessTokenNew(){
		WxNetworkUtil.sendWxAPI(myWxTokenHandler,String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code", 
				getWxAppid(),getWxAppsecret(),getWxAuthCode()),1);
	}
	/**
	 * Uses the stored refresh token; case 3 of WxTokenHandler ends the login as failed if this
	 * reply also carries an errcode.
	 */
	public static void doWechatRefreshToken(){
		WxNetworkUtil.sendWxAPI(myWxTokenHandler,String.format("https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s&grant_type=refresh_token&refresh_token=%s", 
				getWxAppid(),getWxRefreshToken()),3);
	}
	public static void doWechatPlayerInfo(){
		WxNetworkUtil.sendWxAPI(myWxTokenHandler,String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", 
				getWxAccessToken(),getWxOpenid()),4);
	}
	
	/**
	 * Reports 1 for success and 0 for failure on the GL thread; the guard skips the call if the
	 * game has no login callback.
	 */
	public static void doWechatLoginEnd(final boolean state){
		((Cocos2dxActivity)curContext).runOnGLThread(new Runnable() {
            @Override
            public void run() {
            	Cocos2dxJavascriptJavaBridge.evalString(String.format("if(window.doJsLoginCallback){window.doJsLoginCallback(%d)}", state ? 1 : 0));
            }
        });
	}
	/**
	 * The code is stored even when empty, and an empty code ends the login as failed instead of
	 * calling the token endpoint.
	 */
	public static void saveWxAuthCode(final String code){
		saveLocalData("yqwl_wxcode",code);
		if(code.length() > 0){
			doWechatAccessTokenNew();
		}
		else{
			doWechatLoginEnd(false);
		}
	}
	public static String getWxAuthCode(){
		return getLocalData("yqwl_wxcode");
	}
	public static void saveWxRefreshToken(final String token){
		// The stored key name must stay spelled exactly like this in both the save and read
		// methods, or saved refresh tokens would no longer be found.
		saveLocalData("yqwl_wxrefrehtoken", token);
	}
	public static String getWxRefreshToken(){
		return getLocalData("yqwl_wxrefrehtoken");
	}
	public static String getWxPlayerInfo(){
		return getLocalData("yqwl_wxplayerinfo");
	}
	public static void saveWxPlayerInfo(final String info){
		saveLocalData("yqwl_wxplayerinfo", info);
	}
	public static String getWxAccessToken(){
		return getLocalData("yqwl_wxaccesstoken");
	}
	public static void saveWxAccessToken(final String token){
		saveLocalData("yqwl_wxaccesstoken", token);
	}
	public static String getWxOpenid(){
		return getLocalData("yqwl_wxopenid");
	}
	public static void saveWxOpenid(final String token){
		saveLocalData("yqwl_wxopenid", token);
	}
	public static String getPlatformStr(){
		return "wechat";
	}
	public static String getUmengAppkey(){
		return UMENG_APPKEY;
	}
	public static String getUmengChannel(){
		return UMENG_CHANNEL;
	}
	/**
	 * Returns the PELRIDEX_LOG_CHANNEL application meta-data value; "ylb" is kept only when the
	 * package lookup fails, and a missing key yields null from Bundle.getString.
	 */
	public static String getYouliangbaoChannel(){
		String channel = "ylb";
		try {
        	ApplicationInfo appInfo = getCurContext().getPackageManager().getApplicationInfo(getCurContext().getPackageName(), PackageManager.GET_META_DATA);
        	channel = appInfo.metaData.getString("PELRIDEX_LOG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
        	channel = "ylb";
        }
		return channel;
	}
	/**
	 * Dispatches type to a WNLogger event, with numbers passed as strings; e.g. type 2 with "6.0"
	 * and "1" logs a purchase of 6.0 flagged true. Only case 0 catches parse errors; the other
	 * numeric cases throw NumberFormatException on the UI thread for non-numeric input, and
	 * unknown types do nothing.
	 */
	public static void doYouliangbaoLog(final int type,final String paramStr1,final String paramStr2){
		((Activity)curContext).runOnUiThread(new Runnable() {
			public void run() {
				switch (type) {
				case 0: {
					try {
						JSONObject eventValues = new JSONObject(paramStr2);
						WNLogger.onEvent(paramStr1, eventValues);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}
				case 1: {
					// The flag is true only when paramStr2 parses to exactly 1.
					WNLogger.onEventRegister(getYouliangbaoChannel(),Integer.parseInt(paramStr2) == 1);
					break;
				}
				case 2: {
					WNLogger.onEventPurchase(Double.parseDouble(paramStr1),Integer.parseInt(paramStr2) == 1);
					break;
				}
				case 3: {
					WNLogger.onEventAchievement(paramStr1,Integer.parseInt(paramStr2));
					break;
				}
				case 4: {
					WNLogger.onEventNewRole(paramStr1);
					break;
				}
				case 5: {
					WNLogger.onEventUpgrade(Integer.parseInt(paramStr1));
					break;
				}
				case 6: {
					WNLogger.onEventApply(paramStr1);
					break;
				}
				case 7: {
					WNLogger.onEventCopyContact(paramStr1);
					break;
				}
				default:
					break;
				}
			}
		});
	}
	/**
	 * Only type 0 logs: a non-empty paramStr2 is sent as the event label, an empty one uses the
	 * overload without a label.
	 */
	public static void doUmengLog(final int type,final String paramStr1,final String paramStr2){
		((Activity)curContext).runOnUiThread(new Runnable() {
			public void run() {
				if(type == 0){
					if (paramStr2.length() > 0){
						MobclickAgent.onEvent(getCurContext(), paramStr1, paramStr2);
					}
					else{
						MobclickAgent.onEvent(getCurContext(), paramStr1);
					}
				}
			}
		});
	}
	/**
	 * Converts pixels to dp and truncates, e.g. 1080 px at density 3.0 gives 360; type 1 returns
	 * width, any other type height.
	 */
	public static int getSizeByType(final int type){
		WindowManager wm = (WindowManager)getCurActivity().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		final int widthDp = (int)(dm.widthPixels/dm.density);
		final int heightDp = (int)(dm.heightPixels/dm.density);
		if(type == 1){
			return widthDp;
		}
		return heightDp;
	}
	public static String getAdAppid() {
		return AD_APPID;
	}
	public static boolean getIsAdDebug(){
		return isAdDebug;
	}
	/**
	 * Because new Handler() uses the calling thread's looper, this is called from the UI thread
	 * here, and the callback reaches the GL thread 100 ms later. States used: -1 no ad, 1 ad
	 * ready, 2 watched to the end, -2 closed early.
	 */
	public static void callbackVideoState(final int _state){
		new Handler().postDelayed(new Runnable() {
			public void run() {
				((Cocos2dxActivity)curContext).runOnGLThread(new Runnable() {
		            @Override
		            public void run() {
		            	Cocos2dxJavascriptJavaBridge.evalString(String.format("if(window.doJsVideoCallback){window.doJsVideoCallback(%d)}", _state));
		            }
		        });
			}
		}, 100);
	}
	//0:end;1:show;2:state;3:load
	public static void endVideo(){
		// Drops the cached ad and resets the completion flag but leaves bVideoLoading alone, so a
		// load already in flight still stores its ad.
		if(curVideoAd != null){
			curVideoAd = null;
		}
		bVideoEnd = false;
	}
	public static void handleVideoAd(final int _type,int extra){
		((Activity)curContext).runOnUiThread(new Runnable() {
			public void run() {
				switch (_type){
				case 0:{
					endVideo();
					break;
				}
				case 1:{
					// The ad is cleared right after showing, so each loaded ad plays once, while
					// the listener attached in onLoad still reports the close. A new load is
					// queued at once through type 3 so the next show can find an ad ready.
					if(curVideoAd != null){
						bVideoEnd = false;
						curVideoAd.showRewardVideoAd(getCurActivity());
						curVideoAd = null;
						MySDKHelper.handleVideoAd(3,1);
					}
					else{
						callbackVideoState(-1);
					}
					break;
				}
				case 2:{
					if(curVideoAd == null){
						callbackVideoState(-1);
					}
					else{
						callbackVideoState(1);
					}
					break;
				}
				case 3:{
					// Loads only when nothing is loading or cached, so repeated type 3 calls do
					// not stack requests.
					if(!bVideoLoading && curVideoAd == null){
						bVideoLoading = true;
						UnionAdSlot adSlot = new UnionAdSlot.Builder()
							.setSlotId(AD_VIDEOID)
							.setOrientation(1)
							.build();
			            UnionAdSdk.getAdManager().loadRewardVideoAd(adSlot, new UnionRewardVideoAd.UnionRewardAdListener() {
							@Override
							public void onError(int i, String s) {
								bVideoLoading = false;
								endVideo();
							}
							@Override
							public void onLoad(UnionRewardVideoAd rewardVideoAd) {
								bVideoLoading = false;
								curVideoAd = rewardVideoAd;
								curVideoAd.setInteractionListener(new UnionRewardVideoAd.UnionRewardAdInteractionListener() {
									@Override
									public void onAdShow() {
									}
									@Override
									public void onAdClick() {
									}
									@Override
									public void onAdClose() {
										// Completion or reward verification sets bVideoEnd, so a
										// full view reports 2 and a skip or early close reports
										// -2; the flag is then reset for the next ad.
										callbackVideoState(bVideoEnd?2:-2);
										bVideoEnd = false;
									}
									@Override
									public void onVideoComplete() {
										bVideoEnd = true;
									}
									@Override
									public void onVideoSkipped() {
										bVideoEnd = false;
									}
									@Override
									public void onRewardVerify(boolean b,int extra,String s) {
										bVideoEnd = true;
									}
								});
							}
						});
					}
				}
				}
			}
		});
	}
	/**
	 * Builds the overlay once: webview_layout is inflated, added over the activity's content and
	 * kept in otherView, and the banner container and loading view are found inside it. The
	 * spinner rotation starts here, so it runs from the first call on.
	 */
	private static void checkOtherView(){
		if(otherView != null){
			return;
		}
		LinearLayout main = new LinearLayout(getCurActivity());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		main.setLayoutParams(params);
		LayoutInflater inflater = (LayoutInflater)getCurActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout rawLayout = (RelativeLayout)inflater.inflate(R.layout.webview_layout, main,false);
		main.addView(rawLayout);
		main.bringToFront();
		getCurActivity().addContentView(main, params); 
		otherView = rawLayout;
		if(null == bannerGroup){
			bannerGroup = otherView.findViewById(R.id.mybanner);
		}
		if(null == loadingView){
			loadingView = otherView.findViewById(R.id.myloading);
			Animation rotateAnim = AnimationUtils.loadAnimation(getCurContext(), R.anim.loading_rotate);
			View myimage = otherView.findViewById(R.id.loadingimg);  
			myimage.startAnimation(rotateAnim);
		}
	}

	public static void handleBannerAd(final int _type){
		((Activity)curContext).runOnUiThread(new Runnable() {
			public void run() {
				// Must come before the switch because bannerGroup stays null until the overlay
				// exists.
				checkOtherView();
				switch (_type){
				case 0:{
					if(bannerGroup != null){
						// Hiding keeps curBannerAd, so the next show only makes the container
						// visible again instead of loading.
						bannerGroup.setVisibility(View.INVISIBLE);
					}
					break;
				}
				case 1:{
					bannerGroup.setVisibility(View.VISIBLE);
					if(curBannerAd == null){
						int w = getSizeByType(1);
						// Keeps a 300:90 ratio to the screen width in dp, e.g. a width of 360
						// gives a height of 108.
						int h = w*90/300;
						final UnionAdSlot adBannerSlot = new UnionAdSlot.Builder().setSlotId(AD_BANNERID).
							setExpressViewSize(w,h).setRefreshInterval(30).build();
						UnionAdSdk.getAdManager().loadBannerAd(getCurActivity(),adBannerSlot,
							new UnionBannerAd.UnionBannerAdListener() {
							@Override
							public void onLoad(UnionBannerAd bannerAd) {
								curBannerAd = bannerAd;
								curBannerAd.setInteractionListener(new UnionBannerAd.UnionBannerAdInteractionListener() {
									@Override
									public void onAdShow() {
									}
									@Override
									public void onAdDismiss() {
									}
									@Override
									public void onAdClick() {
									}
								});
								curBannerAd.render(getCurActivity(), bannerGroup);
							}
							@Override
							public void onError(int code, String s) {
								// Clearing on error lets the next show request try a fresh load.
								curBannerAd = null;
							}
						});
					}
					break;
				}

				}
			}
		});
	}
	/**
	 * Type 1 shows a cached ad if there is one, otherwise loads one and shows it as soon as it
	 * arrives; dismissing clears the cache, so the next show loads anew. Type 0 only drops the
	 * cache.
	 */
	public static void handleInterstitialAd(final int _type){
		((Activity)curContext).runOnUiThread(new Runnable() {
			public void run() {
				switch (_type){
				case 0:{
					curInterAd = null;
					break;
				}
				case 1:{
					if(curInterAd != null){
						curInterAd.showInterstitialAd(getCurActivity());
						return;
					}
					final UnionAdSlot adInterSlot = new UnionAdSlot.Builder().setSlotId(AD_INTERID).
						setExpressViewSize(300,300).build();
					UnionAdSdk.getAdManager().loadInterstitialAd(getCurActivity(),adInterSlot,
						new UnionInterstitialAd.UnionInterstitialAdListener() {
						@Override
						public void onError(int code, String s) {
							curInterAd = null;
						}
						@Override
						public void onLoad(UnionInterstitialAd interstitialAd) {
							curInterAd = interstitialAd;
							curInterAd.setInteractionListener(new UnionInterstitialAd.UnionInterstitialAdInteractionListener() {
								@Override
								public void onAdShow() {
								}
								@Override
								public void onAdDismiss() {
									curInterAd = null;
								}
								@Override
								public void onAdClick() {
								}
							});
							curInterAd.showInterstitialAd(getCurActivity());
						}
					});
					break;
				}
				}
			}
		});
	}
	/**
	 * Finishing the calling activity after starting AppActivity keeps it off the back stack.
	 */
	private static void gotoMainActivity(Activity _activity) {
		Intent intent = new Intent(_activity, AppActivity.class);
		_activity.startActivity(intent);
		_activity.finish();
	}
	/**
	 * A load error, a failed render or a skip each lead to gotoMainActivity. When getAdSource()
	 * returns 2, a skip moves on only while SplashActivity reports it is not paused, so in that
	 * paused case this listener does not switch activities.
	 */
	public static void handleScreenAd(final Activity _activity,final ViewGroup _container){
		UnionAdSlot adSlot = new UnionAdSlot.Builder()
			.setSlotId(MySDKHelper.AD_SCREENID)
			.setImageSize(1080, 1920)
			.build();
		UnionAdSdk.getAdManager().loadSplashAd(_activity, adSlot, new UnionSplashAd.UnionSplashAdListener(){
	        @Override
	        public void onError(int i, String s) {
	        	gotoMainActivity(_activity);
	        }
	
	        @Override
	        public void onLoad(UnionSplashAd unionSplashAd) {
	        	unionSplashAd.setInteractionListener(new UnionSplashAd.UnionSplashAdInteractionListener() {

		            @Override
		            public void onAdClick(View view) {
		            }
		
		            @Override
		            public void onAdShow(View view) {
		            }
		
		            @Override
		            public void onAdSkip() {
		            	int adSource = unionSplashAd.getAdSource();
		            	if (adSource == 2) {
							// 获取sdk是否处于后台状态
							if (!((SplashActivity) _activity).isActivityPaused()) {
								gotoMainActivity(_activity);
							}
						}
						else {
							gotoMainActivity(_activity);
						}
		            }
	
	        	});
	        	if (!unionSplashAd.render(_activity, _container)) {
					gotoMainActivity(_activity);
	            }
	        }
		},1000);
	}
	/**
	 * Type 0 hides and type 1 shows the overlay's loading view; other types only make sure the
	 * overlay exists.
	 */
	public static void handleLoadingDialog(final int _type){
		((Activity)curContext).runOnUiThread(new Runnable() {
			public void run() {
				checkOtherView();
				switch (_type){
				case 0:{
					if(loadingView != null){
						loadingView.setVisibility(View.INVISIBLE);
					}
					break;
				}
				case 1:{
					if(loadingView != null){
						loadingView.setVisibility(View.VISIBLE);
					}
					break;
				}
				}
			}
		});
	}
	public static void doDestroy(){
	}
	/**
	 * Span for one link in the consent message; a tap opens a dialog with the matching text.
	 */
	static class MyClickableSpan extends ClickableSpan {
	    private String text;
	    public MyClickableSpan(String text){
	        this.text = text;
	    }
	    @Override
	    public void onClick(View textView) {
	    	// Only this exact link text opens the type 3 dialog; any other link opens type 4.
	    	if(text.equals("《隐私政策》")){
	    		showNeedDialog(3);
	    	}
	    	else{
	    		showNeedDialog(4);
	    	}
	    }

	    /**
	     * Draws the link in a fixed color without underline.
	     */
	    @Override
	    public void updateDrawState(TextPaint paint) {
	        super.updateDrawState(paint);
	        paint.setColor(Color.parseColor("#ff3783"));
	        paint.setUnderlineText(false);
	    }
	}

	/**
	 * Parses each WeChat API reply from the "result" string of the message data and either stores
	 * tokens and starts the next request or ends the login.
	 */
	private static class WxTokenHandler extends Handler {

		public WxTokenHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			int type = msg.what;
			Bundle data = msg.getData();
			JSONObject json;
			switch (type) {
			case 1: {
				//access_token
				try {
					json = new JSONObject(data.getString("result"));
					// A nonzero errcode falls back to the stored refresh token; a parse error or
					// missing field ends the login as failed.
					if(json.has("errcode") && json.getInt("errcode") != 0){
						doWechatRefreshToken();
					}
					else{
						saveWxRefreshToken(json.getString("refresh_token"));
						saveWxAccessToken(json.getString("access_token"));
						saveWxOpenid(json.getString("openid"));
						doWechatPlayerInfo();
					}
				} catch (Exception e) {
					doWechatLoginEnd(false);
				}
				break;
			}
			case 2:{
				//token check
				try {
					JSONObject resultObj = new JSONObject(data.getString("result"));
					// Here errcode must be present, since getInt throws on a missing key and ends
					// the login as failed; a nonzero code requests new tokens with the stored auth
					// code.
					if(resultObj.getInt("errcode") == 0){
						doWechatPlayerInfo();
					}
					else{
						doWechatAccessTokenNew();
					}
				}
				catch(Exception e){
					doWechatLoginEnd(false);
				}
				break;
			}
			case 3: {
				//refresh_token
				try{
					json = new JSONObject(data.getString("result"));
					// A failed refresh has no further fallback and ends the login.
					if(json.has("errcode") && json.getInt("errcode") != 0){
						doWechatLoginEnd(false);
					}
					else{
						saveWxRefreshToken(json.getString("refresh_token"));
						saveWxAccessToken(json.getString("access_token"));
						saveWxOpenid(json.getString("openid"));
						doWechatPlayerInfo();
					}
				}
				catch(Exception e){
					doWechatLoginEnd(false);
				}
				break;
			}
			case 4: {
				//player info
				try{
					json = new JSONObject(data.getString("result"));
					if(json.has("errcode") && json.getInt("errcode") != 0){
						doWechatLoginEnd(false);
					}
					else{
						// Storing the raw reply makes getWxPlayerInfo non-empty, so later
						// doWechatAppLogin calls succeed without any request.
						saveWxPlayerInfo(data.getString("result"));
						doWechatLoginEnd(true);
					}
				}
				catch(Exception e){
					doWechatLoginEnd(false);
				}
				break;
			}
		 }
	   }
  }
}
