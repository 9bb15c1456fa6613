package com.ixvera.iamin;

import com.ixvera.iamin.base.app.BaseRequestApi;

/**
 * description 用户信息
 */
public class UserRequestApi extends BaseRequestApi {

  // 文件上传
  public static final String URL_UP_FILE = "common/fileUploadAli";
  // 获取用户信息
  public static final String URL_USER_INFO = "user/queryUser";
  //修改用户信息
  public static final String URL_MODIFY_USERINFO = "user/modifyUserInfo";

  // 修改用户信息- 头像
  public static final String URL_EDIT_USER_INFO = "/api/v1/5cb54af125f1c";

}
