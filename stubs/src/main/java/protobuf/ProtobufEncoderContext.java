// Stand-in for the event encoder library's protobuf writer (renamed package).
package protobuf;

import java.io.OutputStream;
import java.util.Map;

/**
 * Only keeps the stream and encoders, while the library's writer also encodes.
 */
public class ProtobufEncoderContext {
    public final OutputStream output;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final encoders.TypeEncoder fallbackEncoder;

    public ProtobufEncoderContext(OutputStream output, Map objectEncoders, Map valueEncoders,
            encoders.TypeEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
