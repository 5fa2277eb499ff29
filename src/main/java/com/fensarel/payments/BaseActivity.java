package com.fensarel.payments;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;
import android.widget.VideoView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.Random;

public class BaseActivity  extends Activity {

    protected Activity mActivity;
    private BillingProcessor bp;
    protected boolean isPurchased = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        isPurchased = false;
        initBilling();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initBilling() {
        bp = new BillingProcessor(this, Config.LICENSE_KEY, Config.MERCHANT_ID, billingHandler);
    }

    BillingProcessor.IBillingHandler billingHandler = new BillingProcessor.IBillingHandler() {

        @Override
        public void onPurchaseHistoryRestored() {
        }


        @Override
        public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
            try {
                isPurchased = true;
            } catch (Exception e) {

            }

        }

        @Override
        public void onBillingInitialized() {

        }

        @Override
        public void onBillingError(int errorCode, @Nullable Throwable error) {
            showToastMsg("Buy Error");
        }
    };

    private void showToastMsg(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    public boolean checkPayIAP(String idIAP) {
        return bp.isPurchased(idIAP);
    }

    public boolean checkPaySUB(String idSUB) {
        return bp.isSubscribed(idSUB);
    }


    public void paymentIAP(String idIAP) {
        bp.purchase(mActivity, idIAP);
    }

    public void paymentSUB(String idSUB) {
        bp.subscribe(mActivity, idSUB);
    }

    public void initBackgroundVideo(final VideoView videoView, final int idVideo, final boolean loop) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + idVideo));
                videoView.requestFocus();
                videoView.start();
                if (loop) {
                    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.setLooping(true);
                        }
                    });
                }
            }
        });

    }

    public Class<?> getClass(String name) {
        Class<?> classType = null;
        try {
            classType = Class.forName(name);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return classType;
    }


    protected void startGame() {
        Intent intent = new Intent(this, getClass(Config.MAIN_GAME_CLASS));
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    public void iAPFreeClick() {
        paymentIAP(Config.PRODUCT_ID_IAP);
    }

    public void iAPSubClick() {
        paymentIAP(Config.PRODUCT_ID_IAP_2);
    }

    public void saleClick() {
        Random random = new Random();
        int ranValue = random.nextInt(5); // 0, 1, 2, 3, 4

        switch (ranValue){
            case 1:
                paymentIAP(Config.PRODUCT_ID_IAP_3);
                break;
            case 2:
                paymentIAP(Config.PRODUCT_ID_IAP_4);
                break;
            case 3:
                paymentIAP(Config.PRODUCT_ID_IAP_2);
                break;
            case 0:
            default:
                paymentIAP(Config.PRODUCT_ID_IAP_5);
        }
    }
}
