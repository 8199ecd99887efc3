/*
 * Checks every layout resource that has a generated binding class. Each field of R.layout becomes
 * a class name in this package: the snake_case name is turned into CamelCase and "Binding" is
 * appended, and layouts without such a class are skipped. Each remaining layout is inflated twice,
 * once by DataBindingUtil.inflate and once by plain inflation followed by DataBindingUtil.bind,
 * and both results must be that class. A final count pins how many layouts were checked.
 */
package me.quaritix.peploevents.databinding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import me.quaritix.peploevents.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    /** Each layout with a binding class inflates through DataBindingUtil into that class. */
    @Test
    public void everyBindingLayoutInflatesIntoItsBinding() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            Class<?> bindingClass;
            try {
                // The binding class is looked up in this test's own package; for example, field
                // activity_main gives ActivityMainBinding.
                bindingClass = Class.forName(getClass().getPackage().getName() + "." + camelCase(field.getName()) + "Binding");
            } catch (ClassNotFoundException e) {
                continue;
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), new FrameLayout(context), false);
            assertEquals(field.getName(), bindingClass, binding == null ? null : binding.getClass());
            // The row holders bind an inflated view: the binding is then found from the root's tag.
            binding = DataBindingUtil.bind(inflater.inflate(field.getInt(null), new FrameLayout(context), false));
            assertEquals(field.getName(), bindingClass, binding == null ? null : binding.getClass());
            bound++;
        }
        // Adding or removing a bound layout changes this count of 35, and so does a binding class
        // generated into another package; either fails the test here.
        assertEquals(35, bound);
    }

    private static String camelCase(String name) {
        StringBuilder result = new StringBuilder();
        for (String part : name.split("_")) {
            // A leading or doubled underscore gives an empty part, and charAt(0) on it throws
            // StringIndexOutOfBoundsException; trailing empty parts are dropped by split.
            result.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return result.toString();
    }
}
