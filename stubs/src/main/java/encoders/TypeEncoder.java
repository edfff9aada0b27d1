// Stand-in for the event encoder library's object encoder (renamed package).
package encoders;

public interface TypeEncoder extends ValueEncoder {
}
