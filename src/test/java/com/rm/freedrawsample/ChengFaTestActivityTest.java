/*
 * Drives the multiplication test screen under Robolectric, starting it from a plain host activity
 * with 10 as its argument. startTest fixes the first question to 2×3 in the screen's private
 * question list, so key 6 is a right answer and key 5 a wrong one. The tests read the page title,
 * the first page's equation and its right/wrong mark. They check that a right answer turns the
 * page after a wait and a wrong one does not, that a repeated tap moves only one page, and that
 * the result dialog appears only while the screen is alive.
 */
package com.rm.freedrawsample;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.rm.freedrawsample.bean.JiaFaBean;
import com.rm.freedrawsample.ui.ChengFaTestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.rm.freedrawsample.Ui.field;
import static com.rm.freedrawsample.Ui.find;
import static com.rm.freedrawsample.Ui.idle;
import static com.rm.freedrawsample.Ui.next;
import static com.rm.freedrawsample.Ui.nextIntent;
import static com.rm.freedrawsample.Ui.tapKey;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChengFaTestActivityTest {
    private ChengFaTestActivity screen;
    private JiaFaBean first;
    private View firstPage;

    /** Starts the test with its first question set to 2×3, so that one key answers it. */
    @Before
    public void startTest() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChengFaTestActivity.jumpToChengFaTestActivity(host, 10);
        screen = next(ChengFaTestActivity.class);
        first = Ui.<List<JiaFaBean>>field(screen, "mQuestionList").get(0);
        // Setting first and second is enough here: the test expects 6 to count as right without
        // rightAnswer being touched, and expects the page label to read 2×3=6 once it is answered.
        first.setFirst(2);
        first.setSecond(3);
        firstPage = Ui.<List<View>>field(screen, "viewList").get(0);
    }

    private String title() {
        return ((TextView) screen.findViewById(R.id.indexTitle)).getText().toString();
    }

    private int mark() {
        // The mark is told apart by the drawable resource its background was created from,
        // ic_right or ic_wrong.
        return shadowOf(firstPage.findViewById(R.id.rightOrWrongView).getBackground()).getCreatedFromResId();
    }

    @Test
    public void rightPickMovesOnAndTheLastPageEndsTheTest() {
        assertEquals("1/10", title());
        // Just after the right key the title still reads 1/10; it has moved to 2/10 only after
        // idle(800).
        tapKey(screen, 6);
        assertEquals("2×3=6", ((TextView) firstPage.findViewById(R.id.jiaTv)).getText().toString());
        assertEquals(R.drawable.ic_right, mark());
        assertEquals("1/10", title());
        idle(800);
        assertEquals("2/10", title());

        // The button found by its text 下一题 and the button with id next each advance one page; from
        // 3/10, eight taps go through page 10 and past it, which is what brings up the result
        // dialog.
        find(screen.getWindow().getDecorView(), "下一题").performClick();
        assertEquals("3/10", title());
        for (int i = 3; i <= 10; i++) {
            screen.findViewById(R.id.next).performClick();
        }
        View result = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // 完成 on the result dialog finishes the screen.
        find(result, "完成").performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSecondTapBeforeThePageTurnsSkipsNoQuestion() {
        // Two taps of the right key before the turn still move the pager by one page, so question
        // 2 is not skipped.
        tapKey(screen, 6);
        tapKey(screen, 6);
        idle(800);
        assertEquals("2/10", title());
    }

    @Test
    public void closingBeforeTheLastPageTurnsShowsNoResult() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChengFaTestActivity.jumpToChengFaTestActivity(host, 10);
        // Built through a controller so that the screen can later be destroyed; it is given the
        // intent that the jump started.
        ActivityController<ChengFaTestActivity> controller =
                Robolectric.buildActivity(ChengFaTestActivity.class, nextIntent(ChengFaTestActivity.class)).setup();
        screen = controller.get();
        JiaFaBean last = Ui.<List<JiaFaBean>>field(screen, "mQuestionList").get(9);
        last.setFirst(2);
        last.setSecond(3);
        ((ViewPager) screen.findViewById(R.id.jia10ViewPager)).setCurrentItem(9);
        tapKey(screen, 6);
        // The screen is destroyed while the page turn after the last answer is still pending, and
        // the test expects no dialog to be shown afterwards.
        controller.pause().stop().destroy();
        idle(800);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongPickKeepsItsPage() {
        // A wrong key is still stored as the answer and marked ic_wrong, but the page does not
        // turn.
        tapKey(screen, 5);
        assertEquals(5, first.getAnswer());
        assertEquals(R.drawable.ic_wrong, mark());
        idle(800);
        assertEquals("1/10", title());
    }
}
