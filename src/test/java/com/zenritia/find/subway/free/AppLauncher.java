/*
 * Runs as a Robolectric test but only prints what is on each screen. It resolves the launcher
 * activity through the package manager, sets it up and dumps its visible text. If a consent dialog
 * is showing, it taps agree. It then builds whichever activity the splash started next and dumps
 * that screen as well. The splash must have started its next activity by the time it is read,
 * right after the click; otherwise next is null.
 */
package com.zenritia.find.subway.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.resources.ResourceIds;

/**
 * Not a test: the README's start command. Starts the manifest's launcher activity in Robolectric,
 * prints what each screen holds, agrees to the consent and follows the app to its main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Loads the class named in the launch intent and builds it with that intent, so the screen
        // starts as it would from the home launcher.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        print(splash.getClass().getSimpleName(), splash.getWindow().getDecorView());
        // Null when consent was already stored; in that case nothing is clicked.
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null) {
            print("consent", consent.getWindow().getDecorView());
            consent.findViewById(ResourceIds.okView).performClick();
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        print(main.getClass().getSimpleName(), main.getWindow().getDecorView());
    }

    private static void print(String screen, View root) {
        System.out.println("== " + screen);
        printTexts(root);
    }

    /**
     * Recurses depth-first through view groups. Visibility is checked only on TextViews, so an
     * invisible group is still walked. A visible TextView with neither text nor a hint is skipped.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            TextView text = (TextView) view;
            if (text.length() > 0 || text.getHint() != null) {
                // Prints the text, or the hint in parentheses when the field is empty.
                System.out.println("  " + view.getClass().getSimpleName() + ": " + (text.length() > 0 ? text.getText() : "(" + text.getHint() + ")"));
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
