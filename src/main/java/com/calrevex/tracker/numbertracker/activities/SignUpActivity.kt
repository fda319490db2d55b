/*
 * Sign-up screen that collects a name, a city and a phone number, checks them, and posts the
 * record to a web service together with the device's last GPS fix. The location chain runs in a
 * fixed order: onCreate asks for permission, a grant leads to checkForGPS, and checkForGPS either
 * starts updates or shows a GPS dialog. Returning from system settings re-enters that chain
 * through onActivityResult. Before sending, postDataToFirebase works out a network code from the
 * formatted number and looks up the carrier in a bundled JSON asset. The activity also has
 * Firebase helpers that write the same model to database nodes. Every save path shares
 * progressDialog and currentLoc, and each success path leaves the screen through tvSkip.
 */
package com.calrevex.tracker.numbertracker.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hbb20.CountryCodePicker
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.constants.mConstants
import com.calrevex.tracker.numbertracker.database.SharedPreferencesClass
import com.calrevex.tracker.numbertracker.models.PhoneJsonModel
import com.calrevex.tracker.numbertracker.models.PhoneNumberMainModel
import com.calrevex.tracker.numbertracker.utils.Utils

import java.io.IOException
import java.lang.reflect.Type

import kotlin.system.exitProcess

import org.json.JSONException
import org.json.JSONObject

/**
 * Only LocationListener is registered by this class, through startLocationUpdates passing this. Of
 * the GoogleApiClient callbacks, only onConnected does anything, and it starts the same updates.
 */
class SignUpActivity : AppCompatActivity(),GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener,LocationListener{
   override fun onLocationChanged(location: Location) {
      // Kept for sign-up; without a fix it stays at 0.0, 0.0.
      currentLoc = location
   }

   override fun onConnectionSuspended(cause: Int) {

   }

   override fun onConnectionFailed(result: ConnectionResult) {

   }

