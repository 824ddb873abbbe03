package com.fendenix.yaohs.dialog.addess;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.address_bean.AddessItem;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Loads the list for one level; val$type is the level and val$pId the parent id that was
 * requested.
 */
class DistrictListCallback extends StringCallBack<HttpRoot<List<AddessItem>>> {
    final  AddressChoiceDiaLog  this$0;
    final  int val$pId;

    final  int val$type;

    public DistrictListCallback(AddressChoiceDiaLog AddressChoiceLog, Context context, int i, int i2) {
        super(context);
        this.this$0 = AddressChoiceLog;
        this.val$type = i;
        this.val$pId = i2;
    }

    @Override
    public void onError(Response<HttpRoot<List<AddessItem>>> response) {
        // A failed request closes the whole picker.
        this.this$0.hide();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<AddessItem>>> response) {
        try {
            // content is cast to a list; a bad body throws and is caught below, which closes the
            // dialog.
            List<AddessItem> list = (List) response.body().content;
            int i = this.val$type;
            if (i == 0) {
                this.this$0.provinces.clear();
                this.this$0.provinces.addAll(list);
                this.this$0.provinceAdapter.notifyDataSetChanged();
                this.this$0.tvProvince.setText(AddressChoiceDiaLog.getNameById(this.this$0.provinceId, this.this$0.provinces));
                this.this$0.lvProvince.smoothScrollToPosition(AddressChoiceDiaLog.indexOfId(this.this$0.provinceId, this.this$0.provinces));
            } else if (i == 1) {
                int i2 = this.val$pId;
                AddressChoiceDiaLog log = this.this$0;
                // A city reply is applied only if its parent still matches the current province,
                // so a late reply for an earlier province cannot replace the newer list.
                if (i2 == log.provinceId) {
                    log.cities.clear();
                    this.this$0.cities.addAll(list);
                    this.this$0.cityAdapter.notifyDataSetChanged();
                    this.this$0.tvCity.setText(AddressChoiceDiaLog.getNameById(this.this$0.cityId, this.this$0.cities));
                    this.this$0.lvCity.smoothScrollToPosition(AddressChoiceDiaLog.indexOfId(this.this$0.cityId, this.this$0.cities));
                }
            } else if (i == 2) {
                int i3 = this.val$pId;
                AddressChoiceDiaLog log = this.this$0;
                // An area reply is likewise dropped unless it belongs to the current city.
                if (i3 == log.cityId) {
                    log.areas.clear();
                    this.this$0.areas.addAll(list);
                    this.this$0.areaAdapter.notifyDataSetChanged();
                    this.this$0.tvArea.setText(AddressChoiceDiaLog.getNameById(this.this$0.areaId, this.this$0.areas));
                    this.this$0.lvArea.smoothScrollToPosition(AddressChoiceDiaLog.indexOfId(this.this$0.areaId, this.this$0.areas));
                }
            }
        } catch (Exception e) {
            // Any error while applying a reply, such as a missing view, closes the picker.
            this.this$0.hide();
        }
    }
}
