/*
 * Mutable settings bag for a date picker, holding its bounds, default selection, labels, button
 * texts, styling and the listener called on selection. Every field starts at its Java default
 * (null, false or 0), and nothing is checked here.
 */
package app.picker.time;

import android.content.Context;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

import app.picker.listener.DateSelectListener;

public final class PickerConfig {
    public DateSelectListener adapter;//条目选择事件
    public Calendar endDate;//结束时间
    public Calendar startDate;//开始时间
    public WheelView.DividerType dividerType;//分隔线类型
    public boolean cyclic;//循环滚动

    public Calendar selectedDate;//默认选中的时间
    public boolean[] selectedFlags;//显示类型，控制显示哪些，隐藏哪些
    public String cancelText;//取消显示文字
    public String submitText;//确认显示文字
    public String titleText;//标题显示文字
    public String labelYear, labelMonth, labelDay;//单位
    public ViewGroup container;//ui 容器根布局

    public Context context;
    public int textSize;// 文字尺寸
    public int lineSpacing;//行间距
}
