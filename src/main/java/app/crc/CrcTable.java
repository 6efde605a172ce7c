/*
 * Builds a 256-entry lookup table for table-driven CRC: each possible input byte is run through
 * eight shift-and-XOR steps with the polynomial, then masked to the CRC width.
 */
package app.crc;

public class CrcTable {

    public byte width = 8;
    public long mask = -1L;
    public long[] table = new long[256];
    public CrcParameters parameters;

    public CrcTable(CrcParameters parameters) {
        this.parameters = parameters;
        width = (byte) parameters.width;

        if (width < 64) {
            // Width 64 keeps the all-ones mask because Java masks shift counts, so 1L << 64 would
            // equal 1.
            mask = (1L << width) - 1L;
        }

        for (int i = 0; i < table.length; i++) {
            long job = i;
            if (parameters.reflectInput) {
                job = app.util.ViewUtils.reflect(job, width);
            } else if (width > 8) {
                // Unreflected bytes are moved to the top of the register, e.g. width 16 shifts
                // left by 8.
                job <<= width - 8;
            }

            long tmp = 1L << (width - 1);
            for (int rep = 0; rep < 8; rep++) {
                long tmpAnd = job & tmp;
                job <<= 1;
                if (tmpAnd != 0) {
                    job ^= parameters.poly;
                }
            }

            if (parameters.reflectInput) {
                job = app.util.ViewUtils.reflect(job, width);
            }

            table[i] = job & mask;
        }
    }
}
