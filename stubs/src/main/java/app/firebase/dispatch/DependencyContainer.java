// Stand-in for the component framework's container interface (renamed package): what a
// component may ask for, by class or key.
package app.firebase.dispatch;

import app.inject.Provider;

import java.util.Set;

public interface DependencyContainer {
    Provider getProvider(Class type);

    Provider getProviderForKey(DependencyKey key);

    Object getObject(DependencyKey key);

    Object getObjectByClass(Class type);

    Set getSetForKey(DependencyKey key);

    Provider getSetProvider(DependencyKey key);
}
