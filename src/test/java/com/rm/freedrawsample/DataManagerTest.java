/*
 * Checks the question and keypad lists that DataManager builds for the limit 10, repeating the
 * random draws 50 times so that rare values show up.
 */
package com.rm.freedrawsample;

import com.rm.freedrawsample.bean.JiaFaBean;
import com.rm.freedrawsample.manager.DataManager;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DataManagerTest {

    @Test
    public void questionsStayInTheirRangeWithTheirRightAnswers() {
        for (int round = 0; round < 50; round++) {
            List<JiaFaBean> jiafa = DataManager.getJiafaBean(10);
            assertEquals(10, jiafa.size());
            for (JiaFaBean q : jiafa) {
                // Every question starts unanswered (-1). Sums stay within 10, differences never go
                // below zero, and each question carries its own right answer.
                assertEquals(-1, q.getAnswer());
                if (q.isJiafa()) {
                    assertTrue(q.getFirst() + q.getSecond() <= 10);
                    assertEquals(q.getFirst() + q.getSecond(), q.getRightAnswer());
                } else {
                    assertTrue(q.getSecond() <= q.getFirst());
                    assertEquals(q.getFirst() - q.getSecond(), q.getRightAnswer());
                }
            }
            List<JiaFaBean> chengfa = DataManager.getChengfaBean(10);
            assertEquals(10, chengfa.size());
            for (JiaFaBean q : chengfa) {
                assertTrue(q.getFirst() < 10 && q.getSecond() < 10);
                assertEquals(q.getFirst() * q.getSecond(), q.getRightAnswer());
            }
        }
    }

    @Test
    public void keypadRunsOneToNineThenEmptyZeroEmpty() {
        // Twelve keys: 1 to 9, then -1, 0, -1. The -1 entries are the empty keys that
        // LianxiActivityTest taps at positions 9 and 11.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, -1, 0, -1), DataManager.getDaanListBean(10));
    }
}
