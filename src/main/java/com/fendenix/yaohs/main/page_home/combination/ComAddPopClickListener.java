/*
 * Steps the popup's quantity by one: type 0 moves down toward bean.minimum and any other type
 * moves up toward bean.maximum. At either limit it clamps the value and shows a toast. Each press
 * writes bean.num first and then the edit text, and the text's watcher in ComAddPop refreshes the
 * price.
 */
package com.fendenix.yaohs.main.page_home.combination;

import android.view.View;

import com.fendenix.yaohs.bean.home_bean.ComBean;
import com.fendenix.yaohs.tools.CommonUtils;

import toast.ToastUtils;

public final class ComAddPopClickListener implements View.OnClickListener {
    public final int type;
    public final ComAddPop pop;

    public ComAddPopClickListener(ComAddPop pop,int type) {
        this.type = type;
        this.pop=pop;
    }

    @Override
    public final void onClick(View view) {
        switch (type){
            case 0:
               double num=pop.bean.num;
               double minimum=pop.bean.minimum;
               // With minimum 2, a count of 3 drops to 2. Pressing again finds 2 not above 2, so
               // it resets the count to 2 and shows the minimum toast.
               if(num>minimum){
                pop.bean.num--;
                pop.numberEdit.setText(CommonUtils.trimTrailingZeros(pop.bean.num+""));
               }else {
                   pop.bean.num=minimum;
                   pop.numberEdit.setText(CommonUtils.trimTrailingZeros(pop.bean.num+""));
                   ToastUtils.show("最少购买"+pop.bean.minimum+"份");
               }
                break;
            default:
                double num1=pop.bean.num;
                double maximum=pop.bean.maximum;
                if(num1>=maximum){
                    pop.bean.num=maximum;
                    ToastUtils.show("最多购买"+pop.bean.maximum+"份");
                }else {
                    pop.bean.num++;
                }
                pop.numberEdit.setText(CommonUtils.trimTrailingZeros(pop.bean.num+""));
        }
    }
}
