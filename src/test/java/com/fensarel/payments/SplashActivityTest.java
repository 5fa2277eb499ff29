/*
 * Taps the splash background: with nothing owned it must open PaymentActivity with type 0; with a
 * sale product owned it must start the game with exactly the no-animation flag.
 */
package com.fensarel.payments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class SplashActivityTest extends StoreTestBase {

    @Test
    public void tapWithoutProductOpensPayment() {
        SplashActivity splash = start(SplashActivity.class);
        splash.bgSplash.performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("type", -1));
    }

    @Test
    public void tapWithProductOwnedStartsGame() {
        // Owned before start, so the splash sees it when purchases load.
        store.own(Config.PRODUCT_ID_IAP_4);
        SplashActivity splash = start(SplashActivity.class);
        splash.bgSplash.performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Config.MAIN_GAME_CLASS, next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, next.getFlags());
    }
}
