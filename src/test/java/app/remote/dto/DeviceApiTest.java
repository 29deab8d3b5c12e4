package app.remote.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import okhttp3.MediaType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

/**
 * DeviceApi through Retrofit and the kotlinx-serialization converter, against a loopback HTTP
 * server that records each request and answers with a fixed status and body per path. It runs
 * under Robolectric: outside it, kotlinx-coroutines would load android-all's android.os.Build,
 * whose failed start breaks every later Robolectric test in the run.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceApiTest {

    private HttpServer server;
    private DeviceApi api;
    private final Map<String, String> replies = new HashMap<>();
    private final List<String> requests = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        api = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addConverterFactory(KotlinSerializationConverterFactory.create(Json.Default, MediaType.get("application/json")))
                .build()
                .create(DeviceApi.class);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()
                + (type == null ? "" : " " + type) + (body.isEmpty() ? "" : " " + body));
        String reply = replies.get(exchange.getRequestURI().getPath());
        if (reply == null) {
            exchange.sendResponseHeaders(204, -1);
        } else {
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    /** Runs a DeviceApi call as the suspend function it is, on a blocking coroutine. */
    private static <T> T call(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private static IngestBatchRequestDto twoPings() {
        List<PingDto> pings = new ArrayList<>();
        pings.add(new PingDto("c1", 52.5, 13.4, 36.0f, 90.0f, 5.0f, 100.5, 80, false, true, "2024-01-01T00:00:00Z"));
        pings.add(new PingDto("c2", 1.0, 2.0, null, null, null, null, null, null, false, "2024-01-01T00:00:05Z"));
        // The serializer's constructor: the plain one reads android.os.Build, absent on a plain JVM.
        DeviceStateDto state = new DeviceStateDto(127, 80, true, 3, "1.0.0", "14", true, false);
        return new IngestBatchRequestDto(pings, state);
    }

    @Test
    public void ingestBatchIsSentAsJsonAndItsResponseDecodes() throws Exception {
        replies.put("/api/v1/ingest/batch", "{\"accepted\":[\"c1\"],\"rejected\":[{\"clientPingId\":\"c2\",\"reason\":\"no fix\"}],"
                + "\"serverTime\":\"2024-01-01T00:00:10Z\",\"configVersion\":7}");

        Response<IngestBatchResponseDto> response = call((scope, c) -> api.postIngestBatch(twoPings(), c));

        // Optional values equal to their default (null, false) are left out.
        assertEquals("POST /api/v1/ingest/batch application/json; charset=utf-8 {\"pings\":["
                + "{\"clientPingId\":\"c1\",\"latitude\":52.5,\"longitude\":13.4,\"speedKmh\":36.0,\"heading\":90.0,"
                + "\"accuracyM\":5.0,\"altitudeM\":100.5,\"batteryLevel\":80,\"isCharging\":false,\"isMoving\":true,"
                + "\"recordedAt\":\"2024-01-01T00:00:00Z\"},"
                + "{\"clientPingId\":\"c2\",\"latitude\":1.0,\"longitude\":2.0,\"recordedAt\":\"2024-01-01T00:00:05Z\"}],"
                + "\"deviceState\":{\"batteryLevel\":80,\"isCharging\":true,\"queueDepth\":3,\"appVersion\":\"1.0.0\","
                + "\"osVersion\":\"14\",\"hasBackgroundLocation\":true,\"isBatteryOptimised\":false}}", requests.get(0));
        IngestBatchResponseDto body = response.body();
        assertEquals(new IngestBatchResponseDto(15, List.of("c1"), List.of(new RejectedPingDto(3, "c2", "no fix")),
                "2024-01-01T00:00:10Z", 7), body);

        // accepted and rejected default to empty lists.
        replies.put("/api/v1/ingest/batch", "{\"serverTime\":\"t\",\"configVersion\":8}");
        response = call((scope, c) -> api.postIngestBatch(twoPings(), c));
        body = response.body();
        assertTrue(body.accepted.isEmpty());
        assertTrue(body.rejected.isEmpty());
        assertEquals(8, body.configVersion);
    }

    @Test
    public void pairResponseDecodesWithVehicleAndConfig() throws Exception {
        replies.put("/api/v1/devices/pair", "{\"deviceToken\":\"tok\",\"deviceId\":\"dev-1\","
                + "\"vehicle\":{\"id\":\"v1\",\"plateNumber\":\"AB-123\",\"name\":\"Van 1\"},"
                + "\"config\":{\"version\":3,\"trackingEnabled\":true,\"retryIntervalSeconds\":60,\"maxAccuracyMeters\":50.0,"
                + "\"lowBatteryThreshold\":15,\"movingIntervalSeconds\":10,\"stoppedIntervalSeconds\":120,"
                + "\"activeSchedule\":{\"days\":[1,2,3,4,5],\"from\":\"08:00\",\"to\":\"18:00\",\"timezone\":\"Europe/Berlin\"}}}");
        PairDeviceRequestDto request = new PairDeviceRequestDto(35, "123456", "abcdef", null, null, null, "1.0.0", null);

        Response<PairDeviceResponseDto> response = call((scope, c) -> api.pairDevice(request, c));

        assertEquals("POST /api/v1/devices/pair application/json; charset=utf-8 "
                + "{\"pairingCode\":\"123456\",\"androidId\":\"abcdef\",\"appVersion\":\"1.0.0\"}", requests.get(0));
        ActiveScheduleDto schedule = new ActiveScheduleDto(15, List.of(1, 2, 3, 4, 5), "08:00", "18:00", "Europe/Berlin");
        assertEquals(new PairDeviceResponseDto(15, "tok", "dev-1", new VehicleSummaryDto(7, "v1", "AB-123", "Van 1"),
                new DeviceConfigDto(3, true, 60, 50f, 15, 10, 120, schedule)), response.body());

        // GET config on its own; activeSchedule is optional and absent means none.
        replies.put("/api/v1/devices/config", "{\"version\":4,\"trackingEnabled\":false,\"retryIntervalSeconds\":30,"
                + "\"maxAccuracyMeters\":25.5,\"lowBatteryThreshold\":20,\"movingIntervalSeconds\":5,\"stoppedIntervalSeconds\":60}");
        Response<DeviceConfigDto> config = call((scope, c) -> api.fetchDeviceConfig(c));
        assertEquals("GET /api/v1/devices/config", requests.get(1));
        assertEquals(new DeviceConfigDto(4, false, 30, 25.5f, 20, 5, 60, null), config.body());
    }

    @Test
    public void responseMissingARequiredFieldFailsToDecode() throws Exception {
        replies.put("/api/v1/ingest/batch", "{\"accepted\":[\"c1\"],\"serverTime\":\"t\"}");
        try {
            call((scope, c) -> api.postIngestBatch(twoPings(), c));
            fail("decoded without configVersion");
        } catch (MissingFieldException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("configVersion"));
        }
        // A config without its version is refused too.
        replies.put("/api/v1/devices/config", "{\"trackingEnabled\":true,\"retryIntervalSeconds\":30,\"maxAccuracyMeters\":25.0,"
                + "\"lowBatteryThreshold\":20,\"movingIntervalSeconds\":5,\"stoppedIntervalSeconds\":60}");
        try {
            call((scope, c) -> api.fetchDeviceConfig(c));
            fail("decoded without version");
        } catch (MissingFieldException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("version"));
        }
    }

    @Test
    public void eventsAndHeartbeatAreSentAsJson() throws Exception {
        List<DeviceEventDto> events = new ArrayList<>();
        events.add(new DeviceEventDto("SERVICE_STARTED", "2024-01-01T00:00:00Z", null));
        events.add(new DeviceEventDto("SERVICE_STOPPED", "2024-01-01T00:01:00Z", "Stopped by user"));
        call((scope, c) -> api.postEvents(new DeviceEventRequestDto(new ArrayList<>(events)), c));
        call((scope, c) -> api.postHeartbeat(new HeartbeatRequestDto(new DeviceStateDto(0, null, null, 0, null, null, null, null)), c));

        assertEquals("POST /api/v1/devices/events application/json; charset=utf-8 {\"events\":["
                + "{\"type\":\"SERVICE_STARTED\",\"occurredAt\":\"2024-01-01T00:00:00Z\"},"
                + "{\"type\":\"SERVICE_STOPPED\",\"occurredAt\":\"2024-01-01T00:01:00Z\",\"detail\":\"Stopped by user\"}]}", requests.get(0));
        assertEquals("POST /api/v1/devices/heartbeat application/json; charset=utf-8 {\"deviceState\":{}}", requests.get(1));
    }
}
