/*
 * Inflates two layouts through DataBindingUtil and checks which binding class the mappers return.
 * The app layout a3 yields a LayoutA3Binding whose fields are the same view objects that
 * findViewById returns, including the root of an included layout. The library layout h8 yields
 * ViewEmptyAndRetryBindingImpl.
 */
package com.evlavio.clean.app;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import bindings.LayoutA3Binding;
import com.evlavio.clean.mark.R;
import databinding.ActivityBatteryBinding;
import databinding.ViewEmptyAndRetryBindingImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void bindsAnAppLayoutAndItsIncludesThroughTheAppMapper() {
        // With a null parent and attachToParent false, the binding's root is a standalone view, so
        // lookups start from getRoot.
        ActivityBatteryBinding binding = DataBindingUtil.inflate(inflater, R.layout.a3, null, false);

        assertTrue(binding instanceof LayoutA3Binding);
        assertSame(binding.getRoot().findViewById(R.id.progressBar), binding.progressBar);
        // An included layout gets its own binding, and that binding's getRoot is the view found
        // under the include's id.
        assertSame(binding.getRoot().findViewById(R.id.fourthRow), binding.fourthRow.getRoot());
    }

    @Test
    public void bindsTheLibLayoutThroughTheMapperTheAppMapperDependsOn() {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.h8, null, false);

        assertTrue(binding instanceof ViewEmptyAndRetryBindingImpl);
    }
}
