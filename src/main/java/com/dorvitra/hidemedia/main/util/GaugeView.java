/*
 * Draws a circular gauge: a flat light-gray arc sweeping angles degrees from startAngle, with a
 * gradient arc drawn over it in proportion to value out of maxValue. The constructor reads the
 * gauge_* styled attributes with defaults, and each setter stores its field and calls
 * invalidate(), so onDraw runs again with the new state. onDraw recomputes square bounds from the
 * current size and stroke width, then reuses one RectF and one Paint for both arcs.
 */
package com.dorvitra.hidemedia.main.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.dorvitra.hidemedia.R;

public class GaugeView extends View {
    /**
     * Current reading; it is not clamped, so a value above maxValue sweeps past the end of the
     * gray arc.
     */
    public int value = 0;

    /**
     * Red, green and blue parts (0 to 255 for Color.rgb) of the fill gradient's start colour; the
     * second row is its end colour, and all default to 0.
     */
    public int redColor1 = 0, greenColor1 = 0, blueColor1 = 0;
    public int redColor2 = 0, greenColor2 = 0, blueColor2 = 0;

    /**
     * Angles are in degrees as Canvas.drawArc takes them, with 0 at three o'clock and positive
     * values clockwise. maxValue is the value that fills the whole sweep, and zero there makes the
     * fill sweep non-finite.
     */
    public int startAngle, angles, maxValue, backgroundColor, fillColor;

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    /**
     * In pixels, as TypedArray.getDimension returns it; onDraw insets the arc by this much on each
     * side so the thick stroke stays inside the view.
     */
    public float strokeWidth;

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.GaugeView, 0, 0);
        setStrokeWidth(a.getDimension(
                R.styleable.GaugeView_gauge_strokeWidth,
                10f));
        setBackgroundColor(a.getColor(
                R.styleable.GaugeView_gauge_backgroundColor,
                Color.WHITE));
        setFillColor(a.getColor(
                R.styleable.GaugeView_gauge_fillColor,
                Color.LTGRAY));
        // Defaults of 135 and 270 start at lower left and sweep clockwise through the top to 45
        // degrees at lower right, leaving a 90-degree gap at the bottom.
        setStartAngle(a.getInt(
                R.styleable.GaugeView_gauge_startAngle,
                135));
        setAngles(a.getInt(
                R.styleable.GaugeView_gauge_angles,
                270));
        setMaxValue(a.getInt(
                R.styleable.GaugeView_gauge_maxValue,
                1000));
        // Returns the TypedArray to the framework; it must not be read after this.
        a.recycle();
    }

    /**
     * Created on the first draw and reused, so later frames allocate neither.
     */
    public RectF bounds = null;
    public Paint paint =  null;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example: a 300x200 view with stroke 10 gives _min 200, diff 180 and radius 90. The
        // bounds are then (60, 10, 240, 190), a 180-pixel square centred at (150, 100).
        float _min = getWidth()<getHeight() ? getWidth():getHeight();
        float diff1 = _min - strokeWidth*2;
        float diff2 = _min - strokeWidth*2;

        float circleRadius =  diff1<diff2 ? diff1/2:diff2/2;

        if(bounds==null)
            bounds = new RectF();
        bounds.set(
                (getWidth()-strokeWidth*2)/2 - circleRadius + strokeWidth,
                (getHeight()-strokeWidth*2)/2 - circleRadius + strokeWidth,
                (getWidth()-strokeWidth*2)/2 - circleRadius + strokeWidth + diff1,
                (getHeight()-strokeWidth*2)/2 - circleRadius + strokeWidth + diff2
        );


        if(paint==null)
            paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.ascent();
        paint.setStrokeCap(Paint.Cap.ROUND);


        paint.setColor(backgroundColor);

        //Gradient--------------------------------------
        Shader shader = new LinearGradient(0,0, 100, 40, android.graphics.Color.rgb(235, 235, 235),
                android.graphics.Color.rgb(235, 235, 235),
                Shader.TileMode.CLAMP);
        paint.setShader(shader);


        // useCenter false draws only the stroked curve, with no lines to the centre.
        canvas.drawArc(bounds,
                startAngle,
                angles,
                false,
                paint
        );


        paint.setColor(fillColor);

        //Gradient--------------------------------------
        shader = new LinearGradient(0,0, 100, getHeight(), android.graphics.Color.rgb(redColor1, greenColor1, blueColor1),
                android.graphics.Color.rgb(redColor2, greenColor2, blueColor2), Shader.TileMode.CLAMP);
        paint.setShader(shader);



        // Sweep is |angles| / maxValue * value, and the + startAngle - startAngle terms cancel.
        // With the defaults 270 and 1000, a value of 500 gives 135 degrees, ending straight up at
        // 270.
        canvas.drawArc(bounds,
                startAngle,
                (float) ((double) Math.abs(angles) / maxValue * value + startAngle - startAngle),
                false,
                paint
        );
    }

    public int getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    public int getAngles() {
        return angles;
    }

    public void setAngles(int angles) {
        this.angles = angles;
        invalidate();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Does not call super, so only the gray-arc colour is stored and the view's own background is
     * left unchanged.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidate();
    }

    public int getRedColor1() {
        return redColor1;
    }

    public void setRedColor1(int redColor1) {
        this.redColor1 = redColor1;
        invalidate();
    }

    public int getGreenColor1() {
        return greenColor1;
    }

    public void setGreenColor1(int greenColor1) {
        this.greenColor1 = greenColor1;
        invalidate();
    }

    public int getBlueColor1() {
        return blueColor1;
    }

    public void setBlueColor1(int blueColor1) {
        this.blueColor1 = blueColor1;
        invalidate();
    }

    public int getRedColor2() {
        return redColor2;
    }

    public void setRedColor2(int redColor2) {
        this.redColor2 = redColor2;
        invalidate();
    }

    public int getGreenColor2() {
        return greenColor2;
    }

    public void setGreenColor2(int greenColor2) {
        this.greenColor2 = greenColor2;
        invalidate();
    }

    public int getBlueColor2() {
        return blueColor2;
    }

    public void setBlueColor2(int blueColor2) {
        this.blueColor2 = blueColor2;
        invalidate();
    }
}
