/*
 * Converts API data objects into screen models: child list items, a device status summary, app
 * usage rows, app events, emergency contacts and a duration label. Flags come from integer codes.
 * bindStatus 1 means bound and onlineStatus 0 means online.
 */
package com.beldeza.parent.api

object ApiMappers {

    fun ParentChildDto.toChildItem(): ChildItem {
        // A child also counts as bound without bindStatus 1 when it has both a device model and a
        // bind time.
        val bound = bindStatus == 1 || (!deviceModel.isNullOrBlank() && !bindTime.isNullOrBlank())
        return ChildItem(
            id = childId,
            name = childName.ifBlank { "未命名" },
            bound = bound,
            online = onlineStatus == 0,
            deviceName = deviceModel,
            canManage = canManage,
            parentRole = parentRole,
        )
    }

    fun buildDeviceStatus(
        child: ParentChildDto,
        detail: ParentChildDto? = null,
        remote: RemoteControlData? = null
    ): DeviceStatus {
        val bindStatus = detail?.bindStatus ?: child.bindStatus
        // The model fallback checks the list record's bindStatus, not the detail record's.
        val bound = bindStatus == 1 ||
            (!child.deviceModel.isNullOrBlank() && child.bindStatus != 0)
        val online = child.onlineStatus == 0
        val killed = child.splashStatus == 0
        val lockItem = remote?.items?.firstOrNull { it.controlType == "force_lock" }
        // A force_lock item stays locked while time remains or while it is unlimited. For example,
        // 61 seconds gives 2 minutes, and an unlimited lock with 0 seconds is locked with 0
        // minutes.
        val isLocked = lockItem != null && (lockItem.remainingSec > 0 || lockItem.unlimited)
        val remainingSec = lockItem?.remainingSec ?: 0
        // Round up to whole minutes
        val remainingMinutes = (remainingSec + 59) / 60
        val status = when {
            !bound -> "never_connected"
            online -> "online"
            else -> "offline"
        }
        // An inactive app takes precedence over the offline reason. A bound, online, active child
        // gets an empty reason.
        val killedReason = when {
            child.status == 1 -> "孩子端应用已停用"
            !online && bound -> "孩子设备已离线"
            else -> ""
        }
        return DeviceStatus(
            online = online,
            appRemoved = killed,
            battery = child.batteryLevel,
            bound = bound,
            deviceName = child.deviceModel,
            remoteLocked = isLocked,
            lockRemainMinutes = remainingMinutes,
            deviceLocked = isLocked,
            lockReason = if (isLocked) "remote" else "",
            deviceLockRemainMinutes = remainingMinutes,
            connectionStatus = status,
            connectionAlert = killedReason,
            lastHeartbeatAt = child.lastOnlineTime,
            childOnline = remote?.childOnline ?: online,
        )
    }

    fun UsageAppItem.toAppUsage(iconMap: Map<String, String> = emptyMap()): AppUsage {
        val pkg = packageName ?: ""
        // A non-blank icon on the item wins. Otherwise the package's entry in iconMap is used, or
        // an empty string.
        val icon = appIcon.orEmpty().ifBlank {
            if (pkg.isBlank()) "" else iconMap[pkg].orEmpty()
        }
        return AppUsage(
            appName = appName.orEmpty(),
            packageName = pkg,
            appIcon = icon,
            durationMinutes = resolveUsageMinutes(),
        )
    }

    private fun UsageAppItem.resolveUsageMinutes(): Int =
        when {
            // usageSec takes precedence over durationMinutes and is rounded up; 61 seconds gives 2
            // minutes.
            usageSec > 0 -> (usageSec + 59) / 60
            durationMinutes > 0 -> durationMinutes
            else -> 0
        }

    fun AppDynamicRow.toAppEvent(): AppEvent =
        AppEvent(
            id = id,
            appName = appName,
            packageName = packageName,
            appIcon = appIcon.orEmpty(),
            eventType = actionTypeToEventType(actionType),
            eventTime = eventTime,
            eventTitle = eventTitle,
            eventDesc = eventDesc,
            actionType = actionType,
        )

    private fun actionTypeToEventType(actionType: Int): String =
        when (actionType) {
            0 -> "install"
            1 -> "uninstall"
            3 -> "close"
            else -> "open"
        }

    fun EmergencyPhoneData.toContacts(): ContactsResp {
        val list = mutableListOf<EmergencyContact>()
        fatherPhone?.takeIf { it.isNotBlank() }?.let {
            list.add(EmergencyContact(name = "爸爸", phone = it, type = "father"))
        }
        motherPhone?.takeIf { it.isNotBlank() }?.let {
            list.add(EmergencyContact(name = "妈妈", phone = it, type = "mother"))
        }
        otherPhone?.takeIf { it.isNotBlank() }?.let {
            list.add(EmergencyContact(name = "其他", phone = it, type = "other"))
        }
        return ContactsResp(contacts = list)
    }

    /**
     * Truncates to whole minutes: 3725 seconds gives 1小时2分, and 59 seconds gives 0分钟.
     */
    fun formatTotalHours(totalSec: Int): String {
        val h = totalSec / 3600
        val m = (totalSec % 3600) / 60
        return if (h > 0) "${h}小时${m}分" else "${m}分钟"
    }
}
