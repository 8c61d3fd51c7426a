/*
 * Fixes, as plain JUnit tests without Robolectric, which strings the e-mail and phone number
 * validators accept: each test lists the accepted inputs first and then the rejected ones, null
 * and empty text included.
 */
package com.mivitra.handbook.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidatorsTest {

    @Test
    public void emailValidatorAcceptsPlainAddressesOnly() {
        assertTrue(EmailValidator.isValid("name@domain.com"));
        assertTrue(EmailValidator.isValid("first.last+shop@mail.example.co.in"));

        assertFalse(EmailValidator.isValid(null));
        assertFalse(EmailValidator.isValid(""));
        // The rejected shapes are no @, no dot after the @, an empty name, a doubled @, a space
        // and a one-letter ending.
        assertFalse(EmailValidator.isValid("name.domain.com"));
        assertFalse(EmailValidator.isValid("name@domain"));
        assertFalse(EmailValidator.isValid("@domain.com"));
        assertFalse(EmailValidator.isValid("name@@domain.com"));
        assertFalse(EmailValidator.isValid("name @domain.com"));
        assertFalse(EmailValidator.isValid("name@domain.c"));
    }

    @Test
    public void phoneNumberValidatorAcceptsExactlyTenDigits() {
        assertTrue(PhoneNumberValidator.isValidPhoneNumber("9876543210"));

        assertFalse(PhoneNumberValidator.isValidPhoneNumber(null));
        assertFalse(PhoneNumberValidator.isValidPhoneNumber(""));
        assertFalse(PhoneNumberValidator.isValidPhoneNumber("987654321"));
        assertFalse(PhoneNumberValidator.isValidPhoneNumber("98765432101"));
        // A leading + with a country code fails, so only bare ten-digit text, such as
        // ExtractNumber's result, passes.
        assertFalse(PhoneNumberValidator.isValidPhoneNumber("+919876543210"));
        assertFalse(PhoneNumberValidator.isValidPhoneNumber("98765 43210"));
        assertFalse(PhoneNumberValidator.isValidPhoneNumber("98765abcde"));
    }
}
