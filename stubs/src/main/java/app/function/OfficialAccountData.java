// Stand-in for the Kotlin no-argument function type (renamed package), as the merged runnables
// call it.
package app.function;

public interface OfficialAccountData {
    Object invoke();
}
