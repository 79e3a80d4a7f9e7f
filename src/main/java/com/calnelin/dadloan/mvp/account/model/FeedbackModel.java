/*
 * Both arguments are plain strings, and the session id names the sender.
 */
package com.calnelin.dadloan.mvp.account.model;

/**
 * Sends a feedback text for a session.
 */
public interface FeedbackModel {
    void feedback(String SessionId, String Content);
}
