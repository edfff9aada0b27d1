// Stand-in for the crash reporter SDK's strategy fetch (renamed): there is no strategy server on
// this host, so the local strategy stays as it is.
package crashreport;

public class StrategyTask implements Runnable {
    public final StrategyService service;
    public final int kind;

    public StrategyTask(StrategyService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        ReportLog.log("[strategy] no strategy server, local strategy kept", 0);
    }
}
