// Stand-in for the MRZ OCR SDK's DocumentReaderException (net.wellenix.components.mrzocr; missing from the tree): the reader's checked error.
package net.wellenix.components.mrzocr;

public class DocumentReaderException extends Exception {
    public DocumentReaderException(String message) {
        super(message);
    }
}
