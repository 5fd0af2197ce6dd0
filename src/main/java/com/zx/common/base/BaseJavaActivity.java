/*
 * A base activity that joins AppCompat, the Fragmentation library's SupportActivityDelegate and a
 * Navi event emitter. Most lifecycle callbacks call the superclass and then naviEmitter, and those
 * that Fragmentation needs also go to mDelegate. mDelegate also handles back presses, touch
 * dispatch and fragment push, pop and replace. Static hooks, set through the @Keep setters, let
 * outside code supply the AppCompatDelegate and wrap Resources for every instance. A per-activity
 * tag map, a lazily built ContentView and a LiveData of the owner back the provider interfaces.
 */
package com.zx.common.base;

import androidx.fragment.app.FragmentActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.ArrayMap;
import android.view.MotionEvent;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStoreOwner;

import com.trello.navi2.Event;
import com.trello.navi2.Listener;
import com.trello.navi2.internal.NaviEmitter;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseJavaActivity extends AppCompatActivity implements LifecycleOwner, ViewModelStoreOwner, ISupportActivity, LifecycleTagStoreProvider, LifecycleOwnerProvider, ContextProvider, StoreProvider {
	/**
	 * Shared by all instances and read lazily in getDelegate, so it must be set before an activity
	 * first asks for its delegate.
	 */
	public static AppCompatDelegateCreator appCompatDelegateCreator;
	/**
	 * Consulted on every getResources call. When it is null, the framework resources are returned
	 * unchanged.
	 */
	public static ResourcesDelegate resourcesDelegate;
	/**
	 * Cached per activity by getDelegate and built only once.
	 */
	public AppCompatDelegate appCompatDelegate;
	public final SupportActivityDelegate mDelegate = new SupportActivityDelegate(this);
	public final NaviEmitter naviEmitter = NaviEmitter.createActivityEmitter();
	
	public ContentView contentView;
	/**
	 * Backs putTag and getTag with arbitrary keys and values; it is cleared in onDestroy.
	 */
	public ArrayMap<Object, Object> tagStore = new ArrayMap<>();
	public List<BaseAndroidViewModel> viewModels = new ArrayList<>();
	/**
	 * Holds this activity from construction on, so observers get the owner right away.
	 */
	public final LiveData<LifecycleOwner> lifecycleOwnerLiveData = new MutableLiveData<>(this);
	
	public BaseJavaActivity() {
		// A layout id of 0 means AppCompatActivity inflates no content layout itself.
		this(0);
	}
	
	public BaseJavaActivity(@LayoutRes int contentLayoutId) {
		super(contentLayoutId);
		// Runs during construction, before any lifecycle callback.
		ComponentRepository.validateAll(this);
	}
	
	@Keep
	public static void setDelegateCreator(AppCompatDelegateCreator delegateCreator) {
		BaseJavaActivity.appCompatDelegateCreator = delegateCreator;
	}
	
	@Keep
	public static void setResourcesDelegate(ResourcesDelegate delegate) {
		BaseJavaActivity.resourcesDelegate = delegate;
	}
	
	@Override
	public void onBackPressedSupport() {
		mDelegate.onBackPressedSupport();
	}
	
	@Override
	@NonNull
	public FragmentAnimator onCreateFragmentAnimator() {
		return mDelegate.onCreateFragmentAnimator();
	}
	
	@Override
	public final SupportActivityDelegate getSupportDelegate() {
		return mDelegate;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The Fragmentation delegate sees the event first. If it returns true, the normal dispatch
		// through super is skipped.
		return mDelegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
	}
	
	@Override
	public FragmentAnimator getFragmentAnimator() {
		return mDelegate.getFragmentAnimator();
	}
	
	@Override
	public void putTag(@NonNull Object key, Object value) {
		tagStore.put(key, value);
	}
	
	@Nullable
	@Override
	public <T> T getTag(@NonNull Object key) {
		// The cast is unchecked, so asking for the wrong T fails with ClassCastException where the
		// result is used.
		return (T) tagStore.get(key);
	}
	
	@Override
	public LiveData<LifecycleOwner> getLifecycleOwnerLiveData() {
		return lifecycleOwnerLiveData;
	}
	
	@NonNull
	@Override
	public AppCompatDelegate getDelegate() {
		// The delegate is resolved on the first call only. A creator installed later does not
		// affect an activity that already built its delegate.
		if (null == appCompatDelegate) {
			if (null == appCompatDelegateCreator) {
				appCompatDelegate = super.getDelegate();
			} else {
				appCompatDelegate = appCompatDelegateCreator.create(this);
			}
		}
		return appCompatDelegate;
	}
	
	@Override
	public Resources getResources() {
		if (null != resourcesDelegate) {
			// Passing getSuperResources gives the delegate the unwrapped resources, so wrapping
			// them does not recurse back into this method. The cast requires the activity to be a
			// BaseActivity whenever a delegate is installed.
			return resourcesDelegate.wrapResources((BaseActivity) this, getSuperResources());
		} else {
			return getSuperResources();
		}
	}
	
	public <T> void addNaviListener(Event<T> event, Listener<T> listener) {
		naviEmitter.addListener(event, listener);
	}
	
	public ContentView getContentView() {
		if (null == contentView) {
			contentView = ContentView.getOrCreate(this);
		}
		return contentView;
	}
	
	@Override
	public FragmentActivity getContextActivity() {
		return this;
	}
	
	public Resources getSuperResources() {
		return super.getResources();
	}
	
	public final void loadRootFragment(int containerId, ISupportFragment toFragment) {
		mDelegate.loadRootFragment(containerId, toFragment);
	}
	
	public final void pushFragment(ISupportFragment toFragment) {
		// start pushes onto the fragment stack, while startWithPop below pops the current top
		// first. launchMode in the next method is passed straight to Fragmentation's start.
		mDelegate.start(toFragment);
	}
	
	public final void replaceFragment(ISupportFragment toFragment) {
		mDelegate.startWithPop(toFragment);
	}
	
	public final void startFragmentWithMode(ISupportFragment toFragment, int launchMode) {
		mDelegate.start(toFragment, launchMode);
	}
	
	public final void popFragment() {
		mDelegate.pop();
	}
	
	public <T> void removeNaviListener(Listener<T> listener) {
		naviEmitter.removeListener(listener);
	}
	
	public void startActionFragment(BaseActionFragment<?> fragment) {
		// A null fragment is ignored. Otherwise the fragment is added with no container under its
		// own tag. commit() runs later, and it throws if the state was already saved.
		if (null == fragment) return;
		getSupportFragmentManager().beginTransaction()
				.add(fragment, fragment.getFragmentTag())
				.commit();
	}
	
	@CallSuper
	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		naviEmitter.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	@CallSuper
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		naviEmitter.onAttachedToWindow();
	}
	
	@Override
	public final void onBackPressed() {
		// This method is final. Navi listeners hear the press first, then mDelegate handles it;
		// AppCompatActivity's own onBackPressed is not called here.
		naviEmitter.onBackPressed();
		mDelegate.onBackPressed();
	}
	
	@Override
	@CallSuper
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		naviEmitter.onConfigurationChanged(newConfig);
	}
	
	@Override
	@CallSuper
	public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle unsavedInstanceState) {
		super.onCreate(savedInstanceState, unsavedInstanceState);
		naviEmitter.onCreate(savedInstanceState, unsavedInstanceState);
	}
	
	@Override
	@CallSuper
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// The ContentView is obtained before super.onCreate, so it already exists for anything
		// that super.onCreate triggers.
		contentView = getContentView();
		super.onCreate(savedInstanceState);
		
		mDelegate.onCreate(savedInstanceState);
		naviEmitter.onCreate(savedInstanceState);
	}
	
	@Override
	@CallSuper
	public void onDestroy() {
		// Teardown tells Navi and the delegate and clears the tags before the framework's
		// onDestroy, the reverse of the order used on create.
		naviEmitter.onDestroy();
		mDelegate.onDestroy();
		tagStore.clear();
		super.onDestroy();
	}
	
	@Override
	@CallSuper
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		naviEmitter.onDetachedFromWindow();
	}
	
	@Override
	@CallSuper
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		naviEmitter.onNewIntent(intent);
	}
	
	@Override
	@CallSuper
	public void onPause() {
		// Pause and stop notify listeners before the superclass, while start and resume notify
		// them after it. Listeners therefore run while the activity is still in its active state.
		naviEmitter.onPause();
		super.onPause();
	}
	
	@Override
	@CallSuper
	public void onPostCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
		super.onPostCreate(savedInstanceState, persistentState);
		naviEmitter.onPostCreate(savedInstanceState, persistentState);
	}
	
	@Override
	@CallSuper
	public void onPostCreate(@Nullable Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// The delegate's post-create step runs before Navi listeners are told about onPostCreate.
		mDelegate.onPostCreate(savedInstanceState);
		naviEmitter.onPostCreate(savedInstanceState);
	}
	
	@Override
	@CallSuper
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		naviEmitter.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	
	@Override
	@CallSuper
	public void onRestart() {
		super.onRestart();
		naviEmitter.onRestart();
	}
	
	@Override
	@CallSuper
	public void onRestoreInstanceState(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
		super.onRestoreInstanceState(savedInstanceState, persistentState);
		naviEmitter.onRestoreInstanceState(savedInstanceState, persistentState);
	}
	
	@Override
	@CallSuper
	public void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		naviEmitter.onRestoreInstanceState(savedInstanceState);
	}
	
	@Override
	@CallSuper
	public void onResume() {
		super.onResume();
		naviEmitter.onResume();
	}
	
	@CallSuper
	@Override
	public void onSaveInstanceState(@Nullable Bundle outState, @Nullable PersistableBundle outPersistentState) {
		super.onSaveInstanceState(outState, outPersistentState);
		naviEmitter.onSaveInstanceState(outState, outPersistentState);
	}
	
	@CallSuper
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		naviEmitter.onSaveInstanceState(outState);
	}
	
	@Override
	@CallSuper
	public void onStart() {
		super.onStart();
		naviEmitter.onStart();
	}
	
	@Override
	@CallSuper
	public void onStop() {
		naviEmitter.onStop();
		super.onStop();
	}
}
