/*
 * Holds the server endpoints, preference keys and fixed values shared across the app. BASE_URL
 * comes from a system property rather than a literal, so every URL built from it is joined when
 * Api is first loaded, not inlined at compile time. The property must therefore be set before any
 * code touches Api, because later changes are not seen.
 */
package com.calnelin.dadloan;

public class Api {
    /**
     * Every endpoint below is this host plus a path, so changing it moves all requests. Constants
     * without this prefix are plain keys or values, not URLs. The system property api.base.url
     * sets it (runs and tests point it at the stand-in server).
     */
    public static final String BASE_URL = System.getProperty("api.base.url", "https://api.lender.example");
    /**
     * Unlike most endpoints here, this path has no /1.0/ version segment, so changes to the
     * version prefix must leave it alone.
     */
    public static final String UPLOADE_IMAGE = BASE_URL + "/Upload/Avatar";
    public static final String PRODUCT_RATE = "productRate";
    public static final String PRODUCT_LOAN = "productLoan";
    public static final String PRODUCT_LIMIT = "productLimit";
    public static final String PRODUCT_HOME = "productHome";
    public static final String PRODUCT_SEARCH = BASE_URL + "/1.0/contentsV2/QueryProductV2";
    public static final String RECORD_BROWSE = BASE_URL + "/1.0/contentsV2/RecordBrowse";
    public static final String OUT_LOGIN = BASE_URL + "/1.0/accountV2/LoginOut";
    /**
     * CreditCardAdapter reads the session id under this key and treats a null or empty value as
     * logged out.
     */
    public static final String SESSIONID = "SessionId";
    /**
     * Differs from RECORD_BROWSE only by the trailing s; they are separate endpoints, so swapping
     * them changes which call is made.
     */
    public static final String GET_RECORD_BROWSE = BASE_URL + "/1.0/contentsV2/RecordBrowses";
    public static final String GET_PRODUCTS_LIST_DETIAL = BASE_URL + "/1.0/contentsV2/Product";
    public static final String GET_PRODUCTS_LIST = BASE_URL + "/1.0/contentsV2/Products";
    public static final String GET_NEW_ARRIVAL = BASE_URL + "/1.0/contentsV2/NewArrivals";
    public static final String UPDATE_PASSWORD = BASE_URL + "/1.0/accountV2/ModifyPwd";
    public static final String GET_ACCOUNT_INFO = BASE_URL + "/1.0/accountV2/AccountInfo";
    public static final String FIND_PASSWORD = BASE_URL + "/1.0/accountV2/FindPwd";
    public static final String SEND_FINDCODE = BASE_URL + "/1.0/accountV2/SendFindVCode";
    public static final String FEEDBACK = BASE_URL + "/1.0/accountV2/FeedBack";
    /**
     * CreditCardAdapter posts its click-tracking records here, with the session id, a click type
     * and the card id.
     */
    public static final String POST_COUNT = BASE_URL + "/1.0/tracker/RecordClickAction";
    public static final String CALL_PHONE = "000-00000000";
    public static final String UAPP_APPLAY_RECORD_ID = "bbdk_applay_record";
    /**
     * Android's Activity.RESULT_OK is -1, so this value cannot stand in for it in activity
     * results.
     */
    public static final int RESULT_OK = 1;
    public static final String USER_NAME = "userName";
    public static final String UAPP_REGISTER_ID = "bbdk_register_id";
    public static final String SEND_REGCODE = BASE_URL + "/1.0/accountV2/SendRegVCode";
    public static final String USER_AVATAR = "avatar";
    public static final String REGISTER = BASE_URL + "/1.0/accountV2/Register";
    public static final String UPDATE_USERNAME = BASE_URL + "/1.0/accountV2/ModifyAccount";
    public static final String CHECK_LOGIN = BASE_URL + "/1.0/accountV2/CheckLogin";
    public static final String CREDIT_LIST = BASE_URL + "/1.0/creditcard/CreditCardInfos";
    public static final String MOBILE = "Mobile";
    public static final String LOGIN = BASE_URL + "/1.0/accountV2/Login";
    public static final String HOME_LIST = BASE_URL + "/1.0/contentsV2/HomePageInfo";
    public static final String BANNER_KEY = "bannerKey";
    public static final String CHECK_UPDATE = BASE_URL + "/1.0/contentsV2/CheckAppUpdate";
}
