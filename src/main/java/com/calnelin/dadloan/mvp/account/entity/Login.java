/*
 * The shape of a login reply: status and message from BaseEntity, plus innerData with the session,
 * mobile, nickname and avatar. Account, Avatar and Register reuse this shape unchanged.
 */
package com.calnelin.dadloan.mvp.account.entity;

/**
 * Reply of Login: status 1 carries the account in innerData, any other status only a message.
 */
public class Login extends BaseEntity {
    /**
     * Null unless the reply carried it, so read status before touching it.
     */
    private InnerDataBean innerData;

    public InnerDataBean getInnerData() {
        return innerData;
    }

    public static class InnerDataBean {
        private String sessionId;
        private String mobile;
        private String nickName;
        private String avatar;

        public String getSessionId() {
            return sessionId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
