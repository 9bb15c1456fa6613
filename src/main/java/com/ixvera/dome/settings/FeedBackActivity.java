package com.ixvera.dome.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.dome.settings.adapter.FeedbackTypeAdapter;
import com.ixvera.dome.settings.bean.FeedbackTypeBean;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈：选择类型、填写内容后提交；右上角进入反馈记录
 */
public class FeedBackActivity extends BaseActivity {

    private String[] types = {"功能建议", "内容问题", "账号问题", "其他"};
    private RecyclerView rvType;
    private EditText edtContent;
    private FeedbackTypeAdapter mTypeAdapter;
    private FeedbackTypeBean curType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("意见反馈");
        TextView rightTitle = findViewById(R.id.right_title);
        rightTitle.setText("反馈记录");
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setOnClickListener(v -> openActivity(FeedbackRecordActicity.class));

        rvType = findViewById(R.id.rv_type);
        edtContent = findViewById(R.id.edt_content);
        rvType.setLayoutManager(new GridLayoutManager(this, 4));
        mTypeAdapter = new FeedbackTypeAdapter(R.layout.item_feedback_type, false);
        rvType.setAdapter(mTypeAdapter);
        List<FeedbackTypeBean> list = new ArrayList<>();
        for (String type : types) {
            list.add(new FeedbackTypeBean(type));
        }
        mTypeAdapter.addNewData(list);
        mTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 单选
            for (int i = 0; i < mTypeAdapter.getData().size(); i++) {
                mTypeAdapter.getData().get(i).setSelect(i == position);
            }
            curType = mTypeAdapter.getData().get(position);
            mTypeAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        if (curType == null) {
            toast("请选择反馈类型");
            return;
        }
        String content = edtContent.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            toast("请输入反馈内容");
            return;
        }
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl2("user/feedBack/add"))
                .addParam("feedbackType", curType.getValue())
                .addParam("content", content)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        if (result.code == 1) {
                            toast("提交成功");
                            finish();
                        } else {
                            toast(result.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }
}
