/*
 * Checks that the settings' snapshots flow emits once per config change and stays quiet for other
 * DataStore writes. A collector gathers every snapshot. After the first one arrives, three
 * unrelated LAST_FIX_AT writes and one saveConfig follow. The list must then hold exactly two
 * entries.
 */
package tracking.config

import androidx.datastore.preferences.core.edit
import app.remote.dto.DeviceConfigDto
import config.SettingsSnapshot
import config.dataStore
import dev.tormemex.TrackingApplication
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrackingConfigTest {
    private val app = RuntimeEnvironment.getApplication() as TrackingApplication

    @Test
    fun snapshotsFollowTheConfigAndIgnoreOtherWrites() = runBlocking {
        val settings = app.settings
        val seen = mutableListOf<SettingsSnapshot>()
        val job = launch { settings.snapshots.collect { seen += it } }
        // Waiting for the initial emission keeps it from being counted as a reaction to the writes
        // below.
        withTimeout(10_000) { while (seen.isEmpty()) delay(10) }

        repeat(3) { n -> app.dataStore.edit { it[TrackingConfig.LAST_FIX_AT] = n + 1L } }
        settings.saveConfig(DeviceConfigDto(2, true, 60, 20f, 10, 5, 120, null))
        withTimeout(10_000) { while (seen.size < 2) delay(10) }
        // The extra 100 ms gives any late emission caused by the LAST_FIX_AT writes time to show
        // up before the count is checked.
        delay(100)
        job.cancel()

        assertEquals(2, seen.size)
        // The saved 120 appears in the mode as 120 000 ms, while 20f and 10 carry over unchanged.
        assertEquals(SettingsSnapshot(tracking.TrackingMode(120_000L), 20f, 10), seen[1])
    }
}
