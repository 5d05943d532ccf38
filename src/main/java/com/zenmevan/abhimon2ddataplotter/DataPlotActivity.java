/*
 * Draws a line graph of up to five data sets that arrive as Intent extras. onCreate copies the
 * titles, the log and date flags and each set's name, count and X and Y arrays into the PlotView's
 * fields, and only then calls computeSpan. computeSpan must come after those writes and before the
 * first onDraw, because onDraw reads xTicks and yTicks and maps every point through them.
 * computeSpan finds the extremes of the drawable points and turns them into tick arrays with
 * ticks. onDraw rebuilds the plot rectangle from the view size on every draw and lays out titles,
 * axes, labels, data and legend around it, while toX and toY map axis units into that rectangle.
 */
package com.zenmevan.abhimon2ddataplotter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Graph screen: draws the data sets that the data-entry and plot set-up screens send under the
 * ntlonqp1fk5ae_ extras, with the graph title, the two axis titles and a legend of the set names.
 */
public class DataPlotActivity extends Activity {

    /**
     * Key suffixes of data sets 1 to 5: name scdvofsK, X dydisK and Y dzdisK take setKeys, the
     * count onpxscJ takes countKeys. They do not follow the set numbers, so they are listed one by
     * one, in the senders' order.
     */
    String[] setKeys = {"2", "3", "4", "1", "6"};
    String[] countKeys = {"4", "3", "2", "1", "6"};

    /**
     * Kept as a field so the background name can be read after onCreate; it stays null when no
     * extras or no name arrived.
     */
    String themeName;
    LinearLayout rootLayout;
    PlotView plotView;

    /**
     * Everything the graph needs is written into plotView here, before it is first drawn; the
     * screen reads nothing back from the view.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {

        int q, setCount;
        Intent acceptedIntent;
        Bundle extras;

        super.onCreate(savedInstanceState);

        // request the use of a window feature
        requestWindowFeature(Window.FEATURE_LEFT_ICON);

        // requestWindowFeature must run before setContentView, and the feature drawable can only
        // be set after it.
        setContentView(R.layout.graph_plot);

        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,R.drawable.ic_launcher);

        rootLayout = findViewById(R.id.graph_root);
        plotView = findViewById(R.id.graph_view);

        acceptedIntent = getIntent();
        extras = acceptedIntent.getExtras();
        // A missing int extra reads as 0 and a missing String as null, so without extras the
        // screen shows empty axes.
        if(extras != null){

            // the theme background, looked up by name as on the other screens
            themeName = extras.getString("ntlonqp1fk5ae_drawable_name");
            if(themeName != null){
                // getIdentifier gives 0 when no drawable has that name, and a background resource
                // of 0 clears the background.
                rootLayout.setBackgroundResource(getResources().getIdentifier(themeName, "drawable", getPackageName()));
            }

            plotView.graphTitle = extras.getString("ntlonqp1fk5ae_grstca");
            plotView.yTitle = extras.getString("ntlonqp1fk5ae_ystla");
            plotView.xTitle = extras.getString("ntlonqp1fk5ae_xstla");

            // Only the exact value 1 turns on a log axis, so a missing extra (read as 0) gives a
            // linear axis; the same holds for Y below.
            plotView.xLog = extras.getInt("ntlonqp1fk5ae_lk7t13a1") == 1;
            plotView.yLog = extras.getInt("ntlonqp1fk5ae_bz6raa13a3") == 1;

            // In date mode X holds epoch milliseconds, labelled in the pattern the data-entry
            // screen parsed them with.
            if(extras.getInt("ntlonqp1fk5ae_lq9mn8b7aju1a") == 1){
                // The sent int indexes the pattern array, so it must lie within that array's
                // bounds; leaving dateFormat null keeps X numeric.
                plotView.dateFormat = new SimpleDateFormat(getResources().getStringArray(
                        R.array.deo_4cc_xxxx)[extras.getInt("ntlonqp1fk5ae_lq9mn8b7aju11a")]);
            }

            // The set blocks are cumulative: a count n sends sets 1 to n, and a count outside 1
            // to 5 sends none.
            setCount = extras.getInt("ntlonqp1fk5ae_ofnoseda");
            // setCount stays 0 for any other count, so the loops in computeSpan and onDraw draw no
            // set and the legend has no rows.
            if(setCount >= 1 && setCount <= 5){
                plotView.setCount = setCount;
                for(q=0; q<setCount; q++){
                    // Slot q reads its name, X and Y under setKeys[q] and its count under
                    // countKeys[q]: set 1 (q = 0) uses scdvofs2 and onpxsc4, while set 4 (q = 3)
                    // uses scdvofs1 and onpxsc1.
                    plotView.names[q] = extras.getString("ntlonqp1fk5ae_scdvofs" + setKeys[q]);
                    // The count may differ from the array lengths; pointCount clamps it when the
                    // points are read.
                    plotView.counts[q] = extras.getInt("ntlonqp1fk5ae_onpxsc" + countKeys[q]);
                    plotView.xValues[q] = extras.getDoubleArray("ntlonqp1fk5ae_dydis" + setKeys[q]);
                    plotView.yValues[q] = extras.getDoubleArray("ntlonqp1fk5ae_dzdis" + setKeys[q]);
                }
            }
        }

        // Called even without extras, so the tick arrays always exist before onDraw indexes them.
        plotView.computeSpan();
    }

    /**
     * The graph. Each set's first count points are drawn as markers joined by lines in the set's
     * colour. On a log axis values are drawn as their log10, and a point whose value there is 0 or
     * below is left out.
     */
    static class PlotView extends View {

