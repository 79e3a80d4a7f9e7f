/*
 * Screen with no logic. It sets its layout with the plain title colour (type 1) and binds only the
 * back button, which finishes the activity.
 */
package com.calnelin.dadloan.ui;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnelin.dadloan.R;

/**
 * What the app is and its version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us, "关于我们", 1);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.left_back)
    public void onViewClicked() {
        backClick();
    }
}
