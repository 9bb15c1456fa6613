/*
 * Shows a paged list of interactive messages and handles taps on them through a presenter. Setup
 * sets the title, creates the presenter, tells the server that message types 3, 4 and 5 are read,
 * attaches the adapter and has the list ask the presenter for pages of ten. The presenter answers
 * through the view callbacks: page results fill the list, publicState records whether taps may
 * act, and deleteSuccess opens a follow-up screen and drops the row. Each resume re-asks the
 * presenter for the public state, so isPublic holds the latest answer.
 */
package com.ixvera.iamin.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.RequestApi;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.ui.home.adapter.TheInteractiveMessageAdapter;
import com.ixvera.iamin.ui.home.bean.TheInteractiveMessageBean;
import com.ixvera.iamin.ui.home.presenter.TheInteractiveMessagePresenter;
import com.ixvera.iamin.ui.home.presenter.TheInteractiveMessageView;
import com.ixvera.iamin.utils.DialogUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.widget.customrecyclerview.BaseCustomRecyclerView;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class TheInteractiveMessageActivity extends BaseActivity implements TheInteractiveMessageView{


    @BindView(R.id.rv_content)
    CustomRecyclerView rv_content;

    private TheInteractiveMessageAdapter messageAdapter;

    private TheInteractiveMessagePresenter presenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * Stays false until the first publicState callback, so any tap before then shows the alarm
     * dialog.
     */
    boolean isPublic;

    @Override
    protected void onResume() {
        super.onResume();
        // The null check keeps a resume that comes before the presenter exists from failing.
        if (presenter!=null){
            presenter.checkPublicState();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_the_interactive_message;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("互动消息");
        // The presenter must exist before the refresh listener below can fire, since both list
        // callbacks call it.
        presenter = new TheInteractiveMessagePresenter(mActivity,this);
        putMessageRead();
        messageAdapter = new TheInteractiveMessageAdapter();
        rv_content.setAdapter(messageAdapter);

        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is read from the adapter's data at tap time, so position must be a
                // valid index into that list.
                TheInteractiveMessageBean.RecordsBean item = messageAdapter.getData().get(position);
                if (!isPublic){
                    DialogUtils.showDynamicAlarm(TheInteractiveMessageActivity.this);
                }else {
                    // The message is passed through so deleteSuccess can find its row after the
                    // server call returns, wherever the row is by then.
                    presenter.deleteMessage(item);
                }
            }
        });

        rv_content.setRefreshListener(new BaseCustomRecyclerView.RefreshListener() {
            @Override
            public void refresh(int currentPage) {
                // Refresh and load send the same query with the page number the list supplies,
                // e.g. page 3 goes as "3", with the page size fixed at "10".
                presenter.getMessageQueryPageList(currentPage + "", "10");
            }

            @Override
            public void load(int currentPage) {
                presenter.getMessageQueryPageList(currentPage + "", "10");
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public void putMessageRead(){
        // Both callbacks are empty, so the result is ignored and a failure leaves the messages
        // unread on the server without notice.
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl2("message/read"))
                .addParam("type","3,4,5").build().postAsync(new ICallback() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void getMessageQueryPageList(MyBaseResponse<TheInteractiveMessageBean> response) {
        // Only code 1 counts as success, and data is then expected to be present; any other code
        // leaves the list untouched and finishRefresh is not called.
        if (response.code == 1) {
            List<TheInteractiveMessageBean.RecordsBean> records = response.data.getRecords();
            // The same call serves both refresh and load-more results.
            rv_content.finishRefresh(records);
        }
    }

    @Override
    public void deleteSuccess(TheInteractiveMessageBean.RecordsBean recordsBean) {
        // Found before the removal below, so it is the row's index at that time, or -1 if the
        // message is no longer listed.
        int position = messageAdapter.getItemPosition(recordsBean);
        Intent intent;
        // Type "2" opens FriendActivity; type "1" gets no navigation; any other type opens the
        // dynamic detail screen. The deleted message's row goes in every case, if still listed.
        if (recordsBean.getType().equals("1")|| recordsBean.getType().equals("2")){
            if (recordsBean.getType().equals("2")){
                intent = new Intent(this,FriendActivity.class);
                // Passes 2 as FriendActivity's "position" extra.
                intent.putExtra("position",2);
                startActivity(intent);
            }
            messageAdapter.remove(recordsBean);

        }else {
            intent = new Intent(mActivity, DynamicDetailActivity.class);
            intent.putExtra("dyanmic_id",recordsBean.getForeignId());
            // Carries the index found before removal, so -1 reaches the detail screen if the row
            // was already gone.
            intent.putExtra("clickPosition",position);
            intent.putExtra("type",2);
            startActivity(intent);
            messageAdapter.remove(recordsBean);
        }
    }

    @Override
    public void publicState(boolean isPublic) {
        // Only stored; the next tap reads it.
        this.isPublic = isPublic;
    }
}
