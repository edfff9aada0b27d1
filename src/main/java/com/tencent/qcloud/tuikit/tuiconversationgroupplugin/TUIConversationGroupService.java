/*
 * Registers the conversation-group plugin with TUICore and connects IM SDK conversation-group
 * events to plugin listeners and to the group data kept in beanAdapter. The isSupportAbility flag
 * gates almost every entry point: listener registration, event relay, object creation and
 * extensions all do nothing until an asynchronous ability check sets it. That check runs on login
 * success and shortly after SDK init starts. Group data is loaded on the main thread after a
 * server sync finishes or after a successful check, and hasInitData records that it was loaded.
 * Logout, kick-off and signature expiry detach all listeners, reset the data and clear
 * hasInitData, so the next login loads it again.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.auto.service.AutoService;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuicore.annotations.TUIInitializerDependency;
import com.tencent.qcloud.tuicore.annotations.TUIInitializerID;
import com.tencent.qcloud.tuicore.interfaces.ITUIExtension;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuicore.interfaces.ITUIObjectFactory;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionEventListener;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;
import com.tencent.qcloud.tuicore.interfaces.TUIInitializer;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.classicui.page.ConversationGroupSettingDialog;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.interfaces.ConversationGroupEventListener;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util.ConversationGroupLog;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util.ConversationGroupUtils;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.classicui.page.ConversationGroupPageFactory;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Discovered through AutoService as a TUIInitializer and declared to depend on the initializer
 * with ID TUIConversation, whose TUIConversationService this class registers listeners with.
 */
@TUIInitializerID("TUIConversationGroupPlugin")
@TUIInitializerDependency(
    "TUIConversation")
