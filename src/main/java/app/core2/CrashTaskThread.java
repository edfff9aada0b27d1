/*
 * Runs one of three background jobs, selected by the integer code and fed by an untyped payload
 * that each branch casts to the type it expects. Code 0 restores cached device data and the last
 * stored strategy into a LoginUiBridge, then applies that strategy to the Logger2 limits and
 * notifies listeners. Code 1 takes a file lock, uploads stored SLA records, cleans up stored crash
 * records and uploads the rest. Any other code simply invokes an OfficialAccountData payload.
 */
package app.core2;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.text.TextUtils;

import app.function.OfficialAccountData;
import app.report.DispatchCallback;
import app.task2.DispatchTask;

import com.tencent.bugly.crashreport.common.strategy.StrategyBean;
import com.tencent.bugly.crashreport.crash.CrashDetailBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class CrashTaskThread extends java.lang.Thread
{
    /**
     * Branch selector read by run(): 0 and 1 pick the two jobs above, and every other value falls
     * through to the default branch.
     */
    public final int type;
    /**
     * The payload must match the type code: a LoginUiBridge for 0, a PrefsJoinState for 1, an
     * OfficialAccountData otherwise, or the cast in run() throws ClassCastException.
     */
    public final Object payload;

    public CrashTaskThread(final Object argObj, final int argTask)
    {
        super();
        type = argTask;
        payload = argObj;
        return;
    }

    @Override
    public final void run()
    {
        switch (type)
        {
            case 0:
            {
                try
                {
                    CrashModule module = CrashModule.getInstance();
                    // Calling getClass() on a null module throws NullPointerException, which is
                    // caught by the outer catch, so nothing is restored but the notification steps
                    // below still run.
                    module.getClass();
                    HashMap map = null;
                    try
                    {
                        ArrayList records = module.loadKeyValues(1000);
                        if (records != null)
                        {
                            map = new HashMap();
                            Iterator iterator = records.iterator();
                            while (iterator.hasNext())
                            {
                                MsgRecord record = (MsgRecord) iterator.next();
                                // Records with null data are left out of the map, so the matching
                                // "device" or "gateway" branch below is skipped.
                                if (record.data != null)
                                {
                                    map.put(record.key, record.data);
                                }
                            }
                        }
                    }
                    catch (Throwable error)
                    {
                        if (!Logger2.logThrowable(2, error))
                        {
                            error.printStackTrace();
                        }
                    }
                    if (map != null)
                    {
                        byte[] deviceBytes = ((byte[]) map.get("device"));
                        byte[] gatewayBytes = ((byte[]) map.get("gateway"));
                        if (deviceBytes != null)
                        {
                            // The bridge's layout2Ref must hold a Context, which only the
                            // (Context, List) constructor of LoginUiBridge stores there.
                            AppInfo info = AppInfo.get((Context) ((LoginUiBridge) this.payload).layout2Ref);
                            String deviceId = new String(deviceBytes);
                            // The deviceId write happens while holding the monitor of the AppInfo
                            // instance that AppInfo.get returned.
                            synchronized (info)
                            {
                                info.deviceId = deviceId;
                            }
                        }
                        if (gatewayBytes != null)
                        {
                            AppInfo info = AppInfo.get((Context) ((LoginUiBridge) this.payload).layout2Ref);
                            new String(gatewayBytes);
                            // the gateway value is decoded but not stored
                            synchronized (info)
                            {
                            }
                        }
                    }
                    LoginUiBridge bridge = ((LoginUiBridge) this.payload);
                    // Only the first record of type 2 is used, and it is decoded through the
                    // StrategyBean Parcelable CREATOR.
                    ArrayList strategyRecords = CrashModule.getInstance().loadRecords(2);
                    StrategyBean loaded;
                    byte[] strategyData;
                    if (strategyRecords != null && strategyRecords.size() > 0
                            && (strategyData = ((MsgRecord) strategyRecords.get(0)).data) != null)
                    {
                        loaded = (StrategyBean) Logger2.unmarshall(strategyData, StrategyBean.CREATOR);
                    }
                    else
                    {
                        // A null here makes LoginUiBridge.getStrategy fall back to the default
                        // bean built in the constructor.
                        loaded = null;
                    }
                    bridge.layout1Ref = loaded;
                    StrategyBean current = (StrategyBean) ((LoginUiBridge) this.payload).layout1Ref;
                    if (current != null)
                    {
                        // The endpoints are replaced with the current static ones, which the
                        // bridge constructor may already have switched by region.
                        current.m = StrategyBean.t;
                        current.n = StrategyBean.u;
                    }
                }
                catch (Throwable error)
                {
                    // If any load step fails, control still reaches the notification code below,
                    // using whatever layout1Ref holds at that point.
                    if (!Logger2.logThrowable(2, error))
                    {
                        error.printStackTrace();
                    }
                }
                LoginUiBridge bridge = ((LoginUiBridge) this.payload);
                StrategyBean strategy = ((StrategyBean) bridge.layout1Ref);
                Logger2.log("[Strategy] Notify %s", 1, Logger2.class.getName());
                if (Logger2.listener != null)
                {
                    Logger2.listener.onStrategyUpdated();
                }
                if (strategy != null)
                {
                    // Only positive values replace the Logger2 settings. For example, a stored q
                    // of 0 leaves maxCount unchanged, while a default bean gives intervalMillis
                    // 30000, maxCount 10 and periodMillis 300000.
                    if (strategy.l > 0)
                    {
                        Logger2.intervalMillis = strategy.l;
                    }
                    if (strategy.q > 0)
                    {
                        Logger2.maxCount = strategy.q;
                    }
                    if (strategy.r > 0)
                    {
                        Logger2.periodMillis = strategy.r;
                    }
                }
                // activityRef holds the listener list given to the bridge constructor, and each
                // listener receives the same strategy object, which may be null.
                Iterator listeners = ((List<StrategyListener>) bridge.activityRef).iterator();
                while (listeners.hasNext())
                {
                    StrategyListener listener = (StrategyListener) listeners.next();
                    // Each listener has its own try block, so one listener throwing does not stop
                    // the others from being notified.
                    try
                    {
                        Logger2.log("[Strategy] Notify %s", 1, new Object[] { listener.getClass().getName() });
                        listener.onStrategyChanged(strategy);
                    }
                    catch (Throwable error)
                    {
                        if (!Logger2.logThrowable(2, error))
                        {
                            error.printStackTrace();
                        }
                    }
                }
                return;
            }
            case 1:
            {
                PrefsJoinState joinState = ((PrefsJoinState) this.payload);
                Context context = (Context) joinState.context;
                // When the lock cannot be taken, the whole upload is skipped and no unlock is
                // attempted.
                if (!Logger2.tryLockFile(context, "local_crash_lock"))
                {
                    Logger2.log("Failed to lock file for uploading local crash.", 1);
                }
                else
                {
                    try
                    {
                    DispatchCallback dispatcher = CrashUploader.dispatcher;
                    String[] columns = new String[] { "_id", "_tm", "_dt" };
                    Cursor cursor = CrashModule.getInstance().query("t_sla", columns, null, "_tm", "30");
                    ArrayList slaRecords = null;
                    if (cursor != null)
                    {
                        if (cursor.getCount() > 0)
                        {
                            slaRecords = new ArrayList();
                            try
                            {
                                // Reading stops at the first error but keeps the rows already
                                // read, and the cursor is closed whether or not an error occurs.
                                while (cursor.moveToNext())
                                {
                                    SlaRecord record = new SlaRecord();
                                    record.id = cursor.getString(cursor.getColumnIndex("_id"));
                                    record.time = cursor.getLong(cursor.getColumnIndex("_tm"));
                                    record.data = cursor.getString(cursor.getColumnIndex("_dt"));
                                    Logger2.log(record.toString(), 1);
                                    slaRecords.add(record);
                                }
                            }
                            catch (Throwable error)
                            {
                                // stop reading and keep what was loaded so far
                                Logger2.logThrowable(3, error);
                            }
                            finally
                            {
                                cursor.close();
                            }
                        }
                        else
                        {
                            cursor.close();
                        }
                    }
                    if ((slaRecords == null) || (slaRecords.isEmpty()))
                    {
                        Logger2.log("sla local data is null", 1);
                    }
                    else
                    {
                        Logger2.log("sla load local data list size:%s", 1, slaRecords.size());
                        Iterator iterator = slaRecords.iterator();
                        ArrayList expiredSla = new ArrayList();
                        while (iterator.hasNext())
                        {
                            SlaRecord record = (SlaRecord) iterator.next();
                            // 604800000 ms is 7 days. A record stamped 8 days before
                            // baseTimeMillis() is logged as expired and taken out of the upload
                            // list.
                            if (record.time < Logger2.baseTimeMillis() - 604800000L)
                            {
                                Logger2.log("sla local data is expired:%s", 1, record.data);
                                expiredSla.add(record);
                                iterator.remove();
                            }
                        }
                        // Expired rows are deleted as one batch before the remaining list is
                        // uploaded.
                        DispatchCallback.deleteSlaBatch(expiredSla);
                        dispatcher.getClass();
                        // On the main thread the upload is posted as a DispatchTask with code 8
                        // instead of running inline.
                        if (Looper.myLooper() == Looper.getMainLooper())
                        {
                            TaskHandler.getInstance().post(new DispatchTask(slaRecords, 8));
                        }
                        else
                        {
                            DispatchCallback.uploadSlaBatch(slaRecords);
                        }
                    }
                    int mode = CrashDataManager.mode;
                    StrategyBean strategy = LoginUiBridge.getInstance().getStrategy();
                    ArrayList crashes;
                    // With no strategy, or one with b false, crashes stays null and only the "no
                    // crash need to be uploaded" message is logged.
                    if (strategy == null)
                    {
                        Logger2.log("have not synced remote!", 2);
                        crashes = null;
                    }
                    else if (!strategy.b)
                    {
                        Logger2.log("Crashreport remote closed, please check your APP ID correct and Version available, then uninstall and reinstall your app.", 2);
                        Logger2.log("[init] WARNING! Crashreport closed by server, please check your APP ID correct and Version available, then uninstall and reinstall your app.", 5);
                        crashes = null;
                    }
                    else
                    {
                        long now = System.currentTimeMillis();
                        // The 7-day expiry test uses baseTime, while the one-day tests below use
                        // the wall clock in now.
                        long baseTime = Logger2.baseTimeMillis();
                        ArrayList records = CrashDataManager.loadCrashRecords();
                        Logger2.log("Size of crash list loaded from DB: %s", 1, records.size());
                        if (records.size() > 0)
                        {
                            ArrayList toDelete = new ArrayList();
                            ArrayList expired = new ArrayList();
                            // Records picked by selectRemovable leave the working list first and
                            // are queued for deletion.
                            toDelete.addAll(CrashDataManager.selectRemovable(records));
                            records.removeAll(toDelete);
                            Iterator iterator = records.iterator();
                            while (iterator.hasNext())
                            {
                                CrashRecord record = ((CrashRecord) iterator.next());
                                long time = record.time;
                                // An expired record goes to three places: the expired list for SLA
                                // reporting, out of the upload list, and into the deletion list.
                                if (time < baseTime - 604800000L)
                                {
                                    expired.add(record);
                                    iterator.remove();
                                    toDelete.add(record);
                                    continue;
                                }
                                if (record.uploaded)
                                {
                                    // A record that was uploaded less than 86400000 ms (one day)
                                    // ago is skipped but stays in storage. An older one is deleted
                                    // unless keep is set.
                                    if (time >= now - 86400000L)
                                    {
                                        iterator.remove();
                                        continue;
                                    }
                                    if (!record.keep)
                                    {
                                        iterator.remove();
                                        toDelete.add(record);
                                    }
                                    continue;
                                }
                                // A record not yet uploaded is deleted once it has 3 or more
                                // upload attempts and is older than a day. For example,
                                // uploadCount 3 at 30 hours old is removed, but at 5 hours old it
                                // is retried.
                                if (record.uploadCount >= 3L && time < now - 86400000L)
                                {
                                    iterator.remove();
                                    toDelete.add(record);
                                }
                            }
                            // Details of expired records are loaded before deleteRecords runs
                            // further down, because those rows would no longer exist afterwards.
                            ArrayList expiredDetails = CrashDataManager.loadDetails(expired);
                            if ((expiredDetails != null) && (!expiredDetails.isEmpty()))
                            {
                                ArrayList reports = new ArrayList();
                                Iterator detailIterator = expiredDetails.iterator();
                                while (detailIterator.hasNext())
                                {
                                    CrashDetailBean detail = (CrashDetailBean) detailIterator.next();
                                    // Only crashes whose type b maps to a non-empty event name
                                    // produce an "expired" SlaEvent. The others are dropped
                                    // silently.
                                    String eventType = ((String) CrashDataManager.eventTypes.get(detail.b));
                                    if (!TextUtils.isEmpty(eventType))
                                    {
                                        Logger2.log("find expired data,crashId:%s eventType:%s", 1, detail.c, eventType);
                                        reports.add(new SlaEvent(detail.c, eventType, detail.r, false, 0L, "expired", null));
                                    }
                                }
                                CrashUploader.dispatcher.saveSlaEvents(reports);
                            }
                            if (toDelete.size() > 0)
                            {
                                CrashDataManager.deleteRecords(toDelete);
                            }
                            ArrayList otherVersion = new ArrayList();
                            // Details are loaded only for the records that survived the filtering
                            // above.
                            crashes = CrashDataManager.loadDetails(records);
                            if ((crashes != null) && (crashes.size() > 0))
                            {
                                String version = AppInfo.getInstance().currentVersion;
                                Iterator detailIterator = crashes.iterator();
                                while (detailIterator.hasNext())
                                {
                                    CrashDetailBean detail = (CrashDetailBean) detailIterator.next();
                                    // Crashes recorded under an application version other than the
                                    // current one are taken out of the upload and collected for
                                    // deletion.
                                    if (!version.equals(detail.f))
                                    {
                                        detailIterator.remove();
                                        otherVersion.add(detail);
                                    }
                                }
                            }
                            if (otherVersion.size() > 0)
                            {
                                try
                                {
                                    if (otherVersion.size() != 0)
                                    {
                                        // Builds an OR clause over the detail ids. Ids 5 and 9
                                        // give " or _id = 5 or _id = 9", which becomes "_id = 5 or
                                        // _id = 9" once the prefix is cut.
                                        StringBuilder where = new StringBuilder();
                                        Iterator detailIterator = otherVersion.iterator();
                                        while (detailIterator.hasNext())
                                        {
                                            CrashDetailBean detail = (CrashDetailBean) detailIterator.next();
                                            where.append(" or _id = ");
                                            where.append(detail.a);
                                        }
                                        String clause = where.toString();
                                        // drop the leading " or "
                                        if (clause.length() > 0)
                                        {
                                            clause = clause.substring(4);
                                        }
                                        where.setLength(0);
                                        Logger2.log("deleted %s data %d", 1, "t_cr", CrashModule.getInstance().delete("t_cr", clause));
                                    }
                                }
                                catch (Throwable error)
                                {
                                    if (!Logger2.logThrowable(2, error))
                                    {
                                        error.printStackTrace();
                                    }
                                }
                            }
                        }
                        else
                        {
                            crashes = null;
                        }
                    }
                    if ((crashes != null) && (crashes.size() > 0))
                    {
                        Logger2.log("Size of crash list: %s", 1, crashes.size());
                        int size = crashes.size();
                        // With 25 crashes, the loop takes indices 24 down to 5 of the sorted list,
                        // so the last 20 in sort order are kept with the last one first.
                        if (size > 20)
                        {
                            // keep only the 20 newest entries
                            ArrayList latest = new ArrayList();
                            Collections.sort(crashes);
                            for (int i = 0; i < 20; i++)
                            {
                                latest.add(crashes.get(size - 1 - i));
                            }
                            crashes = latest;
                        }
                        ((CrashDataManager) joinState.dataManager).uploadCrashes(crashes, 0L, false, false, false);
                    }
                    else
                    {
                        Logger2.log("no crash need to be uploaded at this start", 1);
                    }
                    }
                    finally
                    {
                    // The finally block releases the lock even when any step above throws.
                    Logger2.unlockFile(context, "local_crash_lock");
                    }
                }
                return;
            }
            default:
            {
                ((OfficialAccountData) this.payload).invoke();
                return;
            }
        }
    }
}
