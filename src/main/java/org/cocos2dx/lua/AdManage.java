/*
 * Manages the rewarded video and bottom banner ads for the hosting activity, and is reached
 * through one lazily created shared instance. init must run first: it stores the activity context,
 * registers this object as the video listener, starts the first video load and attaches a hidden
 * banner to the activity. The static show and hide calls post visibility or playback changes to
 * the UI thread. The ad callbacks set two flags that callers poll to learn whether the video
 * granted its reward and has closed.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdManage implements RewardedVideoAdListener
{
    private static final String APP_ID = "YOUR_ADMOB_APP_ID";
    private static final String AD_VIDEO_ID = "YOUR_ADMOB_REWARDED_VIDEO_UNIT_ID";
    private static final String AD_BANNER_UNIT_ID = "YOUR_ADMOB_BANNER_UNIT_ID";

    private static AdManage mInstance = null;
    private static int FuncId = -1;

    private AdView mAdView;
    private RewardedVideoAd rewardedVideoAd;

    private LinearLayout bannerLayout;


    static private volatile boolean isVideoRewarded = false;
    static private volatile boolean isVideoClose = false;

    //定义成单例模式
    static public AdManage getInstance()
    {
        // The instance is created on first use; the static methods all depend on init having been
        // called on it before they run.
        if (mInstance == null)
        {
            mInstance = new AdManage();
        }

        return mInstance;
    }

    private Context mainActive = null;
    /**
     * The context must be an AppActivity, because the banner and show methods cast it to attach
     * views and post work to the UI thread.
     */
    public void init(Context con)
    {
        mainActive = con;
        // 配置 admod.
        MobileAds.initialize(mainActive, APP_ID);
        // 创建视频广告
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mainActive);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        loadBannerAd();
    }

    // 加载Banner广告
    public void loadBannerAd()
    {
        // The layout is created once here and later only has its visibility toggled, so the banner
        // keeps its place and loaded state between showings.
        bannerLayout = new LinearLayout(mainActive);
        bannerLayout.setOrientation(LinearLayout.VERTICAL);

        mAdView = new AdView(mainActive);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(AD_BANNER_UNIT_ID);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");

        bannerLayout.addView(mAdView);

        mAdView.loadAd(adRequestBuilder.build());

        AppActivity mAppActivity = (AppActivity) mainActive;
        // The layout spans the full width with wrap-content height and is pinned to the bottom of
        // the activity's content frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        mAppActivity.addContentView(bannerLayout, params);

        // The banner starts hidden and appears only after showBannerAd.
        bannerLayout.setVisibility(View.INVISIBLE);
    }

    // 显示Banner广告
    static public void showBannerAd()
    {
        AdManage mInstance = AdManage.getInstance();
        AppActivity mAppActivity = (AppActivity) mInstance.mainActive;
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManage.getInstance().bannerLayout.setVisibility(View.VISIBLE); //显示banner广告
            }
        });
    }

    // 关闭Banner广告
    static public void hideBannerAd()
    {
        AdManage mInstance = AdManage.getInstance();
        AppActivity mAppActivity = (AppActivity) mInstance.mainActive;
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManage.getInstance().bannerLayout.setVisibility(View.INVISIBLE); //隐藏banner广告
            }
        });
    }

    public void loadRewardedVideoAd() {
        // Skipping the request when an ad is already loaded avoids replacing a video that is ready
        // to show.
        if (!rewardedVideoAd.isLoaded())
        {
            rewardedVideoAd.loadAd(AD_VIDEO_ID, new AdRequest.Builder().build());
        }
    }

    static public void showRewardedVideo()
    {
        AdManage mInstance = AdManage.getInstance();
        // Both flags are cleared before the show is posted, so pollers see only the result of this
        // showing. If no video is loaded, nothing plays and the flags stay false.
        isVideoRewarded = false;
        isVideoClose = false;
        AppActivity mAppActivity = (AppActivity) mInstance.mainActive;
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AdManage.getInstance().rewardedVideoAd.isLoaded())
                {
                    AdManage.getInstance().rewardedVideoAd.show();
                }
            }
        });
    }

    @Override
    public void onRewardedVideoAdLeftApplication()
    {
        Toast.makeText(mainActive, "onRewardedVideoAdLeftApplication", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onRewardedVideoAdClosed()
    {
        // This callback runs after onRewarded for a completed view, so a poller that sees closed
        // can read the reward flag as final.
        isVideoClose = true;

        // The next video starts loading straight away so that a later showRewardedVideo finds one
        // ready.
        loadRewardedVideoAd(); //广告关闭之后动态加载广告。
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode)
    {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted()
    {
    }

    @Override
    public void onRewarded(RewardItem reward)
    {
        // Set only when the ad network grants the reward; a video closed early leaves this false.
        isVideoRewarded = true;
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Polled by callers after showRewardedVideo; it stays true until the next showRewardedVideo
     * resets it.
     */
    static public boolean videoRewardedListener()
    {
        return isVideoRewarded;
    }

    static public boolean videoCloseListener( )
    {
        return isVideoClose;
    }

    /**
     * These three lifecycle methods are forwarded from the activity so that both ad objects follow
     * its resume, pause and destroy states.
     */
    public void onResume() {
        mAdView.resume();
        rewardedVideoAd.resume(mainActive);
    }

    public void onPause() {
        mAdView.pause();
        rewardedVideoAd.pause(mainActive);
    }

    public void onDestroy() {
        mAdView.destroy();
        rewardedVideoAd.destroy(mainActive);
    }


}
