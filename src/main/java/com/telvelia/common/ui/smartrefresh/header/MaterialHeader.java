/*
 * Draws a pull-to-refresh header made of a circular spinner that slides down and fades in as the
 * user pulls, plus an optional filled wave behind it. The refresh layout drives it through
 * callbacks. onMoving maps each pull offset to the arrow's trim, scale and rotation and to the
 * circle's translation and alpha. onReleased starts the spinner, onFinish stops it and shrinks the
 * circle, and onStateChanged resets the circle when a new pull starts. The wave shape comes from
 * pullOffset and overScroll, which onMoving writes and dispatchDraw reads.
 */
package com.telvelia.common.ui.smartrefresh.header;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.chuangmi.service.install.R;
import com.scwang.smart.refresh.header.material.CircleImageView;
import com.scwang.smart.refresh.header.material.MaterialProgressDrawable;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class MaterialHeader extends SimpleComponent implements RefreshHeader {
    protected ImageView circleImage;
    /**
     * Side in pixels of the square the circle is measured to: 40dp, so 120 px at density 3. The
     * int cast truncates, so density 2.625 gives 105.
     */
    protected int circleSize;
    protected boolean enableShadow;
    /**
     * Set by onFinish and cleared when a new pull begins. While set, onMoving leaves the spinner
     * and circle alone unless the user is dragging.
     */
    protected boolean finished;
    protected boolean keepVisible;
    /**
     * Pull distance beyond the header height, 0 within it; it scales the wave's bulge.
     */
    protected int overScroll;
    /**
     * Pull distance capped at the header height; the wave's straight edges end at this y.
     */
    protected int pullOffset;
    protected MaterialProgressDrawable progressDrawable;
    protected RefreshState refreshState;
    protected Path wavePath;
    protected Paint wavePaint;

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {
        this.progressDrawable.start();
    }

    public MaterialHeader(Context context) {
        this(context, null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The path goes from the top-left corner down to pullOffset, curves to the right edge
        // through a control point at mid-width and pullOffset + 1.9 × overScroll, then rises to
        // the top-right, and filling closes it along the top. With pullOffset 100 and overScroll
        // 50, the control y is 195 and the curve's midpoint reaches 147.5.
        if (this.enableShadow) {
            this.wavePath.reset();
            this.wavePath.lineTo(0.0f, this.pullOffset);

            this.wavePath.quadTo(getMeasuredWidth() / 2.0f, this.pullOffset + (this.overScroll * 1.9f), getMeasuredWidth(), this.pullOffset);
            this.wavePath.lineTo(getMeasuredWidth(), 0.0f);
            canvas.drawPath(this.wavePath, this.wavePaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        this.progressDrawable.stop();
        // Only the scale is animated to zero, so alpha and visibility stay as onMoving left them.
        this.circleImage.animate().scaleX(0.0F).scaleY(0.0F);
        this.finished = true;
        return 0;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {
        if (this.refreshState == RefreshState.Refreshing) {
            return;
        }
        if (this.enableShadow) {
            // With height 100 and offset 150, pullOffset becomes 100 and overScroll 50; an offset
            // within the header gives overScroll 0.
            this.pullOffset = Math.min(offset, height);
            this.overScroll = Math.max(0, offset - height);
            postInvalidate();
        }
        // && binds tighter than ||, so the spinner follows the pull while dragging, or otherwise
        // only when it is neither running nor finished.
        if (isDragging || !this.progressDrawable.isRunning() && !this.finished) {
            if (this.refreshState != RefreshState.Refreshing) {
                // Arrow trim, scale and rotation follow the pull distance
                float total = height;
                // With height 100, offset 70 gives dragPercent (0.7 − 0.4) × 5/3 = 0.5, overPull
                // 0, trim end 0.4, arrow scale 0.5 and rotation −0.025. Offset 150 gives
                // dragPercent 1, overPull 0.125, overPullPercent 0.21875, trim end 0.8 and
                // rotation 0.29375. dragPercent stays 0 until the pull passes 40% of the height.
                float dragPercent = (float) Math.max(Math.min(1.0F, Math.abs(offset * 1.0F / total)) - 0.4, 0.0) * 5.0F / 3.0F;
                double overPull = Math.max(0.0F, Math.min(Math.abs(offset) - height, total * 2.0F) / total) / 4.0F;
                float overPullPercent = (float) (overPull - Math.pow(overPull, 2.0)) * 2.0F;
                this.progressDrawable.showArrow(true);
                this.progressDrawable.setStartEndTrim(0.0f, Math.min(0.8f, dragPercent * 0.8f));
                this.progressDrawable.setArrowScale(Math.min(1.0f, dragPercent));
                this.progressDrawable.setProgressRotation((dragPercent * 0.4F + -0.25F + overPullPercent * 2.0F) * 0.5F);
            }
            float offsetF = offset;
            // The circle tracks the finger until offset reaches circleSize, then moves at half
            // speed. With circleSize 120, offset 70 gives 70 and offset 150 gives 135.
            this.circleImage.setTranslationY(Math.min(offsetF, (offsetF / 2.0f) + (this.circleSize / 2.0f)));
            // Fully opaque once offset reaches a quarter of circleSize, for example 30 px for a
            // 120 px circle.
            this.circleImage.setAlpha(Math.min(1.0f, (offsetF * 4.0f) / this.circleSize));
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        if (!this.enableShadow) {
            kernel.requestDefaultTranslationContentFor(this, false);
        }
        if (isInEditMode()) {
            // In the preview only, this fakes a pull of half the height so dispatchDraw and
            // onLayout show the wave and the circle.
            this.overScroll = height / 2;
            this.pullOffset = this.overScroll;
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        View view = this.circleImage;
        // The stored state gates onMoving. Entering PullDownToRefresh undoes the zero scale left by onFinish and
        // clears finished.
        this.refreshState = newState;
        switch (newState) {
            case PullDownToRefresh:
                this.finished = false;
                view.setVisibility(View.VISIBLE);
                view.setTranslationY(0.0f);
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() == 0) {
            return;
        }
        View view = this.circleImage;
        int measuredWidth = getMeasuredWidth();
        int circleWidth = view.getMeasuredWidth();
        int circleHeight = view.getMeasuredHeight();
        // In the layout preview, the circle is centred on pullOffset, opaque and with a full
        // arrow, instead of hidden above the top.
        if (isInEditMode() && this.pullOffset > 0) {
            int centerY = this.pullOffset;
            view.layout((measuredWidth / 2) - (circleWidth / 2), centerY - (circleHeight / 2), (measuredWidth / 2) + (circleWidth / 2), (centerY - (circleHeight / 2)) + circleHeight);
            this.progressDrawable.showArrow(true);
            this.progressDrawable.setStartEndTrim(0.0f, 0.8f);
            this.progressDrawable.setArrowScale(1.0f);
            view.setAlpha(1.0f);
            view.setVisibility(View.VISIBLE);
            return;
        }
        // The circle is centred horizontally and placed entirely above the header's top edge. It
        // shows only once translated down by onMoving.
        view.layout((measuredWidth / 2) - (circleWidth / 2), -circleHeight, (measuredWidth / 2) + (circleWidth / 2), 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes as given, whatever their mode, and forces the circle to exactly
        // circleSize by circleSize.
        super.setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
        this.circleImage.measure(View.MeasureSpec.makeMeasureSpec(this.circleSize, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(this.circleSize, View.MeasureSpec.EXACTLY));
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        this.progressDrawable.setColorSchemeColors(colors);
        return this;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
        // Only the first colour is used, for the wave; an empty array leaves the wave colour
        // unchanged.
        if (colors.length > 0) {
            this.wavePaint.setColor(colors[0]);
        }
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.enableShadow = false;
        this.keepVisible = true;
        this.mSpinnerStyle = SpinnerStyle.MatchLayout;
        setMinimumHeight(com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(100.0f));
        this.progressDrawable = new MaterialProgressDrawable(this);
        this.progressDrawable.setColorSchemeColors(-16737844, -48060, -10053376, -5609780, -30720);
        this.circleImage = new CircleImageView(context, -328966);
        this.circleImage.setImageDrawable(this.progressDrawable);
        // The circle starts invisible, and onMoving raises its alpha as the pull grows.
        this.circleImage.setAlpha(0.0f);
        addView(this.circleImage);
        this.circleSize = (int) (getResources().getDisplayMetrics().density * 40.0f);
        this.wavePath = new Path();
        this.wavePaint = new Paint();
        this.wavePaint.setAntiAlias(true);
        this.wavePaint.setStyle(Paint.Style.FILL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaterialHeader);
        this.enableShadow = typedArray.getBoolean(R.styleable.MaterialHeader_enableShadow, this.enableShadow);

        this.keepVisible = typedArray.getBoolean(R.styleable.MaterialHeader_keepVisible, this.keepVisible);

        this.wavePaint.setColor(typedArray.getColor(R.styleable.MaterialHeader_waveColor, -15614977));
        int shadowRadiusIndex = R.styleable.MaterialHeader_shadowRadius;
        // A shadow is added only when shadowRadius is set. Its colour defaults to black, and the
        // view switches to a software layer so the fill paint's shadow layer is drawn.
        if (typedArray.hasValue(shadowRadiusIndex)) {
            int shadowRadius = typedArray.getDimensionPixelOffset(shadowRadiusIndex, 0);

            this.wavePaint.setShadowLayer(shadowRadius, 0.0f, 0.0f, typedArray.getColor(R.styleable.MaterialHeader_shadowColor, Color.BLACK));

            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        typedArray.recycle();
    }
}
