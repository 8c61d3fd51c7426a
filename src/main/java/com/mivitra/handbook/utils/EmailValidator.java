package com.mivitra.handbook.utils;

import java.util.regex.Pattern;

public class EmailValidator {

    /**
     * name@domain.tld: a local part, one "@", a domain with at least one dot and a top-level part
     * of two or more letters. No spaces anywhere.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isValid(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
