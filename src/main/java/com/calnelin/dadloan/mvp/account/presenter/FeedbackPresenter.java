/*
 * Submits user feedback text for a session and passes the server's reply to a FeedbackView.
 * feedback posts SessionId and Content to Api.FEEDBACK. The reply is parsed with Gson into
 * Feedback and delivered, and loading is hidden afterwards. A failed request hides loading and
 * then reports the HTTP error.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.Feedback;
import com.calnelin.dadloan.mvp.account.iview.FeedbackView;
import com.calnelin.dadloan.mvp.account.model.FeedbackModel;

import okhttp3.Call;
import okhttp3.Response;

public class FeedbackPresenter implements FeedbackModel {
    private FeedbackView feedbackView;
    private Context context;

    public FeedbackPresenter(FeedbackView feedbackView, Context context) {
        this.feedbackView = feedbackView;
        this.context = context;
    }

    @Override
    public void feedback(String SessionId, String Content) {
        HttpParams params = new HttpParams();
        params.put("SessionId", SessionId);
        params.put("Content", Content);
        // POST rather than GET, so SessionId and Content travel as form fields in the body and not
        // in the URL.
        OkGo.<String>post(Api.FEEDBACK)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        Feedback feed = gson.fromJson(s, Feedback.class);
                        // The parsed reply is passed on as is; deciding whether the server
                        // accepted the feedback is left to the view.
                        feedbackView.feedbackSuccess(feed);
                        feedbackView.hideLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        feedbackView.hideLoading();
                        feedbackView.httpStatusError();
                    }
                });


    }
}
