// Stand-in for Google Sign-In's client (play-services-auth, which needs Google Play services; no
// machine here has them): only the members that the login screen calls. GoogleSignInOptions and
// GoogleSignInAccount are the real classes of play-services-base. The sign-in itself is the host's
// part: it answers the sign-in intent with the account's name and id token, under the keys that
// AccountManager's auth-token result uses.
package com.google.android.gms.auth.api.signin

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONArray
import org.json.JSONObject

class GoogleSignInClient internal constructor(private val options: GoogleSignInOptions) {
    val signInIntent: Intent
        get() = Intent(ACTION_SIGN_IN).putExtra(EXTRA_SERVER_CLIENT_ID, options.serverClientId)

    companion object {
        const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
        const val EXTRA_SERVER_CLIENT_ID = "server_client_id"
    }
}

object GoogleSignIn {
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(options)

    /** No token in the result (sign-in cancelled): the task fails with an ApiException. */
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val token = data?.getStringExtra(AccountManager.KEY_AUTHTOKEN)
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED)))
        val name = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME) ?: ""
        // The JSON form that play-services-base's GoogleSignInAccount reads (its fromJson factory)
        val json = JSONObject()
            .put("tokenId", token)
            .put("email", name)
            .put("expirationTime", (System.currentTimeMillis() / 1000 + 3600).toString())
            .put("obfuscatedIdentifier", name)
            .put("grantedScopes", JSONArray())
        return Tasks.forResult(GoogleSignInAccount.zab(json.toString()))
    }
}
