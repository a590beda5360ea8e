package com.netflix.mediaclient.ui.auth.login.phone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.CountryFlagPickerBinding

/**
 * CountryFlagPicker encloses the state of selected country flag for a phone code selector.
 * Whenever the country phone code updates using [updateFlag] the flag image representing
 * that country will be updated
 */
class CountryFlagPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    private val binding = CountryFlagPickerBinding.inflate(LayoutInflater.from(context), this)
    private val flagImage: NetflixImageView = binding.flagImage

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        contentDescription = context.getString(R.string.accessibility_country_code)
    }

    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.getName()
    }

    fun updateFlag(countryCode: String) {
        Glide.with(context).load(CountryFlagUtils.getCountryFlagAssetUrl(countryCode)).into(flagImage)
    }
}
