/*
 * Encodes a string into a PDF417 BitMatrix sized to a requested width and height. encode reads
 * optional hints to configure the ZXing PDF417 encoder, margin, error correction level and auto
 * ECI. generateBarcode then builds the symbol and rotates it when its orientation disagrees with
 * the target box. It scales it by the largest whole factor that fits, and toBitMatrix copies it
 * into a bit matrix with the margin added on every side.
 */
package barcode.pdf417;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import barcode.encode.EncodeHintType;
import barcode.encode.Writer;
import barcode.encode.WriterException;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import java.nio.charset.Charset;
import java.util.Map;

public final class Pdf417Writer implements Writer 
{
  /**
   * 零景宽边距
   */
  private static final int QUIET_ZONE_SIZE = 30;

  /**
   * Used when no ERROR_CORRECTION hint is given.
   */
  private static final int DEFAULT_ERROR_CORRECTION_LEVEL = 2;

  @Override
  public BitMatrix encode (String contents, BarcodeFormat format, int widthIn, int heightIn,
      Map hints) throws WriterException
  {
    // A wrong format raises IllegalArgumentException, not WriterException.
    if (format != BarcodeFormat.PDF_417) 
    {
      throw new IllegalArgumentException ("Can only encode PDF_417, but got " + format);
    }

    PDF417 encoder = new PDF417 ();
    int margin = QUIET_ZONE_SIZE;
    int errorCorrectionLevel = DEFAULT_ERROR_CORRECTION_LEVEL;
    boolean autoECI = false;

    // Null hints, or missing keys, keep the defaults: margin 30, error correction 2, auto ECI off.
    if (hints != null) 
    {
      if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) 
      {
        // Boolean.parseBoolean treats any text other than a case-insensitive true as false.
        encoder.setCompact (Boolean.parseBoolean (hints.get (EncodeHintType.PDF417_COMPACT).toString ()));
      }

      if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) 
      {
        // An unknown compaction name makes Compaction.valueOf throw IllegalArgumentException.
        encoder.setCompaction (Compaction.valueOf (hints.get (EncodeHintType.PDF417_COMPACTION).toString ()));
      }

      // The hint value must be a Dimensions object; any other type fails the cast with
      // ClassCastException.
      if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) 
      {
          // 尺寸提示在这里总是以异常结束
          Dimensions dimensions = (Dimensions) hints.get (EncodeHintType.PDF417_DIMENSIONS);
          encoder.setDimensions (dimensions.getMaxCols (), dimensions.getMinCols (), dimensions.getMaxRows (), dimensions.getMinRows ());
      }

      if (hints.containsKey (EncodeHintType.MARGIN)) 
      {
          // Margin and error correction hints are parsed from their string form, so non-numeric
          // values throw NumberFormatException.
          margin = Integer.parseInt (hints.get (EncodeHintType.MARGIN).toString ());
      }

      if(hints.containsKey (EncodeHintType.ERROR_CORRECTION)) 
      {
          errorCorrectionLevel = Integer.parseInt (hints.get(EncodeHintType.ERROR_CORRECTION).toString ());
      }

      // An unknown or unsupported charset name makes Charset.forName throw.
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) 
          encoder.setEncoding(Charset.forName (hints.get (EncodeHintType.CHARACTER_SET).toString()));

      if (hints.containsKey(EncodeHintType.PDF417_AUTO_ECI)) 
          autoECI = Boolean.parseBoolean (hints.get (EncodeHintType.PDF417_AUTO_ECI).toString());
    }

    return generateBarcode(encoder, contents, errorCorrectionLevel, 
        widthIn, heightIn, margin, autoECI);
  }

    private static BitMatrix toBitMatrix(byte[][] originalScale, int marginSize) {
        int scale = marginSize;
        // Output is the symbol plus marginSize on each side, e.g. a 600 by 180 symbol with margin
        // 30 gives 660 by 240.
        int n = 2 * marginSize;
        int m = n + originalScale[0].length;
        int k = n + originalScale.length;
        BitMatrix matrix = new BitMatrix(m, k);
        matrix.clear();
        // Starts at the bottom row above the margin and moves up, so input row 0 lands at the
        // bottom and the image is flipped vertically.
        int outb = k - marginSize - 1;
        int i = 0;
        while (i < originalScale.length) {
            byte[] originalScaleY = originalScale[i];
            int x = 0;
            while (x < originalScale[0].length) {
                // Only modules equal to 1 are set; the matrix was cleared, so everything else
                // stays white.
                if (originalScaleY[x] == 1) {
                    matrix.set(x + scale, outb);
                }
                ++x;
            }
            ++i;
            --outb;
        }
        return matrix;
    }

    private static BitMatrix generateBarcode(PDF417 encoder, String contents, int errorCorrectionLevel, int width, int height, int margin, boolean autoEci) throws WriterException {
        // ZXing's checked WriterException is rethrown as this package's WriterException, keeping
        // only its message.
        try { encoder.generateBarcodeLogic(contents, errorCorrectionLevel, autoEci); } catch (com.google.zxing.WriterException e) { throw new WriterException(e.getMessage()); }
        // Base matrix at 1 pixel per module wide and 4 high, used to measure the symbol against
        // the target size.
        byte[][] originalScale = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
        // Rotates when the target's portrait or landscape shape differs from the symbol's, e.g. a
        // 100 by 400 target with a 200 by 60 symbol.
        boolean rotated = height > width != originalScale[0].length < originalScale.length;
        if (rotated) {
            originalScale = Pdf417Writer.transpose(originalScale);
        }
        int scaleX = width / originalScale[0].length;
        int scaleY = height / originalScale.length;
        // Example: target 600 by 300 with a 200 by 60 base gives scaleX 3 and scaleY 5, so scale
        // is 3 and the rescaled symbol is 600 by 180.
        int scale = Math.min(scaleX, scaleY);
        // When the symbol is larger than the target, scale is 0 or 1 and the base matrix is kept,
        // so the output can exceed the requested size.
        if (scale > 1) {
            originalScale = encoder.getBarcodeMatrix().getScaledMatrix(scale, scale * 4);
            if (rotated) {
                originalScale = Pdf417Writer.transpose(originalScale);
            }
        }
        return Pdf417Writer.toBitMatrix(originalScale, margin);
    }

    // 将矩阵旋转90度
    private static byte[][] transpose(byte[][] key) {
        // The input must be non-empty and rectangular; the result has width rows and height
        // columns, turning the input clockwise.
        int width = key[0].length;
        int height = key.length;
        byte[][] rotatedOriginalScale = new byte[width][height];
        int column = 0;
        while (column < key[0].length) {
            int row = 0;
            while (row < key.length) {
                rotatedOriginalScale[column][key.length - row - 1] = key[row][column];
                ++row;
            }
            ++column;
        }
        return rotatedOriginalScale;
    }
}
