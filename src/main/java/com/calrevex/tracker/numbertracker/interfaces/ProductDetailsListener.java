package com.calrevex.tracker.numbertracker.interfaces;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/** Java, so that Kotlin implementers may take the list as List or as MutableList. */
public interface ProductDetailsListener {
    void onProductsSuccess(List<ProductDetails> mList);
}
