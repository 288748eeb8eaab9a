/*
 * Stand-in for the QR library androidmads.library.qrgenearator, which no registry here serves.
 * Only what MiQr calls: QRGContents.Type.TEXT.
 */
package androidmads.library.qrgenearator;

public class QRGContents {

    public static final class Type {
        public static final String TEXT = "TEXT_TYPE";
    }
}
