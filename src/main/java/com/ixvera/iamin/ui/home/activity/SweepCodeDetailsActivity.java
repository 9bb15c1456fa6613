/*
 * Shows the profile of the user whose id arrives in the "user_id" extra and lets the viewer send a
 * friend request. The profile comes from user/queryUser and fills the avatar, nickname and
 * synopsis only when the reply code is 1; a failed request leaves the views blank. Adding a friend
 * goes through SuggestPresenter, which reports back through the SuggestView callback
 * putAddFriends. The other SuggestView callbacks are left empty, because this screen only asks the
 * presenter to add a friend.
 */
package com.ixvera.iamin.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.RequestApi;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.ui.home.bean.MessageBean;
import com.ixvera.iamin.ui.home.bean.SuggestBean;
import com.ixvera.iamin.ui.home.bean.SweepCodeBean;
import com.ixvera.iamin.ui.home.presenter.SuggestPresenter;
import com.ixvera.iamin.ui.home.presenter.SuggestView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class SweepCodeDetailsActivity extends BaseActivity implements SuggestView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bnt_add_friend)
    TextView bnt_add_friend;
    @BindView(R.id.img_user_photo)
    RoundedImageView img_user_photo;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_context)
    TextView tv_context;
    /**
     * Read once from the intent and used for both the profile query and the friend request.
     */
    private String user_id;
    private SuggestPresenter suggestPresenter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sweep_code_details;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("好友");
        user_id = getIntent().getStringExtra("user_id");
        getUserInfo(user_id);
        // The presenter is built after the profile request starts. That request's callback touches
        // only views, and the add button can only reach the presenter after this method returns.
        suggestPresenter = new SuggestPresenter(mActivity, this);

    }

    public void getUserInfo(String userId) {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("user/queryUser"))
                .addParam("targetUser", userId)
                .build()
                .getAsync(new ICallback<MyBaseResponse<SweepCodeBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<SweepCodeBean> data) {
                        if (data.code == 1) {
                            // The image loader is given the default header image along with the
                            // avatar address.
                            ImageLoader.loadNetImage(mActivity, data.data.getAvatar(), R.mipmap.ic_defalt_header, img_user_photo);
                            tv_user_name.setText(data.data.getNickName());
                            tv_context.setText(data.data.getSynopsis());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @OnClick({R.id.img_back, R.id.bnt_add_friend})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.bnt_add_friend:
                suggestPresenter.putAddFriends(user_id);
                break;
            default:
                break;
        }
    }

    @Override
    public void getRecommendFriend(MyBaseResponse<ArrayList<SuggestBean>> data) {

    }

    @Override
    public void putAddFriends(MyBaseResponse data) {
        // Only a success code closes the screen and shows the server message. Any other reply
        // leaves the screen open with no message.
        if (data.code == 1) {
            finish();
            toast(data.msg);

        }
    }

    @Override
    public void getCheckMobiles(MyBaseResponse<ArrayList<MessageBean>> data) {

    }

    @Override
    public void getSearchUserList(MyBaseResponse<ArrayList<SuggestBean>> data) {

    }
}
