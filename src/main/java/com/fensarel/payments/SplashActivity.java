package com.fensarel.payments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class SplashActivity extends BaseActivity {


    LinearLayout screenMain;
    ImageView bgSplash;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(this);
    }

    private void initView(Context context) {
        try {
            {
                screenMain = new LinearLayout(context);
                FrameLayout.LayoutParams paramsRoot = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                screenMain.setLayoutParams(paramsRoot);

                {
                    bgSplash = new ImageView(context);
                    LinearLayout.LayoutParams paramsbgSplash = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    bgSplash.setLayoutParams(paramsbgSplash);
                    Drawable drawbgSplash = Drawable.createFromStream(getAssets().open("splash.png"), null);
                    bgSplash.setBackgroundDrawable(drawbgSplash);
                    bgSplash.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            taptoPlay();
                        }
                    });
                    screenMain.addView(bgSplash);
                }

            }
            setContentView(screenMain);
        } catch (Exception e) {
        }
    }

    private void taptoPlay() {

        if (checkPayIAP(Config.PRODUCT_ID_IAP) || checkPayIAP(Config.PRODUCT_ID_IAP_2) || checkPayIAP(Config.PRODUCT_ID_IAP_3)
                || checkPayIAP(Config.PRODUCT_ID_IAP_4) || checkPayIAP(Config.PRODUCT_ID_IAP_5)) {
            startGame();
        } else {
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("type", 0);
            startActivity(intent);
        }
    }
}
