/*
 * Splits a phone number into its last ten digits and whatever digits come before them, after
 * removing every non-digit character.
 */
package com.mivitra.handbook.utils;

public class ExtractTenDigitNumber {
    public static String ExtractNumber(String number){
        // For "+1 (555) 123-4567" the digits are 15551234567, so ExtractNumber returns 5551234567
        // and ExtractCountryCode returns 1; fewer than ten digits gives an empty string, and
        // exactly ten gives an empty country code.
        number = number.replaceAll("[^0-9]", "");
        if (number.length() >= 10) {
            return number.substring(number.length() - 10);
        }
        return "";
    }
    public static String ExtractCountryCode(String number){
        number = number.replaceAll("[^0-9]", "");

        if (number.length() > 10) {
            return number.substring(0, number.length() - 10);
        }

        return "";
    }

}
