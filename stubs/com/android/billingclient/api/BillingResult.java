// Stand-in for Google Play Billing (com.android.billingclient:billing), which Maven Central does not
// serve. The billing service here sells the app's subscriptions at the prices in its catalogue but
// takes no payment: a purchase flow ends unpaid (USER_CANCELED) and no purchase is owned, unless a
// test's own call to PlayBillingTestHooks records one. Answers come on the main thread. Only the
// members the app calls.
package com.android.billingclient.api;

public final class BillingResult {
    private int responseCode;
    private String debugMessage = "";

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final BillingResult result = new BillingResult();

        public Builder setResponseCode(int code) {
            result.responseCode = code;
            return this;
        }

        public Builder setDebugMessage(String message) {
            result.debugMessage = message;
            return this;
        }

        public BillingResult build() {
            return result;
        }
    }
}
