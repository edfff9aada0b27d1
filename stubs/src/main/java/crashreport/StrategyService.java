// Stand-in for the crash reporter SDK's strategy service (renamed): holds the modules and a worker.
package crashreport;

import android.content.Context;

import java.util.List;

public class StrategyService {
    public static StrategyService instance;
    public final Context context;
    public final List modules;
    public final Object handler = new TaskThread();

    public StrategyService(Context context, List modules) {
        this.context = context;
        this.modules = modules;
    }

    public static synchronized StrategyService getInstance() {
        return instance;
    }
}
