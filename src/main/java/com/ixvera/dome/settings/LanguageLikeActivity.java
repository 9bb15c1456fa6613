/*
 * Lets the user pick an app language from a fixed list and store it as a preference.
 * setLanguageList builds one bean per name/code pair. It preselects the bean whose code matches
 * the stored preference and remembers it in curBean. Tapping a row replaces curBean and moves the
 * adapter's selection. Confirming through the right title writes curBean's code and name to
 * AccountManger, posts a RefreshLanguageEvent and closes; the back control leaves without saving.
 */
package com.ixvera.dome.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.adapter.ListItemDecoration;
import com.ixvera.dome.settings.adapter.LanguageLikeAdapter;
import com.ixvera.dome.settings.bean.LanguageBean;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.event.RefreshLanguageEvent;
import com.ixvera.iamin.base.manager.AccountManger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LanguageLikeActivity extends BaseActivity {

    @BindView(R2.id.rcv_language)
    RecyclerView rcvLanguage;
    @BindView(R2.id.right_title)
    TextView rightTitle;

    /**
     * languages and locales are parallel: entry i of one must match entry i of the other. A name
     * added without a code makes setLanguageList index past the end of locales.
     */
    private String[] languages = {"中文", "English", "français", "español", "língua portuguesa"};
    private String[] locales = {"zh", "en", "fr", "es", "pt"};
    private LanguageLikeAdapter mAdapter;

    /**
     * The pending choice. It stays null when no locale matches the stored preference and the user
     * has not tapped a row.
     */
    private LanguageBean curBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_language_like;
    }

    @Override
    protected void initViewsAndEvents() {
        // The right title serves as the confirm button, so it is made visible and labelled here.
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText(getString(R.string.string_ok));
        initTitle(getString(R.string.setting_language_like));
        rcvLanguage.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LanguageLikeAdapter();
        rcvLanguage.addItemDecoration(new ListItemDecoration(this, LinearLayoutManager.VERTICAL));
        rcvLanguage.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The bean is read from the adapter's own data, so the position always maps onto
                // the rows the adapter currently holds.
                curBean = (LanguageBean) baseQuickAdapter.getData().get(position);
                mAdapter.setSelectLanguage(position);
            }
        });

        setLanguageList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void setLanguageList() {
        List<LanguageBean> beanList = new ArrayList<>();
        for (int i = 0; i < languages.length; i++) {
            LanguageBean bean = new LanguageBean();
            bean.name = languages[i];
            bean.local = locales[i];
            // TextUtils.equals treats null and text as unequal, so a missing preference selects
            // nothing. For example, a stored "fr" marks the third row and makes it curBean.
            if (TextUtils.equals(AccountManger.getInstance().getLanguageLike(), locales[i])) {
                bean.isSelect = true;
                this.curBean = bean;
            }
            beanList.add(bean);
        }
        mAdapter.addNewData(beanList);
    }

    @OnClick({R2.id.rl_back, R2.id.right_title})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            onBackPressed();
        } else if (id == R.id.right_title) {
            // Without any selection, confirm does nothing and the screen stays open.
            if(this.curBean==null)return;
            AccountManger.getInstance().setLanguageLike(curBean.local);
            AccountManger.getInstance().setLanguageLikeName(curBean.name);
            // Saves the code and the display name, then posts a refresh event so other screens can
            // react, and closes.
            EventBus.getDefault().post(new RefreshLanguageEvent(0));
            finish();
        }
    }
}
