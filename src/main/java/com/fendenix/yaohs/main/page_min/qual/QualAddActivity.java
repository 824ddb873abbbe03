/*
 * Lets the user view and submit qualification documents. initCreate builds two lists from the
 * shared QualDataHolder: one keyed by application type (authType) and one keyed by user level. It
 * also builds one tab per level from the session. initData fetches the user's current record and
 * stores it in the holder. From it the screen derives the status label, the message sections,
 * which buttons show, the checked apply button and the selected tab. Tab and radio changes,
 * through TabSwitchListener and CheckedChangeDispatcher, reload one list and then call
 * setEditMode. That method is where both lists reach their adapters with the current editable
 * flag.
 */
package com.fendenix.yaohs.main.page_min.qual;

import app.util.ListUtils;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.media.session.UiHelpers;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.AppManager;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.XXPopup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.xx_tabs.XXReTabsView;
import com.fendenix.yaohs.bean.base.XXTabBean;
import com.fendenix.yaohs.bean.min_bean.qual.QualBean;
import com.fendenix.yaohs.bean.min_bean.qual.QualItemBean;
import com.fendenix.yaohs.bean.min_bean.qual.QualMsg;
import com.fendenix.yaohs.bean.user_bean.UserLevelBean;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_cart.cart_view.IntClickListener;
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;
import toast.ToastUtils;

public class QualAddActivity extends BaseXActivity {
    public XXReTabsView tabsView;
    public RecyclerView itemRecycler;
    public RadioGroup applyGroup;
    public TextView statusText, submitButton, editButton;
    public LinearLayout msgListLayout, qualLayout;
    public static final int defaultApplyType = 0;
    /**
     * Starts at 1, so the first application list built in initCreate is for type 1 until the radio
     * group changes it.
     */
    public int authType = 1;
    /**
     * Starts at 8 so the first qualification lookup has a level before the server answers;
     * initData replaces it with the server's user type.
     */
    public int userLevel = 8;
    /**
     * Holds the last mode given to setEditMode. Listeners pass it back in, so reloading a list
     * does not change whether items can be edited.
     */
    public boolean editable;
    public ArrayList tabData;
    /**
     * This list is replaced on tab change and in initData. setEditMode swaps a null or empty list
     * for a new empty one before handing it to the adapter.
     */
    public List qualList;//用户类型对应资质列表
    public ArrayList qualItems;//申请类型对应申请列表
    public MultiTypeItemAdapter qualAdapter, itemAdapter;

    public static void start(Context context) {
        UiHelpers.startActivity(context, QualAddActivity.class);
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("上传资质");
        // The list for the application type is built here and attached to the user recycler;
        // qualList is attached to itemRecycler.
        qualItems = QualDataHolder.getInstance().getApplyList(authType);
        itemAdapter = new MultiTypeItemAdapter(R.layout.item_qualification, 13, qualItems);
        qualList = QualDataHolder.getInstance().getQualList(userLevel);
        qualAdapter = new MultiTypeItemAdapter(qualList, 11, false);
        tabData = new ArrayList();
        // Adds one tab per entry of the session level list, labelled with its level name. The name
        // is later mapped back to a level type with UserSession.getLevelType.
        List levels = UserSession.getLevelList();
        for (int i = 0; i < levels.size(); i++) {
            tabData.add(new XXTabBean(((UserLevelBean) levels.get(i)).level_name));
        }
    }

    @Override
    public final void initView() {
        super.initView();
        msgListLayout = findViewById(R.id.qual_msglist_layout);
        LinearLayout applyLayout = findViewById(R.id.apply_layout);
        qualLayout = findViewById(R.id.qual_layout);
        applyGroup = findViewById(R.id.qual_apply);
        statusText = findViewById(R.id.qual_status_text);
        submitButton = findViewById(R.id.qual_btn_submit);
        editButton = findViewById(R.id.qual_btn_edit);
        tabsView = findViewById(R.id.qual_xx_tab);
        tabsView.setTabData(tabData);
        RecyclerView userRecycler = findViewById(R.id.qual_user_re);
        userRecycler.setAdapter(itemAdapter);
        userRecycler.setLayoutManager(new LinearLayoutManager(this));
        userRecycler.setNestedScrollingEnabled(false);
        itemRecycler = findViewById(R.id.qual_item_re);
        // itemRecycler shows the user-type list (qualAdapter), not itemAdapter, even though the id
        // suggests otherwise; userRecycler shows the application-type list (itemAdapter).
        itemRecycler.setAdapter(qualAdapter);
        itemRecycler.setLayoutManager(new LinearLayoutManager(this));
        itemRecycler.setNestedScrollingEnabled(false);
        // Both buttons are handled in onClick below.
        setOnClick(R.id.qual_btn_submit, R.id.qual_btn_edit);
    }

