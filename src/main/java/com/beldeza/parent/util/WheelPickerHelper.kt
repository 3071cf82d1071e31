/*
 * Helpers that configure Android NumberPicker wheels for time and duration input and convert
 * between the wheels and "HH:mm" strings or a count of minutes. Each setup method first styles its
 * wheels with stylePicker, then sets their ranges, then sets their values from the parsed input.
 * Each read method is the inverse of its setup method. Styling changes the wheel's private fields
 * through reflection, and if a field is missing that change is skipped and the default look stays.
 */
package com.beldeza.parent.util

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import com.beldeza.parent.R

/**
 * Compact dial-style [NumberPicker] helpers.
 */
object WheelPickerHelper {

    /**
     * Index 0 is the morning label and index 1 the afternoon label; setupAmPmPickers and
     * readTime24 both treat picker value 1 as PM.
     */
    private val amPmLabels = arrayOf("上午", "下午")

    /**
     * Pads single digits, so 5 is shown as "05"; the AM/PM wheel gets no formatter.
     */
    private val twoDigitFormatter = NumberPicker.Formatter { value ->
        String.format("%02d", value)
    }

    /**
     * Converts a 24-hour string into 12-hour wheels. "00:30" gives hour24 0 and isPm false, then
     * hour12 becomes 0 and is changed to 12, so the wheels show AM 12:30. "13:05" shows PM 1:05.
     * Ranges are set before values so that each value lands inside its wheel's range.
     */
    fun setupAmPmPickers(
        pickerAmPm: NumberPicker,
        pickerHour: NumberPicker,
        pickerMinute: NumberPicker,
        time24: String,
    ) {
        stylePicker(pickerAmPm)
        stylePicker(pickerHour, twoDigitFormatter)
        stylePicker(pickerMinute, twoDigitFormatter)

        pickerAmPm.minValue = 0
        pickerAmPm.maxValue = 1
        pickerAmPm.displayedValues = amPmLabels

        pickerHour.minValue = 1
        pickerHour.maxValue = 12
        pickerMinute.minValue = 0
        pickerMinute.maxValue = 59

        val (hour24, minute) = parseTime24(time24)
        val isPm = hour24 >= 12
        var hour12 = hour24 % 12
        if (hour12 == 0) hour12 = 12

        pickerAmPm.value = if (isPm) 1 else 0
        pickerHour.value = hour12.coerceIn(1, 12)
        pickerMinute.value = minute.coerceIn(0, 59)
    }

    /**
     * The inverse of setupAmPmPickers: PM 3 becomes 15, PM 12 stays 12, and AM 12 becomes 0. The
     * result uses the "HH:mm" form that parseTime24 reads back, so a setup and read round trip
     * returns the same time.
     */
    fun readTime24(
        pickerAmPm: NumberPicker,
        pickerHour: NumberPicker,
        pickerMinute: NumberPicker,
    ): String {
        val isPm = pickerAmPm.value == 1
        var hour12 = pickerHour.value
        val minute = pickerMinute.value
        val hour24 = when {
            isPm && hour12 < 12 -> hour12 + 12
            !isPm && hour12 == 12 -> 0
            else -> hour12
        }.coerceAtMost(23)
        return String.format("%02d:%02d", hour24, minute)
    }

    /**
     * Hour wheel 0-23 and minute wheel 0-59, initialised from a total number of minutes.
     */
    fun setupDurationPickers(
        pickerHour: NumberPicker,
        pickerMinute: NumberPicker,
        totalMinutes: Int,
    ) {
        stylePicker(pickerHour, twoDigitFormatter)
        stylePicker(pickerMinute, twoDigitFormatter)

        pickerHour.minValue = 0
        pickerHour.maxValue = 23
        pickerMinute.minValue = 0
        pickerMinute.maxValue = 59

        // Negative totals become 0. For example, 150 becomes 2 h 30 min. A total of 1500 gives 25
        // hours, which is capped at 23 with minute 0, so totals above 1439 do not survive a round
        // trip.
        val safeMinutes = totalMinutes.coerceAtLeast(0)
        pickerHour.value = (safeMinutes / 60).coerceIn(0, 23)
        pickerMinute.value = (safeMinutes % 60).coerceIn(0, 59)
    }

    /**
     * No clamping is needed because the wheel ranges cap the result at 23*60+59 = 1439.
     */
    fun readDurationMinutes(pickerHour: NumberPicker, pickerMinute: NumberPicker): Int {
        return pickerHour.value * 60 + pickerMinute.value
    }

    /**
     * Reuses the 0–23 and 0–59 duration wheels as a 24-hour clock. "07:45" becomes 465 minutes,
     * which shows as 07 and 45. A missing or non-numeric part becomes 0.
     */
    fun setupClockPickers(
        pickerHour: NumberPicker,
        pickerMinute: NumberPicker,
        time24: String,
    ) {
        val parts = time24.split(":")
        val hour = parts.getOrNull(0)?.toIntOrNull()?.coerceIn(0, 23) ?: 0
        val minute = parts.getOrNull(1)?.toIntOrNull()?.coerceIn(0, 59) ?: 0
        setupDurationPickers(pickerHour, pickerMinute, hour * 60 + minute)
    }

