/*
 * Builds an ID from the clock, a call counter, a random UUID and the signed-in user's uid; a user
 * must be signed in, or requireNonNull throws.
 */
package com.mivitra.handbook.utils;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;
import java.util.UUID;

public class IDGenerator {
    private static int counter = 0;

    public static String generateUniqueID() {
        long currentTimeMillis = System.currentTimeMillis();
        counter++;
        String randomString = UUID.randomUUID().toString();
        String userId = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid();
        // The long and the int are added as numbers before the strings are joined, so millis 1000
        // and counter 3 begin the ID with 1003.
        return currentTimeMillis + counter + randomString + userId;
    }
}
