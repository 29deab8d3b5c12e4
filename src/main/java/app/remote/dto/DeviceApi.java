package app.remote.dto;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Every call uses the api/v1 prefix and takes a continuation as its last parameter. The calls that
 * send a body take it as the parameter marked @Body.
 */
public interface DeviceApi {
    @GET("api/v1/devices/config")
    Object fetchDeviceConfig(Continuation<? super Response<DeviceConfigDto>> continuation);

    @POST("api/v1/devices/events")
    Object postEvents(@Body DeviceEventRequestDto deviceEventRequestDto, Continuation<? super Response<Unit>> continuation);

    @POST("api/v1/ingest/batch")
    Object postIngestBatch(@Body IngestBatchRequestDto ingestBatchRequestDto, Continuation<? super Response<IngestBatchResponseDto>> continuation);

    @POST("api/v1/devices/heartbeat")
    Object postHeartbeat(@Body HeartbeatRequestDto heartbeatRequestDto, Continuation<? super Response<Unit>> continuation);

    @POST("api/v1/devices/pair")
    Object pairDevice(@Body PairDeviceRequestDto pairDeviceRequestDto, Continuation<? super Response<PairDeviceResponseDto>> continuation);
}
