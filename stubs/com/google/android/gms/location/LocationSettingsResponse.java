// Stand-in for the answer of Google Play services' location-settings check (not served): the
// settings the request needs are on.
package com.google.android.gms.location;

/**
 * The body is empty here, while the library's response also gives getLocationSettingsStates().
 */
public class LocationSettingsResponse {
}
