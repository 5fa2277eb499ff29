package com.fensarel.payments;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PleaseContinueDialog extends Dialog {


    Context context;

    public PleaseContinueDialog(Context context) {
        super(context, android.R.style.Theme_Dialog);
        this.context = context;
        initViewDialog(context);
    }

    RelativeLayout relativeLayoutRoot;
    TextView txtnothanks;
    Button btnTry;

    private void initViewDialog(Context context) {
        try {
            {
                relativeLayoutRoot = new RelativeLayout(context);
                ViewGroup.LayoutParams paramsrelativeLayoutRoot = new ViewGroup.LayoutParams(size(300), size(471));

                relativeLayoutRoot.setLayoutParams(paramsrelativeLayoutRoot);

                {
                    ImageView imageviewBG = new ImageView(context);
                    RelativeLayout.LayoutParams paramsimageviewBG = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    paramsimageviewBG.setMargins(0, size(65), 0, 0);

                    imageviewBG.setBackgroundColor(Color.parseColor("#ffffffff"));
                    imageviewBG.setLayoutParams(paramsimageviewBG);
                    relativeLayoutRoot.addView(imageviewBG);
                }

                {
                    ImageView imageviewlogo = new ImageView(context);
                    RelativeLayout.LayoutParams paramsimageviewlogo = new RelativeLayout.LayoutParams(size(158), size(158));
                    paramsimageviewlogo.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    paramsimageviewlogo.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

                    imageviewlogo.setLayoutParams(paramsimageviewlogo);
                    Drawable freeDrawable = Drawable.createFromStream(context.getAssets().open("dialog/free.png"), null);
                    imageviewlogo.setBackgroundDrawable(freeDrawable);
                    relativeLayoutRoot.addView(imageviewlogo);
                }

                {
                    btnTry = new Button(context);

                    RelativeLayout.LayoutParams paramsbtnTry = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, size(54));
                    paramsbtnTry.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    paramsbtnTry.setMargins(size(30), 0, size(30), size(75));
                    btnTry.setLayoutParams(paramsbtnTry);
                    btnTry.setId(1);
                    Drawable btnTryDrawable = Drawable.createFromStream(context.getAssets().open("dialog/btnTryIt.png"), null);
                    btnTry.setBackgroundDrawable(btnTryDrawable);

                    btnTry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onClickTryFree();
                        }
                    });

                    relativeLayoutRoot.addView(btnTry);
                }

                {
                    TextView txtQ = new TextView(context);
                    RelativeLayout.LayoutParams paramstxtQ = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    paramstxtQ.addRule(RelativeLayout.ABOVE, 1);
                    paramstxtQ.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    paramstxtQ.setMargins(size(20), 0, size(20), size(15));

                    txtQ.setLayoutParams(paramstxtQ);
                    txtQ.setGravity(Gravity.CENTER);
                    txtQ.setText("During this period, no money will be charged. Cancel anytime you want.");
                    txtQ.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    txtQ.setTextColor(Color.parseColor("#ff313239"));
                    txtQ.setId(2);
                    relativeLayoutRoot.addView(txtQ);
                }

                {
                    TextView txtSpecial = new TextView(context);
                    RelativeLayout.LayoutParams paramstxtSpecial = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                    paramstxtSpecial.addRule(RelativeLayout.ABOVE, 2);
                    paramstxtSpecial.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    paramstxtSpecial.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

                    paramstxtSpecial.setMargins(size(20), size(173), size(20), size(15));

                    txtSpecial.setLayoutParams(paramstxtSpecial);

                    txtSpecial.setGravity(Gravity.CENTER);
                    txtSpecial.setText("Special Offer \nJust for You");
                    txtSpecial.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
                    txtSpecial.setTextColor(Color.parseColor("#ff313239"));
                    txtSpecial.setTypeface(txtSpecial.getTypeface(), Typeface.BOLD);
                    relativeLayoutRoot.addView(txtSpecial);
                }

                {
                    txtnothanks = new TextView(context);
                    RelativeLayout.LayoutParams paramstxtnothanks = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, size(24));

                    paramstxtnothanks.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    paramstxtnothanks.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    paramstxtnothanks.setMargins(0, 0, 0, size(36));
                    txtnothanks.setLayoutParams(paramstxtnothanks);
                    txtnothanks.setAlpha(0.4f);
                    txtnothanks.setGravity(Gravity.CENTER);
                    txtnothanks.setText("No thanks");
                    txtnothanks.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    txtnothanks.setTextColor(Color.parseColor("#ff313239"));

                    txtnothanks.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onClickClose();
                        }
                    });
                    relativeLayoutRoot.addView(txtnothanks);
                }

            }
            setContentView(relativeLayoutRoot);
        } catch (Exception e) {
        }
    }

    Listener listener;

    public void setListener(Listener newListener) {
        this.listener = newListener;
    }

    public void onClickClose() {
        dismiss();
        if (listener != null) {
            listener.close();
        }
    }

    public void onClickTryFree() {
        if (listener != null) {
            listener.buy();
        }
    }

    public interface Listener {
        public void buy();

        public void close();
    }

    // Converts dp to pixels
    private int size(int dp) {
        Resources r = context.getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return Math.round(px);
    }
}
