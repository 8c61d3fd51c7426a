/*
 * Builds a bill number from the local clock, to the second, and a random number, as BILL-NO-<14
 * digits>-<random>.
 */
package com.mivitra.handbook.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class BillNumberGenerator {
    public static String generateBillNumber() {
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String randomPart = String.valueOf(new Random().nextInt(10000)); // Random number between 0-9999

        // The random part is not zero-padded, so it has one to four digits, e.g. 7 or 4821.
        return "BILL-NO-" + timestamp + "-" + randomPart;
    }
}
