/*
 * Drives the practice screen for add/subtract and for multiplication, starting it from a host
 * activity with 10 as the limit. Helpers read the screen's private question beans and page views,
 * type an answer digit by digit on the keypad, and read a page's mark as the resource of its
 * background, or 0 while the mark is hidden. The tests follow the path from an answer to its mark,
 * the score and the page turn, then through the result dialog after the last page to playing again
 * or closing. Several of them overwrite a bean's rightAnswer to force a one- or two-digit answer.
 */
package com.rm.freedrawsample;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rm.freedrawsample.bean.JiaFaBean;
import com.rm.freedrawsample.ui.LianxiActivity;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LianxiActivityTest {
    private LianxiActivity screen;

    /**
     * Opens the screen through jumpToLianxiActivity from a live host, so it starts with the intent
     * the app itself would send.
     */
    private LianxiActivity start(boolean chengfa) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LianxiActivity.jumpToLianxiActivity(host, 10, chengfa);
        screen = next(LianxiActivity.class);
        return screen;
    }

    private List<JiaFaBean> questions() throws Exception {
        return field(screen, "mQuestionList");
    }

    private View page(int index) throws Exception {
        return Ui.<List<View>>field(screen, "viewList").get(index);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Types tens then units: 12 taps 1 then 2, and 5 taps only 5.
     */
    private void answer(int value) {
        if (value >= 10) {
            tapKey(screen, value / 10);
        }
        tapKey(screen, value % 10);
    }

    private int mark(int index) throws Exception {
        View mark = page(index).findViewById(R.id.rightOrWrongView);
        // 0 stands for no mark; the background of a hidden mark is not read.
        return mark.getVisibility() == View.VISIBLE ? shadowOf(mark.getBackground()).getCreatedFromResId() : 0;
    }

    /**
     * Fails unless the latest dialog is showing, then returns its root view for text searches.
     */
    private View dialogRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void addSubtractPracticeScoresEachRightAnswerUpToTheResult() throws Exception {
        start(false);
        // Once the screen is up, the ad container holds exactly one child view.
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.adContainer)).getChildCount());
        List<JiaFaBean> questions = questions();
        assertEquals(10, questions.size());
        for (int i = 0; i < 10; i++) {
            JiaFaBean q = questions.get(i);
            assertEquals((i + 1) + "/10", text(R.id.indexTitle));
            // The label shows the sign chosen by isJiafa and ends in =, checked before each
            // answer.
            assertEquals(q.getFirst() + (q.isJiafa() ? "+" : "-") + q.getSecond() + "=",
                    ((TextView) page(i).findViewById(R.id.jiaTv)).getText().toString());
            answer(q.getRightAnswer());
            assertEquals(R.drawable.ic_right, mark(i));
            idle(800);
            // One right answer scores 10.
            if (i == 0) {
                assertEquals("得分：10", text(R.id.defenView));
            }
        }
        // After ten right answers and the wait on the last page, the result dialog counts 10
        // right.
        assertNotNull(find(dialogRoot(), "正确：10"));
    }

    @Test
    public void multiplicationPracticeAsksProducts() throws Exception {
        start(true);
        JiaFaBean q = questions().get(0);
        // Multiplication uses × in the label and is answered with first × second.
        assertEquals(q.getFirst() + "×" + q.getSecond() + "=",
                ((TextView) page(0).findViewById(R.id.jiaTv)).getText().toString());
        answer(q.getFirst() * q.getSecond());
        idle(800);
        assertEquals("得分：10", text(R.id.defenView));
        assertEquals("2/10", text(R.id.indexTitle));
    }

    @Test
    public void twoDigitAnswerCountsOnlyAfterItsSecondDigit() throws Exception {
        start(true);
        JiaFaBean q = questions().get(0);
        // Forcing 12 makes the answer two digits: the first digit alone records nothing, shows no
        // mark and does not turn the page, even after the wait.
        q.setRightAnswer(12);
        tapKey(screen, 1);
        assertEquals(-1, q.getAnswer());
        assertEquals(0, mark(0));
        idle(800);
        assertEquals("1/10", text(R.id.indexTitle));

        // The second digit completes 12, which is stored, shown in wenhao1 and marked right.
        tapKey(screen, 2);
        assertEquals(12, q.getAnswer());
        assertEquals("12", ((TextView) page(0).findViewById(R.id.wenhao1)).getText().toString());
        assertEquals(R.drawable.ic_right, mark(0));
    }

    @Test
    public void aSecondTapBeforeThePageTurnsSkipsNoQuestion() throws Exception {
        start(false);
        JiaFaBean q = questions().get(0);
        // With 5 as the right answer, a wrong 3 and then 5 within the wait leave 5 stored, and the
        // pager still moves just one page.
        q.setRightAnswer(5);
        tapKey(screen, 3);
        tapKey(screen, 5);
        idle(800);
        assertEquals(5, q.getAnswer());
        assertEquals("2/10", text(R.id.indexTitle));
    }

    @Test
    public void answeringATwoDigitQuestionAgainReplacesItsAnswer() throws Exception {
        start(true);
        JiaFaBean q = questions().get(0);
        q.setRightAnswer(12);
        // After 12 is answered and the page turns, paging back and typing 15 replaces the answer:
        // 15 is stored and shown, and the mark is now wrong.
        answer(12);
        idle(800);
        ((ViewPager) screen.findViewById(R.id.jia10ViewPager)).setCurrentItem(0);
        answer(15);
        assertEquals(15, q.getAnswer());
        assertEquals("15", ((TextView) page(0).findViewById(R.id.wenhao1)).getText().toString());
        assertEquals(R.drawable.ic_wrong, mark(0));
    }

    @Test
    public void wrongAnswerIsMarkedAndNotScored() throws Exception {
        start(false);
        // A wrong one-digit answer is marked, and here the page still turns, unlike on the
        // multiplication test screen; the score stays 0.
        questions().get(0).setRightAnswer(5);
        tapKey(screen, 3);
        assertEquals(R.drawable.ic_wrong, mark(0));
        idle(800);
        assertEquals("2/10", text(R.id.indexTitle));
        assertEquals("得分：0", text(R.id.defenView));
    }

    @Test
    public void emptyKeysIgnoreTaps() throws Exception {
        start(false);
        RecyclerView keypad = screen.findViewById(R.id.danaRecycleView);
        // Positions 9 and 11 hold the -1 entries of the keypad list; taps on them leave the answer
        // at -1 with no mark.
        keypad.getChildAt(9).performClick();
        keypad.getChildAt(11).performClick();
        assertEquals(-1, questions().get(0).getAnswer());
        assertEquals(0, mark(0));
    }

    @Test
    public void fullMarksGetTheTrophyAndPlayingAgainStartsOver() throws Exception {
        start(false);
        List<JiaFaBean> first = questions();
        for (JiaFaBean q : first) {
            answer(q.getRightAnswer());
            idle(800);
        }
        // Ten right answers bring the trophy message, and by idle(3500) the big figure has scaled
        // up to 1.
        View result = dialogRoot();
        assertNotNull(find(result, "正确：10"));
        assertNotNull(find(result, "错误：0"));
        assertNotNull(find(result, "你真是一个小神童，特颁发神童奖杯！"));
        idle(3500);
        assertEquals(1, result.findViewById(R.id.bigFigure).getScaleX(), 0);

        // 再来一次 hides the dialog and builds a new question list, back on 1/10 with every mark
        // hidden and every answer label empty.
        find(result, "再来一次").performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotSame(first, questions());
        assertEquals("1/10", text(R.id.indexTitle));
        for (int i = 0; i < 10; i++) {
            assertEquals(0, mark(i));
            assertEquals("", ((TextView) page(i).findViewById(R.id.wenhao1)).getText().toString());
        }
    }

    @Test
    public void closingBeforeTheLastPageTurnsShowsNoResult() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LianxiActivity.jumpToLianxiActivity(host, 10, false);
        ActivityController<LianxiActivity> controller =
                Robolectric.buildActivity(LianxiActivity.class, nextIntent(LianxiActivity.class)).setup();
        screen = controller.get();
        ((ViewPager) screen.findViewById(R.id.jia10ViewPager)).setCurrentItem(9);
        // The last answer is given and the screen destroyed before the page-turn wait ends; the
        // test expects no dialog to be shown.
        answer(questions().get(9).getRightAnswer());
        controller.pause().stop().destroy();
        idle(800);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void resultCountsWrongAnswersAndClosing() throws Exception {
        start(false);
        // Skipping all ten questions with next reaches the result with 10 wrong. Without full
        // marks the figure stays at scale 0, and 关闭 finishes the screen.
        for (int i = 0; i < 10; i++) {
            screen.findViewById(R.id.next).performClick();
            idle(10);
        }
        View result = dialogRoot();
        assertNotNull(find(result, "正确：0"));
        assertNotNull(find(result, "错误：10"));
        assertNotNull(find(result, "没有得满分，再接再厉啊!"));
        idle(3500);
        assertEquals(0, result.findViewById(R.id.bigFigure).getScaleX(), 0);
        find(result, "关闭").performClick();
        assertTrue(screen.isFinishing());
    }
}
