package barcode.encode;

import java.util.Map;

import aztec.AztecWriter;
import common.BitMatrix;
import datamatrix.DataMatrixWriter;
import linear.CodabarWriter;
import linear.Code128Writer;
import linear.Code39Writer;
import linear.Code93Writer;
import linear.Ean13Writer;
import linear.Ean8Writer;
import linear.ItfWriter;
import linear.UpcAWriter;
import linear.UpcEWriter;
import barcode.pdf417.Pdf417Writer;
import qrcode.QrCodeWriter;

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
        writer = new Ean8Writer();
        break;
      case UPC_E:
        writer = new UpcEWriter();
        break;
      case EAN_13:
        writer = new Ean13Writer();
        break;
      case UPC_A:
        writer = new UpcAWriter();
        break;
      case QR_CODE:
        writer = new QrCodeWriter();
        break;
      case CODE_39:
        writer = new Code39Writer();
        break;
      case CODE_93:
        writer = new Code93Writer();
        break;
      case CODE_128:
        writer = new Code128Writer();
        break;
      case ITF:
        writer = new ItfWriter();
        break;
      case PDF_417:
        writer = new Pdf417Writer();
        break;
      case CODABAR:
        writer = new CodabarWriter();
        break;
      case DATA_MATRIX:
        writer = new DataMatrixWriter();
        break;
      case AZTEC:
        writer = new AztecWriter();
        break;
      // Any format not listed, for example one added to BarcodeFormat later, throws
      // IllegalArgumentException rather than WriterException. Add a case here for each new writer.
      default:
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    // The format is passed on unchanged, and the chosen writer also gets the hints map as given,
    // which may be null. Size and content checks happen inside that writer.
    return writer.encode(contents, format, width, height, hints);
  }

}
