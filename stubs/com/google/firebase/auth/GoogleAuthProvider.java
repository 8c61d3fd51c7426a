// Stand-in for Firebase Authentication's GoogleAuthProvider (not served): turns a Google ID token into a credential.
package com.google.firebase.auth;

public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    /** Only the ID token counts; signing in checks it against the Google sign-in stand-in. */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
