/*
 * Keeps browse records in the local greenDAO database that DatabaseManager provides. addRecord
 * inserts or updates one record. loadCallRecord and loadBrowseRecord read records, split by
 * whether a mobile number is stored. clearRecord deletes records browsed before roughly today's
 * midnight. Each operation does its database work inside an Observable on the Rx IO scheduler and
 * reports on the Android main thread. The class holds no fields; the shared state is the database
 * itself.
 */
package com.cyderia.core;

import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ErrorAction;
import com.cyderia.core.listener.ViewListenerProxy;
import com.cyderia.data.database.DatabaseManager;
import com.cyderia.data.database.dao.BrowseRecordDao;
import com.cyderia.data.database.module.BrowseRecord;

import java.util.Calendar;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.Subscriber;

public class RecordCore {
    /**
     * Saves the record under its id. A new row counts as success only when the insert returns a
     * positive row id. An existing row is overwritten and always reports success.
     */
    public void addRecord(final BrowseRecord record, ActionListener<Void> listener) {
        final ActionListener<Void> getListener = ViewListenerProxy.proxy(listener);
        rx.Observable.create(new rx.Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                BrowseRecordDao dao = DatabaseManager.getInstance().getDao();

                // A lookup by primary key picks insert or update, so adding the same id twice
                // updates the stored row rather than adding a second one.
                BrowseRecord dbrecord = dao.load(record.getId());
                if (dbrecord == null) {
                    long id = dao.insert(record);
                    subscriber.onNext(id > 0);
                } else {//对于已经存在的记录，更新信息
                    // A non-null stored mobile replaces whatever the incoming record carries. A
                    // record that once had a number therefore stays among the loadCallRecord
                    // results.
                    if (dbrecord.getMobile() != null) {
                        record.setMobile(dbrecord.getMobile());
                    }
                    dao.update(record);
                    subscriber.onNext(true);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean result) {
                if (result) {
                    getListener.onSuccess(null);
                } else {
                    // Error code 0 with a fixed message is used only for a non-positive insert id.
                    // Exceptions thrown during the database work go to ErrorAction instead.
                    getListener.onError(0, "插入记录失败");
                }
            }
        }, new ErrorAction(getListener));
    }

    public void loadCallRecord(ActionListener<List<BrowseRecord>> listener) {
        loadRecord(listener, true);
    }

    public void loadBrowseRecord(ActionListener<List<BrowseRecord>> listener) {
        loadRecord(listener, false);
    }

    /**
     * When loadCall is true, rows with a non-null Mobile are selected; when false, rows with a
     * null Mobile. Every stored record therefore falls into exactly one of the two lists. Both
     * lists come back newest BrowseTime first.
     */
    private void loadRecord(ActionListener<List<BrowseRecord>> listener, final boolean loadCall) {
        final ActionListener<List<BrowseRecord>> getListener = ViewListenerProxy.proxy(listener);
        rx.Observable.create(new rx.Observable.OnSubscribe<List<BrowseRecord>>() {
            @Override
            public void call(Subscriber<? super List<BrowseRecord>> subscriber) {
                BrowseRecordDao dao = DatabaseManager.getInstance().getDao();
                de.greenrobot.dao.query.WhereCondition condition;
                if (loadCall) {
                    condition = BrowseRecordDao.Properties.Mobile.isNotNull();
                } else {
                    condition = BrowseRecordDao.Properties.Mobile.isNull();
                }
                subscriber.onNext(dao.queryBuilder().where(condition).orderDesc(BrowseRecordDao.Properties.BrowseTime).list());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<BrowseRecord>>() {
            @Override
            public void call(List<BrowseRecord> browseRecords) {
                getListener.onSuccess(browseRecords);
            }
        }, new ErrorAction(getListener));
    }

    /**
     * Takes no listener; the outcome only reaches standard error.
     */
    public void clearRecord() {
        rx.Observable.create(new rx.Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                //删除今天零点之前的数据
                Calendar calendar = Calendar.getInstance();
                // Only hour, minute and second are reset, so the current milliseconds remain. For
                // example, a call at 15:42:07.318 gives a cut-off of 00:00:00.318 today.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                long time = calendar.getTimeInMillis();
                BrowseRecordDao dao = DatabaseManager.getInstance().getDao();
                // The comparison is strictly less-than, so a record browsed exactly at the cut-off
                // is kept. All matches are removed in one transaction.
                List<BrowseRecord> list = dao.queryBuilder().where(BrowseRecordDao.Properties.BrowseTime.lt(time)).list();
                dao.deleteInTx(list);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //成功
                System.err.println("整理找货记录成功");
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                //失败
                System.err.println("整理找货记录失败");
            }
        });
    }
}
