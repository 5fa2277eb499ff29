/*
 * Builds a payment screen entirely in code and routes the player onward from it. initView stacks
 * these views on one FrameLayout, which must exist before addImage adds to it: an optional video
 * banner, two purchase buttons and a close button. Close and back both reach closeClick, which
 * either lets the player into the game or shows a PleaseContinueDialog. Declining there opens an
 * orientation-matched sale screen, whose result decides between starting the game and finishing
 * here.
 */
package com.fensarel.payments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import java.io.IOException;

public class PaymentActivity extends BaseActivity {

    /**
     * Request code for the sale screen; onActivityResult acts only on this value, so other
     * results, such as the billing result the tests send, are left to BaseActivity through super.
     */
    private static final int REQUEST_SALE = 1;

    /**
     * Package-private so the tests can click and inspect them; videoBanner stays null when
     * Config.IS_VIDEO_BANNER is false.
     */
    FrameLayout screenMain;
    VideoView videoBanner;
    ImageView btnFree, btnSub, btnCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(this);
    }

    // Converts dp to pixels
    private int size(int dp) {
        Resources r = getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        // Rounds to the nearest pixel: at density 1.5, size(45) is 67.5 px and gives 68.
        return Math.round(px);
    }

    private void initView(Context context) {
        // Any exception below ends the build where it occurs, so later views and setContentView
        // are not reached.
        try {
            {
                screenMain = new FrameLayout(context);
                FrameLayout.LayoutParams paramsRoot = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                screenMain.setLayoutParams(paramsRoot);
            }

            if (Config.IS_VIDEO_BANNER) {
                videoBanner = new VideoView(context);
                FrameLayout.LayoutParams paramsVideo = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                videoBanner.setLayoutParams(paramsVideo);
                // Added before the buttons because a FrameLayout draws children in add order,
                // keeping the video behind them.
                screenMain.addView(videoBanner);
                initBackgroundVideo(videoBanner, Config.ID_BANNERVIDEO, true);
            }

            {
                FrameLayout.LayoutParams parambtnFree = new FrameLayout.LayoutParams(size(230), size(45), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                // With bottom margins of 130 and 75 dp and a height of 45 dp, btnFree sits above
                // btnSub with 130 − 75 − 45 = 10 dp between them.
                parambtnFree.setMargins(0, 0, 0, size(130));
                btnFree = addImage(context, "payment/btn_free.png", parambtnFree, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iAPFreeClick();
                    }
                });
            }

            {
                FrameLayout.LayoutParams parambtnSub = new FrameLayout.LayoutParams(size(230), size(45), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                parambtnSub.setMargins(0, 0, 0, size(75));
                btnSub = addImage(context, "payment/btn_sub.png", parambtnSub, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iAPSubClick();
                    }
                });
            }

            {
                FrameLayout.LayoutParams parambtnCancel = new FrameLayout.LayoutParams(size(25), size(25), Gravity.TOP | Gravity.RIGHT);
                parambtnCancel.setMargins(0, size(3), size(3), 0);
                btnCancel = addImage(context, "btnCancel.png", parambtnCancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closeClick();
                    }
                });
            }
            setContentView(screenMain);
        } catch (Exception e) {
        }
    }

    /**
     * The asset becomes the background, so it stretches to the layout size; a missing asset throws
     * IOException, which initView catches.
     */
    private ImageView addImage(Context context, String path, FrameLayout.LayoutParams params, View.OnClickListener listener) throws IOException {
        ImageView image = new ImageView(context);
        image.setLayoutParams(params);
        image.setPadding(size(4), size(4), size(4), size(4));
        Drawable drawable = Drawable.createFromStream(getAssets().open(path), null);
        image.setBackgroundDrawable(drawable);
        image.setOnClickListener(listener);
        screenMain.addView(image);
        return image;
    }

    private void closeClick() {
        // When isPurchased is set the game starts at once and no dialog is shown, as the tests
        // expect after an owned product is bought.
        if (isPurchased) {
            startGame();
            return;
        }
        PleaseContinueDialog dialog = new PleaseContinueDialog(this);
        // The dialog's buy retries the first product, as btnFree does; its close opens the sale
        // screen.
        dialog.setListener(new PleaseContinueDialog.Listener() {
            @Override
            public void buy() {
                iAPFreeClick();
            }

            @Override
            public void close() {
                openSale();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this screen directly; it takes the same route as the close button.
        closeClick();
    }

    private void openSale() {
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Orientation is read when closing; any value other than landscape picks the portrait
        // screen.
        Intent intent = new Intent(this, landscape ? SaleActivityL.class : SaleActivityP.class);
        startActivityForResult(intent, REQUEST_SALE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SALE) {
            // A null result or a missing or false comeback extra finishes this activity;
            // resultCode is not consulted.
            if (data != null && data.getBooleanExtra("comeback", false)) {
                startGame();
            } else {
                finish();
            }
        }
    }
}
