// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does
// not serve. The sign-in service is not rebuilt: users live in this process only, no network.
// Only the members the app calls.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PhoneAuthCredential extends AuthCredential {
    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    /** The code typed must be the one sent for this verification id; the number keeps one uid. */
    @Override
    FirebaseUser signIn() throws FirebaseException {
        String[] sent = PhoneAuthProvider.sent(verificationId);
        if (sent == null) {
            throw new FirebaseException("The verification ID used to create the phone auth credential is invalid.");
        }
        if (!sent[1].equals(smsCode)) {
            throw new FirebaseException("The sms verification code used to create the phone auth credential is invalid.");
        }
        String uid = UUID.nameUUIDFromBytes(("phone:" + sent[0]).getBytes(StandardCharsets.UTF_8)).toString();
        return new FirebaseUser(uid, null, null, null, false);
    }
}
