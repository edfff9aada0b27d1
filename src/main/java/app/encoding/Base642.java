/*
 * Encodes bytes to Base64 text and decodes it back with the standard alphabet A–Z, a–z, 0–9, '+',
 * '/' and '=' padding. Two static blocks build DECODE_TABLE and ENCODE_TABLE as inverses, and both
 * methods use them. Decoding skips spaces, tabs, CR and LF, and returns null for any malformed
 * input rather than throwing.
 */
package app.encoding;

/**
 * Base64编码/解码
 */
public abstract class Base642 {

  public Base642() {
  }

  public static final char[] ENCODE_TABLE = new char[64];
  public static final byte[] DECODE_TABLE = new byte[0x80];

  public static boolean isValidBase64Char(char c) {
    // The c < 0x80 test keeps the index inside the 128-entry table; '=' maps to -1, so padding is
    // not a valid data character.
    return c < 0x80 && DECODE_TABLE[c] != -1;
  }

  static {
    int i;
    // -1 marks every character outside the alphabet.
    for (i = 0; i < DECODE_TABLE.length; i++) {
      DECODE_TABLE[i] = -1;
    }
    for (i = 'Z'; i >= 'A'; i--) {
      // Example: 'C' maps to 2, 'c' to 28 and '5' to 57 in the loops that follow.
      DECODE_TABLE[i] = (byte) (i - 'A');
    }
    for (i = 'z'; i >= 'a'; i--) {
      DECODE_TABLE[i] = (byte) (i - 'a' + 26);
    }
    for (i = '9'; i >= '0'; i--) {
      DECODE_TABLE[i] = (byte) (i - '0' + 52);
    }
    DECODE_TABLE['+'] = 62;
    DECODE_TABLE['/'] = 63;
  }

  static {
    for (int i = 0; i <= 25; i++) {
      ENCODE_TABLE[i] = (char) ('A' + i);
    }
    make_lowercase: {
      int i = 26;
      int j = 0;
      while (i <= 51) {
        ENCODE_TABLE[i] = (char) ('a' + j);
        i++;
        j++;
      }
    }
    make_digits: {
      int i = 52;
      int j = 0;
      while (i <= 61) {
        ENCODE_TABLE[i] = (char) ('0' + j);
        i++;
        j++;
      }
    }
    ENCODE_TABLE[62] = '+';
    ENCODE_TABLE[63] = '/';
  }

  public static String encodeBase64(byte[] data) {
    if (data == null) {
      return null;
    }
    int totalBits = data.length * 8;
    if (totalBits == 0) {
      return "";
    }
    int numTriplets = totalBits / 24;
    int bitRemainder = totalBits % 24;
    // Example: 5 bytes give 40 bits, one full triplet and a remainder of 16, so two groups and 8
    // output characters.
    int finalTriplets = numTriplets + (bitRemainder != 0 ? 1 : 0);
    char[] result = new char[finalTriplets * 4];
    int dataOffset = 0;
    int resultOffset = 0;
    for (int i = 0; i < numTriplets; i++) {
      byte byte1 = data[dataOffset++];
      byte byte2 = data[dataOffset++];
      byte byte3 = data[dataOffset++];
      byte val1 = (byte) (byte2 & 0x0f);
      byte val2 = (byte) (byte1 & 0x03);
      // >> on a byte keeps the sign, so for a negative byte the XOR clears the copied sign bits;
      // 0xFF gives 63 instead of -1, and index2 and index3 are masked the same way to 0–15 and
      // 0–3.
      byte index1 = (byte1 & 0x80) == 0 ? (byte) (byte1 >> 2) : (byte) ((byte1 >> 2) ^ 0xc0);
      byte index2 = (byte2 & 0x80) == 0 ? (byte) (byte2 >> 4) : (byte) ((byte2 >> 4) ^ 0xf0);
      byte index3 = (byte3 & 0x80) == 0 ? (byte) (byte3 >> 6) : (byte) ((byte3 >> 6) ^ 0xfc);
      result[resultOffset++] = ENCODE_TABLE[index1];
      // Example "Man" (0x4D 0x61 0x6E): indexes 19, 1<<4|6 = 22, 1<<2|1 = 5 and 46 give "TWFu".
      result[resultOffset++] = ENCODE_TABLE[index2 | (val2 << 4)];
      result[resultOffset++] = ENCODE_TABLE[index3 | (val1 << 2)];
      result[resultOffset++] = ENCODE_TABLE[byte3 & 0x3f];
    }
    // A single leftover byte gives two characters and "=="; two leftover bytes give three
    // characters and one "=".
    if (bitRemainder == 8) {
      byte byte1 = data[dataOffset];
      byte val1 = (byte) (byte1 & 0x03);
      byte index1 = (byte1 & 0x80) == 0 ? (byte) (byte1 >> 2) : (byte) ((byte1 >> 2) ^ 0xc0);
      result[resultOffset++] = ENCODE_TABLE[index1];
      result[resultOffset++] = ENCODE_TABLE[val1 << 4];
      result[resultOffset++] = '=';
      result[resultOffset] = '=';
    } else if (bitRemainder == 16) {
      byte byte1 = data[dataOffset++];
      byte byte2 = data[dataOffset];
      byte val1 = (byte) (byte2 & 0x0f);
      byte val2 = (byte) (byte1 & 0x03);
      byte index1 = (byte1 & 0x80) == 0 ? (byte) (byte1 >> 2) : (byte) ((byte1 >> 2) ^ 0xc0);
      byte index2 = (byte2 & 0x80) == 0 ? (byte) (byte2 >> 4) : (byte) ((byte2 >> 4) ^ 0xf0);
      result[resultOffset++] = ENCODE_TABLE[index1];
      result[resultOffset++] = ENCODE_TABLE[index2 | (val2 << 4)];
      result[resultOffset++] = ENCODE_TABLE[val1 << 2];
      result[resultOffset] = '=';
    }
    return new String(result);
  }

