/*
 * Plain result holder returned by DocumentReader.processImage: an MRZ format plus the recognised
 * fields, each with text, status, confidence and per-character symbols.
 */
package net.wellenix.components.mrzocr;

public class MrzData {
    /**
     * Starts as Empty until the engine sets a format.
     */
    public EMrzType type = EMrzType.Empty;
    /**
     * Null until assigned; MrzScanActivity.MRZData iterates it without a null check.
     */
    public Field[] fields;

    public enum EMrzType {
        Empty,
        Undefined,
        /**
         * TD1 format MRZ
         */
        TD1,
        /**
         * TD2 format MRZ
         */
        TD2,
        /**
         * TD3 format MRZ
         */
        TD3
    }

    public enum EFieldType {
        DocumentType,
        FullName,
        LastName,
        FirstName,
        Dob,
        Exp,
        DocumentNumber,
        Gender,
        IssuingState,
        Nationality,
        Line1,
        Line2,
        Line3
    }

    public enum EFieldStatus {
        Valid,
        InvalidCS,
        InvalidFormat
    }

    public static class Symbol {
        public int row;
        public int pos;
        public byte value;
        public float confidence;
        public float x1;
        public float y1;
        public float x2;
        public float y2;
    }

    public static class Field {
        public EFieldType fieldType;
        public EFieldStatus fieldStatus;
        public String text;
        public float confidence;
        public Symbol[] symbols;
    }
}
