package com.calnelin.dadloan.mvp.account.entity;

/**
 * Reply of ModifyPwd.
 */
public class UpdatePassword extends BaseEntity {
}
