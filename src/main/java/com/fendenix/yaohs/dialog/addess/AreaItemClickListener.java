/*
 * Finishes the region picker when an area is tapped: it stores the area id and name, sends
 * callback code 101 with the three header texts and the three ids, then hides the dialog.
 */
package com.fendenix.yaohs.dialog.addess;

import android.view.View;
import android.widget.AdapterView;

import com.fendenix.yaohs.bean.address_bean.AddessItem;

import toast.ToastUtils;

public final class AreaItemClickListener implements AdapterView.OnItemClickListener {
    public final AddressChoiceDiaLog log;
    public AreaItemClickListener(AddressChoiceDiaLog log){
        this.log = log;
    }
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // No area is accepted while cityId is -1; a toast asks for a city first.
        if (this.log.cityId == -1) {
            ToastUtils.show("还未选择市区");
            return;
        } else {
            AddessItem addessItem = (AddessItem) this.log.areas.get(position);
            this.log.areaId = addessItem.getId();
            this.log.tvArea.setText(addessItem.getName());
            this.log.getListener().onCallback(101, this.log.tvProvince.getText().toString(), this.log.tvCity.getText().toString(), this.log.tvArea.getText().toString(), this.log.provinceId, this.log.cityId, this.log.areaId);
            this.log.hide();
        }
    }
}
