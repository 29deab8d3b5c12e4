package tracking.config

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import androidx.datastore.preferences.core.edit
import app.remote.dto.DeviceConfigDto
import app.tracking.upload.TelemetrySnapshot
import app.tracking.upload.TelemetrySource
import config.SettingsSnapshot
import config.dataStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import system.PermissionManager

@RunWith(RobolectricTestRunner::class)
class TrackingConfigTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun snapshotsFollowTheConfigAndIgnoreOtherWrites() = runBlocking {
        context.dataStore.edit { it.clear() }
        val settings = TrackingConfig(context)
        val seen = mutableListOf<SettingsSnapshot>()
        val job = launch { settings.snapshots.collect { seen += it } }
        withTimeout(10_000) { while (seen.isEmpty()) delay(10) }

        repeat(3) { n -> context.dataStore.edit { it[TrackingConfig.LAST_FIX_AT] = n + 1L } }
        settings.saveConfig(DeviceConfigDto(2, true, 60, 20f, 10, 5, 120, null))
        withTimeout(10_000) { while (seen.size < 2) delay(10) }
        delay(100)
        job.cancel()

        assertEquals(2, seen.size)
        assertEquals(SettingsSnapshot(tracking.TrackingMode(120_000L), 20f, 10), seen[1])
        assertEquals(3L, settings.lastFixAtFlow.first())
    }

    @Test
    fun telemetryReadsTheStickyBatteryBroadcast() {
        val telemetry = TelemetrySource(context)
        assertEquals(TelemetrySnapshot(null, null), telemetry.snapshot())
        context.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 90)
                .putExtra(BatteryManager.EXTRA_SCALE, 200)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING),
        )
        assertEquals(TelemetrySnapshot(45, true), telemetry.snapshot())
    }

    @Test
    fun missingAsksForLocationOnlyWhileTrackingIsEnabled() {
        val permissions = PermissionManager(context)
        val notifications = listOf(Manifest.permission.POST_NOTIFICATIONS)
        assertEquals(
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION) + notifications,
            permissions.missing(trackingEnabled = true),
        )
        assertEquals(notifications, permissions.missing(trackingEnabled = false))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS,
        )
        assertEquals(emptyList<String>(), permissions.missing(trackingEnabled = true))
    }
}
