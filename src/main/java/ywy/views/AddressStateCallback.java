/*
 * Takes a province, city and district selection and writes it into an AddressYwyStateView, setting
 * its three labels, its three ids and its reused id list. It then reports the list and a
 * space-joined address to the view's listener with code 100.
 */
package ywy.views;

import app.util.ListUtils;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main_ywy.page_view.AddressYwyStateView;

import java.util.ArrayList;
import java.util.Objects;

public final class AddressStateCallback implements OnAppListener.OnViewChangeListener {
    public final AddressYwyStateView addressView;

    public AddressStateCallback(AddressYwyStateView view) {
        this.addressView = view;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        AddressYwyStateView view = this.addressView;
        view.provinceView.setText((CharSequence) objArr[0]);
        view.cityView.setText((CharSequence) objArr[1]);
        view.districtView.setText((CharSequence) objArr[2]);
        // For example, names A, B and C give the address "A B C".
        String address = objArr[0] + " " + objArr[1] + " " + objArr[2];
        view.provinceId = (Integer) objArr[3];
        view.cityId = (Integer) objArr[4];
        view.districtId = (Integer) objArr[5];
        if (view.addressList == null) {
            view.addressList = new ArrayList<>();
        }
        // The existing list is emptied and refilled, so it always ends up holding exactly the
        // latest three ids.
        view.addressList.clear();
        view.addressList.add(Objects.requireNonNull((Integer) objArr[3]));
        view.addressList.add(Objects.requireNonNull((Integer) objArr[4]));
        view.addressList.add(Objects.requireNonNull((Integer) objArr[5]));
        if (!ListUtils.isEmpty(view.addressList)) {
            view.getListener().onCallback(100, view.addressList, address);
        }
    }
}