@AutoService(TUIInitializer.class)
public class TUIConversationGroupService implements TUIInitializer, ITUIService, ITUINotification,
                                                    ITUIExtension, ITUIObjectFactory {
  /**
   * Set only in init, so it stays null until TUICore initializes the plugin.
   */
  private Context appContext;
  /**
   * Prefix for every log line written by this class.
   */
  public static final String TAG = TUIConversationGroupService.class.getSimpleName();

  /**
   * Assigned in init; getInstance returns null before then, so getAppContext must not be called
   * before init.
   */
  private static TUIConversationGroupService instance;
  /**
   * Entries are soft references, so a listener nobody else holds can be cleared by the GC. Cleared
   * entries are pruned lazily in getConversationGroupEventListenerList. Every access goes through
   * mLockObject.
   */
  private List<SoftReference<ConversationGroupEventListener>> conversationGroupEventListenerList;
  /**
   * True only between onSyncServerFinish and the next sync start or failure; the login path reads
   * it to decide whether it may load group data itself or must wait for the sync.
   */
  private boolean syncFinished = false;
  private BroadcastReceiver languageChangedReceiver;
  /**
   * Holds the loaded group list, hidden groups, order and unread counts, and answers the getters
   * and bean-data extension below.
   */
  private ConversationGroupConstants beanAdapter;

  /**
   * False until an ability check succeeds with true; it is reset only when a later check reports
   * false.
   */
  private boolean isSupportAbility;
  /**
   * Guards against loading group data twice in one login session; set by
   * clearListenersAndResetData and cleared on logout-type events.
   */
  private AtomicBoolean hasInitData;
  /**
   * Guards conversationGroupEventListenerList, which is read from SDK callbacks and the main
   * thread.
   */
  private Object mLockObject = new Object();

  public static Context getAppContext() {
    return getInstance().appContext;
  }

  public static TUIConversationGroupService getInstance() {
    return instance;
  }

  public TUIConversationGroupService() {
    conversationGroupEventListenerList = new ArrayList<>();
    beanAdapter = new ConversationGroupConstants();
    isSupportAbility = false;
    hasInitData = new AtomicBoolean(false);
  }

  /**
   * Silently ignored while the feature is unsupported, so listeners added before the ability check
   * finishes are not kept.
   */
  public void addConversationGroupEventListener(ConversationGroupEventListener listener) {
    if (!isSupportAbility) {
      return;
    }
    if (listener == null) {
      return;
    }
    synchronized (mLockObject) {
      // This runs before the duplicate check, so a repeat call still reaches
      // TUIConversationService while the local list keeps one entry per listener.
      TUIConversationService.getInstance().addConversationEventListener(listener);
      
      // Compares by identity, not equals, against the referent of each soft reference.
      for (SoftReference<ConversationGroupEventListener> reference : conversationGroupEventListenerList) {
        if (reference.get() == listener) {
          return;
        }
      }
      conversationGroupEventListenerList.add(new SoftReference<>(listener));
    }
  }

  /**
   * Not gated by isSupportAbility, so listeners can still be detached after the feature is turned
   * off.
   */
  public void removeConversationGroupEventListener(ConversationGroupEventListener listener) {
    if (listener == null) {
      return;
    }
    synchronized (mLockObject) {
      TUIConversationService.getInstance().removeConversationEventListener(listener);
      for (SoftReference<ConversationGroupEventListener> reference : conversationGroupEventListenerList) {
        if (reference.get() == listener) {
          conversationGroupEventListenerList.remove(reference);
          // Returning right after remove stops the for-each before it advances over the modified
          // list, which would throw ConcurrentModificationException.
          return;
        }
      }
    }
  }

  /**
   * Returns a fresh snapshot so callers can notify listeners outside the lock, even if a listener
   * adds or removes itself while being called.
   */
  public List<ConversationGroupEventListener> getConversationGroupEventListenerList() {
    List<ConversationGroupEventListener> result = new ArrayList<>();
    synchronized (mLockObject) {
      // Collect live listeners and drop references that have been cleared
      Iterator<SoftReference<ConversationGroupEventListener>> iterator = conversationGroupEventListenerList.listIterator();
      while (iterator.hasNext()) {
        ConversationGroupEventListener value = iterator.next().get();
        if (value == null) {
          iterator.remove();
          continue;
        }
        result.add(value);
      }
    }
    
    return result;
  }

  /**
   * Delegates to beanAdapter; its contents depend on whether group data has been loaded.
   */
  public List<String> getLoadedConversationGroupList() {
    return beanAdapter.getLoadedGroupList();
  }

  public List<String> getLoadedConversationHideGroupList() {
    return beanAdapter.getLoadedHideGroupList();
  }

  /**
   * Entry point called by TUICore. instance and appContext must be set first because
   * initLanguageChangedReceiver calls getAppContext.
   */
  @Override
  public void init(Context context) {
    appContext = context;
    instance = this;

    initTheme();
    initGroupService();
    initGroupIMListener();
    initLanguageChangedReceiver();
  }

  private void initGroupIMListener() {
    // The sync callbacks drive when group data loads; the group callbacks relay to plugin
    // listeners and keep beanAdapter in step.
    V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
      @Override
      public void onSyncServerStart() {
        syncFinished = false;
      }

      @Override
      public void onSyncServerFinish() {
        syncFinished = true;
        ConversationGroupLog.d(TAG, "onSyncServerFinish initConversationGroupData");
        // Unlike the login and init paths, this one does not check hasInitData, so each completed
        // server sync reloads group data while the feature is supported.
        if (isSupportAbility) {
          initConversationGroupData();
        }
      }

      @Override
      public void onSyncServerFailed() {
        syncFinished = false;
      }

      @Override
      public void onNewConversation(List<V2TIMConversation> conversationList) {
      }

      @Override
      public void onConversationChanged(List<V2TIMConversation> conversationList) {
      }

      @Override
      public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
      }

      @Override
      public void onConversationGroupCreated(String groupName, List<V2TIMConversation> conversationList) {
        if (!isSupportAbility) {
          return;
        }
        // Listeners are taken from a snapshot, and the SDK conversations are converted once and
        // shared by every listener.
        List<ConversationGroupEventListener> groupEventListenerList = getConversationGroupEventListenerList();
        List<ConversationInfo> conversationInfoList = ConversationGroupUtils.convertConversations(conversationList);

        for (ConversationGroupEventListener groupEventListener : groupEventListenerList) {
          groupEventListener.onConversationGroupCreated(groupName, conversationInfoList);
        }

        // Listeners are notified before beanAdapter records the new group, so during their
        // callbacks the loaded group list does not yet contain it.
        beanAdapter.addGroup(groupName, true);
      }

      @Override
      public void onConversationGroupDeleted(String groupName) {
        if (!isSupportAbility) {
          return;
        }
        List<ConversationGroupEventListener> groupEventListenerList = getConversationGroupEventListenerList();
        for (ConversationGroupEventListener groupEventListener : groupEventListenerList) {
          groupEventListener.onConversationGroupDeleted(groupName);
        }

        // As with creation, listeners see the deletion before the stored group data drops the
        // name.
        beanAdapter.deleteGroup(groupName);
      }

      @Override
      public void onConversationGroupNameChanged(String oldName, String newName) {
        if (!isSupportAbility) {
          return;
        }
        List<ConversationGroupEventListener> groupEventListenerList = getConversationGroupEventListenerList();
        for (ConversationGroupEventListener groupEventListener : groupEventListenerList) {
          groupEventListener.onConversationGroupNameChanged(oldName, newName);
        }

        // beanAdapter is renamed after the listeners run, so during the callback it still holds
        // oldName.
        beanAdapter.renameGroup(oldName, newName);
      }

      // Membership changes are only relayed to listeners; beanAdapter is not updated here.
      @Override
      public void onConversationsAddedToGroup(String groupName, List<V2TIMConversation> conversationList) {
        if (!isSupportAbility) {
          return;
        }
        List<ConversationGroupEventListener> groupEventListenerList = getConversationGroupEventListenerList();
        List<ConversationInfo> conversationInfoList = ConversationGroupUtils.convertConversations(conversationList);

        for (ConversationGroupEventListener groupEventListener : groupEventListenerList) {
          groupEventListener.onConversationsAddedToGroup(groupName, conversationInfoList);
        }
      }

      @Override
      public void onConversationsDeletedFromGroup(String groupName, List<V2TIMConversation> conversationList) {
        if (!isSupportAbility) {
          return;
        }
        List<ConversationGroupEventListener> groupEventListenerList = getConversationGroupEventListenerList();
        List<ConversationInfo> conversationInfoList = ConversationGroupUtils.convertConversations(conversationList);

        for (ConversationGroupEventListener groupEventListener : groupEventListenerList) {
          groupEventListener.onConversationsDeletedFromGroup(groupName, conversationInfoList);
        }
      }

      @Override
      public void onConversationDeleted(List<String> conversationIDList) {
        
      }

      // Relays filtered unread counts; beanAdapter is updated only if a listener calls
      // onUnreadMessageCountChangedByFilter on this service.
      @Override
      public void onUnreadMessageCountChangedByFilter(V2TIMConversationListFilter filter, long totalUnreadCount) {
        if (!isSupportAbility) {
          return;
        }

        List<ConversationGroupEventListener> groupEventListenerList = getConversationGroupEventListenerList();
        for (ConversationGroupEventListener groupEventListener : groupEventListenerList) {
          groupEventListener.onUnreadMessageCountChangedByFilter(filter, totalUnreadCount);
        }
      }
    });

    // Second SDK listener, used only for the experimental notification that carries group order
    // data.
    V2TIMManager.getInstance().addIMSDKListener(new V2TIMSDKListener() {
      @Override
      public void onExperimentalNotify(String key, Object param) {
        if (!isSupportAbility) {
          return;
        }
        if (TextUtils.equals(key, "onConversationGroupOrderDataChanged")) {
          // For this key param must be a String; any other type would throw ClassCastException
          // here.
          String groupOrderData = (String)param;
          beanAdapter.updateGroupOrder(groupOrderData);
        }
      }
    });
  }

  private void initGroupService() {
    // The service and object-factory names are the keys other components use to reach this
    // instance through TUICore.
    TUICore.registerService("TUIConversationGroupService", this);
    TUICore.registerObjectFactory("objectConversationGroup", this);
    // Four login-state sub-events and the SDK start-init event all arrive at onNotifyEvent.
    TUICore.registerEvent("eventLoginStateChanged", "eventSubKeyUserLoginSuccess", this);
    TUICore.registerEvent("eventLoginStateChanged", "eventSubKeyUserKickedOffline", this);
    TUICore.registerEvent("eventLoginStateChanged", "eventSubKeyUserSigExpired", this);
    TUICore.registerEvent("eventLoginStateChanged", "eventSubKeyUserLogoutSuccess", this);
    TUICore.registerEvent("eventIMSDKInitStateChanged", "eventSubKeyStartInit", this);

    // Five extension IDs; onGetExtension serves three of them and onRaiseExtension serves
    // extensionGroupSettingMenu.
    TUICore.registerExtension("ProfileSettingsViewClassicID", this);
    TUICore.registerExtension("extensionGroupSettingMenu", this);
    TUICore.registerExtension("ConversationPopMenuExtensionClassicID", this);
    TUICore.registerExtension("ConversationGroupPopMenuExtensionClassicID", this);
    TUICore.registerExtension("ConversationGroupBeanExtensionClassicID", this);
  }

  @Override
  public void onNotifyEvent(String key, String subKey, Map<String, Object> param) {
    ConversationGroupLog.d(TAG, "onNotifyEvent key = " + key + "subKey = " + subKey);
    if (TextUtils.equals(key, "eventLoginStateChanged")) {
      if (TextUtils.equals(subKey, "eventSubKeyUserLoginSuccess")) {
        // The ability check is asynchronous. Data is loaded here only if the server sync already
        // finished and nothing was loaded yet; otherwise onSyncServerFinish loads it later. Usage
        // is reported on every successful login when the feature is supported.
        ConversationGroupUtils.checkConversationGroupAbility(new IUIKitCallback<Boolean>(){
          @Override
          public void onSuccess(Boolean isSupport) {
            isSupportAbility = isSupport;
            ConversationGroupLog.d(TAG, "isSupportAbility = " + isSupportAbility);
            if (isSupportAbility && syncFinished) {
              if (!hasInitData.get()) {
                initConversationGroupData();
              }
            }
            if (isSupportAbility) {
              reportTUIConversationGroupComponentUsage();
            }
          }
        });
        // Logged right away, without waiting for the ability check.
        String versionInfo = "TUIConversationGroup version:" + PluginInfo.VERSION;
        IMLog.i(ConversationGroupLog.prefixTag(TAG), versionInfo);
      } else if (TextUtils.equals(subKey, "eventSubKeyUserKickedOffline") || TextUtils.equals(subKey,
          "eventSubKeyUserSigExpired")
          || TextUtils.equals(subKey, "eventSubKeyUserLogoutSuccess")) {
        // Each live listener is detached from TUIConversationService before the whole list is
        // cleared, so no listener outlives the session in either place.
        synchronized (mLockObject) {
          for (SoftReference<ConversationGroupEventListener> reference : conversationGroupEventListenerList) {
            // instanceof also rejects null, which skips references the GC has already cleared.
            if (reference.get() instanceof ConversationGroupEventListener) {
              TUIConversationService.getInstance().removeConversationEventListener(reference.get());
            }
          }
          if (conversationGroupEventListenerList != null) {
            conversationGroupEventListenerList.clear();
          }
        }
        beanAdapter.clearGroupData();
        beanAdapter.reset();
        // Cleared so the next login's ability check or sync may load group data again.
        hasInitData.set(false);
      }
    } else if (TextUtils.equals(key, "eventIMSDKInitStateChanged")) {
      if (TextUtils.equals(subKey, "eventSubKeyStartInit")) {
        // The ability check is posted to the main thread 200 ms after SDK init starts.
        new Handler(Looper.getMainLooper()).postDelayed(() -> checkSupportAbility(), 200);
      }
    }
  }

  /**
   * Every load path goes through here, so loading always runs on the main thread even when it is
   * triggered from SDK callback threads.
   */
  private void initConversationGroupData() {
    new Handler(Looper.getMainLooper()).post(() -> clearListenersAndResetData());
  }

  private void initLanguageChangedReceiver() {
    // 响应多语言变化
    languageChangedReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        beanAdapter.onLanguageChanged();
      }
    };

    IntentFilter languageFilter = new IntentFilter();
    languageFilter.addAction("demoLanguageChangedAction");
    // LocalBroadcastManager delivers only broadcasts sent inside this app process with that exact
    // action string.
    LocalBroadcastManager.getInstance(getAppContext()).registerReceiver(languageChangedReceiver, languageFilter);
  }

  private void initTheme() {
    TUIThemeManager.addLightTheme(R.style.TUIConversationGroupLightTheme);
    TUIThemeManager.addLivelyTheme(R.style.TUIConversationGroupLivelyTheme);
    TUIThemeManager.addSeriousTheme(R.style.TUIConversationGroupSeriousTheme);
  }

  /**
   * Loading also drops every registered listener and detaches it from TUIConversationService, so
   * listeners added before a reload must register again. The data load and the hasInitData flag
   * update happen under the same lock as the list changes.
   */
  private void clearListenersAndResetData() {
    synchronized (mLockObject) {
      for (SoftReference<ConversationGroupEventListener> reference : conversationGroupEventListenerList) {
        if (reference.get() instanceof ConversationGroupEventListener) {
          TUIConversationService.getInstance().removeConversationEventListener(reference.get());
        }
      }
      if (conversationGroupEventListenerList != null) {
        conversationGroupEventListenerList.clear();
      }
      beanAdapter.initGroupData();
      hasInitData.set(true);
    }
  }

  private void checkSupportAbility() {
    // Used for the SDK-init path; unlike the login path, it does not require syncFinished before
    // loading.
    ConversationGroupUtils.checkConversationGroupAbility(new IUIKitCallback<Boolean>(){
      @Override
      public void onSuccess(Boolean isSupport) {
        isSupportAbility = isSupport;
        ConversationGroupLog.d(TAG, "isSupportAbility = " + isSupportAbility);
        if (isSupportAbility) {
          if (!hasInitData.get()) {
            initConversationGroupData();
          }
        }
      }
    });
  }

  @Override
  public Object onCreateObject(String objectName, Map<String, Object> param) {
    if ("objectConversationGroupFragment".equals(objectName)) {
      if (!isSupportAbility) {
        return null;
      }
      if (param == null) {
        ConversationGroupLog.e(TAG, "onCreateObject OBJECT_CONVERSATION_GROUP_FRAGMENT,  param is null");
        return null;
      }
      String groupName = (String) param.get("conversationGroupNameKey");
      if (!TextUtils.isEmpty(groupName)) {
        return ConversationGroupPageFactory.createFragment(groupName);
      } else {
        ConversationGroupLog.e(TAG, "onCreateObject OBJECT_CONVERSATION_GROUP_FRAGMENT,  groupName is null");
        return new Object();
      }
    }
    return new Object();
  }

  @Override
  public List<TUIExtensionInfo> onGetExtension(String extensionID, Map<String, Object> param) {
    if (TextUtils.equals(extensionID, "ProfileSettingsViewClassicID")) {
      if (!isSupportAbility) {
        return null;
      }
      // Inflated with the application context and no parent. Tapping the row opens
      // ConversationGroupSettingActivity with an empty bundle.
      View view = LayoutInflater.from(getAppContext()).inflate(R.layout.conversation_group_setting_extention_layout, null);
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Bundle bundle = new Bundle();
          TUICore.startActivity("ConversationGroupSettingActivity", bundle);
        }
      });
      LineControllerView settingController = view.findViewById(R.id.group_setting);
      settingController.setCanNav(true);
      Map<String, Object> map = new HashMap<>();
      map.put("view", view);

      TUIExtensionInfo extensionInfo = new TUIExtensionInfo();
      extensionInfo.setData(map);
      extensionInfo.setWeight(550);
      return Collections.singletonList(extensionInfo);
    } else if (TextUtils.equals(extensionID, "ConversationPopMenuExtensionClassicID")
        || TextUtils.equals(extensionID, "ConversationGroupPopMenuExtensionClassicID")) {
      if (!isSupportAbility) {
        return null;
      }
      if (param == null) {
        ConversationGroupLog.e(TAG, "onGetExtension CLASSIC_EXTENSION_ID, param is null");
        return null;
      }
      // The caller's context is captured for showing the dialog later; it must be a Context, or
      // the cast throws.
      Context context = (Context) param.get("context");
      if (context == null) {
        ConversationGroupLog.e(TAG, "onGetExtension CLASSIC_EXTENSION_ID, context is null");
        return null;
      }
      ConversationInfo conversationInfo = (ConversationInfo) param.get("keyConversationInfo");
      if (conversationInfo == null) {
        ConversationGroupLog.e(TAG, "onGetExtension CLASSIC_EXTENSION_ID, info is null");
        return null;
      }

      TUIExtensionInfo extension = new TUIExtensionInfo();
      // The menu label comes from the application context, while the dialog uses the caller's
      // context captured above.
      extension.setText(getAppContext().getString(R.string.conversation_add_group));
      extension.setExtensionListener(new TUIExtensionEventListener() {
        @Override
        public void onClicked(Map<String, Object> param) {
          // The same dialog class is built with true here, bound to one conversation, and with
          // false in startGroupSettingPopWindow without one.
          ConversationGroupSettingDialog dialog = new ConversationGroupSettingDialog(true);
          dialog.setConversation(conversationInfo);
          dialog.showConversationMoreActionDialog(context);
          
        }
      });
      extension.setWeight(500);
      return Collections.singletonList(extension);
    } else if (TextUtils.equals(extensionID, "ConversationGroupBeanExtensionClassicID")) {
      if (!isSupportAbility) {
        return null;
      }
      TUIExtensionInfo extensionInfo = new TUIExtensionInfo();
      Map<String, Object> map = new HashMap<>();
      // Exposes beanAdapter's current group bean data to the conversation list under this key; the
      // result depends on whether data has been loaded.
      map.put("conversationGroupBeanData", beanAdapter.getGroupBeanData());
      extensionInfo.setData(map);
      return Collections.singletonList(extensionInfo);
    }

    return null;
  }

  @Override
  public boolean onRaiseExtension(String extensionID, View view, Map<String, Object> param) {
    if (TextUtils.equals(extensionID, "extensionGroupSettingMenu")) {
      if (!isSupportAbility) {
        return false;
      }
      if (view instanceof ViewGroup && param != null) {
        Context context = (Context) param.get("context");
        if (context == null) {
          ConversationGroupLog.e(TAG, "onRaiseExtension EXTENSION_GROUP_SETTING_MENU, context is null");
          return false;
        }
        View groupSettingView = LayoutInflater.from(context).inflate(R.layout.conversation_group_setting_menu, null);
        groupSettingView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            startGroupSettingPopWindow(context);
          }
        });
        ViewGroup viewGroup = (ViewGroup) view;
        viewGroup.setVisibility(View.VISIBLE);
        // Only an empty container gets the entry, so raising the extension again does not stack
        // duplicate views, but still returns true.
        if (viewGroup.getChildCount() == 0) {
          viewGroup.addView(groupSettingView);
        }
        return true;
      } else {
        ConversationGroupLog.e(TAG, "onRaiseExtension EXTENSION_GROUP_SETTING_MENU, viewGroup or param is null");
      }
    }
    return false;
  }

  private void startGroupSettingPopWindow(Context context) {
    ConversationGroupSettingDialog dialog = new ConversationGroupSettingDialog(false);
    dialog.showConversationMoreActionDialog(context);
  }

  /**
   * Not gated by isSupportAbility; it writes straight into beanAdapter whenever called.
   */
  public void onUnreadMessageCountChangedByFilter(V2TIMConversationListFilter filter, long totalUnreadCount) {
    beanAdapter.updateUnreadCount(filter, totalUnreadCount);
    
  }

  /**
   * Delegates to beanAdapter with the two lists exactly as given.
   */
  public void writeConversationGroup(List<String> conversationIDList,
      List<String> groupNameList) {
    beanAdapter.writeConversationGroup(conversationIDList, groupNameList);
  }

  /**
   * Codes sent in the usage report; the first marks this plugin and the second marks the classic
   * UI style.
   */
  public static final long TUI_PLUGIN_CONVERSATION_GROUP = 12;
  public static final long TUI_STYLE_TYPE_CLASSIC = 0;

  /**
   * Builds a JSON body such as {"UIComponentType":12,"UIStyleType":0} and sends it through the
   * SDK's experimental API. A JSON failure is caught and only logged, so reporting never
   * interrupts the login callback.
   */
  private void reportTUIConversationGroupComponentUsage() {
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("UIComponentType", TUI_PLUGIN_CONVERSATION_GROUP);
      jsonObject.put("UIStyleType", TUI_STYLE_TYPE_CLASSIC);
      V2TIMManager.getInstance().callExperimentalAPI(
          "reportTUIComponentUsage", jsonObject.toString(), new V2TIMValueCallback<Object>() {
            @Override
            public void onError(int code, String desc) {
              ConversationGroupLog.e(TAG, "reportTUIConversationGroupComponentUsage err = " + code + ", desc = "
                  + ErrorMessageConverter.convertIMError(code, desc));
            }

            @Override
            public void onSuccess(Object data) {
              ConversationGroupLog.i(TAG, "reportTUIConversationGroupComponentUsage success");
            }
          });
    } catch (Exception e) {
      ConversationGroupLog.i(TAG, "reportTUIConversationGroupComponentUsage exception = " + e);
    }
  }
}
