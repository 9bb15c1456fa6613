/*
 * Loads the ten activity routes of the "wallet" group into the atlas. They cover account binding
 * for several payment types, recharge, review submission, the wallet screen and its detail, and
 * withdrawal with its detail. Each key is identical to the path stored in its RouteMeta. Every
 * entry carries group "wallet", the key the root table uses for this class. The ten keys are
 * distinct, so no put in this call overwrites another.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.iamin.wallet.RechargeActivity;
import com.ixvera.iamin.wallet.SubmitReviewActivity;
import com.ixvera.iamin.wallet.UserWalletActivity;
import com.ixvera.iamin.wallet.UserWalletDetailActivity;
import com.ixvera.iamin.wallet.WithdrawActivity;
import com.ixvera.iamin.wallet.WithdrawDetailActivity;
import com.ixvera.iamin.wallet.binding.BindingAccActivity;
import com.ixvera.iamin.wallet.binding.BindingAliPayActivity;
import com.ixvera.iamin.wallet.binding.BindingBankPayActivity;
import com.ixvera.iamin.wallet.binding.BindingWxPayActivity;

import java.util.Map;

public class ARouter$$Group$$wallet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry below passes the same trailing arguments, a null parameter map followed by -1
    // and Integer.MIN_VALUE, so the entries differ only in path and target class.
    atlas.put("/wallet/binding_acc_ac", RouteMeta.build(RouteType.ACTIVITY, BindingAccActivity.class, "/wallet/binding_acc_ac", "wallet", null, -1, -2147483648));
    atlas.put("/wallet/binding_ali_pay", RouteMeta.build(RouteType.ACTIVITY, BindingAliPayActivity.class, "/wallet/binding_ali_pay", "wallet", null, -1, -2147483648));
    atlas.put("/wallet/binding_bank_pay", RouteMeta.build(RouteType.ACTIVITY, BindingBankPayActivity.class, "/wallet/binding_bank_pay", "wallet", null, -1, -2147483648));
    atlas.put("/wallet/binding_wx_pay", RouteMeta.build(RouteType.ACTIVITY, BindingWxPayActivity.class, "/wallet/binding_wx_pay", "wallet", null, -1, -2147483648));
    atlas.put("/wallet/recharge", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/wallet/recharge", "wallet", null, -1, -2147483648));
    atlas.put("/wallet/submit_review", RouteMeta.build(RouteType.ACTIVITY, SubmitReviewActivity.class, "/wallet/submit_review", "wallet", null, -1, -2147483648));
    atlas.put("/wallet/user_wallet", RouteMeta.build(RouteType.ACTIVITY, UserWalletActivity.class, "/wallet/user_wallet", "wallet", null, -1, -2147483648));
    atlas.put("/wallet/user_wallet_detail", RouteMeta.build(RouteType.ACTIVITY, UserWalletDetailActivity.class, "/wallet/user_wallet_detail", "wallet", null, -1, -2147483648));
    // Withdrawal and its detail screen are separate routes, each reached through its own path key.
    atlas.put("/wallet/withdraw", RouteMeta.build(RouteType.ACTIVITY, WithdrawActivity.class, "/wallet/withdraw", "wallet", null, -1, -2147483648));
    atlas.put("/wallet/withdraw_detail", RouteMeta.build(RouteType.ACTIVITY, WithdrawDetailActivity.class, "/wallet/withdraw_detail", "wallet", null, -1, -2147483648));
  }
}
