/*
 * Robolectric's package manager answers queryContentProviders with null, where a device lists the
 * installed content providers (NgpService finds the shared stores among them). This one lists the
 * providers of the app under test, as its manifest declares them; everything else stays Robolectric's.
 * Registered for all tests in src/test/resources/robolectric.properties.
 */
package com.netflix.nfgsdk.shadows

import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager

@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
class ShadowProviderQuery : ShadowApplicationPackageManager() {
    @Implementation
    override fun queryContentProviders(processName: String?, uid: Int, flags: Int): List<ProviderInfo> {
        val app = RuntimeEnvironment.getApplication()
        // processName and uid are ignored, unlike the platform, which keeps only providers hosted
        // by that process and uid.
        return app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().toList()
    }
}
