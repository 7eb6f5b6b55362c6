// Stand-in for the sign-in (SSO) screen: the publisher's service is unreachable here, so it only
// says that sign-in is unavailable.
package com.telritec.mobile.news.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.telritec.mobile.news.R;

public class AuthenticationActivity extends AbstractBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(R.string.authentication__text__unavailable);
        setContentView(textView);
    }
}
