package com.cyderia.core;

import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ErrorAction;
import com.cyderia.core.listener.ViewListenerProxy;
import com.cyderia.data.database.DatabaseManager;
import com.cyderia.data.database.dao.BrowseRecordDao;
import com.cyderia.data.database.module.BrowseRecord;

import java.util.Calendar;
import java.util.List;

import rx.a.b.a_2;
import rx.b.b_2;
import rx.e.e;
import rx.h;

public class RecordCore {
    public void addRecord(final BrowseRecord record, ActionListener<Void> listener) {
        final ActionListener<Void> getListener = ViewListenerProxy.proxy(listener);
        rx.b_2.a(new rx.b_2.a_2<Boolean>() {
            @Override
            public void call(h<? super Boolean> subscriber) {
                BrowseRecordDao dao = DatabaseManager.getInstance().getDao();

                BrowseRecord dbrecord = dao.b(record.getId());
                if (dbrecord == null) {
                    long id = dao.c(record);
                    subscriber.onNext(id > 0);
                } else {//对于已经存在的记录，更新信息
                    if (dbrecord.getMobile() != null) {
                        record.setMobile(dbrecord.getMobile());
                    }
                    dao.f(record);
                    subscriber.onNext(true);
                }
            }
        }).b(e.a()).a(a_2.a()).a(new b_2<Boolean>() {
            @Override
            public void call(Boolean result) {
                if (result) {
                    getListener.onSuccess(null);
                } else {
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

    private void loadRecord(ActionListener<List<BrowseRecord>> listener, final boolean loadCall) {
        final ActionListener<List<BrowseRecord>> getListener = ViewListenerProxy.proxy(listener);
        rx.b_2.a(new rx.b_2.a_2<List<BrowseRecord>>() {
            @Override
            public void call(h<? super List<BrowseRecord>> subscriber) {
                BrowseRecordDao dao = DatabaseManager.getInstance().getDao();
                de.greenrobot.dao.b.h condition;
                if (loadCall) {
                    condition = BrowseRecordDao.Properties.Mobile.b();
                } else {
                    condition = BrowseRecordDao.Properties.Mobile.a();
                }
                subscriber.onNext(dao.d().a(condition).a(BrowseRecordDao.Properties.BrowseTime).b());
            }
        }).b(e.a()).a(a_2.a()).a(new b_2<List<BrowseRecord>>() {
            @Override
            public void call(List<BrowseRecord> browseRecords) {
                getListener.onSuccess(browseRecords);
            }
        }, new ErrorAction(getListener));
    }

    public void clearRecord() {
        rx.b_2.a(new rx.b_2.a_2<Void>() {
            @Override
            public void call(h<? super Void> subscriber) {
                //删除今天零点之前的数据
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                long time = calendar.getTimeInMillis();
                BrowseRecordDao dao = DatabaseManager.getInstance().getDao();
                List<BrowseRecord> list = dao.d().a(BrowseRecordDao.Properties.BrowseTime.b(time)).b();
                dao.a(list);
            }
        }).b(e.a()).a(a_2.a()).a(new b_2<Void>() {
            @Override
            public void call(Void aVoid) {
                //成功
                System.err.println("整理找货记录成功");
            }
        }, new b_2<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                //失败
                System.err.println("整理找货记录失败");
            }
        });
    }
}
