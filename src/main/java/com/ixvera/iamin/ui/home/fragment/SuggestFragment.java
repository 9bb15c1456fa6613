/*
 * Shows recommended friends, contacts found on the server and a user search, and sends friend
 * requests from all three lists. SuggestPresenter carries each request, and its answers come back
 * through getRecommendFriend, getSearchUserList, putAddFriends and getCheckMobiles. The position
 * field is shared by the click handlers and putAddFriends: it holds either a row index in the
 * recommendation list or -1 when no row should be removed. Contacts are read only after a granted
 * READ_CONTACTS result, which comes through openBook's dialog and onRequestPermissionsResult, and
 * permissionType records that grant.
 */
package com.ixvera.iamin.ui.home.fragment;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.dialog.CommonDialog;
import com.ixvera.dialog.CommonDialog2;
import com.ixvera.dialog.OperatingHintsDialogConfig;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BaseFragment;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.ui.home.activity.FriendRequestActivity;
import com.ixvera.iamin.ui.home.activity.InviteFriendsActivity;
import com.ixvera.iamin.ui.home.activity.UserHomePageActivity;
import com.ixvera.iamin.ui.home.adapter.BookAdapter;
import com.ixvera.iamin.ui.home.adapter.BookCvAdapter;
import com.ixvera.iamin.ui.home.adapter.FriendAdapter;
import com.ixvera.iamin.ui.home.bean.MessageBean;
import com.ixvera.iamin.ui.home.bean.SuggestBean;
import com.ixvera.iamin.ui.home.presenter.SuggestPresenter;
import com.ixvera.iamin.ui.home.presenter.SuggestView;
import com.ixvera.iamin.utils.PhoneUtil;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐好友
 */
public class SuggestFragment extends BaseFragment implements View.OnClickListener, SuggestView {

    /**
     * Recommended friends, filled from getRecommendFriend. No refresh listener is set on this list
     * here.
     */
    @BindView(R.id.rv_content)
    CustomRecyclerView rv_content;
    /**
     * Contacts found on the server, filled by getCheckMobiles.
     */
    @BindView(R.id.rv_content_book)
    CustomRecyclerView rv_content_book;
    private FriendAdapter friendAdapter;
    private BookCvAdapter bookAdapter;
    private SuggestPresenter suggestPresenter;
    @BindView(R.id.tv_invite_friends)
    TextView tv_invite_friends;
    @BindView(R.id.rl_sent)
    RelativeLayout rl_sent;
    @BindView(R.id.et_input_search)
    EditText et_input_search;
    @BindView(R.id.layout_view)
    LinearLayout layout_view;
    /**
     * Search results, shown in place of layout_view while the search box holds text.
     */
    @BindView(R.id.rv_content_search)
    CustomRecyclerView rv_content_search;
    @BindView(R.id.tv_book)
    TextView tv_book;

