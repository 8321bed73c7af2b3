/*
 * Checks PhotoApp's ad loading against a local MockWebServer under Robolectric. setUp points the
 * "ads.url" property, which PhotoApi1 uses as its Retrofit base URL, at the server. It also
 * installs a dispatcher that records each requested path and answers from the responses map, or
 * with 404. Most tests start the app offline so it fetches nothing on its own, then drive setData1
 * or setAdCheck through callBack.
 */
package com.Elvitro.VideoCompressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.Elvitro.VideoCompressor.model.ICallBack;
import com.Elvitro.VideoCompressor.model.InterAds;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class PhotoAppTest {

    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * Keyed by request path; concurrent because the dispatcher runs on the server's threads.
     */
    private final Map<String, MockResponse> responses = new ConcurrentHashMap<>();
    private final Set<String> requested = ConcurrentHashMap.newKeySet();
    private PhotoApp app;

    @Before
    public void setUp() {
        app = (PhotoApp) RuntimeEnvironment.getApplication();
        // allData1 is static, so it is reset here; otherwise a list left by an earlier test could
        // pass the assertions.
        PhotoApp.allData1 = null;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requested.add(request.getPath());
                // Each request gets its own copy of the stored response, so one entry can be
                // served more than once.
                return responses.getOrDefault(request.getPath(), new MockResponse().setResponseCode(404)).clone();
            }
        });
        // Set in every test because each MockWebServer gets a new port.
        System.setProperty("ads.url", server.url("/").toString());
    }

    private String adList(String... names) {
        StringBuilder json = new StringBuilder();
        for (String name : names) {
            // adList("a", "b") gives two JSON objects whose links are server URLs ending in
            // /img/a.png and /img/b.png, so image preloads appear in requested and get a 404.
            json.append(json.length() > 0 ? "," : "").append(String.format(
                    "{\"id\":1,\"name\":\"%s\",\"packageName\":\"p\",\"modified\":\"m\",\"link\":\"%s\"}",
                    name, server.url("/img/" + name + ".png")));
        }
        return "[" + json + "]";
    }

    private void goOffline() {
        // With no active network info, the app counts as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of 10 ms (about 10 seconds), idling the main looper so posted
        // callbacks run.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Object callBack(Consumer<ICallBack> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // The callback's value is stored, so a null answer would look like no answer and time out.
        call.accept(result::set);
        waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void startLoadsTheAdsAndPreloadsTheirImagesOnlyWhenOnline() throws Exception {
        responses.put("/api2.php", new MockResponse().setBody(adList("red", "green", "blue")));

        app.onCreate();

        // Requests for all three images prove that the preload ran.
        waitFor(() -> requested.containsAll(List.of("/img/red.png", "/img/green.png", "/img/blue.png")));
        List<InterAds> ads = PhotoApp.allData1;
        assertEquals(3, ads.size());
        assertEquals("green", ads.get(1).getAdName());
        assertTrue(app.getCurrentAdPosition() >= 0 && app.getCurrentAdPosition() < ads.size());

        // Going offline and calling onCreate again must add no requests; the sleep gives
        // background work time to show up.
        goOffline();
        int requests = server.getRequestCount();
        app.onCreate();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(requests, server.getRequestCount());
    }

    @Test
    public void adCheckReplacesTheAnswerOrCallsBackFalse() throws Exception {
        goOffline();
        app.onCreate();
        responses.put("/adCheck.php", new MockResponse().setBody("{\"ad\": true}"));

        assertEquals(true, callBack(app::setAdCheck));
        assertTrue(PhotoApp.adCheck.getAd());

        // With the server down, the call fails and must answer false.
        server.shutdown();
        assertEquals(false, callBack(app::setAdCheck));
    }

    @Test
    public void refreshReplacesTheListAndEmptiesTheOldOne() throws Exception {
        goOffline();
        app.onCreate();
        responses.put("/api2.php", new MockResponse().setBody(adList("a", "b")));
        assertEquals(true, callBack(app::setData1));
        List<InterAds> first = PhotoApp.allData1;

        responses.put("/api2.php", new MockResponse().setBody(adList("c")));
        assertEquals(true, callBack(app::setData1));
        assertNotSame(first, PhotoApp.allData1);
        // The old list is cleared, so anyone still holding it sees it empty.
        assertTrue(first.isEmpty());
        assertEquals("c", PhotoApp.allData1.get(0).getAdName());

        responses.put("/api2.php", new MockResponse().setResponseCode(500));
        assertEquals(false, callBack(app::setData1));
    }

    @Test
    public void networkCheckIsFalseWithoutContextOrConnection() {
        assertFalse(app.isNetworkOnline(null));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network that exists but is DISCONNECTED must also count as offline.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(app.isNetworkOnline(app));
    }
}
