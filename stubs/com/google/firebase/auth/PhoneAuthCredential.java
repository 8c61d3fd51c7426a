// Stand-in for Firebase Authentication's PhoneAuthCredential (not served): a verification id with the code entered for it.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {

    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        super(null);
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
