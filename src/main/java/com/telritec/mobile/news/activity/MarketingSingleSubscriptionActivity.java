/*
 * Shows the first configured subscription and sends taps on the subscribe button to the
 * subscription manager factory, along with a bundle that holds the product id and whether the
 * screen was opened from SSO. trackFirebaseEvent only writes the event name and parameters to the
 * log.
 */
package com.telritec.mobile.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.inapp.IInAppProduct;
import com.telritec.mobile.news.factory.builder.SubscriptionManagerFactory;

public class MarketingSingleSubscriptionActivity extends AbstractBaseActivity {

    private static final String TAG = MarketingSingleSubscriptionActivity.class.getSimpleName();

    public static final String EXTRA_FROM_SSO = "fromSSO";

    public static final String PARAM_PRODUCT_ID = "productId";

    public static Intent newIntent(Context context, boolean fromSSO) {
        return new Intent(context, MarketingSingleSubscriptionActivity.class).putExtra(EXTRA_FROM_SSO, fromSSO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketing_single);

        // At least one subscription must be configured, because get(0) fails on an empty or null
        // list.
        IInAppProduct product = AppConfigurator.getInAppSubscriptionList(this).get(0);
        ((TextView) findViewById(R.id.textView_product)).setText(product.getTitleResId());

        // The bundle is built once in onCreate and shared by every tap, so its values come from
        // the launch intent.
        Bundle screenInfo = new Bundle();
        screenInfo.putString(PARAM_PRODUCT_ID, product.getProductId());
        // A missing extra counts as not opened from SSO.
        screenInfo.putBoolean(EXTRA_FROM_SSO, getIntent().getBooleanExtra(EXTRA_FROM_SSO, false));
        findViewById(R.id.button_subscribe).setOnClickListener(
                v -> SubscriptionManagerFactory.getInstance().onSubscriptionClick(v, this, screenInfo));
    }

    // Analytics stand-in: the event is only logged
    public void trackFirebaseEvent(String event, Bundle params) {
        Log.i(TAG, "Analytics event " + event + " " + params);
    }
}
