package com.calnelin.dadloan.mvp.account.entity;

/**
 * Reply of FeedBack.
 */
public class Feedback extends BaseEntity {
}
