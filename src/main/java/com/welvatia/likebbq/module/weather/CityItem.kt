package com.welvatia.likebbq.module.weather

/** One section of the city list: its title and the names of its cities. */
data class CityItem(val title: String, val cityList: List<String>)
