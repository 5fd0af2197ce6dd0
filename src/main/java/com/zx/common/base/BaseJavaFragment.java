/*
 * Base fragment that relays Android lifecycle callbacks to two collaborators: the Navi emitter,
 * which rebroadcasts them as events, and the Fragmentation SupportFragmentDelegate, which handles
 * visibility, back presses, animations and fragment results. Each override calls super and the
 * matching emitter or delegate method in a fixed order, so a subclass overriding a @CallSuper
 * method must call super or those events stop. An object-keyed ArrayMap backs putTag/getTag and is
 * emptied in onDestroy. Visibility changes also go to registered listeners, and the root view is
 * tagged with its fragment once created.
 */
package com.zx.common.base;

import com.zx.common.R;
import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStoreOwner;

import com.trello.navi2.internal.NaviEmitter;

import java.util.ArrayList;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseJavaFragment extends Fragment implements LifecycleOwner, ViewModelStoreOwner,
        ISupportFragment, LifecycleTagStoreProvider, LifecycleOwnerProvider, ContextProvider, StoreProvider {

    /**
     * Navi 生命周期事件发射器
     */
    public final NaviEmitter naviEmitter = NaviEmitter.createFragmentEmitter();
    /**
     * Built with this fragment at construction, before any lifecycle callback, so every forwarding
     * method below can use it without a null check.
     */
    public final SupportFragmentDelegate supportDelegate = new SupportFragmentDelegate(this);
    /**
     * onSupportInvisible() and onSupportVisible() pass this fragment to these listeners as a
     * BaseFragment, so a subclass that registers listeners must be a BaseFragment.
     */
    public final ArrayList<BaseFragment.OnVisibleChangeListener> visibleChangeListeners = new ArrayList<>();
    /**
     * Backs putTag/getTag with keys of any type; onDestroy clears it, so entries do not outlive
     * the fragment instance. The field is public and not final, so assigning a new map drops
     * everything stored so far.
     */
    public ArrayMap<Object, Object> store = new ArrayMap<>();

    /**
     * The layout id goes to the androidx Fragment constructor, so the super call in onCreateView
     * inflates it.
     */
    public BaseJavaFragment(@LayoutRes int contentLayoutId)
    {
        super(contentLayoutId);
    }

    public final void loadRootFragment(int containerId, @NonNull BaseFragment toFragment)
    {
        supportDelegate.loadRootFragment(containerId, toFragment);
    }

    public final void popToRoot()
    {
        supportDelegate.pop();
    }

    /**
     * Null is ignored. The fragment is added with no container, so it has no view, to the child
     * fragment manager under its own tag; commitAllowingStateLoss lets the call run after state is
     * saved, but then the add may not survive a restore.
     */
    public void addActionFragment(@Nullable BaseActionFragment<?> fragment)
    {
        if (fragment == null)
        {
            return;
        }
        getChildFragmentManager()
                .beginTransaction()
                .add(fragment, fragment.getFragmentTag())
                .commitAllowingStateLoss();
    }

    /**
     * bundle result
     * 设置个返回值结果的bundleData
     */
    public void setFragmentResult(
            int resultCode,
            @NonNull Bundle bundle)
    {
        supportDelegate.setFragmentResult(resultCode, bundle);
    }

    public final void setSwipeBackView(@NonNull View view) {
        supportDelegate.showSoftInput(view);
    }

    /**
     * Pushes only when the host is a BaseActivity; a detached fragment (getActivity() null) or any
     * other host makes the call do nothing.
     */
    public final void startFragmentInActivity(
            @NonNull BaseFragment toFragment)
    {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity)
        {
            ((BaseActivity) activity).pushFragment(toFragment);
        }
    }

    @Override
    public boolean isSupportVisible()
    {
        return supportDelegate.isSupportVisible();
    }

    @Override
    public boolean onBackPressedSupport()
    {
        return supportDelegate.onBackPressedSupport();
    }

    @NonNull
    @Override
    public FragmentAnimator onCreateFragmentAnimator()
    {
        return supportDelegate.onCreateFragmentAnimator();
    }

    @NonNull
    @Override
    public SupportFragmentDelegate getSupportDelegate()
    {
        return supportDelegate;
    }

    /**
     * Follows the view lifecycle: the LiveData emits a new owner each time the view is created and
     * null once it is destroyed, unlike getLifecycleOwner, which returns the fragment itself.
     */
    @Override
    public LiveData<LifecycleOwner> getLifecycleOwnerLiveData()
    {
        return getViewLifecycleOwnerLiveData();
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so call this
     * only between attach and detach.
     */
    @Override
    public FragmentActivity getContextActivity()
    {
        return requireActivity();
    }

    public final LifecycleOwner getLifecycleOwner()
    {
        return this;
    }

    @Override
    public void onNewBundle(@NonNull Bundle args)
    {
        supportDelegate.onNewBundle(args);
    }

    @Override
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState)
    {
        supportDelegate.onEnterAnimationEnd(savedInstanceState);
    }

    @CallSuper
    @Override
    public void onSupportInvisible()
    {
        supportDelegate.onSupportInvisible();
        // Listeners run in registration order after the delegate has recorded the change; the
        // ArrayList is iterated directly, so adding or removing a listener from inside a callback
        // throws ConcurrentModificationException.
        for (BaseFragment.OnVisibleChangeListener listener : visibleChangeListeners) {
            listener.onFragmentHidden((BaseFragment) this);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState)
    {
        supportDelegate.onLazyInitView(savedInstanceState);
    }

    @CallSuper
    @Override
    public void onSupportVisible()
    {
        supportDelegate.onSupportVisible();
        for (BaseFragment.OnVisibleChangeListener listener : visibleChangeListeners) {
            listener.onFragmentShown((BaseFragment) this);
        }
    }

    /**
     * super runs first, then Navi, then the delegate, so both see an activity that has finished
     * creation.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        naviEmitter.onActivityCreated(savedInstanceState);
        supportDelegate.onActivityCreated(savedInstanceState);
    }

    @CallSuper
    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        naviEmitter.onActivityResult(requestCode, resultCode, data);
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        naviEmitter.onAttach(context);
    }

    @CallSuper
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        naviEmitter.onConfigurationChanged(newConfig);
    }

    /**
     * super runs first so the fragment is created before Navi and the delegate receive the saved
     * state.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        naviEmitter.onCreate(savedInstanceState);
        supportDelegate.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(
            int transit,
            boolean enter,
            int nextAnim)
    {
        return supportDelegate.onCreateAnimation(transit, enter, nextAnim);
    }

    @Nullable
    @Override
    public Animator onCreateAnimator(
            int transit,
            boolean enter,
            int nextAnim)
    {
        return super.onCreateAnimator(transit, enter, nextAnim);
    }

    @CallSuper
    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        // Navi emits before inflation; super then inflates the constructor's layout id, or returns
        // null when that id is 0.
        naviEmitter.onCreateView(savedInstanceState);
        return super.onCreateView(inflater , container, savedInstanceState);
    }

    /**
     * The delegate and Navi are told of destruction before the store is cleared, so code reacting
     * to the event can still read tags; super runs last.
     */
    @Override
    public void onDestroy()
    {
        supportDelegate.onDestroy();
        naviEmitter.onDestroy();
        store.clear();
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        supportDelegate.onDestroyView();
        naviEmitter.onDestroyView();
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onDetach()
    {
        naviEmitter.onDetach();
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        supportDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void onPause()
    {
        // Navi emits pause before the framework pauses the fragment, while the delegate is told
        // only after super returns.
        naviEmitter.onPause();
        super.onPause();
        supportDelegate.onPause();
    }

    @CallSuper
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        naviEmitter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume()
    {
        // Order is the reverse of onPause: super first, then the delegate, then Navi.
        super.onResume();
        supportDelegate.onResume();
        naviEmitter.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The delegate writes its own entries into the same outState after super has filled it.
        supportDelegate.onSaveInstanceState(outState);
        naviEmitter.onSaveInstanceState(outState);
    }

    @CallSuper
    @Override
    public void onStart()
    {
        super.onStart();
        naviEmitter.onStart();
    }

    @CallSuper
    @Override
    public void onStop()
    {
        // Navi emits stop before super, mirroring onStart, where it emits after super.
        naviEmitter.onStop();
        super.onStop();
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState)
    {
        naviEmitter.onViewCreated(view, savedInstanceState);
        // Lets code that holds only the root view find its owning fragment through
        // getTag(R.id.id_fragment); the tag is set before super.onViewCreated runs.
        view.setTag(R.id.id_fragment, this);
        super.onViewCreated(view, savedInstanceState);
    }

    @CallSuper
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
        naviEmitter.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void putTag(Object key , Object tag)
    {
        store.put(key , tag);
    }

    @Nullable
    @Override
    public <T> T getTag(Object key)
    {
        // The cast is unchecked, so asking for the wrong T fails with ClassCastException where the
        // caller uses the value; a missing key returns null.
        return (T) store.get(key);
    }

    /**
     * bundle
     * 接收返回事件 resultCode
     */
    @Override
    public void onFragmentResult(
            int requestCode,
            int resultCode,
            @NonNull Bundle data)
    {
        supportDelegate.onFragmentResult(requestCode, resultCode, data);
    }

    public final void clearFragmentResult()
    {
        supportDelegate.hideSoftInput();
    }

    /**
     * Only this Activity overload attaches supportDelegate; the Context overload notifies Navi
     * alone.
     */
    @Override
    public void onAttach(@NonNull Activity activity)
    {
        super.onAttach(activity);
        naviEmitter.onAttach(activity);
        supportDelegate.onAttach(activity);
    }

}
