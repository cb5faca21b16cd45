/*
 * Holds the response to a token exchange: a message, a status code and the issued token record.
 */
package com.bralavan.wine.bean;

public class ExchangeTokenBean {

    public String msg;
    /**
     * A primitive int, so it reads 0 rather than null when no value was ever set.
     */
    public int code;
    public BodyBean body;

    public static class BodyBean {

        public TokenBean token;

        public static class TokenBean {

            public int tokenId;
            public String token;
            public String clientType;
            public int memberId;
            public String memberName;
            public String lastLoginTime;
            public String createTime;
        }
    }
}
