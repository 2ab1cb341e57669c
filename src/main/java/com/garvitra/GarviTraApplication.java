/*
 * Sets up process-wide state when the app starts: the preferences store, a greenDAO session over
 * garvitra.db, and a device list that is rebuilt on every launch. The static fields instance,
 * daoSession, prefsManager and adConfig are shared with other classes. SplashActivity fills
 * adConfig after its settings request and reads it back through getAdIdForZone. Because onCreate
 * runs before any activity, daoSession and prefsManager are ready before the splash screen reads
 * the consent flag. The analytics and ad SDKs start here only when consent is already stored.
 */
package com.garvitra;

import app.AppUtils;

import android.database.sqlite.SQLiteDatabase;

import app.schema.DaoSession;
import app.schema.UpgradeSchemaHelper;
import app.App;
import com.base.common.util.ErrorReporter;
import com.base.common.util.PrefsManager;
import com.garvitra.bean.AdBean;
import com.garvitra.bean.InvestigationBean;
import com.garvitra.bean.JsonRootBean;
import com.garvitra.dao.InvestigationBeanDao;
import com.garvitra.dao.TestingDetailBeanDao;
import com.garvitra.dao.TestingResultDao;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.QueryBuilder;

import java.io.File;
import java.util.HashMap;

public class GarviTraApplication extends App {

    public static GarviTraApplication instance;

    public static DaoSession daoSession;

    /**
     * Null until a settings reply with code 200 arrives; getAdIdForZone treats null, or a null
     * data list, as no ad.
     */
    public static JsonRootBean adConfig;

    public static PrefsManager prefsManager;

    public Gson gson = new Gson();

    /**
     * Matches on exact title equality and needs daoSession, so it works only after onCreate.
     * greenDAO's unique() returns null when no row matches and throws when more than one does, so
     * the titles seeded in onCreate must stay distinct.
     */
    public static InvestigationBean findInvestigationByTitle(String title) {
        AbstractDao<?, ?> dao = daoSession.getDao(InvestigationBean.class);
        QueryBuilder<?> queryBuilder = dao.queryBuilder();
        queryBuilder.where(InvestigationBeanDao.Properties.Title.eq(title));
        return (InvestigationBean) queryBuilder.unique();
    }

    public GarviTraApplication() {
    }

    // 自定义方法：根据zone获取广告ID
    public String getAdIdForZone(String zone) {
        // Returns the ad id of the first entry whose zone matches and whose showAd is true. An
        // entry with a matching zone but showAd false is passed over, so a later entry for the
        // same zone can still win. Null means no ad, and SplashActivity then goes straight to the
        // main screen.
        if (adConfig == null) return null;
        if (adConfig.getData() == null) return null;
        for (AdBean ad : adConfig.getData()) {
            if (ad.getZone().equals(zone) && ad.getShowAd()) {
                return ad.getAdId();
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ErrorReporter.debug = Boolean.FALSE;

        // 确保日志目录存在
        File errorLogDir = new File(ErrorReporter.logPath);
        // mkdirs creates parent folders too, so a nested log path works on a fresh install.
        if (!errorLogDir.exists()) {
            errorLogDir.mkdirs();
        }

        // Other classes reach the shared Gson and getAdIdForZone through this static reference.
        instance = this;
        prefsManager = new PrefsManager(this);

        String db_name = "garvitra.db";
        UpgradeSchemaHelper helper = new UpgradeSchemaHelper(this, db_name);
        // Opens or creates garvitra.db on the calling thread during app start.
        SQLiteDatabase db = helper.getWritableDatabase();

        StandardDatabase database = new StandardDatabase(db);
        // All three DAO configs wrap the same StandardDatabase, so the three tables share one open
        // connection.
        HashMap<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap = new HashMap<>();
        daoConfigMap.put(InvestigationBeanDao.class, new DaoConfig(database, InvestigationBeanDao.class));
        daoConfigMap.put(TestingDetailBeanDao.class, new DaoConfig(database, TestingDetailBeanDao.class));
        daoConfigMap.put(TestingResultDao.class, new DaoConfig(database, TestingResultDao.class));
        // With Session identity scope, loading the same key twice within this session gives back
        // the same object.
        daoSession = new DaoSession(database, IdentityScopeType.Session, daoConfigMap);

        // 数据库初始化
        AbstractDao<?, ?> mInvestigationBeanDao = daoSession.getDao(InvestigationBean.class);
        // Empties the table before the nine inserts below, so rows don't pile up across launches.
        // Any status changed in an earlier run is lost, because every entry is inserted again with
        // status false.
        mInvestigationBeanDao.deleteAll();

        // Arguments are title, icon image, second image, status and priority. Priorities run from
        // 1 to 9 in insert order.
        InvestigationBean device_tv = new InvestigationBean(
                "电视机",
                R.mipmap.home_detect_tv,
                R.mipmap.home_detect_tv_bit,
                false,
                1
        );
        daoSession.insert(device_tv);

        InvestigationBean smoke = new InvestigationBean(
                "烟感器",
                R.mipmap.home_detect_smog,
                R.mipmap.home_detect_smog_bit,
                false,
                2
        );
        daoSession.insert(smoke);

        InvestigationBean fan = new InvestigationBean(
                "排气扇",
                R.mipmap.home_detect_fan,
                R.mipmap.home_detect_fan_bit,
                false,
                3
        );
        daoSession.insert(fan);

        InvestigationBean lamp = new InvestigationBean(
                "灯罩",
                R.mipmap.home_detect_lamp,
                R.mipmap.home_detect_lamp_bit,
                false,
                4
        );
        daoSession.insert(lamp);

        InvestigationBean vase = new InvestigationBean(
                "花瓶",
                R.mipmap.home_detect_vase,
                R.mipmap.home_detect_vase_bit,
                false,
                5
        );
        daoSession.insert(vase);

        InvestigationBean photo = new InvestigationBean(
                "照明",
                R.mipmap.home_detect_photo,
                R.mipmap.home_detect_photo_bit,
                false,
                6
        );
        daoSession.insert(photo);

        InvestigationBean air = new InvestigationBean(
                "空调",
                R.mipmap.home_detect_air,
                R.mipmap.home_detect_air_bit,
                false,
                7
        );
        daoSession.insert(air);

        InvestigationBean socket = new InvestigationBean(
                "插座",
                R.mipmap.home_detect_socket,
                R.mipmap.home_detect_socket_bit,
                false,
                8
        );
        daoSession.insert(socket);

        InvestigationBean shower = new InvestigationBean(
                "淋浴头",
                R.mipmap.home_detect_shower,
                R.mipmap.home_detect_shower_bit,
                false,
                9
        );
        daoSession.insert(shower);

        // 用户已同意隐私政策时初始化统计
        if (prefsManager.prefs.getBoolean("agree", false)) {
            // On a first launch no consent is stored yet, so these same calls run later in
            // SplashActivity.initSdkAndFetch, once the privacy dialog is accepted.
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            AppUtils.initAdSdk(this);
        }
    }
}
