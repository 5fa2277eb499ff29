package com.fensarel.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import com.thenun.evilnun.thesantanun2019.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

public class PaymentActivityTest extends StoreTestBase {

    @Test
    public void bannerPlaysRawBannerLooping() {
        PaymentActivity payment = start(PaymentActivity.class);
        ShadowVideoView video = shadowOf(payment.videoBanner);
        // The expected URI is built from the package name and the R.raw.banner resource id.
        assertEquals("android.resource://com.thenun.evilnun.thesantanun2019/" + R.raw.banner, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // The test fires the activity's own prepared listener with a fresh player, so isLooping
        // shows what that listener set.
        MediaPlayer player = new MediaPlayer();
        video.getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());
    }

    @Test
    public void buttonsAskTheStoreForTheirProducts() {
        PaymentActivity payment = start(PaymentActivity.class);
        payment.btnFree.performClick();
        assertEquals(Config.PRODUCT_ID_IAP, store.lastProduct);
        payment.btnSub.performClick();
        assertEquals(Config.PRODUCT_ID_IAP_2, store.lastProduct);
    }

    @Test
    public void closeOffersTheDialogThenTheSaleScreen() {
        PaymentActivity payment = start(PaymentActivity.class);
        payment.btnCancel.performClick();
        PleaseContinueDialog dialog = (PleaseContinueDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // btnTry reaches the listener's buy, which requests the same product as btnFree.
        dialog.btnTry.performClick();
        assertEquals(Config.PRODUCT_ID_IAP, store.lastProduct);

        dialog.txtnothanks.performClick();
        assertFalse(dialog.isShowing());
        // Without a qualifier the configuration is portrait here, so SaleActivityP is expected.
        assertEquals(SaleActivityP.class.getName(), shadowOf(payment).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "land")
    public void backInLandscapeOffersTheLandscapeSaleScreen() {
        PaymentActivity payment = start(PaymentActivity.class);
        payment.onBackPressed();
        ((PleaseContinueDialog) ShadowDialog.getLatestDialog()).txtnothanks.performClick();
        assertEquals(SaleActivityL.class.getName(), shadowOf(payment).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void saleResultStartsTheGameOrReturnsToTheSplash() {
        PaymentActivity payment = start(PaymentActivity.class);
        returnFromSale(payment, true);
        assertEquals(Config.MAIN_GAME_CLASS, shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
        assertFalse(payment.isFinishing());

        // A fresh activity, since the first one has already started the game.
        payment = start(PaymentActivity.class);
        returnFromSale(payment, false);
        assertTrue(payment.isFinishing());
    }

    @Test
    public void playerWhoBoughtHereGoesOnIntoTheGame() {
        store.own(Config.PRODUCT_ID_IAP);
        PaymentActivity payment = start(PaymentActivity.class);
        payment.btnFree.performClick();
        payment.btnCancel.performClick();
        assertEquals(Config.MAIN_GAME_CLASS, shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelledBuyScreenShowsBuyError() {
        PaymentActivity payment = start(PaymentActivity.class);
        // Not REQUEST_SALE, so only BaseActivity handles it; a toast is expected and the screen
        // stays open.
        shadowOf(payment).callOnActivityResult(32459, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));
        idle();
        assertEquals("Buy Error", ShadowToast.getTextOfLatestToast());
        assertFalse(payment.isFinishing());
    }

    /**
     * Reaches the sale screen through back and the dialog, then returns result -1 with the
     * comeback extra for that exact intent, so onActivityResult sees REQUEST_SALE.
     */
    private void returnFromSale(PaymentActivity payment, boolean comeback) {
        payment.onBackPressed();
        ((PleaseContinueDialog) ShadowDialog.getLatestDialog()).txtnothanks.performClick();
        IntentForResult sale = shadowOf(payment).getNextStartedActivityForResult();
        shadowOf(payment).receiveResult(sale.intent, -1, new Intent().putExtra("comeback", comeback));
        idle();
    }
}
