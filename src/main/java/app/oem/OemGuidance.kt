/*
 * Lowercases Build.MANUFACTURER and maps it to a display name and an explicit component Intent for
 * that maker's auto-start or battery page. Makers not listed give null. OemSettings opens the
 * intent, while RefreshDiagnostics uses only the name.
 */
@file:JvmName("OemGuidanceKt")

package app.oem

import android.content.ComponentName
import android.content.Intent
import android.os.Build

/** A phone maker known to close background apps, and its battery or auto-start settings. */
data class OemGuidance(val name: String, val intent: Intent)

/** Guidance for this phone's maker; null when it is not known to close background apps. */
fun currentOemGuidance(): OemGuidance? {
    /**
     * Several brands share one entry. For example "Redmi" becomes "redmi" and gives the Xiaomi
     * name and page.
     */
    val (name, pkg, cls) = when (Build.MANUFACTURER.lowercase()) {
        "xiaomi", "redmi", "poco" -> Triple(
            "Xiaomi", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity",
        )
        "huawei", "honor" -> Triple(
            "Huawei", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity",
        )
        "samsung" -> Triple(
            "Samsung", "com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity",
        )
        "oneplus" -> Triple(
            "OnePlus", "com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity",
        )
        "oppo", "realme" -> Triple(
            "Oppo", "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity",
        )
        "vivo" -> Triple(
            "Vivo", "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity",
        )
        else -> return null
    }
    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a Context that is not an Activity.
     */
    val intent = Intent().setComponent(ComponentName(pkg, cls)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return OemGuidance(name, intent)
}
