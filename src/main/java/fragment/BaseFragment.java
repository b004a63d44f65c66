/*
 * Fragment base class that tracks whether it is really shown to the user by combining the resumed
 * state, the hidden state and the user-visible hint. onResume, onHiddenChanged(false) and
 * setUserVisibleHint(true) all go through notifyVisible, and their opposites go through
 * notifyInvisible. On each change to visible, onVisibleStart runs, then onFirstVisible the first
 * time or onResumeVisible later, and child BaseFragments are then told as well. It also inflates
 * the layout, owns a reusable loading dialog and collects Rx subscriptions.
 */
package fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import dialog.LoadingDialog;

/**
 * 基础Fragment,拓展单纯加载懒加载
 */

public abstract class BaseFragment extends Fragment {

    /**
     * Created lazily by addDisposable. It is cleared rather than disposed in onDestroyView, so it
     * still accepts subscriptions made for a later view.
     */
    private CompositeDisposable disposables;
    protected LoadingDialog loadingDialog = null;
    protected boolean dataLoaded = false;// Fragment数据是否初始化过了
    protected View rootView;
    /**
     * Guards each transition so it fires once; if both onResume and setUserVisibleHint(true) call
     * notifyVisible, the second call does nothing.
     */
    private boolean userVisible = false;
    private boolean firstVisit = true;

    private void pauseChildren() {
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof BaseFragment)
                ((BaseFragment) child).notifyInvisible();
        }
    }

    private void resumeChildren() {
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof BaseFragment)
                ((BaseFragment) child).notifyVisible();
        }
    }

    /**
     * Acts only on a change from visible to hidden. Children are hidden after this fragment's own
     * onHidden, and a child that is already hidden ignores the call.
     */
    private void notifyInvisible() {
        if (userVisible) {
            userVisible = false;
            onHidden();
            pauseChildren();
        }
    }

    private void notifyVisible() {
        // A nested fragment never reports itself visible while its parent BaseFragment is hidden;
        // it is retried when the parent's resumeChildren runs.
        Fragment parent = getParentFragment();
        if (parent instanceof BaseFragment) {
            if (!((BaseFragment) parent).isUserVisible()) {
                return;
            }
        }
        // All three must hold: for example, a resumed page whose hint is still false stays
        // invisible until setUserVisibleHint(true) arrives.
        if (isResumed() && !isHidden() && getUserVisibleHint() && !userVisible) {
            userVisible = true;
            onVisibleStart();
            if (firstVisit) {
                firstVisit = false;
                onFirstVisible();
            } else {
                onResumeVisible();
            }
            // Runs after userVisible is set to true, so the children's parent check passes.
            resumeChildren();
        }
    }

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    protected abstract int getLayoutId();

    protected void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public int getColorValue(int id) {
        // The two-argument getColor needs API level 23; a null theme is passed.
        return getResources().getColor(id, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposables != null) {
            // Runs when the view is torn down, so subscriptions tied to the old view do not
            // outlive it.
            disposables.clear();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden){
            notifyInvisible();
        }else {
            notifyVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        notifyInvisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        notifyVisible();
    }

    public Boolean isUserVisible() {
        return userVisible;
    }

    protected void onHidden() {
    }

    protected void onLoadingCancelled() {
    }

    protected void onVisibleStart() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            notifyVisible();
        } else {
            notifyInvisible();
        }
    }

    protected void onResumeVisible() {
    }

    protected void onFirstVisible() {
    }

    protected void showLoading(String message) {
        // The dialog is built once and reused; getActivity() must be non-null here, so call this
        // only while attached. A cancel by the user is forwarded to onLoadingCancelled.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onLoadingCancelled();
                }
            });
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }
}