        /**
         * Colour resource ids, indexed by set slot; the constructor resolves each one into the
         * matching setPaints entry.
         */
        int[] setColours = {R.color.graph_set_colour_1, R.color.graph_set_colour_2,
                R.color.graph_set_colour_3, R.color.graph_set_colour_4, R.color.graph_set_colour_5};

        String graphTitle, yTitle, xTitle;
        /**
         * Only slots 0 to setCount - 1 are read by computeSpan and onDraw, so slots past it may
         * hold nulls.
         */
        int setCount;
        /**
         * names, counts, xValues and yValues are parallel arrays indexed by set slot, filled by
         * the activity.
         */
        String[] names = new String[5];
        int[] counts = new int[5];
        double[][] xValues = new double[5][], yValues = new double[5][];
        boolean xLog, yLog;
        /** The X tick label pattern in date mode; null for numeric X. */
        SimpleDateFormat dateFormat;

        /**
         * The ticks of each axis in axis units (log10 on a log axis). The first and last tick are
         * the ends of the axis, so they hold the span of the points drawn.
         */
        double[] xTicks, yTicks;

        Paint axisPaint, textPaint;
        Paint[] setPaints = new Paint[5];
        /**
         * Pixel bounds of the plot area, assigned at the start of every onDraw and read by toX and
         * toY, so they are 0 until the first draw.
         */
        float plotLeft, plotRight, plotTop, plotBottom;

        /**
         * The constructor taking an AttributeSet is the one layout inflation calls, which is how
         * graph_view is created.
         */
        public PlotView(Context context, AttributeSet attrs) {
            super(context, attrs);
            int q;

            axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            axisPaint.setColor(context.getResources().getColor(R.color.colour_gray_5));
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(context.getResources().getColor(R.color.colour_gray_5));
            for(q=0; q<5; q++){
                setPaints[q] = new Paint(Paint.ANTI_ALIAS_FLAG);
                setPaints[q].setColor(context.getResources().getColor(setColours[q]));
            }
        }

        /**
         * How many points of set q are drawn: its count, at most the length of its arrays; none
         * when an array is missing.
         */
        int pointCount(int q) {
            if(xValues[q] == null || yValues[q] == null){
                return 0;
            }
            // Example: a count of 5 with 3 X values and 4 Y values draws 3 points, and a count of
            // 0 or below draws none.
            return Math.min(counts[q], Math.min(xValues[q].length, yValues[q].length));
        }

        /** A point is left out where a log axis would take the log of 0 or of a negative value. */
        boolean isShown(double x, double y) {
            // Only a log axis filters: x = -2 is kept on a linear X axis but dropped when xLog is
            // set, whatever its Y.
            return !(xLog && x <= 0) && !(yLog && y <= 0);
        }