   /**
    * The answer arrives in onRequestPermissionsResult under LOCATION_PERMISSION_REQUEST.
    * onActivityResult also calls this again when the app-details settings screen returns with
    * LOCATION_PERMISSION_CUS_REQ.
    */
   fun RequestLocationPermission() {
      ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_REQUEST)
   }

   /**
    * createLocationRequest must run first because it assigns locationManager, and the next line
    * dereferences it with !!. This runs after a grant and again after returning from location
    * settings, so the GPS prompt comes back until GPS is on or the user leaves.
    */
   fun checkForGPS() {
      createLocationRequest()
      if (isGPSenabled(locationManager!!)) {
         startLocationUpdates()
      } else {
         noGPSDialog()
      }
   }

   fun createLocationRequest() {
      // GoogleApiClient can't connect without Play services, so the fixes come from LocationManager.
      locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
   }

   /**
    * The lint warning is suppressed here. checkForGPS reaches this method only from a granted
    * permission result.
    */
   @SuppressLint("MissingPermission")
   fun startLocationUpdates() {
      // Each GPS fix, every 10 s or 10 m, reaches onLocationChanged.
      locationManager!!.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10_000L, 10f, this)
   }

   /**
    * This depends on locationManager already being assigned by createLocationRequest, or the !! in
    * startLocationUpdates throws.
    */
   override fun onConnected(bundle: Bundle?) {
      startLocationUpdates()
   }

   var tvSignUp: TextView? = null
   var tvSkip: TextView? = null
   /**
    * Request codes that tell results apart. The permission code is matched in
    * onRequestPermissionsResult, and the other two are matched in onActivityResult.
    */
   val LOCATION_PERMISSION_REQUEST = 111
   val LOCATION_PERMISSION_CUS_REQ = 1112
   val GPS_ENABLE_REQ = 1122
   /**
    * Built once in onCreate through progressDialog(). Every network method uses it with !!, so
    * those methods must only run after onCreate.
    */
   var progressDialog: Dialog? = null
   var TAG = "SignUpdActivity"
   var countryCodePicker: CountryCodePicker? = null
   var LNEditText: EditText? = null
   var FNEditText: EditText? = null
   var PhoneNEditText: EditText? = null
   var cityNameEditText: EditText? = null
   var locationManager: LocationManager? = null
   /**
    * onLocationChanged replaces this object. It is read when sign-up is tapped, so the record
    * carries whichever fix arrived last.
    */
   var currentLoc = Location("")

   public override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setContentView(R.layout.activity_sign_up2)

      // This builds progressDialog before any click listener exists, so no save path can find it
      // null.
      progressDialog()

      countryCodePicker = findViewById(R.id.countryCode)
      tvSignUp = findViewById(R.id.tvSignUp)
      tvSkip = findViewById(R.id.tvSkip)
      PhoneNEditText = findViewById(R.id.PhoneNEditText)
      // Registering the field lets the picker join the chosen country code with the typed digits.
      // isValidFullNumber, getFullNumber and formattedFullNumber all read that combined number.
      countryCodePicker!!.registerCarrierNumberEditText(PhoneNEditText)
      countryCodePicker!!.setHintExampleNumberType(CountryCodePicker.PhoneNumberType.MOBILE)
      countryCodePicker!!.setHintExampleNumberEnabled(true)
      countryCodePicker!!.showFlag(false)
      countryCodePicker!!.setContentColor(resources.getColor(R.color.colorWhite))
      countryCodePicker!!.setOnCountryChangeListener {

      }

      FNEditText = findViewById(R.id.FNEditText)
      LNEditText = findViewById(R.id.LNEditText)
      cityNameEditText = findViewById(R.id.cityNameEditText)

      // The number is checked first and the three text fields second. A post happens only when
      // both checks pass, and it uses currentLoc as it stands at tap time.
      tvSignUp!!.setOnClickListener {
         if (countryCodePicker!!.isValidFullNumber) {
            if (FNEditText!!.text.length > 0 && LNEditText!!.text.length > 0 && cityNameEditText!!.text.length > 0) {
               postDataToFirebase(currentLoc)
            } else{
               Utils.showToast(this,resources.getString(R.string.txt_fn_ln_error))
            }
         }
         else {
            Utils.showToast(this,resources.getString(R.string.txt_number_not_valid))
         }

      }

      // The save callbacks also trigger this through performClick, so moving to MainActivity1 and
      // finishing stays in one place.
      tvSkip!!.setOnClickListener {
         startActivity(Intent(this, MainActivity1::class.java))
         finish()
      }

      // Location setup never starts here directly; it starts only from the result of this request,
      // on each creation of the activity.
      RequestLocationPermission()
   }

   override fun onDestroy() {
      super.onDestroy()
      // The safe call skips removal when locationManager was never assigned, for example after the
      // permission was denied.
      locationManager?.removeUpdates(this)
   }

   /**
    * Fills a PhoneJsonModel from the form, the picker and the location, then hands it to
    * addNumberDataToAws. Nothing is written to Firebase in this method.
    */
   fun postDataToFirebase(currentLoc: Location) {
      val mobileModel = PhoneJsonModel()
      mobileModel.userName = FNEditText!!.text.toString() + " " + LNEditText!!.text.toString()
      // getFullNumber holds the digits without a plus sign. addNumberDataToAws adds the leading
      // "+" when it builds the JSON.
      mobileModel.phoneNumber = "" + countryCodePicker!!.getFullNumber().toString() + ""
      mobileModel.isdCode = "+" + countryCodePicker!!.selectedCountryCode.toString()
      mobileModel.countryName = "" + countryCodePicker!!.selectedCountryEnglishName
      val strNumber = countryCodePicker!!.formattedFullNumber
      val delimiter = " "
      // This expects formattedFullNumber to contain at least one space, so that index 1, the group
      // after the country code, exists.
      val networkCodePrefix = strNumber.split(delimiter)

      val networkGroup = networkCodePrefix[1]
      Log.e("PhoneSearchAct", "" + networkGroup)
      var first2 = networkGroup
      // Pieces of three or more characters are cut to their first two; a piece of one or two
      // characters is used whole. For a formatted value such as "+44 7911 123456", networkGroup is
      // "7911", mobilePrefix is "79" and code is "+4479".
      if (networkGroup.length >= 3)
         first2 = networkGroup.substring(0, 2)

      val mobilePrefix = first2
      // This is the lookup key passed to getNetworkDataFromDb and is also stored as networkCode.
      val code = "+" + countryCodePicker!!.selectedCountryCode.toString() + "" + mobilePrefix

      mobileModel.networkCode = code
      mobileModel.mobilePrefix = mobilePrefix
      mobileModel.cityName = cityNameEditText!!.text.toString()
      // Coordinates are stored as decimal strings. Before any fix they come from the default
      // Location object.
      mobileModel.latitude="" + currentLoc!!.latitude
      mobileModel.longitude="" + currentLoc!!.longitude

      // This reads and parses the asset on every sign-up tap. It gives "Not Available" when no
      // entry matches.
      val carrierName = getNetworkDataFromDb(code)
      mobileModel.carrierName = carrierName

      //hit webservice to post data to Aws db
      addNumberDataToAws(mobileModel)


   }


   // Posting data to the Aws database
   fun addNumberDataToAws(mobileModel: PhoneJsonModel) {
      // The dialog is shown only if it is not already up. Both request callbacks dismiss it.
      if (!progressDialog!!.isShowing) progressDialog!!.show()
      val jsonObject = JSONObject()
      // If a put throws, the keys added before it stay in the object and the request is still
      // sent. Loaded, Managed and Valid are always sent as true, false and true.
      try {
         jsonObject.put("PhoneNumber", "+" + mobileModel.phoneNumber)
         jsonObject.put("CarrierName", mobileModel.carrierName)
         jsonObject.put("CityName", mobileModel.cityName)
         jsonObject.put("CountryName", mobileModel.countryName)
         jsonObject.put("IsdCode", mobileModel.isdCode)
         jsonObject.put("Latitude", mobileModel.latitude)
         jsonObject.put("Longitude", mobileModel.longitude)
         jsonObject.put("MobilePrefix", mobileModel.mobilePrefix)
         jsonObject.put("UserName", mobileModel.userName)
         jsonObject.put("Loaded", true)
         jsonObject.put("Managed", false)
         jsonObject.put("Valid", true)
      } catch (e: JSONException) {
         e.printStackTrace()
      }

      // Posts the JSON body with an x-api-key header taken from mConstants. The body is read back
      // as a plain string and never parsed, and the "test" tag lets AndroidNetworking cancel the
      // request by tag.
      AndroidNetworking.post(mConstants.addNumber_BaseURL)
         .addJSONObjectBody(jsonObject)
         .addHeaders("x-api-key", mConstants.api_key_amzn)
         .addBodyParameter("content-type", "application/json")
         .setTag("test")
         .setPriority(Priority.HIGH)
         .build()
         .getAsString(object : StringRequestListener {
            // Any successful response, whatever its text, marks sign-up as completed in
            // SharedPreferences. It then closes the dialog and navigates through tvSkip.
            override fun onResponse(response: String) {
               Log.e(TAG, "onResponse Called $response")
               SharedPreferencesClass.editBooleanPreferences(
                  SharedPreferencesClass.IS_SIGN_UP_COMPLETED,
                  true, this@SignUpActivity
               )
               if (progressDialog != null) {
                  if (progressDialog!!.isShowing) {
                     progressDialog!!.dismiss()
                  }
               }
               tvSkip!!.performClick()
            }

            // On failure the form stays filled in and nothing is saved, so the user can tap
            // sign-up again.
            override fun onError(anError: ANError) {
               if (progressDialog != null) {
                  if (progressDialog!!.isShowing) {
                     progressDialog!!.dismiss()
                  }
               }
               Utils.showToast(this@SignUpActivity,resources.getString(R.string.txt_went_wrong_msg))
               Log.e(TAG, "anError Called $anError")

            }


         })

   }

   /**
    * This gives the same result as returning isProviderEnabled directly.
    */
   fun isGPSenabled(locationManager: LocationManager): Boolean {
      return if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
         true
      } else {
         false
      }
   }

   /**
    * A non-cancelable alert for GPS. Yes opens location settings under GPS_ENABLE_REQ, so
    * checkForGPS runs again on return. No ends the whole process with exitProcess(0), not just
    * this activity.
    */
   fun buildAlertMessageNoGps() {

      val builder = AlertDialog.Builder(this)
      builder.setMessage(resources.getString(R.string.txt_gps_disable_msg))
         .setCancelable(false)
         .setPositiveButton(resources.getString(R.string.txt_yes)) { dialog, id ->
            dialog.cancel()
            startActivityForResult(
               Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
               GPS_ENABLE_REQ
            )
         }
         .setNegativeButton(
            resources.getString(R.string.txt_no),
            object : DialogInterface.OnClickListener {
               override fun onClick(dialog: DialogInterface, id: Int) {
                  dialog.cancel()
                  exitProcess(0)
               }
            })
      val alert: AlertDialog = builder.create()
      alert.show()


   }

   /**
    * A custom GPS prompt that cannot be dismissed by back or an outside touch, so one of its two
    * buttons must be used. Yes goes through location settings and back into checkForGPS. Exit
    * finishes only this activity.
    */
   fun noGPSDialog() {
      // custom dialog
      val dialog = Dialog(this)
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

      dialog.setCanceledOnTouchOutside(false)
      dialog.setCancelable(false)

      val window = dialog.window
      // The transparent window background lets the layout's own background show.
      window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      dialog.setContentView(R.layout.dialog_gps)

      val yesLayout = dialog.findViewById<View>(R.id.yesLayout) as RelativeLayout
      val exitlLayout = dialog.findViewById<View>(R.id.exitlLayout) as RelativeLayout


      yesLayout.setOnClickListener {
         dialog.dismiss()
         startActivityForResult(
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            GPS_ENABLE_REQ
         )

      }

      exitlLayout.setOnClickListener {
         dialog.dismiss()
         finish()
      }



      dialog.show()
   }

   /**
    * Non-cancelable so the user cannot close it while a request is pending; only the save
    * callbacks dismiss it. The cast needs the view with id relativeLayout in dialog_progress to be
    * a ConstraintLayout.
    */
   fun progressDialog() {
      progressDialog = Dialog(this)
      progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
      progressDialog!!.setCanceledOnTouchOutside(false)
      progressDialog!!.setCancelable(false)
      val window = progressDialog!!.window
      window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      progressDialog!!.setContentView(R.layout.dialog_progress)
      val relativeLayout =
         progressDialog!!.findViewById<View>(R.id.relativeLayout) as ConstraintLayout
      relativeLayout.setBackgroundColor(resources.getColor(R.color.colorSignUp))
   }

   override fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<String>,
      grantResults: IntArray
   ) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults)
      // A denial or an empty result array does nothing more. Location updates never start, and
      // currentLoc keeps its default.
      if (requestCode == LOCATION_PERMISSION_REQUEST) {
         if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkForGPS()
         }
      }

   }

   /**
    * resultCode is ignored, so coming back from either settings screen always repeats the check,
    * whatever the user did there.
    */
   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
      if (requestCode == LOCATION_PERMISSION_CUS_REQ) {
         RequestLocationPermission()
      } else if (requestCode == GPS_ENABLE_REQ) {
         checkForGPS()
      }
   }

   /**
    * Opens this app's details page in settings under the given requestCode. When
    * LOCATION_PERMISSION_CUS_REQ is passed, the return re-requests the permission through
    * onActivityResult. No only closes the alert.
    */
   private fun customDialogPermission(permissionName: String, requestCode: Int) {
      val builder = androidx.appcompat.app.AlertDialog.Builder(this)
      builder.setMessage(
         "Please give " + permissionName + " Otherwise app will not work"
      )
         .setCancelable(false)
         .setPositiveButton("Yes") { dialog, id ->
            dialog.cancel()
            startActivityForResult(
               Intent(
                  Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts(
                     "package", this.packageName, null
                  )
               ), requestCode
            )

         }
         .setNegativeButton(
            "No",
            object : DialogInterface.OnClickListener {
               override fun onClick(dialog: DialogInterface, id: Int) {
                  dialog.cancel()
               }
            })
      val alert = builder.create()
      alert.show()
   }

   /**
    * Same flow as customDialogPermission, but in the custom dialog_permission layout with the
    * message set in tvMessage. Its exit button only closes the dialog.
    */
   fun customDialogPermission2(permissionName: String, requestCode: Int) {
      // custom dialog
      val dialog = Dialog(this)
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
      dialog.setCanceledOnTouchOutside(false)
      dialog.setCancelable(false)
      val window = dialog.window
      window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      dialog.setContentView(R.layout.dialog_permission)
      val yesLayout =
         dialog.findViewById<View>(R.id.yesLayout) as RelativeLayout
      val exitlLayout =
         dialog.findViewById<View>(R.id.exitlLayout) as RelativeLayout
      val tvMessage = dialog.findViewById<View>(R.id.tvMessage) as TextView
      tvMessage.text = "Please give " + permissionName + " Otherwise app will not work"
      yesLayout.setOnClickListener {
         dialog.dismiss()

         startActivityForResult(
            Intent(
               Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts(
                  "package", this.packageName, null
               )
            ), requestCode
         )

      }
      exitlLayout.setOnClickListener {
         dialog.dismiss()
      }
      dialog.show()
   }

   // getting carrier name of number from numberlocator_network.json in assets.
   fun getNetworkDataFromDb(code: String): String {
      // This value is returned when no entry in the asset matches the code.
      var name="Not Available"
   val json = getJsonFromAssets(this, "numberlocator_network.json")
      // The asset is parsed into PhoneNumberMainModel, and its numbersList holds the
      // PhoneJsonModel entries that are scanned below.
      val networkDataType: Type = object : TypeToken<PhoneNumberMainModel?>() {}.type
      val networkData: PhoneNumberMainModel = Gson().fromJson(json, networkDataType)
   val dataArrayList: ArrayList<PhoneJsonModel> = networkData.numbersList!!

      for (value in dataArrayList){
         // A substring match, and the first matching entry in list order wins. For example, code
         // "+4479" also matches an entry whose networkCode is "+44791".
         if (value.networkCode!!.contains(code)){
            name = value.carrierName!!
            break
         }

      }

   return name
   }


   /**
    * Reads the whole asset as text. It prints the stack trace and returns null when the file
    * cannot be opened or read.
    */
   fun getJsonFromAssets(context: Context, fileName:String):String?{
      try {
         return context.assets.open(fileName).bufferedReader().use{it.readText()}
      } catch (ioException:IOException){
         ioException.printStackTrace()
      }
      return null
   }




   /**
    * Reads the children of "NumbersList" once. For each child key, it sets userName to "Not
    * available" under the node named by mConstants.PARENT_NODE_NAME with that same key, so the two
    * nodes are paired only by key.
    */
   public fun updateFirebaseData() {

      if (mConstants.isConnectedToInternet(this)) {
         // Shown without the isShowing check the other methods use. Both callbacks dismiss it.
         progressDialog!!.show()

         val database = Firebase.database
         val myRef = database.getReference()
         val phoneNModelRef = myRef.child("NumbersList")


         phoneNModelRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

               if (progressDialog != null) {
                  if (progressDialog!!.isShowing) {
                     progressDialog!!.dismiss()
                  }
               }
               Log.e("MainActivity", "result :$dataSnapshot")
               for (child in dataSnapshot.children) {
                  val post: PhoneJsonModel? =
                     child.getValue(PhoneJsonModel::class.java)
                  Log.e("MainActivity", "result onDataChange:" + child.key)
                  database.getReference(mConstants.PARENT_NODE_NAME!!).child("" + child.key).child("userName").setValue("Not available")
               }
                  Log.e(
                  "MainActivity",
                  "result onDataChange:"
               )

            }

            override fun onCancelled(databaseError: DatabaseError) {
               if (progressDialog != null) {
                  if (progressDialog!!.isShowing) {
                     progressDialog!!.dismiss()
                  }
               }
               Log.e("MainActivity", "result onCancelled:" + databaseError.details)
            }
         })
      } else {
         Utils.showToast(this, resources.getString(R.string.txt_internet_msg))
      }
   }

   /**
    * Reads the node named by PARENT_NODE_NAME once and adds phoneInfo under the next count-based
    * key. It navigates away without marking sign-up completed.
    */
   fun updateFirebaseDBAddingField(phoneInfo: PhoneJsonModel) {
      if (mConstants.isConnectedToInternet(this)) {
         if (!progressDialog!!.isShowing) progressDialog!!.show()
         val database = Firebase.database
         val myRef = database.getReference()
         val phoneNModelRef = myRef.child(mConstants.PARENT_NODE_NAME!!)
         phoneNModelRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

               if (progressDialog != null) {
                  if (progressDialog!!.isShowing) {
                     progressDialog!!.dismiss()
                  }
               }
               Log.e("MainActivity", "result :" + dataSnapshot.childrenCount)
               // The key is the current number of children. For example, children "0" to "4" give
               // a count of 5, so the new entry goes under "5".
               val newNumberRef = phoneNModelRef.child("" + (dataSnapshot.childrenCount))
               newNumberRef.setValue(phoneInfo)
               // Navigation happens right after setValue is called, without waiting for the write
               // to finish.
               tvSkip!!.performClick()

            }

            override fun onCancelled(databaseError: DatabaseError) {
               if (progressDialog != null) {
                  if (progressDialog!!.isShowing) {
                     progressDialog!!.dismiss()
                  }
               }
               Utils.showToast(this@SignUpActivity, resources.getString(R.string.txt_went_wrong_msg))
               Log.e("MainActivity", "result onCancelled:" + databaseError.details)
            }
         })

      } else {
         Utils.showToast(this, resources.getString(R.string.txt_internet_msg))
      }
   }

   // Posting data to Firebase, keyed by phone number.
   fun addNumberNodeToFirebase(phoneInfo: PhoneJsonModel) {
      // Writing the same phone number again replaces the earlier node instead of adding a new one.
      // Sign-up is marked completed and the screen changes only after the write succeeds.
      if (mConstants.isConnectedToInternet(this)) {
         if (!progressDialog!!.isShowing){
            progressDialog!!.show()
         }
         val database = Firebase.database
         val myRef = database.getReference()
         val parentNodeNameNew = mConstants.PARENT_NODE_NAME_NEW
         myRef.child(parentNodeNameNew!!).child("" + phoneInfo.phoneNumber)
             .setValue(phoneInfo)
             .addOnSuccessListener {
                if (progressDialog != null) {
                   if (progressDialog!!.isShowing) {
                      progressDialog!!.dismiss()
                   }
                }

                SharedPreferencesClass.editBooleanPreferences(
                   SharedPreferencesClass.IS_SIGN_UP_COMPLETED,
                   true, this
                )
                tvSkip!!.performClick()



             }
             .addOnFailureListener {

                if (progressDialog != null) {
                   if (progressDialog!!.isShowing) {
                      progressDialog!!.dismiss()
                   }
                }
                // On failure the dialog is closed and a toast is shown. The preference stays unset
                // and the screen stays open.
                Utils.showToast(this, resources.getString(R.string.txt_went_wrong_msg))
             }
      } else {
         Utils.showToast(this, resources.getString(R.string.txt_internet_msg))
      }
   }

   /**
    * Adds phoneInfo under a count-based key, as updateFirebaseDBAddingField does, but also marks
    * sign-up completed. The no-argument updateFirebaseData is a different method with different
    * behaviour.
    */
   fun updateFirebaseData(phoneInfo: PhoneJsonModel) {
      if (mConstants.isConnectedToInternet(this)) {
         if (!progressDialog!!.isShowing) progressDialog!!.show()
         val database = Firebase.database
         val myRef = database.getReference()
         val phoneNModelRef = myRef.child(mConstants.PARENT_NODE_NAME!!)
         phoneNModelRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
               if (progressDialog != null) {
                  if (progressDialog!!.isShowing) {
                     progressDialog!!.dismiss()
                  }
               }
               val newNumberRef = phoneNModelRef.child("" + dataSnapshot.childrenCount)
               newNumberRef.setValue(phoneInfo)
               // The flag is set as soon as the count is read. It does not wait for the setValue
               // on the line above to succeed.
               SharedPreferencesClass.editBooleanPreferences(
                  SharedPreferencesClass.IS_SIGN_UP_COMPLETED,
                  true, this@SignUpActivity
               )
               tvSkip!!.performClick()

            }

            // A cancelled read writes nothing, leaves the preference unset and keeps the user on
            // the form.
            override fun onCancelled(databaseError: DatabaseError) {
               if (progressDialog != null) {
                  if (progressDialog!!.isShowing) {
                     progressDialog!!.dismiss()
                  }
               }
               Utils.showToast(this@SignUpActivity, resources.getString(R.string.txt_went_wrong_msg))
               Log.e("MainActivity", "result onCancelled:" + databaseError.details)
            }
         })
      } else {
         Utils.showToast(this, resources.getString(R.string.txt_internet_msg))
      }
   }


}
