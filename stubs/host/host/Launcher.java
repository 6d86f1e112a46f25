// Host stand-in: Android is this app's host, and here Robolectric plays it. This starts the stand-in
// backend (stubs/backend) on this machine, opens news.Dashboard and prints what the screen shows.
// Run: mvn -B test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false [-Dport=8089]
package host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.StubBackend;

import com.belvitec.hackng.news.Dashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        StubBackend backend = StubBackend.start(Integer.getInteger("port", 8089));
        System.setProperty("hackng.backend", backend.baseUrl());
        StubBackend.routeFeedHost(backend.port());
        System.out.println("Backend: " + backend.baseUrl());
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        // Runs what is queued on the main looper, such as the ad load callbacks, before printing,
        // because under Robolectric nothing runs there until it is idled, unlike a device's
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + dashboard.getClass().getName());
        print(dashboard.getWindow().getDecorView(), "");
        backend.stop();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