        static double toAxis(double value, boolean log) {
            return log ? Math.log10(value) : value;
        }

        /** Finds the span of the points drawn and the ticks of both axes. */
        void computeSpan() {
            int q, i;
            double x, y;
            // The infinities make the first shown point set both min and max; with no shown point
            // the mins stay above the maxes.
            double xMin = Double.POSITIVE_INFINITY, xMax = Double.NEGATIVE_INFINITY;
            double yMin = Double.POSITIVE_INFINITY, yMax = Double.NEGATIVE_INFINITY;

            for(q=0; q<setCount; q++){
                for(i=0; i<pointCount(q); i++){
                    if(isShown(xValues[q][i], yValues[q][i])){
                        x = toAxis(xValues[q][i], xLog);
                        y = toAxis(yValues[q][i], yLog);
                        xMin = Math.min(xMin, x);
                        xMax = Math.max(xMax, x);
                        yMin = Math.min(yMin, y);
                        yMax = Math.max(yMax, y);
                    }
                }
            }
            // with no point to draw, the axes run from 0 to 1 (1 to 10 on a log axis)
            if(xMin > xMax){
                xMin = 0; xMax = 1; yMin = 0; yMax = 1;
            }
            // Worked case from points (1, 2) and (3, 8): X runs 1 to 3 and gives ticks 1, 1.5, 2,
            // 2.5, 3, while Y runs 2 to 8 and gives 2, 3, ... 8. Only X can be a date axis.
            xTicks = ticks(xMin, xMax, xLog, dateFormat != null);
            yTicks = ticks(yMin, yMax, yLog, false);
        }

        /**
         * Ticks from lo to hi in axis units: about five steps of 1, 2 or 5 times a power of ten
         * (whole decades on a log axis), the first at or below lo and the last at or above hi.
         */
        static double[] ticks(double lo, double hi, boolean log, boolean date) {
            int i;
            double step, magnitude, first, last;
            double[] result;

            // a single value gets a day either side in date mode, else a tenth of itself (1 at 0)
            if(hi == lo){
                // Without this widening a zero range would give step 0 and log10 of 0 below.
                // Example: lo = hi = 50 becomes 45 to 55, lo = hi = 0 becomes -1 to 1, and in date
                // mode one X value gets a day of milliseconds each side.
                step = date ? 86400000.0 : (lo == 0 ? 1 : Math.abs(lo) * 0.1);
                lo -= step;
                hi += step;
            }
            // Trace for lo = 1, hi = 3: step 0.4, magnitude 0.1, ratio 4, which falls in the 5
            // band, so step = 0.5.
            step = (hi - lo) / 5;
            // magnitude is the largest power of ten not above step, so step / magnitude lies in
            // [1, 10) and the bands below round it to 1, 2, 5 or 10 times magnitude.
            magnitude = Math.pow(10, Math.floor(Math.log10(step)));
            if(step / magnitude < 1.5){
                step = magnitude;
            }else if(step / magnitude < 3.5){
                step = 2 * magnitude;
            }else if(step / magnitude < 7.5){
                step = 5 * magnitude;
            }else{
                step = 10 * magnitude;
            }
            if(log){
                // A log axis only gets whole decades: a step of 0.2 becomes 1, and 2.5 becomes 3.
                step = Math.max(1, Math.ceil(step));
            }
            // the small allowance keeps a value that is a whole step, up to rounding, on its tick
            first = Math.floor(lo / step + 1e-9);
            // With lo = 1, hi = 3, step 0.5: first = 2 and last = 6, giving ticks 1 to 3. Forcing
            // last to at least first + 1 gives at least two ticks and a nonzero span, which toX,
            // toY and onDraw's tick step rely on.
            last = Math.max(first + 1, Math.ceil(hi / step - 1e-9));
            result = new double[(int) (last - first) + 1];
            for(i=0; i<result.length; i++){
                // Each tick is a multiple of step rather than a running sum, so rounding does not
                // add up along the axis.
                result[i] = (first + i) * step;
            }
            return result;
        }

