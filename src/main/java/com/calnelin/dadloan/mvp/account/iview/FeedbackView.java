/*
 * A single callback for the feedback reply; its status separates success from rejection.
 */
package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.Feedback;

/**
 * The reply to a feedback text.
 */
public interface FeedbackView extends BaseView {
    void feedbackSuccess(Feedback model);
}
