/*
 * Feedback form. A tap on commit trims the text. If anything is left, it opens the progress dialog
 * and sends the text through a new FeedbackPresenter, with the session id from the starting
 * intent. The reply's message is always shown and a success status closes the screen. The
 * presenter's hideLoading call closes the dialog.
 */
package com.calnelin.dadloan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.mvp.account.entity.Feedback;
import com.calnelin.dadloan.mvp.account.iview.FeedbackView;
import com.calnelin.dadloan.mvp.account.presenter.FeedbackPresenter;

/**
 * Sends the user's text for the session in the "sessionId" extra; empty text is not sent.
 */
public class FeedbackActivity extends BaseActivity implements FeedbackView {
    @BindView(R.id.et_feedback)
    EditText etFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback, "意见反馈", 1);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.left_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        // Both bound ids reach this handler, so back is handled first and any other view is the
        // commit button.
        if (view.getId() == R.id.left_back) {
            backClick();
            return;
        }
        String content = etFeedback.getText().toString().trim();
        // Text made only of whitespace trims to empty and is refused without a request.
        if (content.equals("")) {
            showToast("请输入反馈内容");
        } else {
            showProgressDialog("正在提交中..");
            new FeedbackPresenter(this, mContext).feedback(getIntent().getStringExtra("sessionId"), content);
        }
    }

    @Override
    public void feedbackSuccess(Feedback model) {
        showToast(model.getMessage());
        if (model.getStatus() == Api.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void httpStatusError() {
        showToast("网络错误,请稍后重试");
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }
}
