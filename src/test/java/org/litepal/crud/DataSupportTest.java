package org.litepal.crud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import com.calvomex.topnews.database.NewsColumnTable1;
import com.calvomex.topnews.database.Recommend24;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataSupportTest {

    @Before
    public void setUp() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    private static NewsColumnTable1 column(int catid, int order, String time) {
        NewsColumnTable1 c = new NewsColumnTable1();
        c.setCatid(catid);
        c.setCatname("c" + catid);
        c.setOrder(order);
        c.setCurrentTime(time);
        return c;
    }

    /** NewsPresetner's sweep: save a pass, then delete every row another pass wrote. */
    @Test
    public void saveAllThenDeleteByConditionKeepsOnlyTheNewPass() {
        assertTrue(DataSupport.saveAll(Arrays.asList(column(1, 0, "old"), column(2, 1, "old"))));
        List<NewsColumnTable1> rows = DataSupport.findAll(NewsColumnTable1.class);
        assertEquals(2, rows.size());
        // A found row saved again updates its own row; a new one is inserted.
        rows.get(1).setCurrentTime("new");
        assertTrue(DataSupport.saveAll(Arrays.asList(rows.get(1), column(3, 0, "new"))));

        assertEquals(1, DataSupport.deleteAll(NewsColumnTable1.class, "currentTime!=?", "new"));
        List<NewsColumnTable1> left = DataSupport.findAll(NewsColumnTable1.class);
        Collections.sort(left);
        assertEquals(Arrays.asList(3, 2), Arrays.asList(left.get(0).getCatid(), left.get(1).getCatid()));
        assertEquals(1, left.get(1).getOrder());
        assertEquals(2, DataSupport.deleteAll(NewsColumnTable1.class));
    }

    /** Recommend24ViewHolder's saveOrUpdateAsync and Recommnd24Presenter's findBySQL (column 1 is artid). */
    @Test
    public void saveOrUpdateAsyncUpdatesTheMatchingRowAndFindAllAsyncAnswersOnTheMainThread() throws Exception {
        Cursor empty = DataSupport.findBySQL("select * from Recommend24 where readTime=?", "45");
        assertFalse(empty.moveToNext());
        empty.close();
        for (String day : new String[]{"44", "45"}) {
            Recommend24 r = new Recommend24();
            r.setArtid("a1");
            r.setReadTime(day);
            r.saveOrUpdateAsync("artid=?", "a1");
        }
        final List<Object> found = new ArrayList<>();
        final boolean[] onMain = new boolean[1];
        DataSupport.findAllAsync(Recommend24.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                onMain[0] = Looper.myLooper() == Looper.getMainLooper();
                found.addAll(t);
            }
        });
        for (int i = 0; i < 100 && found.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, found.size());
        assertTrue(onMain[0]);
        Cursor c = DataSupport.findBySQL("select * from Recommend24 where readTime=? or readTime=?", "45", "44");
        assertTrue(c.moveToNext());
        assertEquals("a1", c.getString(1));
        assertEquals("45", c.getString(c.getColumnIndex("readTime")));
        c.close();
    }
}
