package com.calnelin.dadloan.mvp.account.entity;

/**
 * Reply of RecordBrowses: one page of the products a session applied for.
 */
public class ProductHistroy extends Product {
}
