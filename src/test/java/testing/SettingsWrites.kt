package testing

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.edit
import config.dataStore
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until every settings write started so far has finished. DataStore runs an edit's change in the
 * caller's context, and the run's one DataStore does its writes one at a time: a write started on the main thread and
 * left in the looper when a test ends (the next test starts with it empty) would hold every later write of the run.
 */
fun Context.finishSettingsWrites() {
    val last = thread { runBlocking { dataStore.edit { } } }
    val deadline = System.currentTimeMillis() + 10_000
    while (last.isAlive) {
        if (System.currentTimeMillis() > deadline) throw AssertionError("the settings writes did not finish")
        shadowOf(Looper.getMainLooper()).idle()
        last.join(10)
    }
}
