/*
 * Lists ARouter route paths for screens; BaseActivity and BaseFragment pass them to routeActivity.
 * ARouter takes the first segment of a path as its group, so "/settings/modify" belongs to the
 * settings group. Each path must equal the one declared on the target's @Route annotation, or
 * navigation finds no target.
 */
package com.ixvera.iamin.base;

public class RoutePathCommon {
    /**
     * Every path starts with a slash and has at least two segments, which is the shape ARouter
     * needs to derive a group.
     */
    public static final String ACTIVITY_USER = "/user/user";//个人中心
    public static final String ACTIVITY_REGISTER = "/login/register";
    public static final String ACTIVITY_FORGET_PWD = "/login/forget";
    /**
     * Paths are matched as exact strings, so case matters: a mixed-case path like this one
     * resolves only against a route declared with the same casing.
     */
    public static final String ACTIVITY_CLOSEACCOUNT = "/CloseAccount/CloseAccountActivity";// 注销页面
    public static final String ACTIVITY_MEMBER = "/member/member";// 会员页面
    public static final String ACTIVITY_PRIVACYSETTING = "/PrivacySetting/PrivacySettingActivity";
    public static final String ACTIVITY_COUPONS = "/coupon/CouponsActivity"; // 领取优惠券和兑换红包页面
    public static final String ACTIVITY_VOUCHER = "/coupon/VoucherActivity"; // 代金券
    /**
     * This entry, ACTIVITY_MESSAGE_REMINDING, FRAGMENT_MESSAGE and FRAGMENT_MESSAGE_CENTER all
     * fall in the message group, so ARouter loads their routes together.
     */
    public static final String ACTIVITY_MESSAGE_CENTER = "/message/MessageCenterActivity";
    public static final String ACTIVITY_MESSAGE_REMINDING = "/message/MessageRemindingActivity";
    public static final String ACTIVITY_SETTINGS = "/settings/settings";
    public static final String ACTIVITY_MODIFY = "/settings/modify";
    public static final String ACTIVITY_MODIFY_OLD = "/settings/modify_old";
    public static final String ACTIVITY_MODIFY_PASSWORD = "/settings/modify_password";
    public static final String ACTIVITY_MODIFY_PWD_PAY = "/settings/feedback_modify_pwd_pay";
    public static final String ACTIVITY_MODIFY_PWD = "/settings/modifyPwd";
    public static final String ACTIVITY_MODIFY_PHONE = "/settings/modifyPhone";
    public static final String ACTIVITY_CONTACT_US = "/settings/contact";
    public static final String ACTIVITY_ABOUT_US = "/settings/about";
    public static final String ACTIVITY_FEEDBACK = "/settings/feedback";
    public static final String ACTIVITY_Feedback_Record = "/settings/feedback_record";
    public static final String ACTIVITY_ACCOUNT_SAFE = "/settings/safe";
    public static final String ACTIVITY_AGREEMENT = "/settings/agreement";
    public static final String ACTIVITY_ADD_ADDRESS = "/address/add";
    public static final String ACTIVITY_ADDRESS = "/address/list";
    public static final String ACTIVITY_USER_WALLET = "/wallet/user_wallet";
    public static final String ACTIVITY_USER_WALLET_DETAIL = "/wallet/user_wallet_detail";
    public static final String ACTIVITY_SUBMIT_REVIEW = "/wallet/submit_review";
    public static final String ACTIVITY_WITHDRAW = "/wallet/withdraw";
    public static final String ACTIVITY_WITHDRAW_DETAIL = "/wallet/withdraw_detail";
    public static final String ACTIVITY_BINDING_ALI_PAY = "/wallet/binding_ali_pay";
    public static final String ACTIVITY_BINDING_WX_PAY = "/wallet/binding_wx_pay";
    public static final String ACTIVITY_BINDING_BANK_PAY = "/wallet/binding_bank_pay";
    public static final String ACTIVITY_BINDING_ACC = "/wallet/binding_acc_ac";
    public static final String ACTIVITY_LOGIN = "/mylogin/MyLoginActivity";

    public static final String ACTIVITY_RECHARGE = "/wallet/recharge";
    public static final String ACTIVITY_MAIN = "/main/main";
    /**
     * For a fragment route, ARouter's navigation() returns a new fragment instance and opens no
     * screen, so the caller has to keep that return value; routeActivity does not keep it.
     */
    public static final String FRAGMENT_MESSAGE = "/message/message";
    public static final String FRAGMENT_MESSAGE_CENTER = "/message/MessageCenterFragment";



}
