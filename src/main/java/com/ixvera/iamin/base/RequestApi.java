/*
 * Collects endpoint path strings for the app's server calls, grouped by feature: login and user,
 * works and comments, friends, messages, emoji and recall. Most entries are relative paths with no
 * leading slash. The few that begin with a slash carry their own API prefix, and URL_HOST_2 holds
 * a bare host with no path.
 */
package com.ixvera.iamin.base;

import com.ixvera.iamin.base.app.BaseRequestApi;

/**
 * Relative entries omit a leading slash while BuildConfig.PATH ends with one, so appending an
 * entry after that path gives a single separator.
 */
public class RequestApi extends BaseRequestApi {
    //注册登录
    public static final String SEND_CODE = "sms/aliSend";   //发送验证码
    public static final String LOGIN_CODE = "user/captchaLogin"; //登录 注册
    public static final String UPLOAD = "common/fileUploadAli"; //上传图片
    public static final String UN_JPUSH = "user/delRegistrationId"; //登出
    /**
     * GET_USER, USER_HOME_DYNAMIC_LIST and URL_GET_USER_ID_USERINFO all name user/queryUser, so
     * they reach one endpoint, and each constant has to be edited on its own if that path moves.
     */
    public static final String GET_USER = "user/queryUser"; //获取用户信息

    public static final String URL_GET_USERINFO = "user/getUser";                       //获取用户详情
    public static final String URL_MESSAGE_OPEN_TYPE = "user/messageList";              //消息开关
    public static final String URL_MGESSAGE_TONGZHI = "user/closeOrOpenMessage";        //消息通知
    public static final String UPDATE_USER = "user/modifyUserInfo";                     //修改会员信息
    public static final String URL_CLOSE_CANCE_ACCOUNT = "user/userCancel/cancelUser";  //关闭并注销账号

    public static final String PUBLISH_INFO = "works/queryWorksTime";               //获取发布时间等信息
    public static final String PUBLISH = "works/addWorks";                          //发布光鸭与分享音效
    public static final String DYNAMIC_FRIEND = "works/list";                       //好友作品
    public static final String DYNAMIC_ALL = "works/listAll";                       //全部作品
    public static final String DYNAMIC_COLLECT = "collect/addHistory";              //回忆录
    public static final String LIKES_FRIEND = "works/getRecordListByFriend";        //好友音效列表
    public static final String LIKES_ALL = "works/getRecordList";                   //全部音效列表
    public static final String DYNAMIC_DELETE = "works/delete";                     //删除动态
    /**
     * Same path as FRIEND_LIST below; editing one constant leaves the other on the old route.
     */
    public static final String GET_MY_FRIENDS_LIST = "friend/friend/list";          //查询信件列表
    public static final String GET_URL_RECOMMENDFRIEND = "friend/friend/recommendList";          //今日推荐
    public static final String GET_REQUEST_LIST = "friend/friend/requestList";          //申请记录
    public static final String FRIEND_LIST = "friend/friend/list";                      //好友列表
    public static final String FRIEND_APPLY_NUM = "friend/friend/receiveList";          //收到的申请
    /**
     * The friend calls all repeat the friend/friend/ prefix with no shared constant for it, so a
     * change to that prefix means updating every one of these strings.
     */
    public static final String GET_SEARCH_USER_LIST = "friend/friend/query";                //模糊搜索
    public static final String URL_DELETE_FRIEND = "friend/friend/del";                 //删除好友
    public static final String URL_ADD_FRIENDS = "friend/friend/add";                   //添加好友
    public static final String URL_COMMENT_LIST = "comment/commentRecord/list";         //评论列表
    public static final String URL_COMMENT_DYNAMIC = "comment/commentRecord/add";         //评论
    public static final String URL_COMMENT_DYNAMIC_DELETE = "comment/commentRecord/del";//删除评论
    public static final String URL_SHARE_APP = "user/appShare";                         //分享app
    public static final String URL_WORKS_EDIT = "works/edit";                         //修改作品状态--设置可见
    public static final String URL_DYNAMIC_DETAIL = "works/queryById";                  //锤头
    public static final String USER_HOME_DETAIL = "works/getTopMessage";                     //获取锤子，礼物数量
    public static final String USER_HOME_DYNAMIC_LIST = "user/queryUser";
    public static final String CODE_ADD_FRIEND = "friend/friend/addByInvitationCode";  //添加好友
    public static final String URL_GET_ADDRESS_BOOK_FRIENDS = "friend/friend/addressList";  //手机通讯录好友
    public static final String URL_GET_CHECKMOBILES = "friend/friend/checkMobiles";    //检测手机列表是否注册
    public static final String URL_FRIEND_RECOMMENDDEL = "friend/friend/recommendDel";  //删除今日推荐好友
    public static final String URL_REQUESTREPEAL = "friend/friend/requestRepeal";  //撤回好友申请
    public static final String URL_OK_OR_NO_QUEST = "friend/friend/check";               //通过或拒绝申请
    public static final String URL_GET_USER_ID_USERINFO = "user/queryUser";            //根据用户ID号获取用户信息
    /**
     * Starts with a slash and includes its own application and API prefix, instead of being
     * relative to BuildConfig.PATH like its neighbours.
     */
    public static final String URL_CONFIG = "/zhongben-app/api/v1/social/videoClassify/list";    //获取砸视频分类--和写信分享分类一样
    public static final String URL_GET_MESSAGE_QUERYPAGELIST = "message/queryPageList";          //"我的消息"--列表接口
    public static final String URL_MESSAGE_READ = "message/read";                      //已读消息---读写
    public static final String URL_COMMENT_MESSAGE_DELETE = "message/del";             //删除评论消息
    public static final String URL_SMS_CHECKSEND = "sms/checkSend";                   //获取手机验证码
    public static final String CHECK_PUBLISH_STATE = "works/checkWorks";            //检测发布状态
    //EUM列表
    public static final String EMOJI_LIST = "like/likePicture/getphizIdList";
    //添加EMOJY
    public static final String EMOJI_ADD = "like/addLike";


    public static final String URL_RECALL_LIST = "works/getWorkHistory";                       //回忆列表
    public static final String CHECK_RECALL_LIST = "works/getWorksHistoryByDate";               //检测回忆
    public static final String MESSAGE_NUM = "message/countUnreadMessage";       //获取未读消息数量
    /**
     * A bare scheme and host. URL_VIDEO_LIST and URL_AGREEMENT_REGISTER begin with a slash and
     * carry the api/v1 prefix themselves, which is the form that joins directly onto a host like
     * this one.
     */
    public static final String URL_HOST_2 = "http://api-two.example";
    //第二个主机APP
    public static final String URL_VIDEO_LIST = "/api/v1/5fb767ca8361c";//获取视频列表
    public static final String URL_GUIDE_LIST = "guide/list";// 获取弹窗提示顺序
    //用户协议
    public static final String URL_AGREEMENT_REGISTER = "/api/v1/5e1c14cdc2b32"; //找回密码中的注册协议
}
