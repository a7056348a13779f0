/*
 * Draws a 270-degree gauge: a translucent track, a solid arc whose sweep is animated over it, a
 * ring of tick marks, and centred text for a number, a description and a level. setValues stores
 * the values, clamps the value to max, turns it into a sweep angle and starts two animators. Their
 * listeners write mIncludedAngle and mAnimatorValue and call postInvalidate on every frame. onDraw
 * then finds the centre, rebuilds the paints, and draws the arcs, the text and the ticks in that
 * order, so the ticks are drawn on top.
 */
package com.tellevia.finecontrol.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 圆环view
 */
public class ArcView extends View {
    private int mMinValue;
    /**
     * Raw value given to setValues, kept before clamping; a value of -1 makes drawText show a dash
     * instead of the animated number.
     */
    private int mCurrentValue;
    private int mMaxValue;
    private float centerX;//圆心的x轴
    private float centerY;//圆心的y轴


    /**
     * Canvas angles start at 3 o'clock and grow clockwise, so 135 is lower-left and a 270-degree
     * sweep ends at lower-right, which leaves the gap at the bottom.
     */
    private float startAngle = 135;//起始角，手机屏幕逆时针
    private float endAngle = 45;//结束角，逆时针
    private float mAngle = 270; // 我需要的弧度
    /**
     * Sweep of the solid arc, between 0 and mAngle; the sweep animator writes it on each frame and
     * drawArc reads it.
     */
    private float mIncludedAngle = 0;//比例角
    private float mStrokeWith = 20;
    private Paint mArcPaint;
    private Paint pointCircle; // 画点的画笔
    private Paint mTextPaint;
    private String mDes = "";
    private String mLevel = "";
    /**
     * Number shown in the centre; it animates from its last shown value, so a second setValues
     * call counts on from what is on screen.
     */
    private int mAnimatorValue;

    public ArcView(Context context) {
        super(context);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Runs on every onDraw, which also undoes the text-size changes drawText makes, so the big
     * number always starts at 30dp.
     */
    private void initPaint() {
        mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcPaint.setAntiAlias(true);
        mArcPaint.setColor(Color.parseColor("#FFFFFF"));//轨道颜色
        // Comes after setColor because setColor also replaces the alpha; the track ends up as
        // translucent white.
        mArcPaint.setAlpha(100);
        mArcPaint.setStrokeJoin(Paint.Join.ROUND);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(dp2px(mStrokeWith));


        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.parseColor("#FFFFFF"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp2px(30f));

        pointCircle = new Paint();
        pointCircle.setStyle(Paint.Style.STROKE);
        pointCircle.setAntiAlias(true);
        pointCircle.setStrokeWidth(dp2px(2));
        pointCircle.setAlpha(127);
        pointCircle.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultWidth = dp2intPx(320f);
        int defaultHeight = dp2intPx(320f);
        // A spec from wrap_content falls back to 320dp each way, e.g. 960px at density 3, since
        // 320*3+0.5 is cut down to 960.
        setMeasuredDimension(measureSize(widthMeasureSpec, defaultWidth),
                measureSize(heightMeasureSpec, defaultHeight));
    }

    protected int dp2intPx(float dp) {

        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);

    }

    /**
     * 测量尺寸
     *
     * @param measureSpec 测量规则
     * @param defaultSize 默认尺寸
     * @return 最终测量尺寸
     */

    private int measureSize(int measureSpec, int defaultSize) {
        int specSize;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        // Only EXACTLY specs are used; AT_MOST and UNSPECIFIED both take the default, even when an
        // AT_MOST limit is smaller.
        if (specMode == View.MeasureSpec.EXACTLY) {
            specSize = size;
        } else {
            specSize = defaultSize;
        }
        return specSize;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division before widening: a 301px width gives a centre of 150.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        initPaint();
        drawArc(canvas);
        drawText(canvas);
        drawPoint(canvas);
    }

