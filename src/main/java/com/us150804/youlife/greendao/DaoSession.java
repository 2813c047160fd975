/*
 * Builds a unit of work over the database that owns one instance of each of the five DAOs. The
 * constructor takes the configs DaoMaster registered and gives each DAO its own copy with the
 * requested identity scope. It registers each DAO under its entity class so generic session calls
 * can find it. The getters return these same instances for the session's lifetime, and clear
 * empties all five caches at once.
 */
package com.us150804.youlife.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.us150804.youlife.index.mvp.model.entity.Banner;
import com.us150804.youlife.index.mvp.model.entity.HistorySearch;
import com.us150804.youlife.index.mvp.model.entity.HotPerson;
import com.us150804.youlife.index.mvp.model.entity.Label;
import com.us150804.youlife.splash.mvp.model.entity.AdverEntity;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig adverEntityDaoConfig;
    private final DaoConfig bannerDaoConfig;
    private final DaoConfig historySearchDaoConfig;
    private final DaoConfig hotPersonDaoConfig;
    private final DaoConfig labelDaoConfig;

    private final AdverEntityDao adverEntityDao;
    private final BannerDao bannerDao;
    private final HistorySearchDao historySearchDao;
    private final HotPersonDao hotPersonDao;
    private final LabelDao labelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope created next private to this session; with
        // IdentityScopeType.Session, two loads of one key in this session yield one object, while
        // another session gets its own.
        adverEntityDaoConfig = daoConfigMap.get(AdverEntityDao.class).clone();
        adverEntityDaoConfig.initIdentityScope(type);

        bannerDaoConfig = daoConfigMap.get(BannerDao.class).clone();
        bannerDaoConfig.initIdentityScope(type);

        historySearchDaoConfig = daoConfigMap.get(HistorySearchDao.class).clone();
        historySearchDaoConfig.initIdentityScope(type);

        hotPersonDaoConfig = daoConfigMap.get(HotPersonDao.class).clone();
        hotPersonDaoConfig.initIdentityScope(type);

        labelDaoConfig = daoConfigMap.get(LabelDao.class).clone();
        labelDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, since each DAO picks up the scope
        // from its config when constructed.
        adverEntityDao = new AdverEntityDao(adverEntityDaoConfig, this);
        bannerDao = new BannerDao(bannerDaoConfig, this);
        historySearchDao = new HistorySearchDao(historySearchDaoConfig, this);
        hotPersonDao = new HotPersonDao(hotPersonDaoConfig, this);
        labelDao = new LabelDao(labelDaoConfig, this);

        // The entity-to-DAO mapping lets generic session calls such as insert(entity) find the
        // right DAO from the entity's class.
        registerDao(AdverEntity.class, adverEntityDao);
        registerDao(Banner.class, bannerDao);
        registerDao(HistorySearch.class, historySearchDao);
        registerDao(HotPerson.class, hotPersonDao);
        registerDao(Label.class, labelDao);
    }

    public void clear() {
        // Drops cached entities so later loads read fresh rows; the DAO objects themselves stay in
        // use.
        adverEntityDaoConfig.clearIdentityScope();
        bannerDaoConfig.clearIdentityScope();
        historySearchDaoConfig.clearIdentityScope();
        hotPersonDaoConfig.clearIdentityScope();
        labelDaoConfig.clearIdentityScope();
    }

    public AdverEntityDao getAdverEntityDao() {
        return adverEntityDao;
    }

    public BannerDao getBannerDao() {
        return bannerDao;
    }

    public HistorySearchDao getHistorySearchDao() {
        return historySearchDao;
    }

    public HotPersonDao getHotPersonDao() {
        return hotPersonDao;
    }

    public LabelDao getLabelDao() {
        return labelDao;
    }

}
