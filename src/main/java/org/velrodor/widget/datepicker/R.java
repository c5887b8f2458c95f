package org.velrodor.widget.datepicker;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
        /** Background color of the picker.
         */
        public static final int backgroundColor=0x7f0100fe;
        /** Index of the current number.
         */
        public static final int currentNumber=0x7f0100f9;
        /** Index of the ending number.
         */
        public static final int endNumber=0x7f0100f8;
        /** Flag text.
         */
        public static final int flagText=0x7f0100fb;
        /** Color of text's flag.
         */
        public static final int flagTextColor=0x7f0100fd;
        /** Size of text's flag.
         */
        public static final int flagTextSize=0x7f0100fc;
        /** Number of rows.
         */
        public static final int rowNumber=0x7f0100ff;
        /** Index of the beginning number.
         */
        public static final int startNumber=0x7f0100f7;
        /** Color of the picker's text.
         */
        public static final int textColor=0x7f0100f5;
        /** Size of text.
         */
        public static final int textSize=0x7f0100f6;
        /** Vertical spacing between two rows.
         */
        public static final int verticalSpacing=0x7f0100fa;
    }
    public static final class color {
        public static final int def_bgColor=0x7f0c0054;
        public static final int def_text=0x7f0c0055;
    }
    public static final class id {
        public static final int datelayout=0x7f0d00e2;
        public static final int day_picker=0x7f0d00e1;
        public static final int hour_picker1=0x7f0d00e4;
        public static final int hour_picker2=0x7f0d0202;
        public static final int minute_picker1=0x7f0d00e5;
        public static final int minute_picker2=0x7f0d0203;
        public static final int month_picker=0x7f0d00e0;
        public static final int timelayout=0x7f0d00e3;
        public static final int year_picker=0x7f0d00df;
    }
    public static final class layout {
        public static final int date_picker_layout=0x7f04002c;
        public static final int datetime_picker_layout=0x7f04002d;
        public static final int timezone_picker_layout=0x7f04008f;
    }
    public static final class styleable {
        /** Attributes that can be used with a NumberPicker.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #NumberPicker_backgroundColor org.velrodor.widget.datepicker:backgroundColor}</code></td><td>Background color of the picker.</td></tr>
           <tr><td><code>{@link #NumberPicker_currentNumber org.velrodor.widget.datepicker:currentNumber}</code></td><td>Index of the current number.</td></tr>
           <tr><td><code>{@link #NumberPicker_endNumber org.velrodor.widget.datepicker:endNumber}</code></td><td>Index of the ending number.</td></tr>
           <tr><td><code>{@link #NumberPicker_flagText org.velrodor.widget.datepicker:flagText}</code></td><td>Flag text.</td></tr>
           <tr><td><code>{@link #NumberPicker_flagTextColor org.velrodor.widget.datepicker:flagTextColor}</code></td><td>Color of text's flag.</td></tr>
           <tr><td><code>{@link #NumberPicker_flagTextSize org.velrodor.widget.datepicker:flagTextSize}</code></td><td>Size of text's flag.</td></tr>
           <tr><td><code>{@link #NumberPicker_rowNumber org.velrodor.widget.datepicker:rowNumber}</code></td><td>Number of rows.</td></tr>
           <tr><td><code>{@link #NumberPicker_startNumber org.velrodor.widget.datepicker:startNumber}</code></td><td>Index of the beginning number.</td></tr>
           <tr><td><code>{@link #NumberPicker_textColor org.velrodor.widget.datepicker:textColor}</code></td><td>Color of the picker's text.</td></tr>
           <tr><td><code>{@link #NumberPicker_textSize org.velrodor.widget.datepicker:textSize}</code></td><td>Size of text.</td></tr>
           <tr><td><code>{@link #NumberPicker_verticalSpacing org.velrodor.widget.datepicker:verticalSpacing}</code></td><td>Vertical spacing between two rows.</td></tr>
           </table>
           @see #NumberPicker_backgroundColor
           @see #NumberPicker_currentNumber
           @see #NumberPicker_endNumber
           @see #NumberPicker_flagText
           @see #NumberPicker_flagTextColor
           @see #NumberPicker_flagTextSize
           @see #NumberPicker_rowNumber
           @see #NumberPicker_startNumber
           @see #NumberPicker_textColor
           @see #NumberPicker_textSize
           @see #NumberPicker_verticalSpacing
         */
        public static final int[] NumberPicker = {
            0x7f0100f5, 0x7f0100f6, 0x7f0100f7, 0x7f0100f8,
            0x7f0100f9, 0x7f0100fa, 0x7f0100fb, 0x7f0100fc,
            0x7f0100fd, 0x7f0100fe, 0x7f0100ff
        };
        /**
          <p>This symbol is the offset where the {@link org.velrodor.widget.datepicker.R.attr#backgroundColor}
          attribute's value can be found in the {@link #NumberPicker} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
"<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".

          <p>May also be a reference to another resource, in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or to a theme attribute in the
form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          @attr name org.velrodor.widget.datepicker:backgroundColor
        */
        public static final int NumberPicker_backgroundColor = 9;
        /**
          <p>This symbol is the offset where the {@link org.velrodor.widget.datepicker.R.attr#currentNumber}
          attribute's value can be found in the {@link #NumberPicker} array.


          <p>May be an integer value, such as "<code>100</code>".

          <p>May be a reference to another resource, in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or to a theme attribute in the
form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          @attr name org.velrodor.widget.datepicker:currentNumber
        */
        public static final int NumberPicker_currentNumber = 4;
        /**
          <p>This symbol is the offset where the {@link org.velrodor.widget.datepicker.R.attr#endNumber}
          attribute's value can be found in the {@link #NumberPicker} array.


          <p>May be an integer value, such as "<code>100</code>".

          <p>May be a reference to another resource, in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or to a theme attribute in the
form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          @attr name org.velrodor.widget.datepicker:endNumber
        */
        public static final int NumberPicker_endNumber = 3;
        /**
          <p>This symbol is the offset where the {@link org.velrodor.widget.datepicker.R.attr#flagText}
          attribute's value can be found in the {@link #NumberPicker} array.


          <p>May be a string value, using '\\' to escape special characters.

          <p>May be a reference to another resource, in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or to a theme attribute in the
form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          @attr name org.velrodor.widget.datepicker:flagText
        */
        public static final int NumberPicker_flagText = 6;
        /**
          <p>This symbol is the offset where the {@link org.velrodor.widget.datepicker.R.attr#flagTextColor}
          attribute's value can be found in the {@link #NumberPicker} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
"<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".

          <p>May also be a reference to another resource, in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or to a theme attribute in the
form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          @attr name org.velrodor.widget.datepicker:flagTextColor
        */
        public static final int NumberPicker_flagTextColor = 8;
        /**
          <p>This symbol is the offset where the {@link org.velrodor.widget.datepicker.R.attr#flagTextSize}
          attribute's value can be found in the {@link #NumberPicker} array.


          <p>Must be a dimension value, which  is a floating point number appended with a units
indicator,
such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels), sp
(scaled pixels based on preferred font size), in (inches), and mm
(millimeters).

          <p>Must be a floating point value, such as "<code>1.2</code>".

          <p>May be a reference to another resource, in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or to a theme attribute in the
form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          @attr name org.velrodor.widget.datepicker:flagTextSize
        */
        public static final int NumberPicker_flagTextSize = 7;
        /**
          <p>This symbol is the offset where the {@link org.velrodor.widget.datepicker.R.attr#rowNumber}
          attribute's value can be found in the {@link #NumberPicker} array.


          <p>May be an integer value, such as "<code>100</code>".

          <p>May be a reference to another resource, in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or to a theme attribute in the
form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          @attr name org.velrodor.widget.datepicker:rowNumber
        */
        public static final int NumberPicker_rowNumber = 10;
        /**
          <p>This symbol is the offset where the {@link org.velrodor.widget.datepicker.R.attr#startNumber}
          attribute's value can be found in the {@link #NumberPicker} array.


          <p>May be an integer value, such as "<code>100</code>".

          <p>May be a reference to another resource, in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or to a theme attribute in the
form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          @attr name org.velrodor.widget.datepicker:startNumber
        */
        public static final int NumberPicker_startNumber = 2;
        /**
          <p>This symbol is the offset where the {@link org.velrodor.widget.datepicker.R.attr#textColor}
          attribute's value can be found in the {@link #NumberPicker} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
"<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".

          <p>May also be a reference to another resource, in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or to a theme attribute in the
form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          @attr name org.velrodor.widget.datepicker:textColor
        */
        public static final int NumberPicker_textColor = 0;
        /**
          <p>This symbol is the offset where the {@link org.velrodor.widget.datepicker.R.attr#textSize}
          attribute's value can be found in the {@link #NumberPicker} array.


          <p>Must be a dimension value, which  is a floating point number appended with a units
indicator,
such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels), sp
(scaled pixels based on preferred font size), in (inches), and mm
(millimeters).

          <p>Must be a floating point value, such as "<code>1.2</code>".

          <p>May be a reference to another resource, in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or to a theme attribute in the
form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          @attr name org.velrodor.widget.datepicker:textSize
        */
        public static final int NumberPicker_textSize = 1;
        /**
          <p>This symbol is the offset where the {@link org.velrodor.widget.datepicker.R.attr#verticalSpacing}
          attribute's value can be found in the {@link #NumberPicker} array.


          <p>Must be a dimension value, which  is a floating point number appended with a units
indicator,
such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels), sp
(scaled pixels based on preferred font size), in (inches), and mm
(millimeters).

          <p>Must be a floating point value, such as "<code>1.2</code>".

          <p>May be a reference to another resource, in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or to a theme attribute in the
form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          @attr name org.velrodor.widget.datepicker:verticalSpacing
        */
        public static final int NumberPicker_verticalSpacing = 5;
    };
}
