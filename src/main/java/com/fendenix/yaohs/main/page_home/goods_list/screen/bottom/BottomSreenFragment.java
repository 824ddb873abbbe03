/*
 * Builds the bottom panel of the goods-list filter drawer: quick manufacturer entries, four filter
 * checkboxes, and child fragments for dosage form, specification and category. The shared
 * GoodsWords from getWords holds the current filter. FilterCheckListener writes box changes into
 * it as they happen, and updateUi pushes its values back into the boxes, the quick grid and the
 * child fragments. On creation, a manufacturer search is posted with the current words, and up to
 * 10 of the results fill the quick grid. The reset and OK buttons and the manufacturer text reach
 * the hosting GoodsListActivity through its fragmentNavigator and drawerLayout.
 */
package com.fendenix.yaohs.main.page_home.goods_list.screen.bottom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.XXLoadToolView;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import com.fendenix.yaohs.main.page_home.goods_list.screen.base.BaseScreenFragment;
import com.fendenix.yaohs.main.page_home.goods_list.screen.base.CateMainFragment;
import com.fendenix.yaohs.main.page_home.goods_list.screen.base.DispatchClickListener;
import com.fendenix.yaohs.main.page_home.goods_list.screen.base.DosageFragment;
import com.fendenix.yaohs.main.page_home.goods_list.screen.base.GuigMainFragment;
import com.fendenix.yaohs.main.page_home.goods_list.screen.company.ManufactorFragment;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.fendenix.yaohs.main.page_home.goods_list.screen.FragmentNavigator;

import screenui.ScreenUi;

/**
 * Clicks on its own reset, OK and manufacturer views come to onClick; the checkboxes and the load
 * view's retry use separate listener objects.
 */
public class BottomSreenFragment extends BaseScreenFragment implements View.OnClickListener {
    /**
     * DispatchClickListener kind 2 reads this public field when retry is pressed.
     */
    public XXLoadToolView loadTool;
    /**
     * Shows at most 10 manufacturers and is set to GONE whenever the search fails or returns
     * nothing.
     */
    public RecyclerView quickCompanyList;
    /**
     * Adapter in mode 0; the search callback refills its items list.
     */
    public ScreenAdapter companyAdapter;
    public DosageFragment dosageFragment;
    /**
     * Stays null unless the words' newCategoryLabelId is below 1, and also stays null when there
     * are no words.
     */
    public CateMainFragment categoryFragment;
    /**
     * These flags mirror each box's state for FilterCheckListener, which reads both flags of a
     * pair to tell when neither box is ticked.
     */
    public boolean preferentialChecked;
    public boolean featuredChecked;
    public boolean couponChecked;
    public boolean couponAllChecked;
    public GuigMainFragment specFragment;
    /**
     * Cached across onCreateView calls, so the layout, listeners and child fragments are built
     * once per fragment instance.
     */
    public View rootView;
    /**
     * The boxes form two exclusive pairs: preferential with featured, and coupon with couponAll.
     */
    public CheckBox preferentialCheck;
    public CheckBox featuredCheck;
    public CheckBox couponCheck;
    public CheckBox couponAllCheck;
    public TextView companyText;

