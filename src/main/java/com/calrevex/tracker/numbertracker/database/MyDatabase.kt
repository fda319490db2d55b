/*
 * Keeps phone lookups, number history and IP history in Realm storage behind one singleton. Every
 * public method first calls openDataBase, which sets the shared realm field to an instance for the
 * schema-version-1 configuration, so callers need no setup step and no fixed call order. Each
 * write runs in one transaction: it is begun unless one is already open, and committed at the end.
 * Lookups are keyed by number text. The two history reads return their rows newest first through
 * newestFirst.
 */
package com.calrevex.tracker.numbertracker.database

import android.content.Context
import android.util.Log
import com.calrevex.tracker.numbertracker.models.IPHistoryModel
import com.calrevex.tracker.numbertracker.models.NumberHistoryModel
import com.calrevex.tracker.numbertracker.models.PhoneJsonModel
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import java.text.SimpleDateFormat

object MyDatabase {
    private val TAG = MyDatabase::class.java.name
    /**
     * Null until the first openDataBase call and replaced by every later call, so the methods
     * below read it with !! only after opening.
     */
    var realm: Realm? = null

    fun openDataBase(context: Context) {
        Realm.init(context)
        var configuration = RealmConfiguration.Builder().schemaVersion(1)
            .deleteRealmIfMigrationNeeded().build()
        realm = Realm.getInstance(configuration)
    }

    /* Insert Data In Json model */
    fun insertNumberDataFirstTime(context: Context, phoneDetailsModel: PhoneJsonModel) {
        openDataBase(context)
        // Skips beginTransaction when one is already open so the call does not throw; the commit
        // at the end then closes it.
        if (!realm!!.isInTransaction)
            realm!!.beginTransaction()
        // Realm rejects createObject with a primary key value that is already stored, so this path
        // only suits numbers not saved yet. The "" + concatenation turns a null number into the
        // text "null".
        var dataModel = realm!!.createObject(
            PhoneJsonModel::class.java,
            ("" + phoneDetailsModel.phoneNumber)
        )
        dataModel.isdCode = phoneDetailsModel.isdCode
        dataModel.carrierName = phoneDetailsModel.carrierName
        dataModel.countryName = phoneDetailsModel.countryName
        dataModel.networkCode = phoneDetailsModel.networkCode
        dataModel.mobilePrefix = phoneDetailsModel.mobilePrefix
        dataModel.cityName = phoneDetailsModel.cityName
        dataModel.latitude = phoneDetailsModel.latitude
        dataModel.longitude = phoneDetailsModel.longitude
        dataModel.userName = phoneDetailsModel.userName
        realm!!.commitTransaction()

    }

    fun insertNumberData(context: Context, phoneDetailsModel: PhoneJsonModel) {
        openDataBase(context)
        if (!realm!!.isInTransaction)
            realm!!.beginTransaction()
        // Inserts the model or overwrites the stored row with the same primary key, so calling it
        // twice for one number keeps one row.
        realm!!.copyToRealmOrUpdate(phoneDetailsModel)
        realm!!.commitTransaction()
    }

    fun fetchDataFromDB(context: Context, number: String): PhoneJsonModel? {
        openDataBase(context)
        // Returns the stored object, or null when no row has this number.
        return realm!!.where(PhoneJsonModel::class.java)
            .equalTo("phoneNumber", ("" + number)).findFirst()

    }

    /* Insert data in history model */
    fun insertNumberHistoryDataFirstT(context: Context, phoneHistoryModel: NumberHistoryModel) {
        openDataBase(context)
        if (!realm!!.isInTransaction)
            realm!!.beginTransaction()
        // Same duplicate-key rule as insertNumberDataFirstTime; only dateTime is copied besides
        // the key.
        var dataModel = realm!!.createObject(
            NumberHistoryModel::class.java,
            ("" + phoneHistoryModel.number)
        )
        dataModel.dateTime = phoneHistoryModel.dateTime

        realm!!.commitTransaction()

    }

    fun insertNumberHistoryData(context: Context, phoneHistoryModel: NumberHistoryModel) {
        openDataBase(context)
        if (!realm!!.isInTransaction)
            realm!!.beginTransaction()
        realm!!.copyToRealmOrUpdate(phoneHistoryModel)
        realm!!.commitTransaction()
    }

    fun fetchNumberHistoryData(context: Context): ArrayList<NumberHistoryModel> {
        openDataBase(context)

        // The elements are still Realm objects.
        return newestFirst(realm!!.where(NumberHistoryModel::class.java).findAll()) { it.dateTime }
    }

    /* ip save history data*/
    fun insertIPHistoryData(context: Context, ipHistoryModel: IPHistoryModel) {
        openDataBase(context)
        if (!realm!!.isInTransaction)
            realm!!.beginTransaction()
        realm!!.copyToRealmOrUpdate(ipHistoryModel)
        realm!!.commitTransaction()
    }

    fun fetchIPHistoryData(context: Context): ArrayList<IPHistoryModel> {
        openDataBase(context)

        return newestFirst(realm!!.where(IPHistoryModel::class.java).findAll()) { it.dateTime }
    }

    /**
     * Newest first by the time that the dateTime text ("dd-MM-yyyy hh:mm a") stands for; within one
     * minute the later-added first. Text whose am/pm marker is not in the current language (saved
     * before the phone's language changed) sorts last.
     */
    private fun <E> newestFirst(models: List<E>, dateTime: (E) -> String?): ArrayList<E> {
        // Parses the saved text with the device's default locale, which is why am/pm text from
        // another language fails to parse.
        val format = SimpleDateFormat("dd-MM-yyyy hh:mm a")
        // A failed parse or a null dateTime gives a null key, and a descending sort places null
        // keys after every real time. The list is reversed first because the sort is stable, so
        // equal times keep the reversed order.
        return ArrayList(models.reversed().sortedByDescending { runCatching { format.parse(dateTime(it)!!) }.getOrNull() })
    }

    fun deleteSpecificObjectDataFromDb(mContext: Context) {
        openDataBase(mContext)
        if (!realm!!.isInTransaction) {
            realm!!.beginTransaction()
        }
        // Any exception is logged and the commit still runs, so the transaction is not left open.
        try {
            realm!!.delete(NumberHistoryModel::class.java)
            realm!!.delete(IPHistoryModel::class.java)
        } catch (e: Exception) {
            Log.e(TAG, "deleteSpecificObjectDataFromDb: $e")
        }
        realm!!.commitTransaction()

    }

    fun deleteNumberDataById(mContext: Context,number: String) {
        openDataBase(mContext)
        if (!realm!!.isInTransaction) {
            realm!!.beginTransaction()
        }
        try {
            // Deletes every history row with this number, not only the first; no match deletes
            // nothing.
            realm!!.where(NumberHistoryModel::class.java).equalTo("number", number).findAll().deleteAllFromRealm()

        } catch (e: Exception) {
            Log.e(TAG, "deleteSpecificObjectDataFromDb: $e")
        }
        realm!!.commitTransaction()

    }

    fun deleteIpDataById(mContext: Context,ip: String) {
        openDataBase(mContext)
        if (!realm!!.isInTransaction) {
            realm!!.beginTransaction()
        }
        try {
            // Deletes every IP history row whose ip equals the given text.
            realm!!.where(IPHistoryModel::class.java).equalTo("ip", ip).findAll().deleteAllFromRealm()

        } catch (e: Exception) {
            Log.e(TAG, "deleteSpecificObjectDataFromDb: $e")
        }
        realm!!.commitTransaction()

    }

}
