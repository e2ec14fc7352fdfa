/*
 * Exercises the home screen: the three-tab bottom bar and the pager it drives, the learn page's
 * entry animation and links, the entries on the test and me pages, and the interstitial flag that
 * MainActivity keeps in a static field. startHome clears that flag before setup, so no
 * interstitial is involved unless a test sets it. It then sets up the activity and idles briefly.
 * Screens opened by a tap are checked through the intent each tap starts.
 */
package com.rm.freedrawsample;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.rm.freedrawsample.ad.InterAd;
import com.rm.freedrawsample.ui.AboutActivity;
import com.rm.freedrawsample.ui.ChengFaTestActivity;
import com.rm.freedrawsample.ui.ChengfaBiaoActivity;
import com.rm.freedrawsample.ui.LearnFragment;
import com.rm.freedrawsample.ui.LianxiActivity;
import com.rm.freedrawsample.ui.MainActivity;
import com.rm.freedrawsample.ui.NumberActivity;
import com.rm.freedrawsample.ui.NumberFenJieActivity;
import com.rm.freedrawsample.utils.DevicesUtil;
import com.rm.freedrawsample.widget.bottombar.BottomNavigationBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.rm.freedrawsample.Ui.find;
import static com.rm.freedrawsample.Ui.idle;
import static com.rm.freedrawsample.Ui.next;
import static com.rm.freedrawsample.Ui.nextIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ViewPager pager;

    @Before
    public void startHome() {
        // mShouldShowInterAd is static, so it outlives each activity and each test; clearing it
        // first keeps a value left by an earlier test out of this one.
        MainActivity.mShouldShowInterAd = false;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        pager = main.getViewPager();
        idle(100);
    }

    @Test
    public void tabsAndPagesFollowEachOther() {
        BottomNavigationBar bar = main.findViewById(R.id.bottomLayout);
        // Three tabs, found by their titles, with the first selected at start.
        assertEquals(3, bar.getChildCount());
        assertNotNull(find(bar, "学习"));
        assertNotNull(find(bar, "测试"));
        assertNotNull(find(bar, "我"));
        assertTrue(bar.getChildAt(0).isSelected());

        // A tab tap moves the pager to that tab's index and selects the tab; the me page then
        // shows its 关于 entry.
        bar.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertNotNull(find(pager, "关于"));
        assertTrue(bar.getChildAt(2).isSelected());

        // The link also runs the other way: moving the pager selects the matching tab and
        // deselects the old one.
        pager.setCurrentItem(1);
        assertTrue(bar.getChildAt(1).isSelected());
        assertFalse(bar.getChildAt(2).isSelected());
    }

    @Test
    public void learnEntriesDropInAndOpenTheirScreens() {
        // Where the entries stand once the learn page is made, before any frame has run.
        final float[] firstEntryAndLast = new float[2];
        // Only create() runs before the callback is registered, so the callback is in place before
        // the fragment views exist.
        ActivityController<MainActivity> fresh = Robolectric.buildActivity(MainActivity.class).create();
        fresh.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                        if (f instanceof LearnFragment) {
                            firstEntryAndLast[0] = v.findViewById(R.id.learnNumberView).getTranslationY();
                            firstEntryAndLast[1] = v.findViewById(R.id.startTest).getTranslationY();
                        }
                    }
                }, false);
        fresh.start().postCreate(null).resume().visible();
        // The first entry starts one golden height (screen height × 0.618) above its place and the
        // start button a full screen height below its place. Both expected values are computed
        // from main, which has the same display.
        assertEquals(-DevicesUtil.getGoldHeight(main), firstEntryAndLast[0], 0);
        assertEquals(DevicesUtil.getScreenHeight(main), firstEntryAndLast[1], 0);
        View startTest = main.findViewById(R.id.startTest);
        // By idle(2000) the start button has come to rest at translation 0.
        idle(2000);
        assertEquals(0, startTest.getTranslationY(), 0);

        // Each learn entry is expected to start its own screen.
        main.findViewById(R.id.learnNumberView).performClick();
        nextIntent(NumberActivity.class);
        main.findViewById(R.id.learnChengfa).performClick();
        nextIntent(ChengfaBiaoActivity.class);
        main.findViewById(R.id.learnFenjie).performClick();
        nextIntent(NumberFenJieActivity.class);
        // The start-test entry opens no screen; it turns the pager to the test page, index 1.
        startTest.performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void testPageStartsPracticeAndTest() {
        // The defaults passed to getIntExtra and getBooleanExtra are the opposite of the expected
        // values (0 and true here), so a missing extra fails the check.
        pager.setCurrentItem(1);
        find(pager, "10以内加减法").performClick();
        Intent intent = nextIntent(LianxiActivity.class);
        assertEquals(10, intent.getIntExtra(LianxiActivity.NUMBER, 0));
        assertFalse(intent.getBooleanExtra(LianxiActivity.CHENGFA, true));

        // Multiplication practice uses the same screen with the chengfa extra set to true.
        find(pager, "乘法练习").performClick();
        assertTrue(nextIntent(LianxiActivity.class).getBooleanExtra(LianxiActivity.CHENGFA, false));

        find(pager, "乘法测试").performClick();
        assertEquals(10, nextIntent(ChengFaTestActivity.class).getIntExtra(ChengFaTestActivity.NUMBER, 0));
    }

    @Test
    public void mePageOpensAbout() {
        pager.setCurrentItem(2);
        find(pager, "关于").performClick();
        nextIntent(AboutActivity.class);
    }

    @Test
    public void interstitialShowsWhenHomeResumesAndTheNextLoads() {
        // Leaving home for another screen sets the flag, and the next resume clears it.
        main.findViewById(R.id.learnNumberView).performClick();
        next(NumberActivity.class);
        assertTrue(MainActivity.mShouldShowInterAd);

        controller.pause().resume();
        assertFalse(MainActivity.mShouldShowInterAd);

        // After idle(100) another ad has loaded, so setting the flag again and resuming clears it
        // once more.
        idle(100);
        MainActivity.mShouldShowInterAd = true;
        controller.pause().resume();
        assertFalse(MainActivity.mShouldShowInterAd);
    }

    @Test
    public void interAdShowsNothingBeforeItsAdHasLoaded() {
        // A fresh InterAd whose ad has not loaded leaves the flag set when asked to show.
        InterAd ad = new InterAd();
        ad.init(main);
        MainActivity.mShouldShowInterAd = true;
        ad.showInterAd();
        assertTrue(MainActivity.mShouldShowInterAd);
    }
}
