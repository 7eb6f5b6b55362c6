/*
 * Shows each configured in-app subscription as a button that starts the purchase of that product
 * through PurchasesManager, with this activity as the caller.
 */
package com.telritec.mobile.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.inapp.IInAppProduct;
import com.telritec.mobile.news.manager.PurchasesManager;

import org.apache.commons.collections4.CollectionUtils;

public class MarketingMultipleSubscriptionsActivity extends AbstractBaseActivity {

    public static final String EXTRA_FROM_SSO = "fromSSO";

    public static Intent newIntent(Context context, boolean fromSSO) {
        return new Intent(context, MarketingMultipleSubscriptionsActivity.class).putExtra(EXTRA_FROM_SSO, fromSSO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketing_multiple);

        ViewGroup container = findViewById(R.id.container_products);
        // emptyIfNull turns a null list into an empty one, so with no configuration the screen
        // simply shows no buttons.
        for (IInAppProduct product : CollectionUtils.emptyIfNull(AppConfigurator.getInAppSubscriptionList(this))) {
            Button button = new Button(this);
            button.setText(product.getTitleResId());
            // Each listener captures its own loop product, so every button buys the product it is
            // labeled with.
            button.setOnClickListener(v -> PurchasesManager.getInstance().startPurchase(this, product));
            container.addView(button);
        }
    }
}
