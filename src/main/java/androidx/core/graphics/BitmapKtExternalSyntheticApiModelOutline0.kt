/*
 * Static overloads, all named m and chosen by parameter types, that mostly forward to one Android
 * or AndroidX call each, such as building a ShortcutInfo.Builder, reading a dialog's back
 * dispatcher or wrapping an Intent in a JobWorkItem. They hold no state and need no call order.
 */
package androidx.core.graphics

import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.res.Configuration
import android.content.res.TypedArray
import android.util.AttributeSet
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.ComponentDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout

object `BitmapKt$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    fun m() {
    }

    @JvmStatic
    fun m(context: Context, id: String): ShortcutInfo.Builder {
        return ShortcutInfo.Builder(context, id)
    }

    @JvmStatic
    fun m(configuration: Configuration, colorMode: Int) {
        // The value is stored as given, with no range check here.
        configuration.colorMode = colorMode
    }

    @JvmStatic
    fun m(callback: Any?): OnBackInvokedCallback {
        // Throws ClassCastException when callback is not an OnBackInvokedCallback; null also fails
        // because the target type is non-null.
        return callback as OnBackInvokedCallback
    }

    @JvmStatic
    fun m(coordinatorLayout: CoordinatorLayout, context: Context, styleable: IntArray, attributeSet: AttributeSet, typedArray: TypedArray, defStyleAttr: Int, defStyleRes: Int) {
        // All six arguments pass through unchanged, in the same order.
        coordinatorLayout.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes)
    }

    @JvmStatic
    fun m(componentDialog: ComponentDialog): OnBackInvokedDispatcher {
        return componentDialog.getOnBackInvokedDispatcher()
    }

    @JvmStatic
    fun m(intent: Intent): JobWorkItem {
        // Each call builds a new JobWorkItem around the given Intent.
        return JobWorkItem(intent)
    }
}
