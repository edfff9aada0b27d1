// Stand-in for the event encoder library's "no encoder" error (renamed package).
package encoders;

public class MissingEncoderException extends RuntimeException {
    public MissingEncoderException(String message) {
        super(message);
    }
}
