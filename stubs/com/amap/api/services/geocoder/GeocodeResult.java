/*
 * Stand-in for AMap's search SDK (its servers can't be reached): answers locally from the
 * gazetteer in seed.json. The type of the forward-geocode callback, which nothing here sends.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
