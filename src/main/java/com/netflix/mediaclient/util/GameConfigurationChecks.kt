/*
 * Checks whether the app's own manifest is set up for single sign-on and, for builds whose signing
 * certificate passes a verifier, shows a warning dialog when that setup is incomplete. The four
 * checks run once, in the constructor, against the app's package manager, so their results stay
 * fixed for the object's lifetime. Only the bypass flag changes later. The companion keeps one
 * shared instance, which get() creates lazily under a lock. check() then either shows the dialog
 * or calls the callback right away.
 */
package com.netflix.mediaclient.util

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.R as NfgsdkResources
import com.netflix.nfgsdk.internal.storage.cp.NgpContentProvider
import java.io.ByteArrayInputStream
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

class GameConfigurationChecks(private val application: Application, private val signatureVerifier: SignatureVerifier) {
    private val permissionDeclared = isPermissionDeclared()
    private val permissionRequested = hasRequestedPermission()
    private val providerConfigured = isProviderConfigured()
    private var bypassed = false
    /**
     * Any exception, including a CertificateException from the verifier, gives false, and a false
     * result also turns off the warning dialog in check().
     */
    private val signatureValid = verifySignature()

    interface SignatureVerifier {
        @Throws(CertificateException::class)
        fun verify(packageInfo: PackageInfo): Boolean
    }

    private fun verifySignature(): Boolean {
        return try {
            val packageInfo = application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            signatureVerifier.verify(packageInfo)
        } catch (e: Exception) {
            Log.i("nf_GameConfigurationChecks", e, "Failed to verify Netflix signature.")
            false
        }
    }

    private fun isPermissionDeclared(): Boolean =
        try {
            val permissionInfo = application.packageManager.getPermissionInfo(
                "com.netflix.nfgsdk.permission.ngpstore",
                PackageManager.GET_META_DATA
            )
            (permissionInfo.protection and PermissionInfo.PROTECTION_SIGNATURE) != 0
        } catch (e: Exception) {
            Log.i("nf_GameConfigurationChecks", e, "SSO permission not declared.")
            false
        }

    private fun hasRequestedPermission(): Boolean =
        try {
            val packageInfo = application.packageManager.getPackageInfo(
                application.packageName,
                PackageManager.GET_PERMISSIONS
            )
            // requestedPermissions is null when the app requests no permissions, and that maps to
            // false.
            packageInfo.requestedPermissions?.contains("com.netflix.nfgsdk.permission.ngpstore") ?: false
        } catch (e: Exception) {
            Log.i("nf_GameConfigurationChecks", e, "SSO permission not requested.")
            false
        }

    private fun isProviderConfigured(): Boolean =
        try {
            val providerInfo = application.packageManager.getProviderInfo(
                ComponentName(
                    application.packageName,
                    NgpContentProvider::class.java.name
                ),
                PackageManager.GET_META_DATA
            )
            // All five attributes must match; for example, an exported provider guarded by the
            // permission but without grantUriPermissions still fails.
            providerInfo.enabled &&
                    providerInfo.exported &&
                    providerInfo.grantUriPermissions &&
                    providerInfo.readPermission == "com.netflix.nfgsdk.permission.ngpstore" &&
                    providerInfo.writePermission == "com.netflix.nfgsdk.permission.ngpstore"
        } catch (e: Exception) {
            Log.i("nf_GameConfigurationChecks", e, "SSO content provider misconfigured.")
            false
        }

    // Netflix-signed builds with an incomplete SSO setup get a dialog first, until it has been dismissed once.
    fun check(activity: NetflixActivity, onValid: () -> Unit) {
        // For example, a valid signature with providerConfigured false and no earlier dismissal
        // shows the dialog, while a build that fails the signature check goes straight to onValid.
        if (signatureValid && (!permissionDeclared || !permissionRequested || !providerConfigured) && !bypassed) {
            val errors = ArrayList<String>()

            // One generic message is used whichever of the three checks failed.
            errors.add("❌ SSO Configuration is missing or incorrect. SSO will not work as expected.")

            activity.displayServiceAgentDialog(
                "Game configuration issues",
                "This game is not acceptable for publication.\n${errors.joinToString("\n")}",
                activity.getString(NfgsdkResources.string.label_ok),
                {
                    // Set before onValid runs, so any later check() on this same instance skips
                    // the dialog.
                    bypassed = true
                    onValid()
                },
                false
            )
        } else {
            onValid.invoke()
        }
    }

    companion object {
        /**
         * setInstance(null) clears the cached object, so the next get() rebuilds it and reruns
         * every check.
         */
        private var instance: GameConfigurationChecks? = null

        fun setInstance(checks: GameConfigurationChecks?) {
            instance = checks
        }

        fun getInstance(): GameConfigurationChecks? = instance

        private fun defaultSignatureVerifier(): SignatureVerifier = X509SignatureVerifier()

        /**
         * The verifier argument is used only when no instance exists yet, and applicationContext
         * must be an Application or the cast throws.
         */
        fun get(context: Context, signatureVerifier: SignatureVerifier = defaultSignatureVerifier()) =
            instance ?: synchronized(this) {
                instance ?: GameConfigurationChecks(
                    context.applicationContext as Application,
                    signatureVerifier
                ).also { setInstance(it) }
            }

        class X509SignatureVerifier internal constructor() : SignatureVerifier {
            private val cf: CertificateFactory = CertificateFactory.getInstance("X.509")

            @Throws(CertificateException::class)
            override fun verify(packageInfo: PackageInfo): Boolean {
                // A missing signingInfo or signer list returns false instead of throwing.
                val signingInfo = packageInfo.signingInfo ?: return false
                val signatures = signingInfo.apkContentsSigners ?: return false

                for (sig in signatures) {
                    val certBytes = sig.toByteArray()
                    // A malformed certificate makes generateCertificate throw, and verifySignature
                    // catches that as a failure.
                    val cert = cf.generateCertificate(ByteArrayInputStream(certBytes)) as X509Certificate
                    val issuerName = cert.issuerDN.name
                    Log.i("nf_GameConfigurationChecks", "Certificate Issuer Name: $issuerName")
                    // The match ignores case, and the first signer whose issuer matches returns
                    // true without checking the rest.
                    if (issuerName.lowercase().contains("netflix")) {
                        return true
                    }
                }
                return false
            }
        }
    }
}
