package com.fensarel.payments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

public class SaleActivityL extends BaseActivity {


    FrameLayout screenMain;
    ImageView btnTry, btnCancel;
    String[] arrayBG = {"bglandscape/bg_sale_2.png", "bglandscape/bg_sale_3.png"};
    String[] arrayBtn = {"bglandscape/btn_trial.png", "bglandscape/btn_trial_2.png"};
    int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        index = randomIndex();
        initView(this, arrayBG[index], arrayBtn[index]);
    }

    private int randomIndex() {
        return new Random().nextInt(arrayBG.length);
    }

    // Converts dp to pixels
    private int size(int dp) {
        Resources r = getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return Math.round(px);
    }

    private void initView(Context context, String pathBg, String pathBtn) {
        try {
            {
                screenMain = new FrameLayout(context);
                FrameLayout.LayoutParams paramsRoot = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                Drawable drawBg = Drawable.createFromStream(getAssets().open(pathBg), null);
                screenMain.setBackgroundDrawable(drawBg);
                screenMain.setLayoutParams(paramsRoot);
            }

            {
                btnTry = new ImageView(context);
                FrameLayout.LayoutParams parambtnTry = new FrameLayout.LayoutParams(size(230), size(45), Gravity.BOTTOM | Gravity.RIGHT);
                parambtnTry.setMargins(0, 0, size(65), size(75));
                btnTry.setLayoutParams(parambtnTry);
                btnTry.setPadding(size(4), size(4), size(4), size(4));
                Drawable drawbtnTry = Drawable.createFromStream(getAssets().open(pathBtn), null);
                btnTry.setBackgroundDrawable(drawbtnTry);
                btnTry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        btnTryclick();
                    }
                });
                screenMain.addView(btnTry);
            }

            {
                btnCancel = new ImageView(context);
                FrameLayout.LayoutParams parambtnCancel = new FrameLayout.LayoutParams(size(25), size(25), Gravity.TOP | Gravity.RIGHT);
                parambtnCancel.setMargins(0, size(3), size(3), 0);
                btnCancel.setLayoutParams(parambtnCancel);
                btnCancel.setPadding(size(4), size(4), size(4), size(4));
                Drawable drawbtnCancel = Drawable.createFromStream(getAssets().open("btnCancel.png"), null);
                btnCancel.setBackgroundDrawable(drawbtnCancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closeClick();
                    }
                });
                screenMain.addView(btnCancel);
            }

            setContentView(screenMain);
        } catch (Exception e) {
        }
    }

    private void btnTryclick() {
        saleClick();
    }

    private void closeClick() {
        close();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        Intent intent = new Intent();
        intent.putExtra("comeback", isPurchased);
        setResult(RESULT_OK, intent);
        finish();
    }
}
