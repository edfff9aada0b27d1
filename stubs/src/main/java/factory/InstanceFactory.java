// Stand-in for the injection framework's instance factory (renamed package).
package factory;

public interface InstanceFactory {
    Object get();
}
