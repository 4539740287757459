/*
 * Inflates the layout given by getLayoutId and keeps its data binding when the layout has one. If
 * the layout has none, it inflates a plain view. The binding is cleared when the view is
 * destroyed. Once the view exists, it passes insets to onApplyInsets, either at once or through an
 * InsetsListener, and then asks AdManager to load a banner. The banner request uses the subclass's
 * enabled flag and its click and select hooks. Subclasses supply the layout id and override the
 * open hooks they need.
 */
package app.sticker.inset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager

abstract class BaseFragment : Fragment() {


    /**
     * Read in onCreateView, and read a second time there when the layout inflates without a
     * binding.
     */
    abstract fun getLayoutId(): Int
    /**
     * Only when this returns true does onViewCreated deliver insets to onApplyInsets.
     */
    open fun shouldHandleInsets(): Boolean = false
    open fun isBannerEnabled(): Boolean = false
    open fun onBannerClicked(banner: View) {
    }

    open fun onBannerSelected(banner: View) {
    }

    open fun onApplyInsets(insets: WindowInsetsCompat) {
    }


    /**
     * Set in onCreateView when binding succeeds and cleared in onDestroyView, so it stays null for
     * layouts without data binding.
     */
    private var binding: ViewDataBinding? = null

    /**
     * Reads the binding of the current view on each access, so a view made again (back from
     * another tab or screen) is not served the old one; once the view is gone, the last one.
     */
    fun <T : ViewDataBinding> lazyBinding(): Lazy<T> = object : Lazy<T> {
        private var last: ViewDataBinding? = null
        override val value: T get() = (binding ?: last).also { last = it } as T
        // True only once some read of value has found a non-null binding.
        override fun isInitialized() = last != null
    }

    fun <T : ViewDataBinding> getBinding(): T {
        // The cast is unchecked, so T must be the binding class generated for the layout from
        // getLayoutId.
        return binding as T
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Falls back to a plain inflated view when the layout has no data binding.
        return runCatching {
            // If bind throws, or returns null so that the !! throws, runCatching yields null and
            // the layout is inflated again without a binding.
            DataBindingUtil.bind<ViewDataBinding>(
                inflater.inflate(
                    getLayoutId(),
                    container,
                    false
                )
            ).also { binding = it }!!.root
        }.getOrNull() ?: inflater.inflate(getLayoutId(), container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops it outliving its views; lazyBinding then keeps serving the
        // value it last read.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launchWhenCreated {
            if (shouldHandleInsets()) {
                // When root insets already exist they are applied once and no listener is
                // installed; otherwise the InsetsListener on view handles them when they arrive.
                ViewCompat.getRootWindowInsets(requireActivity().window.decorView)
                    ?.let {
                        onApplyInsets(it)
                        return@launchWhenCreated
                    }
                ViewCompat.setOnApplyWindowInsetsListener(view, InsetsListener(this@BaseFragment))
            }
        }
        // Runs on every view creation, whichever insets path was taken above.
        AdManager.loadBanner(
            this,
            isBannerEnabled(),
            this::onBannerClicked,
            this::onBannerSelected
        )
    }


}
