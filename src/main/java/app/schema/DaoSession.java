/*
 * Builds one greenDAO session over a database with DAOs for three entity types. The constructor
 * takes each DAO's config from the map, sets its identity scope, creates the DAO on it and
 * registers the DAO under its entity class.
 */
package app.schema;

import com.garvitra.bean.InvestigationBean;
import com.garvitra.bean.TestingDetailBean;
import com.garvitra.bean.TestingResult;
import com.garvitra.dao.InvestigationBeanDao;
import com.garvitra.dao.TestingDetailBeanDao;
import com.garvitra.dao.TestingResultDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig investigationBeanConfig;
    public final DaoConfig testingDetailBeanConfig;
    public final DaoConfig testingResultConfig;

    public final InvestigationBeanDao investigationBeanDao;
    public final TestingDetailBeanDao testingDetailBeanDao;
    public final TestingResultDao testingResultDao;

    public DaoSession(Database db, IdentityScopeType daoConfig, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map) {
        super(db);

        // The map must hold configs for all three DAO classes, because a missing entry makes
        // map.get return null and the clone call throw NullPointerException.
        investigationBeanConfig = map.get(InvestigationBeanDao.class).clone();
        // The IdentityScopeType passed in as daoConfig sets the identity scope of each config, so
        // all three DAOs in this session use the same scope type.
        investigationBeanConfig.initIdentityScope(daoConfig);

        testingDetailBeanConfig = map.get(TestingDetailBeanDao.class).clone();
        testingDetailBeanConfig.initIdentityScope(daoConfig);

        testingResultConfig = map.get(TestingResultDao.class).clone();
        testingResultConfig.initIdentityScope(daoConfig);

        investigationBeanDao = new InvestigationBeanDao(investigationBeanConfig, this);
        testingDetailBeanDao = new TestingDetailBeanDao(testingDetailBeanConfig, this);
        testingResultDao = new TestingResultDao(testingResultConfig, this);

        // Registration ties each entity class to its DAO, so session calls that take an entity
        // object find the right DAO.
        registerDao(InvestigationBean.class, investigationBeanDao);
        registerDao(TestingDetailBean.class, testingDetailBeanDao);
        registerDao(TestingResult.class, testingResultDao);
    }

}
