package barcode.encode;

import java.util.EnumMap;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import barcode.Ean8Writer;
import com.google.zxing.oned.ITFWriter;
import barcode.UpcAWriter;
import com.google.zxing.oned.UPCEWriter;
import barcode.pdf417.Pdf417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * This is a factory class which finds the appropriate Writer subclass for the BarcodeFormat
 * requested and encodes the barcode with the supplied contents.
 */
public final class MultiFormatWriter implements Writer {

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints)
      throws WriterException {

    // A new writer is built on every call, so writers keep no state between encodes.
    Writer writer;
    switch (format) {
      case EAN_8:
        writer = of(new Ean8Writer());
        break;
      case UPC_E:
        writer = of(new UPCEWriter());
        break;
      case EAN_13:
        writer = of(new EAN13Writer());
        break;
      case UPC_A:
        writer = new UpcAWriter();
        break;
      case QR_CODE:
        writer = of(new QRCodeWriter());
        break;
      case CODE_39:
        writer = of(new Code39Writer());
        break;
      case CODE_93:
        writer = of(new Code93Writer());
        break;
      case CODE_128:
        writer = of(new Code128Writer());
        break;
      case ITF:
        writer = of(new ITFWriter());
        break;
      case PDF_417:
        writer = new Pdf417Writer();
        break;
      case CODABAR:
        writer = of(new CodaBarWriter());
        break;
      case DATA_MATRIX:
        writer = of(new DataMatrixWriter());
        break;
      case AZTEC:
        writer = of(new AztecWriter());
        break;
      // Any format not listed, for example one added to BarcodeFormat later, throws
      // IllegalArgumentException rather than WriterException. Add a case here for each new writer.
      default:
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    // The format is passed on unchanged, and the chosen writer also gets the hints map, which may
    // be null. Size and content checks happen inside that writer.
    return writer.encode(contents, format, width, height, hints);
  }

  /**
   * Lets a ZXing writer serve as this package's Writer; its WriterException becomes ours, and the
   * hints go under ZXing's keys of the same names, which are the ones its writers look up.
   */
  private static Writer of(com.google.zxing.Writer zxingWriter) {
    return (contents, format, width, height, hints) -> {
      Map<com.google.zxing.EncodeHintType, Object> zxingHints = null;
      if (hints != null) {
        zxingHints = new EnumMap<>(com.google.zxing.EncodeHintType.class);
        for (Object hint : hints.entrySet()) {
          Map.Entry entry = (Map.Entry) hint;
          zxingHints.put(com.google.zxing.EncodeHintType.valueOf(((Enum) entry.getKey()).name()), entry.getValue());
        }
      }
      try {
        return zxingWriter.encode(contents, format, width, height, zxingHints);
      } catch (com.google.zxing.WriterException e) {
        throw new WriterException(e.getMessage());
      }
    };
  }

}
