package dev.tormemex.tracking

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import tracking.config.PairingCredentials
import config.SettingsSnapshot
import tracking.config.TrackingConfig
import dagger.hilt.android.AndroidEntryPoint
import dev.tormemex.MainActivity
import dev.tormemex.R
import dev.tormemex.TrackingApplication
import dev.tormemex.system.WatchdogReceiver
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import sync.PingSyncer
import sync.SyncResult
import system.PermissionManager
import system.Watchdog
import app.tracking.upload.LocationQueue
import app.tracking.upload.StartupChecksJob
import app.tracking.upload.SettingsUpdateJob
import app.tracking.upload.TrackingLoopJob
import app.tracking.upload.NotificationUpdateJob
import app.tracking.upload.TrackingStartJob
import app.tracking.upload.TrackingStopJob
import app.tracking.upload.uploadRetryLoop
import tracking.LocationStore
import app.tracking.upload.TelemetrySource
import tracking.ModeController
import tracking.TrackingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class TrackingService : LifecycleService() {

    @Inject lateinit var store: LocationStore
    @Inject lateinit var repository: LocationQueue
    @Inject lateinit var uploader: PingSyncer
    @Inject lateinit var settings: TrackingConfig
    @Inject lateinit var credentials: PairingCredentials
    @Inject lateinit var permissions: PermissionManager
    @Inject lateinit var telemetry: TelemetrySource
    @Inject lateinit var watchdog: Watchdog
    lateinit var controller: ModeController

    internal var activeMode: TrackingMode? = null
    private var trackingJob: Job? = null
    internal var lastFixAt: Long = 0L
    // Also stored in the settings, where the app's screens read "Last upload".
    internal var lastUploadAt: Long = 0L
        set(value) {
            field = value
            lifecycleScope.launch { settings.setLastUploadAt(value) }
        }
    private var pendingCount: Int = 0
    private val syncMutex = Mutex()
    // Set once the loops and collectors of this instance run; later start commands skip them.
    private var started = false

    override fun onCreate() {
        super.onCreate()
        // No Hilt under this build: the fields come from the objects the application holds.
        val app = application as TrackingApplication
        store = app.locationStore
        repository = app.queue
        uploader = app.syncer
        settings = app.settings
        credentials = app.credentials
        permissions = app.permissions
        telemetry = app.telemetry
        watchdog = app.watchdog
        controller = ModeController(settings)
        // Creating a channel with an existing ID only updates its name and description; it must
        // exist before startForeground posts the notification.
        val channel = NotificationChannel(
            CHANNEL_ID,
            "Vehicle tracking",
            NotificationManager.IMPORTANCE_LOW,
        ).apply {
            description = "Shows that location reporting is active"
            setShowBadge(false)
        }
        getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
    }

    override fun onBind(intent: Intent): IBinder? {
        // LifecycleService needs the super calls to dispatch its lifecycle events.
        super.onBind(intent)
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        val notification = buildNotification("Starting…")
        val serviceType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
        } else {
            0
        }
        // Runs before any action is handled, including stop, so every start command puts the
        // service in the foreground first; location type is only passed from Q on.
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, serviceType)

        // Only stop returns early; a sync request also continues into the startup checks below.
        when (intent?.action) {
            ACTION_SYNC -> lifecycleScope.launch {
                // lastUploadAt moves only when the drain ends in a success.
                if (drainQueue() is SyncResult.Success) lastUploadAt = System.currentTimeMillis()
                updateNotification()
            }
            ACTION_STOP -> {
                // The only sender is the diagnostics "Stop tracking" button.
                lifecycleScope.launch {
                    TrackingStopJob.run(this@TrackingService)
                }
                // Not sticky, so the system does not recreate a service the user stopped; the
                // startup checks are skipped.
                return START_NOT_STICKY
            }
        }

        lifecycleScope.launch {
            StartupChecksJob.run(this@TrackingService)
        }

        // START_STICKY: if Android kills the service, the system recreates it
        // with a null intent.
        return START_STICKY
    }

    internal suspend fun runStartupChecks() {
        if (!credentials.isPaired()) {
            // Stops before the service is marked running or the watchdog is armed.
            return stopTracking("Device is not paired")
        }

        // Refuse to start without location permission.
        if (!permissions.hasLocationPermission()) {
            repository.logEvent(
                "PERMISSION_REVOKED",
                "Location permission is no longer granted",
            )
            return stopTracking("Location permission revoked")
        }

        settings.setServiceRunning(true)
        repository.logEvent("SERVICE_STARTED", null)
        watchdog.arm()

        // Fixes left in flight for more than 300,000 ms (5 minutes) are reclaimed, e.g. after the
        // process was killed mid-upload.
        val cutoff = System.currentTimeMillis() - STALE_RECLAIM_MS
        val reclaimed = repository.recoverStaleInFlight(cutoff)
        if (reclaimed > 0) {
            repository.logEvent(
                "QUEUE_RECOVERED",
                "$reclaimed fixes reclaimed after process death",
            )
        }

        // Every "Sync now" and watchdog alarm runs these checks again: the loops below are not
        // started again; a later command wakes tracking that the schedule had turned off and
        // replaces the "Starting…" text with the status.
        if (started) {
            if (activeMode == TrackingMode.OFF) onConfigChanged()
            updateNotification()
            return
        }
        started = true
        lifecycleScope.launch {
            TrackingStartJob.run(this@TrackingService)
        }
        lifecycleScope.launch {
            NotificationUpdateJob.run(this@TrackingService)
        }
        lifecycleScope.launch {
            store.lastFixTime.collect { time ->
                lastFixAt = time
                updateNotification()
            }
        }
        lifecycleScope.launch {
            uploadRetryLoop(this@TrackingService)
        }
    }

    // Uploads batches until one comes back empty or fails, at most 50 extra rounds. The mutex
    // keeps "Sync now" and the upload loop from sending the same pending fixes twice.
    internal suspend fun drainQueue(): SyncResult = syncMutex.withLock {
        var result = uploader.uploadBatch()
        var rounds = 0
        var uploaded = 0
        // Post-increment means the first upload plus up to 50 more, so at most 51 uploadBatch
        // calls; an empty queue (Skipped), a zero-count success or any failure ends it sooner.
        while (result is SyncResult.Success && result.uploaded > 0 && rounds++ < 50) {
            uploaded += result.uploaded
            result = uploader.uploadBatch()
        }
        if (result is SyncResult.Success) uploaded += result.uploaded
        // A drain that ends on an empty queue is a success if the server took anything, else
        // Skipped (nothing taken, so the upload loop posts a heartbeat).
        when {
            result is SyncResult.Failure || result == SyncResult.Unpaired -> result
            uploaded > 0 -> SyncResult.Success(uploaded)
            else -> SyncResult.Skipped
        }
    }

    // The settings or the device config changed: pick the mode again for the current time.
    internal suspend fun onConfigChanged() {
        val snapshot = settings.snapshots.first()
        applyMode(snapshot, controller.modeFor(null, System.currentTimeMillis()))
    }

    // Restarts tracking only when the mode changed or the current job is no longer running.
    internal fun applyMode(snapshot: SettingsSnapshot, mode: TrackingMode) {
        // Identity check: a new but equal TrackingMode instance still cancels and restarts
        // tracking.
        if (mode === activeMode && trackingJob?.isActive == true) return
        activeMode = mode
        trackingJob?.cancel()
        trackingJob = lifecycleScope.launch {
            TrackingLoopJob.run(this@TrackingService, snapshot, mode)
        }
    }

    internal suspend fun stopTracking(reason: String?) {
        repository.logEvent("SERVICE_STOPPED", reason)
        settings.setServiceRunning(false)

        val context = watchdog.context
        // AlarmManager.cancel only matches a PendingIntent with the same request code and an equal
        // intent, so these must match what the watchdog armed.
        val watchdogIntent = PendingIntent.getBroadcast(
            context, 9001, Intent(context, WatchdogReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        watchdog.alarmManager.cancel(watchdogIntent)

        trackingJob?.cancel()
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    override fun onDestroy() {
        // Launched before super.onDestroy(), while lifecycleScope is still active; NonCancellable
        // so that the scope's end does not cut the write short.
        lifecycleScope.launch(NonCancellable) {
            SettingsUpdateJob.run(this@TrackingService)
        }
        super.onDestroy()
    }

    private fun buildNotification(body: String): Notification {
        val openApp = PendingIntent.getActivity(
            this, 0, Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("Vehicle tracking active")
            .setContentText(body)
            .setSmallIcon(R.drawable.ic_tracking)
            .setOngoing(true)
            .setSilent(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(openApp)

        val syncIntent = PendingIntent.getService(
            this, ACTION_SYNC.hashCode(), Intent(this, TrackingService::class.java).setAction(ACTION_SYNC),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        builder.addAction(NotificationCompat.Action(0, "Sync now", syncIntent))

        return builder.build()
    }

    // A non-null queueSize is the new number of waiting fixes.
    internal fun updateNotification(queueSize: Int? = null) {
        if (queueSize != null) pendingCount = queueSize
        val text = buildString {
            append(
                if (lastUploadAt > 0) "Synced ${formatAge(lastUploadAt)}" else "Not yet synced",
            )
            // E.g. "Synced 2m ago · 3 waiting · fix 15s ago"; zero counts and unset times are left
            // out.
            if (pendingCount > 0) append(" \u00b7 $pendingCount waiting")
            if (lastFixAt > 0) append(" \u00b7 fix ${formatAge(lastFixAt)}")
        }
        getSystemService(NotificationManager::class.java)
            .notify(NOTIFICATION_ID, buildNotification(text))
    }

    companion object {
        const val ACTION_STOP = "dev.tormemex.STOP"
        const val ACTION_SYNC = "dev.tormemex.SYNC_NOW"

        private const val CHANNEL_ID = "tracking"
        private const val NOTIFICATION_ID = 1001
        private const val STALE_RECLAIM_MS = 5 * 60_000L

        fun formatAge(millis: Long): String {
            // E.g. 125 s gives "2m ago" and 7,200 s gives "2h ago"; from a day on, day and month
            // are shown.
            val seconds = (System.currentTimeMillis() - millis) / 1_000
            return when {
                seconds < 60 -> "${seconds}s ago"
                seconds < 3_600 -> "${seconds / 60}m ago"
                seconds < 86_400 -> "${seconds / 3_600}h ago"
                else -> SimpleDateFormat("d MMM", Locale.getDefault()).format(Date(millis))
            }
        }
    }
}
