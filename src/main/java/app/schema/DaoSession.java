package app.schema;

import com.garvitra.bean.InvestigationBean;
import com.garvitra.bean.TestingDetailBean;
import com.garvitra.bean.TestingResult;
import com.garvitra.dao.InvestigationBeanDao;
import com.garvitra.dao.TestingDetailBeanDao;
import com.garvitra.dao.TestingResultDao;

import g.a.a.b_2;
import g.a.a.g.d_2;
import g.a.a.h.a_2;

import java.util.Map;

/**
 * Builds one DAO per entity table, all sharing this session and the given daoConfig.
 */
public class DaoSession extends b_2 {

    public final a_2 investigationBeanConfig;
    public final a_2 testingDetailBeanConfig;
    public final a_2 testingResultConfig;

    public final InvestigationBeanDao investigationBeanDao;
    public final TestingDetailBeanDao testingDetailBeanDao;
    public final TestingResultDao testingResultDao;

    public DaoSession(g.a.a.f.a_2 db, d_2 daoConfig, Map<Class<? extends g.a.a.a_2<?, ?>>, a_2> map) {
        super(db);

        // Each DAO gets its own config built from its map entry, so the map needs an entry for all
        // three DAO classes.
        investigationBeanConfig = new a_2(map.get(InvestigationBeanDao.class));
        investigationBeanConfig.a(daoConfig);

        testingDetailBeanConfig = new a_2(map.get(TestingDetailBeanDao.class));
        testingDetailBeanConfig.a(daoConfig);

        testingResultConfig = new a_2(map.get(TestingResultDao.class));
        testingResultConfig.a(daoConfig);

        // The DAOs are created only after their configs have received daoConfig, since each is
        // constructed with its config.
        investigationBeanDao = new InvestigationBeanDao(investigationBeanConfig, this);
        testingDetailBeanDao = new TestingDetailBeanDao(testingDetailBeanConfig, this);
        testingResultDao = new TestingResultDao(testingResultConfig, this);

        // Each DAO is registered under its entity class.
        a.put(InvestigationBean.class, investigationBeanDao);
        a.put(TestingDetailBean.class, testingDetailBeanDao);
        a.put(TestingResult.class, testingResultDao);
    }

}
