/*
 * Three-column region picker whose province, city and area lists are filled by requests to a
 * district endpoint keyed by parent id. iniCreateData reads the starting ids and creates the
 * lists, initView wraps those same lists in AddressSpinnerAdapter instances and installs the tap
 * listeners, and initData clears the lists and requests each level whose parent is set. This order
 * is required, since initView needs the lists and initData needs the adapters. An area tap reports
 * the result through AreaItemClickListener.
 */
package com.fendenix.yaohs.dialog.addess;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.bean.address_bean.AddessItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class AddressChoiceDiaLog extends BaseXPopup {
    /**
     * These lists are shared with their adapters, so filling or clearing them here is what the
     * ListViews show after notifyDataSetChanged.
     */
    public ArrayList areas;
    public AddressSpinnerAdapter areaAdapter;
    public int areaId;
    public ArrayList cities;
    public AddressSpinnerAdapter cityAdapter;
    public int cityId;
    public ArrayList provinces;
    public AddressSpinnerAdapter provinceAdapter;
    public int provinceId;
    public TextView tvArea;
    public TextView tvCity;
    public TextView tvProvince;
    public ListView lvArea, lvCity, lvProvince;

    public AddressChoiceDiaLog(Context context, int i, Object[] objArr) {
        super(context, i, objArr);
    }

    /**
     * Linear search by id; with no match, including on an empty list, it returns the select
     * placeholder used as a column header.
     */
    public static String getNameById(int i, ArrayList arrayList) {
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            AddessItem addessItem = (AddessItem) it2.next();
            if (addessItem.getId() == i) {
                return addessItem.getName();
            }
        }
        return "请选择";
    }

    /**
     * Returns 0 when the id is absent, the same as a match at the first slot: for ids [11, 12], 12
     * gives 1 and 99 gives 0.
     */
    public static int indexOfId(int i, ArrayList arrayList) {
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            if (((AddessItem) arrayList.get(i2)).getId() == i) {
                return i2;
            }
        }
        return 0;
    }

    /**
     * Callers pass 0, 1 or 2 for the province, city or area column; that value only reaches
     * DistrictListCallback, while the parent id is sent as pid.
     */
    public final void loadDistricts(int i, int i2) {
        HashMap hashMap = new HashMap();
        hashMap.put("pid", Integer.valueOf(i2));
        OKHttp.get(hashMap, "https://shop.example/api/common/district", new DistrictListCallback(this, getContext(), i, i2));
    }

    @Override
    public final void iniCreateData(Object... objArr) {
        super.iniCreateData(objArr);
        // objArr must hold three Integers in province, city, area order; initData treats a
        // negative id as not chosen.
        this.provinceId = ((Integer) objArr[0]).intValue();
        this.cityId = ((Integer) objArr[1]).intValue();
        this.areaId = ((Integer) objArr[2]).intValue();
        this.provinces = new ArrayList<>();
        this.cities = new ArrayList<>();
        this.areas = new ArrayList<>();
    }

    @Override
    public final void initData() {
        super.initData();
        this.provinces.clear();
        this.provinceAdapter.selectedId = this.provinceId;
        loadDistricts(0, 1);
        int i = this.provinceId;
        // Cities load only when provinceId is at least 0, and areas only when cityId is above -1
        // as well, so a negative starting id skips that level and every level below it.
        if (i >= 0) {
            this.cities.clear();
            this.cityAdapter.selectedId = this.cityId;
            loadDistricts(1, i);
            this.cityAdapter.notifyDataSetChanged();
            this.areas.clear();
            this.areaAdapter.selectedId = this.areaId;
            int i2 = this.cityId;
            if (i2 > -1) {
                loadDistricts(2, i2);
            }
            this.areaAdapter.notifyDataSetChanged();
        }
        this.provinceAdapter.notifyDataSetChanged();
    }

    @Override
    public final void initView() {
        super.initView();
        this.tvProvince = (TextView) findViewById(R.id.tv_province);
        this.tvCity = (TextView) findViewById(R.id.tv_ctiy);
        this.tvArea = (TextView) findViewById(R.id.tv_area);
        this.lvProvince = (ListView) findViewById(R.id.lv_province);
        this.lvCity = (ListView) findViewById(R.id.lv_ctiy);
        this.lvArea = (ListView) findViewById(R.id.lv_area);
        AddressSpinnerAdapter provinceListAdapter = new AddressSpinnerAdapter(this, getContext(), this.provinces);
        this.provinceAdapter = provinceListAdapter;
        AddressSpinnerAdapter cityListAdapter = new AddressSpinnerAdapter(this, getContext(), this.cities);
        this.cityAdapter = cityListAdapter;
        AddressSpinnerAdapter areaListAdapter = new AddressSpinnerAdapter(this, getContext(), this.areas);
        this.areaAdapter = areaListAdapter;
        this.lvProvince.setAdapter(provinceListAdapter);
        this.lvCity.setAdapter(this.cityAdapter);
        this.lvArea.setAdapter(this.areaAdapter);
        this.lvProvince.setOnItemClickListener(new AddressListItemClickListener(this, 0));
        this.lvCity.setOnItemClickListener(new AddressListItemClickListener(this, 1));
        this.lvArea.setOnItemClickListener(new AreaItemClickListener(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.deft_address_choice;
    }
}
