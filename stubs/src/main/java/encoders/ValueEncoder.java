// Stand-in for the event encoder library's value encoder (renamed package).
package encoders;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, protobuf.ProtobufEncoderContext context) throws IOException;
}
