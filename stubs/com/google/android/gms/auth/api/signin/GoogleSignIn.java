// Stand-in for the Google Sign-In client (not served): the device's account chooser answers the sign-in intent.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignIn {
    /** Action of the intent that the account chooser answers. */
    public static final String ACTION_CHOOSE_ACCOUNT = "com.google.android.gms.auth.api.signin.CHOOSE_ACCOUNT";
    /** Extras of the chooser's RESULT_OK data: the chosen account's e-mail and name. */
    public static final String EXTRA_EMAIL = "com.google.android.gms.auth.api.signin.EXTRA_EMAIL";
    public static final String EXTRA_DISPLAY_NAME = "com.google.android.gms.auth.api.signin.EXTRA_DISPLAY_NAME";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /** A completed task: the chosen account with a newly issued ID token, or an ApiException when no e-mail came back. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null) {
            return Tasks.forException(new ApiException(
                    new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "No account was chosen.")));
        }
        return Tasks.forResult(GoogleSignInAccount.issue(email, data.getStringExtra(EXTRA_DISPLAY_NAME)));
    }
}
