/*
 * Screen with no logic: its own layout with the plain title colour. The only handler is the back
 * button, which finishes the activity.
 */
package com.calnelin.dadloan.ui;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnelin.dadloan.R;

/**
 * The WeChat official account and how to follow it.
 */
public class WeChatAccountActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_account, "微信公众号", 1);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.left_back)
    public void onViewClicked() {
        backClick();
    }
}