        /**
         * The label of tick t: in date mode the date in the chosen pattern, else the number (10^t
         * on a log axis) with as many decimals as the step between ticks needs.
         */
        String label(double t, double step, boolean log, boolean date) {
            double value = log ? Math.pow(10, t) : t;
            // The decimals follow unit: on a log axis it is the tick value itself (t = -2 gives
            // 0.01, two decimals), and on a linear axis it is the step (0.5 gives one decimal).
            double unit = log ? value : step;
            DecimalFormat format;

            if(date){
                return dateFormat.format(new Date(Math.round(value)));
            }
            // Zero is never written in scientific form. Example: 2500000 takes the 0.###E0
            // pattern, and a step of 0.00005 does the same.
            if(value != 0 && (Math.abs(value) >= 1e6 || unit < 1e-4)){
                format = new DecimalFormat("0.###E0");
            }else{
                format = new DecimalFormat("0");
                // The allowance keeps a power of ten from gaining a digit through rounding: unit
                // 0.01 gives ceil(2 - 1e-9) = 2, and unit 5 gives a negative count, clamped to 0.
                format.setMaximumFractionDigits(Math.max(0, (int) Math.ceil(-Math.log10(unit) - 1e-9)));
            }
            return format.format(value);
        }

        float toX(double x) {
            // The first tick lands on plotLeft and the last on plotRight. Example: ticks 1 to 3,
            // plotLeft 100, plotRight 500, then x = 2 maps to 300.
            return (float) (plotLeft + (x - xTicks[0]) / (xTicks[xTicks.length - 1] - xTicks[0]) * (plotRight - plotLeft));
        }

        float toY(double y) {
            // Screen Y grows downward, so the first tick sits at plotBottom and larger values rise
            // toward plotTop.
            return (float) (plotBottom - (y - yTicks[0]) / (yTicks[yTicks.length - 1] - yTicks[0]) * (plotBottom - plotTop));
        }

