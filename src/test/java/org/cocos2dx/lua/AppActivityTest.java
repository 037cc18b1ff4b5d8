/*
 * Robolectric tests of AppActivity and AdManage, run against the stubbed ad SDK and engine
 * activity. Before each test a new activity is built and taken through create, start and resume.
 * The tests then drive the static entry points platformHandler_2 and platformHandler with a code.
 * They check the result string, the banner layout, AdManage's two listener flags and the latest
 * toast. Because the stubbed video plays all its callbacks inside show(), every flag is already
 * set when the handler returns.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    private LinearLayout banner() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is taken to be the last child of the content frame, so this relies on it
        // being added after every other content view.
        return (LinearLayout) content.getChildAt(content.getChildCount() - 1);
    }

    private boolean videoWatched() {
        // Both flags must be set: a rewarded video that is closed without its reward counts as not
        // watched.
        return AdManage.videoRewardedListener() && AdManage.videoCloseListener();
    }

    @Test
    public void startAddsTheHiddenBannerAtTheBottom() {
        LinearLayout banner = banner();
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
    }

    @Test
    public void rewardedVideoIsWatchedAndTheNextOneIsReady() {
        // The second round passes only if a new video was loaded after the first showing, since
        // the stub's show() clears its loaded flag.
        assertEquals("2", AppActivity.platformHandler_2(7, 1));
        assertTrue(videoWatched());
        assertEquals("ok", AppActivity.platformHandler("7", 1));
        assertTrue(videoWatched());
    }

    @Test
    public void bannerIsShownAndHidden() {
        assertEquals("2", AppActivity.platformHandler_2(7, 2));
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertEquals("2", AppActivity.platformHandler_2(7, 3));
        assertEquals(View.INVISIBLE, banner().getVisibility());
    }

    @Test
    public void otherCodesDoNothing() {
        assertEquals("2", AppActivity.platformHandler_2(7, 0));
        assertEquals("2", AppActivity.platformHandler_2(7, 9));
        // Code 2 through platformHandler gives back its first argument, "7", instead of "ok".
        assertEquals("7", AppActivity.platformHandler("7", 2));
        assertEquals(View.INVISIBLE, banner().getVisibility());
    }

    @Test
    public void deviceIdFollowsTheLengthsOfTheBuildFields() {
        // "google" and "abcdef" both have six letters and give the same ID, while "googles" has
        // seven and changes it, so the ID follows field lengths, not contents.
        ShadowBuild.setBrand("google");
        String id = AppActivity.getDeviceID("", 0);
        assertEquals(id, AppActivity.getDeviceID("", 0));
        ShadowBuild.setBrand("abcdef");
        assertEquals(id, AppActivity.getDeviceID("", 0));
        ShadowBuild.setBrand("googles");
        assertNotEquals(id, AppActivity.getDeviceID("", 0));
    }

    @Test
    public void leavingTheAppFromAVideoShowsAToast() {
        AdManage.getInstance().onRewardedVideoAdLeftApplication();
        assertEquals("onRewardedVideoAdLeftApplication", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void destroyingTheActivityDestroysTheVideoAndAShowingClearsTheFlags() {
        AppActivity.platformHandler_2(7, 1);
        assertTrue(videoWatched());
        // The stub's destroy() clears loaded, so the later show() returns without any callback.
        // Both flags being false then means a showing resets them before it plays.
        controller.pause().stop().destroy();
        AppActivity.platformHandler_2(7, 1);
        assertFalse(AdManage.videoRewardedListener());
        assertFalse(AdManage.videoCloseListener());
    }
}
