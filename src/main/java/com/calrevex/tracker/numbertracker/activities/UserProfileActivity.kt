/*
 * Shows the Firebase user's profile and device counts, and handles sign-out and data removal.
 * initialization reads the counts from the launching intent, fills the profile views from
 * FirebaseAuth's current user and binds the buttons to ProfileAction handlers. showConfirmDialog
 * builds a yes/no dialog whose yes button hands the chosen action to DeleteAction.
 * clearUserDataAndSignOut removes the cached vCard, signs out of Firebase and Google, resets a
 * stored timestamp and finishes with RESULT_OK, while onBackPressed reports deleted data to the
 * caller when isDataDeleted is set.
 */
package com.calrevex.tracker.numbertracker.activities

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.calrevex.tracker.numbertracker.R
import listeners.DeleteAction
import listeners.DialogDismissAction
import listeners.InsetsListener
import listeners.ProfileAction
import databinding.ActivityUserProfileBinding
import utils.UiHelper
import helpers.PrefsHelper
import java.io.File

class UserProfileActivity() : AppCompatActivity() {

    private val binding by lazy {
        ActivityUserProfileBinding.inflate(layoutInflater)
    }
    private lateinit var mAuth: FirebaseAuth

    /**
     * Read by onBackPressed. When true, backing out returns RESULT_OK with a dataDeleted extra
     * instead of the default back behaviour.
     */
    var isDataDeleted = false

    private var    totalCount: Int = 0
    private var    syncedCount: Int = 0
    private var    unSyncedCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener(this, 3)) // <-- "this" refers to the activity instance
        initialization()
    }

    private fun initialization() {

        mAuth = FirebaseAuth.getInstance()

        // The counts come from the launching intent, and a missing extra shows as 0.
        totalCount = intent.getIntExtra("total", 0)
        syncedCount = intent.getIntExtra("synced", 0)
        unSyncedCount = intent.getIntExtra("unSynced", 0)

        Log.e("TAG", "onCreate: $totalCount", )
        Log.e("TAG", "onCreate: $syncedCount", )
        Log.e("TAG", "onCreate: $unSyncedCount", )
        binding.apply {

            UiHelper.setOnClick(ivBack, ProfileAction(this@UserProfileActivity, 0))
            UiHelper.setOnClick(incRem.ivBack, ProfileAction(this@UserProfileActivity, 1))
            incRem.tvTitle.text = getString(R.string.s_remove)

            tvTotalDevices.text = "Total: ${totalCount}"
            tvSyncedDevices.text = "Synced: ${syncedCount}"
            tvUnSycnedDevices.text = "Unsynced: ${unSyncedCount}"


            val user = mAuth.currentUser
            // With no signed-in user, the photo, name, id and email views keep their layout
            // defaults.
            if (user!= null) {
                // Name, email address, and profile photo Url
                val glideRequest = Glide.with(this@UserProfileActivity)
                    .load(user.photoUrl)
                glideRequest.circleCrop().into(ivProfile)

                tvName.text = user.displayName
                tvTitle.text = user.displayName

                tvDocId.text = user.uid
                // A null or empty email falls back to the s_na string.
                if (!user.email.isNullOrEmpty()) tvEmail.text = user.email
                else tvEmail.text = getString(R.string.s_na)
            }
            UiHelper.setOnClick(llSignOut, ProfileAction(this@UserProfileActivity, 2))
            UiHelper.setOnClick(llRemoveAll, ProfileAction(this@UserProfileActivity, 3))
        }
    }

    /**
     * action selects the dialog text. SignOut and DeleteData replace the heading, description,
     * icon and button label, DeleteAccount changes only the heading, and any other value leaves
     * the layout's text as it is. The same string is passed unchanged to DeleteAction.
     */
    fun showConfirmDialog(action: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Outside touches and the back key do not dismiss the dialog; only btnYes and btnNo
        // respond.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Clears the default dialog window background so that only the dialog_remove layout is
        // drawn.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_remove)

        val btnYes: Button = dialog.findViewById(R.id.btnRemove)
        val ivAlert: ImageView = dialog.findViewById(R.id.ivAlert)
        val tvHeading: TextView = dialog.findViewById(R.id.tvHeading)
        val tvDescription: TextView = dialog.findViewById(R.id.tvDescription)
        val btnNo: Button = dialog.findViewById(R.id.btnNo)

        when (action) {
            "SignOut" -> {
                tvHeading.text = getString(R.string.s_sign_out)
                tvDescription.text = getString(R.string.s_sure_sign_out)
                ivAlert.setImageResource(R.drawable.ic_info)
                btnYes.text = getString(R.string.s_sure_sign_out)
            }

            "DeleteAccount" -> tvHeading.text = getString(R.string.s_delete_account)

            "DeleteData" -> {
                tvHeading.text = getString(R.string.s_delete_data)
                tvDescription.text = getString(R.string.s_sure_del_data)
                ivAlert.setImageResource(R.drawable.ic_info)
                btnYes.text = getString(R.string.s_sure_del_data)
            }

        }

        btnYes.setOnClickListener(DeleteAction(dialog, action, this@UserProfileActivity))
        btnNo.setOnClickListener(DialogDismissAction(dialog, 4))
        dialog.show()
    }

    fun clearUserDataAndSignOut() {
        UiHelper.showProgress(this)
        val user = mAuth.currentUser
        // Without a current user, toString on the null uid yields "null", so the file deleted is
        // null.vcf.
        val userId = user?.uid.toString()
        val vCardFile = File(cacheDir, "${userId}.vcf")
        // delete returns false when the file is absent, and that result is ignored.
        vCardFile.delete()

        // getLastSignedInAccount reads Google Sign-In's own state, which Firebase signOut does not
        // clear, so the Google check still works after this call.
        mAuth.signOut()
        val googleSignInAccount = GoogleSignIn.getLastSignedInAccount(this)

        if (googleSignInAccount != null) {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()

            val googleSignInClient = GoogleSignIn.getClient(this, gso)
            // revokeAccess returns a Task that is not awaited, so the activity may finish before
            // the revocation completes.
            googleSignInClient.revokeAccess()
        }

        // Dismisses UiHelper.progressDialog if it is showing, but only while the activity is still
        // alive. Any error is logged and ignored.
        if (UiHelper.isActivityAlive(this)) {
            try {
                val progressDialog = UiHelper.progressDialog
                if (progressDialog != null && progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
            } catch (e: Exception) {
                Log.e("TAG", "dismissDialog: ${e.message}")
            }
        }

        val sharedPreferences: SharedPreferences = getSharedPreferences(
            resources.getString(R.string.isPref),
            MODE_PRIVATE
        )
        // Rebinds PrefsHelper.prefs to the app's named preferences before writing, so the reset
        // does not rely on it having been set elsewhere.
        PrefsHelper.prefs = sharedPreferences
        // Stores 0 under lastTime; apply writes the change asynchronously.
        PrefsHelper.prefs!!.edit().putLong("lastTime", 0).apply()


        // The caller gets RESULT_OK with no data here, unlike the back path, which adds
        // dataDeleted.
        setResult(RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        if (isDataDeleted) {
            val resultIntent = Intent()
            resultIntent.putExtra("dataDeleted", true)
            setResult(RESULT_OK, resultIntent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

}
