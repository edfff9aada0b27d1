/*
 * Mutable holder for one byte array; the public field starts null.
 */
package app.payload;

// 持有一段原始字节数据
public final class Payload {

    public byte[] data;

}
