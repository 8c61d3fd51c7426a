// Stand-in for the Google Sign-In client (not served): hands out the account chooser's intent.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_CHOOSE_ACCOUNT);
    }
}
