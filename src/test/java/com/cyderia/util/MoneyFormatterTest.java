/*
 * Pins the output of MoneyFormatter and User.getMobiles. format pads or rounds to two decimals.
 * formatNumber drops trailing zeros and passes non-numeric text through unchanged. getMobiles
 * splits the comma list and keeps 13800000000, but neither 12345678901 nor the number in tel.
 */
package com.cyderia.util;

import static org.junit.Assert.assertEquals;

import com.cyderia.data.module.User;

import org.junit.Test;

import java.util.List;

public class MoneyFormatterTest {

    @Test
    public void amountsShowTwoDecimalsAndQuantitiesNoTrailingZeros() {
        assertEquals("12.50", MoneyFormatter.format("12.5"));
        // 3.455 becomes 3.46, so the half rounds upward here.
        assertEquals("3.46", MoneyFormatter.format("3.455"));
        assertEquals("120", MoneyFormatter.formatNumber("120.00"));
        assertEquals("12.5", MoneyFormatter.formatNumber("12.50"));
        // MessageActivity hides a fee that reads "0"
        assertEquals("0", MoneyFormatter.formatNumber("0.00"));
        assertEquals("面议", MoneyFormatter.formatNumber("面议"));
    }

    @Test
    public void onlyMobileNumbersAreTakenFromAUsersContacts() {
        User user = new User();
        user.tel = "0571-88886666";
        user.mobile = "13800000000,12345678901";
        assertEquals(List.of("13800000000"), user.getMobiles());
    }
}
