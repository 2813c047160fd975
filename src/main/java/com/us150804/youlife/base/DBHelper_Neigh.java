/*
 * Gives one process-wide access point to the greenDAO tables for banners, labels, hot persons and
 * search history. getInstance creates the single instance under a class lock and then calls query.
 * query fetches the DaoSession from GreenDaoUtil and caches one DAO per table on that instance,
 * and every other method depends on those cached DAOs. Save methods insert or replace rows by key,
 * load methods return whole tables, and the history methods are limited to the user id currently
 * held by LoginInfoManager.
 */
package com.us150804.youlife.base;

import android.content.Context;

import com.us150804.youlife.app.utils.GreenDaoUtil;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.greendao.BannerDao;
import com.us150804.youlife.greendao.DaoSession;
import com.us150804.youlife.greendao.HistorySearchDao;
import com.us150804.youlife.greendao.HotPersonDao;
import com.us150804.youlife.greendao.LabelDao;
import com.us150804.youlife.index.mvp.model.entity.Banner;
import com.us150804.youlife.index.mvp.model.entity.HistorySearch;
import com.us150804.youlife.index.mvp.model.entity.HotPerson;
import com.us150804.youlife.index.mvp.model.entity.Label;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 数据库操作统一入口
 */

public class DBHelper_Neigh {
    private static final String TAG = "DBHelper_Neigh";

    private static DBHelper_Neigh instance = null;
    public  Context    context;

    private DaoSession      mDaoSession;
    private BannerDao       bannerDao;
    private LabelDao        labelDao;
    private HotPersonDao    hotPersonDao;
    public HistorySearchDao historySearchDao;

    //单例模式

    /**
     * 构造
     *
     * @param context Application context
     */
    private DBHelper_Neigh(Context context) {

        // Keeps the application context rather than the Activity or Service passed in, since the
        // static instance outlives any single screen.
        this.context = context.getApplicationContext();
    }

    /**
     * 实例化操作
     *
     * @param context Activity or Service context
     * @return DBHelper
     */

    public static DBHelper_Neigh getInstance(Context context) {

        // Both the null check and the creation run inside the lock, so two threads calling at once
        // cannot build two instances or run query twice.
        synchronized (DBHelper_Neigh.class) {
            if (instance == null) {
                instance = new DBHelper_Neigh(context);

                // Must run after instance is assigned, because query writes its DAO fields through
                // the static instance field.
                query(context);
            }
        }

        return instance;
    }

    /**
     * 数据库初始化
     *
     * @param context Application context
     */
    private static void query(Context context) {

        instance.mDaoSession = GreenDaoUtil.INSTANCE.getDaoSession(context);

        instance.bannerDao = instance.mDaoSession.getBannerDao();

        instance.labelDao = instance.mDaoSession.getLabelDao();

        instance.hotPersonDao = instance.mDaoSession.getHotPersonDao();

        instance.historySearchDao = instance.mDaoSession.getHistorySearchDao();

    }

    /*-----banner表操作start-----*/

    /**
     * 保存一组数据
     */
    public void saveBanners(final List<Banner> bannerListList) {

        // All inserts run in one transaction, so an exception partway through rolls back the whole
        // list and is rethrown. Rows whose key already exists are replaced, and an empty list
        // writes nothing.
        mDaoSession.runInTx(new Runnable() {

            @Override
            public void run() {

                for (int i = 0; i < bannerListList.size(); i++) {
                    Banner banner = bannerListList.get(i);
                    bannerDao.insertOrReplace(banner);
                }

            }
        });

    }

    /**
     * 清空表
     */
    public void clearBanners() {

        // Removes every banner row. saveBanners does not clear the table first, so callers who
        // want an exact replacement call this before saving.
        bannerDao.deleteAll();

    }

    /**
     * 获取所有数据
     */
    public List<Banner> loadAllBanner() {

        return bannerDao.loadAll();

    }

    /*-----banner表操作stop-----*/

	/*-----label表操作start-----*/

    /**
     * 保存一组数据
     */
    public void saveLabels(final List<Label> labelList) {

        mDaoSession.runInTx(new Runnable() {

            @Override
            public void run() {

                for (int i = 0; i < labelList.size(); i++) {
                    Label label = labelList.get(i);
                    labelDao.insertOrReplace(label);
                }

            }
        });

    }

    /**
     * 清空表
     */
    public void clearLabels() {

        labelDao.deleteAll();

    }

    /**
     * 获取所有数据
     */
    public List<Label> loadAllLabel() {

        return labelDao.loadAll();

    }

    /*-----label表操作stop-----*/

	/*-----hotperson表操作start-----*/

    /**
     * 保存一组数据
     */
    public void saveHotPerson(final List<HotPerson> hotPersonList) {

        mDaoSession.runInTx(new Runnable() {

            @Override
            public void run() {

                for (int i = 0; i < hotPersonList.size(); i++) {
                    HotPerson hotPerson = hotPersonList.get(i);
                    hotPersonDao.insertOrReplace(hotPerson);
                }

            }
        });

    }

    /**
     * 清空表
     */
    public void clearHotPerson() {

        hotPersonDao.deleteAll();

    }

    /**
     * 获取所有数据
     */
    public List<HotPerson> loadAllHotPerson() {

        return hotPersonDao.loadAll();

    }

    /*-----hotperson表操作stop-----*/

	/*-----history表操作start-----*/

    /**
     * 获取当前用户的所有数据（倒序）
     */
    public List<HistorySearch> loadAllHistory() {

        QueryBuilder<HistorySearch> builder = historySearchDao.queryBuilder();

        // Only rows whose Userid equals the logged-in user's id are returned.
        builder.where(HistorySearchDao.Properties.Userid.eq(LoginInfoManager.INSTANCE.getUser_id())).build();

        List<HistorySearch> list = builder.list();

        // The query sets no ordering, so the list comes back in whatever order the database
        // returns it; reversing it puts the last-returned rows first, e.g. A, B, C becomes C, B,
        // A.
        Collections.reverse(list);
        return list;
    }

    /**
     * 清空当前用户的数据
     */
    public void deleteAllHistory() {

        QueryBuilder<HistorySearch> builder = historySearchDao.queryBuilder();

        builder.where(HistorySearchDao.Properties.Userid.eq(LoginInfoManager.INSTANCE.getUser_id()));

        // The current user's rows are loaded first and then removed in one transaction by
        // deleteInTx, so other users' history is left untouched.
        List<HistorySearch> list = builder.list();

        historySearchDao.deleteInTx(list);

    }

    /**
     * 删除一条
     */
    public void delItem(HistorySearch historySearch) {

        historySearchDao.delete(historySearch);

    }

    /**
     * 保存
     */
    public void saveHistory(HistorySearch historySearch) {

        // A record with an existing key replaces the stored one instead of adding a duplicate.
        historySearchDao.insertOrReplace(historySearch);

    }

    /*-----history表操作stop-----*/
}
