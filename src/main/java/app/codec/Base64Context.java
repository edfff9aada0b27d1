/*
 * Mutable holder for Base64 codec state: a byte buffer, read and write positions, line position,
 * bit work area, modulus and an end-of-input flag, all public so codec code can change them
 * directly.
 */
package app.codec;

import java.util.Arrays;

public final class Base64Context {
    public byte[] buffer;
    public int currentLinePos;
    /**
     * Flag to indicate the EOF has been reached
     */
    public boolean eof;
    public int ibitWorkArea;
    public int modulus;
    public int pos;
    public int readPos;

  @Override
  public final String toString() {
    StringBuffer append;
    // Produces a "Base64Context[buffer=..., ...]" string listing every field; lbitWorkArea is
    // always printed as the constant 0 because no such field exists.
    append = new StringBuffer(Base64Context.class.getSimpleName())
                 .append("[buffer=")

                 .append(Arrays.toString(this.buffer))
                 .append(", currentLinePos=")
                 .append(this.currentLinePos)
                 .append(", eof=")
                 .append(this.eof)
                 .append(", ibitWorkArea=")
                 .append(this.ibitWorkArea)
                 .append(", lbitWorkArea=")
                 .append(0L)
    ;
    append.append(", modulus=")
          .append(this.modulus)
          .append(", pos=")
          .append(this.pos)
          .append(", readPos=")
          .append(this.readPos)
          .append("]")
    ;
    return append.toString();
  }
}
