/*
 * Starts OnboardingActivity with or without the isNoStream extra and steps through its pager with
 * the Next, Skip and Got it buttons. No backend is started here. The checks read the pager's
 * adapter, the page dots, and the intent the activity starts, which Host.nextStarted returns.
 * activeDot identifies the current page by which dot shows the active drawable.
 */
package com.taltenor.vanilla.radioapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.taltenor.vanilla.radioapp.ui.onboarding.OnboardingActivity;
import com.taltenor.vanilla.radioapp.utils.OnBoardPreferencesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J3: the onboarding pages, their dots, Next, Skip and Got it. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private static OnboardingActivity start(boolean isNoStream) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnboardingActivity.class);
        intent.putExtra("isNoStream", isNoStream);
        return Robolectric.buildActivity(OnboardingActivity.class, intent).setup().get();
    }

    private static int activeDot(OnboardingActivity activity) {
        LinearLayout dots = activity.findViewById(R.id.viewPagerCountDots);
        int active = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            ImageView dot = (ImageView) dots.getChildAt(i);
            // Compares the resource each dot's drawable was created from. The last match wins, and
            // -1 means no dot is active.
            if (shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.active_dot_onboarding) active = i;
        }
        return active;
    }

    @Test
    public void nextWalksThePagesWithTheDotsAndGotItOpensMain() {
        OnboardingActivity activity = start(false);
        ViewPager pager = activity.findViewById(R.id.pager_introduction);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.viewPagerCountDots)).getChildCount());
        assertEquals(0, activeDot(activity));
        // Starting the activity already marks onboarding as launched, before any page is left.
        assertTrue(OnBoardPreferencesKt.isLaunchedOnBoard(activity));

        activity.findViewById(R.id.nextOnboarding).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, activeDot(activity));
        // Got it stays hidden until the last page.
        assertEquals(View.GONE, activity.findViewById(R.id.gotIt).getVisibility());

        activity.findViewById(R.id.nextOnboarding).performClick();
        assertEquals(2, activeDot(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gotIt).getVisibility());
        // On the last page, Skip is hidden and Got it is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.skipOnboarding).getVisibility());

        activity.findViewById(R.id.gotIt).performClick();
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        // Got it finishes the onboarding activity as well as starting the main one.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipOpensMain() {
        OnboardingActivity activity = start(false);
        activity.findViewById(R.id.skipOnboarding).performClick();
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutStreamsOnlyTheNotificationPageShows() {
        OnboardingActivity activity = start(true);
        ViewPager pager = activity.findViewById(R.id.pager_introduction);
        assertEquals(1, pager.getAdapter().getCount());
        // With a single page, the dots are hidden and Got it shows at once.
        assertEquals(View.GONE, activity.findViewById(R.id.viewPagerCountDots).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gotIt).getVisibility());
    }
}
