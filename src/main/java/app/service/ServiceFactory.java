/*
 * Picks the Randomness implementation from SdkVersionHolder.sdkInt; ModernDispatcher is also the
 * choice when the SDK level is null.
 */
package app.service;

import concurrent.ModernDispatcher;
import app.platform.PlatformSupport;
import random.LegacyDispatcher;
import random.Randomness;

/**
 * 服务工厂
 */
public class ServiceFactory extends PlatformSupport {

    @Override
    public final Randomness defaultRandom() {
        // SDK 版本已知且低于 34 时使用旧实现
        Integer sdkInt = SdkVersionHolder.sdkInt;
        if (sdkInt != null && sdkInt < 34) {
            return new LegacyDispatcher();
        }
        return new ModernDispatcher();
    }
}
