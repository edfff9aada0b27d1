// Stand-in for the injection framework's provider (renamed package): the one provider type the
// renamed copies all stand for, so a provider made under one name can be read under the others.
package app.inject;

public interface Provider extends holder.ValueHolder, app.provider.ValueSource, inject.InstanceProvider,
        app.inject.InstanceProvider, app.dependency.DependencyProvider, app.factory.ValueFactory {
}
