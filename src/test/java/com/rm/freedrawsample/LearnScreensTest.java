/*
 * Covers the learning screens, each either opened from a plain host activity or built directly:
 * the number grid and its picture for one number, the multiplication table text, the number
 * breakdown grid with its pager, and the about screen. Pictures and backgrounds are identified by
 * the drawable resource they were created from, through resourceOf. Where a screen has a back
 * control, the test checks that the control finishes the screen.
 */
package com.rm.freedrawsample;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rm.freedrawsample.ui.AboutActivity;
import com.rm.freedrawsample.ui.ChengfaBiaoActivity;
import com.rm.freedrawsample.ui.NumberActivity;
import com.rm.freedrawsample.ui.NumberFenJieActivity;
import com.rm.freedrawsample.ui.NumberLearActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.rm.freedrawsample.Ui.find;
import static com.rm.freedrawsample.Ui.idle;
import static com.rm.freedrawsample.Ui.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LearnScreensTest {
    private Activity host;

    @Before
    public void startHost() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Robolectric's drawable shadow records the resource id a drawable was created from, so images
     * are compared by id rather than by pixels.
     */
    private static int resourceOf(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void numberGridOpensThePictureOfTheTappedNumber() {
        NumberActivity numbers = Robolectric.buildActivity(NumberActivity.class).setup().get();
        RecyclerView grid = numbers.findViewById(R.id.recycleView);
        // Ten cells in three columns, with a cell for 0 among them.
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertNotNull(find(grid, "0"));

        // Tapping 7 opens NumberLearActivity, which shows ic_7.
        find(grid, "7").performClick();
        NumberLearActivity learn = next(NumberLearActivity.class);
        ImageView picture = learn.findViewById(R.id.numberIv);
        assertEquals(R.drawable.ic_7, resourceOf(picture.getDrawable()));
        learn.findViewById(R.id.ic_back).performClick();
        assertTrue(learn.isFinishing());
    }

    @Test
    public void multiplicationTableShowsUpToNineTimesNine() {
        ChengfaBiaoActivity.jumpToChengfaBiaoActivity(host);
        ChengfaBiaoActivity table = next(ChengfaBiaoActivity.class);
        // The table's TextView is found by its own text, the chengfa_biao string, which runs from
        // 1×1=1 to 9×9=81 with its lines split by newlines.
        TextView text = find(table.getWindow().getDecorView(), table.getString(R.string.chengfa_biao));
        assertTrue(text.getText().toString().startsWith("1×1=1\n"));
        assertTrue(text.getText().toString().endsWith("9×9=81"));
        table.findViewById(R.id.ic_back).performClick();
        assertTrue(table.isFinishing());
    }

    @Test
    public void breakdownGridAndPagerFollowEachOther() {
        NumberFenJieActivity.jumpToNumberFenjieActivity(host);
        NumberFenJieActivity fenjie = next(NumberFenJieActivity.class);
        RecyclerView grid = fenjie.findViewById(R.id.fenjieRecycleView);
        ViewPager pager = fenjie.findViewById(R.id.fenjieViewPager);
        // Nine breakdown cells in five columns and nine pager pages. Cell n goes with page n−2:
        // tapping 5 turns to page 3, and paging to 7 highlights 9.
        assertEquals(9, grid.getAdapter().getItemCount());
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(9, pager.getAdapter().getCount());
        // At start the cell for 2 has the highlight background yue1.
        assertEquals(R.drawable.yue1, resourceOf(find(grid, "2").getBackground()));

        // Tapping 5 turns the pager to page 3, which shows fj5, and moves the yue1 highlight from
        // 2 to 5, leaving 2 on yue.
        find(grid, "5").performClick();
        idle(100);
        assertEquals(3, pager.getCurrentItem());
        assertTrue(pagerShows(pager, R.drawable.fj5));
        assertEquals(R.drawable.yue1, resourceOf(find(grid, "5").getBackground()));
        assertEquals(R.drawable.yue, resourceOf(find(grid, "2").getBackground()));

        // The link also runs back: paging to 7 moves the highlight to 9.
        pager.setCurrentItem(7);
        idle(100);
        assertEquals(R.drawable.yue1, resourceOf(find(grid, "9").getBackground()));
        assertEquals(R.drawable.yue, resourceOf(find(grid, "5").getBackground()));
    }

    /**
     * Looks through every page view the pager holds for one whose iv image was created from the
     * given resource.
     */
    private static boolean pagerShows(ViewGroup pager, int picture) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (resourceOf(((ImageView) page.findViewById(R.id.iv)).getDrawable()) == picture) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aboutShowsTheVersionAndGoesBack() {
        AboutActivity.jumpToAboutActivity(host);
        AboutActivity about = next(AboutActivity.class);
        // The version text is compared in full, including its label.
        assertEquals("版本号：1.0.5", ((TextView) about.findViewById(R.id.version_name)).getText().toString());
        find(about.getWindow().getDecorView(), "返回").performClick();
        assertTrue(about.isFinishing());
    }
}
