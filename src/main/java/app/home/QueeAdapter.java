/*
 * Builds the marquee row views for several scrolling text lists, choosing the layout and the bound
 * text by the type fixed at construction. Types 0 to 2 show a single field: a search keyword, a
 * business name or a title. Type 3 and every other value render an HTML line congratulating a user
 * on a prize, with the user name and the award in red. The inflater field is public and not set by
 * the constructor, so it must be assigned before any row is generated.
 */
package app.home;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.home_bean.HomeQuee;
import com.fendenix.yaohs.bean.home_bean.MqrqussList;
import com.fendenix.yaohs.bean.home_bean.wheel.WheelMqrqussList;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;

import com.gongwen.marqueen.MarqueeFactory;

public final class QueeAdapter extends MarqueeFactory<View, Object> {
    public LayoutInflater inflater;
    public final int type;

    @Override
    public View generateMarqueeItemView(Object obj) {
        LinearLayout linearLayout;
        switch (this.type) {
            case 0:
                SearchQueryBean queryBean = (SearchQueryBean) obj;
                // Inflating with a null parent means the layout root's own layout attributes are
                // not applied.
                linearLayout = (LinearLayout) this.inflater.inflate(R.layout.view_search_quee_item, null);
                ((TextView) linearLayout.findViewById(R.id.qu_txt)).setText(queryBean.keyword);
                return linearLayout;
            case 1:
                MqrqussList lowItem = (MqrqussList) obj;
                linearLayout = (LinearLayout) this.inflater.inflate(R.layout.view_quee_low_item, null);
                ((TextView) linearLayout.findViewById(R.id.qu_name2)).setText(lowItem.business_name);
                return linearLayout;
            case 2:
                HomeQuee homeQuee = (HomeQuee) obj;
                linearLayout = (LinearLayout) this.inflater.inflate(R.layout.view_quee_item, null);
                ((TextView) linearLayout.findViewById(R.id.qu_name1)).setText(homeQuee.title);
                return linearLayout;
            case 3:
                // A winner of the red packet rain, as the server sends it ({user_name, award_name}).
                WheelMqrqussList rainItem = com.alibaba.fastjson.JSON.toJavaObject((com.alibaba.fastjson.JSON) com.alibaba.fastjson.JSON.toJSON(obj), WheelMqrqussList.class);
                linearLayout = (LinearLayout) this.inflater.inflate(R.layout.view_redy_quee, null);
                ((TextView) linearLayout.findViewById(R.id.quee_txt)).setText(Html.fromHtml(CommonHelper.appendTwo(rainItem.award_name, "</font>！",
                        new StringBuilder("恭喜 <font color='red'>").append(TextUtils.htmlEncode(String.valueOf(rainItem.user_name))).append("</font> 抽中 <font color='red'>"))));
                return linearLayout;
            default:
                // Unlike type 3, this branch needs an actual WheelMqrqussList. The text reads
                // "Congratulations <name> won <award>!", and a null user name is shown as "null"
                // through String.valueOf.
                WheelMqrqussList wheelItem = (WheelMqrqussList) obj;
                linearLayout = (LinearLayout) this.inflater.inflate(R.layout.view_wheel_quee, null);
                // the user name is escaped before it is placed into the HTML text
                StringBuilder builder = new StringBuilder("恭喜 <font color='red'>")
                        .append(TextUtils.htmlEncode(String.valueOf(wheelItem.user_name)))
                        .append("</font> 抽中 <font color='red'>");
                ((TextView) linearLayout.findViewById(R.id.quee_txt))
                        .setText(Html.fromHtml(CommonHelper.appendTwo(wheelItem.award_name, "</font>！", builder)));
                return linearLayout;
        }
    }

    /**
     * Only the type is set here; the inflater is left for the caller to assign.
     */
    public QueeAdapter(int i) {
        super();
        this.type = i;
    }
}
