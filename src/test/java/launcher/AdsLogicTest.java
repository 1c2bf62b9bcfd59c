/*
 * Tests AdsLogic under Robolectric by reading what the ad classes log under the tags Ads and
 * StartApp. The ad unit depends on the clock minute, so tests move the default time zone to set
 * that minute and restore the zone after each test. Ids of the form ca-app-pub-digits/digits load
 * and show. Other ids fail, and the fourth failure shows StartApp and resets startAppCounter.
 */
package launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsLogicTest {
    /**
     * This is read when the class loads, before any test moves the zone.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdsLogic adsLogic = new AdsLogic();

    /** Shifts the default zone so that the clock reads the given minute. */
    private static void atMinute(int minute) throws InterruptedException {
        // Skipping the last two seconds of a minute leaves a margin against the minute rolling
        // over before showAd reads the clock.
        while (LocalTime.now(ZoneOffset.UTC).getSecond() > 57) {
            Thread.sleep(500);
        }
        // For minute 42 at 12:50 UTC, floorMod(-8, 60) gives 52, and 50 + 52 = 102, which reads as
        // minute 42.
        int shift = Math.floorMod(minute - LocalTime.now(ZoneOffset.UTC).getMinute(), 60);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+00:%02d", shift)));
    }

    private static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).toList();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    @Test
    public void showAdPicksTheUnitByTheMinute() throws InterruptedException {
        int[][] minuteAndUnit = {{45, 8}, {42, 7}, {43, 8}, {50, 8}, {51, 9}};
        for (int[] pair : minuteAndUnit) {
            atMinute(pair[0]);
            adsLogic.showAd(activity, 0);
            // The log keeps entries from earlier rounds, so only its last line belongs to this
            // round.
            List<String> ads = logged("Ads");
            assertEquals("Failed to load ad unit YOUR_AD_UNIT_ID_" + pair[1], ads.get(ads.size() - 1));
        }
    }

    @Test
    public void loadedAdIsShownAndClearsTheCount() {
        adsLogic.startAppCounter = 2;
        adsLogic.loadAd(activity, "ca-app-pub-1/2");
        // show posts its callbacks to the main looper, so the Shown line and the cleared count
        // appear only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, adsLogic.startAppCounter);
        assertEquals(List.of("Loaded ad unit ca-app-pub-1/2", "Shown ad unit ca-app-pub-1/2"), logged("Ads"));
    }

    @Test
    public void fourthFailedLoadShowsStartApp() {
        for (int failures = 1; failures <= 4; failures++) {
            // This is checked before every load, so StartApp appearing after an earlier failure
            // fails the test.
            assertEquals(List.of(), logged("StartApp"));
            adsLogic.loadAd(activity, "YOUR_AD_UNIT_ID_1");
        }
        assertEquals(List.of("Ad shown"), logged("StartApp"));
        assertEquals(0, adsLogic.startAppCounter);
    }

    @Test
    public void launcherCarriesTheCountAcrossResumes() throws InterruptedException {
        atMinute(45);
        // setup() already resumes once, so three more cycles make four showAd calls.
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        for (int resumes = 1; resumes < 4; resumes++) {
            assertEquals(List.of(), logged("StartApp"));
            launcher.pause().resume();
        }
        assertEquals(Collections.nCopies(4, "Failed to load ad unit YOUR_AD_UNIT_ID_8"), logged("Ads"));
        assertEquals(List.of("Ad shown"), logged("StartApp"));
    }
}
