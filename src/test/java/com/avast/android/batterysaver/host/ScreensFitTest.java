package com.avast.android.batterysaver.host;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The screens a person reaches from the start by touch on a 360x740 dp phone, each touch at the middle of its
 * control as the screen dispatches it: on each screen no control (one that takes taps, or a text) is 0 px, off
 * the screen, covered by another or lies over another.
 */
@RunWith(RobolectricTestRunner.class)
@Category(Phone.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = {PhoneContextImpl.class, PlayServices.class})
public class ScreensFitTest {

    private final Phone phone = new Phone();
    private final List<String> misfits = new ArrayList<>();

    @Test
    public void eachScreenFromTheStartFitsAndTakesItsTouches() throws Exception {
        phone.launch();
        fits("start");
        String[] walk = {"eula_accept", "ad_consent_continue", "apps_screen_accessibility_prompt_button", "back", "premium_badge", "back",
            "More apps", "Cleanup", "main_dashboard_button", "back", "Profiles", "Home", "Profile settings", "back", "Tools", "Settings", "back",
            "App consumption", "back", "Ignored apps", "back", "Feedback", "How is the remaining time estimated?", "back", "Premium"};
        for (String step : walk) {
            if (step.equals("back")) {
                phone.act(step);
            } else {
                phone.touch(step);
                fits(step);
            }
        }
        assertEquals(Collections.emptyList(), misfits);
    }

    private void fits(String screen) throws Exception {
        phone.show(screen);
        phone.misfits().forEach(misfit -> misfits.add(screen + ": " + misfit));
    }
}
