/*
 * Applies one reply of the three-level address picker to AddressChoiceDiaLog. Type 0 replaces the
 * province list, 1 the cities and 2 the areas; each then labels and scrolls to the dialog's stored
 * selected id. The adapter is notified after the list changes so the list view redraws. Any
 * failure, whether on the network or while applying, hides the picker.
 */
package com.fendenix.yaohs.dialog.addess;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.address_bean.AddessItem;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Loads the list for one level; type is the level and pId the parent id that was
 * requested.
 */
class DistrictListCallback extends StringCallBack<HttpRoot<List<AddessItem>>> {
    final  AddressChoiceDiaLog  dialog;
    /**
     * Parent id sent with the request; on arrival it is compared with the dialog's current
     * selection.
     */
    final  int pId;

    /**
     * 0 is province, 1 city and 2 area; any other value makes a reply change nothing.
     */
    final  int type;

    public DistrictListCallback(AddressChoiceDiaLog dialog, Context context, int type, int pId) {
        super(context);
        this.dialog = dialog;
        this.type = type;
        this.pId = pId;
    }

    @Override
    public void onError(Response<HttpRoot<List<AddessItem>>> response) {
        // A failed request closes the whole picker.
        this.dialog.hide();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<AddessItem>>> response) {
        try {
            // content is cast to a list; a bad body throws and is caught below, which closes the
            // dialog.
            List<AddessItem> list = (List) response.body().content;
            int i = this.type;
            if (i == 0) {
                // Provinces have no parent check, so every province reply replaces the list.
                this.dialog.provinces.clear();
                this.dialog.provinces.addAll(list);
                this.dialog.provinceAdapter.notifyDataSetChanged();
                // The label and scroll position come from the stored provinceId looked up in the
                // new list, not from a row tap.
                this.dialog.tvProvince.setText(AddressChoiceDiaLog.getNameById(this.dialog.provinceId, this.dialog.provinces));
                this.dialog.lvProvince.smoothScrollToPosition(AddressChoiceDiaLog.indexOfId(this.dialog.provinceId, this.dialog.provinces));
            } else if (i == 1) {
                int i2 = this.pId;
                AddressChoiceDiaLog log = this.dialog;
                // A city reply is applied only if its parent still matches the current province,
                // so a late reply for an earlier province cannot replace the newer list.
                if (i2 == log.provinceId) {
                    // The list is emptied and refilled in place rather than replaced, so the field
                    // keeps the same object.
                    log.cities.clear();
                    this.dialog.cities.addAll(list);
                    this.dialog.cityAdapter.notifyDataSetChanged();
                    this.dialog.tvCity.setText(AddressChoiceDiaLog.getNameById(this.dialog.cityId, this.dialog.cities));
                    this.dialog.lvCity.smoothScrollToPosition(AddressChoiceDiaLog.indexOfId(this.dialog.cityId, this.dialog.cities));
                }
            } else if (i == 2) {
                int i3 = this.pId;
                AddressChoiceDiaLog log = this.dialog;
                // An area reply is likewise dropped unless it belongs to the current city.
                if (i3 == log.cityId) {
                    log.areas.clear();
                    this.dialog.areas.addAll(list);
                    this.dialog.areaAdapter.notifyDataSetChanged();
                    this.dialog.tvArea.setText(AddressChoiceDiaLog.getNameById(this.dialog.areaId, this.dialog.areas));
                    this.dialog.lvArea.smoothScrollToPosition(AddressChoiceDiaLog.indexOfId(this.dialog.areaId, this.dialog.areas));
                }
            }
        } catch (Exception e) {
            // Any error while applying a reply, such as a missing view, closes the picker.
            this.dialog.hide();
        }
    }
}
