/*
 * Draws a row of 25 rounded vertical bars centred on the view's horizontal midline, giving a
 * moving wave. Each bar's height follows the absolute sine of its own angle plus a shared animated
 * offset. Geometry is measured on the first draw with a non-zero width, and the bar angles are
 * built once as a random walk in 36-degree steps. HuntAnimatorUpdateListener writes animatedOffset
 * and invalidates the view. setCurrentNumber scales bar heights through currentValue, and
 * detaching from the window cancels a running animator.
 */
package com.fendenix.yaohs.module.hunt_list.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;

import java.util.ArrayList;
import java.util.Random;

import androidx.core.content.ContextCompat;

public class HuntWaveView extends View {
    public ValueAnimator animator;
    /**
     * Degrees added to every bar's angle on each draw, so all bars shift phase together as the
     * animator advances.
     */
    public float animatedOffset;
    public final int maxValue = 50;// 最大值
    /**
     * Set by setCurrentNumber as count / 50, with only the upper bound clamped.
     */
    public float currentValue = 0f;// 当前进度（0-1.0）
    public final float ratio = 0.4f;// 最大高度比例系数
    public final int waveColor;// 柱子颜色
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Paint barPaint;// 柱子画笔
    public final Random random; // 随机数生成器

    public float centerX, centerY; // 中心坐标
    public float sideInset;// 第一根柱子的 左横坐标
    public float padding;// 上下间距
    public float barSpacing;// 柱子间隔
    public float barWidth;// 每根柱子宽度
    public float maxBarHeight;// 每根柱子最大可用高度
    /**
     * Holds one entry per bar in drawing order. It is built in onDraw and reused across frames, so
     * the random pattern stays fixed.
     */
    public ArrayList<WaveBarState> waveBars;// 每根柱子的角度
    public double baseAngle; // 正弦函数起始角度
    public double pendingAngle; // 临时存储新角度

    public HuntWaveView(Context context) {
        this(context, null);
    }

    public HuntWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        waveColor = ContextCompat.getColor(getContext(), R.color.C1);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(waveColor);
        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(waveColor);
        barPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        random = new Random();// 初始化随机生成器
    }

    /**
     * Cancels and drops the animator only while it is running; a finished or never-started
     * animator keeps its reference.
     */
    public void cancelAnimator() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops further offset updates and redraws once the view has left the
        // window.
        cancelAnimator();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A centerX of 0 means the geometry has not been measured yet. For width 600 and height
        // 300 this gives sideInset 100, padding 50, barSpacing 16, barWidth about 5.33, and with
        // currentValue 0 a maxBarHeight of (300 - 100) * 0.4 = 80. A view still 0 wide keeps
        // centerX at 0 and is measured again on the next draw.
        if (centerX == 0) {
            centerX = getWidth() / 2f;// 中心点 x
            centerY = getHeight() / 2f;// y
            sideInset = getWidth() / 6f;// 一根柱子的左横坐标
            padding = sideInset / 2;// 上下间距
            barSpacing = (getWidth() - sideInset * 2) / 25f;// 柱子间隔
            barWidth = barSpacing / 3;// 每根柱子宽度
            // maxBarHeight captures currentValue only at this first measurement; later changes to
            // currentValue take effect through ratioMaxHeight below.
            maxBarHeight = (getHeight() - padding * 2) * (currentValue + ratio);// 每根柱子最大高度
            LogUtils.e(maxBarHeight);
            strokePaint.setStrokeWidth(barWidth);
        }
        // Runs once, while the list is absent or empty. Starting from 72, each bar moves 36
        // degrees down or up from the previous bar's angle at random, so every angle is a multiple
        // of 36, for example 108, 72, 36, 72.
        if (waveBars == null || waveBars.size() == 0) {
            waveBars = new ArrayList<>();
            baseAngle = 72d;
            for (int i = 0; i < 25; i++) {
                int nextInt = random.nextInt(2);
                if (nextInt == 0) {
                    pendingAngle = baseAngle - 36d;
                } else {
                    pendingAngle = baseAngle + 36d;
                }
                WaveBarState waveBarState = new WaveBarState();
                waveBarState.angle = pendingAngle;
                waveBars.add(waveBarState);
                baseAngle = pendingAngle;
            }
        }
        //绘制波浪柱子
        for (int i = 0; i < waveBars.size(); i++) {
            // (currentValue + ratio) scales the height a second time here. With maxBarHeight 80
            // and currentValue 0 the cap is 0.4 * 80 = 32.
            float ratioMaxHeight = (currentValue + ratio) * maxBarHeight;
            // The absolute sine keeps the variable part between 0 and the cap, and the added tenth
            // sets a floor. With a cap of 32 a bar spans 3.2 to 35.2 pixels, split evenly above
            // and below centerY.
            float barHeight = (float) (Math.abs(Math.sin(Math.toRadians(waveBars.get(i).angle + animatedOffset))) * ratioMaxHeight + ratioMaxHeight / 10);// 每次绘制的高度(不能将波浪绘制为0)
            // Bar i is centred at sideInset + i * barSpacing + barSpacing / 2. With the numbers
            // above, bar 0 sits at 108 and bar 24 at 492, so the bars fill the span between the
            // two insets.
            float left = barSpacing / 2 + (i * barSpacing + sideInset);// 第N根柱子的中心横坐标
            float startLeft = left - barWidth / 2;
            float startTop = centerY - barHeight / 2;
            float startRight = barWidth / 2 + left;
            float startBottom = barHeight / 2 + centerY;
            // A corner radius of half the bar width makes both ends fully round.
            canvas.drawRoundRect(startLeft, startTop, startRight, startBottom, barWidth / 2f, barWidth / 2f, barPaint);
        }
    }

    /**
     * Clamps count at 50 and divides by 50, so 20 gives 0.4 and 80 gives 1.0. It does not redraw,
     * so the new value shows on the next onDraw.
     */
    public void setCurrentNumber(int count) {
        count = Math.min(count, maxValue);
        currentValue = (float) count / maxValue;
        LogUtils.e(currentValue);
    }
}
