package app.sticker.databinding

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.stub.server.StubServer
import com.rallevex.sticker.DataBinderMapperImpl
import com.rallevex.sticker.my.DeleteAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Modifier

/** The mapper's layouts bind into their classes, and a LiveData variable drives its view. */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { StubServer.start() }
    }

    /** A model with plain values: the longest constructor, strings "x", numbers 0, lists empty. */
    private fun make(type: Class<*>): Any? = when {
        type == String::class.java -> "x"
        type == Boolean::class.javaPrimitiveType -> true
        type.isPrimitive -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0)
        type == Integer::class.java -> 0
        List::class.java.isAssignableFrom(type) -> emptyList<Any>()
        type.isInterface || Modifier.isAbstract(type.modifiers) -> null
        else -> type.declaredConstructors.filter { !it.isSynthetic }.maxByOrNull { it.parameterCount }!!
            .let { c -> c.isAccessible = true; c.newInstance(*c.parameterTypes.map { make(it) }.toTypedArray()) }
    }

    @Test
    fun everyMapperLayoutBindsItsViewsBeforeAndAfterItsVariablesAreSet() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        for ((tag, layout) in DataBinderMapperImpl.LayoutTagLookup.tagToLayoutId) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(host.layoutInflater, layout, FrameLayout(host), false)
            assertNotNull(tag, binding)
            assertSame(tag, binding, DataBindingUtil.getBinding(binding.root))
            binding.executePendingBindings()
            var type: Class<*> = binding.javaClass
            while (type != ViewDataBinding::class.java) {
                type.declaredFields.filter { !Modifier.isStatic(it.modifiers) && View::class.java.isAssignableFrom(it.type) }
                    .forEach { it.isAccessible = true; assertNotNull("$tag ${it.name}", it.get(binding)) }
                type = type.superclass
            }
            // Screens set their view models and activities; the rows' and panels' models are set here.
            binding.lifecycleOwner = host
            binding.javaClass.methods.filter {
                it.name.startsWith("set") && it.declaringClass.name.startsWith("app.sticker.databinding") && it.parameterCount == 1 &&
                    !ViewModel::class.java.isAssignableFrom(it.parameterTypes[0]) && !Activity::class.java.isAssignableFrom(it.parameterTypes[0])
            }.forEach {
                it.invoke(binding, make(it.parameterTypes[0]))
                binding.executePendingBindings()
            }
        }
    }

    @Test
    fun liveDataVariableRebindsItsViewUnderTheLifecycleOwner() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DeleteAccountActivity::class.java)
        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, activity.binding.scrollView.visibility)
        assertEquals(View.GONE, activity.binding.contentScrollView.visibility)

        activity.viewModel.step.value = 2
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, activity.binding.scrollView.visibility)
        assertEquals(View.VISIBLE, activity.binding.contentScrollView.visibility)
    }
}
