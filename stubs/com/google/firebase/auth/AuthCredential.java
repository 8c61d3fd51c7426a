// Stand-in for Firebase Authentication's AuthCredential (not served): what a sign-in presents; here a Google ID token.
package com.google.firebase.auth;

public class AuthCredential {

    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
