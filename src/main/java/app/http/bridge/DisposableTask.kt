/*
 * Implements a zero-argument function whose action is chosen by `kind`. Kind 0 destroys the
 * WebView held by a WebViewHolder and clears the reference. Any other kind returns the view model
 * stored under the "androidx.lifecycle.internal.SavedStateHandlesVM" key of the target's store,
 * creating and storing it when missing. `target` is cast to the type its kind expects, so a
 * mismatched pair fails with ClassCastException.
 */
package app.http.bridge

import T.a_2
import T.b_2
import T.c
import T.d_2

import androidx.lifecycle.G_2
import androidx.lifecycle.H_2
import androidx.lifecycle.I_2
import androidx.lifecycle.K_2
import androidx.lifecycle.h_2

import java.util.ArrayList
import java.util.Arrays

import kotlin.jvm.internal.Lambda

class DisposableTask(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Lambda<Any>(0), () -> Any {

    /**
     * Only 0 selects the WebView branch; every other value, negatives included, takes the
     * view-model branch.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            // Releases the held WebView
            val holder = target as WebViewHolder
            holder.webView?.destroy()
            // Clearing the field makes a second invoke skip destroy, because `?.` then sees null.
            holder.webView = null
            Unit
        }
        else -> {
            // Fetches the view model kept under the SavedStateHandlesVM key, creating it when missing
            val owner = target as K_2
            // One initializer, keyed by G_2's class, is registered; the loop below scans the copy
            // of this array.
            val initializerList = ArrayList<d_2>()
            initializerList.add(d_2(G_2::class.java))
            val initializers = initializerList.toTypedArray()
            val initializersCopy = Arrays.copyOf(initializers, initializers.size)
            val store = owner.d()
            // Extras come from the owner itself when it is an h_2, otherwise from a_2.b.
            val defaultExtras: b_2 = if (owner is h_2) owner.a() else a_2.b
            var viewModel = store.a.get("androidx.lifecycle.internal.SavedStateHandlesVM") as H_2?
            if (!G_2::class.java.isInstance(viewModel)) {
                val extras: b_2 = c(defaultExtras)
                extras.a.put(I_2.b, "androidx.lifecycle.internal.SavedStateHandlesVM")
                try {
                    viewModel = null
                    // Every matching initializer runs and the last match wins; a result that is
                    // not an H_2 becomes null and triggers the exception below.
                    for (initializer in initializersCopy) {
                        if (initializer.a == G_2::class.java) {
                            viewModel = initializer.b.invoke(extras) as? H_2
                        }
                    }
                    if (viewModel == null) {
                        throw IllegalArgumentException(
                            "No initializer set for given class ".plus(G_2::class.java.name)
                        )
                    }
                } catch (e: AbstractMethodError) {
                    throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
                }
                // put returns the displaced entry, which gets its a() called after the new model
                // takes its place.
                val previous = store.a.put("androidx.lifecycle.internal.SavedStateHandlesVM", viewModel) as H_2?
                previous?.a()
            }
            viewModel as G_2
        }
    }
}
