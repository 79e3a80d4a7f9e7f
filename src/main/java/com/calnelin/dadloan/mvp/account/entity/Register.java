package com.calnelin.dadloan.mvp.account.entity;

/**
 * Reply of Register: the new account and its session, as Login gives them.
 */
public class Register extends Login {
}
