// Stand-in for TUICore's ServiceInitializer (com.tencent.qcloud.tuicore): written from the app's
// callers. A ContentProvider declared in the manifest; onCreate keeps the application context and
// calls init. The first one created also runs every TUIInitializer that java.util.ServiceLoader
// finds, an initializer after those its @TUIInitializerDependency names.
package com.tencent.qcloud.tuicore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tencent.qcloud.tuicore.annotations.TUIInitializerDependency;
import com.tencent.qcloud.tuicore.annotations.TUIInitializerID;
import com.tencent.qcloud.tuicore.interfaces.TUIInitializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.ServiceLoader;
import java.util.Set;

public class ServiceInitializer extends ContentProvider {
    private static Context appContext;
    private static boolean initializersLoaded;

    public static Context getAppContext() {
        return appContext;
    }

    public void init(Context context) {
    }

    @Override
    public boolean onCreate() {
        appContext = getContext().getApplicationContext();
        if (!initializersLoaded) {
            initializersLoaded = true;
            runInitializers(appContext);
        }
        init(appContext);
        return true;
    }

    private static void runInitializers(Context context) {
        List<TUIInitializer> pending = new ArrayList<>();
        Set<String> known = new HashSet<>();
        for (TUIInitializer initializer : ServiceLoader.load(TUIInitializer.class, TUIInitializer.class.getClassLoader())) {
            pending.add(initializer);
            known.add(idOf(initializer));
        }
        Set<String> done = new HashSet<>();
        while (!pending.isEmpty()) {
            TUIInitializer next = null;
            for (TUIInitializer initializer : pending) {
                TUIInitializerDependency dependency = initializer.getClass().getAnnotation(TUIInitializerDependency.class);
                List<String> needs = dependency == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(dependency.value()));
                needs.retainAll(known);
                if (done.containsAll(needs)) {
                    next = initializer;
                    break;
                }
            }
            if (next == null) {
                // a dependency cycle: run the rest in the order found
                next = pending.get(0);
            }
            pending.remove(next);
            next.init(context);
            done.add(idOf(next));
        }
    }

    private static String idOf(TUIInitializer initializer) {
        TUIInitializerID id = initializer.getClass().getAnnotation(TUIInitializerID.class);
        return id != null ? id.value() : initializer.getClass().getName();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
