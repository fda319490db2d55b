package org.slf4j.helpers

import android.app.Activity
import android.view.ViewGroup
import com.calrevex.tracker.numbertracker.ads.AdsManagerAdmob
import io.realm.Realm
import io.realm.RealmConfiguration
import model.Contact
import model.HistoryPoint
import models.AddMyNumber
import models.AlertUser
import models.GeoFence
import models.MyCircles
import models.TrackedDevice

/**
 * The app's tracker helper (not part of slf4j: the app's files import it from this package). It
 * loads the banner and keeps the tracker lists in MyDatabase's Realm store (BaseApp runs
 * Realm.init). Lists come back in stored order.
 */
object TrackerHelper {

    // The configuration MyDatabase opens, so both use one store.
    private fun realm(): Realm =
        Realm.getInstance(RealmConfiguration.Builder().schemaVersion(1).deleteRealmIfMigrationNeeded().build())

    /** Loads a banner into the container; the container shows only once an ad has loaded. */
    @JvmStatic
    fun loadBanner(activity: Activity, container: ViewGroup, adUnitId: String) {
        AdsManagerAdmob.showBanner(activity, container, adUnitId)
    }

    /** The devices this user tracks. */
    @JvmStatic
    fun getTrackers(): List<TrackedDevice> = realm().where(TrackedDevice::class.java).findAll().toList()

    /** Stores (or replaces, by code) a device this user tracks. */
    @JvmStatic
    fun addTrackedDevice(device: TrackedDevice) {
        val realm = realm()
        if (!realm.isInTransaction) realm.beginTransaction()
        realm.copyToRealmOrUpdate(device)
        realm.commitTransaction()
    }

    /** The contact's history points. */
    @JvmStatic
    fun historyPoints(contactId: String): List<HistoryPoint> =
        realm().where(HistoryPoint::class.java).equalTo("contactId", contactId).findAll().toList()

    /** The stored devices with these codes, in the codes' order; unknown codes are left out. */
    @JvmStatic
    fun trackedDevices(codes: List<String>): List<TrackedDevice> {
        val realm = realm()
        return codes.mapNotNull { realm.where(TrackedDevice::class.java).equalTo("code", it).findFirst() }
    }

    /** The geofence with this code, for a geofence notification. */
    @JvmStatic
    fun geoFence(code: String): GeoFence? = realm().where(GeoFence::class.java).equalTo("code", code).findFirst()

    /** The user with this code, for an emergency alert. */
    @JvmStatic
    fun alertUser(code: String): AlertUser? = realm().where(AlertUser::class.java).equalTo("code", code).findFirst()

    /** The user's circles. */
    @JvmStatic
    fun myCircles(): List<MyCircles> = realm().where(MyCircles::class.java).findAll().toList()

    /** The contacts a circle's members are picked from. */
    @JvmStatic
    fun contacts(): ArrayList<Contact> = ArrayList(realm().where(Contact::class.java).findAll())

    /** Stores (or replaces, by number) a verified number; true once it is stored. */
    @JvmStatic
    fun saveNumber(number: AddMyNumber): Boolean {
        val realm = realm()
        if (!realm.isInTransaction) realm.beginTransaction()
        realm.copyToRealmOrUpdate(number)
        realm.commitTransaction()
        return true
    }
}
