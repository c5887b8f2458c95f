package org.velrodor.widget.datepicker;

import com.quadatro.quadatro.TestShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DateTimePickerTest extends TestShop {
    @Test
    public void aDayPastTheNewMonthsEndBecomesItsLastDay() {
        DateTimePicker picker = new DateTimePicker(RuntimeEnvironment.getApplication());
        picker.setDate(new GregorianCalendar(2027, Calendar.JANUARY, 31).getTime());
        NumberPicker month = (NumberPicker) picker.findViewById(R.id.month_picker);
        NumberPicker day = (NumberPicker) picker.findViewById(R.id.day_picker);
        picker.onValueChange(month, 1, 2);
        assertEquals(2, picker.getMonth());
        assertEquals(28, picker.getDayOfMonth());
        assertEquals(28, day.getCurrentNumber());

        picker.setDate(new GregorianCalendar(2028, Calendar.FEBRUARY, 29).getTime());
        picker.onValueChange((NumberPicker) picker.findViewById(R.id.year_picker), 2028, 2027);
        assertEquals(2, picker.getMonth());
        assertEquals(28, picker.getDayOfMonth());
    }
}
