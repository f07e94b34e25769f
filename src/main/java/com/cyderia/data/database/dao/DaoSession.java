/*
 * Builds one database session holding a DAO for BrowseRecord and one for PublishBoxHistory over a
 * single SQLiteDatabase. The constructor first prepares each DAO's config. It then creates each
 * DAO bound to this session and registers it under its entity class. The getters only hand back
 * those fixed instances.
 */
package com.cyderia.data.database.dao;

import android.database.sqlite.SQLiteDatabase;

import com.cyderia.data.database.module.BrowseRecord;
import com.cyderia.data.database.module.PublishBoxHistory;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig browseRecordDaoConfig;
    private final DaoConfig publishBoxHistoryDaoConfig;

    private final BrowseRecordDao browseRecordDao;
    private final PublishBoxHistoryDao publishBoxHistoryDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // The shared config is cloned before its identity scope is set, so the scope lives on this
        // session's own config object. If the map lacks either DAO class, get returns null and the
        // clone call throws.
        browseRecordDaoConfig = daoConfigMap.get(BrowseRecordDao.class).clone();
        browseRecordDaoConfig.initIdentityScope(type);

        publishBoxHistoryDaoConfig = daoConfigMap.get(PublishBoxHistoryDao.class).clone();
        publishBoxHistoryDaoConfig.initIdentityScope(type);

        browseRecordDao = new BrowseRecordDao(browseRecordDaoConfig, this);
        publishBoxHistoryDao = new PublishBoxHistoryDao(publishBoxHistoryDaoConfig, this);

        // Registering by entity class lets the base session's generic entity calls find the
        // matching DAO.
        registerDao(BrowseRecord.class, browseRecordDao);
        registerDao(PublishBoxHistory.class, publishBoxHistoryDao);
    }

    public BrowseRecordDao getBrowseRecordDao() {
        return browseRecordDao;
    }

    public PublishBoxHistoryDao getPublishBoxHistoryDao() {
        return publishBoxHistoryDao;
    }

}
