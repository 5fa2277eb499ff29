package com.fensarel.payments;

import com.thenun.evilnun.thesantanun2019.R;

public class Config {

    public static final String LICENSE_KEY = "YOUR_LICENSE_KEY";
    public static final String MERCHANT_ID = null;
    public static final String PRODUCT_ID_IAP = "iap.santanun.19.99";
    public static final String PRODUCT_ID_IAP_2 = "iap.santanun.14.99";

    public static final String PRODUCT_ID_IAP_3 = "iap.santanun.9.99";

    public static final String PRODUCT_ID_IAP_4 = "iap.santanun.7.99";

    public static final String PRODUCT_ID_IAP_5 = "iap.santanun.4.99";

    public static final String MAIN_GAME_CLASS = "com.thenun.evilnun.thesantanun2019.SantaNun";

    public static final boolean IS_VIDEO_BANNER = true;
    public static final int ID_BANNERVIDEO = R.raw.banner;
}
