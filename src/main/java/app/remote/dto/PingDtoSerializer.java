package app.remote.dto;

import I4.F_2;
import I4.X_2;
import I4.i0_2;

/**
 * Serializer for one location ping. Indexes 0..10 follow the names in the static block, and
 * clientPingId, latitude, longitude and recordedAt are required.
 */
public final class PingDtoSerializer implements I4.A_2 {

    public static final PingDtoSerializer INSTANCE = new PingDtoSerializer();
    private static final G4.g_2 descriptor;

    static {
        // The count 11 matches the eleven names added below.
        X_2 pluginDescriptor = new X_2("dev.tormemex.data.remote.PingDto", INSTANCE, 11);
        pluginDescriptor.m("clientPingId", false);
        pluginDescriptor.m("latitude", false);
        pluginDescriptor.m("longitude", false);
        pluginDescriptor.m("speedKmh", true);
        pluginDescriptor.m("heading", true);
        pluginDescriptor.m("accuracyM", true);
        pluginDescriptor.m("altitudeM", true);
        pluginDescriptor.m("batteryLevel", true);
        pluginDescriptor.m("isCharging", true);
        pluginDescriptor.m("isMoving", true);
        pluginDescriptor.m("recordedAt", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public void a(K4.r_2 encoder, Object obj) {
        PingDto pingDto = (PingDto) obj;
        k4.i_2.e(pingDto, "value");

        G4.g_2 descriptor1 = descriptor;
        K4.r_2 output = encoder.a(descriptor1);

        // Required fields are always written, in index order.
        output.s(descriptor1, 0, pingDto.clientPingId);
        // latitude and longitude are primitive doubles, so they take the index-then-value calls
        // and are written on every encode.
        output.f(descriptor1, 1);
        output.e(pingDto.latitude);
        output.f(descriptor1, 2);
        output.e(pingDto.longitude);

        if (output.u(descriptor1) || pingDto.speedKmh != null) {
            output.n(descriptor1, 3, I4.z_2.a, pingDto.speedKmh);
        }

        if (output.u(descriptor1) || pingDto.heading != null) {
            output.n(descriptor1, 4, I4.z_2.a, pingDto.heading);
        }

        if (output.u(descriptor1) || pingDto.accuracyM != null) {
            output.n(descriptor1, 5, I4.z_2.a, pingDto.accuracyM);
        }

        if (output.u(descriptor1) || pingDto.altitudeM != null) {
            output.n(descriptor1, 6, I4.q_2.a, pingDto.altitudeM);
        }

        if (output.u(descriptor1) || pingDto.batteryLevel != null) {
            output.n(descriptor1, 7, F_2.a, pingDto.batteryLevel);
        }

        if (output.u(descriptor1) || pingDto.isCharging != null)
            output.n(descriptor1, 8, I4.f_2.a, pingDto.isCharging);

        // isMoving is a primitive that defaults to false, so a false value is left out unless
        // defaults are encoded. The decoder restores false when bit 512 is missing.
        if (output.u(descriptor1) || pingDto.isMoving) {
            output.f(descriptor1, 9);
            output.b(pingDto.isMoving);
        }

        output.s(descriptor1, 10, pingDto.recordedAt);
        output.t(descriptor1);
    }

    @Override
    public E4.a_2[] b() {
        I4.q_2 doubleSerializer = I4.q_2.a;
        I4.z_2 floatSerializer = I4.z_2.a;
        F_2 intSerializer = F_2.a;
        I4.f_2 booleanSerializer = I4.f_2.a;
        // Positions follow the element indexes. For example, index 6 altitudeM takes the double
        // entry and index 7 batteryLevel the int entry. Index 9 isMoving takes a plain boolean
        // entry because it is not nullable.
        return new E4.a_2[]{i0_2.a, doubleSerializer, doubleSerializer, a.a_2.l(floatSerializer), a.a_2.l(floatSerializer), a.a_2.l(floatSerializer), a.a_2.l(doubleSerializer), a.a_2.l(intSerializer), a.a_2.l(booleanSerializer), booleanSerializer, i0_2.a};
    }

    @Override
    public Object c(H4.b_2 decoder) {
        G4.g_2 descriptor1 = descriptor;
        H4.a_2 input = decoder.r(descriptor1);
        Float heading = null;
        Boolean isCharging = null;
        Double altitudeM = null;
        // latitude and longitude start at 0.0, but those values survive only if bits 2 and 4 get
        // set. Otherwise the PingDto constructor rejects the input.
        double latitude = 0.0d;
        double longitude = 0.0d;
        Integer batteryLevel = null;
        Float speedKmh = null;
        Float accuracyM = null;
        String clientPingId = null;
        boolean isMoving = false;
        int seen = 0;
        String recordedAt = null;
        boolean reading = true;
        // Each index i sets bit 1 << i. For example, recordedAt at index 10 sets 1024.
        while (reading) {
            int index = input.m(descriptor1);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    clientPingId = input.f(descriptor1, 0);
                    seen |= 1;
                    break;
                case 1:
                    latitude = input.a(descriptor1, 1);
                    seen |= 2;
                    break;
                case 2:
                    longitude = input.a(descriptor1, 2);
                    seen |= 4;
                    break;
                case 3:
                    speedKmh = (Float) input.c(descriptor1, 3, I4.z_2.a, speedKmh);
                    seen |= 8;
                    break;
                case 4:
                    heading = (Float) input.c(descriptor1, 4, I4.z_2.a, heading);
                    seen |= 16;
                    break;
                case 5:
                    accuracyM = (Float) input.c(descriptor1, 5, I4.z_2.a, accuracyM);
                    seen |= 32;
                    break;
                case 6:
                    altitudeM = (Double) input.c(descriptor1, 6, I4.q_2.a, altitudeM);
                    seen |= 64;
                    break;
                case 7:
                    batteryLevel = (Integer) input.c(descriptor1, 7, F_2.a, batteryLevel);
                    seen |= 128;
                    break;
                case 8:
                    isCharging = (Boolean) input.c(descriptor1, 8, I4.f_2.a, isCharging);
                    seen |= 256;
                    break;
                case 9:
                    isMoving = input.e(descriptor1, 9);
                    seen |= 512;
                    break;
                case 10:
                    recordedAt = input.f(descriptor1, 10);
                    seen |= 1024;
                    break;
                default:
                    // Indexes beyond 10 throw instead of being ignored.
                    throw new E4.i_2(index);
            }
        }
        input.t(descriptor1);
        return new PingDto(seen, clientPingId, latitude, longitude, speedKmh, heading, accuracyM, altitudeM, batteryLevel, isCharging, isMoving, recordedAt);
    }

    @Override
    public G4.g_2 d() {
        return descriptor;
    }


}
