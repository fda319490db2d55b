/*
 * Tests the sign-up form against an AddNumberServer started once for the class with port 0. The
 * server's base URL and key are passed as system properties and cleared when the class ends. Each
 * test builds the screen, which asks for the location permission at once. A helper fills the form,
 * taps sign up and polls the main looper until another screen starts or a toast appears. Results
 * are read from the server's stored records, the sign-up flag in preferences and the next started
 * activity.
 */
package com.calrevex.tracker.numbertracker.activities

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.constants.mConstants
import com.calrevex.tracker.numbertracker.database.SharedPreferencesClass
import com.hbb20.CountryCodePicker
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AddNumberServer

@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {
    companion object {
        private lateinit var server: AddNumberServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The key given to the server is the same one placed in add_number_api_key.
            server = AddNumberServer.start(0, "test-key")
            System.setProperty("add_number_base_url", server.baseUrl)
            System.setProperty("add_number_api_key", "test-key")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Stops the server and clears both properties so later test classes do not see them.
            server.stop()
            System.clearProperty("add_number_base_url")
            System.clearProperty("add_number_api_key")
        }
    }

    /**
     * Built for each test instance; setup runs the whole lifecycle, during which the screen
     * requests the location permission.
     */
    private val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()

    /** The system's permission screen, which the sign-up screen opens to ask for the location. */
    private val askedForLocation = shadowOf(activity).nextStartedActivity

    /** Fills the form and taps sign up; waits for the next screen or a message. */
    private fun signUp(country: String, number: String, city: String) {
        activity.requireViewById<CountryCodePicker>(R.id.countryCode).setCountryForNameCode(country)
        activity.requireViewById<EditText>(R.id.FNEditText).setText("Ada")
        activity.requireViewById<EditText>(R.id.LNEditText).setText("Lovelace")
        activity.requireViewById<EditText>(R.id.PhoneNEditText).setText(number)
        activity.requireViewById<EditText>(R.id.cityNameEditText).setText(city)
        activity.requireViewById<View>(R.id.tvSignUp).performClick()
        // Waits up to 30 seconds and stops early at the first started activity or toast. Peeking
        // leaves the started activity in place for the test to read.
        val deadline = System.currentTimeMillis() + 30_000
        while (shadowOf(activity).peekNextStartedActivity() == null && ShadowToast.getLatestToast() == null &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Feeds the permission result straight into the activity's callback, using the screen's own
     * request code.
     */
    private fun answerLocationPermission(result: Int) =
        activity.onRequestPermissionsResult(activity.LOCATION_PERMISSION_REQUEST, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(result))

    private fun signedUp() = SharedPreferencesClass.getBooleanPreferences(SharedPreferencesClass.IS_SIGN_UP_COMPLETED, activity)

    @Test
    fun signUpStoresTheNumberAtTheServerAndOpensTheOlderHome() {
        // With location denied, sign-up still completes and stores the city typed by hand.
        answerLocationPermission(PackageManager.PERMISSION_DENIED)
        signUp("GB", "7911123456", "London")
        // Sign-up must open MainActivity1 and set the sign-up completed flag.
        assertEquals(MainActivity1::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(signedUp())
        // Records are keyed by the E.164 number. The ISD code +44 and mobile prefix 79 are split
        // from it, and the first and last names are joined with one space.
        val stored = server.get("+447911123456")
        // The carrier comes from the asset numberlocator_network.json ("+4479").
        assertEquals(listOf("Vodafone", "London", "United Kingdom", "+44", "79", "Ada Lovelace"),
            listOf("CarrierName", "CityName", "CountryName", "IsdCode", "MobilePrefix", "UserName").map { stored[it].asString })
    }

    @Test
    fun signUpStoresThePlaceOfTheDevicesGpsFix() {
        // The request made during setup must be for fine location with the screen's request code.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(activity.LOCATION_PERMISSION_REQUEST, Manifest.permission.ACCESS_FINE_LOCATION),
            listOf(asked.requestCode, asked.requestedPermissions.single()))
        // The permission is granted and GPS enabled before the callback runs. The fix is simulated
        // after the callback, and idle() runs whatever it posts.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val gps = shadowOf(activity.getSystemService(LocationManager::class.java))
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        answerLocationPermission(PackageManager.PERMISSION_GRANTED)
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5072; longitude = -0.1276 })
        shadowOf(Looper.getMainLooper()).idle()

        signUp("US", "2015550123", "Hoboken")
        // The coordinates stored are those of the GPS fix, written as strings, not the city typed
        // in the form.
        assertEquals(listOf("51.5072", "-0.1276"), listOf("Latitude", "Longitude").map { server.get("+12015550123")[it].asString })
    }

    @Test
    fun emptyFieldOrInvalidNumberGivesItsMessage() {
        // An empty city gives the name-field message. The toast is reset so the next wait stops on
        // a new toast instead of this one.
        signUp("GB", "7911123456", "")
        assertEquals(activity.getString(R.string.txt_fn_ln_error), ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        signUp("GB", "12", "London")
        assertEquals(activity.getString(R.string.txt_number_not_valid), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun refusedPostKeepsTheUserHere() {
        // A wrong key makes the server refuse the post. The user sees the generic error, nothing
        // is stored, the flag stays false and no screen opens.
        mConstants.api_key_amzn = "not-the-key"
        signUp("US", "6502530000", "Mountain View")
        assertEquals(activity.getString(R.string.txt_went_wrong_msg), ShadowToast.getTextOfLatestToast())
        assertNull(server.get("+16502530000"))
        assertFalse(signedUp())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
