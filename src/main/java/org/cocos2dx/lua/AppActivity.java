/*
 * Hosts the game and connects it to the ad manager. onCreate stores the activity in a static field
 * and initializes AdManage, and the lifecycle overrides forward resume, pause and destroy to it.
 * The static handlers map an integer code to an ad action through that stored activity, so they
 * work only after onCreate has run. getDeviceID builds a UUID string from build properties.
 */
package org.cocos2dx.lua;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    private static AppActivity context;
    protected void onCreate(Bundle savedInstanceState)
    {
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);
        // The static handlers below reach the activity only through this field.
        context = this;
        AdManage.getInstance().init(context);
        if(!isTaskRoot()){
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManage.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        // Ads are paused before the superclass pauses, and they resume only after super.onResume.
        AdManage.getInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        AdManage.getInstance().onDestroy();
        super.onDestroy();
    }

    private void showVideoAd() {
        AdManage.showRewardedVideo();
    }

    private void showBannerAd() {
        AdManage.showBannerAd();
    }

    private void hideBannerAd() {
        AdManage.hideBannerAd();
    }

    /**
     * The codes are 0 for no action, 1 for the video, 2 to show the banner and 3 to hide it. The
     * result is "2" for every code, including unknown ones.
     */
    public static String platformHandler_2(int functionId, int showMobileAd) {
        String retStr = "2";
        switch (showMobileAd) {
            case 0: {
                retStr = "2";
            }
            break;
            case 1: {
                context.showVideoAd();
                retStr = "2";
            }
            break;
            case 2:
            {
                context.showBannerAd();
            }
            break;
            case 3:
            {
                retStr = "2";
                context.hideBannerAd();
            }
        }
        return retStr;
    }

    /**
     * Only code 1 acts: it starts the video and returns "ok". Any other code returns functionId
     * unchanged, so ("abc", 0) gives "abc".
     */
    public static String platformHandler(String functionId, int showMobileAd)
    {
        String retStr = functionId;
        switch (showMobileAd)
        {
            case 1:
            {
                context.showVideoAd();
                retStr = "ok";
            }
            break;
        }

        return retStr;
    }

    @SuppressLint("NewApi")
    public static String getDeviceID(String idLength, int idLengthddd)
    {
        // "35" is followed by seven digits, each being the length of one build field mod 10. For
        // example, a BOARD of "msm8998" contributes 7.
        String m_szDevIDShort = "35"
                + Build.BOARD.length()%10 + Build.BRAND.length()%10 +
                Build.CPU_ABI.length()%10 + Build.DEVICE.length()%10 +
                Build.MANUFACTURER.length()%10 + Build.MODEL.length()%10 +
                Build.PRODUCT.length()%10;

        String serial = null;
        try {
            //使用serial号
            serial = Build.class.getField("SERIAL").get(null).toString();
            // The short string's hash fills the high 64 bits and the serial's hash fills the low
            // 64 bits.
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception exception) {
            //serial需要一个初始化
            serial = "serial"; // 随便一个初始化
        }

        // Reached only when reading SERIAL threw an exception, so the fixed fallback string is
        // hashed in its place.
        return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
    }
}