    fun readClockTime24(
        pickerHour: NumberPicker,
        pickerMinute: NumberPicker,
    ): String {
        return String.format("%02d:%02d", pickerHour.value, pickerMinute.value)
    }

    /**
     * Sets alpha 0.35 to dim the container when disabled. The recursive walk reaches pickers
     * nested at any depth under the container.
     */
    fun setPickersEnabled(container: View, enabled: Boolean) {
        container.alpha = if (enabled) 1f else 0.35f
        container.isEnabled = enabled
        walkPickers(container) { picker: NumberPicker -> picker.isEnabled = enabled }
    }

    private fun stylePicker(picker: NumberPicker, formatter: NumberPicker.Formatter? = null) {
        picker.wrapSelectorWheel = true
        // Blocks focus on the inner text field, so a tap does not open keyboard editing of the
        // value.
        picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        formatter?.let { picker.setFormatter(it) }
        hideSelectionDivider(picker)
        setSelectorWheelColor(picker)
        setSelectorElementHeight(picker, picker.dp(44))
        setTextSize(picker, picker.dp(24).toFloat())
        // The bold selected-text style is applied again after each value change, when scrolling
        // goes idle, and once after the view is posted. This covers every point where the
        // displayed value is updated.
        picker.setOnValueChangedListener { p, _, _ -> p.applySelectedTextStyle() }
        picker.setOnScrollListener(object : NumberPicker.OnScrollListener {
            override fun onScrollStateChange(view: NumberPicker, scrollState: Int) {
                if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                    picker.applySelectedTextStyle()
                }
            }
        })
        picker.post { picker.applySelectedTextStyle() }
    }

    /**
     * Only EditText children are restyled. Turning off enabled and focusable keeps the centre text
     * display-only.
     */
    private fun NumberPicker.applySelectedTextStyle() {
        val selectedColor = ContextCompat.getColor(context, R.color.wheel_text_selected)
        for (i in 0 until childCount) {
            (getChildAt(i) as? EditText)?.apply {
                setTextColor(selectedColor)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                typeface = Typeface.DEFAULT_BOLD
                isEnabled = false
                isFocusable = false
            }
        }
    }

    /**
     * Each field is set in its own try block, so a missing divider field does not stop the
     * divider-height change.
     */
    private fun hideSelectionDivider(picker: NumberPicker) {
        try {
            val field = NumberPicker::class.java.getDeclaredField("mSelectionDivider")
            field.isAccessible = true
            field.set(picker, ColorDrawable(Color.TRANSPARENT))
        } catch (_: Exception) {
        }
        try {
            val field = NumberPicker::class.java.getDeclaredField("mSelectionDividerHeight")
            field.isAccessible = true
            field.setInt(picker, 0)
        } catch (_: Exception) {
        }
    }

    private fun setSelectorWheelColor(picker: NumberPicker) {
        try {
            val field = NumberPicker::class.java.getDeclaredField("mSelectorWheelPaint")
            field.isAccessible = true
            (field.get(picker) as? Paint)?.apply {
                color = ContextCompat.getColor(picker.context, R.color.wheel_text_normal)
                textSize = picker.dp(20).toFloat()
                isFakeBoldText = false
            }
        } catch (_: Exception) {
        }
    }

    private fun setSelectorElementHeight(picker: NumberPicker, heightPx: Int) {
        try {
            val field = NumberPicker::class.java.getDeclaredField("mSelectorElementHeight")
            field.isAccessible = true
            field.setInt(picker, heightPx)
        } catch (_: Exception) {
        }
    }

    private fun setTextSize(picker: NumberPicker, sizePx: Float) {
        try {
            val field = NumberPicker::class.java.getDeclaredField("mTextSize")
            field.isAccessible = true
            field.setFloat(picker, sizePx)
        } catch (_: Exception) {
        }
    }

    /**
     * Walks the tree depth-first and does not descend into a NumberPicker's own children.
     */
    private fun walkPickers(view: View, block: (NumberPicker) -> Unit) {
        when (view) {
            is NumberPicker -> block(view)
            is ViewGroup -> for (i in 0 until view.childCount) {
                walkPickers(view.getChildAt(i), block)
            }
        }
    }

    /**
     * Truncates toward zero; at density 2.75, dp(44) gives 121 px.
     */
    private fun View.dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /**
     * "9" gives 9 and 0, "ab:cd" gives 0 and 0, and "30:99" is clamped to 23 and 59.
     */
    private fun parseTime24(time24: String): Pair<Int, Int> {
        val parts = time24.split(":")
        val hour = parts.getOrNull(0)?.toIntOrNull()?.coerceIn(0, 23) ?: 0
        val minute = parts.getOrNull(1)?.toIntOrNull()?.coerceIn(0, 59) ?: 0
        return hour to minute
    }
}
