/*
 * Holds five untyped slots whose meaning depends on which of four constructors filled them, and
 * each interface method casts the slots for one role. In the dependency role, the slots are
 * declared key sets checked before delegating to a wrapped container. In the factory role, they
 * are providers combined into a new TransportRuntime. In the login-screen role, they are weak UI
 * references used by the click, check and close callbacks. In the strategy role, they hold the
 * defaults, the listener list, the Context and the loaded strategy that CrashTaskThread fills in.
 * Calling a method meant for another role fails with ClassCastException.
 */
package app.core2;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import app.backend.BackendLookup;
import app.click.MultiCallback;
import app.time.Clock;
import registrar.ComponentRegistrar;
import app.eventstore.EventRepository;
import app.firebase.dispatch.ComponentSpec;
import app.firebase.dispatch.DependencyContainer;
import app.firebase.dispatch.DependencyEntry;
import app.firebase.dispatch.DependencyKey;
import app.firebase.dispatch.MissingDependencyException;
import app.firebase.dispatch.NoopComponentRegistrar;
import app.guard.ListenerHolder;
import app.inject.Provider;
import app.push.PushCallback;
import app.runtime.TransportRuntime;
import app.scheduling.TaskScheduler;
import app.supply.InstanceProvider;

import com.netease.nis.quicklogin.ui.CmccLoginActivity;
import com.tencent.bugly.crashreport.common.strategy.StrategyBean;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class LoginUiBridge implements DependencyContainer, PushCallback, Clock {
	/**
	 * Static slot read by getInstance under the class lock. It holds whatever was last assigned to
	 * it, which may be null.
	 */
	public static LoginUiBridge instance;


	public final Object activityRef;
	public final Object checkBoxRef;
	public final Object layoutRef;
	public Object layout1Ref;
	public final Object layout2Ref;

	public static synchronized LoginUiBridge getInstance() {
		return instance;
	}

	/**
	 * Sorts each declared dependency by injection mode and kind. Mode 0 goes to the direct or set
	 * group (kind 2 means set). Mode 2 goes to the deferred group. Any other mode goes to the
	 * provider or set-provider group. For example, mode 1 with kind 2 lands in setProviders, which
	 * getSetProvider checks.
	 */
	public LoginUiBridge(final ComponentSpec spec, final DependencyContainer container) {
		super();
		HashSet direct = new HashSet();
		HashSet providers = new HashSet();
		HashSet deferred = new HashSet();
		HashSet sets = new HashSet();
		HashSet setProviders = new HashSet();
		Set dependencies = spec.dependencies;
		Set publishedEvents = spec.publishedEvents;

		for (DependencyEntry dependency : (Set<DependencyEntry>) dependencies) {
			int injection = dependency.injection;
			int kind = dependency.type;
			boolean isDirect = injection == 0;

			DependencyKey key = dependency.key;
			if (isDirect) {
				if (kind == 2) {
					sets.add(key);
				} else {
					direct.add(key);
				}
			} else {
				if (injection == 2) {
					deferred.add(key);
				} else if (kind == 2) {
					setProviders.add(key);
				} else {
					providers.add(key);
				}
			}
		}

		// A component that publishes events is also allowed to request ComponentRegistrar
		// directly.
		if (!publishedEvents.isEmpty()) {
			direct.add(DependencyKey.of(ComponentRegistrar.class));
		}

		this.activityRef = Collections.unmodifiableSet(direct);
		this.checkBoxRef = Collections.unmodifiableSet(providers);
		Collections.unmodifiableSet(deferred);
		this.layoutRef = Collections.unmodifiableSet(sets);
		this.layout1Ref = Collections.unmodifiableSet(setProviders);
		// Every lookup that passes its declaration check is forwarded to this container.
		this.layout2Ref = container;
	}

	public LoginUiBridge(InstanceProvider executorSource, InstanceProvider backendSource, MultiCallback schedulerSource, InstanceProvider storeSource, InstanceProvider guardSource) {
		super();
		this.activityRef = executorSource;
		this.checkBoxRef = backendSource;
		this.layoutRef = schedulerSource;
		this.layout1Ref = storeSource;
		this.layout2Ref = guardSource;
	}

	public LoginUiBridge(final CmccLoginActivity activity, final CheckBox checkBox, final RelativeLayout layout, final RelativeLayout layout1, final RelativeLayout layout2) {
		super();
		this.activityRef = new WeakReference(activity);
		this.checkBoxRef = new WeakReference(checkBox);
		this.layoutRef = new WeakReference(layout);
		this.layout1Ref = new WeakReference(layout1);
		this.layout2Ref = new WeakReference(layout2);
	}

	/**
	 * The region check must run before the defaults are built, because defaults.m and defaults.n
	 * copy the static endpoints at that moment.
	 */
	public LoginUiBridge(final Context context, List listeners) {
		super();
		this.layout1Ref = null;
		this.layout2Ref = context;
		if (AppInfo.get(context) != null) {
			String region = AppInfo.get(context).region;
			if ("oversea".equals(region)) {
				StrategyBean.t = "https://astat.bugly.qcloud.com/rqd/async";
				StrategyBean.u = "https://astat.bugly.qcloud.com/rqd/async";
			} else if ("na_https".equals(region)) {
				StrategyBean.t = "https://stats.na-region.example/:8180/rqd/async";
				StrategyBean.u = "https://stats.na-region.example/:8180/rqd/async";
			}
		}

		StrategyBean defaults = new StrategyBean();
		defaults.a = -1;
		defaults.b = true;
		defaults.c = true;
		defaults.d = true;
		defaults.e = true;
		defaults.f = false;
		defaults.g = true;
		defaults.h = true;
		defaults.i = true;
		defaults.j = true;
		defaults.l = 30000;
		defaults.m = StrategyBean.t;
		defaults.n = StrategyBean.u;
		defaults.q = 10;
		defaults.r = 300000;
		defaults.s = -1;
		// This overwrites the -1 set above, so the default bean carries its creation time.
		defaults.a = System.currentTimeMillis();
		// Only the pieces appended after setLength(0) end up in field o.
		StringBuilder builder = new StringBuilder();
		builder.append("S(@L");
		builder.append("@L@)");
		builder.setLength(0);
		builder.append("*");
		builder.append("^");
		builder.append("@K#K");
		builder.append("@!");
		defaults.o = builder.toString();

		this.layoutRef = defaults;
		this.activityRef = listeners;
		// In this role, activityRef is the listener list, layoutRef is the default strategy and
		// layout1Ref starts null until CrashTaskThread stores a loaded bean in it.
		this.checkBoxRef = TaskHandler.getInstance();
	}

	@Override
	public Provider getProvider(Class type) {
		return this.getProviderForKey(DependencyKey.of(type));
	}

	@Override
	public Provider getProviderForKey(DependencyKey key) {
		// Provider requests must be declared with a non-direct injection mode and a kind other
		// than 2, or MissingDependencyException is thrown.
		if (!((Set) this.checkBoxRef).contains(key)) {
			throw new MissingDependencyException("Attempting to request an undeclared dependency Provider<" + key + ">.");
		}

		return ((DependencyContainer) this.layout2Ref).getProviderForKey(key);
	}

	@Override
	public Object get() {
		// Each call asks all five providers again and returns a new TransportRuntime.
		Executor executor = (Executor) ((InstanceProvider) this.activityRef).get();
		BackendLookup backends = (BackendLookup) ((InstanceProvider) this.checkBoxRef).get();
		TaskScheduler scheduler = (TaskScheduler) ((MultiCallback) this.layoutRef).get();
		EventRepository store = (EventRepository) ((InstanceProvider) this.layout1Ref).get();
		ListenerHolder holder = (ListenerHolder) ((InstanceProvider) this.layout2Ref).get();
		return new TransportRuntime(executor, backends, scheduler, store, holder);
	}

	@Override
	public final Object getObject(DependencyKey key) {
		if (!((Set) this.activityRef).contains(key)) {
			throw new MissingDependencyException("Attempting to request an undeclared dependency " + key + ".");
		}

		return ((DependencyContainer) this.layout2Ref).getObject(key);
	}

	@Override
	public Object getObjectByClass(Class type) {
		if (!((Set) this.activityRef).contains(DependencyKey.of(type))) {
			String message = "Attempting to request an undeclared dependency " + type + ".";
			throw new MissingDependencyException(message);
		}

		Object value = ((DependencyContainer) this.layout2Ref).getObjectByClass(type);
		// For any requested type except ComponentRegistrar, the container's value is returned
		// unchanged. For ComponentRegistrar, a NoopComponentRegistrar is returned instead.
		if (!type.equals(ComponentRegistrar.class)) {
			return value;
		}
		ComponentRegistrar registrar = (ComponentRegistrar) value;
		return new NoopComponentRegistrar();
	}

	/**
	 * Prefers the loaded strategy, repairing its endpoints in place when they fail isValidUrl, and
	 * otherwise returns the constructor defaults.
	 */
	public StrategyBean getStrategy() {
		StrategyBean loaded = (StrategyBean) this.layout1Ref;
		if (loaded != null) {
			// fall back to the default endpoints when the stored ones are invalid
			if (!Logger2.isValidUrl(loaded.m)) {
				((StrategyBean) this.layout1Ref).m = StrategyBean.t;
			}

			if (!Logger2.isValidUrl(((StrategyBean) this.layout1Ref).n)) {
				((StrategyBean) this.layout1Ref).n = StrategyBean.u;
			}

			return ((StrategyBean) this.layout1Ref);
		}

		return ((StrategyBean) this.layoutRef);
	}

	@Override
	public final Set getSetForKey(DependencyKey key) {
		if (!((Set) this.layoutRef).contains(key)) {
			throw new MissingDependencyException("Attempting to request an undeclared dependency Set<" + key + ">.");
		}

		return ((DependencyContainer) this.layout2Ref).getSetForKey(key);
	}

	@Override
	public Provider getSetProvider(DependencyKey key) {
		if (!((Set) this.layout1Ref).contains(key)) {
			throw new MissingDependencyException("Attempting to request an undeclared dependency Provider<Set<" + key + ">>.");
		}

		return ((DependencyContainer) this.layout2Ref).getSetProvider(key);
	}

	@Override
	public boolean isEnabled() {
		// When the check box has been garbage collected, this reports true.
		Reference checkBox = (WeakReference) this.checkBoxRef;
		if (checkBox.get() != null) {
			return ((CheckBox) checkBox.get()).isChecked();
		}

		return true;
	}

	@Override
	public void onItemClick(int position, View view) {
		Reference layout = (WeakReference) this.layoutRef;
		Reference layout2 = (WeakReference) this.layout2Ref;
		Reference layout1 = (WeakReference) this.layout1Ref;
		// Position 1 targets layout1, position 0 targets layout2 and any other position targets
		// layout. If the chosen layout is gone, nothing is removed.
		if (position == 1) {
			if (layout1.get() != null) {
				((RelativeLayout) layout1.get()).removeView(view);
				return;
			}
		} else if (position == 0) {
			if (layout2.get() != null) {
				((RelativeLayout) layout2.get()).removeView(view);
				return;
			}
		} else if (layout.get() != null) {
			((RelativeLayout) layout.get()).removeView(view);
		}
	}

	@Override
	public void onLoadingChanged(boolean checked) {
		// Does nothing when the check box reference has been cleared.
		Reference checkBox = (WeakReference) this.checkBoxRef;
		if (checkBox.get() != null) {
			((CheckBox) checkBox.get()).setChecked(checked);
		}
	}

	@Override
	public void onRefresh() {
		// Finishes the login activity only while it is still reachable.
		Reference activity = (WeakReference) this.activityRef;
		if (activity.get() != null) {
			((CmccLoginActivity) activity.get()).finish();
		}
	}
}
