package com.mivitra.handbook.utils;

public class PhoneNumberValidator {

    /**
     * Exactly ten digits, the number without its country code, which is kept apart (as on the
     * sign-in screen and by ExtractTenDigitNumber).
     */
    public static boolean isValidPhoneNumber(String number) {
        return number != null && number.matches("\\d{10}");
    }
}
