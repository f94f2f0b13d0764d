/*
 * Runs under Robolectric and checks the static m overloads one at a time against real platform
 * objects. Each call's result, or the object it was given, is compared with what the platform
 * itself reports. Calls with no assertion pass as long as they return without throwing.
 */
package androidx.core.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Xml;
import android.window.OnBackInvokedCallback;

import androidx.activity.ComponentDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each static m overload reaches its platform call on SDK 35. */
@RunWith(RobolectricTestRunner.class)
public class ApiForwardersTest {

    @Test
    public void eachOverloadForwardsToItsPlatformCall() {
        Context ctx = RuntimeEnvironment.getApplication();
        BitmapKt$$ExternalSyntheticApiModelOutline0.m();

        // A short label is set before build(), and the built id must equal the id that was passed
        // in.
        assertEquals("scorciatoia", BitmapKt$$ExternalSyntheticApiModelOutline0.m(ctx, "scorciatoia")
                .setShortLabel("2019").build().getId());

        Configuration configuration = new Configuration();
        BitmapKt$$ExternalSyntheticApiModelOutline0.m(configuration, Configuration.COLOR_MODE_HDR_YES);
        assertEquals(Configuration.COLOR_MODE_HDR_YES, configuration.colorMode);

        OnBackInvokedCallback callback = () -> { };
        // The cast to Object selects the single-argument Object overload, and the same reference
        // must come back.
        assertSame(callback, BitmapKt$$ExternalSyntheticApiModelOutline0.m((Object) callback));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComponentDialog dialog = new ComponentDialog(activity);
        // The result is compared by identity with the dialog's own dispatcher.
        assertSame(dialog.getOnBackInvokedDispatcher(), BitmapKt$$ExternalSyntheticApiModelOutline0.m(dialog));

        Intent intent = new Intent("it.dortelio.memoriafutura.LAVORO");
        assertSame(intent, BitmapKt$$ExternalSyntheticApiModelOutline0.m(intent).getIntent());

        CoordinatorLayout layout = new CoordinatorLayout(activity);
        // A real AttributeSet is parsed from an app layout, so obtainStyledAttributes has XML to
        // read. Only layout_width is requested.
        AttributeSet attributes = Xml.asAttributeSet(ctx.getResources().getLayout(it.dortelio.memoriafutura.R.layout.item_primaryhome));
        int[] styleable = {android.R.attr.layout_width};
        TypedArray values = activity.obtainStyledAttributes(attributes, styleable);
        BitmapKt$$ExternalSyntheticApiModelOutline0.m(layout, activity, styleable, attributes, values, 0, 0);
        // The TypedArray is recycled once the call has used it.
        values.recycle();
    }
}
