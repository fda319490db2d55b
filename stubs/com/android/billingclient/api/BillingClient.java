// Stand-in for Google Play Billing (com.android.billingclient:billing), which Maven Central does not
// serve. The billing service here sells the app's subscriptions at the prices in its catalogue but
// takes no payment: a purchase flow ends unpaid (USER_CANCELED) and no purchase is owned, unless a
// test's own call to PlayBillingTestHooks records one. Answers come on the main thread. Only the
// members the app calls.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
    }

    /** The subscriptions the store holds for this app: product id, then billing period and price of each offer. */
    private static final Map<String, String[][]> CATALOGUE = new LinkedHashMap<>();

    static {
        CATALOGUE.put("numberlocator_adsfree", new String[][]{
                {"P1W", "$1.99"}, {"P1M", "$4.99"}, {"P3M", "$11.99"}, {"P1Y", "$29.99"}});
        CATALOGUE.put("callerid_premium", new String[][]{{"P1M", "$2.99"}});
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Play Billing's build() throws when no listener is set or enablePendingPurchases was not
         * called. This one builds with either missing, and enablePendingPurchases does nothing
         * here.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup always succeeds on the next main-looper turn and binds to no service; isReady
        // stays false until that turn runs.
        post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            String[][] offers = CATALOGUE.get(product.getProductId());
            // Ids outside CATALOGUE and any INAPP product are dropped from the answer without an
            // error.
            if (offers == null || !ProductType.SUBS.equals(product.getProductType())) continue;
            List<ProductDetails.SubscriptionOfferDetails> offerDetails = new ArrayList<>();
            for (String[] offer : offers) {
                offerDetails.add(new ProductDetails.SubscriptionOfferDetails(product.getProductId() + ":" + offer[0],
                        new ProductDetails.PricingPhases(Collections.singletonList(new ProductDetails.PricingPhase(offer[0], offer[1])))));
            }
            found.add(new ProductDetails(product.getProductId(), product.getProductType(), offerDetails));
        }
        post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        if (ProductType.SUBS.equals(params.getProductType())) owned.addAll(PlayBillingTestHooks.owned());
        post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.getProductDetailsParamsList().get(0).getProductDetails().getProductId();
        Purchase purchase = PlayBillingTestHooks.purchaseOf(productId);
        if (purchase != null) {
            post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), Arrays.asList(purchase)));
        } else {
            post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "No payment was made."), null));
        }
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        PlayBillingTestHooks.acknowledge(params.getPurchaseToken());
        post(() -> responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, "")));
    }
}
