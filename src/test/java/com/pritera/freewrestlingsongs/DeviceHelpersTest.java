/*
 * Device helpers tested under Robolectric. NtpClient runs against a local UDP responder;
 * WifiScanResultsHelper's filtering, sorting, caching and diagnostics are driven by
 * WifiScanMetadata; and NetworkState, CellUtils, UserAgent, UserAgentFetcher and BitmapUtils run
 * against shadowed system services. setUp clears the last sent DiagnosticLog and the cached user
 * agent, and tearDown installs default WifiScanMetadata, because all three are static and would
 * otherwise leak between tests.
 */
package com.pritera.freewrestlingsongs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.CellIdentityCdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.webkit.WebView;

import com.startapp.android.publish.adsCommon.infoevents.DiagnosticLog;
import com.startapp.android.publish.common.metaData.AdViewBinding;
import com.startapp.android.publish.wifi.WifiScanMetadata;
import com.startapp.android.publish.wifi.WifiScanResults;
import com.startapp.android.publish.wifi.WifiScanResultsHelper;
import com.startapp.networkTest.ntp.NtpClient;
import com.startapp.truenet.device.BitmapUtils;
import com.startapp.truenet.device.CellUtils;
import com.startapp.truenet.device.NetworkState;
import com.startapp.truenet.device.UserAgent;
import com.startapp.truenet.device.UserAgentFetcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityGsmBuilder;
import org.robolectric.shadows.CellInfoGsmBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