    @Override
    public final void initListener() {
        super.initListener();
        tabsView.setOnViewChangeListener(new TabSwitchListener(this));
        // Kind 0 makes the dispatcher treat this activity as a QualAddActivity when the apply type
        // changes.
        applyGroup.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 0));
    }

    @Override
    public final void initData() {
        super.initData();
        // The loading view is hidden again in the callback's onFinish.
        showLoadingView();
        String url = "https://mall.store.example/api/user/qualification/getUserQualification";
        OKHttp.get(url, new StringCallBack<HttpRoot<QualBean>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<QualBean>> response) {
                QualBean data = response.body().content;
                // When the content or its authentication section is missing, nothing on screen
                // changes apart from the loading view being hidden.
                if (data != null && data.authentication != null) {
                    QualDataHolder holder = QualDataHolder.getInstance();
                    // The shared holder keeps the server data, so the list lookups below read
                    // the fresh response.
                    holder.data = data;
                    holder.rebuild();
                    userLevel = data.authentication.userType;
                    // A user type of 0 is replaced by the level of the first tab, if any tabs
                    // exist. This gives the list lookup and tab selection below a level that has a
                    // tab name.
                    if (userLevel == 0 && !ListUtils.isEmpty(tabData)) {
                        XXTabBean tabBean = (XXTabBean) tabData.get(0);
                        userLevel = UserSession.getLevelType(tabBean.name);
                    }

                    qualList = QualDataHolder.getInstance().getQualList(userLevel);
                    // The lookup uses the server's authType, not the field. The field only follows
                    // when the radio check below fires the dispatcher.
                    qualItems = QualDataHolder.getInstance().getApplyList(data.authentication.authType);
                    int state = data.authentication.authState;
                    // The section area is cleared first so repeated loads do not stack sections.
                    // It becomes visible again only if at least one section is added below.
                    msgListLayout.setVisibility(View.GONE);
                    msgListLayout.removeAllViews();
                    String msg = data.authentication.authRefuseReason;
                    // A refusal reason is wrapped as a one-item QualMsg list so it can share the
                    // createSection layout with the two expiry lists.
                    if (!TextUtils.isEmpty(msg)) {
                        ArrayList<QualMsg> list = new ArrayList<>();
                        QualMsg item = new QualMsg();
                        item.name = data.authentication.authRefuseReason;
                        list.add(item);
                        msgListLayout.addView(createSection("审核失败:", list));
                        msgListLayout.setVisibility(View.VISIBLE);
                    }

                    if (!ListUtils.isEmpty(data.expire)) {//已过期
                        msgListLayout.addView(createSection("证照过期:", data.expire));
                        msgListLayout.setVisibility(View.VISIBLE);
                    }
                    if (!ListUtils.isEmpty(data.expireWill)) {//即将过期
                        msgListLayout.addView(createSection("即将过期:", data.expireWill));
                        msgListLayout.setVisibility(View.VISIBLE);
                    }
                    // State 0 opens the form for editing with the submit button showing. Any other
                    // state locks the form, hides submit, and shows the edit button only when
                    // expireStatusName is not empty.
                    if (data.authentication.authState == 0) {//未上传
                        submitButton.setVisibility(View.VISIBLE);
                        submitButton.setText("上传资质");
                        qualLayout.setVisibility(View.VISIBLE);
                        editButton.setText(data.expireStatusName);
                        editButton.setVisibility(View.GONE);
                        setEditMode(true);
                    } else {
                        submitButton.setVisibility(View.GONE);
                        // The label is set while the button is hidden, so pressing edit later
                        // reveals it already labelled for an update.
                        submitButton.setText("更新资质");
                        qualLayout.setVisibility(View.GONE);
                        editButton.setText(data.expireStatusName);
                        editButton.setVisibility(TextUtils.isEmpty(data.expireStatusName) ? View.GONE : View.VISIBLE);
                        setEditMode(false);
                    }
                    if (data.authentication.authState == 0) {
                        statusText.setText("未上传资质");
                        statusText.setBackgroundResource(R.drawable.icon_zz_state2_bg);
                        statusText.setTextColor(Color.parseColor("#ffbd21"));
                    } else if (data.authentication.authState == 1 || data.authentication.authState == 5) {
                        statusText.setText("审核中");
                        statusText.setBackgroundResource(R.drawable.icon_zz_state2_bg);
                        statusText.setTextColor(Color.parseColor("#ffbd21"));
                    } else if (data.authentication.authState == 2) {
                        statusText.setText("审核通过");
                        statusText.setBackgroundResource(R.drawable.icon_zz_state3_bg);
                        statusText.setTextColor(Color.parseColor("#3CBC2B"));
                    } else if (data.authentication.authState == 3) {
                        statusText.setText("审核未通过");
                        statusText.setBackgroundResource(R.drawable.icon_zz_state4_bg);
                        statusText.setTextColor(Color.parseColor("#FF3D3D"));
                    } else if (data.authentication.authState == 6) {
                        statusText.setText("证照过期");
                        statusText.setBackgroundResource(R.drawable.icon_zz_state4_bg);
                        statusText.setTextColor(Color.parseColor("#FF3D3D"));
                    }
                    // Checking a button fires CheckedChangeDispatcher if the check actually
                    // changes. The dispatcher then sets authType, reloads qualItems and calls
                    // setEditMode with the mode chosen above. Other authType values leave the
                    // group and the field untouched.
                    if (data.authentication.authType == 1) {
                        ((RadioButton) findViewById(R.id.rb_apply_1)).setChecked(true);
                    } else if (data.authentication.authType == 2) {
                        ((RadioButton) findViewById(R.id.rb_apply_2)).setChecked(true);
                    }

                    // Selects the first tab whose name equals the level's name. If no tab matches,
                    // this loop selects nothing.
                    String levelName = UserSession.getLevelName(userLevel);
                    for (int i = 0; i < tabData.size(); i++) {
                        XXTabBean tabBean = (XXTabBean) tabData.get(i);
                        if (levelName.equals(tabBean.name)) {
                            tabsView.setCheck(i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(Response<HttpRoot<QualBean>> response) {
                ToastUtils.show(response.getException().getMessage());
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_qual_add;
    }

    /**
     * Applies the mode to the tabs and both apply buttons and marks every item in both lists
     * editable or not. It then hands both lists to their adapters. Callers replace qualList or
     * qualItems first and call this to show them.
     */
    public final void setEditMode(boolean mode) {
        this.editable = mode;
        tabsView.setEnabled(editable);
        applyGroup.setEnabled(editable);
        findViewById(R.id.rb_apply_1).setEnabled(editable);
        findViewById(R.id.rb_apply_2).setEnabled(editable);
        // A null or empty list becomes a new empty list, so the loop and setNewData below always
        // get a non-null list.
        if (ListUtils.isEmpty(qualList)) {
            qualList = new ArrayList();
        }
        for (int i = 0; i < qualList.size(); i++) {
            QualItemBean itemBean = (QualItemBean) qualList.get(i);
            itemBean.setEdit(editable);
        }
        qualAdapter.setNewData(qualList);
        if (ListUtils.isEmpty(qualItems)) {
            qualItems = new ArrayList();
        }
        for (int i = 0; i < qualItems.size(); i++) {
            QualItemBean itemBean = (QualItemBean) qualItems.get(i);
            itemBean.setEdit(editable);
        }
        itemAdapter.setNewData(qualItems);
    }

    /**
     * Builds one titled block with a numbered row per message; for example, two children give rows
     * prefixed "1." and "2.". A row whose name, value or licenceTime is empty keeps that text view
     * as inflated. An empty children list yields the title alone.
     */
    public final View createSection(String tip, List<QualMsg> children) {
        View sectionView = View.inflate(this, R.layout.item_qual_list, null);
        LinearLayout viewAll = sectionView.findViewById(R.id.qual_list_layout);
        TextView titleText = sectionView.findViewById(R.id.qual_list_title);
        titleText.setText(tip);
        viewAll.removeAllViews();
        for (int i = 0; i < children.size(); i++) {
            QualMsg item = children.get(i);
            View itemView = View.inflate(this, R.layout.item_qual_item, null);
            TextView name = itemView.findViewById(R.id.qua_name);
            TextView content = itemView.findViewById(R.id.qua_contxt);
            TextView time = itemView.findViewById(R.id.qua_time);
            if (!TextUtils.isEmpty(item.name)) {
                // The number comes from the position, so the first child is shown as 1.
                UiHelpers.setAppendedText(new StringBuilder().append(i + 1).append("."), item.name, name);
            }
            if (!TextUtils.isEmpty(item.value)) {
                content.setText(item.value);
            }
            if (!TextUtils.isEmpty(item.licenceTime)) {
                time.setText(item.licenceTime);
            }
            viewAll.addView(itemView);
        }
        return sectionView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Asks for confirmation first. QualClickListener kind 0 does the validation and upload
            // when the user confirms.
            case R.id.qual_btn_submit://上传资质
                String tip = "确认上传前请仔细检查资质是否完整！\n是否确认上传？";
                XXPopup pop = new XXPopup(this, tip, "确认无误", "返回检查",
                        new QualClickListener(this, 0), new IntClickListener(10));
                pop.show();
                break;
            // Unlocks the form: it swaps the edit button for submit and marks every list item
            // editable again.
            case R.id.qual_btn_edit:
                editButton.setVisibility(View.GONE);
                submitButton.setVisibility(View.VISIBLE);
                setEditMode(true);
                break;
        }
    }

    @Override
    public final boolean onMyBack() {
        // Returns to an existing qualification screen if one is tracked by AppManager; otherwise
        // it opens the main screen as a new task. Both paths return false.
        if (AppManager.getInstance().contains(QualActivity.class)) {
            finish();
        } else {
            MainActivity.startNewTask(this);
        }
        return false;
    }
}
