/*
 * Wraps the Android Credential Manager to read, store and clear saved sign-in credentials, running
 * each call on the IO dispatcher. requestCredentials reports its outcome through two callbacks,
 * saveCredential returns a Result, and clearCredentialState only logs failures. All three methods
 * use one CredentialManager built from the constructor's context.
 */
package com.evtetec.presentation.utils

import android.content.Context
import android.util.Log
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GoogleCredentialsManager(
    private val context: Context,
) {

    /**
     * Created once per instance and reused by every method below.
     */
    private val credentialManager = CredentialManager.create(context)

    suspend fun requestCredentials(
        onSuccess: (username: String, password: String?) -> Unit,
        onFailure: (exception: Exception) -> Unit
    ) {
        // Both callbacks are invoked inside this IO context, so callers must switch threads before
        // touching UI state.
        withContext(Dispatchers.IO) {
            try {
                // Only a password option is requested; any other type that comes back is handled
                // by the CustomCredential or else branches.
                val request = GetCredentialRequest.Builder()
                    .addCredentialOption(GetPasswordOption())
                    .build()

                val response = credentialManager.getCredential(
                    context = context,
                    request = request
                )

                val credential = response.credential

                when (credential) {
                    is PasswordCredential -> {
                        onSuccess(credential.id, credential.password)
                    }

                    is CustomCredential -> {
                        // getString can return null, so onSuccess may receive a null password when
                        // the bundle lacks this key.
                        val idToken = credential.data.getString("idToken")
                        // The username slot carries a fixed marker here rather than an account id.
                        onSuccess("google", idToken)
                    }

                    else -> {
                        Log.w(
                            "GoogleCredentialsManager",
                            "Unknown credential type: ${credential.type}",
                        )
                        onFailure(IllegalStateException("Unknown credential type"))
                    }
                }
            } catch (e: GetCredentialException) {
                onFailure(e)
            } catch (e: Exception) {
                // Any other exception also ends in onFailure, including one thrown by onSuccess
                // itself, so a caller can see both callbacks fire.
                onFailure(e)
            }
        }
    }

    suspend fun saveCredential(
        username: String,
        password: String,
    ): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                // The username becomes the credential id that requestCredentials later passes as
                // the first callback argument.
                val request = CreatePasswordRequest(
                    id = username,
                    password = password,
                )

                credentialManager.createCredential(
                    context = context,
                    request = request,
                )

                Result.success(Unit)

            } catch (e: CreateCredentialException) {
                Log.e(
                    "GoogleCredentialsManager",
                    "CreateCredential failed",
                    e,
                )
                Result.failure(e)

            } catch (e: Exception) {
                Log.e(
                    "GoogleCredentialsManager",
                    "Unexpected error saving credential",
                    e,
                )
                Result.failure(e)
            }
        }
    }

    /**
     * Returns Unit on both paths; a failure is logged and swallowed, so callers get no signal of
     * it.
     */
    suspend fun clearCredentialState() =
        withContext(Dispatchers.IO) {
            try {
                val request = ClearCredentialStateRequest()
                credentialManager.clearCredentialState(request)
            } catch (e: Exception) {
                Log.w("GoogleCredentialsManager", "clearCredentialState failed", e)
            }
        }
}
