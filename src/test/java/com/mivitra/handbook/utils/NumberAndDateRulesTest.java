/*
 * Checks, under Robolectric, two text rules: splitting a stored phone number into its country code
 * and its last ten digits, and cutting a timestamp down to its day, with null when the text cannot
 * be read as a timestamp.
 */
package com.mivitra.handbook.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that split stored phone numbers and group entries by day. */
@RunWith(RobolectricTestRunner.class)
public class NumberAndDateRulesTest {

    @Test
    public void phoneNumbersSplitIntoCountryCodeAndLastTenDigits() {
        // The plus sign, space and dash are dropped, and the digits ahead of the last ten become
        // the country code.
        assertEquals("91", ExtractTenDigitNumber.ExtractCountryCode("+91 98765-43210"));
        assertEquals("9876543210", ExtractTenDigitNumber.ExtractNumber("+91 98765-43210"));
        assertEquals("", ExtractTenDigitNumber.ExtractCountryCode("9876543210"));
        assertEquals("9876543210", ExtractTenDigitNumber.ExtractNumber("9876543210"));
        // Fewer than ten digits gives an empty number rather than the digits that are there.
        assertEquals("", ExtractTenDigitNumber.ExtractNumber("12345"));
    }

    @Test
    public void timestampsGroupByTheirDayAndBadTextGivesNull() {
        assertEquals("05-03-2026", DateAndTime.ChatByDateFormat("05-03-2026 11:59:59 PM"));
        // A date in another order and without a time is rejected, not reformatted.
        assertNull(DateAndTime.ChatByDateFormat("2026-03-05"));
        assertNull(DateAndTime.getTimeAgo("not a date"));
    }
}
