/*
 * One page of cards for CreditCardFragment, whose adapter takes the models list as it comes.
 */
package com.calnelin.dadloan.mvp.account.entity;

import java.util.List;

/**
 * Reply of CreditCardInfos: one page of cards.
 */
public class CreditCards {
    private List<ModelsBean> models;

    public List<ModelsBean> getModels() {
        return models;
    }

    /**
     * A card: extend1 its image, extend2 two features as "a|b", extend3 its offers split by '|'.
     */
    public static class ModelsBean {
        private int cardId;
        private String name;
        private String extend1;
        /**
         * Kept as raw strings. Splitting on '|' is left to the code that shows them, so "a|b"
         * yields two features.
         */
        private String extend2;
        private String extend3;
        private String cardAddr;
        private String processUrl;

        public int getCardId() {
            return cardId;
        }

        public String getName() {
            return name;
        }

        public String getExtend1() {
            return extend1;
        }

        public String getExtend2() {
            return extend2;
        }

        public String getExtend3() {
            return extend3;
        }

        public String getCardAddr() {
            return cardAddr;
        }

        public String getProcessUrl() {
            return processUrl;
        }
    }
}
