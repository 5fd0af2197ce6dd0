/*
 * Gives callers direct, typed access to the debug page's fifteen text views and its root, so they
 * avoid repeated lookups. The inflate methods build the view tree from the layout resource and
 * hand it to bind. bind finds each required view by id in a fixed order and calls the constructor
 * only when all of them are present. Each inflate or bind call returns a new instance tied to one
 * view tree, and nothing is shared between instances.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Views of valvozo_fragment_test, the debug page: server address and status, ids and keys, clipboard tools, web test entries and the log.
 */
public final class ValvozoFragmentTestBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it, and it is the view a
   * caller adds to the screen or returns as content.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView valvozoTestAgentWeb;

  @NonNull
  public final TextView valvozoTestAppKey;

  @NonNull
  public final TextView valvozoTestClearLog;

  @NonNull
  public final TextView valvozoTestClipboard;

  @NonNull
  public final TextView valvozoTestClipboardNative;

  @NonNull
  public final TextView valvozoTestClipboardOpen;

  @NonNull
  public final TextView valvozoTestClipboardWeb;

  @NonNull
  public final TextView valvozoTestJsPage;

  @NonNull
  public final TextView valvozoTestLog;

  @NonNull
  public final TextView valvozoTestLottery;

  @NonNull
  public final TextView valvozoTestPid;

  @NonNull
  public final TextView valvozoTestPushClientId;

  @NonNull
  public final TextView valvozoTestResetId;

  @NonNull
  public final TextView valvozoTestServerAddress;

  @NonNull
  public final TextView valvozoTestServerAddressStatus;

  /**
   * Stores the given views without checking them, so code that calls this directly instead of bind
   * must itself pass views taken from one tree.
   */
  public ValvozoFragmentTestBinding(@NonNull LinearLayout rootView, @NonNull TextView valvozoTestAgentWeb, @NonNull TextView valvozoTestAppKey, @NonNull TextView valvozoTestClearLog, @NonNull TextView valvozoTestClipboard, @NonNull TextView valvozoTestClipboardNative, @NonNull TextView valvozoTestClipboardOpen, @NonNull TextView valvozoTestClipboardWeb, @NonNull TextView valvozoTestJsPage, @NonNull TextView valvozoTestLog, @NonNull TextView valvozoTestLottery, @NonNull TextView valvozoTestPid, @NonNull TextView valvozoTestPushClientId, @NonNull TextView valvozoTestResetId, @NonNull TextView valvozoTestServerAddress, @NonNull TextView valvozoTestServerAddressStatus) {
    this.rootView = rootView;
    this.valvozoTestAgentWeb = valvozoTestAgentWeb;
    this.valvozoTestAppKey = valvozoTestAppKey;
    this.valvozoTestClearLog = valvozoTestClearLog;
    this.valvozoTestClipboard = valvozoTestClipboard;
    this.valvozoTestClipboardNative = valvozoTestClipboardNative;
    this.valvozoTestClipboardOpen = valvozoTestClipboardOpen;
    this.valvozoTestClipboardWeb = valvozoTestClipboardWeb;
    this.valvozoTestJsPage = valvozoTestJsPage;
    this.valvozoTestLog = valvozoTestLog;
    this.valvozoTestLottery = valvozoTestLottery;
    this.valvozoTestPid = valvozoTestPid;
    this.valvozoTestPushClientId = valvozoTestPushClientId;
    this.valvozoTestResetId = valvozoTestResetId;
    this.valvozoTestServerAddress = valvozoTestServerAddress;
    this.valvozoTestServerAddressStatus = valvozoTestServerAddressStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout parameters from, so the root's
   * layout_width and layout_height attributes are not applied until the caller adds it somewhere.
   */
  @NonNull
  public static ValvozoFragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent is used only for layout parameters
    // and the returned view is the layout root rather than the parent, which is what bind must
    // search.
    View root = inflater.inflate(R.layout.valvozo_fragment_test, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException;
    // the root is attached before bind, so bind sees the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so views nested in inner layouts are
   * still found; if two views share an id, the first match of that search is kept.
   */
  @NonNull
  public static ValvozoFragmentTestBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so after a break it names the first view that was not found rather
    // than the last one in the list.
    int id;
    // Any null lookup leaves this block at once. Example: if every view up to the log is found but
    // valvozo_test_lottery is not, the block breaks with id set to R.id.valvozo_test_lottery and
    // the five later lookups never run.
    missingId: {
      id = R.id.valvozo_test_agent_web;
      TextView valvozoTestAgentWeb = rootView.findViewById(id);
      if (valvozoTestAgentWeb == null) {
        break missingId;
      }

      id = R.id.valvozo_test_app_key;
      TextView valvozoTestAppKey = rootView.findViewById(id);
      if (valvozoTestAppKey == null) {
        break missingId;
      }

      id = R.id.valvozo_test_clear_log;
      TextView valvozoTestClearLog = rootView.findViewById(id);
      if (valvozoTestClearLog == null) {
        break missingId;
      }

      id = R.id.valvozo_test_clipboard;
      TextView valvozoTestClipboard = rootView.findViewById(id);
      if (valvozoTestClipboard == null) {
        break missingId;
      }

      id = R.id.valvozo_test_clipboard_native;
      TextView valvozoTestClipboardNative = rootView.findViewById(id);
      if (valvozoTestClipboardNative == null) {
        break missingId;
      }

      id = R.id.valvozo_test_clipboard_open;
      TextView valvozoTestClipboardOpen = rootView.findViewById(id);
      if (valvozoTestClipboardOpen == null) {
        break missingId;
      }

      id = R.id.valvozo_test_clipboard_web;
      TextView valvozoTestClipboardWeb = rootView.findViewById(id);
      if (valvozoTestClipboardWeb == null) {
        break missingId;
      }

      id = R.id.valvozo_test_js_page;
      TextView valvozoTestJsPage = rootView.findViewById(id);
      if (valvozoTestJsPage == null) {
        break missingId;
      }

      id = R.id.valvozo_test_log;
      TextView valvozoTestLog = rootView.findViewById(id);
      if (valvozoTestLog == null) {
        break missingId;
      }

      id = R.id.valvozo_test_lottery;
      TextView valvozoTestLottery = rootView.findViewById(id);
      if (valvozoTestLottery == null) {
        break missingId;
      }

      id = R.id.valvozo_test_pid;
      TextView valvozoTestPid = rootView.findViewById(id);
      if (valvozoTestPid == null) {
        break missingId;
      }

      id = R.id.valvozo_test_push_client_id;
      TextView valvozoTestPushClientId = rootView.findViewById(id);
      if (valvozoTestPushClientId == null) {
        break missingId;
      }

      id = R.id.valvozo_test_reset_id;
      TextView valvozoTestResetId = rootView.findViewById(id);
      if (valvozoTestResetId == null) {
        break missingId;
      }

      id = R.id.valvozo_test_server_address;
      TextView valvozoTestServerAddress = rootView.findViewById(id);
      if (valvozoTestServerAddress == null) {
        break missingId;
      }

      id = R.id.valvozo_test_server_address_status;
      TextView valvozoTestServerAddressStatus = rootView.findViewById(id);
      if (valvozoTestServerAddressStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here even though every child view was found.
      return new ValvozoFragmentTestBinding((LinearLayout) rootView, valvozoTestAgentWeb, valvozoTestAppKey, valvozoTestClearLog, valvozoTestClipboard, valvozoTestClipboardNative, valvozoTestClipboardOpen, valvozoTestClipboardWeb, valvozoTestJsPage, valvozoTestLog, valvozoTestLottery, valvozoTestPid, valvozoTestPushClientId, valvozoTestResetId, valvozoTestServerAddress, valvozoTestServerAddressStatus);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so the
    // message shows which layout entry is missing instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers get either a fully filled binding or
    // an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
