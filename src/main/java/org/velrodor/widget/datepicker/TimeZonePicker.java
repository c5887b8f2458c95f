/*
 * A compound view for one day with a start time and an end time, kept in two Calendars. The year,
 * month and day pickers show the start calendar's date. Every date change is written to both
 * calendars so they stay on the same day, while the two hour/minute pairs each edit only their own
 * calendar. init seeds start at 08:00 today and end two hours later, then setDate(null, null)
 * loads the pickers. After each change the optional listener receives only the start calendar's
 * year, month and day.
 */
package org.velrodor.widget.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeZonePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {

	private NumberPicker mYearPicker;
	private NumberPicker mMonthPicker;
	private NumberPicker mDayOfMonthPicker;

	private NumberPicker mStartHourPicker;
	private NumberPicker mStartMinutePicker;

	private NumberPicker mEndHourPicker;
	private NumberPicker mEndMinutePicker;

	private Calendar mStartCalendar;
	private Calendar mEndCalendar;
	private LayoutInflater mLayoutInflater;
	private OnDateChangedListener mOnDateChangedListener;

	public TimeZonePicker(Context context) {
		this(context, null);
	}

	public TimeZonePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		init();

	}

	private void init() {
		// This layout also provides hour_picker2 and minute_picker2.
		mLayoutInflater.inflate(R.layout.timezone_picker_layout, this, true);

		mYearPicker = (NumberPicker) findViewById(R.id.year_picker);
		mMonthPicker = (NumberPicker) findViewById(R.id.month_picker);
		mDayOfMonthPicker = (NumberPicker) findViewById(R.id.day_picker);

		mStartHourPicker = (NumberPicker) findViewById(R.id.hour_picker1);
		mStartMinutePicker = (NumberPicker) findViewById(R.id.minute_picker1);

		mEndHourPicker = (NumberPicker) findViewById(R.id.hour_picker2);
		mEndMinutePicker = (NumberPicker) findViewById(R.id.minute_picker2);

		mYearPicker.setOnValueChangeListener(this);
		mMonthPicker.setOnValueChangeListener(this);
		mDayOfMonthPicker.setOnValueChangeListener(this);

		mStartHourPicker.setOnValueChangeListener(this);
		mStartMinutePicker.setOnValueChangeListener(this);
		mEndHourPicker.setOnValueChangeListener(this);
		mEndMinutePicker.setOnValueChangeListener(this);

		// Start is now at 08:00 with the current seconds kept; end is a copy moved forward 2
		// hours, giving 10:00 on the same day.
		mStartCalendar = Calendar.getInstance();
		mStartCalendar.set(Calendar.HOUR_OF_DAY, 8);
		mStartCalendar.set(Calendar.MINUTE, 0);
		mEndCalendar = (Calendar) mStartCalendar.clone();
		mEndCalendar.add(Calendar.HOUR_OF_DAY, 2);
		setDate(null, null);
	}

	/**
	 * Each null argument leaves its calendar untouched. The date pickers and the day range come
	 * only from the start calendar, so an end Date on another day is kept but not shown.
	 */
	public TimeZonePicker setDate(Date start, Date end) {
		if (start != null)
			mStartCalendar.setTime(start);
		if (end != null)
			mEndCalendar.setTime(end);

		mDayOfMonthPicker.setEndNumber(mStartCalendar
				.getActualMaximum(Calendar.DAY_OF_MONTH));
		mYearPicker.setCurrentNumber(mStartCalendar
				.get(Calendar.YEAR));
		mMonthPicker.setCurrentNumber(mStartCalendar
				.get(Calendar.MONTH) + 1);
		mDayOfMonthPicker.setCurrentNumber(mStartCalendar
				.get(Calendar.DAY_OF_MONTH));

		// Start times fill the first hour/minute pair and end times the second pair.
		mStartHourPicker.setCurrentNumber(mStartCalendar.get(Calendar.HOUR_OF_DAY));
		mStartMinutePicker.setCurrentNumber(mStartCalendar.get(Calendar.MINUTE));
		mEndHourPicker.setCurrentNumber(mEndCalendar.get(Calendar.HOUR_OF_DAY));
		mEndMinutePicker.setCurrentNumber(mEndCalendar.get(Calendar.MINUTE));
		return this;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		// Date fields go to both calendars through DateTimePicker.setKeepingDay, so a day past the
		// new month's end is clamped in each; for example 31 March with month 4 becomes 30 April
		// for both.
		if (picker == mYearPicker) {
			DateTimePicker.setKeepingDay(mStartCalendar, Calendar.YEAR, newVal);
			DateTimePicker.setKeepingDay(mEndCalendar, Calendar.YEAR, newVal);
			mDayOfMonthPicker.setEndNumber(mStartCalendar
					.getActualMaximum(Calendar.DAY_OF_MONTH));
		} else if (picker == mMonthPicker) {
			DateTimePicker.setKeepingDay(mStartCalendar, Calendar.MONTH, newVal - 1);
			DateTimePicker.setKeepingDay(mEndCalendar, Calendar.MONTH, newVal - 1);
			mDayOfMonthPicker.setEndNumber(mStartCalendar
					.getActualMaximum(Calendar.DAY_OF_MONTH));

		} else if (picker == mDayOfMonthPicker) {
			// The chosen day goes to both calendars, so start and end keep sharing a date.
			mStartCalendar.set(Calendar.DAY_OF_MONTH, newVal);
			mEndCalendar.set(Calendar.DAY_OF_MONTH, newVal);
		} else if (picker == mStartHourPicker) {
			// Each time branch changes a single calendar and leaves the other one as it is.
			mStartCalendar.set(Calendar.HOUR_OF_DAY, newVal); //  HOUR_OF_DAY
		} else if (picker == mStartMinutePicker) {
			mStartCalendar.set(Calendar.MINUTE, newVal);
		} else if (picker == mEndHourPicker) {
			mEndCalendar.set(Calendar.HOUR_OF_DAY, newVal);
		} else if (picker == mEndMinutePicker) {
			mEndCalendar.set(Calendar.MINUTE, newVal);
		}
		// Fires for a time change too, though the listener's arguments carry only the date.
		notifyDateChanged();
	}

	public interface OnDateChangedListener {
		void onDateChanged(TimeZonePicker picker, int year, int month,
				int dayOfMonth);

	}

	public TimeZonePicker setOnDateChangedListener(OnDateChangedListener l) {
		mOnDateChangedListener = l;
		return this;
	}

	/**
	 * Reports the start calendar's date, with month counted from 1.
	 */
	private void notifyDateChanged() {
		if (mOnDateChangedListener != null) {
			mOnDateChangedListener.onDateChanged(this, getYear(), getMonth(),
					getDayOfMonth());

		}

	}

	public int getYear() {
		return mStartCalendar.get(Calendar.YEAR);
	}

	public int getMonth() {
		return mStartCalendar.get(Calendar.MONTH) + 1;
	}

	public int getDayOfMonth() {
		return mStartCalendar.get(Calendar.DAY_OF_MONTH);
	}

	public String getStartTimeText(SimpleDateFormat format) {
		return format.format(mStartCalendar.getTime());
	}

	public String getEndTimeText(SimpleDateFormat format) {
		return format.format(mEndCalendar.getTime());
	}

	public long getStartTimestamp() {
		return mStartCalendar.getTimeInMillis();
	}

	public long getEndTimestamp() {
		return mEndCalendar.getTimeInMillis();
	}
	
	/**
	 * Both strings are parsed as decimal epoch milliseconds; a null or non-numeric value throws
	 * NumberFormatException before either calendar changes.
	 */
	public TimeZonePicker setDateString(String start, String end) {
		Date st = new Date(Long.parseLong(start));
		Date en = new Date(Long.parseLong(end));
	    return setDate(st, en);
	}

	/**
	 * Only the year, month and day pickers get the sound; the four time pickers are not touched.
	 */
	public TimeZonePicker setSoundEffect(Sound sound) {
		mYearPicker.setSoundEffect(sound);
		mMonthPicker.setSoundEffect(sound);
		mDayOfMonthPicker.setSoundEffect(sound);
		return this;
	}
	
	@Override
	public void setSoundEffectsEnabled(boolean soundEffectsEnabled) {
		super.setSoundEffectsEnabled(soundEffectsEnabled);
		mYearPicker.setSoundEffectsEnabled(soundEffectsEnabled);
		mMonthPicker.setSoundEffectsEnabled(soundEffectsEnabled);
		mDayOfMonthPicker.setSoundEffectsEnabled(soundEffectsEnabled);
	}

	/**
	 * Like the other styling setters below, this reaches the three date pickers only, not the hour
	 * and minute pickers.
	 */
	public TimeZonePicker setRowNumber(int rowNumber) {
		mYearPicker.setRowNumber(rowNumber);
		mMonthPicker.setRowNumber(rowNumber);
		mDayOfMonthPicker.setRowNumber(rowNumber);
		return this;
	}

	public TimeZonePicker setTextSize(float textSize) {
		mYearPicker.setTextSize(textSize);
		mMonthPicker.setTextSize(textSize);
		mDayOfMonthPicker.setTextSize(textSize);
		return this;
	}

	public TimeZonePicker setFlagTextSize(float textSize) {
		mYearPicker.setFlagTextSize(textSize);
		mMonthPicker.setFlagTextSize(textSize);
		mDayOfMonthPicker.setFlagTextSize(textSize);
		return this;
	}

	public TimeZonePicker setTextColor(int color) {
		mYearPicker.setTextColor(color);
		mMonthPicker.setTextColor(color);
		mDayOfMonthPicker.setTextColor(color);
		return this;
	}

	public TimeZonePicker setFlagTextColor(int color) {
		mYearPicker.setFlagTextColor(color);
		mMonthPicker.setFlagTextColor(color);
		mDayOfMonthPicker.setFlagTextColor(color);
		return this;
	}

	/**
	 * Sets this layout's own background color first, then the same color on the three date
	 * pickers.
	 */
	public TimeZonePicker setBackground(int color) {
		super.setBackgroundColor(color);
		mYearPicker.setBackground(color);
		mMonthPicker.setBackground(color);
		mDayOfMonthPicker.setBackground(color);
		return this;
	}

}