        @Override protected void onDraw(Canvas canvas) {
            int q, i;
            float width = getWidth(), height = getHeight();
            // Text and strokes scale with the shorter side of the view.
            float textSize = 0.035f * Math.min(width, height);
            // Example: a 1080 by 1920 view gives textSize 37.8 and pad 18.9 pixels.
            float pad = 0.5f * textSize;
            float x, y, previousX = 0, previousY = 0, labelWidth = 0, lastLabelEnd;
            boolean hasPrevious;
            // Both tick arrays hold at least two entries (see ticks), so index 1 always exists;
            // the step sets the label decimals.
            double xStep = xTicks[1] - xTicks[0], yStep = yTicks[1] - yTicks[0];
            String[] xLabels = new String[xTicks.length], yLabels = new String[yTicks.length];

            textPaint.setTextSize(textSize);
            axisPaint.setStrokeWidth(0.08f * textSize);
            for(q=0; q<5; q++){
                setPaints[q].setStrokeWidth(0.12f * textSize);
            }
            for(i=0; i<xTicks.length; i++){
                xLabels[i] = label(xTicks[i], xStep, xLog, dateFormat != null);
            }
            for(i=0; i<yTicks.length; i++){
                yLabels[i] = label(yTicks[i], yStep, yLog, false);
                // The widest Y label sets how far the plot starts from the left edge.
                labelWidth = Math.max(labelWidth, textPaint.measureText(yLabels[i]));
            }

            // From the top: the graph title, the plot; from the bottom: the legend, one line a
            // set, the X-axis title and the X tick labels. On the left: the Y-axis title, turned,
            // and the Y tick labels.
            plotTop = pad + 1.3f * textSize + 2 * pad;
            // Below the plot, 2 * (textSize + pad) holds the X tick labels and X title, and
            // setCount * 1.5 * textSize holds the legend rows.
            plotBottom = height - pad - setCount * 1.5f * textSize - 2 * (textSize + pad) - pad;
            // The first X label is centred on plotLeft, so the margin must also fit half its
            // width.
            plotLeft = Math.max(pad + textSize + pad + labelWidth + pad, pad + textPaint.measureText(xLabels[0]) / 2);
            // Half the last X label must fit to the right, since it is centred on plotRight.
            plotRight = width - pad - textPaint.measureText(xLabels[xLabels.length - 1]) / 2;

            textPaint.setTextAlign(Paint.Align.CENTER);
            if(graphTitle != null){
                // The title is drawn larger, then the size is set back because every later label
                // uses the same textPaint.
                textPaint.setTextSize(1.3f * textSize);
                canvas.drawText(graphTitle, width / 2, pad + 1.3f * textSize, textPaint);
                textPaint.setTextSize(textSize);
            }
            if(xTitle != null){
                canvas.drawText(xTitle, (plotLeft + plotRight) / 2, plotBottom + 2 * (textSize + pad), textPaint);
            }
            if(yTitle != null){
                canvas.save();
                // Rotating about the drawing point turns the title to read bottom to top along the
                // left edge; save and restore keep the rotation off everything drawn after it.
                canvas.rotate(-90, pad + textSize, (plotTop + plotBottom) / 2);
                canvas.drawText(yTitle, pad + textSize, (plotTop + plotBottom) / 2, textPaint);
                canvas.restore();
            }

            // the axes, with tick marks and labels; an X label that would overlap the one
            // before it is left out
            canvas.drawLine(plotLeft, plotBottom, plotRight, plotBottom, axisPaint);
            canvas.drawLine(plotLeft, plotBottom, plotLeft, plotTop, axisPaint);
            // Starting at negative infinity means the first X label is always drawn.
            lastLabelEnd = Float.NEGATIVE_INFINITY;
            for(i=0; i<xTicks.length; i++){
                x = toX(xTicks[i]);
                canvas.drawLine(x, plotBottom, x, plotBottom + pad, axisPaint);
                // lastLabelEnd moves only when a label is drawn, so each label is tested against
                // the last one actually shown and not against its direct neighbour.
                if(x - textPaint.measureText(xLabels[i]) / 2 > lastLabelEnd + pad){
                    canvas.drawText(xLabels[i], x, plotBottom + pad + textSize, textPaint);
                    lastLabelEnd = x + textPaint.measureText(xLabels[i]) / 2;
                }
            }
            textPaint.setTextAlign(Paint.Align.RIGHT);
            for(i=0; i<yTicks.length; i++){
                y = toY(yTicks[i]);
                canvas.drawLine(plotLeft - pad, y, plotLeft, y, axisPaint);
                // Adding a third of textSize brings the text's middle near the tick, since
                // drawText places the baseline at y.
                canvas.drawText(yLabels[i], plotLeft - pad, y + textSize / 3, textPaint);
            }

            // the data: each point shown is a marker, joined to the point shown before it
            for(q=0; q<setCount; q++){
                // Reset for each set so no line joins two sets; a point skipped by isShown is
                // bridged by a line between its shown neighbours.
                hasPrevious = false;
                for(i=0; i<pointCount(q); i++){
                    if(isShown(xValues[q][i], yValues[q][i])){
                        x = toX(toAxis(xValues[q][i], xLog));
                        y = toY(toAxis(yValues[q][i], yLog));
                        if(hasPrevious){
                            canvas.drawLine(previousX, previousY, x, y, setPaints[q]);
                        }
                        canvas.drawCircle(x, y, 0.25f * textSize, setPaints[q]);
                        previousX = x;
                        previousY = y;
                        hasPrevious = true;
                    }
                }
            }

            // the legend: a line and marker in the set's colour, then its name
            textPaint.setTextAlign(Paint.Align.LEFT);
            for(q=0; q<setCount; q++){
                // Legend row q starts below the X title at (q + 1) * 1.5 * textSize, inside the
                // room plotBottom set aside for setCount rows.
                y = plotBottom + 2 * (textSize + pad) + pad + (q + 1) * 1.5f * textSize;
                canvas.drawLine(2 * pad, y - textSize / 3, 2 * pad + 2 * textSize, y - textSize / 3, setPaints[q]);
                canvas.drawCircle(2 * pad + textSize, y - textSize / 3, 0.25f * textSize, setPaints[q]);
                // A slot without a name still gets its line and marker, with empty text.
                canvas.drawText(names[q] == null ? "" : names[q], 3 * pad + 2 * textSize, y, textPaint);
            }
        }
    }
}
