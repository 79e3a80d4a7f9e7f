package com.calnelin.dadloan.mvp.account.entity;

/**
 * Reply of the avatar upload: innerData holds the new avatar URL.
 */
public class Avatar extends Login {
}
