/*
 * Shows the usage guide as a list of groups fetched from the server, each group holding child
 * entries. Tapping a child opens its title and content as a web page. initViewsAndEvents wires the
 * adapter and its click listener before starting the fetch, and a successful reply hands the list
 * to the recycler view.
 */
package com.ixvera.dome.settings;

import butterknife.BindView;

import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.dome.settings.adapter.GuideListAdapter;
import com.ixvera.dome.settings.bean.GuideListBean;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

import java.util.ArrayList;

/**
 * 使用指南（操作指南）
 */
public class OperatingGuideActivity extends BaseActivity {

    @BindView(R2.id.rv_content)
    CustomRecyclerView rv_content;
    private GuideListAdapter listAdapter;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_operating_guide;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("使用指南");

        listAdapter = new GuideListAdapter();
        rv_content.setAdapter(listAdapter);
        listAdapter.setOnClike(new GuideListAdapter.OnClike() {
            @Override
            public void onclike(int position,int index) {
                // The data is read at click time, so it comes from the latest loaded list.
                // Position picks the group and index picks the entry within that group's child
                // list.
                GuideListBean guideListBean = listAdapter.getData().get(position);
                GuideListBean.ChildGuideBean childGuideBean = guideListBean.getChildGuide().get(index);
                openWebActivity(childGuideBean.getTitle(), childGuideBean.getContent());

            }
        });
        getGuideList();
    }

    public void getGuideList() {
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl2("config/config/queryByOperatingGuide"))
                .build()
                .getAsync(new ICallback<MyBaseResponse<ArrayList<GuideListBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ArrayList<GuideListBean>> result) {
                        // Only code 1 updates the list. Other codes and the empty onFail leave the
                        // list unchanged and show no message.
                        if (result.code == 1) {
                            rv_content.finishRefresh(result.data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
