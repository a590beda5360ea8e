package app.ngp

import s5.a0_2

/**
 * Wraps a non-null ngpSdkConfig app config as an a0_2.a_2 data object.
 */
data class NgpSdkConfigData(
    val ngpSdkConfig: AppConfig
) : a0_2.a_2 {
    override fun toString(): String = "Data(ngpSdkConfig=$ngpSdkConfig)"
}
