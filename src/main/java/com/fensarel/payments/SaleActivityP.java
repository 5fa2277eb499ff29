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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.Random;

public class SaleActivityP extends BaseActivity {


    FrameLayout screenMain;
    RelativeLayout mRelativeLayout;
    LinearLayout btnTryIt;
    ImageView btnCancel;
    String[] arrayBG = {"sale/bgsale.png", "sale/bg_sale_2.png", "sale/bg_sale_3.png"};
    String[] arrayBtn = {"sale/button_7_day.png", "sale/btn_TryIt_2.png", "sale/btn_TryIt_3.png"};
    int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        index = randomIndex();
        initView(this, getBackground(arrayBG[index]), getButton(arrayBtn[index]));
    }

    // Converts dp to pixels
    private int size(int dp) {
        Resources r = getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return Math.round(px);
    }

    private Drawable getBackground(String pathBg) {
        Drawable background = null;
        try {
            background = Drawable.createFromStream(getAssets().open(pathBg), null);
        } catch (Exception e) {
        }
        return background;
    }

    private Drawable getButton(String pathBtn) {
        Drawable button = null;
        try {
            button = Drawable.createFromStream(getAssets().open(pathBtn), null);
        } catch (Exception e) {
        }
        return button;
    }

    private int randomIndex() {
        return new Random().nextInt(arrayBG.length);
    }


    private void initView(Context context, Drawable bg, Drawable btn) {
        try {
            {
                screenMain = new FrameLayout(context);
                FrameLayout.LayoutParams paramsRoot = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                screenMain.setBackgroundDrawable(bg);
                screenMain.setLayoutParams(paramsRoot);
            }

            {
                mRelativeLayout = new RelativeLayout(context);
                FrameLayout.LayoutParams paramsmRelativeLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                mRelativeLayout.setLayoutParams(paramsmRelativeLayout);
                screenMain.addView(mRelativeLayout);
            }
            {
                btnTryIt = new LinearLayout(context);
                RelativeLayout.LayoutParams paramsbtnTryIt = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, size(40));
                paramsbtnTryIt.setMargins(size(25), 0, size(25), size(90));

                paramsbtnTryIt.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                btnTryIt.setLayoutParams(paramsbtnTryIt);
                btnTryIt.setBackgroundDrawable(btn);
                btnTryIt.setOrientation(LinearLayout.VERTICAL);
                btnTryIt.setFocusable(true);
                btnTryIt.setClickable(true);
                btnTryIt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Pay7day();
                    }
                });
                mRelativeLayout.addView(btnTryIt);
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

    private void Pay7day() {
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
