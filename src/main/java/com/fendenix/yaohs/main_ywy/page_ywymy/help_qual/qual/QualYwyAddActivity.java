/*
 * Shows one customer's qualification record and lets the user fill it in and send it for review.
 * initCreate reads the DaikeInfo extra, builds one tab per session level and seeds two lists from
 * QualYwyDataHolder. initView binds the views and adapters. initData fetches the record by
 * clientid, and initQualData loads it into the holder, swaps in new lists, adds notice sections
 * and sets the buttons and status badge. setEditable is what pushes the lists into their adapters,
 * so it must follow any list change. QualYwyTabChangeListener and QualYwySubmitListener work on
 * this activity's public fields userType, itemList, editable and daikeInfo.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.help_qual.qual;

import app.util.ListUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.XXPopup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.xx_tabs.XXReTabsView;
import com.fendenix.yaohs.bean.base.XXTabBean;
import com.fendenix.yaohs.bean.user_bean.UserLevelBean;
import com.fendenix.yaohs.bean.ywy.qual_ywy.QualYwyBean;
import com.fendenix.yaohs.bean.ywy.qual_ywy.QualYwyItemBean;
import com.fendenix.yaohs.bean.ywy.qual_ywy.QualYwyMsg;
import com.fendenix.yaohs.main.page_cart.cart_view.IntClickListener;
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;
import com.fendenix.yaohs.main.page_min.qual.CheckedChangeDispatcher;
import com.fendenix.yaohs.main_ywy.page_ywymy.help_qual.DaikeQualBean;
import session.UserSession;
import toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QualYwyAddActivity extends BaseXActivity {

    /**
     * These are defaults until the server replies: INITIAL_VALUE is 0, so both start at 1, and
     * initCreate uses them to pick the first lists from QualYwyDataHolder. initQualData and the
     * tab listener later overwrite userType.
     */
    public int authType = INITIAL_VALUE + 1;
    public int userType = INITIAL_VALUE + 1;

    /**
     * Inflates one titled block and adds one row per message, numbering names from 1, so a second
     * entry named "X" shows as "2.X". An empty name, value or licence time leaves that view's
     * layout text as it is, and an empty list yields only the title.
     */
    public final View createSection(String title, List<QualYwyMsg> list) {
        View view = View.inflate(QualYwyAddActivity.this, R.layout.item_qual_list, null);
        LinearLayout mList = (LinearLayout) view.findViewById(R.id.qual_list_layout);
        TextView titleT = (TextView) view.findViewById(R.id.qual_list_title);
        titleT.setText(title);
        mList.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            QualYwyMsg bean = list.get(i);
            View itemView = View.inflate(QualYwyAddActivity.this, R.layout.item_qual_item, null);

            TextView name = (TextView) itemView.findViewById(R.id.qua_name);
            TextView msg = (TextView) itemView.findViewById(R.id.qua_contxt);
            TextView time = itemView.findViewById(R.id.qua_time);

            if (!TextUtils.isEmpty(bean.name)) {
                name.setText((i + 1) + "." + bean.name);
            }
            if (!TextUtils.isEmpty(bean.value)) {
                msg.setText(bean.value);
            }
            if (!TextUtils.isEmpty(bean.licenceTime)) {
                time.setText(bean.licenceTime);
            }

            mList.addView(itemView);
        }
        return view;
    }

    public LinearLayout qualLayout;

    //待客资质单个信息
    public DaikeQualBean daikeInfo;
    public TextView titleText,typeText,timeText;
    public ArrayList<XXTabBean> tabList;
    public MultiTypeItemAdapter itemAdapter, userAdapter;
    public RecyclerView itemRecycler;
    public RadioGroup applyGroup;

    public XXReTabsView tabsView;
    public LinearLayout msgListLayout;

    /**
     * Current edit mode; the tab listener passes it back into setEditable so that switching tabs
     * keeps the mode.
     */
    public boolean editable = false;
    /**
     * Applies one edit flag to the tab bar, the authorization radio group and its two buttons, and
     * every item of both lists, then hands the lists to their adapters. Callers that swap itemList
     * or certificateList call this afterwards so the new list is shown. Each element must be a
     * QualYwyItemBean for the casts to hold.
     */
    public final void setEditable(boolean b) {
        this.editable = b;
        tabsView.setEnabled(editable);
        applyGroup.setEnabled(editable);
        findViewById(R.id.rb_apply_1).setEnabled(editable);
        findViewById(R.id.rb_apply_2).setEnabled(editable);
        // An empty or null list is replaced by a new empty list, so the adapter always receives a
        // list object.
        if(ListUtils.isEmpty(itemList)){
            itemList = new ArrayList<>();
        }
        for (int i = 0; i < itemList.size(); i++) {
            ((QualYwyItemBean) itemList.get(i)).setEdit(editable);
        }
        itemAdapter.setNewData(itemList);

        if(ListUtils.isEmpty(certificateList)){
            certificateList = new ArrayList<>();
        }
        for (int i = 0; i < certificateList.size(); i++) {
            ((QualYwyItemBean) certificateList.get(i)).setEdit(editable);
        }
        userAdapter.setNewData(certificateList);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ywy_qual_add;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("上传资质");
        isTitleVisible(true);
        isTopVisible(true);

        try {
            // A missing or wrongly typed extra is caught here and leaves daikeInfo null; its
            // clientid is read by initData and by the submit listener.
            daikeInfo = (DaikeQualBean) getIntent().getSerializableExtra("DaikeInfo");
        }catch (Exception e){}

        //证照
        certificateList = QualYwyDataHolder.getInstance().getApplyList(authType);
        // The certificate list is seeded for the default authType of 1 and the item list for the
        // default userType of 1; initQualData replaces both once the record arrives.
        userAdapter = new MultiTypeItemAdapter(R.layout.item_qualification,23, certificateList);


        //企业准入资质信息
        itemList = QualYwyDataHolder.getInstance().getQualList(userType);
        itemAdapter = new MultiTypeItemAdapter(itemList,22, false);


        // One tab per session level, in session order, labelled with the level name, so tab
        // indexes match levelList indexes; the tab listener and initQualData rely on this when
        // mapping names back to level types.
        tabList = new ArrayList<>();
        List levelList = UserSession.getLevelList();
        for (int i = 0; i < levelList.size(); i++) {
            tabList.add(new XXTabBean(((UserLevelBean) levelList.get(i)).level_name));
        }

    }


    @Override
    public final void initData() {
        super.initData();
        //拉取接口
        showLoadingView();
        HashMap<String, Object> map = new HashMap<>();
        // The request is keyed only by the customer's clientid taken from the DaikeInfo extra.
        map.put("clientid",daikeInfo.clientid);
        OKHttp.get(map, "https://shop.example/api/salesman/center/customer_qualifications_info", new StringCallBack<HttpRoot<QualYwyBean>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<QualYwyBean>> response) {
                // Every callback hides the loading view. Only a full success goes on to fill the
                // page; a non-success result only shows the server's message.
                hideLoadingView();
                QualYwyBean qualBean = response.body().content;
                initQualData(qualBean);
            }

            @Override
            public void onError(Response<HttpRoot<QualYwyBean>> response) {
                hideLoadingView();
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<QualYwyBean>> response) {
                hideLoadingView();
                ToastUtils.show(response.body().message);
            }
        });
    }

    private void initQualData(QualYwyBean qualBean) {
        // With no bean or no authentication block, the page keeps its default lists and nothing
        // else changes.
        if (qualBean == null || qualBean.authentication == null) return;

        // The bean is assigned and rebuild() is called before the lists are asked for below. Keep
        // this order.
        QualYwyDataHolder manager = QualYwyDataHolder.getInstance();
        manager.data = qualBean;
        manager.rebuild();

        // A userType of 0 falls back to the level of the first tab. For example, if the first
        // tab's level has type 3, the list for type 3 is loaded. With no tabs, 0 is kept.
        userType = qualBean.authentication.userType;
        if(userType == 0&&!ListUtils.isEmpty(tabList)) {
            userType = UserSession.getLevelType(tabList.get(0).name);//默认取第一级
        }

        // The lists come from the rebuilt holder, and certificateList uses the server's authType
        // directly. Neither list reaches its adapter until setEditable runs below.
        itemList = QualYwyDataHolder.getInstance().getQualList(userType);
        certificateList = QualYwyDataHolder.getInstance().getApplyList(qualBean.authentication.authType);

        int authState = qualBean.authentication.authState; // 0 未认证  1待审核 2审核通过 3审核未通过
        //审核不通过原因//证照过期 即将过期

        msgListLayout.setVisibility(View.GONE);
        // Old sections are cleared and the container is hidden. It reappears only if at least one
        // of three sections is added below: the refusal reason, expired items, then items about to
        // expire.
        msgListLayout.removeAllViews();
        if (!TextUtils.isEmpty(qualBean.authentication.authRefuseReason)){
            List<QualYwyMsg> list = new ArrayList<>();
            // The refusal reason is wrapped as a single message with only a name, so it shows as
            // "1." followed by the reason.
            QualYwyMsg bean = new QualYwyMsg();
            bean.name = qualBean.authentication.authRefuseReason;
            list.add(bean);
            View msglist = createSection("审核失败:", list);
            msgListLayout.addView(msglist);
            msgListLayout.setVisibility(View.VISIBLE);
        }

        if (!ListUtils.isEmpty(qualBean.expire)) {
            View msglist = createSection("证照过期:", qualBean.expire);
            msgListLayout.addView(msglist);
            msgListLayout.setVisibility(View.VISIBLE);
        }

        if (!ListUtils.isEmpty(qualBean.expireWill)) {
            View msglist = createSection("即将过期:", qualBean.expireWill);
            msgListLayout.addView(msglist);
            msgListLayout.setVisibility(View.VISIBLE);
        }

        // State 0 (not yet certified) opens the form straight in edit mode with the upload button.
        // Every other state shows a read-only page. There the edit button appears only when
        // expireStatusName is non-empty, and tapping it switches to edit mode through onClick.
        if (qualBean.authentication.authState == 0) {
            //未认证
            submitButton.setVisibility(View.VISIBLE);
            submitButton.setText("上传资质");
            qualLayout.setVisibility(View.VISIBLE);
            editButton.setText(qualBean.expireStatusName);
            editButton.setVisibility(View.GONE);

            setEditable(true);
        } else {
            //审核完了或 未过期
            submitButton.setVisibility(View.GONE);
            submitButton.setText("更新资质");
            qualLayout.setVisibility(View.GONE);
            editButton.setText(qualBean.expireStatusName);
            editButton.setVisibility(TextUtils.isEmpty(qualBean.expireStatusName)? View.GONE : View.VISIBLE);


            setEditable(false);
        }

        //1待审核 2审核通过 3审核未通过
        switch (qualBean.authentication.authState) {
            // States 1 and 5 share the in-review badge; a state not listed leaves the status text
            // as the layout had it.
            case 0:
                statusText.setText("未上传资质");
                statusText.setBackgroundResource(R.drawable.icon_zz_state2_bg);
                statusText.setTextColor(Color.parseColor("#ffbd21"));
                break;
            case 1:
            case 5:
                statusText.setText("审核中");
                statusText.setBackgroundResource(R.drawable.icon_zz_state2_bg);
                statusText.setTextColor(Color.parseColor("#ffbd21"));
                break;
            case 2:
                statusText.setText("审核通过");
                statusText.setBackgroundResource(R.drawable.icon_zz_state3_bg);
                statusText.setTextColor(Color.parseColor("#3CBC2B"));
                break;
            case 3:
                statusText.setText("审核未通过");
                statusText.setBackgroundResource(R.drawable.icon_zz_state4_bg);
                statusText.setTextColor(Color.parseColor("#FF3D3D"));
                break;
            case 6:
                statusText.setText("证照过期");
                statusText.setBackgroundResource(R.drawable.icon_zz_state4_bg);
                statusText.setTextColor(Color.parseColor("#FF3D3D"));
                break;
        }
        switch (qualBean.authentication.authType){
            // authType 1 and 2 select the matching radio button; other values leave the group
            // unchanged.
            case 1:
                ((RadioButton)findViewById(R.id.rb_apply_1)).setChecked(true);
                break;
            case 2:
                ((RadioButton)findViewById(R.id.rb_apply_2)).setChecked(true);
                break;
        }

        // Selects the tab whose label equals the level name for userType; if none matches, the tab
        // bar keeps its current selection.
        String xname = UserSession.getLevelName(userType);
        for (int i = 0; i < tabList.size(); i++) {
            if(xname.equals(tabList.get(i).name)){
                tabsView.setCheck(i);
                break;
            }
        }
    }

    public TextView statusText;

    public TextView submitButton;
    public TextView editButton;

    /**
     * Set to 0 in the static block below; authType and userType start at INITIAL_VALUE + 1.
     */
    public static final int INITIAL_VALUE;

    public ArrayList certificateList;

    static {
        INITIAL_VALUE = 0;
    }

    //企业准入资质
    public List itemList;


    @Override
    public final void initListener() {
        super.initListener();

        // Both listeners act on this activity: the tab listener rewrites userType and itemList and
        // reapplies the edit mode.
        tabsView.setOnViewChangeListener(new QualYwyTabChangeListener(QualYwyAddActivity.this));
        //授权类型
        applyGroup.setOnCheckedChangeListener(new CheckedChangeDispatcher(QualYwyAddActivity.this,1));
    }


    @Override
    public final void initView() {
        super.initView();
        msgListLayout = (LinearLayout) findViewById(R.id.qual_msglist_layout);
        LinearLayout applyLayout = (LinearLayout) findViewById(R.id.apply_layout);
        qualLayout = (LinearLayout) findViewById(R.id.qual_layout);
        applyGroup = (RadioGroup) findViewById(R.id.qual_apply);
        statusText = (TextView) findViewById(R.id.qual_status_text);
        submitButton = (TextView) findViewById(R.id.qual_btn_submit);
        editButton = (TextView) findViewById(R.id.qual_btn_edit);

        //基本信息
        titleText = findViewById(R.id.re_dk_title);
        typeText = findViewById(R.id.re_dk_dj);
        timeText = findViewById(R.id.re_dk_sj);

        tabsView = (XXReTabsView) findViewById(R.id.qual_xx_tab);
        // The tab bar is filled from tabList, which must already be built from the session levels.
        tabsView.setTabData(tabList);

        RecyclerView userRecycler = (RecyclerView) findViewById(R.id.qual_user_re);
        itemRecycler = (RecyclerView) findViewById(R.id.qual_item_re);
        userRecycler.setAdapter(userAdapter);
        userRecycler.setLayoutManager(new LinearLayoutManager(this));
        userRecycler.setNestedScrollingEnabled(false);


        //视图处理
        itemRecycler.setAdapter(itemAdapter);
        itemRecycler.setLayoutManager(new LinearLayoutManager(this));
        itemRecycler.setNestedScrollingEnabled(false);

        //待客信息
        titleText.setText(daikeInfo.business_name);
        typeText.setText("客户类型："+daikeInfo.type);
        timeText.setText("注册时间："+daikeInfo.create_time);


        setOnClick(R.id.qual_btn_submit,R.id.qual_btn_edit);

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Submit first asks for confirmation. Only the confirm button runs
            // QualYwySubmitListener, which validates and posts the item list.
            case R.id.qual_btn_submit://提交
                new XXPopup(QualYwyAddActivity.this,
                        "确认上传前请仔细检查资质是否完整！\n是否确认上传？",
                        "确认无误","返回检查", new QualYwySubmitListener(QualYwyAddActivity.this),
                        new IntClickListener(12)).show();
                break;

            case R.id.qual_btn_edit://编辑
                // Edit swaps the edit button for the submit button and unlocks the tabs, the radio
                // group and the list items.
                editButton.setVisibility(View.GONE);
                submitButton.setVisibility(View.VISIBLE);
                setEditable(true);
                break;
        }
    }
}
