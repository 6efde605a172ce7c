package app.crc;

/**
 * The CRC parameter sets the app uses.
 */
public final class CrcPresets {

    /** CRC-16/CCITT-FALSE, the checksum (tag 63) of an EMV QR payload. */
    public static final CrcParameters QR_PAYLOAD =
            new CrcParameters("CRC-16/CCITT-FALSE", 16, 0x1021L, 0xFFFFL, false, false, 0x0L, 0x29B1L);

    private CrcPresets() {
    }
}
