/*
 * Fills one app-usage list row with the resolved name and icon, a formatted duration, a progress
 * value and a divider.
 */
package com.beldeza.parent.util

import android.view.View
import com.beldeza.parent.api.AppUsage
import com.beldeza.parent.databinding.ItemAppUsageBinding

object UsageItemUi {

    fun bind(
        binding: ItemAppUsageBinding,
        item: AppUsage,
        nameMap: Map<String, String>,
        totalMinutes: Int,
        position: Int,
        itemCount: Int
    ) {
        val displayName = AppDisplayHelper.displayName(item.appName, item.packageName, nameMap)
        binding.tvAppName.text = displayName
        AppIconLoader.load(
            binding.ivAppIcon,
            item.appIcon,
            item.packageName,
            displayName,
            position
        )

        // For example, 135 minutes shows as 2小时15分. Under an hour only minutes appear, so 0 shows
        // as 0分.
        val hours = item.durationMinutes / 60
        val mins = item.durationMinutes % 60
        binding.tvDuration.text = buildString {
            if (hours > 0) append("${hours}小时")
            append("${mins}分")
        }

        // The total is floored at 1 to avoid dividing by zero. Progress is a truncated percentage,
        // so 45 of 180 minutes gives 25.
        val safeTotal = totalMinutes.coerceAtLeast(1)
        val progress = item.durationMinutes * 100 / safeTotal
        binding.progressBar.progress = progress

        // The last row hides its divider.
        binding.divider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }
}
