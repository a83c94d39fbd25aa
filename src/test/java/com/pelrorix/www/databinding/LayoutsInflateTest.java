/*
 * Inflates every generated view binding of two source packages, one test case per class. The
 * parameter method lists the binding sources found on disk and turns their file names into class
 * names. The test then calls each class's static inflate method by reflection, so a layout whose
 * views don't match its binding fails.
 */
package com.pelrorix.www.databinding;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Every layout inflates through its binding class: a missing id or a view of the wrong type fails. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsInflateTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> bindings() {
        List<Object[]> names = new ArrayList<>();
        // The paths are relative to the working directory, so the tests must run from the module
        // root.
        String[][] dirs = {{"src/main/java/com/pelrorix/www/databinding", "com.pelrorix.www.databinding."},
                {"src/main/java/com/netease/yunxin/kit/conversationkit/ui/databinding",
                        "com.netease.yunxin.kit.conversationkit.ui.databinding."}};
        for (String[] dir : dirs) {
            for (String file : new File(dir[0]).list()) {
                names.add(new Object[]{dir[1] + file.replace(".java", "")});
            }
        }
        return names;
    }

    private final String binding;

    public LayoutsInflateTest(String binding) {
        this.binding = binding;
    }

    @Test
    public void inflates() throws Exception {
        // The activity is only created, not set up, and the app theme is applied before inflating
        // so theme attributes in the layouts resolve.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.AppTheme);
        Class<?> type = Class.forName(binding);
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewBinding view;
        try {
            Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // Inflates into a throwaway FrameLayout with attachToParent true. An error thrown
            // inside inflate arrives wrapped in an InvocationTargetException and fails the test.
            view = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(activity), true);
        } catch (NoSuchMethodException merge) {
            // A binding of a layout with a merge root has only inflate(LayoutInflater, ViewGroup),
            // because a merge must attach to a parent. The missing three-argument method leads
            // here.
            Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            view = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(activity));
        }
        assertNotNull(view.getRoot());
    }
}
