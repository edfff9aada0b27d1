// Stand-in for the crash reporter's strategy listener (renamed): told of each loaded strategy.
package app.core2;

import com.tencent.bugly.crashreport.common.strategy.StrategyBean;

public interface StrategyListener {
    void onStrategyChanged(StrategyBean strategy);
}
