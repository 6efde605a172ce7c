package app.crc;

/**
 * Parameters of generic CRC function
 */
public class CrcParameters {

    /**
     * Initial value for CRC.
     */
    public long init;

    /**
     * Polynomial value for CRC.
     */
    public long poly;

    /**
     * Do we need to reverse input bytes.
     */
    public boolean reflectInput;

    /**
     * Do we need to reverse output CRC.
     */
    public boolean reflectOutput;

    /**
     * Value XORed into the final CRC.
     */
    public long xorOutput;

    /**
     * CRC width in bits.
     */
    public int width;


    /**
     * name and check are accepted but not stored. The other values are stored as given, with no
     * validation here.
     */
    public CrcParameters(String name, int width, long poly, long init, boolean reflectInput, boolean reflectOutput,
                         long xorOutput, long check) {
        this.init = init;
        this.poly = poly;
        this.reflectInput = reflectInput;
        this.reflectOutput = reflectOutput;
        this.xorOutput = xorOutput;
        this.width = width;
    }

}
