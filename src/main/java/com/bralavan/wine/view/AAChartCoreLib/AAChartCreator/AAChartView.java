/*
 * Draws a chart from an AAOptions model directly onto a Canvas. aa_drawChartWithChartOptions
 * stores the model and schedules a redraw. onDraw then reads only the first series and draws a
 * ring of slices when chart.type is "pie", otherwise a polyline with markers. Both layouts share
 * the helpers: color picks a colour per index, value and name read each point, and percent, parse,
 * dp and sp turn option strings and sizes into fractions, colours and pixels.
 */
package com.bralavan.wine.view.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AAOptions;

/**
 * Stand-in for the chart library's web-rendered chart view: the renderer is not rebuilt. This plain
 * view draws the options it is given itself: a "pie" chart as a ring of slices (first series) with
 * the title and subtitle in the middle and, when the legend is on, the slice names and values below;
 * any other type as a line through the first series' values with the x categories underneath.
 */
public class AAChartView extends View {

    /**
     * Fallback palette, cycled by index when options.colors is empty or unset.
     */
    private static final int[] DEFAULT_COLORS = {0xFF6DC5FE, 0xFFD8CBFA, 0xFFFF9977, 0xFFC9E967, 0xFF24B28C};

    /**
     * One Paint is reused for every stroke and text, so each drawing step sets its style, colour
     * and text size before drawing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AAOptions options;

    public AAChartView(Context context) {
        super(context);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The model is kept by reference. invalidate only schedules onDraw, so the chart is drawn
     * later, and later changes to the same object show up on the next redraw.
     */
    public void aa_drawChartWithChartOptions(AAOptions options) {
        this.options = options;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a first series with a data array exists. An empty array still
        // passes and gives a pie with no slices, or bare axes.
        if (options == null || options.series == null || options.series.length == 0
                || options.series[0] == null || options.series[0].data == null) {
            return;
        }
        // Any type other than exactly "pie", including a null chart section, gets the line layout.
        if (options.chart != null && "pie".equals(options.chart.type)) {
            drawPie(canvas, options.series[0]);
        } else {
            drawLine(canvas, options.series[0]);
        }
    }

