/*
 * Static helpers for date strings of the form day-month-year with 12-hour time and an AM/PM
 * marker: a relative "time ago" text, the date part alone, and a membership check on a list of
 * date strings. Both parsers use the device's default locale, so the AM/PM text in the input must
 * match it.
 */
package com.mivitra.handbook.utils;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateAndTime {
    public static String getTimeAgo(String dateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.getDefault());
        try {
            Date date = dateFormat.parse(dateString);
            long now = System.currentTimeMillis();
            long time = date.getTime();
            // Gives text like "5 minutes ago", measured against the current time down to the
            // second.
            CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(time, now, DateUtils.SECOND_IN_MILLIS);
            return relativeTime.toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails, so callers must handle a null result.
        return null;
    }

    public static String ChatByDateFormat(String dateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.getDefault());
        SimpleDateFormat dateOnly = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        try {
            Date date = dateFormat.parse(dateString);
            // Keeps only the day-month-year part of the parsed value and drops the time.
            return dateOnly.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses exact string equality; a null list or null input gives false without looking further.
     */
    public static boolean compareInputDate(List<String> wholeList,String input){
        if (wholeList != null && input != null) {
            for (String item : wholeList) {
                if (item.equals(input)) {
                    return true;  // Input date exists in the list
                }
            }
        }
        return false;  // Input date does not exist in the list
    }
}
