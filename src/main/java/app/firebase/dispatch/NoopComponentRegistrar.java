/*
 * Empty ComponentRegistrar that declares no members of its own.
 */
package app.firebase.dispatch;

import registrar.ComponentRegistrar;

public final class NoopComponentRegistrar implements ComponentRegistrar {
}
