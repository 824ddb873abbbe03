/*
 * Handles taps on child views of rows in CartZhenpinPop.goodsList. A tap on the check view makes
 * the tapped row the only checked item and stores it in pop.selectedBean, which
 * CartZhenpinClickListener later submits. A tap on the number or price field looks up that row's
 * field and passes it to CartZhenpinPop.focusInput.
 */
package com.fendenix.yaohs.main.page_cart.pop;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.cart_bean.CartZhepBean;
import com.fendenix.yaohs.tools.LastInputEditText;

import java.util.List;

public final class CartZhenpinItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final CartZhenpinPop pop;

    public CartZhenpinItemChildClickListener(CartZhenpinPop pop) {

        this.pop = pop;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            List<CartZhepBean> data = pop.goodsList.getAdapter().getData();

            switch (view.getId()) {
                case R.id.zhp_check:
                    //选择
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).isCheck = false;
                    }
                    data.get(position).isCheck = true;
                    pop.selectedBean = data.get(position);
                    pop.goodsList.getAdapter().notifyDataSetChanged();
                    break;
                case R.id.zhp_num_edt:
                    // getViewByPosition looks up the field in the row bound at this position, and
                    // the cast requires it to be a LastInputEditText.
                    LastInputEditText numberEdt = (LastInputEditText) pop.goodsList.getAdapter().getViewByPosition(position, R.id.zhp_num_edt);
                    CartZhenpinPop.focusInput(pop, numberEdt);
                    break;
                case R.id.zhp_prcie_edt:
                    LastInputEditText priceEdt = (LastInputEditText) pop.goodsList.getAdapter().getViewByPosition(position, R.id.zhp_prcie_edt);
                    CartZhenpinPop.focusInput(pop,priceEdt);
                    break;

        }
    }
}
