// Stand-in for a key-store library's options holder (renamed package), with the fields that
// app.session.CallbackDispatcher() sets.
package options;

public class Options {
    public boolean enabled;
    public boolean cached;
    public String label;
}
