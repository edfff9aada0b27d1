package registrar;

/**
 * A component registrar (NoopComponentRegistrar registers nothing); it declares no members.
 */
public interface ComponentRegistrar {
}
