/*
 * Shows a list of city sections read from a bundled JSON asset, and when a city is tapped it
 * fetches a one-line weather summary over HTTP into the weather text view. initLogic wires the
 * back button, builds the adapter with the tap callback, fills it from loadCities and then
 * attaches it. Each tap starts a coroutine in the activity's lifecycle scope, which runs
 * fetchWeather off the main thread. fetchWeather turns every failure into a fixed message rather
 * than throwing.
 */
package com.welvatia.likebbq.module.weather

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.welvatia.likebbq.databinding.ActivityWeatherBinding
import com.welvatia.likebbq.module.base.AppBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The city sections from assets/cities.json; a tapped city's weather comes from the weather
 * service set by "weather_server" in the "my_app" preferences.
 */
class WeatherActivity : AppBaseActivity<ActivityWeatherBinding>() {

    override fun initBinding(): ActivityWeatherBinding {
        return ActivityWeatherBinding.inflate(layoutInflater)
    }

    override fun mTag(): String {
        return "weather"
    }

    override fun initLogic(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener {
            onBackPressed()
        }
        val adapter = AdapterCityItem { city ->
            // The request runs on the IO dispatcher; the text is set back on Main.
            lifecycleScope.launch {
                // lifecycleScope cancels the coroutine when the activity is destroyed, so a late
                // reply is not written to the text view. Quick taps start requests in parallel,
                // and whichever finishes last sets the text.
                binding.weather.text = withContext(Dispatchers.IO) { fetchWeather(city) }
            }
        }
        // loadCities catches nothing, so a missing asset or a section without "title" or "cities"
        // throws here on the main thread.
        adapter.data.addAll(loadCities())
        binding.rv.adapter = adapter
    }

    /** Each section in the file is {"title": .., "cities": [..]}. */
    private fun loadCities(): List<CityItem> {
        // The whole file is read into one string, and use closes the reader even if reading fails.
        val sections = JSONArray(assets.open("cities.json").bufferedReader().use { it.readText() })
        return (0 until sections.length()).map { i ->
            val section = sections.getJSONObject(i)
            val cities = section.getJSONArray("cities")
            // For example, {"title":"A","cities":["x","y"]} becomes CityItem("A", ["x","y"]), with
            // the file's order kept.
            CityItem(section.getString("title"), (0 until cities.length()).map { cities.getString(it) })
        }
    }

    /** GET {server}/weather?city=..; 404 means the service holds no such city. */
    private fun fetchWeather(city: String): String {
        // The default applies only when the key is absent. The server value is joined to
        // "/weather" as it stands, so one that ends in a slash yields a double slash.
        val server = getSharedPreferences("my_app", MODE_PRIVATE)
            .getString("weather_server", "https://weather.example")
        return try {
            // Encoding keeps spaces and non-ASCII city names valid in the query; a space becomes
            // "+".
            val conn = URL("$server/weather?city=${URLEncoder.encode(city, "UTF-8")}")
                .openConnection() as HttpURLConnection
            // With both timeouts at 5 s, a silent server ends in an exception and the fallback
            // message instead of holding the IO thread.
            conn.connectTimeout = 5000
            conn.readTimeout = 5000
            try {
                // Reading responseCode sends the request, so connection errors are thrown here and
                // caught by the outer catch.
                when (conn.responseCode) {
                    200 -> {
                        // A 200 body that lacks any of the three keys throws JSONException, which
                        // is caught and also gives the unavailable message.
                        val json = JSONObject(conn.inputStream.bufferedReader().use { it.readText() })
                        "${json.getString("city")}  ${json.getString("condition")}  ${json.getString("temperature")}℃"
                    }
                    404 -> "暂无该城市天气"
                    else -> "天气服务不可用"
                }
            } finally {
                // The connection is disconnected on every branch, including a parse failure inside
                // the 200 case.
                conn.disconnect()
            }
        } catch (e: Exception) {
            "天气服务不可用"
        }
    }
}
