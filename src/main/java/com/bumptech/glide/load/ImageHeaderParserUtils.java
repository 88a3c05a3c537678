/*
 * Finds an image's orientation or type by asking a list of header parsers in turn, reading from a
 * file-descriptor rewinder, an input stream or a byte buffer. Each public method wraps its source
 * in a callback that runs one parser and then restores the source to its start in a finally block.
 * runIntParsers and runTypeParsers call that callback for each parser in list order and return the
 * first answer that is not unknown. A null stream or buffer returns unknown without consulting any
 * parser, and so does an empty parser list. Parser exceptions propagate to the caller after the
 * source has been restored.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class ImageHeaderParserUtils {
  /**
   * Each parser gets a fresh buffered stream over the rewound descriptor, so no parser sees bytes
   * already consumed by an earlier one; the finally block releases the stream's pooled buffer even
   * when the parser throws.
   */
  public static int getOrientation(List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool)
      throws IOException {
    return runIntParsers(parsers, new IntParserCallback() {
      @Override
      public int parseOrientation(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(
              new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
              byteArrayPool);

          return parser.getOrientation(is, byteArrayPool);
        } finally {
          if (is != null) {
            is.release();
          }
          // Rewind the descriptor so the next parser starts at the beginning.
          rewinder.rewindAndGet();
        }
      }
    });
  }

  public static int getOrientation(List<ImageHeaderParser> parsers, final InputStream is,
      final ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }


    // All parsers share this one stream, so it must support mark and reset; a stream that does not
    // is wrapped in a pooled buffered stream that does.
    final InputStream markEnforcingInputStream;
    if (is.markSupported()) {
      markEnforcingInputStream = is;
    } else {
      markEnforcingInputStream = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Mark the start so every parser can reset to it.
    markEnforcingInputStream.mark(5 * 1024 * 1024);



    // Each reset relies on a parser reading no more than the 5 * 1024 * 1024 = 5,242,880 byte mark
    // limit; under the InputStream contract a reset after reading further may fail with an
    // IOException.
    return runIntParsers(parsers, new IntParserCallback() {
      @Override
      public int parseOrientation(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(markEnforcingInputStream, byteArrayPool);
        } finally {

          // Resetting after every parser, including the one that answers, leaves the stream at its
          // marked start for the next parser and for the caller.
          markEnforcingInputStream.reset();
        }
      }
    });
  }

  /**
   * Parsers read the buffer directly; the rewind after each parser hands the next parser, and
   * finally the caller, the buffer from its start.
   */
  public static int getOrientation(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer,
                               final ArrayPool byteArrayPool) throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    return runIntParsers(parsers, new IntParserCallback() {
      @Override
      public int parseOrientation(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(byteBuffer, byteArrayPool);
        } finally {
          com.bumptech.glide.util.ByteBufferUtil.rewind(byteBuffer);
        }
      }
    });
  }

  /**
   * Example: with parsers [A, B, C], if A returns UNKNOWN_ORIENTATION and B returns a known value,
   * B's value is returned and C never runs.
   */
  private static int runIntParsers(List<ImageHeaderParser> parsers, IntParserCallback callback)
      throws IOException {
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);

      // The callback owns both reading and restoring the source, so this loop works the same for
      // all three source kinds.
      final int orientation = callback.parseOrientation(parser);
      if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
        return orientation;
      }
    }

    return ImageHeaderParser.UNKNOWN_ORIENTATION;
  }

  /**
   * Same fresh-stream-per-parser scheme as the descriptor orientation lookup, but asking each
   * parser for its type.
   */
  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool)
      throws IOException {
    return runTypeParsers(parsers, new TypeParserCallback() {
      @Override
      public ImageType parseType(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(
              new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
              byteArrayPool);

          return parser.getType(is);
        } finally {
          if (is != null) {
            is.release();
          }
          // Rewind the descriptor so the next parser starts at the beginning.
          rewinder.rewindAndGet();
        }
      }
    });
  }

  public static ImageType getType(List<ImageHeaderParser> parsers, final InputStream is,
      final ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }


    // Same mark-enforcing wrap as the stream orientation lookup, for the same shared-stream
    // reason.
    final InputStream markEnforcingInputStream;
    if (is.markSupported()) {
      markEnforcingInputStream = is;
    } else {
      markEnforcingInputStream = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Mark the start so every parser can reset to it.
    markEnforcingInputStream.mark(5 * 1024 * 1024);



    return runTypeParsers(parsers, new TypeParserCallback() {
      @Override
      public ImageType parseType(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(markEnforcingInputStream);
        } finally {

          markEnforcingInputStream.reset();
        }
      }
    });
  }

  /**
   * Takes no pool because the buffer is handed to getType as it is, with no buffered stream around
   * it.
   */
  public static ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer)
      throws IOException {
    if (byteBuffer == null) {
      return ImageType.UNKNOWN;
    }

    return runTypeParsers(parsers, new TypeParserCallback() {
      @Override
      public ImageType parseType(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(byteBuffer);
        } finally {
          com.bumptech.glide.util.ByteBufferUtil.rewind(byteBuffer);
        }
      }
    });
  }

  /**
   * ImageType.UNKNOWN is the only value treated as "no answer"; any other type ends the search.
   */
  private static ImageType runTypeParsers(List<ImageHeaderParser> parsers,
      TypeParserCallback callback) throws IOException {
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);

      final ImageType type = callback.parseType(parser);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Lets the type loop run without knowing the kind of source; each implementation reads and then
   * restores its own source.
   */
  private interface TypeParserCallback {
    ImageType parseType(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Same role as TypeParserCallback, for the orientation loop.
   */
  private interface IntParserCallback {
    int parseOrientation(ImageHeaderParser parser) throws IOException;
  }
}
