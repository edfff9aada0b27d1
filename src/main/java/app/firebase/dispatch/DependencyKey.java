/*
 * Value key pairing a qualifier class with a type class for dependency lookup; equals and hashCode
 * use both, and of() fills in CrashDataManager as the default qualifier, which toString leaves
 * out.
 */
package app.firebase.dispatch;

public final class DependencyKey {
    public final Class qualifier;
    public final Class type;

    public DependencyKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static DependencyKey of(Class clazz) {
        return new DependencyKey(CrashDataManager.class, clazz);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || DependencyKey.class != other.getClass()) {
            return false;
        }
        DependencyKey key = (DependencyKey) other;
        if (!this.type.equals(key.type)) {
            return false;
        }
        return this.qualifier.equals(key.qualifier);
    }

    @Override
    public final int hashCode() {
        return this.qualifier.hashCode() + this.type.hashCode() * 31;
    }

    @Override
    public final String toString() {
        Class type = this.type;
        Class qualifier = this.qualifier;
        // Default-qualified keys print as the bare type name, e.g. java.lang.String; others print
        // as "@" + qualifier + " " + type.
        if (qualifier == CrashDataManager.class) {
            return type.getName();
        }
        return "@" + qualifier.getName() + " " + type.getName();
    }
}
