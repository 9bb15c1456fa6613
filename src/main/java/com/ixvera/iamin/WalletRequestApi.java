package com.ixvera.iamin;

import com.ixvera.iamin.base.app.BaseRequestApi;

/**
 * description 钱包相关请求
 * 我的钱包
 */
public class WalletRequestApi extends BaseRequestApi{

  // 用户资产
  public static final String URL_USER_MONEY = "/api/v1/5cc45274d6be9";
  //绑定账户
  public static final String URL_BINDING_ACC = "/api/v1/5d7b7d4007529";
  //充值账户列表
  public static final String URL_RECHARGE_MONEY = "/api/v1/5cd2b4631e656";
  //充值明细
  public static final String URL_USER_MONEY_DETAIL = "/api/v1/5cc45422e5c87";
  // 微信支付
  public static final String URL_PAY_WXPAY = "/api/v1/5d7868c138418";
  // 支付宝
  public static final String URL_PAY_ZFBPAY = "/api/v1/5d7a088403825";
  // 申请提现
  public static final String URL_WITHDRAW = "/api/v1/5ce25d5e1ffb8";
  // 绑定账户资料
  public static final String URL_BINDING_ACC_DATA = "/api/v1/5d7b9bd1c7d7c";
  // 创建订单
  public static final String URL_CREATE_ORDER = "/api/v1/5d784b976769e";
  // 获取验证码
  public static final String URL_CODE = "/api/v1/5b5bdc44796e8";
  // 虚拟币列表
  public static final String URL_USER_VIRTUAL_MONEY_LIST = "/api/v1/5fe6ff5d6d800";
  // 提现规则
  public static final String URL_WITHD_RAWRULE = "/api/v1/5ff560e8c3278";
  // 查看提现密码状态
  public static final String URL_PASSWORD_STATUS = "/api/v1/604f064040df0";
  // 验证提现码
  public static final String URL_WITHDRAW_PASSWORD_TESTING = "/api/v1/5f64a4d364b44";
  // 我的余额明细
  public static final String URL_MY_MONEY_LIST = "/api/v1/5ff5675a0bb6e";

}
