/*
 * Handles taps in the province and city columns of AddressChoiceDiaLog; type 0 means province and
 * any other value means city. A tap stores the chosen id, shows its name in the header, highlights
 * it, then empties the columns below and requests the next level for the new parent.
 */
package com.fendenix.yaohs.dialog.addess;

import android.view.View;
import android.widget.AdapterView;

import com.fendenix.yaohs.bean.address_bean.AddessItem;

public final class AddressListItemClickListener implements AdapterView.OnItemClickListener {
    public final AddressChoiceDiaLog log;
    public final int type;
    public AddressListItemClickListener(AddressChoiceDiaLog log,int type){
        this.type = type;
        this.log = log;
    }
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (this.type){
            case 0:
                AddressChoiceDiaLog provinceLog = this.log;
                AddessItem provinceItem = (AddessItem) provinceLog.provinces.get(position);
                int provinceId = provinceItem.getId();
                provinceLog.provinceId = provinceId;
                provinceLog.tvProvince.setText(AddressChoiceDiaLog.getNameById(provinceId, provinceLog.provinces));
                AddressSpinnerAdapter provinceAdapter = provinceLog.provinceAdapter;
                provinceAdapter.selectedId = provinceLog.provinceId;
                provinceAdapter.notifyDataSetChanged();
                // The city header goes back to the select placeholder and the city highlight is
                // cleared before new cities are requested, so no city from the old province stays
                // marked.
                provinceLog.tvCity.setText("请选择");
                provinceLog.cities.clear();
                provinceLog.cityAdapter.selectedId = -1;
                provinceLog.loadDistricts(1, provinceLog.provinceId);
                provinceLog.cityAdapter.notifyDataSetChanged();
                // The area header is set to empty text, not the placeholder, and the area column
                // is cleared without a request, because areas need a city that has not been picked
                // yet.
                provinceLog.tvArea.setText("");
                provinceLog.areas.clear();
                AddressSpinnerAdapter areaAdapter = provinceLog.areaAdapter;
                areaAdapter.selectedId = -1;
                areaAdapter.notifyDataSetChanged();
                return;
            default:
                AddressChoiceDiaLog cityLog = this.log;
                AddessItem cityItem = (AddessItem) cityLog.cities.get(position);
                int cityId = cityItem.getId();
                cityLog.cityId = cityId;
                cityLog.tvCity.setText(AddressChoiceDiaLog.getNameById(cityId, cityLog.cities));
                AddressSpinnerAdapter cityAdapter = cityLog.cityAdapter;
                cityAdapter.selectedId = cityLog.cityId;
                cityAdapter.notifyDataSetChanged();
                cityLog.tvArea.setText("请选择");
                cityLog.areas.clear();
                cityLog.areaAdapter.selectedId = -1;
                // Areas for the chosen city are requested as level 2.
                cityLog.loadDistricts(2, cityLog.cityId);
                cityLog.areaAdapter.notifyDataSetChanged();
                return;
        }
    }
}
