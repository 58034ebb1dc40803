package com.avast.android.charging.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
 * Weather on the charging screen from the start, with the weather server out of reach: with a location fix, the
 * charging screen asks the weather server (the setting points it at a server on this machine, which drops the
 * connection) for the current weather at that place; the failed load leaves the screen without the weather card.
 * (With the weather server answering: WeatherRunTest.) Once the server answers, with a weather that may not be
 * cached (Cache-Control: no-store), the charging screen opened again shows the card.
 */
@RunWith(RobolectricTestRunner.class)
@Category(Phone.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class)
public class WeatherCardTest {

    private final Phone phone = new Phone();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    // it drops each connection without an answer, unless the test gives it one
    private final ServerSocket server;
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
    public void chargingScreenStaysWithoutTheWeatherCardWhenTheServerFails() throws Exception {
        Person.at(phone, 50.08, 14.42);
        phone.launch();
        phone.act("tap:eula_accept");
        phone.act("tap:ad_consent_continue");

        phone.act("tap:apps_screen_promo_charging_button");
        assertTrue(phone.activity() instanceof ChargingActivity);
        Person.at(phone, 50.08, 14.42);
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

        // the server answers, with a weather that may not be cached: the charging screen, opened again, shows it
        String body = "{\"coord\":{\"lat\":50.08,\"lon\":14.42},\"weather\":[{\"description\":\"clear sky\",\"icon\":\"01d\"}],"
                + "\"main\":{\"temp\":50,\"humidity\":70,\"pressure\":1010},\"clouds\":{\"all\":0},\"wind\":{\"speed\":3},\"name\":\"Prague\"}";
        answer = "HTTP/1.1 200 OK\r\nCache-Control: no-store\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                + body.length() + "\r\nConnection: close\r\n\r\n" + body;
        phone.act("tap:charging_screen_close");
        phone.act("power:connected");
        Person.at(phone, 50.08, 14.42);
        ((ViewGroup) Person.waitFor(phone, "showcase_view")).getChildAt(0).performClick();
        Person.waitFor(phone, "weather_headline");
        assertEquals("Prague", ((TextView) phone.find("weather_subtitle")).getText().toString());
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                requests.add(in.readLine());
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    // headers
                }
                if (answer != null) {
                    OutputStream out = socket.getOutputStream();
                    out.write(answer.getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            } catch (Exception closed) {
                // the test is over
            }
        }
    }
}
