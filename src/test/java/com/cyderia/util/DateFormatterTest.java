/*
 * Checks DateFormatter's day, year-month and server-time formats, and the VIP expiry flag
 * UserInfoModel derives from the service time of the user set on it.
 */
package com.cyderia.util;

import static org.junit.Assert.assertEquals;

import com.cyderia.data.module.UserInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class DateFormatterTest {

    @Test
    public void screensShowDaysMonthsAndTheServersTimesInTheirFormats() throws Exception {
        java.util.Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-05-01 08:30:15");
        assertEquals("2024-05-01", DateFormatter.format(date));
        assertEquals("2024-05", DateFormatter.formatYearMonth(date));
        // RecorderListAdapter shows the server's createtime to the minute
        assertEquals("2024-05-01 08:30", DateFormatter.formatTime("2024-05-01T08:30:15"));
        // Text that is not a timestamp comes back unchanged.
        assertEquals("刚刚", DateFormatter.formatTime("刚刚"));
    }

    @Test
    public void aVipServiceExpiresTheDayAfterItsServiceTime() {
        UserInfoModel user = new UserInfoModel();
        // The same user object is changed and set again each time, so the flag follows the new
        // service time. Today at midnight gives "0", and daysAgo(-1) at 23:59:59 gives "1".
        user.setServiceTime(DateFormatter.today() + " 00:00:00");
        UserInfoModel.setUserInfo(user);
        assertEquals("0", UserInfoModel.getExpireFlag());

        user.setServiceTime(DateFormatter.daysAgo(-1) + " 23:59:59");
        UserInfoModel.setUserInfo(user);
        assertEquals("1", UserInfoModel.getExpireFlag());
    }
}
