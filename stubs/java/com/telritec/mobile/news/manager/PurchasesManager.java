// Stand-in for the in-app billing manager (no Google Play Billing here): every purchase fails with
// a message.
package com.telritec.mobile.news.manager;

import android.app.Activity;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.inapp.IInAppProduct;
import com.telritec.mobile.news.helper.ui.UserMessageHelper;

public class PurchasesManager {

    private static final PurchasesManager sInstance = new PurchasesManager();

    public static PurchasesManager getInstance() {
        return sInstance;
    }

    public void startPurchase(Activity activity, IInAppProduct product) {
        UserMessageHelper.showSnackBarError(activity, R.string.message__store__purchase_unavailable);
    }
}