    /**
     * A view that is already built is returned as it is, and all setup is skipped, including the
     * manufacturer request.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_screen_bottom, container, false);
            loadTool = rootView.findViewById(R.id.v_load);
            preferentialCheck = rootView.findViewById(R.id.check_0);
            featuredCheck = rootView.findViewById(R.id.check_1);
            couponCheck = rootView.findViewById(R.id.coupon_check_0);
            couponAllCheck = rootView.findViewById(R.id.coupon_check_1);
            LinearLayout manufactorLayout = rootView.findViewById(R.id.unit_company);
            companyText = rootView.findViewById(R.id.tv_company);
            quickCompanyList = rootView.findViewById(R.id.rv_company_quick);

            getContext();
            // Two columns, so 10 quick entries fill five rows.
            quickCompanyList.setLayoutManager(new GridLayoutManager(getContext(), 2));
            companyAdapter = new ScreenAdapter(this, getContext());
            quickCompanyList.setAdapter(companyAdapter);
            quickCompanyList.setNestedScrollingEnabled(false);

            // 获取剂型列表
            dosageFragment = DosageFragment.newInstance();
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.fragment_sj, dosageFragment, null);
            // Each child fragment is committed separately.
            transaction.commit();

            // 添加规格列表
            specFragment = GuigMainFragment.newInstance();
            FragmentManager fm1 = getChildFragmentManager();
            FragmentTransaction transaction1 = fm1.beginTransaction();
            transaction1.replace(R.id.fragment_guig, specFragment, null);
            transaction1.commit();

            // 事件绑定
            loadTool.setOnRetryListener(new DispatchClickListener(this, 2));
            // Kinds 0 to 3 map to the preferential, featured, coupon and couponAll boxes, in that
            // order.
            preferentialCheck.setOnCheckedChangeListener(new FilterCheckListener(this, 0));
            featuredCheck.setOnCheckedChangeListener(new FilterCheckListener(this, 1));
            couponCheck.setOnCheckedChangeListener(new FilterCheckListener(this, 2));
            couponAllCheck.setOnCheckedChangeListener(new FilterCheckListener(this, 3));
            // These three views share this fragment's onClick, which tells them apart by id.
            companyText.setOnClickListener(this);
            rootView.findViewById(R.id.tv_btn_reset).setOnClickListener(this);
            rootView.findViewById(R.id.tv_btn_ok).setOnClickListener(this);

            // Without words, the category fragment, the initial box state, the manufacturer text
            // and the request are all skipped, but the load view is still hidden.
            GoodsWords goodsWords = getWords();
            if (goodsWords != null) {
                // The category fragment is added only when newCategoryLabelId is below 1: a value
                // of 0 or -1 adds it, a value of 3 does not.
                if (1 > goodsWords.newCategoryLabelId) {
                    categoryFragment = CateMainFragment.newInstance();
                    FragmentManager fm2 = getChildFragmentManager();
                    FragmentTransaction transaction2 = fm2.beginTransaction();
                    transaction2.replace(R.id.fragment_cate, categoryFragment, null);
                    transaction2.commit();
                }

                // Ticking the box fires FilterCheckListener kind 0, which writes preferential 1
                // back. Any other value leaves the box unticked, and setChecked fires no listener
                // when the state does not change.
                preferentialCheck.setChecked(1 == goodsWords.preferential);
                companyText.setText(goodsWords.getManufacturerString());

                // 获取厂商列表
                HashMap map = new HashMap();
                map.put("columnType", goodsWords.columnType);
                map.put("searchType", goodsWords.searchType);
                map.put("keyWords", goodsWords.keyWords);
                map.put("sortType", goodsWords.sortType);
                map.put("sortOrder", goodsWords.sortOrder);
                map.put("brandId", goodsWords.brandId);
                map.put("preferential", goodsWords.preferential);
                map.put("specification", goodsWords.specification);
                map.put("dosageForm", goodsWords.dosageForm);
                map.put("containEphedra", goodsWords.containEphedra);
                if (0 <= goodsWords.pharmaCategoryId) {
                    map.put("pharmaCategoryId", goodsWords.pharmaCategoryId);
                }
                // A label id of 0 both adds the category fragment above and is sent here; an id of
                // 1 or more is sent without that fragment.
                if (0 <= goodsWords.newCategoryLabelId) {
                    map.put("newCategoryLabelId", goodsWords.newCategoryLabelId);
                }
                map.put("specialSale", goodsWords.specialSale);
                map.put("label", goodsWords.label);
                map.put("miriDex", goodsWords.miriDex);
                map.put("categoryLabel", goodsWords.categoryLabel);
                map.put("customizedLabel", goodsWords.customizedLabel);
                String requestBody = JSONTools.toJSON(map);
                MyApp defaultValue17 = MyApp.instance;
                // Each outcome affects only the quick grid: it is hidden on error, on a
                // non-success reply, and on a missing or empty list.
                OKHttp.post(requestBody, "https://mall.shopapp.example/api/goods/search/manufacturers", new StringCallBack<HttpRoot<List<String>>>(defaultValue17) {
                    @Override
                    public void onError(Response<HttpRoot<List<String>>> response) {
                        quickCompanyList.setVisibility(8);
                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<List<String>>> response) {
                        quickCompanyList.setVisibility(8);
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<List<String>>> response) {
                        // Null content only hides the grid; the adapter's previous items stay in
                        // place.
                        if (response.body().content != null) {
                            List<String> data = (List) response.body().content;
                            ArrayList<String> list = new ArrayList<>();
                            int index = 0;
                            // Only the first 10 names are kept: 25 results give 10 entries, and 3
                            // results give 3.
                            for (int endIndex = Math.min(10, data.size()); index < endIndex; ++index) {
                                list.add((String) data.get(index));
                            }
                            if (list.size() > 0) {
                                quickCompanyList.setVisibility(0);
                                // The list is replaced in place, because the adapter's items field
                                // is final, and then every row is rebound.
                                companyAdapter.items.clear();
                                companyAdapter.items.addAll(list);
                                companyAdapter.notifyDataSetChanged();
                            } else {
                                quickCompanyList.setVisibility(8);
                            }
                        } else {
                            quickCompanyList.setVisibility(8);
                        }
                    }
                });
            }

            // This runs once setup is done, after OKHttp.post returns; none of the callbacks above
            // touch the load view.
            loadTool.hide();
        }

        return rootView;
    }

    /**
     * Pushes the current words into the boxes, the manufacturer text and the child fragments; the
     * reset button calls it after clearing the words. When words exist, the box fields must
     * already have been set by onCreateView.
     */
    public final void updateUi() {
        GoodsWords goodsWords = getWords();
        if (goodsWords != null) {
            // Each box's listener rewrites the words as it changes, so the values are read first.
            int preferential = goodsWords.preferential;
            int isCoupon = goodsWords.isCoupon;
            // Example: with preferential at 2 while the first box is ticked, this line unticks it
            // and its listener writes 0 into the words. The local value is still 2, so the next
            // line ticks featured, and its listener writes 2 back.
            preferentialCheck.setChecked(1 == preferential);
            featuredCheck.setChecked(2 == preferential);
            couponCheck.setChecked(1 == isCoupon);
            // isCoupon 1 ticks the coupon box, 0 ticks couponAll, and -1 ticks neither.
            couponAllCheck.setChecked(0 == isCoupon);
            companyText.setText(goodsWords.getManufacturerString());
            // Rebinding recolors the quick entries, so only the one equal to the manufacturer
            // string is highlighted.
            if (companyAdapter != null) {
                companyAdapter.notifyDataSetChanged();
            }
        }

        // Each child fragment refreshes its own choice state and is skipped while null, as the
        // category fragment is when it was never added.
        if (categoryFragment != null) {
            categoryFragment.updateChoice();
        }
        if (dosageFragment != null) {
            dosageFragment.updateChoice();
        }
        if (specFragment != null) {
            specFragment.updateChoice();
        }
    }

