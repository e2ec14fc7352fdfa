/*
 * Exercises two widgets inside a bare Activity: the colour swatch adapter, checking its tint,
 * selection frame and callback, and the two delete dialogs, checking their text, button labels and
 * the boolean each one reports. Each test attaches a view or shows a dialog. It then lets the main
 * looper run with idle so that layout and clicks take effect, and reads the result.
 */
package com.rm.freedrawsample;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.rm.freedrawsample.adapter.ColorRecycleAdapter;
import com.rm.freedrawsample.manager.SourceDataManager;
import com.rm.freedrawsample.ui.DeleteHanziCreateDialog;
import com.rm.freedrawsample.ui.DeleteMyWorkDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.rm.freedrawsample.Ui.find;
import static com.rm.freedrawsample.Ui.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * A plain Activity, rebuilt before each test, which supplies a context and a window for the
     * views and dialogs.
     */
    private Activity host;

    @Before
    public void startHost() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void colourSwatchesFrameTheTappedColourAndPassItOn() {
        final List<Integer> picked = new ArrayList<>();
        ColorRecycleAdapter adapter = new ColorRecycleAdapter();
        // The six preset colours give six swatches, in the same order as the list.
        adapter.setDatas(SourceDataManager.getInstance().getColorData());
        adapter.setColorChangedListener(new ColorRecycleAdapter.ColorChanged() {
            @Override
            public void changeColor(int color) {
                picked.add(color);
            }
        });
        RecyclerView swatches = new RecyclerView(host);
        swatches.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false));
        swatches.setAdapter(adapter);
        host.setContentView(swatches);
        // Letting the looper run lays out the RecyclerView; until then it has no child views to
        // inspect.
        idle(100);

        assertEquals(6, swatches.getChildCount());
        // Index 2 of the colour list is 0xFFFF4081, so the third swatch shows that colour.
        ImageView pink = (ImageView) swatches.getChildAt(2);
        // Each swatch is tinted with a SRC_ATOP filter of its colour, and the filters compare
        // equal when both colour and mode match.
        assertEquals(new PorterDuffColorFilter(0xFFFF4081, PorterDuff.Mode.SRC_ATOP), pink.getColorFilter());
        // Before any tap, position 0 is the selected one: it alone carries the frame background,
        // and the others have none.
        assertEquals(R.drawable.fg_color_view_select,
                shadowOf(swatches.getChildAt(0).getBackground()).getCreatedFromResId());
        assertNull(pink.getBackground());

        // The tap reports its colour and moves the selection; idle lets the adapter rebind before
        // the checks.
        pink.performClick();
        idle(100);
        assertEquals(Arrays.asList(0xFFFF4081), picked);
        // The children are fetched again after the rebind: the frame now sits on position 2 and is
        // gone from position 0.
        assertNotNull(swatches.getChildAt(2).getBackground());
        assertNull(swatches.getChildAt(0).getBackground());
    }

    @Test
    public void deleteDialogsAskAndAnswerDeleteOrCancel() {
        // Both dialogs append to one list, so its final order shows which answer came from which
        // dialog.
        final List<Boolean> answers = new ArrayList<>();
        DeleteHanziCreateDialog.newInstance(host, new DeleteHanziCreateDialog.DeleteDialogListener() {
            @Override
            public void deleteMode(boolean deleteMode) {
                answers.add(deleteMode);
            }
        }).show();
        // The latest dialog is the one just shown, so its buttons and text can be read directly.
        AlertDialog template = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(find(template.getWindow().getDecorView(), "删除此模板？"));
        assertEquals("删除", template.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The positive "删除" button should report true.
        template.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);

        DeleteMyWorkDialog.newInstance(host, new DeleteMyWorkDialog.DeleteDialogListener() {
            @Override
            public void deleteMode(boolean deleteMode) {
                answers.add(deleteMode);
            }
        }).show();
        AlertDialog work = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(find(work.getWindow().getDecorView(), "您要删除这个写字作品吗？"));
        assertEquals("取消", work.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The negative "取消" button should report false, which puts it second after the first
        // dialog's true.
        work.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertEquals(Arrays.asList(true, false), answers);
    }
}
