/*
 * Carries the request body for pairing a device: a pairing code and an Android ID, plus optional
 * device, OS, app-version and push-token strings. Callers build it with the two-argument
 * constructor, which fills model, manufacturer and OS version from android.os.Build.
 * PairDeviceRequestDtoSerializer writes the object out and rebuilds it through the seen-mask
 * constructor. The two constructors treat missing values differently: the first fills them in
 * itself, while the second stores null for any optional element that was not read.
 */
package app.remote.dto;

import app.remote.util.DtoHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import android.os.Build;


@Serializable
public final class PairDeviceRequestDto {
    public static final Companion Companion = new Companion();

    public final String pairingCode;
    public final String androidId;
    /**
     * model, manufacturer and osVersion are nullable because the decoding constructor leaves them
     * null when their element is absent.
     */
    public final String model;
    public final String manufacturer;
    public final String osVersion;
    public final String appVersion;
    public final String fcmToken;

    /**
     * Reads the device strings from Build when the object is constructed, so each instance
     * describes the device it was created on. On this path appVersion is a fixed literal and
     * fcmToken is always null.
     */
    public PairDeviceRequestDto(String pairingCode, String androidId) {
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        String osVersion = Build.VERSION.RELEASE;

        // Both checks throw on a null argument, before any field is assigned.
        Intrinsics.checkNotNullParameter(pairingCode, "pairingCode");
        Intrinsics.checkNotNullParameter(androidId, "androidId");
        this.pairingCode = pairingCode;
        this.androidId = androidId;
        this.model = model;
        this.manufacturer = manufacturer;
        this.osVersion = osVersion;

        this.appVersion = "1.0.0";
        this.fcmToken = null;
    }

    /**
     * Bit i of seen marks element i as read: 1 pairingCode, 2 androidId, 4 model, 8 manufacturer,
     * 16 osVersion, 32 appVersion and 64 fcmToken.
     */
    public PairDeviceRequestDto(int seen, String pairingCode, String androidId, String model, String manufacturer, String osVersion, String appVersion, String fcmToken) {
        // Both required bits must be present. For example, seen = 5 (pairingCode and model) gives
        // 5 & 3 = 1, so the missing-field exception is raised for androidId.
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, PairDeviceRequestDtoSerializer.INSTANCE.getDescriptor());
            // Never reached, because the helper above throws; it only ends the branch for definite
            // assignment of the final fields.
            throw null;
        } else {
            this.pairingCode = pairingCode;
            this.androidId = androidId;
            // Unlike the two-argument constructor, an absent model stays null and is not filled
            // from Build. The same holds for each optional field below, so an absent appVersion
            // decodes as null, not as the literal.
            if ((seen & 4) == 0) {
                this.model = null;
            } else {
                this.model = model;
            }

            if ((seen & 8) == 0) {
                this.manufacturer = null;
            } else {
                this.manufacturer = manufacturer;
            }

            if ((seen & 16) == 0) {
                this.osVersion = null;
            } else {
                this.osVersion = osVersion;
            }

            if ((seen & 32) == 0) {
                this.appVersion = null;
            } else {
                this.appVersion = appVersion;
            }

            if ((seen & 64) == 0) {
                this.fcmToken = null;
            } else {
                this.fcmToken = fcmToken;
            }

        }
    }

    /**
     * Compares all seven fields in declaration order and returns false at the first mismatch. Two
     * null optional fields count as equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof PairDeviceRequestDto) {
            PairDeviceRequestDto pairDeviceRequestDto = (PairDeviceRequestDto) o;
            String pairingCode = pairDeviceRequestDto.pairingCode;
            if (!Intrinsics.areEqual(this.pairingCode, pairingCode)) {
                return false;
            } else if (!Intrinsics.areEqual(androidId, pairDeviceRequestDto.androidId)) {
                return false;
            } else if (!Intrinsics.areEqual(model, pairDeviceRequestDto.model)) {
                return false;
            } else if (!Intrinsics.areEqual(manufacturer, pairDeviceRequestDto.manufacturer)) {
                return false;
            } else if (!Intrinsics.areEqual(osVersion, pairDeviceRequestDto.osVersion)) {
                return false;
            } else if (!Intrinsics.areEqual(appVersion, pairDeviceRequestDto.appVersion)) {
                return false;
            } else if (!Intrinsics.areEqual(fcmToken, pairDeviceRequestDto.fcmToken)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Each nullable field adds 0 when it is null, which keeps hashCode consistent with equals
        // treating two nulls as equal. Every step multiplies by 31 before the next field is added.
        int result = DtoHelper.hashWith(pairingCode.hashCode() * 31, 31, androidId);
        String model = this.model;
        result = (result + (model == null ? 0 : model.hashCode())) * 31;
        String manufacturer = this.manufacturer;
        result = (result + (manufacturer == null ? 0 : manufacturer.hashCode())) * 31;
        String osVersion = this.osVersion;
        result = (result + (osVersion == null ? 0 : osVersion.hashCode())) * 31;
        String appVersion = this.appVersion;
        result = (result + (appVersion == null ? 0 : appVersion.hashCode())) * 31;
        String fcmToken = this.fcmToken;
        return result + (fcmToken != null ? fcmToken.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PairDeviceRequestDto(pairingCode=");
        sb.append(pairingCode);
        sb.append(", androidId=");
        sb.append(androidId);
        sb.append(", model=");
        sb.append(model);
        sb.append(", manufacturer=");
        sb.append(manufacturer);
        sb.append(", osVersion=");
        sb.append(osVersion);
        sb.append(", appVersion=");
        sb.append(appVersion);
        sb.append(", fcmToken=");
        return DtoHelper.appendTail(sb, fcmToken, ")");
    }

    /**
     * serializer() is what the converter looks up by reflection: the Companion field, then a public
     * serializer() on its class.
     */
    public static final class Companion {
        public final KSerializer<PairDeviceRequestDto> serializer() {
            return PairDeviceRequestDtoSerializer.INSTANCE;
        }
    }
}