    /**
     * Needs a screen UI, which is cast to GoodsListActivity; without one the click is dropped.
     */
    @Override
    public final void onClick(View view) {
        ScreenUi ui = getScreenUI();
        if (ui == null) {
            return;
        }

        // OK only closes the drawer, because the boxes already wrote their choices into the words
        // as they changed.
        int viewId = view.getId();
        if (viewId != R.id.tv_btn_ok) {
            if (viewId != R.id.tv_btn_reset) {
                // The manufacturer text opens the full company page rather than filtering here.
                if (viewId == R.id.tv_company) {
                    ((GoodsListActivity) ui).fragmentNavigator.showCompanyPage(true, true);
                }
            } else {
                // Reset clears the words held by the navigator, refreshes the navigator's bottom
                // fragment, then reloads the manufacturer page if it exists.
                FragmentNavigator screenNavigator = ((GoodsListActivity) ui).fragmentNavigator;
                GoodsWords goodsWords = screenNavigator.getWords();
                if (goodsWords != null) {
                    goodsWords.reset();
                }
                screenNavigator.bottomFragment.updateUi();
                ManufactorFragment manufactorFragment = screenNavigator.manufactorFragment;
                if (manufactorFragment != null) {
                    manufactorFragment.loadManufacturers();
                }
            }
        } else {
            ((GoodsListActivity) ui).drawerLayout.closeDrawers();
        }
    }
}
