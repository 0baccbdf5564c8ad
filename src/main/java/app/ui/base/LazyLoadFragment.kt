package app.ui.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jalnedor.app.arc.utils.ext.FragmentViewDelegate

/**
 * ## 切换Fragment 以下API 无论是展示还是隐藏
 * - [androidx.fragment.app.FragmentPagerAdapter.setPrimaryItem]
 * - [androidx.fragment.app.FragmentTransaction.show]
 * - [androidx.fragment.app.FragmentTransaction.hide]
 * - ViewPager.[androidx.viewpager.widget.ViewPager.setCurrentItem]

 * ## 同步Fragment Visible 状态
 * - [androidx.fragment.app.Fragment.onCreate]
 * - [androidx.fragment.app.Fragment.onResume]
 * - [androidx.fragment.app.Fragment.onPause]
 * - [androidx.fragment.app.Fragment.setUserVisibleHint]
 * - [androidx.fragment.app.Fragment.onHiddenChanged]
 */
abstract class LazyLoadFragment : Fragment() {

    /**
     * Stays true until the first onVisible. It is reset in onCreate and onDestroyView, so a
     * rebuilt view reports a first load again.
     */
    private var firstLoad = true
    private var visible = false

    //定义外部
    /**
     * Fragment 状态切换到Visible [show/onResume]
     * @param firstLoad 是否为首次可见
     */
    abstract fun onVisible(firstLoad: Boolean)

    /**
     * Fragment 状态切换到Invisible [hidden/onPause]
     */
    abstract fun onInvisible()

    /**
     * Fragment是否Visible状态由  逻辑上是否 正在展示  和  是否被父容器正在展示决定
     */
    private fun onParentVisibleChanged(parentVisible: Boolean) {
        if (parentVisible != visible) {
            // The new parent state is not passed on. dispatchVisibility re-reads isParentVisible,
            // and its result is ANDed with this fragment's own state, which is false while hidden.
            dispatchVisibility(if (!isVisible) isAdded && !isRemoving && !isHidden else true, "onParentFragmentVisibleChanged");
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        dispatchVisibility(!hidden,"onHiddenChanged")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        //Tip: 旧版本的 [FragmentPagerAdapter] 需要开启该API添加 才能 实现 Visible状态同步
        if (hasView()) {
            //记录状态 和分发[child Fragment]
            dispatchVisibility(isVisibleToUser,"setUserVisibleHint");
        }
    }

    override fun onPause() {
        super.onPause()
        // The guard keeps onInvisible from firing twice when the fragment was already hidden.
        if (visible) {
            dispatchVisibility(false,"onPause");
        }
    }

    override fun onResume() {
        super.onResume()
        if (!visible) {
            // isVisible is false while hidden or detached, so a hidden fragment stays invisible on
            // resume.
            dispatchVisibility(isVisible,"onResume");
        }
    }

    fun <T> viewDelegate(initializer: () -> T): FragmentViewDelegate<T> {
        return FragmentViewDelegate(this, initializer)
    }

    /**
     * 统一 Visibility 分发入口
     * 1.获取当前Fragment是否处于可见率状态
     * 2.Fragment为真实Visible状态
     * 3.将Visible状态分发给[child Fragment]
     * @param tag - String description: 调用位置
     */
    protected open fun dispatchVisibility(shouldShow: Boolean,tag: String) {
        // Visible only when both this fragment and its parent count as shown.
        val nowVisible : Boolean = shouldShow && isParentVisible
        // Callbacks fire only on a change. Repeated calls with the same state only forward to the
        // children.
        if (nowVisible != visible) {
            visible = nowVisible
            when {
                nowVisible -> {
                    onVisible(firstLoad)
                    firstLoad = false
                }
                !nowVisible -> {
                    onInvisible()
                }
            }
        }

        //分发状态给[child Fragment]
        childFragmentManager.fragments.forEach {
            if (it is LazyLoadFragment) {
                it.onParentVisibleChanged(nowVisible)
            }
        }
    }

    /**
     * 是否已创建 View
     */
    protected fun hasView() = view != null

    /**
     * 判断父容器容器是否已经展示
     */
    protected val isParentVisible : Boolean
        get() {
            // A top-level fragment counts as shown. A parent that is not a LazyLoadFragment counts
            // as shown while it is added and not removing, even when hidden.
            return when (val parent = parentFragment) {
                null -> true
                is LazyLoadFragment -> parent.visible
                else -> {
                    val isAdd = parent.isAdded
                    when {
                        parent.isVisible -> true
                        isAdd && !parent.isRemoving -> true
                        else -> false
                    }
                }
            }
        }

    //生命周期重置 当前Visible 状态
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetVisibility()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetVisibility()
    }

    private fun resetVisibility() {
        visible = false
        firstLoad = true
    }

}