    /**
     * 画文字
     *
     * @param canvas
     */
    private void drawText(Canvas canvas) {
        Rect rec = new Rect();
        if (mCurrentValue == -1) {
            canvas.drawText("-", centerX, centerY - dp2px(5), mTextPaint);
        } else {
            String animatorValue = String.valueOf(mAnimatorValue);
            mTextPaint.getTextBounds(animatorValue, 0, animatorValue.length(), rec);
            canvas.drawText(String.valueOf(mAnimatorValue), centerX, centerY - dp2px(5), mTextPaint);
        }
        mTextPaint.setColor(Color.parseColor("#FFFFFF"));
        mTextPaint.setTextSize(dp2px(13));
        mTextPaint.getTextBounds(mDes, 0, mDes.length(), rec);
        // The description sits below the centre by twice its own text height plus 5dp in 13dp
        // text; the level line below it uses 18dp text and a 35dp offset.
        canvas.drawText(mDes, centerX, centerY + rec.height() * 2 + dp2px(5), mTextPaint);
        mTextPaint.setColor(Color.parseColor("#FFFFFF"));
        mTextPaint.setTextSize(dp2px(18));
        mTextPaint.getTextBounds(mLevel, 0, mLevel.length(), rec);
        canvas.drawText(mLevel, centerX, centerY + rec.height() * 2 + dp2px(35), mTextPaint);
        String min = String.valueOf(mMinValue);
        String max = String.valueOf(mMaxValue);
        mTextPaint.setTextSize(dp2px(18));
        mTextPaint.getTextBounds(min, 0, min.length(), rec);
        mTextPaint.getTextBounds(max, 0, max.length(), rec);
    }


    /**
     * 画圆环
     *
     * @param canvas
     */
    private void drawArc(Canvas canvas) {
        // Oval shared by the track and the progress arc, inset on the left, top and right by
        // mStrokeWith pixels plus 5dp, and at the bottom by mStrokeWith pixels.
        RectF rectF = new RectF(mStrokeWith + dp2px(5), mStrokeWith + dp2px(5), getWidth() - mStrokeWith - dp2px(5)
                , getHeight() - mStrokeWith);
        canvas.drawArc(rectF, startAngle, mAngle, false, mArcPaint); // 画弧，第二个参数是：起始角度，第三个参数是：扫过的角度

        // setColor with opaque white resets the alpha to 255, so the progress arc draws solid over
        // the translucent track, from the same start angle.
        mArcPaint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawArc(rectF, startAngle, mIncludedAngle, false, mArcPaint);

    }

    private void setAnimation(float last, float current, int currentValue, int length) {
        // The sweep runs from last to current over length ms with ValueAnimator's default
        // interpolator; each frame stores the angle and asks for a redraw that onDraw picks up.
        ValueAnimator anim = ValueAnimator.ofFloat(last, current);
        anim.setDuration(length);
        anim.setTarget(mIncludedAngle);

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mIncludedAngle = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        anim.start();

        //数值动画
        ValueAnimator animator = ValueAnimator.ofInt(mAnimatorValue, currentValue);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mAnimatorValue = (int) valueAnimator.getAnimatedValue();
                postInvalidate();
            }
        });
        animator.start();
    }

    /**
     * 用来画点的方法
     *
     * @param canvas 画布
     */
    private void drawPoint(Canvas canvas) {
        RectF rectF = new RectF(25 + dp2px(28), 25 + dp2px(28), getWidth() - 25 - dp2px(28), getHeight() - 25 - dp2px(28));

        float angle = 8; // 点与点之间相差的弧度
        float currentAngle = 135; // 当前弧度为135度

        // 35 one-degree ticks, 8 degrees apart, starting at 135: the last starts at 135+34*8=407,
        // that is 47 degrees, so the ticks span the track on a smaller oval inset by 25px plus
        // 28dp.
        for (int i = 0; i < 35; i++) {
            canvas.drawArc(rectF, currentAngle, 1, false, pointCircle);
            currentAngle += angle;
        }
    }

    /**
     * 设置最大值
     *
     * @param min
     * @param max
     * @param value
     * @param des
     * @param level
     */
    public void setValues(int min, int max, int value, String des, String level) {
        mLevel = level;
        mDes = des;
        mMaxValue = max;
        mMinValue = min;
        mCurrentValue = value;
        int animatorProgress = value;
        // Only values above max are clamped; min takes no part in the angle.
        if (value > max) {
            animatorProgress = max;
        }
        // Progress as a share of max, scaled to the 270-degree track: with max 100, a value of 50
        // gives 135 degrees, and 150 is clamped to 100 and gives the full 270.
        float anc = ((float) animatorProgress / (float) max) * mAngle;
        // The sweep always restarts from 0, while the number starts from whatever it last showed.
        setAnimation(0, anc, animatorProgress, 500);
    }

    public float dp2px(float dp) {
        // Uses the system display density, while dp2intPx uses this view's resources.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }


}
