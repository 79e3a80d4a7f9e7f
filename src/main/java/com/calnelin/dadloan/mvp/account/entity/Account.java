package com.calnelin.dadloan.mvp.account.entity;

/**
 * Reply of AccountInfo: the account of a session, as Login gives it.
 */
public class Account extends Login {
}
