/*
 * Each resume calls showAd with this activity's one AdsLogic and that object's startAppCounter, so
 * the count lasts across resumes.
 */
package launcher;

import android.app.Activity;

/** The launcher's screen: shows an ad on each resume, carrying AdsLogic's failure count. */
public class MainActivity extends Activity {
    private final AdsLogic adsLogic = new AdsLogic();

    @Override
    protected void onResume() {
        super.onResume();
        adsLogic.showAd(this, adsLogic.startAppCounter);
    }
}
