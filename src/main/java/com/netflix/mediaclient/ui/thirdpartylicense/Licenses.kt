/*
 * Static data for the third-party licences screen. Each License pairs a display name with its
 * Maven group and artifact (a wildcard for the AndroidX family), its source repository, its
 * licence name and its licence text. The list is a top-level read-only val, built once when the
 * file's class loads. Most entries share the Apache constants; the rest carry their own licence
 * name and address, such as Glide's mixed licence or the MIT entries.
 */
package com.netflix.mediaclient.ui.thirdpartylicense

/** A third-party library that the SDK ships, with where its source and its licence text are. */
data class License(
    val name: String,
    val artifactId: String,
    val sourceUrl: String,
    val licenseName: String,
    val licenseUrl: String,
)

/**
 * Shared so that every Apache entry spells the name the same way; changing it changes all of them.
 */
private const val APACHE_2 = "Apache License 2.0"
/**
 * Points at the plain-text licence; entries under other licences give their own address.
 */
private const val APACHE_2_URL = "https://www.apache.org/licenses/LICENSE-2.0.txt"

/** The libraries that the SDK's build takes in (see the build's dependencies), in the licences screen's order. */
val allLicenses: List<License> = listOf(
    License("Kotlin Standard Library", "org.jetbrains.kotlin:kotlin-stdlib", "https://github.com/JetBrains/kotlin", APACHE_2, APACHE_2_URL),
    License("Kotlin Coroutines", "org.jetbrains.kotlinx:kotlinx-coroutines-core", "https://github.com/Kotlin/kotlinx.coroutines", APACHE_2, APACHE_2_URL),
    License("Kotlin Serialization", "org.jetbrains.kotlinx:kotlinx-serialization-json", "https://github.com/Kotlin/kotlinx.serialization", APACHE_2, APACHE_2_URL),
    License("AndroidX and Jetpack Compose", "androidx.*", "https://android.googlesource.com/platform/frameworks/support", APACHE_2, APACHE_2_URL),
    License("Material Components for Android", "com.google.android.material:material", "https://github.com/material-components/material-components-android", APACHE_2, APACHE_2_URL),
    License("Epoxy", "com.airbnb.android:epoxy", "https://github.com/airbnb/epoxy", APACHE_2, APACHE_2_URL),
    License("Glide", "com.github.bumptech.glide:glide", "https://github.com/bumptech/glide", "BSD, part MIT and Apache 2.0", "https://github.com/bumptech/glide/blob/master/LICENSE"),
    License("Apollo Kotlin", "com.apollographql.apollo:apollo-runtime", "https://github.com/apollographql/apollo-kotlin", "MIT License", "https://github.com/apollographql/apollo-kotlin/blob/main/LICENSE"),
    License("OkHttp", "com.squareup.okhttp3:okhttp", "https://github.com/square/okhttp", APACHE_2, APACHE_2_URL),
    License("Okio", "com.squareup.okio:okio", "https://github.com/square/okio", APACHE_2, APACHE_2_URL),
    License("Gson", "com.google.code.gson:gson", "https://github.com/google/gson", APACHE_2, APACHE_2_URL),
    License("Volley", "com.android.volley:volley", "https://github.com/google/volley", APACHE_2, APACHE_2_URL),
    License("Bouncy Castle", "org.bouncycastle:bcprov-jdk18on", "https://github.com/bcgit/bc-java", "Bouncy Castle Licence (MIT)", "https://www.bouncycastle.org/licence.html"),
    License("SQLCipher for Android", "net.zetetic:sqlcipher-android", "https://github.com/sqlcipher/sqlcipher-android", "BSD-style licence", "https://www.zetetic.net/sqlcipher/license/"),
)
