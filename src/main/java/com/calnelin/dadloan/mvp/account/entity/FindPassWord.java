package com.calnelin.dadloan.mvp.account.entity;

/**
 * Reply of FindPwd.
 */
public class FindPassWord extends BaseEntity {
}