    /**
     * Replaced by a new adapter each time a search response arrives.
     */
    private BookAdapter searchAdapter;
    public static SuggestFragment getInstance() {
        return new SuggestFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_suggest;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // Recommendations are requested with an empty argument as soon as the presenter exists.
        suggestPresenter = new SuggestPresenter(mActivity, this);
        suggestPresenter.getRecommendFriend("");
        friendAdapter = new FriendAdapter(mActivity);
        rv_content.setAdapter(friendAdapter);


        friendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SuggestBean bean = friendAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.bnt_add_friend:
                        // Stores the row so that putAddFriends can remove it once the request
                        // succeeds.
                        SuggestFragment.this.position = position;
                        // An isAdd value of "1" means a request was already sent, so only a toast
                        // is shown and no request is made.
                        if(bean.getIsAdd().equals("1")) {
                            toast("已发送过申请");
                        }else {
                            suggestPresenter.putAddFriends(bean.getUserId());
                        }
                        break;
                    case R.id.img_delete:
                        // The position is stored before the delete request as well.
                        SuggestFragment.this.position = position;
                        suggestPresenter.putFriendRecommendDel(bean.getUserId());
                        break;
                    // Any other child view opens the user's home page, the same as tapping the
                    // row.
                    default:
                        Intent intent = new Intent(mActivity, UserHomePageActivity.class);
                        intent.putExtra("user_id", bean.getUserId());
                        intent.putExtra("user_type", "0");
                        startActivity(intent);
                        break;
                }
            }
        });
        friendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SuggestBean bean = friendAdapter.getData().get(position);
                Intent intent = new Intent(mActivity, UserHomePageActivity.class);
                intent.putExtra("user_id", bean.getUserId());
                intent.putExtra("user_type", "0");
                startActivity(intent);
            }
        });
        bookAdapter = new BookCvAdapter(mActivity);
        rv_content_book.setAdapter(bookAdapter);


        bookAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Rows in the contacts list hold a MessageBean rather than a SuggestBean.
                MessageBean bean = bookAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.bnt_add_friend:
                        // Flag 1 sends a friend request to the contact's id, with position -1 so
                        // that putAddFriends removes no recommendation row. Any other flag opens
                        // the SMS composer addressed to the contact's number, with a download link
                        // as the body.
                        if(bean.getFlag()==1){
                            SuggestFragment.this.position = -1;
                            suggestPresenter.putAddFriends(bean.getId());
                        }else {
                            sendSms(bean.getMobile(),"http://app.example/h5/download.html");
                        }
                        break;
                }
            }
        });
        et_input_search.addTextChangedListener(new TextWatcher() {
            // Holds the latest text from onTextChanged so that afterTextChanged can test its
            // length.
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp=s;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit that leaves text in the field searches on the whole field, and
                // clearing the field brings the main layout back. For example, typing "ab" sends
                // two searches, first "a" and then "ab".
                if (temp.length() > 0) {
                    suggestPresenter.getSearchUserList(et_input_search.getText().toString(), "");
                    rv_content_search.setVisibility(View.VISIBLE);
                    layout_view.setVisibility(View.GONE);
                } else {
                    rv_content_search.setVisibility(View.GONE);
                    layout_view.setVisibility(View.VISIBLE);
                }
            }
        });

        // permissionType starts as "0" on a new fragment. This branch therefore runs only after a
        // granted result set it to "1" earlier in this instance; otherwise the contacts heading is
        // hidden.
        if (!permissionType.equals("0")) {
            permissionType = "1";
            PhoneUtil phoneUtil = new PhoneUtil(mActivity);
            List<MessageBean> messageInfoBeans = phoneUtil.getPhone();
            List<MessageBean> info=new ArrayList<>();
            for (MessageBean bean:messageInfoBeans){
                // Numbers that begin with "0" are left out of the server check.
                if(!bean.getMobile().substring(0,1).equals("0")){
                    info.add(bean);
                }
            }
             // The filtered contacts go to the server as one JSON string, and getCheckMobiles
             // shows what comes back.
             suggestPresenter.getCheckMobiles(JSONUtils.toJsonStr(info));
            Log.e("通讯录联系人",JSONUtils.toJsonStr(info));

        }else {
            tv_book.setVisibility(View.GONE);
        }
        // All three views are handled by onClick below.
        tv_invite_friends.setOnClickListener(this);
        rl_sent.setOnClickListener(this);
        open_Book.setOnClickListener(this);
    }

    /**
     * Opens the permission explanation dialog through onClick.
     */
    @BindView(R.id.open_Book)
    TextView open_Book;

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_invite_friends:
                openActivity(InviteFriendsActivity.class);
                break;
            case R.id.rl_sent:
                openActivity(FriendRequestActivity.class);
                break;
            case R.id.open_Book:
                openBook();
                break;
        }
    }

    private MessageBean messageInfoBean;
    /**
     * Row index in friendAdapter to remove after a successful friend request, or -1 for none.
     */
    private int position;

    /**
     * Explains why contacts and SMS access are needed before asking for them. The cancel button
     * does nothing. The right button requests both permissions when READ_CONTACTS is missing;
     * otherwise it calls onRequestPermissionsResult directly with a granted result, so both paths
     * read contacts the same way.
     */
    private void openBook() {
        OperatingHintsDialogConfig dialogConfig = new OperatingHintsDialogConfig();
        dialogConfig.title = new SpannableString("温馨提示");
        dialogConfig.content = new SpannableString( "我们需要获取通讯录权限和发送短信权限，如不授权将会导致一些功能无法正常使用");
        dialogConfig.isInput = false;
        dialogConfig.isLeftButtonShow = true;
        dialogConfig.textRight = "授权";
        dialogConfig.textLeft = "取消";
        CommonDialog2 commonDialog = new CommonDialog2(getContext(), dialogConfig);
        commonDialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void leftOnClick() {
            }
            @Override
            public void rightOnClick() {
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CONTACTS) != PERMISSION_GRANTED) {
                    // Set back to "0" while the request is pending; the result handler sets it to
                    // "1" if access is granted.
                    permissionType = "0";
                    SuggestFragment.this.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS}, REQUEST_CONTACTS);
                } else {
                    // Passes a single granted result, and the handler checks only the first entry.
                    onRequestPermissionsResult(REQUEST_CONTACTS, PERMISSIONS_CONTACTS, new int[]{PERMISSION_GRANTED});
                }
            }
        });
        commonDialog.show();
    }

    /**
     * The request code that onRequestPermissionsResult matches on.
     */
    private static final int REQUEST_CONTACTS = 1;
    private static String[] PERMISSIONS_CONTACTS = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.SEND_SMS,};
    /**
     * Holds "0" until contact access is granted in this fragment, then "1". initViewsAndEvents
     * reads it to decide whether to load contacts.
     */
    private String permissionType = "0";

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The contact list is read when request code 1 comes back granted.
        switch (requestCode) {
            case REQUEST_CONTACTS:
                // An empty result array, or a denied first entry (READ_CONTACTS in both request
                // paths), leaves the contacts list untouched.
                if (grantResults.length == 0 || grantResults[0] != PERMISSION_GRANTED) break;
                permissionType = "1";
                PhoneUtil phoneUtil = new PhoneUtil(mActivity);
                List<MessageBean> messageInfoBeans = phoneUtil.getPhone();
                List<MessageBean> info=new ArrayList<>();
                for (MessageBean bean:messageInfoBeans){
                    if(!bean.getMobile().substring(0,1).equals("0")){
                        info.add(bean);
                    }
                }
                // Sends the filtered contacts as JSON in the same way as the branch in
                // initViewsAndEvents.
                suggestPresenter.getCheckMobiles(GsonUtils.toJson(info));
                Log.e("通讯录联系人",JSONUtils.toJsonStr(info));
                break;
                default:
                    break;
        }
    }

    /**
     * Opens the SMS app with number as the recipient and url as the message body. The user still
     * sends the message from that app.
     */
    public void sendSms(String number,String url) {
        //跳转到短信编辑页面
        Uri uri = Uri.parse("smsto:" + number);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", url);
        startActivity(intent);
    }
    @Override
    public void getRecommendFriend(MyBaseResponse<ArrayList<SuggestBean>> response) {
        // The response data is shown whatever its code.
        rv_content.finishRefresh(response.data);
    }

    /**
     * 搜索
     *
     * @param response
     */
    @Override
    public void getSearchUserList(MyBaseResponse<ArrayList<SuggestBean>> response) {

        // A new adapter, built with the argument "2", replaces the previous one on each response,
        // so the listener below is bound again every time.
        searchAdapter = new BookAdapter(mActivity,"2");
        rv_content_search.setAdapter(searchAdapter);
        rv_content_search.finishRefresh(response.data);

        searchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Search rows are identified by getId, while recommendation rows use getUserId.
                SuggestBean bean = searchAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.bnt_add_friend:
                        if(bean.getIsAdd().equals("1")) {
                            toast("已发送过申请");
                        }else {
                            // Search results are not rows of friendAdapter, so -1 stops
                            // putAddFriends from removing a row there.
                            SuggestFragment.this.position = -1;
                            suggestPresenter.putAddFriends(bean.getId());
                        }
                        break;
                    case R.id.rl_layout:
                        Intent intent = new Intent(mActivity, UserHomePageActivity.class);
                        intent.putExtra("user_id", bean.getId());
                        intent.putExtra("user_type", "0");
                        startActivity(intent);
                        break;
                }
            }
        });

    }

    /**
     * 添加好友
     *
     * @param response
     */
    @Override
    public void putAddFriends(MyBaseResponse response) {
        // Only code 1 shows the message and removes the stored row (-1: the request did not come
        // from the recommendation list). Other codes change nothing.
        if (response.code == 1) {
            toast(response.msg);
            if (position >= 0) friendAdapter.removeAt(position);

        }
    }

    /**
     * 通信录
     *
     * @param response
     */
    @Override
    public void getCheckMobiles(MyBaseResponse<ArrayList<MessageBean>> response) {
        // Any other code leaves the contacts list as it was.
        if(response.code==1){
            rv_content_book.finishRefresh(response.data);
        }
    }

}
