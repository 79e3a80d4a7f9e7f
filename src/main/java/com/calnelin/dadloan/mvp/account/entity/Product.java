/*
 * Page replies for product lists. hasNextPage tells a paging screen whether another page exists,
 * and models holds the rows that ProductViewHolder draws. Home and ProductHistroy reuse this
 * shape, and ProductList's rows extend ModelsBean, so a field added here reaches every product
 * list.
 */
package com.calnelin.dadloan.mvp.account.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of products (search, new arrivals); models are the rows.
 */
public class Product {
    private boolean hasNextPage;
    private List<ModelsBean> models;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ModelsBean> getModels() {
        return models;
    }

    /**
     * A product row: rate in percent, extend2 the amount range, latestTime the lending time in
     * minutes, extend5 the image. Setters are for fastjson (ProductList).
     */
    public static class ModelsBean implements Serializable {
        /**
         * The product key. HomeFragment passes it as "pid" to the detail screen.
         */
        private int pid;
        private String name;
        /**
         * rate and latestTime stay strings and are formatted exactly as received, with no parsing
         * into numbers.
         */
        private String rate;
        private String extend2;
        private String latestTime;
        private String extend5;

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getExtend2() {
            return extend2;
        }

        public void setExtend2(String extend2) {
            this.extend2 = extend2;
        }

        public String getLatestTime() {
            return latestTime;
        }

        public void setLatestTime(String latestTime) {
            this.latestTime = latestTime;
        }

        public String getExtend5() {
            return extend5;
        }

        public void setExtend5(String extend5) {
            this.extend5 = extend5;
        }

        @Override
        public String toString() {
            // A short debug form such as "12:Loan A".
            return pid + ":" + name;
        }
    }
}
