/*
 * Checks what application start leaves behind, with no setup of its own. The database is seeded
 * with nine investigation items, prioritized 1 to 9 and all unchecked. The crash handler is the
 * default uncaught-exception handler, and the default locale is simplified Chinese.
 */
package com.garvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import app.CrashHandler;

import com.garvitra.bean.InvestigationBean;
import com.garvitra.dao.InvestigationBeanDao;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startSeedsTheNineItemsAndInstallsTheCrashHandler() {
        // The DAO is looked up by entity class through the greenDAO session and cast to the bean
        // type for querying.
        AbstractDao<InvestigationBean, ?> dao = (AbstractDao<InvestigationBean, ?>)
                GarviTraApplication.daoSession.getDao(InvestigationBean.class);
        List<InvestigationBean> items = dao.queryBuilder().orderAsc(InvestigationBeanDao.Properties.Priority).list();
        assertEquals(9, items.size());
        for (int i = 0; i < 9; i++) {
            // Sorted ascending, item i must have priority i + 1, so the priorities run exactly 1
            // through 9 with no gap or duplicate.
            assertEquals(i + 1, items.get(i).getPriority());
            assertFalse(items.get(i).getStatus());
        }
        InvestigationBean shower = GarviTraApplication.findInvestigationByTitle("淋浴头");
        assertEquals(9, shower.getPriority());
        assertEquals(R.mipmap.home_detect_shower, shower.getIconResourceId());
        assertSame(CrashHandler.instance, Thread.getDefaultUncaughtExceptionHandler());
        assertEquals(Locale.SIMPLIFIED_CHINESE, Locale.getDefault());
    }
}
