package com.fensarel.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class SaleScreensTest extends StoreTestBase {

    /**
     * Membership, not one value, is checked, as the button's choice among these is not fixed here.
     */
    private static final List<String> SALE_PRODUCTS = Arrays.asList(
            Config.PRODUCT_ID_IAP_2, Config.PRODUCT_ID_IAP_3, Config.PRODUCT_ID_IAP_4, Config.PRODUCT_ID_IAP_5);

    @Test
    public void portraitShowsItsArtSellsAndCloses() {
        SaleActivityP sale = start(SaleActivityP.class);
        assertNotNull(sale.screenMain.getBackground());
        assertNotNull(sale.btnTryIt.getBackground());
        assertSellsASaleProduct(sale.btnTryIt);
        sale.btnCancel.performClick();
        assertClosed(sale, false);
    }

    @Test
    public void landscapeShowsItsArtSellsAndCloses() {
        SaleActivityL sale = start(SaleActivityL.class);
        assertNotNull(sale.screenMain.getBackground());
        assertNotNull(sale.btnTry.getBackground());
        assertSellsASaleProduct(sale.btnTry);
        sale.btnCancel.performClick();
        assertClosed(sale, false);
    }

    @Test
    public void backClosesWithoutAPurchase() {
        SaleActivityP portrait = start(SaleActivityP.class);
        portrait.onBackPressed();
        assertClosed(portrait, false);
        SaleActivityL landscape = start(SaleActivityL.class);
        landscape.onBackPressed();
        assertClosed(landscape, false);
    }

    @Test
    public void productAlreadyOwnedIsReportedAsBought() {
        for (String productId : SALE_PRODUCTS) {
            store.own(productId);
        }
        SaleActivityP portrait = start(SaleActivityP.class);
        portrait.btnTryIt.performClick();
        portrait.onBackPressed();
        assertClosed(portrait, true);
        SaleActivityL landscape = start(SaleActivityL.class);
        landscape.btnTry.performClick();
        landscape.onBackPressed();
        assertClosed(landscape, true);
    }

    private void assertSellsASaleProduct(View button) {
        button.performClick();
        // Lets the posted billing result run before the toast is read.
        idle();
        assertTrue(store.lastProduct, SALE_PRODUCTS.contains(store.lastProduct));
        assertEquals("inapp", store.lastType);
        assertEquals("Buy Error", ShadowToast.getTextOfLatestToast());
    }

    private static void assertClosed(BaseActivity sale, boolean comeback) {
        ShadowActivity shadow = shadowOf(sale);
        assertTrue(sale.isFinishing());
        assertEquals(-1, shadow.getResultCode());
        // The default is the opposite of the expected value, so a missing extra fails either way.
        assertEquals(comeback, shadow.getResultIntent().getBooleanExtra("comeback", !comeback));
    }
}
