// Stand-in for Google Play Billing (com.android.billingclient:billing), which Maven Central does not
// serve. The billing service here sells the app's subscriptions at the prices in its catalogue but
// takes no payment: a purchase flow ends unpaid (USER_CANCELED) and no purchase is owned, unless a
// test's own call to PlayBillingTestHooks records one. Answers come on the main thread. Only the
// members the app calls.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Purchases recorded by a test's own call; the app never calls this class. */
public final class PlayBillingTestHooks {
    private static final Map<String, Purchase> OWNED = new LinkedHashMap<>();

    private PlayBillingTestHooks() {
    }

    /** Records that the test's user has paid for the subscription productId. */
    public static synchronized void setPurchased(String productId) {
        OWNED.put(productId, new Purchase(productId, "token-" + productId, false));
    }

    /** Forgets every recorded purchase. */
    public static synchronized void reset() {
        OWNED.clear();
    }

    static synchronized List<Purchase> owned() {
        return new ArrayList<>(OWNED.values());
    }

    static synchronized Purchase purchaseOf(String productId) {
        return OWNED.get(productId);
    }

    static synchronized void acknowledge(String token) {
        for (Map.Entry<String, Purchase> e : OWNED.entrySet()) {
            if (e.getValue().getPurchaseToken().equals(token)) e.setValue(new Purchase(e.getKey(), token, true));
        }
    }
}
