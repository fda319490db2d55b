// Stand-in for Google Play Billing (com.android.billingclient:billing), which Maven Central does not
// serve. The billing service here sells the app's subscriptions at the prices in its catalogue but
// takes no payment: a purchase flow ends unpaid (USER_CANCELED) and no purchase is owned, unless a
// test's own call to PlayBillingTestHooks records one. Answers come on the main thread. Only the
// members the app calls.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
