/*
 * Checks what RecordCore and MessageCore store in, and read from, the database DatabaseManager
 * holds. Before each test IO work runs immediately and both DAOs are emptied. results then
 * collects, through keep() and describe(), what each core hands back as text, in the order the
 * listeners are called once the main looper is drained. One test covers browse and call records
 * and the clearing of old ones; the other covers finding published messages by route and keyword
 * and taking one out of the publishing list.
 */
package com.cyderia.data.database;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.cyderia.core.MessageCore;
import com.cyderia.core.RecordCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.database.module.BrowseRecord;
import com.cyderia.data.database.module.PublishBoxHistory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Stores and reads ydt.db through the cores that use it; their background work runs at once.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    /**
     * Shared by every listener keep() makes, so the order of entries is the order the cores called
     * back.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void runBackgroundWorkAtOnce() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        // DatabaseManager keeps one database for the JVM: start without other tests' rows
        DatabaseManager.getInstance().getDao().deleteAll();
        DatabaseManager.getInstance().getPublishBoxHistoryDao().deleteAll();
    }

    @After
    public void restore() {
        RxJavaHooks.reset();
    }

    /** Keeps what a core hands back, as text. */
    private <T> ActionListener<T> keep() {
        return new ActionListener<T>() {
            @Override
            public void onSuccess(T result) {
                results.add(describe(result));
            }

            @Override
            public void onError(int code, String msg) {
                // Errors are kept as code and message, so an unexpected error shows up in the
                // compared list.
                results.add(code + " " + msg);
            }
        };
    }

    /**
     * A list becomes its rows' descriptions joined by spaces, a BrowseRecord becomes id:mobile, a
     * PublishBoxHistory id/state, and anything else String.valueOf, so null prints as "null". For
     * example, state-0 messages 3 and 2 give "3/0 2/0".
     */
    private static String describe(Object value) {
        if (value instanceof List) {
            List<String> rows = new ArrayList<>();
            for (Object row : (List<?>) value) {
                rows.add(describe(row));
            }
            return String.join(" ", rows);
        }
        if (value instanceof BrowseRecord) {
            return ((BrowseRecord) value).getId() + ":" + ((BrowseRecord) value).getMobile();
        }
        if (value instanceof PublishBoxHistory) {
            return ((PublishBoxHistory) value).getId() + "/" + ((PublishBoxHistory) value).getState();
        }
        return String.valueOf(value);
    }

    @Test
    public void browseAndCallRecordsAreKeptApartAndOnlyTodaysSurviveTheClearing() {
        RecordCore core = new RecordCore();
        long now = System.currentTimeMillis();
        core.addRecord(new BrowseRecord(1L, null, now), keep());
        core.addRecord(new BrowseRecord(2L, "13800000000", now), keep());
        // browsing a message again keeps the number once called
        core.addRecord(new BrowseRecord(2L, null, now), keep());
        // Record 3 is a day older than the others, so the clearing is expected to remove it.
        core.addRecord(new BrowseRecord(3L, null, now - 24L * 3600 * 1000), keep());
        core.clearRecord();
        core.loadCallRecord(keep());
        core.loadBrowseRecord(keep());
        shadowOf(getMainLooper()).idle();

        // Each of the four adds hands back null. loadCallRecord then gives record 2 alone and
        // loadBrowseRecord record 1 alone, so a record with a number counts as a call and not a
        // browse, and record 3 is gone.
        assertEquals(List.of("null", "null", "null", "null", "2:13800000000", "1:null"), results);
    }

    @Test
    public void publishedMessagesAreFoundByRouteAndKeywordsAndAClosedOneLeavesThePublishingList() {
        PublishBoxHistory steel = message(1L, 110, 120, "[出口]钢材", 1);
        DatabaseManager.getInstance().getPublishBoxHistoryDao().insert(steel);
        DatabaseManager.getInstance().getPublishBoxHistoryDao().insert(message(2L, 110, 130, "[出口]钢材", 2));
        DatabaseManager.getInstance().getPublishBoxHistoryDao().insert(message(3L, 110, 120, "[进口]木材", 3));
        MessageCore core = new MessageCore();

        // Route 110 to 120 with keywords 铁 and 钢 matches only message 1. Message 2 goes to 130 and
        // message 3 has neither keyword, while message 1 has only 钢, so one matching keyword is
        // enough.
        core.loadPublishedMessage(110, 120, List.of("铁", "钢"), 0, keep());
        shadowOf(getMainLooper()).idle();
        // Sets message 1's state to 1. The listener gets it back as 1/1, and the publishing list
        // then holds only the state-0 messages 3 and 2, with the later putTime first.
        core.updateMessageState(steel, 1, true, keep());
        core.loadPublishingMessage(keep());
        shadowOf(getMainLooper()).idle();

        assertEquals(List.of("1/0", "1/1", "3/0 2/0"), results);
    }

    private static PublishBoxHistory message(long id, int from, int to, String content, long putTime) {
        PublishBoxHistory message = new PublishBoxHistory();
        message.setId(id);
        message.setFrom(from);
        message.setTo(to);
        message.setContent(content);
        message.setPutTime(putTime);
        return message;
    }
}
