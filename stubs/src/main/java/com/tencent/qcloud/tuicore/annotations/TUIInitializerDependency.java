// Stand-in for TUICore's initializer dependency mark (com.tencent.qcloud.tuicore.annotations.TUIInitializerDependency): written from the app's callers.
package com.tencent.qcloud.tuicore.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** IDs of the initializers that must run first. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TUIInitializerDependency {
    String[] value();
}
