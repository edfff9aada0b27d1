// Stand-in for the component framework's lazily made value (renamed package).
package app.firebase.dispatch;

public interface LazyValue extends providers.Provider {
}
