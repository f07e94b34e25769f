/*
 * Lazy singleton over the local greenDAO database. The first getInstance call opens the database
 * through DevOpenHelper, which creates the tables when they are missing. Every later call shares
 * the same DaoSession and its DAOs.
 */
package com.cyderia.data.database;

import android.database.sqlite.SQLiteDatabase;

import com.cyderia.data.App;
import com.cyderia.data.database.dao.BrowseRecordDao;
import com.cyderia.data.database.dao.DaoMaster;
import com.cyderia.data.database.dao.DaoSession;
import com.cyderia.data.database.dao.PublishBoxHistoryDao;

/**
 * 本地数据库（ydt.db）：第一次用到时打开数据库、建表，并持有唯一的 DaoSession。
 */
public class DatabaseManager {

    private static final String DATABASE_NAME = "ydt.db";

    private static DatabaseManager instance;

    /**
     * Synchronized so two threads cannot open the database twice. The first call does disk I/O and
     * needs App.onCreate to have run already.
     */
    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    private DaoSession daoSession;

    private DatabaseManager() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(App.getAppContext(), DATABASE_NAME, null);
        // This call is where DevOpenHelper's onCreate or onUpgrade runs.
        SQLiteDatabase db = helper.getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
    }

    /**
     * 找货浏览/通话记录
     */
    public BrowseRecordDao getDao() {
        return daoSession.getBrowseRecordDao();
    }

    /**
     * 公共信息箱发布记录
     */
    public PublishBoxHistoryDao getPublishBoxHistoryDao() {
        return daoSession.getPublishBoxHistoryDao();
    }
}
