// Stand-in for the sign-in (SSO) screen: the publisher's sign-in service cannot be reached here, so
// this screen only says that sign-in is not available.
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
