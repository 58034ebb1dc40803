package com.avast.android.charging.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avast.android.batterysaver.app.Person;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneContextImpl;
import com.avast.android.charging.ChargingActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Weather on the charging screen from the start: with a location fix, the charging screen asks the
 * weather server (the setting points it at a server on this machine) for the current weather at
 * that place. A failed load leaves the screen without the weather card; when the server answers,
 * the next charging screen shows the card with the description, temperature and city.
 */
@RunWith(RobolectricTestRunner.class)
@Category(Phone.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class)
public class WeatherCardTest {

    private static final String PRAGUE = "{\"weather\":[{\"id\":500,\"description\":\"light rain\",\"icon\":\"10d\"}],"
            + "\"main\":{\"temp\":12.4,\"pressure\":1012,\"humidity\":81},\"wind\":{\"speed\":4.6},"
            + "\"clouds\":{\"all\":75},\"rain\":{\"3h\":0.5},\"name\":\"Prague\"}";

    private final Phone phone = new Phone();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final ServerSocket server;
    // the body the server answers with; null: it drops the connection without an answer
    private volatile String answer;

    public WeatherCardTest() throws Exception {
        server = new ServerSocket(0);
        System.setProperty("weather.server.url", "http://127.0.0.1:" + server.getLocalPort() + "/data/2.5/");
        Thread serving = new Thread(new Runnable() {
            @Override
            public void run() {
                serve();
            }
        });
        serving.setDaemon(true);
        serving.start();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void chargingScreenShowsTheWeatherAtTheLocationWhenTheServerAnswers() throws Exception {
        shadowOf(phone.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) phone.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        phone.launch();
        phone.act("tap:eula_accept");
        phone.act("tap:ad_consent_continue");

        // the server can't be had: the screen stays without the weather card
        phone.act("tap:apps_screen_promo_charging_button");
        assertTrue(phone.activity() instanceof ChargingActivity);
        fix(locations);
        Person.waitFor(phone, "boost_time");
        phone.act("clock:10s");
        Person.waitFor(phone, "charging_info_battery_percentage");
        for (int i = 0; i < 1200 && requests.isEmpty(); i++) {
            Thread.sleep(50);
            phone.settle();
        }
        String request = requests.get(0);
        assertTrue(request, request.startsWith("GET /data/2.5/weather?lat=50.08&lon=14.42&appid="));
        phone.act("clock:1s");
        assertNull(phone.find("weather_card"));

        phone.act("tap:charging_screen_close");
        answer = PRAGUE;
        // plugged in: the charging screen is on now
        phone.act("power:connected");
        assertTrue(phone.activity() instanceof ChargingActivity);
        fix(locations);
        // the first weather card is pointed out with an overlay, which the person closes
        ((ViewGroup) Person.waitFor(phone, "showcase_view")).getChildAt(0).performClick();
        TextView headline = (TextView) Person.waitFor(phone, "weather_headline");
        phone.show("weather card");
        assertEquals("12 °F, Light rain", headline.getText().toString());
        assertEquals("Prague", ((TextView) phone.find("weather_subtitle")).getText().toString());
    }

    /** The phone's GPS reports where it is. */
    private void fix(LocationManager locations) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(50.08);
        here.setLongitude(14.42);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);
        phone.settle();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                requests.add(in.readLine());
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    // headers
                }
                String body = answer;
                if (body != null) {
                    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                    OutputStream out = socket.getOutputStream();
                    out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + bytes.length
                            + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    out.write(bytes);
                    out.flush();
                }
            } catch (Exception closed) {
                // the test is over
            }
        }
    }
}
