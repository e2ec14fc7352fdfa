/*
 * Checks that SourceDataManager keeps its saved templates and works across a fresh start, that its
 * preset lists come in a fixed order, and that CacheUtil returns null for an unknown key. newStart
 * resets the singleton before calling getInstance, so a second manager must read back from storage
 * whatever the first one saved.
 */
package com.rm.freedrawsample;

import android.graphics.Color;

import com.rm.freedrawsample.bean.LinePathBean;
import com.rm.freedrawsample.manager.SourceDataManager;
import com.rm.freedrawsample.utils.CacheUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SourceDataManagerTest {

    /** The manager as a new start of the app makes it. */
    private static SourceDataManager newStart() throws Exception {
        // Clearing the static field (hence the null receiver) makes getInstance build a new
        // manager; otherwise the same in-memory object would come back and the test would not
        // exercise persistence.
        Field instance = SourceDataManager.class.getDeclaredField("sourceDataManager");
        instance.setAccessible(true);
        instance.set(null, null);
        return SourceDataManager.getInstance();
    }

    /**
     * Joins each bean's name with a single space, and trim drops the trailing one, so names "0"
     * and "1" give "0 1".
     */
    private static String names(List<LinePathBean> beans) {
        StringBuilder names = new StringBuilder();
        for (LinePathBean bean : beans) {
            names.append(bean.getName()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void savedTemplatesAndWorksAreReadBackByANewStart() throws Exception {
        SourceDataManager manager = newStart();
        // A fresh start must begin with nothing stored, or the counts below would be off.
        assertTrue(manager.getCreateData().isEmpty());
        assertTrue(manager.getMyWork().isEmpty());

        LinePathBean kept = new LinePathBean(null, "/files/kept", "filekept");
        LinePathBean dropped = new LinePathBean(null, "/files/dropped", "filedropped");
        // Adding dropped and then deleting it checks that a deletion is saved too, not only an
        // addition.
        manager.addFreeSourceData(dropped);
        manager.addFreeSourceData(kept);
        manager.deleteCreateData(dropped);
        manager.addMyWork("/works/1.png");
        manager.addMyWork("/works/2.png");
        manager.deleteMyWork("/works/1.png");

        // The second fresh start can only see what the first manager wrote to storage.
        SourceDataManager again = newStart();
        assertEquals(1, again.getCreateData().size());
        assertEquals("/files/kept", again.getCreateData().get(0).getSavedPath());
        assertEquals(Arrays.asList("/works/2.png"), again.getMyWork());
    }

    @Test
    public void presetListsKeepTheirOrder() {
        SourceDataManager manager = SourceDataManager.getInstance();
        assertEquals("0 1 2 3 4 5 6 7 8 9", names(manager.getNumberData()));
        assertEquals("一 二 十 土 王 士 三 人 大 小 上 下 丁 八 又 示", names(manager.getFreeSourceData()));
        assertEquals("A B C D E F G H I J K L M N O P Q R S T U V W X Y Z "
                + "a b c d e f g h i j k l m n o p q r s t u v w x y z", names(manager.getZimuData()));
        // Letters start at index 0 with A, so index 7 is H.
        assertEquals("model/cH2", manager.getZimuData().get(7).getAssertName());
        assertEquals("b p m f d t n l g k h j q x zh ch sh r z c s y w", names(manager.getPinyinData()));
        assertEquals("a o e i u u2", names(manager.getDanyunmu()));
        // Order matters: black comes first, and WidgetsTest relies on index 2 holding 0xFFFF4081.
        assertEquals(Arrays.asList(Color.BLACK, 0xFF3F51B5, 0xFFFF4081, 0xFF4CAF50, 0xFFFDD835, 0xFFAB47BC),
                manager.getColorData());
    }

    @Test
    public void cacheGivesNullForAKeyWithNothingStored() {
        assertNull(CacheUtil.get(App.sContext).getAsObject("nothing_here"));
    }
}
