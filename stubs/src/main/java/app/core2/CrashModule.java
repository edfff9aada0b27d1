// Stand-in for the crash reporter's database module (renamed): tables t_cr, t_sla and key-value
// records; it keeps nothing, so queries find no rows. Also the crash module (id 1004) that
// AppNotifyListener registers with the setup. The trade-order screen also sets it as the row
// listener of its read-only payment-method list, where no row action reaches it.
package app.core2;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

public class CrashModule extends crashreport.ReportModule implements app.server.ServerUrlListener {
    private static final CrashModule INSTANCE = new CrashModule();
    public static final CrashModule instance = INSTANCE;

    public static CrashModule getInstance() {
        return INSTANCE;
    }

    public ArrayList loadKeyValues(int type) {
        return null;
    }

    public ArrayList loadRecords(int type) {
        return null;
    }

    public Cursor query(String table, String[] columns, String where, String orderBy, String limit) {
        return null;
    }

    public int delete(String table, String where) {
        return 0;
    }

    public long insert(String table, ContentValues values) {
        return -1;
    }

    @Override
    public void onPaymentMethodLoaded(com.pelrira.wallet.model.MyPaymentMethodBean bean) {
    }

    @Override
    public void deletePaymentMethod(com.pelrira.wallet.model.MyPaymentMethodBean bean) {
    }
}
