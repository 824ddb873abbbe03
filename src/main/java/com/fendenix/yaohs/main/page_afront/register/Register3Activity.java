/*
 * Final registration screen. initCreate builds one tab per UserSession level, with the level name
 * as title and level_type as data, shown in a horizontal centred list. initData fetches the user's
 * qualification data. showQualList then builds one QualifyListFragment per tab that lists that
 * type's qualification names, and selects the tab matching the "type" extra by calling the same
 * click handler a user tap uses. Two buttons lead to the home page (0) or to qualification upload
 * (1).
 */
package com.fendenix.yaohs.main.page_afront.register;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.xx_tabs.XXTitleAdapter;
import com.fendenix.yaohs.bean.base.XXTabBean;
import com.fendenix.yaohs.bean.min_bean.qual.QualBean;
import com.fendenix.yaohs.bean.min_bean.qual.QualItemBean;
import com.fendenix.yaohs.bean.user_bean.UserLevelBean;
import com.fendenix.yaohs.main.page_afront.QualifyListFragment;
import com.fendenix.yaohs.views.CenterLayoutManager;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import session.UserSession;

/**
 * 注册第三步：注册成功，按用户类型列出需要上传的资质；可去首页或去上传资质。
 */
public class Register3Activity extends BaseXActivity {

    public RecyclerView tabView;
    public RecyclerView.LayoutManager tabLayoutManager;
    public XXTitleAdapter tabAdapter;
    /**
     * Holds XXTabBean entries; fragments holds one fragment per tab at the same index.
     */
    public ArrayList tabs = new ArrayList();
    public ArrayList fragments = new ArrayList();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_register_3;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("注册成功");
        List<UserLevelBean> levels = UserSession.getLevelList();
        for (int i = 0; i < levels.size(); i++) {
            // level_type is boxed as an Integer in data, which showQualList compares against
            // Integer.valueOf(type) with equals.
            tabs.add(new XXTabBean(levels.get(i).level_name, (Object) levels.get(i).level_type));
        }
        tabAdapter = new XXTitleAdapter(tabs);
    }

    @Override
    public final void initView() {
        super.initView();
        tabView = findViewById(R.id.reg3_tabs);
        tabLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        tabView.setLayoutManager(tabLayoutManager);
        tabView.setAdapter(tabAdapter);
    }

    @Override
    public final void initListener() {
        super.initListener();
        tabAdapter.setOnItemClickListener(new Register3ItemClickListener(this));
        findViewById(R.id.reg3_btn_home).setOnClickListener(new Register3NavigationListener(this, 0));
        findViewById(R.id.reg3_btn_qual).setOnClickListener(new Register3NavigationListener(this, 1));
    }

    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        // Only a success response builds the pages; any other outcome just hides the loading view
        // and leaves the content empty.
        OKHttp.get("https://mall.store.example/api/user/qualification/getUserQualification", new StringCallBack<HttpRoot<QualBean>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<QualBean>> response) {
                showQualList(response.body().content);
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }
        });
    }

    /**
     * 每个用户类型一页，列出该类型要上传的资质名称；先显示注册时选的类型。
     */
    public final void showQualList(QualBean qual) {
        // Cleared first so a second load does not append pages after the old ones.
        fragments.clear();
        int position = 0;
        // Defaults to 0 when the extra is missing. If no tab's data equals it, position stays 0
        // and the first tab is shown. Example: tabs with data 1, 2, 3 and type 2 give position 1.
        int type = getIntent().getIntExtra("type", 0);
        for (int i = 0; i < tabs.size(); i++) {
            XXTabBean tab = (XXTabBean) tabs.get(i);
            ArrayList<HashMap<String, Object>> items = new ArrayList<>();
            // A null response or an unmatched tab name still yields a page, only an empty one, so
            // fragments stays index-aligned with tabs.
            List<QualItemBean> list = qual == null ? null : qual.getListByName(tab.name);
            if (list != null) {
                for (QualItemBean item : list) {
                    HashMap<String, Object> row = new HashMap<>();
                    // Each row carries only the qualification name, under the key
                    // qualify_type_name.
                    row.put("qualify_type_name", item.qualifyTypeName);
                    items.add(row);
                }
            }
            Bundle args = new Bundle();
            // ArrayList and HashMap are Serializable, so the list of rows can travel in the
            // fragment arguments.
            args.putSerializable("Item", items);
            QualifyListFragment fragment = new QualifyListFragment();
            fragment.setArguments(args);
            fragments.add(fragment);
            if (Integer.valueOf(type).equals(tab.data)) {
                position = i;
            }
        }
        // With no levels there are no tabs and nothing to select.
        if (fragments.size() > 0) {
            // Uses the tap handler so the first selection follows the same path as a user tap.
            new Register3ItemClickListener(this).onItemClick(tabAdapter, tabView, position);
        }
    }

    public final void showFragment(Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.reg3_content, fragment, tag);
        // Allowing state loss avoids an IllegalStateException when the response arrives after the
        // activity has saved its state, at the cost that this replace may be dropped.
        transaction.commitAllowingStateLoss();
    }
}
