package com.quabefen.app.greendao;

import dao.DaoSession;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Drafts are snap rows with IS_DRAFT 1 in the snap table, so this DAO reads and writes that table
 * with SnapDao's config.
 */
public class SnapDraftDao extends SnapDao {

    public SnapDraftDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

}
