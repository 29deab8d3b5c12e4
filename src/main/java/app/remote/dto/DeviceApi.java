package app.remote.dto;

import b5.S_2;

/**
 * Every call uses the api/v1 prefix and takes a continuation as its last parameter. The calls that
 * send a body take it as the parameter marked c5.a_2.
 */
public interface DeviceApi {
    @c5.f_2("api/v1/devices/config")
    Object fetchDeviceConfig(a4.c_2<? super S_2<DeviceConfigDto>> continuation);

    @c5.o_2("api/v1/devices/events")
    Object postEvents(@c5.a_2 DeviceEventRequestDto deviceEventRequestDto, a4.c_2<? super S_2<W3.z_2>> continuation);

    @c5.o_2("api/v1/ingest/batch")
    Object postIngestBatch(@c5.a_2 IngestBatchRequestDto ingestBatchRequestDto, a4.c_2<? super S_2<IngestBatchResponseDto>> continuation);

    @c5.o_2("api/v1/devices/heartbeat")
    Object postHeartbeat(@c5.a_2 HeartbeatRequestDto heartbeatRequestDto, a4.c_2<? super S_2<W3.z_2>> continuation);

    @c5.o_2("api/v1/devices/pair")
    Object pairDevice(@c5.a_2 PairDeviceRequestDto pairDeviceRequestDto, a4.c_2<? super S_2<PairDeviceResponseDto>> continuation);
}
