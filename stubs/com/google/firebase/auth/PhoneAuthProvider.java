// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does
// not serve. The sign-in service is not rebuilt: users live in this process only, no network.
// Only the members the app calls.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PhoneAuthProvider {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** verification id -> {phone number, code}: the codes the service has sent. */
    private static final Map<String, String[]> SENT = new HashMap<>();
    /** phone number -> newest code: what each phone's SMS inbox shows. */
    private static final Map<String, String> INBOX = new HashMap<>();

    /**
     * "Sends" a 6-digit code to the number, which must read as E.164 (+, country code, number;
     * spaces, dashes, dots and brackets are ignored). As the real API: onCodeSent with a new
     * verification id, or onVerificationFailed, on the main thread.
     */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String number = normalise(options.phoneNumber);
        PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        Handler main = new Handler(Looper.getMainLooper());
        if (!number.matches("\\+[1-9][0-9]{6,14}")) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseException(
                    "The format of the phone number provided is incorrect. Please enter the phone number in a format"
                            + " that can be parsed into E.164 format.")));
            return;
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        String verificationId = UUID.randomUUID().toString();
        synchronized (SENT) {
            SENT.put(verificationId, new String[]{number, code});
            INBOX.put(number, code);
        }
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** Test hook: the newest code sent to this number (the SMS the phone received), or null. */
    public static String codeSentTo(String phoneNumber) {
        synchronized (SENT) {
            return INBOX.get(normalise(phoneNumber));
        }
    }

    static String[] sent(String verificationId) {
        synchronized (SENT) {
            return SENT.get(verificationId);
        }
    }

    private static String normalise(String phoneNumber) {
        return phoneNumber == null ? "" : phoneNumber.replaceAll("[\\s().-]", "");
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    /** Handed to onCodeSent as the real API does; the app does not use it. */
    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
