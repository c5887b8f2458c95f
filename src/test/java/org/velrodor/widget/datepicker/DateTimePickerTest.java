/*
 * Tests the date-time picker widget. Changing the month or the year clamps a day that no longer
 * exists to the new month's last day. Under native graphics, the year column is measured wide
 * enough to draw the year centred with its flag beside it.
 */
package org.velrodor.widget.datepicker;

import android.graphics.Paint;
import android.view.View;

import com.quadatro.quadatro.TestShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DateTimePickerTest extends TestShop {
    @Test
    public void aDayPastTheNewMonthsEndBecomesItsLastDay() {
        DateTimePicker picker = new DateTimePicker(RuntimeEnvironment.getApplication());
        picker.setDate(new GregorianCalendar(2027, Calendar.JANUARY, 31).getTime());
        NumberPicker month = (NumberPicker) picker.findViewById(R.id.month_picker);
        NumberPicker day = (NumberPicker) picker.findViewById(R.id.day_picker);
        // Month values are 1-based. Moving from January to February in 2027, which is not a leap
        // year, turns day 31 into 28 on both the picker and its day column.
        picker.onValueChange(month, 1, 2);
        assertEquals(2, picker.getMonth());
        assertEquals(28, picker.getDayOfMonth());
        assertEquals(28, day.getCurrentNumber());

        picker.setDate(new GregorianCalendar(2028, Calendar.FEBRUARY, 29).getTime());
        // February 29 in the leap year 2028 becomes the 28th once the year moves to 2027.
        picker.onValueChange((NumberPicker) picker.findViewById(R.id.year_picker), 2028, 2027);
        assertEquals(2, picker.getMonth());
        assertEquals(28, picker.getDayOfMonth());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theYearColumnHoldsTheYearAndItsFlag() {
        DateTimePicker picker = new DateTimePicker(RuntimeEnvironment.getApplication());
        picker.setMode(1);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // The first pass is unconstrained, to learn the width the picker asks for.
        picker.measure(unspecified, unspecified);
        // A window then lays the picker out at the width it asked for.
        picker.measure(View.MeasureSpec.makeMeasureSpec(picker.getMeasuredWidth(), View.MeasureSpec.EXACTLY), unspecified);
        int width = picker.findViewById(R.id.year_picker).getMeasuredWidth();
        float sp = picker.getResources().getDisplayMetrics().scaledDensity;
        Paint paint = new Paint();
        paint.setTextSize(18 * sp);
        // The year is measured at 18 sp and the flag at 14 sp, so the check scales with the
        // display's font density.
        float year = paint.measureText("2025");
        paint.setTextSize(14 * sp);
        // The year is drawn centred, with the flag 4 px to its right.
        assertTrue(width / 2f + year / 2 + 4 + paint.measureText("年") <= width);
    }
}
