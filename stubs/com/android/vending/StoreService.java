// Stand-in for the Google Play store's in-app billing service, which the anjlab library binds and
// which cannot be had here. It sells nothing: every product is unpaid until a test's own call to
// own() makes it owned. It keeps the product and type that it was last asked to sell.
package com.android.vending;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.List;

public class StoreService extends IInAppBillingService.Stub {

    public static final int ITEM_UNAVAILABLE = 4;
    public static final int ITEM_ALREADY_OWNED = 7;

    private final ArrayList<String> owned = new ArrayList<>();
    public String lastProduct;
    public String lastType;

    /** Serves a new store for the library's bind intent, as a device's Play store would. */
    public static StoreService install(Application application) {
        StoreService store = new StoreService();
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName("com.android.vending", StoreService.class.getName()), store);
        return store;
    }

    public void own(String productId) {
        owned.add(productId);
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return 0;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        lastProduct = sku;
        lastType = type;
        // Never returns a BUY_INTENT: an unowned product gets code 4, where the Play service
        // returns a purchase intent for an available product.
        return response(owned.contains(sku) ? ITEM_ALREADY_OWNED : ITEM_UNAVAILABLE);
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> data = new ArrayList<>();
        if ("inapp".equals(type)) {
            for (String productId : owned) {
                data.add("{\"orderId\":\"order." + productId + "\",\"packageName\":\"" + packageName + "\",\"productId\":\""
                        + productId + "\",\"purchaseState\":0,\"purchaseToken\":\"token." + productId + "\"}");
            }
        }
        Bundle bundle = response(0);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        return bundle;
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        // Always null, where the Play service returns a Bundle with a response code and a details
        // list.
        return null;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        // Consumes nothing and always answers 4, leaving the owned list unchanged.
        return ITEM_UNAVAILABLE;
    }

    @Override
    public int stub(int apiVersion, String packageName, String type) {
        return 0;
    }

    @Override
    public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku, String type, String developerPayload) {
        return null;
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) {
        return getBuyIntent(apiVersion, packageName, sku, type, developerPayload);
    }

    @Override
    public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
        return null;
    }

    @Override
    public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
        return 0;
    }
}
