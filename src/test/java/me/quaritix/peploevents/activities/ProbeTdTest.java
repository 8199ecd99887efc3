package me.quaritix.peploevents.activities;

import android.content.Intent;
import android.view.View;

import me.quaritix.peploevents.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static me.quaritix.peploevents.TestSupport.waitUntil;
import static me.quaritix.peploevents.TestSupport.withText;

@RunWith(RobolectricTestRunner.class)
public class ProbeTdTest {
    @Before
    public void setUp() {
        TestSupport.freshApp();
    }

    @Test
    public void probe() {
        TestSupport.signedInUser("Passw0rd!");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BottomNavigationActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        try {
            waitUntil("planning", () -> withText(root, "Opening keynote") != null);
        } finally {
            dump(root, "");
        }
    }

    static void dump(View v, String indent) {
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + t);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