/** J15 NtpClient, J16 WifiScanResultsHelper, J17 the truenet device helpers. */
@RunWith(RobolectricTestRunner.class)
public class DeviceHelpersTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        DiagnosticLog.clearLastSent();
        // With a cached value left from another test, getUserAgent would return before anything is
        // posted, and the fetch test's wait loop would never see the caller block.
        UserAgent.setCachedUserAgent(null);
    }

    @After
    public void tearDown() {
        // This AdViewBinding comes from the metaData package, not the truenet one. A fresh
        // WifiScanMetadata undoes whatever useMetadata installed.
        AdViewBinding.getInstance().setWfScanMetadata(new WifiScanMetadata());
    }

    // --- J15 ---

    @Test
    public void ntpTimeIsTheReplysReceiveTimestamp() throws Exception {
        // request[0] carries the received bytes out of the responder thread. responder.join()
        // below makes them visible to this thread before they are checked.
        byte[][] request = new byte[1][];
        // The socket is bound before the client sends, so the request cannot arrive at a closed
        // port. try-with-resources closes it even when an assertion fails.
        try (DatagramSocket server = new DatagramSocket(new InetSocketAddress("127.0.0.1", 123))) {
            Thread responder = new Thread(() -> {
                try {
                    // The responder reads at most 48 bytes; the assertion below checks that the
                    // request was exactly that long.
                    DatagramPacket in = new DatagramPacket(new byte[48], 48);
                    server.receive(in);
                    request[0] = Arrays.copyOf(in.getData(), in.getLength());
                    byte[] reply = new byte[48];
                    reply[0] = 0x1c;
                    // receive timestamp: 1700000000 s after 1970 (NTP counts from 1900) and a half second
                    byte[] receive = {(byte) 0xE8, (byte) 0xFE, 0x6F, (byte) 0x80, (byte) 0x80, 0, 0, 0};
                    System.arraycopy(receive, 0, reply, 32, 8);
                    // transmit timestamp one second later, which the client must not read
                    System.arraycopy(receive, 0, reply, 40, 8);
                    // Byte 43 is changed so the field at offset 40 differs from the one at offset
                    // 32. An ntpTime read from offset 40 would then miss the expected value.
                    reply[43] = (byte) 0x81;
                    // The reply goes to the address and port the request came from, which is the
                    // client's ephemeral socket.
                    server.send(new DatagramPacket(reply, 48, in.getSocketAddress()));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            responder.start();
            NtpClient client = new NtpClient();
            // requestTime returns true once a reply has been received and parsed, and it must do
            // so before the responder thread is joined.
            assertTrue(client.requestTime("127.0.0.1"));
            responder.join();
            // ntpTime is in milliseconds: 1_700_000_000 s × 1000 plus 500 for the half-second
            // fraction gives 1_700_000_000_500.
            assertEquals(1_700_000_000_500L, client.ntpTime);
            assertEquals(48, request[0].length);
            assertEquals(0x1b, request[0][0]);
        }

        NtpClient failing = new NtpClient();
        // A host name that cannot be resolved makes requestTime return false and leaves ntpTime at
        // its initial 0.
        assertFalse(failing.requestTime("host.invalid"));
        assertEquals(0L, failing.ntpTime);
    }

    // --- J16 ---

    private static ScanResult scan(String bssid, String ssid) {
        // ScanResult's public no-argument constructor and fields let results be built without a
        // real scan. A null BSSID or SSID marks an item the helper drops.
        ScanResult result = new ScanResult();
        result.BSSID = bssid;
        result.SSID = ssid;
        return result;
    }

    private static List<String> names(WifiScanResults results) {
        List<String> names = new ArrayList<>();
        for (ScanResult result : results.results) {
            // Each result becomes "BSSID/SSID", so order, filtering and content compare as one
            // list of strings.
            names.add(result.BSSID + "/" + result.SSID);
        }
        return names;
    }

    private WifiManager wifi() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        return (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * The three settings are written by reflection under their declared names, so renaming a field
     * in WifiScanMetadata breaks these tests with NoSuchFieldException.
     */
    private static void useMetadata(boolean preferCached, long ttlSeconds, int flags) throws Exception {
        WifiScanMetadata metadata = new WifiScanMetadata();
        set(metadata, "wfScanCompleteResultsPreferred", preferCached);
        set(metadata, "wfScanCacheTtlSeconds", ttlSeconds);
        set(metadata, "wfScanInfoEventFlags", flags);
        AdViewBinding.getInstance().setWfScanMetadata(metadata);
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        // setAccessible lets field.set write a field that is not public.
        field.setAccessible(true);
        field.set(target, value);
    }

    private void scanBroadcast(boolean updated) {
        // EXTRA_RESULTS_UPDATED says whether the scan produced new results. Idling the main looper
        // delivers the broadcast to the helper's receiver before this method returns.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, updated));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scanResultsAreSortedWithoutInvalidItems() {
        WifiManager wifi = wifi();
        WifiScanResultsHelper helper = new WifiScanResultsHelper(app);
        // Before any scan results exist, the helper returns null rather than an empty
        // WifiScanResults.
        assertNull(helper.getResults());

        // Of seven entries, the null item, the null BSSID item and the null SSID item are dropped,
        // and the second aa:00/cafe is a duplicate. That leaves three, ordered by BSSID then SSID:
        // aa:00/cafe, aa:00/office, bb:00/home.
        shadowOf(wifi).setScanResults(Arrays.asList(scan("bb:00", "home"), scan("aa:00", "office"), null,
                scan("aa:00", "cafe"), scan(null, "hidden"), scan("aa:00", "cafe"), scan("cc:00", null)));
        WifiScanResults results = helper.getResults();
        assertEquals(Arrays.asList("aa:00/cafe", "aa:00/office", "bb:00/home"), names(results));
        // These results come from a live read, not a cached broadcast, so the timestamp stays 0;
        // with default metadata nothing is logged.
        assertEquals(0L, results.timestamp);
        assertNull(DiagnosticLog.getLastSent());
    }

    @Test
    public void broadcastResultsAreCachedForTheirTtlWhenPreferred() throws Exception {
        WifiManager wifi = wifi();
        // Cached results preferred, a 60 s TTL, and no diagnostic flag bits.
        useMetadata(true, 60, 0);
        WifiScanResultsHelper helper = new WifiScanResultsHelper(app);
        shadowOf(wifi).setScanResults(Arrays.asList(scan("aa:00", "first")));
        // An updated broadcast caches the list as it is now, stamped with the broadcast time.
        scanBroadcast(true);
        shadowOf(wifi).setScanResults(Arrays.asList(scan("bb:00", "second")));
        // not updated: the cache stays as it was
        scanBroadcast(false);

        WifiScanResults cached = helper.getResults();
        assertEquals(Arrays.asList("aa:00/first"), names(cached));
        assertTrue(cached.timestamp > 0);
        // At an age of 59 s the very same cached object comes back. At 60 s the TTL has run out
        // and the helper reads the live list, which is now bb:00/second.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(59));
        assertSame(cached, helper.getResults());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("bb:00/second"), names(helper.getResults()));

        // without the preference the cache is not used
        useMetadata(false, 60, 0);
        // With the preference off, this fresh updated broadcast is not used, so getResults returns
        // cc:00/third, which was set after the broadcast.
        scanBroadcast(true);
        shadowOf(wifi).setScanResults(Arrays.asList(scan("cc:00", "third")));
        assertEquals(Arrays.asList("cc:00/third"), names(helper.getResults()));
    }

    @Test
    public void diagnosticsAreSentByFlagBits() throws Exception {
        WifiManager wifi = wifi();
        shadowOf(wifi).setScanResults(Arrays.asList(scan("aa:00", "cafe"), null));
        WifiScanResultsHelper helper = new WifiScanResultsHelper(app);

        // bits 1 and 4 off: results not updated and the invalid item are not reported
        useMetadata(true, 60, 2);
        // Flags 2: the not-updated broadcast caches nothing and logs nothing. getResults then
        // finds the cache empty, logs that, and falls back to the live list, dropping the null
        // item without a report.
        scanBroadcast(false);
        assertNull(DiagnosticLog.getLastSent());
        assertEquals(Arrays.asList("aa:00/cafe"), names(helper.getResults()));
        assertEquals("WifiScanResultsHelper.getResults(): cache is empty", DiagnosticLog.getLastSent().getDetails());

        // Flag 1 alone reports the broadcast whose results were not updated.
        useMetadata(true, 60, 1);
        scanBroadcast(false);
        assertEquals("WifiScanResultsHelper.onScanResultsAvailable(): results not updated", DiagnosticLog.getLastSent().getDetails());

        // Flag 4 with no cache preference: the live read reports the null item, and the log extra
        // is the string "null".
        useMetadata(false, 60, 4);
        helper.getResults();
        assertEquals("WifiScanResultsHelper.getResultsInternal(): scan results contains invalid item", DiagnosticLog.getLastSent().getDetails());
        assertEquals("null", DiagnosticLog.getLastSent().getExtra());
    }

    // --- J17 ---

    private void activeNetwork(NetworkInfo info) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(info);
    }

    private static NetworkInfo network(int type, String typeName, String subtypeName, NetworkInfo.State state) {
        // newInstance sets the type, an LTE subtype, availability and state. The type and subtype
        // names are private NetworkInfo fields, so they are set afterwards by reflection.
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, TelephonyManager.NETWORK_TYPE_LTE, true, state);
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        ReflectionHelpers.setField(info, "mSubtypeName", subtypeName);
        return info;
    }

    @Test
    public void networkStateNamesTheConnectedNetwork() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        activeNetwork(network(ConnectivityManager.TYPE_MOBILE, "MOBILE", "LTE", NetworkInfo.State.CONNECTED));
        // A connected mobile network gives its subtype name, LTE. A null subtype name gives "", a
        // connected Wi-Fi network gives its type name WIFI, and a disconnected network or no
        // active network gives "".
        assertEquals("LTE", new NetworkState(app).getSubtypeName());
        activeNetwork(network(ConnectivityManager.TYPE_MOBILE, "MOBILE", null, NetworkInfo.State.CONNECTED));
        assertEquals("", new NetworkState(app).getSubtypeName());
        activeNetwork(network(ConnectivityManager.TYPE_WIFI, "WIFI", "", NetworkInfo.State.CONNECTED));
        assertEquals("WIFI", new NetworkState(app).getSubtypeName());
        activeNetwork(network(ConnectivityManager.TYPE_WIFI, "WIFI", "", NetworkInfo.State.DISCONNECTED));
        assertEquals("", new NetworkState(app).getSubtypeName());
        activeNetwork(null);
        assertEquals("", new NetworkState(app).getSubtypeName());

        activeNetwork(network(ConnectivityManager.TYPE_MOBILE, "MOBILE", "LTE", NetworkInfo.State.CONNECTED));
        // With ACCESS_NETWORK_STATE denied, even a connected LTE network gives "".
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        assertEquals("", new NetworkState(app).getSubtypeName());
    }

    @Test
    public void cellIdAndLacComeFromTheCellInfoElseTheCellLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        GsmCellLocation gsmLocation = new GsmCellLocation();
        // The GSM cell location is the fallback source, with LAC 900 and CID 9000.
        gsmLocation.setLacAndCid(900, 9000);
        shadowOf(telephony).setCellLocation(gsmLocation);

        CellInfo neighbour = CellInfoGsmBuilder.newBuilder().setRegistered(false)
                .setCellIdentity(CellIdentityGsmBuilder.newBuilder().setCid(11).setLac(1).build()).build();
        CellInfo serving = CellInfoGsmBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityGsmBuilder.newBuilder().setCid(22).setLac(2).build()).build();
        // The unregistered neighbour comes first, yet only the registered cell is used, so the
        // result is CID 22 and LAC 2.
        shadowOf(telephony).setAllCellInfo(Arrays.asList(neighbour, serving));
        assertEquals(22, CellUtils.cellId(telephony));
        assertEquals(2, CellUtils.cellLac(telephony));

        CellInfoCdma cdma = new CellInfoCdma();
        cdma.setRegistered(true);
        // The registered CDMA cell's id comes out as 77, the third constructor argument, as the
        // next assertion shows.
        cdma.setCellIdentity(new CellIdentityCdma(1, 2, 77, 0, 0, null, null));
        shadowOf(telephony).setAllCellInfo(Arrays.asList(cdma));
        assertEquals(77, CellUtils.cellId(telephony));
        // a CDMA cell has no LAC: it comes from the (GSM) cell location
        assertEquals(900, CellUtils.cellLac(telephony));

        // With no cell info, both values come from the GSM location: 9000 and 900.
        shadowOf(telephony).setAllCellInfo(null);
        assertEquals(9000, CellUtils.cellId(telephony));
        assertEquals(900, CellUtils.cellLac(telephony));
        CdmaCellLocation cdmaLocation = new CdmaCellLocation();
        // A CDMA location gives its base station id, 88, for the cell id and -1 for the LAC.
        cdmaLocation.setCellLocationData(88, 0, 0);
        shadowOf(telephony).setCellLocation(cdmaLocation);
        assertEquals(88, CellUtils.cellId(telephony));
        assertEquals(-1, CellUtils.cellLac(telephony));
        // With no cell info and no location, both results are -1.
        shadowOf(telephony).setCellLocation(null);
        assertEquals(-1, CellUtils.cellId(telephony));
        assertEquals(-1, CellUtils.cellLac(telephony));
    }

    @Test
    public void userAgentIsFetchedOnTheMainThreadOnceThenCached() throws Exception {
        String[] fetched = new String[1];
        // Off the main thread, getUserAgent hands the fetch to the main looper and blocks until
        // the value comes back.
        Thread caller = new Thread(() -> fetched[0] = UserAgent.Companion.getUserAgent(app));
        caller.start();
        // run the fetcher once the caller has posted it and waits
        while (caller.getState() != Thread.State.WAITING || shadowOf(Looper.getMainLooper()).isIdle()) {
            // The spin ends only once the caller is WAITING and the main looper has a pending
            // task. That way waitFor's idle runs the posted fetcher instead of finding nothing to
            // run.
            Thread.onSpinWait();
        }
        AppTestSupport.waitFor(() -> !caller.isAlive());
        // The expected string is what a WebView reports under Robolectric.
        String expected = new WebView(app).getSettings().getUserAgentString();
        assertEquals(expected, fetched[0]);
        assertEquals(expected, UserAgent.getCachedUserAgent());
        // cached: on the main thread it returns at once
        assertEquals(expected, UserAgent.Companion.getUserAgent(app));

        // A fetcher that runs before its requester waits in take() still hands the value over.
        SynchronousQueue<Object> queue = new SynchronousQueue<>();
        Object[] taken = new Object[1];
        Thread requester = new Thread(() -> {
            try {
                // The 200 ms sleep makes run() reach the queue before anyone polls. poll's 5 s
                // limit keeps a lost value from hanging the test.
                Thread.sleep(200);
                taken[0] = queue.poll(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        requester.start();
        // Because the requester polls only after 200 ms, the value reaching it shows that run()
        // waited for a taker instead of dropping the value.
        new UserAgentFetcher(app, queue).run();
        requester.join();
        assertEquals(expected, taken[0]);
    }

    @Test
    public void bitmapUtilsFindSolidColorsAndWriteJpeg() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        // A 4×3 bitmap filled with red counts as one colour.
        bitmap.eraseColor(Color.RED);
        assertTrue(BitmapUtils.isSolidColor(bitmap));
        // Changing only the last pixel, (3, 2), makes the bitmap not solid, which shows the check
        // reaches every pixel.
        bitmap.setPixel(3, 2, Color.BLUE);
        assertFalse(BitmapUtils.isSolidColor(bitmap));

        byte[] jpeg = BitmapUtils.toJpegByteStream(bitmap).toByteArray();
        // A JPEG stream starts with the bytes FF D8.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(jpeg, 2));
    }
}
