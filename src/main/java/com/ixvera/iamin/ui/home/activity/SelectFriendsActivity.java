/*
 * Lets the user pick friends to @ on a moment and sends the picks as one comment record. Earlier
 * picks are read from the saved "atInfo" JSON and seeded into mList. That one selection list is
 * shared by the row taps, the paged friend fetch and the commit button. Each fetched page is
 * marked against mList so picks survive paging and refresh, and each tap updates mList and redraws
 * the name label. Commit joins mList into ids and names and posts them; on a server reply it posts
 * an event carrying the list position from the intent and closes.
 */
package com.ixvera.iamin.ui.home.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ixvera.base.bean.MessageEvent;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.dialog.CommonDialog;
import com.ixvera.dialog.CommonDialog2;
import com.ixvera.dialog.OperatingHintsDialogConfig;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.RequestApi;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.bean.DynamicBeam;
import com.ixvera.iamin.ui.home.adapter.SelectFriendsAdapter;
import com.ixvera.iamin.ui.home.bean.FriendsBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.widget.customrecyclerview.BaseCustomRecyclerView;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectFriendsActivity extends BaseActivity {


    @BindView(R.id.rv_content)
    CustomRecyclerView rv_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_select_friends_name)
    TextView tv_select_friends_name;
    @BindView(R.id.bnt_commit)
    TextView bnt_commit;
    @BindView(R.id.img_back)
    ImageView img_back;
    private SelectFriendsAdapter friendsAdapter;
    /**
     * Seed records decoded from "atInfo"; they are only read while building mList.
     */
    List<DynamicBeam.CommentRecords> list;
    /**
     * The current picks in tap order. An entry's id is what ties it to list rows, because seeded
     * entries are new objects rather than adapter items.
     */
    private ArrayList<FriendsBean.RecordsBean> mList = new ArrayList<>();


    /**
     * Read from the intent extra "topCommentId" and sent as the worksId of the comment record.
     */
    private String topCommentId;
    /**
     * List position from the "mPostion" extra, or -1 when the extra is absent; it is passed back
     * in the event after a commit.
     */
    private int position;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_friends;
    }

    @Override
    protected void initViewsAndEvents() {
        tv_title.setText("选择好友");

        String atInfo = SPUtils.getInstance().getString("atInfo");
        if(!TextUtils.isEmpty(atInfo)){
             // Each seeded record becomes a selected friend entry built from its issuer fields, so
             // those ids show as ticked once pages arrive.
             list=GsonUtils.fromJson(atInfo, new TypeToken<List<DynamicBeam.CommentRecords>>(){}.getType());
            String atName="";
            if(list!=null){
                for (int i = 0; i <list.size(); i++) {
                    FriendsBean.RecordsBean recordsBean = new FriendsBean.RecordsBean();
                    recordsBean.setAvatar(list.get(i).getIssuerAvatar());
                    recordsBean.setNickName(list.get(i).getIssuerNickName());
                    recordsBean.setFriendRemark(list.get(i).getIssuerFriendRemark());
                    recordsBean.setId(list.get(i).getIssuerId());
                    recordsBean.setIsSelect("1");
                    mList.add(recordsBean);
                    // The preset label joins each record's content, not its nickname, with commas:
                    // contents "@A" and "@B" give "@A,@B".
                    atName+=list.get(i).getContent();
                    if(i!=list.size()-1){
                        atName+=",";
                    }
                }
                tv_select_friends_name.setText(atName);
            }
        }
        Intent intent = getIntent();
        topCommentId = intent.getStringExtra("topCommentId");
         position = intent.getIntExtra("mPostion", -1);

        friendsAdapter = new SelectFriendsAdapter();
        rv_content.setAdapter(friendsAdapter);
        // Both pull-to-refresh and load-more go through getFriendsList with the page number the
        // list supplies.
        rv_content.setRefreshListener(new BaseCustomRecyclerView.RefreshListener() {
            @Override
            public void refresh(int pageNo) {
                getFriendsList(pageNo);
            }

            @Override
            public void load(int pageNo) {
                getFriendsList(pageNo);
            }
        });
        //列表点击事件
        friendsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The hint appears on the first tap only. The flag is stored before the dialog is
                // shown, so it stays set in preferences across launches.
                if(!SPUtils.getInstance().getBoolean("isATSelector")){
                    SPUtils.getInstance().put("isATSelector",true);
                    showAtDialog();
                }

                // Inside this listener, position is the tapped row, and it hides the activity's
                // position field.
                FriendsBean.RecordsBean recordsBean = friendsAdapter.getData().get(position);
                // A row flips between "0" and "1". Selecting appends the adapter's own object, and
                // deselecting removes the entry with the same id, so a seeded copy is dropped too.
                if(recordsBean.getIsSelect().equals("0")){
                    recordsBean.setIsSelect("1");
                    mList.add(recordsBean);
                }else {
                    recordsBean.setIsSelect("0");
                    removeSelector(recordsBean);
                }
                // With nothing picked, a single space is shown. Otherwise only entries marked "1"
                // are joined, so picks A then B give "@A,@B".
                if(mList.size()<=0){
                    tv_select_friends_name.setText(" ");
                }else {
                    String atName="";
                    for (int i = 0; i < mList.size(); i++) {
                        if(mList.get(i).getIsSelect().equals("1")){
                            atName+=(atName.isEmpty()?"":",")+"@"+mList.get(i).getNickName();
                        }
                    }
                    tv_select_friends_name.setText(atName);
                }

                // Only the tapped row is redrawn to show its new mark.
                friendsAdapter.notifyItemChanged(position);

            }
        });
        // One-element arrays let the click listener rebuild these strings, because a local
        // captured by an inner class must stay effectively final.
        String[] userIds = {""};
        String[] userNames = {""};
        img_back.setOnClickListener(v -> finish());
        bnt_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every selection is sent: ids joined by commas and "@name;" each, e.g. ids
                // "12,34,56" and names "@A;@B;@C;".
                if(mList.size()>0){
                    userIds[0] = "";
                    userNames[0] = "";
                    for (int i = 0; i <mList.size() ; i++) {
                        userIds[0] += (i == 0 ? "" : ",") + mList.get(i).getId();
                        userNames[0] += "@" + mList.get(i).getNickName() + ";";
                    }
                    putSelectFriends(userIds[0],userNames[0]);
                }else {
                    ToastUtils.show(mActivity,"请选择好友");
                }
            }
        });


    }

    /**
     * Scans all of mList and removes the last entry whose id matches the given record's id. With
     * no match, the list is left unchanged.
     */
    private void removeSelector(FriendsBean.RecordsBean recordsBean) {
        if(mList!=null){
         int   index=-1;
            for (int i = 0; i <mList.size() ; i++) {
                if(mList.get(i).getId().equals(recordsBean.getId())){
                    index=i;
                }
            }
            if(index!=-1){
                mList.remove(index);
            }

        }
    }

    /**
     * AT消息提示
     */
    private void showAtDialog() {

        // Only one button is used, because the left one is hidden. Both handlers below are empty,
        // so the dialog does nothing extra on either click.
        OperatingHintsDialogConfig dialogConfig = new OperatingHintsDialogConfig();
        dialogConfig.content = new SpannableString("被@的好友可下载并将本次瞬间添加到相册");
        dialogConfig.isLeftButtonShow = false;
        dialogConfig.textRight = "我知道了";
        CommonDialog2 commonDialog = new CommonDialog2(this, dialogConfig);
        commonDialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void leftOnClick() {

            }

            @Override
            public void rightOnClick() {

            }


        });
        commonDialog.show();
    }

    /**
     * AT好友
     */

    public void putSelectFriends(String issuerId, String content) {
        // Sends type "5" with the joined names as content and the joined ids as issuerId, and
        // leaves authorId and topCommentId empty.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("comment/commentRecord/add"))
                .addParam("authorId", "")
                .addParam("type", "5")
                .addParam("worksId", topCommentId)
                .addParam("content", content)
                .addParam("issuerId", issuerId)
                .addParam("topCommentId", "")
                .build()
                .postAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.code == 1) {
                            toast("@好友成功");
                        } else {
                            toast(data.msg);
                        }
                        // The event is posted and the screen closes whatever the code. A failed
                        // request shows its message and leaves the screen open.
                        MessageEvent messageEvent = new MessageEvent(7);
                        messageEvent.setObject(position);
                        EventBus.getDefault().post(messageEvent);
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }



    /**
     * 获取好友列表
     */
    public void getFriendsList(int pageIndex) {

        // Requests ten friends per page for the page number given by the list.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("friend/friend/list"))
                .addParam("pageNo", pageIndex)
                .addParam("pageSize", "10")
                .addParam("userId", "")
                .build()
                .getAsync(new ICallback<MyBaseResponse<FriendsBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<FriendsBean> data) {
                        List<FriendsBean.RecordsBean> records = data.data.getRecords();
                        if (records != null) {
                            for (int i = 0; i < records.size(); i++) {
                                // Every fetched record whose id is already in mList is marked "1".
                                // A pick made earlier therefore still shows ticked after a refresh
                                // reloads its page. The check is a plain nested loop over the page
                                // and the picks.
                                for (int j = 0; j <mList.size() ; j++) {
                                    if(mList.get(j).getId().equals(records.get(i).getId())){
                                        records.get(i).setIsSelect("1");
                                    }
                                }
                            }
                        }
                        rv_content.finishRefresh(records);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failed request only flags a load error on the list; the picks are
                        // kept.
                        rv_content.addDataError();
                    }
                });
    }

}
