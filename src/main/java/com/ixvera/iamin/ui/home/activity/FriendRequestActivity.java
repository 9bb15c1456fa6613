/*
 * Shows a paged list of friend requests and lets the user act on a row or open a profile.
 * RequestPresenter fetches the data and replies through the RequestView callbacks: getRequestList
 * passes a successful page to the recycler, and getOkOrNo shows the response message and reloads
 * page 1 after an action on a row. Tapping a row opens UserHomePageActivity and keeps its user id
 * in openedId; a later type 16 MessageEvent, handled on the main thread, removes that row from the
 * adapter.
 */
package com.ixvera.iamin.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.bean.MessageEvent;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.ui.home.adapter.BookAdapter;
import com.ixvera.iamin.ui.home.bean.SuggestBean;
import com.ixvera.iamin.ui.home.presenter.RequestPresenter;
import com.ixvera.iamin.ui.home.presenter.RequestView;
import com.ixvera.widget.customrecyclerview.BaseCustomRecyclerView;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendRequestActivity extends BaseActivity implements RequestView {
    @BindView(R.id.rv_content)
    CustomRecyclerView rv_content;
    private RequestPresenter requestPresenter;
    private BookAdapter bookAdapter;
    /**
     * User id of the row whose profile was opened last. It stays null until a row is tapped, and
     * is reset once that row is removed.
     */
    private String openedId;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView img_back;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_friend_request;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("好友请求");
        requestPresenter = new RequestPresenter(mActivity, this);
        bookAdapter = new BookAdapter(mActivity, "3");
        rv_content.setAdapter(bookAdapter);
        bookAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data, so bean is the row whose child view
                // was tapped.
                SuggestBean bean = bookAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.bnt_add_friend:
                        // The result arrives in getOkOrNo, which reloads page 1, so the list then
                        // shows the server's state.
                        requestPresenter.getRequestRepeal(bean.getId());
                        break;
                    case R.id.rl_layout:
                        // The user id is remembered so that a later type 16 event can remove this
                        // row, wherever a reload has put it.
                        openedId = bean.getId();
                        Intent intent = new Intent(mActivity,UserHomePageActivity.class);
                        intent.putExtra("user_id",bean.getId());
                        intent.putExtra("user_type","0");
                        startActivity(intent);
                        break;
                }
            }
        });
        rv_content.setRefreshListener(new BaseCustomRecyclerView.RefreshListener() {
            @Override
            public void refresh(int pageIndex) {
                // Refresh and load send the same request, with ten rows per page; only pageIndex
                // differs.
                requestPresenter.getRequestList("1", pageIndex + "", "10");
            }

            @Override
            public void load(int pageIndex) {
                requestPresenter.getRequestList("1", pageIndex + "", "10");
            }
        });
    }

    @OnClick({R.id.img_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }


    @Override
    public void getRequestList(MyBaseResponse<ArrayList<SuggestBean>> response) {
        // A response with a code other than 1 is dropped and the list stays as it was.
        if (response.code == 1) {
            rv_content.finishRefresh(response.data);
        }
    }

    @Override
    public void getOkOrNo(MyBaseResponse response) {
        toast(response.msg);
        // Reloading page 1 replaces the list, so the row that was acted on is shown as the server
        // now has it.
        requestPresenter.getRequestList("1", "1", "10");
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(MessageEvent event) {
        switch (event.getType()) {
            case 16:
                // Removes the row whose profile was opened last, if one was opened here.
                if (openedId != null) {
                    // The row is matched by id rather than position because a reload may have
                    // moved it. Only the first match is removed, and openedId is cleared even when
                    // no row matches.
                    for (int i = 0; i < bookAdapter.getData().size(); i++) {
                        if (openedId.equals(bookAdapter.getData().get(i).getId())) {
                            bookAdapter.removeAt(i);
                            break;
                        }
                    }
                    openedId = null;
                }
                break;
        }
    }
}
