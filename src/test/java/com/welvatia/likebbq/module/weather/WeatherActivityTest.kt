/*
 * Robolectric test of WeatherActivity against StubServer. Before each test the stub starts on a
 * free port and its address is stored under weather_server. Each step clicks the row holding a
 * city's name and polls until the weather text matches, since the reply arrives over a real
 * socket. The last city is one the stub answers with 404, which must produce the fallback message.
 */
package com.welvatia.likebbq.module.weather

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import com.welvatia.likebbq.app
import com.welvatia.likebbq.idleMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class WeatherActivityTest {
    private lateinit var server: HttpServer

    @Before
    fun startStub() {
        // Port 0 lets the system pick a free port; server.address.port gives the one used.
        server = StubServer.start(0)
        app.getSharedPreferences("my_app", Context.MODE_PRIVATE).edit()
            .putString("weather_server", "http://127.0.0.1:${server.address.port}").commit()
    }

    @After
    fun stopStub() = server.stop(0)

    /**
     * Depth-first search for a TextView with exactly this text; it returns the first match in
     * child order, or null.
     */
    private fun View.find(text: String): TextView? = when {
        this is TextView && this.text == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    @Test
    fun tappedCityShowsItsWeatherOrTheMessage() {
        val activity = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
        idleMain()
        val weather = activity.binding.weather
        // The click goes to the label's parent, the row that handles taps.
        fun tap(city: String, expected: String) {
            (activity.binding.rv.find(city)!!.parent as View).performClick()
            // The wait is at most 5 s of wall-clock time; the assert then reports the text
            // actually shown.
            val end = System.currentTimeMillis() + 5000
            while (weather.text.toString() != expected && System.currentTimeMillis() < end) {
                idleMain()
                Thread.sleep(20)
            }
            assertEquals(expected, weather.text.toString())
        }
        tap("北京", "北京  晴  12℃")
        tap("上海", "上海  多云  18℃")
        // The stub has no entry for this city and answers 404, which must show the message instead
        // of weather.
        tap("拉萨", "暂无该城市天气")
    }
}
