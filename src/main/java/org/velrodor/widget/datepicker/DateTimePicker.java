/*
 * A compound view that edits one Calendar through five NumberPickers: year, month and day in one
 * group, hour and minute in another. init inflates the layout, routes every picker's change to
 * onValueChange, and seeds the calendar at 08:00 today. Each change writes one calendar field and
 * re-bounds the day picker when year or month moves. It then reports the whole date and time to
 * the optional listener. setDate copies the calendar back into the pickers, and the styling
 * setters apply one value to each picker in a shared list.
 */
package org.velrodor.widget.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateTimePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {

	public static final int MODE_ALL = 0;
	public static final int MODE_Date = 1;
	public static final int MODE_Time = 2;
	private NumberPicker mYearPicker;
	private NumberPicker mMonthPicker;
	private NumberPicker mDayOfMonthPicker;

	private NumberPicker mStartHourPicker;
	private NumberPicker mStartMinutePicker;

	private Calendar mCalendar;
	private LayoutInflater mLayoutInflater;
	private OnDateChangedListener mOnDateChangedListener;
	private LinearLayout mDateLayout;
	private LinearLayout mTimeLayout;

	public DateTimePicker(Context context) {
		this(context, null);
	}

	public DateTimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		init();

	}

	/**
	 * Holds the five pickers in a fixed order so each styling setter can apply one value to all of
	 * them.
	 */
	private ArrayList<NumberPicker> all;

	/**
	 * The layout must be inflated before any findViewById, and the pickers must exist before
	 * setDate(null) copies the calendar into them.
	 */
	private void init() {
		all = new ArrayList<>();
		mLayoutInflater.inflate(R.layout.datetime_picker_layout, this, true);

		mYearPicker = (NumberPicker) findViewById(R.id.year_picker);
		mMonthPicker = (NumberPicker) findViewById(R.id.month_picker);
		mDayOfMonthPicker = (NumberPicker) findViewById(R.id.day_picker);

		mStartHourPicker = (NumberPicker) findViewById(R.id.hour_picker1);
		mStartMinutePicker = (NumberPicker) findViewById(R.id.minute_picker1);

		mDateLayout = (LinearLayout) findViewById(R.id.datelayout);
		mTimeLayout = (LinearLayout) findViewById(R.id.timelayout);

		all.add(mYearPicker);
		all.add(mMonthPicker);
		all.add(mDayOfMonthPicker);

		all.add(mStartHourPicker);
		all.add(mStartMinutePicker);

		mYearPicker.setOnValueChangeListener(this);
		mMonthPicker.setOnValueChangeListener(this);
		mDayOfMonthPicker.setOnValueChangeListener(this);

		mStartHourPicker.setOnValueChangeListener(this);
		mStartMinutePicker.setOnValueChangeListener(this);

		// Starts from now with hour 8 and minute 0; the current seconds and milliseconds are left
		// in place and show up in getTimestamp.
		mCalendar = Calendar.getInstance();
		mCalendar.set(Calendar.HOUR_OF_DAY, 8);
		mCalendar.set(Calendar.MINUTE, 0);
		setDate(null);
	}

	/**
	 * Any value other than the three MODE constants leaves both groups' visibility unchanged.
	 */
	public void setMode(int mode) {
		switch (mode) {
		case MODE_ALL:
			mDateLayout.setVisibility(VISIBLE);
			mTimeLayout.setVisibility(VISIBLE);
			break;
		case MODE_Date:
			mDateLayout.setVisibility(VISIBLE);
			mTimeLayout.setVisibility(GONE);
			break;
		case MODE_Time:
			mDateLayout.setVisibility(GONE);
			mTimeLayout.setVisibility(VISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * A null start keeps the current calendar and only refreshes the pickers. The day picker's end
	 * number is set from the month's length before the day is selected, so a 30-day month offers 1
	 * to 30.
	 */
	public DateTimePicker setDate(Date start) {
		if (start != null)
			mCalendar.setTime(start);

		mDayOfMonthPicker.setEndNumber(mCalendar
				.getActualMaximum(Calendar.DAY_OF_MONTH));
		mYearPicker.setCurrentNumber(mCalendar.get(Calendar.YEAR));
		// Calendar.MONTH counts from 0, so January is shown as 1; onValueChange subtracts the 1
		// again.
		mMonthPicker.setCurrentNumber(mCalendar.get(Calendar.MONTH) + 1);
		mDayOfMonthPicker.setCurrentNumber(mCalendar
				.get(Calendar.DAY_OF_MONTH));

		mStartHourPicker.setCurrentNumber(mCalendar.get(Calendar.HOUR_OF_DAY));
		mStartMinutePicker.setCurrentNumber(mCalendar.get(Calendar.MINUTE));
		return this;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		// The firing picker is matched by identity; year and month changes also reset the day
		// range, so moving to February 2024 gives an end number of 29.
		if (picker == mYearPicker) {
			setKeepingDay(mCalendar, Calendar.YEAR, newVal);
			mDayOfMonthPicker.setEndNumber(mCalendar
					.getActualMaximum(Calendar.DAY_OF_MONTH));
		} else if (picker == mMonthPicker) {
			setKeepingDay(mCalendar, Calendar.MONTH, newVal - 1);
			mDayOfMonthPicker.setEndNumber(mCalendar
					.getActualMaximum(Calendar.DAY_OF_MONTH));

		} else if (picker == mDayOfMonthPicker) {
			mCalendar.set(Calendar.DAY_OF_MONTH, newVal);
		} else if (picker == mStartHourPicker) {
			mCalendar.set(Calendar.HOUR_OF_DAY, newVal); // HOUR_OF_DAY
		} else if (picker == mStartMinutePicker) {
			mCalendar.set(Calendar.MINUTE, newVal);
		}
		// Runs for every call, even when the picker matched no branch, so the listener always gets
		// the full current values.
		notifyDateChanged();
	}

	/**
	 * Sets the year or month; a day past the new month's end becomes its last day, so 31 January
	 * with February picked gives 28 or 29 February, not a day in March.
	 */
	static void setKeepingDay(Calendar calendar, int field, int value) {
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// Dropping to day 1 first keeps the lenient calendar from rolling an invalid day such as
		// 31 February into the next month before the clamp below.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(field, value);
		calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
	}

	public interface OnDateChangedListener {
		void onDateChanged(DateTimePicker picker, int year, int month,
				int dayOfMonth, int hour, int minute);

	}

	public DateTimePicker setOnDateChangedListener(OnDateChangedListener l) {
		mOnDateChangedListener = l;
		return this;
	}

	private void notifyDateChanged() {
		if (mOnDateChangedListener != null) {
			mOnDateChangedListener.onDateChanged(this, getYear(), getMonth(),
					getDayOfMonth(), getHour(), getMinute());

		}

	}

	public int getYear() {
		return mCalendar.get(Calendar.YEAR);
	}

	public int getMonth() {
		return mCalendar.get(Calendar.MONTH) + 1;
	}

	public int getDayOfMonth() {
		return mCalendar.get(Calendar.DAY_OF_MONTH);
	}

	public int getHour() {
		return mCalendar.get(Calendar.HOUR_OF_DAY);
	}

	public int getMinute() {
		return mCalendar.get(Calendar.MINUTE);
	}

	public String getTimeText(SimpleDateFormat format) {
		return format.format(mCalendar.getTime());
	}

	/**
	 * Epoch milliseconds of the edited calendar, including any seconds and milliseconds it
	 * carries.
	 */
	public long getTimestamp() {
		return mCalendar.getTimeInMillis();
	}

	/**
	 * Zero or a negative value counts as no date, so the calendar keeps its value and the pickers
	 * are only refreshed.
	 */
	public DateTimePicker setTimeStamp(long start) {
		Date st = null;

		if (start > 0)
			st = new Date(start);
		return setDate(st);
	}

	public DateTimePicker setSoundEffect(Sound sound) {
		for (NumberPicker p : all)
			p.setSoundEffect(sound);
		return this;
	}

	/**
	 * Sets the flag on this layout and then on each of the five pickers.
	 */
	@Override
	public void setSoundEffectsEnabled(boolean soundEffectsEnabled) {
		super.setSoundEffectsEnabled(soundEffectsEnabled);
		for (NumberPicker p : all)
			p.setSoundEffectsEnabled(soundEffectsEnabled);
	}

	public DateTimePicker setRowNumber(int rowNumber) {
		for (NumberPicker p : all)
			p.setRowNumber(rowNumber);
		return this;
	}

	public DateTimePicker setTextSize(float textSize) {
		for (NumberPicker p : all)
			p.setTextSize(textSize);
		return this;
	}

	public DateTimePicker setFlagTextSize(float textSize) {
		for (NumberPicker p : all)
			p.setFlagTextSize(textSize);
		return this;
	}

	public DateTimePicker setTextColor(int color) {
		for (NumberPicker p : all)
			p.setTextColor(color);
		return this;
	}

	public DateTimePicker setFlagTextColor(int color) {
		for (NumberPicker p : all)
			p.setFlagTextColor(color);
		return this;
	}

	/**
	 * Colors this layout's own background, then passes the same color to each picker.
	 */
	public DateTimePicker setBackground(int color) {
		super.setBackgroundColor(color);
		for (NumberPicker p : all)
			p.setBackground(color);
		return this;
	}

}
