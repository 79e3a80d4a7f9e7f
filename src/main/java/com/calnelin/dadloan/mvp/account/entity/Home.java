package com.calnelin.dadloan.mvp.account.entity;

/**
 * Reply of HomePageInfo: the products the home tab lists.
 */
public class Home extends Product {
}
