// Stand-in for the Google Sign-In client (not served): a signed-in account holding the ID token issued for it.
package com.google.android.gms.auth.api.signin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GoogleSignInAccount {
    private static final Map<String, GoogleSignInAccount> issuedTokens = new HashMap<>();

    private final String idToken;
    private final String email;
    private final String displayName;

    private GoogleSignInAccount(String idToken, String email, String displayName) {
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
    }

    static synchronized GoogleSignInAccount issue(String email, String displayName) {
        GoogleSignInAccount account = new GoogleSignInAccount(UUID.randomUUID().toString(), email, displayName);
        issuedTokens.put(account.idToken, account);
        return account;
    }

    /** The account that the given ID token was issued to, or null for a token never issued. */
    public static synchronized GoogleSignInAccount forIdToken(String idToken) {
        return issuedTokens.get(idToken);
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
