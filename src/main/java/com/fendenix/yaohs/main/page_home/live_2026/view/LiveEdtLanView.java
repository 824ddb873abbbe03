/*
 * Landscape chat input bar whose rounded input background switches between a half-width collapsed
 * state, with a toolbar beside it, and a full-width expanded state. iniView finds the child views
 * and posts DeferredTask mode 1 to compute both widths from the laid-out row. initListener wires
 * the three buttons and posts mode 0 to watch the keyboard. animateToggle drives each switch: it
 * cancels the stored width and outer-background animators, then animates outer colour, input
 * colour and width together over 300 ms. Expanding fades the toolbar out, and collapsing shows it
 * again when the width animation ends.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.evil.rlayout.RoundLinearLayout;

public class LiveEdtLanView extends BaseXViewGroup {
    public EditText editText;

    public ImageView shopButton;

    public ImageView danmuButton;

    public LinearLayout toolBar;

    public EditText getEdt() {
        return editText;
    }

    public TextView okButton;

    public LinearLayout editLayout, editRow;          // 最外层容器
    public RoundLinearLayout editBg;       // 圆角背景容器
    /**
     * Kept so the next animateToggle can cancel a width animation that is still running, before
     * starting again from the current width.
     */
    public ValueAnimator widthAnimator;
    /**
     * Holds the outer-layout colour animator so a later toggle can cancel it.
     */
    public ValueAnimator bgAnimator;
    /**
     * Both widths stay 0 until DeferredTask mode 1 has run, so a toggle before then animates
     * toward a width of 0.
     */
    public int expandedWidth;       // 展开宽度：T0 - A - B
    public int collapsedWidth;      // 折叠宽度：展开宽度的 1/2，取整

    @Override
    public int getLayoutId() {
        return R.layout.view_edt_live_lan;
    }

    public LiveEdtLanView(Context context) {
        super(context);
    }

    public LiveEdtLanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveEdtLanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniView() {
        super.iniView();
        editLayout = findViewById(R.id.tlive_edt_lyout);
        editRow = findViewById(R.id.tlive_edt_row);
        editBg = findViewById(R.id.tlive_edt_bg);
        toolBar = findViewById(R.id.tlive_edt_tool);
        editText = findViewById(R.id.tlive_edt);
        okButton = findViewById(R.id.tlive_edt_ok);
        danmuButton = findViewById(R.id.tlive_edt_dmu);
        shopButton = findViewById(R.id.tlive_edt_shop);
        toolBar.setVisibility(VISIBLE);
        post(new DeferredTask(this, 1));
    }

    @Override
    public final void initListener() {
        super.initListener();
        okButton.setOnClickListener(new LiveEdtLanSendClick(this));
        danmuButton.setOnClickListener(new LiveEdtLanTopClick(this));
        shopButton.setOnClickListener(new LiveEdtLanBottomClick(this));
        post(new DeferredTask(this, 0));
    }

    public void setDanmuIcon(boolean isOn) {
        if (danmuButton != null) {
            danmuButton.setImageResource(isOn ? R.drawable.icon_06live_lan_kdm : R.drawable.icon_06live_lan_gdm);

        }
    }

    /**
     * When toHide is true, the input grows to expandedWidth on a white bar with a light grey
     * input, and the toolbar fades out. When false, it shrinks to collapsedWidth on a transparent
     * bar with a translucent dark input, and the toolbar returns. Every animation starts from the
     * current width or colour, so an interrupted toggle continues from where it stopped.
     */
    public static void animateToggle(LiveEdtLanView $this, boolean toHide) {
        if (toHide) {
            // The host is notified through the base listener with code 104 before anything
            // animates.
            $this.getListener().onCallback(104);
            // 取消进行中的动画
            if ($this.widthAnimator != null) $this.widthAnimator.cancel();
            if ($this.bgAnimator != null) $this.bgAnimator.cancel();

            //淡出并隐藏工具栏
            if ($this.toolBar.getVisibility() == VISIBLE) {
                $this.toolBar.animate()
                        .alpha(0f)
                        .setDuration(200)
                        .withEndAction(new DeferredTask($this, 2))
                        .start();
            }

            // 外层背景渐变为白色
            $this.bgAnimator = ValueAnimator.ofArgb($this.getCurrentBgColor(), 0xFFFFFFFF);
            $this.bgAnimator.setDuration(300);
            $this.bgAnimator.addUpdateListener(f -> {
                int color = (int) f.getAnimatedValue();
                $this.editLayout.setBackgroundColor(color);
            });
            $this.bgAnimator.start();

            // 输入框背景渐变为浅灰
            ValueAnimator edtBgAnimator = ValueAnimator.ofArgb($this.getCurrentEdtBgColor(), 0xFFF3F3F3);
            edtBgAnimator.setDuration(300);
            edtBgAnimator.addUpdateListener(f -> {
                int color = (int) f.getAnimatedValue();
                $this.editBg.setBackgroundColor(color);
            });
            edtBgAnimator.start();

            // 宽度动画
            $this.widthAnimator = ValueAnimator.ofInt($this.editBg.getWidth(), $this.expandedWidth);
            $this.widthAnimator.setDuration(300);
            $this.widthAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            $this.widthAnimator.addUpdateListener(f -> {
                int currentWidth = (int) f.getAnimatedValue();
                ViewGroup.LayoutParams lp = $this.editBg.getLayoutParams();
                lp.width = currentWidth;
                LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) lp;
                llp.weight = 0; // 重要：取消 weight，使用固定宽度
                $this.editBg.setLayoutParams(llp);
            });
            $this.widthAnimator.start();
        } else {
            // 取消进行中的动画
            if ($this.widthAnimator != null) $this.widthAnimator.cancel();
            if ($this.bgAnimator != null) $this.bgAnimator.cancel();

            // 外层背景渐变为透明
            $this.bgAnimator = ValueAnimator.ofArgb($this.getCurrentBgColor(), 0x00000000);
            $this.bgAnimator.setDuration(300);
            $this.bgAnimator.addUpdateListener(f -> {
                int color = (int) f.getAnimatedValue();
                $this.editLayout.setBackgroundColor(color);
            });
            $this.bgAnimator.start();

            // 输入框背景渐变为半透明黑
            ValueAnimator edtBgAnimator = ValueAnimator.ofArgb($this.getCurrentEdtBgColor(), 0x4D000000);
            edtBgAnimator.setDuration(300);
            edtBgAnimator.addUpdateListener(f -> {
                int color = (int) f.getAnimatedValue();
                $this.editBg.setBackgroundColor(color);
            });
            edtBgAnimator.start();

            // 宽度动画
            $this.widthAnimator = ValueAnimator.ofInt($this.editBg.getWidth(), $this.collapsedWidth);
            $this.widthAnimator.setDuration(300);
            $this.widthAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            $this.widthAnimator.addUpdateListener(f -> {
                ViewGroup.LayoutParams lp = $this.editBg.getLayoutParams();
                int animatedWidth = (int) f.getAnimatedValue();
                lp.width = animatedWidth;
                LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) lp;
                llp.weight = 0; // 重要：取消 weight，使用固定宽度
                $this.editBg.setLayoutParams(llp);
            });
            // onAnimationEnd also fires after cancel, so a collapse cut short by a new toggle
            // still sets the toolbar VISIBLE.
            $this.widthAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    //动画执行完成后显示操作工具栏
                    if (animation != null)
                        $this.toolBar.setVisibility(VISIBLE);
                }
            });
            $this.widthAnimator.start();
        }
    }

    /**
     * Returns the outer layout's colour only when its background is a plain ColorDrawable; any
     * other drawable makes the fade start from transparent.
     */
    private int getCurrentBgColor() {
        Drawable drawable = editLayout.getBackground();
        if (drawable instanceof ColorDrawable) {
            return ((ColorDrawable) drawable).getColor();
        }
        return Color.TRANSPARENT;
    }
    /**
     * Same rule for the rounded input background, read as the start colour of its fade.
     */
    private int getCurrentEdtBgColor() {
        Drawable drawable = editBg.getBackground();
        if (drawable instanceof ColorDrawable) {
            return ((ColorDrawable) drawable).getColor();
        }
        return Color.TRANSPARENT;
    }
    /**
     * Null or empty text is ignored, so this never clears the field. It also does nothing before
     * iniView has found editText.
     */
    public void setEdt(String edtStr) {
        if (editText != null && !TextUtils.isEmpty(edtStr)) {
            editText.setText(edtStr);
        }
    }

    /**
     * Mode value DeferredTask uses for registering the keyboard listener.
     */
    public static final int DEFAULT_MODE = 0;
}