    private void drawPie(Canvas canvas, AASeriesElement series) {
        Object[] data = series.data;
        // The legend is shown only when legend.enabled is explicitly TRUE and the series has not
        // set showInLegend to FALSE. A null showInLegend counts as shown.
        boolean legend = options.legend != null && Boolean.TRUE.equals(options.legend.enabled)
                && !Boolean.FALSE.equals(series.showInLegend);
        float textSize = sp(12);
        // One legend row per point, 1.6 text sizes tall, is reserved at the bottom. Example: 5
        // points at 24 px text reserve 5 × 24 × 1.6 = 192 px.
        float legendHeight = legend ? data.length * textSize * 1.6f : 0;
        // This is the diameter: the smaller of the width and the height left above the legend,
        // times the size percentage, or 90% when size is unset or not a number. Example: 1080 ×
        // 900 with a 192 px legend gives min(1080, 708) × 0.9 = 637.2.
        float size = Math.min(getWidth(), getHeight() - legendHeight) * percent(series.size, 0.9f);
        float cx = getWidth() / 2f;
        float cy = (getHeight() - legendHeight) / 2f;
        // Ring thickness is the radius times (1 − innerSize fraction). Example: "60%" with a 637.2
        // diameter gives 318.6 × 0.4 = 127.44 px. An unset innerSize gives a full disc.
        float ring = size / 2f * (1 - percent(series.innerSize, 0f));
        // The oval is inset by half the ring because a stroke is centred on its path. This puts
        // the stroke's outer edge on the full diameter.
        RectF oval = new RectF(cx - size / 2f + ring / 2f, cy - size / 2f + ring / 2f,
                cx + size / 2f - ring / 2f, cy + size / 2f - ring / 2f);
        double total = 0;
        for (Object point : data) {
            total += value(point);
        }
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is at least 1 px, so a ring of zero thickness still draws a visible arc.
        paint.setStrokeWidth(Math.max(1f, ring));
        // Slices start at 12 o'clock and run clockwise, since canvas angles grow clockwise from 3
        // o'clock.
        float start = -90f;
        for (int i = 0; i < data.length; i++) {
            // Example: values 1 and 3 sweep 90° and 270°. When the total is zero or negative,
            // every point gets an equal share, such as 120° each for three points.
            float sweep = total <= 0 ? 360f / data.length : (float) (value(data[i]) / total * 360f);
            paint.setColor(color(i));
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        if (options.title != null && options.title.text != null) {
            paint.setTextSize(sp(16));
            paint.setColor(parse(options.title.style == null ? null : options.title.style.color, Color.BLACK));
            // The title's y is a dp offset from the ring centre. When it is unset the title sits
            // on the centre, and the subtitle always sits 1.5 text sizes below the centre.
            float y = options.title.y == null ? 0 : dp(options.title.y);
            canvas.drawText(options.title.text, cx, cy + y, paint);
        }
        if (options.subtitle != null && options.subtitle.text != null) {
            paint.setTextSize(textSize);
            paint.setColor(parse(options.subtitle.style == null ? null : options.subtitle.style.color, Color.GRAY));
            canvas.drawText(options.subtitle.text, cx, cy + textSize * 1.5f, paint);
        }
        if (legend) {
            paint.setTextSize(textSize);
            // The first legend baseline sits one text size below the top of the reserved band, and
            // each row follows 1.6 text sizes lower.
            float y = getHeight() - legendHeight + textSize;
            for (int i = 0; i < data.length; i++) {
                paint.setColor(color(i));
                canvas.drawText(name(data[i]) + ": " + format(value(data[i])), cx, y, paint);
                y += textSize * 1.6f;
            }
        }
    }

    private void drawLine(Canvas canvas, AASeriesElement series) {
        Object[] data = series.data;
        String[] categories = options.xAxis == null ? null : options.xAxis.categories;
        float textSize = sp(10);
        // Plot area: 36 dp on the left for the value labels, 12 dp at the top and right, and 2.5
        // text sizes at the bottom for category labels.
        float left = dp(36), top = dp(12), right = getWidth() - dp(12), bottom = getHeight() - textSize * 2.5f;
        double max = 0;
        for (Object point : data) {
            max = Math.max(max, value(point));
        }
        // A zero or negative maximum becomes 1, which avoids dividing by zero. Points are scaled
        // against the maximum, so negative values fall below the x axis.
        if (max <= 0) {
            max = 1;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(options.xAxis != null && options.xAxis.lineWidth != null ? options.xAxis.lineWidth : 1f));
        paint.setColor(parse(options.xAxis == null ? null : options.xAxis.lineColor, Color.GRAY));
        canvas.drawLine(left, bottom, right, bottom, paint);
        paint.setColor(parse(options.yAxis == null ? null : options.yAxis.lineColor, Color.GRAY));
        canvas.drawLine(left, top, left, bottom, paint);

        // With a single point the step is 0, and the point sits on the left axis.
        float step = data.length > 1 ? (right - left) / (data.length - 1) : 0;
        // The marker radius comes from plotOptions.series.marker in dp, and defaults to 3 dp when
        // any part of that path is unset.
        float radius = dp(options.plotOptions != null && options.plotOptions.series != null
                && options.plotOptions.series.marker != null && options.plotOptions.series.marker.radius != null
                ? options.plotOptions.series.marker.radius : 3f);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        float lastX = 0, lastY = 0;
        for (int i = 0; i < data.length; i++) {
            float x = left + step * i;
            // Example: with values 2 and 4 the maximum is 4, so 4 reaches the top edge and 2 sits
            // halfway between top and bottom.
            float y = (float) (bottom - value(data[i]) / max * (bottom - top));
            paint.setColor(color(0));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(2));
            // Each segment joins the previous point and is drawn before the current marker, so the
            // marker covers the joint.
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, y, radius, paint);
            // Only points that have a matching category get a label. Categories beyond the data
            // are ignored.
            if (categories != null && i < categories.length) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(String.valueOf(categories[i]), x, bottom + textSize * 1.5f, paint);
            }
            lastX = x;
            lastY = y;
        }
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setColor(Color.DKGRAY);
        // The value axis is labelled only at its top, with the maximum, and at the bottom, with 0.
        canvas.drawText(format(max), left - dp(4), top + textSize, paint);
        canvas.drawText("0", left - dp(4), bottom, paint);
    }

    private int color(int index) {
        if (options.colors != null && options.colors.length > 0) {
            // options.colors is cycled by index, and each entry is turned into text before
            // parsing. Example: two colours and index 3 give colors[1]. An entry that does not
            // parse falls back to the first default colour.
            return parse(String.valueOf(options.colors[index % options.colors.length]), DEFAULT_COLORS[0]);
        }
        return DEFAULT_COLORS[index % DEFAULT_COLORS.length];
    }

    /** A point is either a value or a {name, value} pair. */
    private static double value(Object point) {
        // A point given as an array takes its last element as the value: {"Red", 30} gives 30. Any
        // text that does not parse as a number, including null, counts as 0.
        Object v = point instanceof Object[] ? ((Object[]) point)[((Object[]) point).length - 1] : point;
        try {
            return Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String name(Object point) {
        // A bare value has no name, so its legend row reads ": 30".
        return point instanceof Object[] ? String.valueOf(((Object[]) point)[0]) : "";
    }

    private static String format(double value) {
        // Whole numbers lose the trailing ".0": 30.0 becomes "30", while 2.5 stays "2.5".
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static float percent(String percent, float fallback) {
        try {
            // "60%" and "60" both give 0.6. A null or malformed string throws, and the fallback is
            // returned instead.
            return Float.parseFloat(percent.replace("%", "").trim()) / 100f;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static int parse(String color, int fallback) {
        try {
            // Unknown or null colour strings make parseColor throw, which is caught here and
            // replaced by the fallback.
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float sp(float value) {
        // sp follows the user's font scale as well as the density, so chart text grows with system
        // font size while the layout gaps in dp do not.
        return value * getResources().getDisplayMetrics().scaledDensity;
    }
}