  public static byte[] decodeBase64(String data) {
    if (data == null) {
      return null;
    }
    char[] charData = data.toCharArray();
    if (charData == null) {
      return new byte[0];
    }

    int charLen = 0;
    // Compacts the array in place, so only the first charLen characters count from here on.
    for (int i = 0; i < charData.length; i++) {
      char c = charData[i];
      switch (c) {
        case ' ':
        case '\n':
        case '\r':
        case '\t':
          continue;
        default:
          charData[charLen++] = c;
      }
    }

    // Padding is required, so input whose length without whitespace is not a multiple of 4 is
    // rejected.
    if (charLen % 4 != 0) {
      return null;
    }

    int letters = charLen / 4;
    if (letters == 0) {
      return new byte[0];
    }

    // Sized for full groups; padded endings copy into a shorter array.
    byte[] result = new byte[3 * letters];
    int input = 0;
    int output = 0;

    // Every group except the last must contain four alphabet characters, so '=' in any earlier
    // group gives null.
    for (int i = 0; i < letters - 1; i++) {
      int i0 = charData[input++];
      int i1 = charData[input++];
      int i2 = charData[input++];
      int i3 = charData[input++];
      if (!isValidBase64Char((char) i0) || !isValidBase64Char((char) i1) ||
          !isValidBase64Char((char) i2) || !isValidBase64Char((char) i3)) {
        return null;
      }
      byte b0 = DECODE_TABLE[i0];
      byte b1 = DECODE_TABLE[i1];
      byte b2 = DECODE_TABLE[i2];
      byte b3 = DECODE_TABLE[i3];
      // Decoded values are 0–63, so shifts stay non-negative and the byte casts drop the high
      // bits.
      result[output++] = (byte) ((b0 << 2) | (b1 >> 4));
      result[output++] = (byte) (((b1 & 0x0f) << 4) | ((b2 >> 2) & 0x0f));
      result[output++] = (byte) ((b2 << 6) | b3);
    }

    // Handle last 4-group
    int i0 = charData[input++];
    int i1 = charData[input++];
    int i2 = charData[input++];
    int i3 = charData[input++];

    if (!isValidBase64Char((char) i0) || !isValidBase64Char((char) i1)) {
      return null;
    }

    byte b0 = DECODE_TABLE[i0];
    byte b1 = DECODE_TABLE[i1];

    // "xx==" gives one byte, and the unused low four bits of the second character must be zero;
    // "TQ==" decodes to (19<<2)|(16>>4) = 77.
    if (i2 == '=' && i3 == '=') {
      if ((b1 & 0x0f) != 0) {
        return null;
      }
      byte[] tmp = new byte[output + 1];
      System.arraycopy(result, 0, tmp, 0, output);
      tmp[output] = (byte) ((b0 << 2) | (b1 >> 4));
      return tmp;
    }

    // Only "xxx=" gets past this branch, because '=' in the third position fails
    // isValidBase64Char; the unused low two bits of the third character must be zero.
    if (i2 == '=' || i3 == '=') {
      if (!isValidBase64Char((char) i2)) {
        return null;
      }
      byte b2 = DECODE_TABLE[i2];
      if ((b2 & 0x03) != 0) {
        return null;
      }
      byte[] tmp = new byte[output + 2];
      System.arraycopy(result, 0, tmp, 0, output);
      tmp[output++] = (byte) ((b0 << 2) | (b1 >> 4));
      tmp[output] = (byte) (((b1 & 0x0f) << 4) | ((b2 >> 2) & 0x0f));
      return tmp;
    }

    // Without padding the last group fills the final three bytes, and result already has exactly
    // that length.
    if (!isValidBase64Char((char) i2) || !isValidBase64Char((char) i3)) {
      return null;
    }

    byte b2 = DECODE_TABLE[i2];
    byte b3 = DECODE_TABLE[i3];
    result[output++] = (byte) ((b0 << 2) | (b1 >> 4));
    result[output++] = (byte) (((b1 & 0x0f) << 4) | ((b2 >> 2) & 0x0f));
    result[output] = (byte) ((b2 << 6) | b3);

    return result;
  }
}
