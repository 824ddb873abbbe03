package listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.pay_bean.PayStateBean;

/**
 * Item clicks of the pay screen's lists; kind 4 picks the instalment count of a Huabei payment:
 * the tapped position becomes the selected stage and the stage row is redrawn.
 */
public final class StageClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final PayStateBean payState;
    public final int kind;
    public final BaseQuickAdapter stageAdapter;

    public StageClickListener(PayStateBean payState, int kind, BaseQuickAdapter stageAdapter) {
        this.payState = payState;
        this.kind = kind;
        this.stageAdapter = stageAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (kind) {
            // Every kind runs the stage selection, not only 4.
            case 4:
            default:
                payState.selectStageIndex = position;
                // Redrawing the whole list updates the row that lost the selection as well as the
                // one that gained it.
                stageAdapter.notifyDataSetChanged();
                break;
        }
    }
}
