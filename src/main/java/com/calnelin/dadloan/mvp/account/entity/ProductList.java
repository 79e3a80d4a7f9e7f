/*
 * The same paging shape as Product but with setters, so it can be filled field by field and
 * written whole with Java serialization. For that, its rows must stay Serializable.
 */
package com.calnelin.dadloan.mvp.account.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of Products, parsed by fastjson and cached with App.saveObject, so it has setters and is
 * Serializable.
 */
public class ProductList implements Serializable {
    private boolean hasNextPage;
    private List<ModelsBean> models;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<ModelsBean> getModels() {
        return models;
    }

    public void setModels(List<ModelsBean> models) {
        this.models = models;
    }

    /**
     * Adds no fields. It gives the list its own row type, which keeps Product's fields and
     * Serializable.
     */
    public static class ModelsBean extends Product.ModelsBean {
    }

    public static class BullentinBean implements Serializable {
    }
}
