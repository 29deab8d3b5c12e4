// Stand-in for the phone and its user: a console host. It launches the app's MainActivity under
// Robolectric (the app's real classes, created by its own Application) and does the device's part:
// it starts the services the app asks for, feeds GPS fixes, runs the clocks, fires alarms and
// grants permissions, prints the screen (as the Compose stand-in records it) and the notification,
// and reads the user's lines from standard input. Start it with stubs/host/run.
package dev.tormemex.host;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;

import dev.tormemex.MainActivity;
import dev.tormemex.tracking.TrackingService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLocationManager;

import standin.Screen;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConsoleHost {
    private static final String USAGE = String.join("\n",
            "Commands:",
            "  tap <label>                          press a button",
            "  type <field label> <text>            fill a text field",
            "  grant <permission>|all               location, background, notifications, battery, or a permission name",
            "  fix <lat> <lon> <speed km/h> <accuracy m>   a GPS fix",
            "  wait <seconds>                       let the app's clocks run on",
            "  alarm                                fire the next alarm",
            "  notification <action>                press a notification's action, e.g. notification Sync now",
            "  back                                 the back key (closes a dialog, else the app)",
            "  open                                 the app's launcher icon",
            "  quit");

    private Activity activity;
    private ServiceController<TrackingService> service;
    private int startId;

    public static void main(String[] args) {
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--maker")) {
                System.setProperty("host.maker", args[i + 1]);
            }
        }
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        org.junit.runner.Result result = JUnitCore.runClasses(ConsoleHost.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String maker = System.getProperty("host.maker");
        if (maker != null) {
            ShadowBuild.setManufacturer(maker);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        print();
        System.out.println(USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            if (line.equals("quit")) {
                break;
            }
            try {
                if (command(line)) {
                    settle();
                    print();
                } else {
                    System.out.println(USAGE);
                }
            } catch (IllegalArgumentException | IllegalStateException e) {
                System.out.println(e.getMessage());
            }
        }
        if (service != null) {
            service.destroy();
        }
    }

    /** Does one line's work; false when the line is not a command. */
    private boolean command(String line) {
        String[] words = line.split("\\s+");
        String rest = line.substring(words[0].length()).trim();
        switch (words[0]) {
            case "tap":
                screen().click(rest);
                return true;
            case "type":
                type(words);
                return true;
            case "grant":
                if (words.length != 2) {
                    return false;
                }
                grant(words[1]);
                return true;
            case "fix":
                if (words.length != 5) {
                    return false;
                }
                fix(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Float.parseFloat(words[3]), Float.parseFloat(words[4]));
                return true;
            case "wait":
                if (words.length != 2) {
                    return false;
                }
                // The looper's clock moves a second a step; each step also lasts about a second, so
                // the wall clock that the app stamps fixes and uploads with moves on alike.
                for (int second = 0; second < Integer.parseInt(words[1]); second++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    drive(50);
                }
                return true;
            case "alarm":
                ShadowAlarmManager alarms = shadowOf(activity.getApplication().getSystemService(AlarmManager.class));
                ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
                if (next == null) {
                    throw new IllegalStateException("No alarm is set.");
                }
                alarms.fireAlarm(next);
                return true;
            case "notification":
                notificationAction(rest);
                return true;
            case "back":
                if (activity.isFinishing() || !screen().dismiss()) {
                    activity.onBackPressed();
                }
                return true;
            case "open":
                if (activity.isFinishing()) {
                    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
                }
                return true;
            default:
                return false;
        }
    }

    /** The field label is the longest run of leading words that names a field on screen. */
    private void type(String[] words) {
        for (int n = words.length - 2; n >= 1; n--) {
            String label = String.join(" ", Arrays.copyOfRange(words, 1, n + 1));
            String text = String.join(" ", Arrays.copyOfRange(words, n + 1, words.length));
            try {
                screen().field(label);
            } catch (IllegalArgumentException e) {
                continue;
            }
            screen().type(label, text);
            return;
        }
        screen().field(String.join(" ", Arrays.copyOfRange(words, 1, words.length)));
    }

    /** Sends the shown notification's action with that title: its own PendingIntent. */
    private void notificationAction(String title) {
        List<String> titles = new ArrayList<>();
        for (Notification notification : notifications()) {
            for (Notification.Action action : notification.actions == null ? new Notification.Action[0] : notification.actions) {
                if (action.title.toString().equals(title)) {
                    try {
                        action.actionIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        throw new IllegalStateException("The action \"" + title + "\" is cancelled.");
                    }
                    return;
                }
                titles.add(action.title.toString());
            }
        }
        throw new IllegalArgumentException("No notification action \"" + title + "\"; there are: "
                + (titles.isEmpty() ? "none" : String.join(", ", titles)));
    }

    private List<Notification> notifications() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private void grant(String what) {
        List<String> location = List.of(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        switch (what) {
            case "all":
                grant("location");
                grant("background");
                grant("notifications");
                grant("battery");
                return;
            case "location":
                location.forEach(this::grant);
                return;
            case "background":
                grant(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                return;
            case "notifications":
                grant(Manifest.permission.POST_NOTIFICATIONS);
                return;
            case "battery":
                shadowOf(activity.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(activity.getPackageName(), true);
                return;
            default:
                shadowOf(activity.getApplication()).grantPermissions(what.contains(".") ? what : "android.permission." + what);
        }
    }

    private void fix(double latitude, double longitude, float speedKmh, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setSpeed(speedKmh / 3.6f);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        ShadowLocationManager locations = shadowOf(activity.getSystemService(LocationManager.class));
        if (locations.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty()
                && locations.getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty()) {
            System.out.println("(no app is asking for the location: the fix goes nowhere)");
        }
        locations.simulateLocation(location);
    }

    /** Lets the app finish what the last line set going: its looper, services and network calls. */
    private void settle() {
        drive(50);
    }

    /** Each round is a frame: the looper runs, the services start or stop, the screen composes. */
    private void drive(int rounds) {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            services();
            if (!activity.isFinishing()) {
                screen().compose();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The system's part for the tracking service: start it on request, end it when it stops. */
    private void services() {
        Intent intent;
        while ((intent = shadowOf(activity.getApplication()).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(TrackingService.class, intent).create();
            }
            service.withIntent(intent).startCommand(0, ++startId);
        }
        while ((intent = shadowOf(activity.getApplication()).getNextStartedActivity()) != null) {
            System.out.println("(the phone opens " + intent + ")");
        }
        if (service != null && shadowOf(service.get()).isStoppedBySelf()) {
            stopService();
        }
    }

    private void stopService() {
        if (service != null) {
            service.destroy();
            service = null;
        }
    }

    private Screen screen() {
        if (activity.isFinishing()) {
            throw new IllegalStateException("The app's screen is closed; type open or quit.");
        }
        return Screen.of(activity);
    }

    private void print() {
        System.out.println("---- screen ----");
        if (activity.isFinishing()) {
            System.out.println("(closed: type open to start the app again)");
        } else {
            screen().lines().forEach(System.out::println);
        }
        for (Notification notification : notifications()) {
            StringBuilder text = new StringBuilder("---- notification: ")
                    .append(notification.extras.getCharSequence(Notification.EXTRA_TITLE))
                    .append(" | ")
                    .append(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            if (notification.actions != null) {
                for (Notification.Action action : notification.actions) {
                    text.append(" [").append(action.title).append("]");
                }
            }
            System.out.println(text);
        }
        System.out.println("----------------");
    }
}
